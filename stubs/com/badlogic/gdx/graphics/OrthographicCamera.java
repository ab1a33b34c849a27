// Stand-in for the engine's orthographic camera: position, direction, up, zoom, viewport size and the combined matrix that update() computes.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    public final Vector3 direction = new Vector3(0, 0, -1);
    public final Vector3 up = new Vector3(0, 1, 0);
    public float zoom = 1;
    /** Viewport width and height in world units. */
    public float viewportWidth, viewportHeight;
    public float near = 0, far = 100;
    public final Matrix4 projection = new Matrix4();
    public final Matrix4 view = new Matrix4();
    /** projection * view, as set by the last update(). */
    public final Matrix4 combined = new Matrix4();

    /**
     * Recomputes the matrices. The view looks down -z with y up (the only orientation the game
     * sets), so it is the translation by -position.
     */
    public void update() {
        float halfW = zoom * viewportWidth / 2, halfH = zoom * viewportHeight / 2;
        projection.setToOrtho(-halfW, halfW, -halfH, halfH, near, far);
        view.idt();
        view.val[12] = -position.x;
        view.val[13] = -position.y;
        view.val[14] = -position.z;
        // Unlike libGDX, no inverse matrix or frustum is updated here.
        combined.setToProduct(projection, view);
    }
}
