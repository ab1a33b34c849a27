// Stand-in for the engine's scene-graph input listener: turns input events into touchDown/touchUp/touchDragged calls in the listener actor's coordinates.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
    /** Dispatches input events by type. */
    @Override
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        if (event.getType() == null) return false;
        Actor actor = event.getListenerActor();
        float[] p = actor != null ? actor.stageToLocal(event.getStageX(), event.getStageY())
                : new float[] {event.getStageX(), event.getStageY()};
        switch (event.getType()) {
            case touchDown:
                // True from touchDown adds no touch focus here; libGDX registers this listener so
                // the pointer's later drag and up events reach it.
                return touchDown(event, p[0], p[1], event.getPointer(), event.getButton());
            case touchUp:
                touchUp(event, p[0], p[1], event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                touchDragged(event, p[0], p[1], event.getPointer());
                return true;
        }
        return false;
    }


    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) { }

    public void touchDragged(InputEvent event, float x, float y, int pointer) { }
}
