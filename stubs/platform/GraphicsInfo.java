// Stand-in for the engine's Android graphics: owns the game view and keeps the size and the last frame's delta time.
package platform;

import com.badlogic.gdx.graphics.GL20;

import app.runtime.GameHolder;

public class GraphicsInfo {
    /** The view that runs the frame loop. */
    public final i1.b_2 l;
    /** Size in pixels of the view, and the time in seconds between the last two frames. */
    public int width, height;
    public float deltaTime;
    /** Frames rendered so far. */
    public long frameId;

    public GraphicsInfo(h1.b_2 app, h1.d_2 config, i1.a_2 strategy) {
        this.l = new i1.b_2(app, strategy);
        if (GameHolder.gl == null) GameHolder.gl = new GL20() { };
    }

}
