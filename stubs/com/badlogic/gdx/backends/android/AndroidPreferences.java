// Stand-in for the engine's Android preferences over the activity's SharedPreferences: the preferences and the open editor.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;
import com.badlogic.gdx.Preferences;


public class AndroidPreferences implements Preferences {
    public final SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences preferences) {
        this.sharedPrefs = preferences;
    }

    /** Opens the editor if none is open. */
    public void edit() {
        if (editor == null) editor = sharedPrefs.edit();
    }

    /** Flushes: writes what the editor holds and closes it. */
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    /** The string stored under key, "" when absent. */
    public String getString(String key) {
        return sharedPrefs.getString(key, "");
    }


    /**
     * Returns void here, whereas libGDX returns the preferences for chaining and also has typed
     * getters and putters.
     */
    public void putString(String key, String value) {
        edit();
        editor.putString(key, value);
    }
}
