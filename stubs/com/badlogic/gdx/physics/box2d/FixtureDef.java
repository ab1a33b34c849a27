// Stand-in for the engine's Box2D fixture definition: shape, friction, restitution, density and collision filter.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    /** Friction. */
    public float friction = 0.2f;
    /** Restitution (bounciness). */
    public float restitution;
    /** Density. */
    public float density;
    /** Collision filter bits. */
    public final Filter filter = new Filter();
}
