// Stand-in for the engine's window: a table with a title and a background from its style, shown on a stage (sized to its content and centred) and hidden from it; a modal window takes every touch on the stage.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
    /** The title (read by callers under this name). */
    public final Label titleLabel;
    boolean modal;

    public Window(String title, WindowStyle style) {
        titleLabel = new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor));
        setBackground(style.background);
        addActor(titleLabel);
        // The window starts at its preferred size here, where the libGDX Window constructor sets a
        // fixed 150 by 150.
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** Lays out the cells, then puts the title centred along the top edge. */
    @Override
    public void layout() {
        super.layout();
        if (titleLabel.getParent() == this) {
            float w = titleLabel.getPrefWidth(), h = titleLabel.getPrefHeight();
            titleLabel.setBounds(Math.round((getWidth() - w) / 2), Math.round(getHeight() - h), w, h);
        }
    }

    public void setModal(boolean modal) { this.modal = modal; }

    /** Puts the window on the stage at its preferred size, centred. */
    public Window show(Stage stage) {
        // The window appears at once here, unlike libGDX's Dialog.show, which also fades the
        // window in.
        stage.addActor(this);
        pack();
        setPosition(Math.round((stage.getWidth() - getWidth()) / 2), Math.round((stage.getHeight() - getHeight()) / 2));
        return this;
    }

    /** Takes the window off the stage. */
    public void hide() { remove(); }

    @Override
    boolean takesTouches() { return true; }

    /** A modal window on a stage takes touches that miss it, so nothing under it is reached. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        Actor hit = super.hit(x, y, touchable);
        if (hit == null && modal && getStage() != null && isVisible()) return this;
        return hit;
    }


    /** The window's look: background and title font and colour. */
    public static class WindowStyle {
        public Drawable background;
        public BitmapFont titleFont;
        public Color titleFontColor;
    }
}
