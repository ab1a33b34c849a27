// Stand-in for the engine's GL20 interface: the GL constants read and the calls made through the holder's gl, which draw nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_TRIANGLE_STRIP = 0x0005;
    int GL_TEXTURE_2D = 0x0DE1;
    int GL_BLEND = 0x0BE2;
    int GL_SRC_ALPHA = 0x0302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    /**
     * These defaults are empty, while libGDX declares them abstract for the backend to implement.
     */
    default void glEnable(int cap) {
    }

    default void glDisable(int cap) {
    }

    default void glBlendFunc(int sfactor, int dfactor) {
    }

    default void glClearColor(float red, float green, float blue, float alpha) {
    }

    default void glClear(int mask) {
    }
}
