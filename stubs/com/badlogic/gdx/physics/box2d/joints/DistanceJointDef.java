// Stand-in for the engine's Box2D distance joint definition: two bodies, their local anchors and the length.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class DistanceJointDef {
    /** Body A. */
    public Body bodyA;
    /** Body B. */
    public Body bodyB;
    /** Whether the two joined bodies still collide with each other. */
    public boolean collideConnected;
    /** Anchor on body A, in its local frame. */
    public final Vector2 localAnchorA = new Vector2();
    /** Anchor on body B, in its local frame. */
    public final Vector2 localAnchorB = new Vector2();
    /** Rest length between the anchors. */
    public float length = 1f;
}
