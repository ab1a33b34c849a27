// Stand-in for the engine's text label: holds its text and style (font); its preferred size follows the text.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    /** Rough glyph metrics used for the preferred size when the font gives none (no font is rasterised here). */
    static final float CHAR_WIDTH = 10, LINE_HEIGHT = 20;

    private final StringBuilder text = new StringBuilder();
    private LabelStyle style;
    private float fontScaleX = 1, fontScaleY = 1;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        setText(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setText(CharSequence newText) {
        text.setLength(0);
        if (newText != null) text.append(newText);
    }

    public StringBuilder getText() { return text; }

    /**
     * Ignored; libGDX stores the text alignment within the label.
     */
    public void setAlignment(int alignment) { }

    /** Sizes the label to its text. */
    public void layout() { }

    private float lineHeight() {
        float h = style != null && style.font != null ? style.font.getLineHeight() : 0;
        return h > 0 ? h : LINE_HEIGHT;
    }

    /** The longest line's length at about 0.6 of the line height a character. */
    public float getPrefWidth() {
        int longest = 0;
        for (String line : text.toString().split("\n", -1)) longest = Math.max(longest, line.length());
        // Estimated from character counts; libGDX measures glyphs with a GlyphLayout.
        float charWidth = lineHeight() == LINE_HEIGHT ? CHAR_WIDTH : lineHeight() * 0.6f;
        return longest * charWidth * fontScaleX;
    }

    public float getPrefHeight() {
        int lines = 1;
        for (int i = 0; i < text.length(); i++) if (text.charAt(i) == '\n') lines++;
        return lines * lineHeight() * fontScaleY;
    }

    @Override
    public String toString() { return text.toString(); }


    /** The label's look: its font. */
    public static class LabelStyle {
        public BitmapFont font;

        public LabelStyle(BitmapFont font, Color fontColor) {
            // fontColor is dropped; libGDX's LabelStyle keeps it as the text colour.
            this.font = font;
        }
    }
}
