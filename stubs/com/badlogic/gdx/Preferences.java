// Stand-in for the engine's Preferences interface (the launcher keeps its AndroidPreferences under this type).
package com.badlogic.gdx;

/**
 * Empty here, whereas libGDX's Preferences declares the get, put and flush methods.
 */
public interface Preferences {
}
