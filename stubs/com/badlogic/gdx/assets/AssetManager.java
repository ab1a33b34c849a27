// Stand-in for the engine's asset manager: queues loads by path and type, loads one per update() so a bar can show progress, hands back loaded assets.
package com.badlogic.gdx.assets;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;

/**
 * There is no unload() or reference counting here, unlike libGDX.
 */
public class AssetManager {
    /** One queued asset. */
    public static final class Task {
        public final String path;
        public final Class<?> type;

        Task(String path, Class<?> type) {
            this.path = path;
            this.type = type;
        }
    }

    private final Deque<Task> queue = new ArrayDeque<>();
    private final Map<String, Object> assets = new LinkedHashMap<>();
    /** Assets queued since the store was last idle, and how many of them have loaded. */
    public int toLoad, loaded;
    /** Tasks of the asset being loaded now, and the most there were at once. */
    public final Array<Task> tasks = new Array<>();
    public int peakTasks;

    public synchronized void load(String path, Class<?> type) {
        Object existing = assets.get(path);
        if (existing != null) {
            if (!type.isInstance(existing))
                throw new GdxRuntimeException("Asset with name '" + path + "' already loaded, but has different type");
            // A repeated load of a loaded asset is dropped without counting here, whereas libGDX
            // still queues it and raises toLoad.
            return;
        }
        // A path that is already queued is skipped whatever its type, whereas libGDX throws when
        // the queued type differs.
        for (Task task : queue)
            if (task.path.equals(path))
                return;
        queue.add(new Task(path, type));
        toLoad++;
    }

    /**
     * Loads at most one queued asset. Returns true when nothing is left to load. A missing or
     * unreadable asset throws.
     */
    public synchronized boolean update() {
        if (tasks.size > 0) {
            Task task = tasks.first();
            assets.put(task.path, create(task));
            tasks.clear();
            loaded++;
        }
        if (!queue.isEmpty()) {
            // the next asset is started now and loads on the next call
            tasks.add(queue.poll());
            peakTasks = Math.max(peakTasks, tasks.size);
            return false;
        }
        toLoad = 0;
        loaded = 0;
        peakTasks = 0;
        return true;
    }

    /**
     * Only the five types below load here, whereas libGDX looks up loaders registered per type.
     */
    private Object create(Task task) {
        FileHandle file = Gdx.files.internal(task.path);
        if (!file.exists())
            throw new GdxRuntimeException("Couldn't load dependencies of asset: " + task.path + " (file not found)");
        try {
            if (task.type == TextureAtlas.class)
                return new TextureAtlas(file);
            if (task.type == Texture.class)
                return new Texture(file);
            if (task.type == BitmapFont.class)
                return new BitmapFont(file);
            if (task.type == Sound.class)
                return new Sound(file);
            if (task.type == Music.class)
                return new Music(file);
        } catch (RuntimeException e) {
            throw new GdxRuntimeException("Couldn't load asset: " + task.path, e);
        }
        throw new GdxRuntimeException("No loader for type: " + task.type.getSimpleName());
    }

    public synchronized Object get(String path) {
        Object asset = assets.get(path);
        if (asset == null)
            throw new GdxRuntimeException("Asset not loaded: " + path);
        return asset;
    }

    public synchronized <T> T get(String path, Class<T> type) {
        Object asset = get(path);
        if (!type.isInstance(asset))
            throw new GdxRuntimeException("Asset not loaded as " + type.getSimpleName() + ": " + path);
        return type.cast(asset);
    }


    public synchronized void dispose() {
        for (Object asset : assets.values()) {
            if (asset instanceof TextureAtlas)
                ((TextureAtlas) asset).dispose();
            else if (asset instanceof Texture)
                ((Texture) asset).dispose();
            else if (asset instanceof BitmapFont)
                ((BitmapFont) asset).dispose();
            else if (asset instanceof Sound)
                ((Sound) asset).dispose();
            else if (asset instanceof Music)
                ((Music) asset).dispose();
        }
        assets.clear();
        queue.clear();
        tasks.clear();
        toLoad = loaded = peakTasks = 0;
    }
}
