// Stand-in for the engine's shader program: looks up attribute locations by declaration order and stores uniforms; nothing is compiled.
package com.badlogic.gdx.graphics.glutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.math.Matrix4;

public class ShaderProgram {
    private final List<String> attributes = new ArrayList<>();
    public final Map<String, Object> uniforms = new HashMap<>();

    public ShaderProgram(String vertexShader, String fragmentShader) {
        if (vertexShader == null || fragmentShader == null)
            throw new IllegalArgumentException("shaders must not be null");
        // Nothing is compiled: locations are only the order of the attribute declarations in the
        // vertex source, while GL assigns real locations, which need not match that order.
        Matcher m = Pattern.compile("\\battribute\\s+\\w+\\s+(\\w+)").matcher(vertexShader);
        while (m.find())
            attributes.add(m.group(1));
    }

    /** getAttributeLocation: the attribute's index, or -1 when the vertex shader has none of that name. */
    public int getAttributeLocation(String name) {
        return attributes.indexOf(name);
    }

    /** bind. */
    public void bind() {
    }

    /** setUniformMatrix: a copy of the matrix is kept. */
    public void setUniformMatrix(String name, Matrix4 matrix) {
        uniforms.put(name, new Matrix4().set(matrix));
    }

    /** setUniformi. */
    public void setUniformi(String name, int value) {
        uniforms.put(name, value);
    }
}
