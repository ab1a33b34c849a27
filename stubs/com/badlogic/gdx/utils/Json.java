// Stand-in for the engine's Json serializer, handing on to Gson: fromJson(type, text) reads, toJson(object, type) writes; null is "null".
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Json {
    private final Gson gson = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().create();

    /** fromJson: "null" (or no text) reads back as null. */
    public <T> T fromJson(Class<T> type, String json) {
        if (json == null)
            return null;
        return gson.fromJson(json, type);
    }

    /** toJson: a null object writes "null". */
    public String toJson(Object object, Class<?> knownType) {
        if (object == null)
            return "null";
        // Gson writes strict JSON, while libGDX's Json writes minimal JSON with names mostly
        // unquoted by default.
        return gson.toJson(object, knownType);
    }
}
