// Stand-in for the engine's shape renderer: begin(type)/end, a colour and filled rectangles that show nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public final Color color = new Color(1, 1, 1, 1);
    /** The shape type given to begin(), or -1 when not drawing. */
    public int shapeType = -1;
    public int shapes;

    public void begin(int shapeType) {
        if (this.shapeType != -1)
            throw new IllegalStateException("Call end() before beginning a new shape batch.");
        this.shapeType = shapeType;
    }

    /**
     * Only counts the call in shapes; the engine's renderer queues vertices to draw.
     */
    public void rect(float x, float y, float width, float height) {
        if (shapeType == -1)
            throw new IllegalStateException("begin must be called first.");
        shapes++;
    }

    public void end() {
        shapeType = -1;
    }
}
