// Stand-in for the engine's scene-graph stage: a root group in the 800x440 world that acts and draws its actors and turns screen touches into input events on the topmost visible actor hit.
package com.badlogic.gdx.scenes.scene2d;

import java.util.HashMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;


public class Stage implements InputProcessor {
    /**
     * Fixed world size; libGDX takes the world size from its viewport.
     */
    public static final float WORLD_WIDTH = 800f, WORLD_HEIGHT = 440f;

    /** The root group (read by callers as o). */
    public final Group root = new Group();
    /** The viewport the screens hand over; screen touches are scaled to the world by the graphics size. */
    public StretchViewport viewport;
    private final HashMap<Integer, Actor> touchTargets = new HashMap<>();
    private SpriteBatch batch;

    public Stage() {
        root.setSize(WORLD_WIDTH, WORLD_HEIGHT);
        root.setStage(this);
    }

    public Group getRoot() { return root; }
    public float getWidth() { return WORLD_WIDTH; }
    public float getHeight() { return WORLD_HEIGHT; }

    public void addActor(Actor actor) { root.addActor(actor); }


    /** Acts every actor with the frame's delta time (at most 1/30 s). */
    public void act() {
        float delta = 1 / 60f;
        if (Gdx.graphics != null) delta = Gdx.graphics.deltaTime;
        root.act(Math.min(delta, 1 / 30f));
    }


    /** Draws the visible actors through the stage's batch; drawing shows nothing here. */
    public void draw() {
        if (!root.isVisible()) return;
        // No projection is set on the batch; libGDX sets it from the viewport's camera before
        // drawing.
        if (batch == null) batch = new SpriteBatch();
        batch.begin();
        root.draw(batch, 1f);
        batch.end();
    }


    /** The topmost visible actor at the world point, children inside groups first; null when only the root lies there. */
    public Actor hit(float stageX, float stageY, boolean touchable) {
        Actor a = root.hit(stageX - root.getX(), stageY - root.getY(), touchable);
        return a == root ? null : a;
    }

    /** Screen pixels (y down) to the 800x440 world (y up), scaled by the graphics size. */
    public float[] screenToStageCoordinates(float screenX, float screenY) {
        float w = WORLD_WIDTH, h = WORLD_HEIGHT;
        if (Gdx.graphics != null) {
            w = Gdx.graphics.width;
            h = Gdx.graphics.height;
        }
        if (w <= 0 || h <= 0) { w = WORLD_WIDTH; h = WORLD_HEIGHT; }
        // The viewport is ignored; libGDX unprojects screen points through it.
        return new float[] {screenX * WORLD_WIDTH / w, (h - screenY) * WORLD_HEIGHT / h};
    }

    private InputEvent event(InputEvent.Type type, float[] p, int pointer, int button) {
        InputEvent e = new InputEvent();
        e.setStage(this);
        e.setType(type);
        e.setStageX(p[0]);
        e.setStageY(p[1]);
        e.setPointer(pointer);
        e.setButton(button);
        return e;
    }

    /** Fires touchDown at the actor hit; that actor gets the touchUp of this pointer. */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float[] p = screenToStageCoordinates(screenX, screenY);
        Actor target = hit(p[0], p[1], true);
        if (target == null) return false;
        // Kept and reported as handled even if no listener took it; libGDX returns the event's
        // handled state and tracks only listeners whose touchDown returned true.
        touchTargets.put(pointer, target);
        InputEvent e = event(InputEvent.Type.touchDown, p, pointer, button);
        target.fire(e);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Actor target = touchTargets.get(pointer);
        if (target == null) return false;
        InputEvent e = event(InputEvent.Type.touchDragged, screenToStageCoordinates(screenX, screenY), pointer, 0);
        target.fire(e);
        return true;
    }

    /** Fires touchUp at the actor that took this pointer's touchDown. */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Actor target = touchTargets.remove(pointer);
        if (target == null) return false;
        InputEvent e = event(InputEvent.Type.touchUp, screenToStageCoordinates(screenX, screenY), pointer, button);
        target.fire(e);
        return true;
    }
}
