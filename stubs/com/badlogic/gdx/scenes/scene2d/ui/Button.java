// Stand-in for the engine's button: a table that knows whether it is pressed (touch down until touch up) and, on a click, toggles its checked state and fires a change event to its listeners.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class Button extends Table {
    ButtonStyle style;
    boolean checked;
    private final ClickListener clickListener;

    public Button(ButtonStyle style) {
        clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Toggles on every click; libGDX skips this for a disabled button.
                setChecked(!checked);
            }
        };
        addListener(clickListener);
        this.style = style;
        setBackground(style == null ? null : style.up);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public boolean isPressed() { return clickListener.isPressed(); }
    public boolean isChecked() { return checked; }

    /** Sets the checked state; a change fires a change event. */
    public void setChecked(boolean isChecked) {
        if (checked == isChecked) return;
        checked = isChecked;
        ChangeListener.ChangeEvent event = new ChangeListener.ChangeEvent();
        // The fire result is ignored; libGDX restores the old checked state when a listener
        // cancels the change event.
        fire(event);
    }

    /** The background for the current state: down while pressed, checked while checked, else up. */
    Drawable currentBackground() {
        if (style == null) return null;
        if (isPressed() && style.down != null) return style.down;
        if (checked && style.checked != null) return style.checked;
        return style.up;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        background = currentBackground();
        super.draw(batch, parentAlpha);
    }


    /** The button's look in its up, down and checked states. */
    public static class ButtonStyle {
        public Drawable up, down, checked;

        public ButtonStyle() { }

        public ButtonStyle(Drawable up, Drawable down, Drawable checked) {
            this.up = up;
            this.down = down;
            this.checked = checked;
        }
    }
}
