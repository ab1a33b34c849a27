// Stand-in for the engine's Box2D contact listener: told when two fixtures begin to touch.
package com.badlogic.gdx.physics.box2d;

/**
 * Declares only beginContact; libGDX's listener also has endContact, preSolve and postSolve.
 */
public interface ContactListener {
    void beginContact(Contact contact);
}
