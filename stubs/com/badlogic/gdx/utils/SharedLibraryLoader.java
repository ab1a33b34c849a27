// Stand-in for the engine's shared-library loader: there is no native engine code here, so load(name) only records the name.
package com.badlogic.gdx.utils;

import java.util.LinkedHashSet;
import java.util.Set;

public class SharedLibraryLoader {
    public static final Set<String> loaded = new LinkedHashSet<>();

    public void load(String libraryName) {
        synchronized (loaded) {
            loaded.add(libraryName);
        }
    }
}
