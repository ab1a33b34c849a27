// Stand-in for the engine's Box2D fixture definition: shape, friction, restitution, density and collision filter.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape a;
    /** Friction. */
    public float b = 0.2f;
    /** Restitution (bounciness). */
    public float c;
    /** Density. */
    public float d;
    /** Collision filter bits. */
    public final Filter e = new Filter();
}
