// Stand-in for the engine's input processor: what the backend input hands touches to (a stage or a multiplexer).
package com.badlogic.gdx;

public interface InputProcessor {
    /** A finger went down at screen pixel (screenX, screenY), y pointing down. True when handled. */
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    /**
     * Abstract in libGDX, which also declares key and scroll methods.
     */
    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }
}
