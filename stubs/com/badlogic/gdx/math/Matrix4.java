// Stand-in for the engine's 4x4 column-major matrix: the values array l, set, and the orthographic/view maths the camera needs.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] l = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(l, 0);
        l[0] = l[5] = l[10] = l[15] = 1;
        return this;
    }

    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.l, 0, l, 0, 16);
        return this;
    }

    /** Orthographic projection over [left,right] x [bottom,top] x [near,far]. */
    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        idt();
        l[0] = 2f / (right - left);
        l[5] = 2f / (top - bottom);
        l[10] = -2f / (far - near);
        l[12] = -(right + left) / (right - left);
        l[13] = -(top + bottom) / (top - bottom);
        l[14] = -(far + near) / (far - near);
        return this;
    }

    /** this = a * b. */
    public Matrix4 setToProduct(Matrix4 a, Matrix4 b) {
        float[] r = new float[16];
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++) {
                float s = 0;
                for (int k = 0; k < 4; k++)
                    s += a.l[k * 4 + row] * b.l[col * 4 + k];
                r[col * 4 + row] = s;
            }
        System.arraycopy(r, 0, l, 0, 16);
        return this;
    }
}
