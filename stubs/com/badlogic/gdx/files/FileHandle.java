// Stand-in for the engine's file handle: an asset path read through the activity's AssetManager.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public final AssetManager assets;
    /** Path inside the assets, without a leading slash. */
    public final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    public String path() {
        return path;
    }

    public boolean exists() {
        try (InputStream in = assets.open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the asset; a missing asset is an error. */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            // Throws UncheckedIOException where libGDX's FileHandle throws GdxRuntimeException.
            throw new UncheckedIOException("Asset not found: " + path, e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            // This is UncheckedIOException again, not libGDX's GdxRuntimeException.
            throw new UncheckedIOException("Cannot read asset: " + path, e);
        }
    }

    /** The asset's text in UTF-8. */
    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }



    @Override
    public String toString() {
        return path;
    }
}
