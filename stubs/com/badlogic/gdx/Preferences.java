// Stand-in for the engine's Preferences interface (the launcher keeps h1.p_2 under this type).
package com.badlogic.gdx;

public interface Preferences {
}
