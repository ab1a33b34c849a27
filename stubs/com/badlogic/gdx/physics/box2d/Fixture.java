// Stand-in for the engine's Box2D fixture: the jbox2d fixture, its body and the game's user data.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    /** User data: the game object this fixture belongs to. */
    public Object b;
    final Body body;
    final org.jbox2d.dynamics.Fixture fixture;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(this);
    }
}
