// Stand-in for the engine's scene-graph event listener: handle(event) (shortened a(event)) returns true when it took the event.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {

    /** handle under its shortened name, overridden by callers that use it. */
    default boolean handle(Event event) { return false; }
}
