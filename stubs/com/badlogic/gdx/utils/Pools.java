// Stand-in for the engine's pools registry: one pool per class; obtain(type) hands out a free object (or a new one), free(object) takes it back.
package com.badlogic.gdx.utils;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class Pools {
    private static final Map<Class<?>, ArrayDeque<Object>> pools = new HashMap<>();

    public static synchronized <T> T obtain(Class<T> type) {
        ArrayDeque<Object> pool = pools.get(type);
        if (pool != null && !pool.isEmpty())
            return type.cast(pool.pop());
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class cannot be created (missing no-arg constructor): " + type.getName(), e);
        }
    }

    public static synchronized void free(Object object) {
        if (object == null)
            throw new IllegalArgumentException("object cannot be null.");
        ArrayDeque<Object> pool = pools.computeIfAbsent(object.getClass(), k -> new ArrayDeque<>());
        // Unlike libGDX, a freed Poolable is not reset here, and there is no 100-object cap.
        if (!pool.contains(object))
            pool.push(object);
    }
}
