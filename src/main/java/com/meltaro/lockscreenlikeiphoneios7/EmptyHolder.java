/*
 * Public final class with no fields and only an empty constructor.
 */
package com.meltaro.lockscreenlikeiphoneios7;

public final class EmptyHolder
	{public EmptyHolder(){
	}}
