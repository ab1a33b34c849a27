// Stand-in for the engine's scene-graph event listener: handle(event) returns true when it took the event.
package com.badlogic.gdx.scenes.scene2d;

/**
 * handle defaults to false here; in libGDX it is abstract.
 */
public interface EventListener {

    /** Called for each event fired at or bubbling through the actor; true when it took the event. */
    default boolean handle(Event event) { return false; }
}
