// Stand-in for the engine's Android graphics: owns the game view and keeps the size and the last frame's delta time.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;


public class AndroidGraphics {
    /** The view that runs the frame loop. */
    public final GLSurfaceView20 view;
    /** Size in pixels of the view, and the time in seconds between the last two frames. */
    public int width, height;
    public float deltaTime;
    /** Frames rendered so far. */
    public long frameId;

    public AndroidGraphics(AndroidApplication app, AndroidApplicationConfiguration config, FillResolutionStrategy strategy) {
        this.view = new GLSurfaceView20(app, strategy);
        // Gdx.gl gets a bare GL20 here if it is unset, whereas libGDX sets its AndroidGL20 when
        // the GL surface is created.
        if (Gdx.gl == null) Gdx.gl = new GL20() { };
    }

}
