// Stand-in for the engine's 4x4 column-major matrix: the values array, set, and the orthographic/view maths the camera needs.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, 16);
        return this;
    }

    /** Orthographic projection over [left,right] x [bottom,top] x [near,far]. */
    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        idt();
        val[0] = 2f / (right - left);
        val[5] = 2f / (top - bottom);
        val[10] = -2f / (far - near);
        val[12] = -(right + left) / (right - left);
        val[13] = -(top + bottom) / (top - bottom);
        val[14] = -(far + near) / (far - near);
        return this;
    }

    /** this = a * b. */
    public Matrix4 setToProduct(Matrix4 a, Matrix4 b) {
        float[] r = new float[16];
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++) {
                float s = 0;
                for (int k = 0; k < 4; k++)
                    s += a.val[k * 4 + row] * b.val[col * 4 + k];
                r[col * 4 + row] = s;
            }
        System.arraycopy(r, 0, val, 0, 16);
        return this;
    }
}
