// Stand-in for the engine's mesh: keeps its vertex and index data in arrays; render draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Mesh {
    public static class VertexData {
        public final float[] vertices;

        VertexData(int floats) {
            vertices = new float[floats];
        }

        /** setVertices(values, count). */
        public void setVertices(float[] values, int count) {
            System.arraycopy(values, 0, vertices, 0, count);
        }
    }

    public static class IndexData {
        public final short[] indices;

        IndexData(int max) {
            indices = new short[max];
        }

        /** setIndices(values, count). */
        public void setIndices(short[] values, int count) {
            System.arraycopy(values, 0, indices, 0, count);
        }
    }

    public final VertexData vertices;
    public final IndexData indices;
    public int renders;

    /** maxVertices here is the number of floats, as NetBase counts them. */
    public Mesh(int maxVertices, int maxIndices, VertexAttribute... attributes) {
        // The attributes are ignored, whereas libGDX sizes its buffer as maxVertices times the
        // attributes' vertex size.
        this.vertices = new VertexData(maxVertices);
        this.indices = new IndexData(maxIndices);
    }

    /** render(shader, primitiveType): nothing is drawn. */
    public void render(ShaderProgram shader, int primitiveType) {
        renders++;
    }
}
