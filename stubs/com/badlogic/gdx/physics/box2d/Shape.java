// Stand-in for the engine's Box2D shape: wraps a jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }

    /** Sets the radius. */
    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    /** Disposes the shape: jbox2d fixtures keep their own copy, so nothing native is held. */
    public void dispose() {
    }
}
