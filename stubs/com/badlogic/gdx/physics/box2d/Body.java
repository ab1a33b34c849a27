// Stand-in for the engine's Box2D body: hands every call on to a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    /** The body's fixtures, in creation order. */
    public final List<Fixture> fixtures = new ArrayList<>();

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    static Vec2 toVec(Vector2 v) {
        return new Vec2(v.x, v.y);
    }

    static Vector2 toVector(Vec2 v) {
        return new Vector2(v.x, v.y);
    }

    /** Applies a linear impulse at a world point (waking the body). */
    public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
        body.applyLinearImpulse(toVec(impulse), toVec(point));
    }

    /** Creates a fixture from the definition and adds it to {@link #fixtures}. */
    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef f = new org.jbox2d.dynamics.FixtureDef();
        f.shape = def.shape.shape;
        f.friction = def.friction;
        f.restitution = def.restitution;
        f.density = def.density;
        f.filter.categoryBits = def.filter.categoryBits & 0xFFFF;
        f.filter.maskBits = def.filter.maskBits & 0xFFFF;
        Fixture fixture = new Fixture(this, body.createFixture(f));
        fixtures.add(fixture);
        return fixture;
    }

    /** The body's angle in radians. */
    public float getAngle() {
        return body.getAngle();
    }

    /** The linear velocity of the centre of mass. */
    public Vector2 getLinearVelocity() {
        // Builds a new vector on every call, while libGDX's Body refills and returns one shared
        // vector. A result held here never changes later. getLocalPoint, getPosition and
        // getWorldCenter do the same.
        return toVector(body.getLinearVelocity());
    }

    /** A world point in the body's local frame. */
    public Vector2 getLocalPoint(Vector2 worldPoint) {
        return toVector(body.getLocalPoint(toVec(worldPoint)));
    }

    /** The body's mass in kilograms. */
    public float getMass() {
        return body.getMass();
    }

    /** The body origin's world position. */
    public Vector2 getPosition() {
        return toVector(body.getPosition());
    }

    /** The centre of mass in world coordinates. */
    public Vector2 getWorldCenter() {
        return toVector(body.getWorldCenter());
    }

    /** Sets the angular damping. */
    public void setAngularDamping(float damping) {
        body.setAngularDamping(damping);
    }

    /** Stops the body's spin. */
    public void stopRotation() {
        body.setAngularVelocity(0f);
    }

    /** Treats the body as a fast-moving bullet (continuous collision against dynamic bodies too). */
    public void setBullet() {
        body.setBullet(true);
    }

    /** Sets the linear damping. */
    public void setLinearDamping(float damping) {
        body.setLinearDamping(damping);
    }

    /** Sets the linear velocity of the centre of mass. */
    public void setLinearVelocity(Vector2 velocity) {
        body.setLinearVelocity(toVec(velocity));
    }

    /** Moves the body to world x, keeping its height and angle (the ball's restart spot). */
    public void setPositionX(float x) {
        body.setTransform(new Vec2(x, body.getPosition().y), body.getAngle());
        body.setAwake(true);
    }

    /** Moves the body origin to a world position, keeping its angle. */
    public void setPosition(Vector2 position) {
        body.setTransform(toVec(position), body.getAngle());
        body.setAwake(true);
    }
}
