// Stand-in for the engine's vertex attribute set: the usage constants read.
package com.badlogic.gdx.graphics;

public final class VertexAttributes {
    public static final class Usage {
        public static final int Position = 1;
        public static final int TextureCoordinates = 16;
    }
}
