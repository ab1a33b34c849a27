// Stand-in for the engine's Android graphics: owns the game view and keeps the size and the last frame's delta time.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.Gdx;

public class AndroidGraphics {
    /** The view that runs the frame loop. */
    public final com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20 view;
    /** Size in pixels of the view, and the time in seconds between the last two frames. */
    public int width, height;
    public float deltaTime;
    /** Frames rendered so far. */
    public long frameId;

    public AndroidGraphics(com.badlogic.gdx.backends.android.AndroidApplication app, com.badlogic.gdx.backends.android.AndroidApplicationConfiguration config, com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy strategy) {
        this.view = new com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20(app, strategy);
        if (Gdx.gl == null) Gdx.gl = new GL20() { };
    }

}
