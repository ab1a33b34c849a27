// Stand-in for the engine's Box2D world: creates bodies and joints and steps a jbox2d world.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;


public class World {
    final org.jbox2d.dynamics.World world;
    /** The contact listener; set as a field, handed to jbox2d before the next step. */
    public ContactListener contactListener;
    private ContactListener bound;

    public World(Vector2 gravity) {
        world = new org.jbox2d.dynamics.World(Body.toVec(gravity));
    }

    /** Creates a body from the definition. */
    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = def.type == 1 ? org.jbox2d.dynamics.BodyType.STATIC
                : def.type == 2 ? org.jbox2d.dynamics.BodyType.KINEMATIC : org.jbox2d.dynamics.BodyType.DYNAMIC;
        d.position.set(def.position.x, def.position.y);
        d.fixedRotation = def.fixedRotation;
        return new Body(world.createBody(d));
    }

    /** Creates the distance joint the definition describes. */
    public Joint createJoint(DistanceJointDef def) {
        org.jbox2d.dynamics.joints.DistanceJointDef d = new org.jbox2d.dynamics.joints.DistanceJointDef();
        d.bodyA = def.bodyA.body;
        d.bodyB = def.bodyB.body;
        d.collideConnected = def.collideConnected;
        d.localAnchorA.set(def.localAnchorA.x, def.localAnchorA.y);
        d.localAnchorB.set(def.localAnchorB.x, def.localAnchorB.y);
        d.length = def.length;
        return new Joint(world.createJoint(d));
    }

    /** Steps the world by delta seconds, in sub-steps of at most 1/60 s so long frames stay stable. */
    public void step(float delta) {
        if (contactListener != bound) {
            bound = contactListener;
            world.setContactListener(contactListener == null ? null : new Relay(contactListener));
        }
        if (delta <= 0)
            return;
        // libGDX steps once by the given time with the caller's iteration counts; here the time is
        // split into sub-steps with fixed 8 and 3 iterations. Example: delta 0.05 gives ceil(3 -
        // 0.0001) = 3 steps of 1/60 s.
        int steps = (int) Math.ceil(delta * 60f - 1e-4f);
        if (steps < 1)
            steps = 1;
        for (int s = 0; s < steps; s++)
            world.step(delta / steps, 8, 3);
    }

    /** Clears the forces applied since the last step. */
    public void clearForces() {
        world.clearForces();
    }

    /** Hands jbox2d's contact callbacks to the game's listener. */
    private static final class Relay implements org.jbox2d.callbacks.ContactListener {
        private final ContactListener listener;

        Relay(ContactListener listener) {
            this.listener = listener;
        }

        @Override
        public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
            listener.beginContact(new Contact(contact));
        }

        @Override
        public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
        }

        @Override
        public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold manifold) {
        }

        @Override
        public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
        }
    }
}
