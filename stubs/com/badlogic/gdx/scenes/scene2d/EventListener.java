// Stand-in for the engine's scene-graph event listener: handle(event) (shortened a(event)) returns true when it took the event.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    /** Called for each event fired at or bubbling through the actor; hands on to a(event) unless overridden. */
    default boolean handle(Event event) { return a(event); }

    /** handle under its shortened name, overridden by callers that use it. */
    default boolean a(Event event) { return false; }
}
