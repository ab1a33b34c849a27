// Stand-in for the engine's Android application configuration: sensor switches, resolution strategy and natives loader.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    /** Accelerometer and compass switches (the game turns both off). */
    public boolean useAccelerometer = true, useCompass = true;
    /** Resolution strategy; null means fill. */
    public com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy resolutionStrategy;
    /** The natives loader. */
    public com.badlogic.gdx.utils.GdxNativesLoader nativeLoader = new com.badlogic.gdx.utils.GdxNativesLoader();
}
