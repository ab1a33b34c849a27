// Stand-in for the engine's input multiplexer: hands each touch to its processors in order until one handles it.
package com.badlogic.gdx;


import java.util.ArrayList;

/**
 * Only touches pass through here, whereas libGDX's multiplexer also forwards keys, scrolls and
 * mouse moves.
 */
public class InputMultiplexer implements InputProcessor {
    public final ArrayList<InputProcessor> processors = new ArrayList<>();

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : new ArrayList<>(processors))
            if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : new ArrayList<>(processors))
            if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : new ArrayList<>(processors))
            if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
}
