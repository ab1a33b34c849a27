// Stand-in for the engine's click listener: an input listener that is pressed from touch down to touch up and reports a click released over its actor.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
    private boolean pressed;


    /** Marks the listener pressed and takes the touch unless overridden. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        pressed = true;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!pressed) return;
        pressed = false;
        Actor actor = event.getListenerActor();
        // Only a release strictly inside the actor counts here, unlike libGDX, which allows a
        // 14-pixel tap square.
        if (actor == null || (x >= 0 && y >= 0 && x < actor.getWidth() && y < actor.getHeight())) clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) { }

    public boolean isPressed() { return pressed; }
}
