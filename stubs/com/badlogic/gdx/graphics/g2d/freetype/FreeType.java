// Stand-in for the engine's FreeType binding: a library, a face that reports size metrics and glyph metrics (26.6 fixed point) for the chosen pixel size, and a stroker; nothing is rasterised.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.utils.GdxRuntimeException;

public final class FreeType {
    /** 26.6 fixed point to whole pixels, rounding up. */
    public static int toInt(int value) {
        return (value + 63) >> 6;
    }

    static int fixed(float pixels) {
        return Math.round(pixels * 64);
    }

    public static class Library {
        public Stroker createStroker() {
            return new Stroker();
        }
    }

    /** Outline stroker; e(radius) sets its radius in 26.6 fixed point. */
    public static class Stroker {
        public int radius;

        public void set(int radius) {
            this.radius = radius;
        }

        /**
         * Empty here; the engine's stroker frees its native FreeType stroker on dispose.
         */
        public void dispose() {
        }
    }

    public static class SizeMetrics {
        private final int ascender, descender, height;

        SizeMetrics(int ascender, int descender, int height) {
            this.ascender = ascender;
            this.descender = descender;
            this.height = height;
        }

        public int getAscender() {
            return ascender;
        }

        public int getDescender() {
            return descender;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Size {
        private final SizeMetrics metrics;

        Size(SizeMetrics metrics) {
            this.metrics = metrics;
        }

        public SizeMetrics getMetrics() {
            return metrics;
        }
    }

    public static class GlyphMetrics {
        int width, height, horiAdvance;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getHoriAdvance() {
            return horiAdvance;
        }
    }

    public static class GlyphSlot {
        final GlyphMetrics metrics = new GlyphMetrics();

        public GlyphMetrics getMetrics() {
            return metrics;
        }
    }

    /**
     * A scalable face with the proportions of a wide capitals display font: every printable
     * character from space to '~' and Latin-1 from 0xA0 has a glyph, and glyph index 0 is the
     * missing-glyph box.
     */
    public static class Face {
        private int pixelSize;
        private Size size;
        private final GlyphSlot glyph = new GlyphSlot();
        private boolean disposed;

        Face(byte[] fontData) {
            // fontData is ignored, so every face gets the same invented glyph set and proportions;
            // FreeType reads those from the font file.
            setPixelSizes(0, 16);
        }

        private void check() {
            if (disposed)
                throw new GdxRuntimeException("FreeType face used after its generator was disposed");
        }

        boolean setPixelSizes(int width, int height) {
            check();
            pixelSize = height;
            size = new Size(new SizeMetrics(fixed((float) Math.ceil(height * 0.9f)), -fixed((float) Math.ceil(height * 0.25f)),
                    fixed((float) Math.ceil(height * 1.2f))));
            return true;
        }

        public Size getSize() {
            check();
            return size;
        }

        public int getNumGlyphs() {
            return 1 + ('~' - ' ' + 1) + (0x100 - 0xA0);
        }

        public int getCharIndex(int ch) {
            if (ch >= ' ' && ch <= '~')
                return 1 + ch - ' ';
            if (ch >= 0xA0 && ch < 0x100)
                return 1 + ('~' - ' ' + 1) + ch - 0xA0;
            return 0;
        }

        /** Loads the glyph of ch into the slot; false when the face has none. */
        boolean loadChar(int ch) {
            check();
            if (ch != 0 && getCharIndex(ch) == 0)
                return false;
            float p = pixelSize;
            float w, h;
            if (ch == ' ' || ch == 0xA0) {
                w = 0;
                h = 0;
            } else if (Character.isLetterOrDigit(ch) || ch == 0) {
                w = 0.75f * p;
                h = Character.isLowerCase(ch) ? 0.55f * p : 0.72f * p;
            } else {
                w = 0.3f * p;
                h = 0.3f * p;
            }
            GlyphMetrics m = glyph.metrics;
            m.width = fixed(w);
            m.height = fixed(h);
            m.horiAdvance = fixed(ch == ' ' || ch == 0xA0 ? 0.4f * p : w + 0.12f * p);
            return true;
        }

        public GlyphSlot getGlyph() {
            check();
            return glyph;
        }

        public int getMaxAdvanceWidth() {
            return (int) Math.ceil(0.87f * pixelSize);
        }

        public boolean hasKerning() {
            // Fixed at false here, so kerning is never applied, whereas a real face reports
            // whether its font carries kerning data.
            return false;
        }

        /** Kerning between two glyph indices, in 26.6; this face has none. */
        public int getKerning(int leftIndex, int rightIndex) {
            return 0;
        }

        void dispose() {
            disposed = true;
        }
    }
}
