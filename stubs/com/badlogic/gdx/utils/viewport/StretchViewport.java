// Stand-in for the engine's stretch viewport over the game's 800x440 world: sizes the camera to the world and maps screen pixels to world units.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class StretchViewport {
    public static final float WORLD_WIDTH = 800, WORLD_HEIGHT = 440;
    public final OrthographicCamera camera;

    public StretchViewport(OrthographicCamera camera) {
        this.camera = camera;
    }

    /** update(screenWidth, screenHeight, centerCamera): the world fills the screen; the camera shows the whole world. */
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        // The screen size is ignored here, while libGDX sets the screen bounds and GL viewport
        // from it.
        camera.viewportWidth = WORLD_WIDTH;
        camera.viewportHeight = WORLD_HEIGHT;
        if (centerCamera)
            camera.position.set(WORLD_WIDTH / 2, WORLD_HEIGHT / 2, 0);
        camera.update();
    }


    public void setDirty(boolean dirty) {
    }
}
