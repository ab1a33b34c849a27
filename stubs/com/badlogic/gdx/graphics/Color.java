// Stand-in for the engine's RGBA colour: r, g, b, a components and the two constants the game reads.
package com.badlogic.gdx.graphics;

public class Color {
    /** White (labels drawn over dark tables). */
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    /** Black. */
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);

    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color set(float r, float g, float b, float a) {
        // The components are not clamped to 0..1, unlike libGDX.
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public Color set(Color color) {
        // Null is ignored here, where libGDX would throw.
        if (color == null)
            return this;
        return set(color.r, color.g, color.b, color.a);
    }

    @Override
    public String toString() {
        return "Color(" + r + ", " + g + ", " + b + ", " + a + ")";
    }
}
