// Stand-in for the engine's Android files: handles on the assets served by the activity's AssetManager.
package h1;

import android.content.Context;
import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class u_2 {
    public final AssetManager assets;

    public u_2(AssetManager assets, Context context) {
        this.assets = assets;
    }

    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }

    public FileHandle resolve(String path) {
        return internal(path);
    }

    /** internal(path) under its shortened name. */
    public FileHandle b(String path) {
        return internal(path);
    }
}
