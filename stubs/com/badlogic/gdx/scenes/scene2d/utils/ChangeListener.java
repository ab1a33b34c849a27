// Stand-in for the engine's change listener: its ChangeEvent is what check boxes fire to their listeners when toggled.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ChangeListener implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        changed((ChangeEvent) event, event.getTarget());
        return false;
    }

    public abstract void changed(ChangeEvent event, Actor actor);

    /** Fired by a widget whose state changed (a check box toggled). */
    public static class ChangeEvent extends Event {
        @Override
        public String toString() { return "change"; }
    }
}
