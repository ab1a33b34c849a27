// Stand-in for the engine's Android application configuration: sensor switches, resolution strategy and natives loader.
package com.badlogic.gdx.backends.android;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.utils.GdxNativesLoader;


/**
 * resolutionStrategy starts as null here, whereas libGDX starts it as a FillResolutionStrategy.
 */
public class AndroidApplicationConfiguration {
    /** Accelerometer and compass switches (the game turns both off). */
    public boolean useAccelerometer = true, useCompass = true;
    /** Resolution strategy; null means fill. */
    public FillResolutionStrategy resolutionStrategy;
    /** The natives loader. */
    public GdxNativesLoader nativeLoader = new GdxNativesLoader();
}
