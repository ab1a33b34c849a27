// Stand-in for the engine's pixmap packer: places named rectangles onto fixed-size pages row by row and makes one texture region per page; no pixels are kept.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;


public class PixmapPacker {
    /** The packing strategy: shelves filled left to right, a new shelf below when a row is full. */
    public static class SkylineStrategy {
        /** Returns {x, y} on the page, or null when the rectangle does not fit on it. */
        int[] place(Page page, int width, int height, int pageWidth, int pageHeight) {
            // Only the current shelf is tried, while libGDX's SkylineStrategy picks the
            // best-fitting of all rows on the page.
            if (page.shelfX + width > pageWidth) {
                page.shelfY += page.shelfHeight;
                page.shelfX = 0;
                page.shelfHeight = 0;
            }
            if (page.shelfY + height > pageHeight || width > pageWidth)
                return null;
            int[] at = { page.shelfX, page.shelfY };
            page.shelfX += width;
            page.shelfHeight = Math.max(page.shelfHeight, height);
            return at;
        }
    }

    static class Page {
        int shelfX, shelfY, shelfHeight;
        final Map<String, int[]> rects = new LinkedHashMap<>();
        Texture texture;
    }

    public final int pageWidth, pageHeight;
    private final SkylineStrategy strategy;
    private final List<Page> pages = new ArrayList<>();
    private final Color transparentColor = new Color(0, 0, 0, 0);

    public PixmapPacker(int pageWidth, int pageHeight, SkylineStrategy strategy) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.strategy = strategy;
    }

    public Color getTransparentColor() {
        return transparentColor;
    }

    /** Packs a named rectangle; returns {page, x, y}. */
    public int[] pack(String name, int width, int height) {
        // The size is checked with no padding added, and a name packed twice is stored again,
        // where libGDX throws for a duplicate name.
        if (width > pageWidth || height > pageHeight)
            throw new GdxRuntimeException("Page size too small for pixmap: " + name);
        if (pages.isEmpty())
            pages.add(new Page());
        Page page = pages.get(pages.size() - 1);
        int[] at = strategy.place(page, width, height, pageWidth, pageHeight);
        if (at == null) {
            page = new Page();
            pages.add(page);
            at = strategy.place(page, width, height, pageWidth, pageHeight);
        }
        page.rects.put(name, new int[] { at[0], at[1], width, height });
        return new int[] { pages.size() - 1, at[0], at[1] };
    }

    /** updateTextureRegions: adds a region for each page not yet in regions, its texture with the given filters. */
    public void updateTextureRegions(Array<TextureRegion> regions, int minFilter, int magFilter) {
        for (int index = regions.size; index < pages.size(); index++) {
            Page page = pages.get(index);
            // Page textures here are blank and only page-sized, whereas libGDX uploads the packed
            // pixels.
            page.texture = new Texture(pageWidth, pageHeight);
            page.texture.setFilter(minFilter, magFilter);
            regions.add(new TextureRegion(page.texture));
        }
    }
}
