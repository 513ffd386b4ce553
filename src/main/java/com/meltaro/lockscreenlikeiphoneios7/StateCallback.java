/*
 * Callback interface that receives a single boolean whenever an observed state changes.
 */
package com.meltaro.lockscreenlikeiphoneios7;

public interface StateCallback
{
	public void onStateChanged(boolean newState);
	
}
