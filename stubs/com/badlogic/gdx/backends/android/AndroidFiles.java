// Stand-in for the engine's Android files: handles on the assets served by the activity's AssetManager.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class AndroidFiles {
    public final AssetManager assets;

    /**
     * The context is ignored here, whereas libGDX uses it for local storage.
     */
    public AndroidFiles(AssetManager assets, Context context) {
        this.assets = assets;
    }

    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }


}
