// Stand-in for the engine's scene-graph group: an actor holding child actors (add, remove, clear), acting, drawing and hit-testing them.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class Group extends Actor {
    protected final ArrayList<Actor> children = new ArrayList<>();

    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.setParent(this);
        actor.setStage(getStage());
        childrenChanged();
    }




    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) return false;
        actor.setParent(null);
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        for (Actor a : children) { a.setParent(null); a.setStage(null); }
        children.clear();
        childrenChanged();
    }

    public void clear() {
        clearChildren();
        clearListeners();
    }

    protected void childrenChanged() { }

    public ArrayList<Actor> getChildren() { return children; }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor a : children) a.setStage(stage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor a : new ArrayList<>(children)) a.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Children draw at local positions with unchanged alpha; libGDX offsets them by the group
        // position and scales alpha by its colour.
        for (Actor a : new ArrayList<>(children)) if (a.isVisible()) a.draw(batch, parentAlpha);
    }

    /** Topmost visible child under the local point (children drawn last first), else this group when the point lies in its bounds. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (!visible) return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor c = children.get(i);
            // Only the position is subtracted; libGDX also undoes rotation and scale.
            Actor h = c.hit(x - c.posX, y - c.posY, touchable);
            if (h != null) return h;
        }
        return super.hit(x, y, touchable);
    }
}
