// Stand-in for the engine's scroll pane: holds one widget, shows the part inside its own bounds (scrolled to the top at first,
// a vertical drag inside it scrolls) and only takes touches there.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends Group {
    private Actor widget;
    private float scrollY;

    public ScrollPane(Actor widget, ScrollPaneStyle style) {
        // The style is ignored and may be null; libGDX throws on a null style and draws its
        // background and scroll bars.
        this.widget = widget;
        if (widget != null) addActor(widget);
        addListener(new InputListener() {
            private float downY, downScroll;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                downY = y;
                downScroll = scrollY;
                return true;
            }

            /** Dragging up moves the widget up: the scroll from the top grows by the distance dragged. */
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The scroll follows the drag at once, clamped; libGDX also flings, overscrolls
                // and eases the visual scroll toward the target.
                setScrollY(downScroll + y - downY);
            }
        });
    }

    public void setScrollY(float pixels) {
        float max = widget == null ? 0 : Math.max(0, Table.prefHeightOf(widget) - getHeight());
        scrollY = Math.max(0, Math.min(max, pixels));
        layout();
    }

    public float getPrefWidth() { return widget == null ? 0 : Table.prefWidthOf(widget); }
    public float getPrefHeight() { return widget == null ? 0 : Table.prefHeightOf(widget); }

    /** Sizes the widget to its preferred size (at least the pane's) and places its top scrollY above the pane's top. */
    public void layout() {
        if (widget == null) return;
        float w = Math.max(getWidth(), Table.prefWidthOf(widget));
        float h = Math.max(getHeight(), Table.prefHeightOf(widget));
        widget.setBounds(0, getHeight() - h + scrollY, w, h);
        if (widget instanceof Table) ((Table) widget).layout();
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (!isVisible() || x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) return null;
        layout();
        Actor hit = super.hit(x, y, touchable);
        return hit != null ? hit : this;
    }

    // Shortened names the callers use (called together on every pane): c0 keeps the scroll bars shown, d0 turns off
    // horizontal scrolling; no bars are drawn and the pane only scrolls vertically, so neither changes anything.
    public void c0() { }
    public void d0() { }

    /** The pane's look: the vertical scroll bar's knob. */
    public static class ScrollPaneStyle {
        public Drawable vScrollKnob;
    }
}
