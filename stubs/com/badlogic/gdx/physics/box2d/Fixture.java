// Stand-in for the engine's Box2D fixture: the game's user data, set as the jbox2d fixture's user data.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    /** User data: the game object this fixture belongs to. */
    public Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        fixture.setUserData(this);
    }
}
