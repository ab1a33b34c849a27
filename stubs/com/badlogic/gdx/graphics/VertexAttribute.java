// Stand-in for the engine's vertex attribute: usage, component count and shader alias.
package com.badlogic.gdx.graphics;

public class VertexAttribute {
    public final int usage, numComponents, unit;
    public final String alias;

    public VertexAttribute(int usage, int numComponents, String alias, int unit) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
        this.unit = unit;
    }
}
