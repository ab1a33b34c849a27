// Stand-in for the engine's glyph layout: measures a text in a font (its width) from the glyph advances and kerning.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class GlyphLayout {
    /** Width of the laid-out text. */
    public float width;
    public int glyphCount;
    public final Color color = new Color(1, 1, 1, 1);

    /** setText(font, text) in the font's colour. */
    public void setText(BitmapFont font, CharSequence text) {
        setText(font, text, text.length(), font.getColor(), 0, 8, null);
    }

    /** setText over text[0, end) on one line; halign and truncation do not change the measured width here. */
    public void setText(BitmapFont font, CharSequence text, int end, Color color, float targetWidth, int halign, String truncate) {
        this.color.set(color);
        BitmapFont.BitmapFontData data = font.data;
        float width = 0;
        int count = 0;
        BitmapFont.Glyph last = null;
        for (int i = 0; i < end; i++) {
            // A newline is measured as an ordinary character, not as a line break as in libGDX.
            char ch = text.charAt(i);
            BitmapFont.Glyph glyph = data.glyphOrMissing(ch);
            if (glyph == null)
                continue;
            if (last != null)
                width += last.getKerning(ch);
            width += glyph.xadvance;
            count++;
            last = glyph;
        }
        this.width = width;
        this.glyphCount = count;
    }
}
