// Stand-in for the engine's bitmap font: glyph metrics and page regions (from a .fnt asset or the FreeType generator), a colour and a text cache; drawing shows nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.Gdx;

public class BitmapFont {
    /** One character's place on a page and its metrics, in pixels. */
    public static class Glyph {
        public int id;
        public int width, height;
        public int xadvance;
        private final Map<Character, Integer> kerning = new HashMap<>();

        public void setKerning(int ch, int value) {
            kerning.put((char) ch, value);
        }

        public int getKerning(char ch) {
            Integer value = kerning.get(ch);
            return value == null ? 0 : value;
        }
    }

    /** The font's metrics and glyphs. */
    public static class BitmapFontData {
        public String name;
        public boolean flipped;
        public float lineHeight, ascent, descent, down;
        public float capHeight = 1, xHeight = 1;
        /** Advance of the space character. */
        public float spaceXadvance;
        public int padRight;
        public final char[] xChars = { 'x', 'e', 'a', 'o', 'n', 's', 'r', 'c', 'u', 'm', 'v', 'w', 'z' };
        public final char[] capChars = { 'M', 'N', 'B', 'D', 'C', 'E', 'F', 'K', 'A', 'G', 'H', 'I', 'J', 'L', 'O',
                'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
        public Glyph missingGlyph;
        private final Map<Character, Glyph> glyphs = new HashMap<>();

        public void setGlyph(int ch, Glyph glyph) {
            glyphs.put((char) ch, glyph);
        }

        public Glyph getGlyph(char ch) {
            return glyphs.get(ch);
        }

        /** The glyph drawn for ch: its own, else the missing glyph, else null. */
        public Glyph glyphOrMissing(char ch) {
            Glyph glyph = glyphs.get(ch);
            return glyph != null ? glyph : missingGlyph;
        }
    }

    public final BitmapFontData data;
    private final Array<TextureRegion> regions;
    /** The font's own text cache; its colour is the font's colour. */
    public final BitmapFontCache cache;
    private boolean ownsTexture;

    public BitmapFont(BitmapFontData data, Array<TextureRegion> regions) {
        this.data = data;
        this.regions = regions;
        this.cache = new BitmapFontCache(this);
    }

    /** Reads an AngelCode text .fnt asset and its page images (beside it). */
    public BitmapFont(FileHandle fontFile) {
        this(new BitmapFontData(), new Array<>());
        ownsTexture = true;
        if (!fontFile.exists())
            throw new GdxRuntimeException("Couldn't load file: " + fontFile.path());
        String dir = fontFile.path().contains("/") ? fontFile.path().substring(0, fontFile.path().lastIndexOf('/') + 1) : "";
        data.name = fontFile.path();
        float base = 0;
        for (String raw : fontFile.readString().replace("\r", "").split("\n")) {
            String line = raw.trim();
            if (line.isEmpty())
                continue;
            String tag = line.split("\\s+", 2)[0];
            Map<String, String> values = new HashMap<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)").matcher(line);
            while (m.find())
                values.put(m.group(1), m.group(2).replace("\"", ""));
            switch (tag) {
                case "common":
                    data.lineHeight = num(values, "lineHeight");
                    base = num(values, "base");
                    break;
                case "page":
                    regions.add(new TextureRegion(new Texture(Gdx.files.internal(dir + values.get("file")))));
                    break;
                case "char": {
                    // Only id, size and advance are kept, and position on the page, offsets and
                    // page index are dropped, unlike libGDX's glyphs.
                    Glyph glyph = new Glyph();
                    glyph.id = num(values, "id");
                    glyph.width = num(values, "width");
                    glyph.height = num(values, "height");
                    glyph.xadvance = num(values, "xadvance");
                    data.setGlyph(glyph.id, glyph);
                    if (glyph.id == 0)
                        data.missingGlyph = glyph;
                    break;
                }
                case "kerning": {
                    Glyph first = data.getGlyph((char) num(values, "first"));
                    if (first != null)
                        first.setKerning(num(values, "second"), num(values, "amount"));
                    break;
                }
                // Other tags, info among them, are skipped, so padding is never read and padRight
                // stays 0, whereas libGDX takes padding from the info line.
                default:
                    break;
            }
        }
        if (regions.size == 0)
            throw new GdxRuntimeException("Font has no pages: " + fontFile.path());
        Glyph space = data.getGlyph(' ');
        // With no space glyph the advance falls back to half the line height, where libGDX adds a
        // space glyph built from another glyph's advance.
        data.spaceXadvance = space != null ? space.xadvance : data.lineHeight / 2;
        for (char c : data.capChars) {
            Glyph glyph = data.getGlyph(c);
            if (glyph != null) {
                data.capHeight = glyph.height;
                break;
            }
        }
        // xHeight and descent are never computed here, so xHeight stays 1 and descent 0, whereas
        // libGDX derives both from the glyphs.
        data.ascent = base - data.capHeight;
        data.down = -data.lineHeight;
    }

    private static int num(Map<String, String> values, String key) {
        String value = values.get(key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public Array<TextureRegion> getRegions() {
        return regions;
    }

    public Color getColor() {
        return cache.color;
    }

    public void setOwnsTexture(boolean ownsTexture) {
        this.ownsTexture = ownsTexture;
    }

    public float getLineHeight() {
        return data.lineHeight;
    }

    /** Draws a laid-out text at x, y (nothing is shown). */
    public void draw(SpriteBatch batch, GlyphLayout layout, float x, float y) {
        cache.clear();
        cache.addText(layout, x, y);
        cache.draw(batch);
    }

    public void dispose() {
        if (ownsTexture)
            for (TextureRegion region : regions)
                region.texture.dispose();
    }
}
