// Stand-in for the engine's scene-graph actor: position, size, visibility, parent, stage, name and listeners; fires events up its parents.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class Actor {
    /** Width, height (read by callers as k and l) and visibility (written by callers as g). */
    public float width, height;
    public boolean visible = true;
    float posX, posY;
    Group parent;
    Stage stage;
    final ArrayList<EventListener> listeners = new ArrayList<>();

    public float getX() { return posX; }
    public float getY() { return posY; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setX(float x) { this.posX = x; }
    public void setY(float y) { this.posY = y; }
    public void setPosition(float x, float y) { this.posX = x; this.posY = y; }
    public void setSize(float width, float height) { this.width = width; this.height = height; sizeChanged(); }
    public void setBounds(float x, float y, float width, float height) { setPosition(x, y); setSize(width, height); }
    protected void sizeChanged() { }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public Group getParent() { return parent; }
    protected void setParent(Group parent) { this.parent = parent; }
    public Stage getStage() { return stage; }
    protected void setStage(Stage stage) { this.stage = stage; }

    public boolean addListener(EventListener listener) {
        if (listener == null || listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }
    public ArrayList<EventListener> getListeners() { return listeners; }
    public void clearListeners() { listeners.clear(); }

    /** Sends the event to this actor's listeners, then to its parents' listeners. */
    public void fire(Event event) {
        if (event.getStage() == null) event.setStage(stage);
        if (event.getTarget() == null) event.setTarget(this);
        // Only a bubble pass from this actor up through its parents. libGDX's fire first runs
        // capture listeners from the root down. It also stops early when the event is stopped or
        // does not bubble.
        ArrayList<Actor> chain = new ArrayList<>();
        for (Actor a = this; a != null; a = a.parent) chain.add(a);
        for (Actor a : chain) {
            event.setListenerActor(a);
            a.notify(event);
        }
    }

    /** Hands the event to each listener of this actor. */
    public void notify(Event event) {
        for (EventListener l : new ArrayList<>(listeners)) l.handle(event);
    }

    /** The actor at the local point (x, y): this one when visible and the point lies in its bounds, else null. */
    public Actor hit(float x, float y, boolean touchable) {
        // The touchable argument is ignored. In libGDX, when it is true, an actor that is not
        // touchable returns null here.
        if (!visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Takes this actor off its parent; true when it had one. */
    public boolean remove() {
        if (parent != null) return parent.removeActor(this);
        return false;
    }

    public void act(float delta) { }
    public void draw(SpriteBatch batch, float parentAlpha) { }

    /** Converts stage coordinates to this actor's local ones (subtracting the positions up its parents). */
    public float[] stageToLocal(float stageX, float stageY) {
        for (Actor a = this; a != null; a = a.parent) { stageX -= a.posX; stageY -= a.posY; }
        return new float[] {stageX, stageY};
    }

    @Override
    public String toString() {
        String n = getClass().getName();
        int dot = n.lastIndexOf('.');
        return dot >= 0 ? n.substring(dot + 1) : n;
    }
}
