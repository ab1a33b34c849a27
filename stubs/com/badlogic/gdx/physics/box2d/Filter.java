// Stand-in for the engine's Box2D collision filter: category and mask bits.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    /** Category bits: what this fixture is. */
    public short categoryBits = 1;
    /** Mask bits: what this fixture collides with. */
    public short maskBits = -1;
}
