// Stand-in for the engine's 2D vector: x and y as the fields l and m, with the rotation callers use.
package com.badlogic.gdx.math;

public class Vector2 {
    public float l;
    public float m;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.l = x;
        this.m = y;
    }

    /** Rotates this vector by the given angle in degrees, counter-clockwise. */
    public Vector2 b(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float x = l * cos - m * sin;
        float y = l * sin + m * cos;
        l = x;
        m = y;
        return this;
    }

    @Override
    public String toString() {
        return "(" + l + "," + m + ")";
    }
}
