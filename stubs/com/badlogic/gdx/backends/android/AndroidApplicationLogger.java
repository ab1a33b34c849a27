// Stand-in for the engine's Android application logger (the launcher only checks that it exists).
package com.badlogic.gdx.backends.android;

/**
 * Empty here, whereas libGDX's logger writes through android.util.Log.
 */
public class AndroidApplicationLogger {
}
