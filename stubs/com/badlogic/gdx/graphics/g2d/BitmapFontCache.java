// Stand-in for the engine's font cache: the font, its colour and the laid-out texts placed for drawing; drawing shows nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.utils.Pools;

public class BitmapFontCache {
    public final BitmapFont font;
    public final Color color = new Color(1, 1, 1, 1);
    /** Layouts held by the cache; clearing hands them back to the pool. */
    public final Array<GlyphLayout> layouts = new Array<>();
    /** Glyphs placed since the last clear. */
    public int glyphCount;

    public BitmapFontCache(BitmapFont font) {
        this.font = font;
    }

    /** clear: forgets the placed text and frees the held layouts. */
    public void clear() {
        for (GlyphLayout layout : layouts)
            Pools.free(layout);
        layouts.clear();
        glyphCount = 0;
    }

    /** addText: places a laid-out text with its top-left at x, y. */
    public void addText(GlyphLayout layout, float x, float y) {
        // Only the glyph count is kept, and no glyph vertices are built as in libGDX.
        glyphCount += layout.glyphCount;
    }

    /** draw: the placed glyphs go to the batch, which shows nothing. */
    public void draw(SpriteBatch batch) {
        batch.checkDrawing();
    }
}
