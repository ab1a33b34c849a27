// Stand-in for the engine's FreeType font generator: opens a .ttf asset as a face, sets its pixel size and makes glyphs packed onto packer pages; nothing is rasterised.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FreeTypeFontGenerator {
    public static final String DEFAULT_CHARS = "\u0000ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
            + "\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*\u00a0\u00a1\u00a2\u00a3\u00a9\u00ab\u00b0\u00bb\u00bf"
            + "\u00c0\u00c1\u00c2\u00c4\u00c7\u00c8\u00c9\u00ca\u00cd\u00d1\u00d3\u00d6\u00da\u00dc"
            + "\u00df\u00e0\u00e1\u00e2\u00e4\u00e7\u00e8\u00e9\u00ea\u00ed\u00f1\u00f3\u00f6\u00fa\u00fc";

    /** Font file name without its extension. */
    public final String name;
    public final FreeType.Library library = new FreeType.Library();
    public final FreeType.Face face;
    /** True for a face without outlines (bitmap strikes only); a .ttf face is scalable. */
    public boolean bitmapped;
    private int pixelSize;

    public static class FreeTypeFontParameter {
        public int size = 16;
        public Color color = new Color(1, 1, 1, 1);
        public float borderWidth;
        public Color borderColor = new Color(0, 0, 0, 1);
        public String characters = DEFAULT_CHARS;
        public boolean kerning = true;
        public int minFilter = 1, magFilter = 1;
    }

    public static class FreeTypeBitmapFontData extends BitmapFont.BitmapFontData {
        public Array<TextureRegion> regions;
    }

    public FreeTypeFontGenerator(FileHandle fontFile) {
        if (!fontFile.exists())
            throw new GdxRuntimeException("Couldn't load font file: " + fontFile.path());
        String file = fontFile.path().substring(fontFile.path().lastIndexOf('/') + 1);
        name = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        face = new FreeType.Face(fontFile.readBytes());
    }

    /** setPixelSizes(0, size). */
    public void setPixelSize(int size) {
        pixelSize = size;
        if (!face.setPixelSizes(0, size))
            throw new GdxRuntimeException("Couldn't set size for font");
    }

    public boolean loadChar(int ch) {
        return face.loadChar(ch);
    }

    /**
     * createGlyph: loads c at the current size and packs its box (widened by the stroker's
     * border on each side) onto the packer; null when the face has no glyph for c.
     */
    public Glyph createGlyph(char c, FreeTypeFontParameter parameter, FreeType.Stroker stroker, float baseLine, PixmapPacker packer) {
        if (!face.loadChar(c))
            return null;
        FreeType.GlyphMetrics metrics = face.getGlyph().getMetrics();
        int border = stroker == null ? 0 : FreeType.toInt(stroker.radius);
        Glyph glyph = new Glyph();
        glyph.id = c;
        glyph.width = FreeType.toInt(metrics.getWidth()) + (FreeType.toInt(metrics.getWidth()) > 0 ? 2 * border : 0);
        glyph.height = FreeType.toInt(metrics.getHeight()) + (FreeType.toInt(metrics.getHeight()) > 0 ? 2 * border : 0);
        glyph.xadvance = FreeType.toInt(metrics.getHoriAdvance()) + (int) parameter.borderWidth;
        if (glyph.width > 0 && glyph.height > 0)
            packer.pack(name + "-" + pixelSize + "-" + (int) c, glyph.width, glyph.height);
        return glyph;
    }

    public void dispose() {
        face.dispose();
    }
}
