// Stand-in for the engine's Box2D body definition: type (1 static, 2 kinematic, 3 dynamic), position, fixed rotation.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    /** Body type: 1 static, 2 kinematic, 3 dynamic. */
    public int type = 1;
    /** World position of the body origin. */
    public final Vector2 position = new Vector2();
    /** Fixed rotation: the body never turns. */
    public boolean fixedRotation;
}
