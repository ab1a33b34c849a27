// Stand-in for the engine's vertex attribute: made with usage, component count and shader alias, which nothing reads.
package com.badlogic.gdx.graphics;

public class VertexAttribute {
    public VertexAttribute(int usage, int numComponents, String alias, int unit) {
    }
}
