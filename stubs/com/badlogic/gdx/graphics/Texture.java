// Stand-in for the engine's texture: an image asset known by its size (read from the PNG/JPEG header); nothing is uploaded.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Texture {
    public final int width, height;

    public Texture(FileHandle file) {
        this(file, 0, false);
    }

    public Texture(FileHandle file, int format, boolean useMipMaps) {
        if (!file.exists())
            throw new GdxRuntimeException("Couldn't load file: " + file.path());
        byte[] bytes = file.readBytes();
        int[] size = imageSize(bytes);
        if (size == null)
            throw new GdxRuntimeException("Couldn't load file: " + file.path() + " (not an image)");
        this.width = size[0];
        this.height = size[1];
    }

    /** A blank texture of the given size. */
    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width and height from a PNG's IHDR chunk, else from the decoder's bounds pass. */
    static int[] imageSize(byte[] b) {
        if (b.length >= 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
            return new int[] { readInt(b, 16), readInt(b, 20) };
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(b, 0, b.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
            return null;
        return new int[] { options.outWidth, options.outHeight };
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8 | (b[off + 3] & 0xff);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Filters are not stored, whereas libGDX keeps them for getMinFilter and getMagFilter.
     */
    public void setFilter(int minFilter, int magFilter) {
    }


    /** Binds the texture for drawing; there is no GL, so nothing happens. */
    public void bind() {
    }

    /**
     * Frees nothing, where libGDX deletes the GL texture.
     */
    public void dispose() {
    }
}
