// Stand-in for the engine's natives loader: records that the engine's native library was loaded for this process.
package com.badlogic.gdx.utils;

public class GdxNativesLoader {
    public static boolean nativesLoaded;
}
