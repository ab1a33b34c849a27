// Stand-in for the engine's texture atlas: reads the atlas text file (pages, then named regions) and its page images; finds regions by name.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.Gdx;

public class TextureAtlas {
    public final List<Texture> textures = new ArrayList<>();
    public final List<AtlasRegion> regions = new ArrayList<>();

    /** A region of an atlas page, known by its name. */
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public TextureAtlas(FileHandle packFile) {
        if (!packFile.exists())
            throw new GdxRuntimeException("Couldn't load file: " + packFile.path());
        String dir = packFile.path().contains("/") ? packFile.path().substring(0, packFile.path().lastIndexOf('/') + 1) : "";
        String[] lines = packFile.readString().replace("\r", "").split("\n");
        Texture page = null;
        boolean pageNext = true;
        AtlasRegion region = null;
        int[] xy = null, size = null;
        String regionName = null;
        for (int i = 0; i <= lines.length; i++) {
            String line = i < lines.length ? lines[i].trim() : "";
            boolean property = line.contains(":");
            if (!property && regionName != null) {
                // the region above is complete
                regions.add(makeRegion(page, regionName, xy, size));
                regionName = null;
            }
            if (line.isEmpty()) {
                pageNext = true;
                continue;
            }
            if (!property) {
                if (pageNext) {
                    page = new Texture(Gdx.files.internal(dir + line));
                    textures.add(page);
                    pageNext = false;
                } else {
                    if (page == null)
                        throw new GdxRuntimeException("Region before any page in " + packFile.path() + ": " + line);
                    regionName = line;
                    xy = null;
                    size = null;
                }
                continue;
            }
            String key = line.substring(0, line.indexOf(':')).trim();
            String[] values = line.substring(line.indexOf(':') + 1).split(",");
            // Page properties such as size, format, filter and repeat arrive here and are dropped,
            // so page textures keep no filter or wrap settings, unlike libGDX.
            if (regionName == null)
                continue;
            switch (key) {
                case "xy":
                    xy = ints(values, 0, 2);
                    break;
                case "size":
                    size = ints(values, 0, 2);
                    break;
                case "bounds":
                    xy = ints(values, 0, 2);
                    size = ints(values, 2, 2);
                    break;
                // rotate, orig, offset, index and any other keys are ignored, so regions are never
                // rotated and keep no original size, offset or index as libGDX's regions do.
                default:
                    break;
            }
        }
    }

    private AtlasRegion makeRegion(Texture page, String name, int[] xy, int[] size) {
        if (xy == null || size == null)
            throw new GdxRuntimeException("Region without position or size in atlas: " + name);
        AtlasRegion region = new AtlasRegion(page, xy[0], xy[1], size[0], size[1]);
        region.name = name;
        return region;
    }

    private static int[] ints(String[] values, int from, int count) {
        if (values.length < from + count)
            throw new GdxRuntimeException("Bad atlas line: " + String.join(",", values));
        int[] result = new int[count];
        for (int i = 0; i < count; i++)
            result[i] = Integer.parseInt(values[from + i].trim());
        return result;
    }

    /** The first region with this name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions)
            if (region.name.equals(name))
                return region;
        return null;
    }


    public void dispose() {
        for (Texture texture : textures)
            texture.dispose();
        textures.clear();
    }
}
