// Stand-in for the engine's Android preferences over the activity's SharedPreferences: a the preferences, b the open editor.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

public class AndroidPreferences implements com.badlogic.gdx.Preferences {
    public final SharedPreferences a;
    public SharedPreferences.Editor b;

    public AndroidPreferences(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Opens the editor if none is open. */
    public void a() {
        if (b == null) b = a.edit();
    }

    /** Flushes: writes what the editor holds and closes it. */
    public void b() {
        if (b != null) {
            b.apply();
            b = null;
        }
    }

    /** The string stored under key, "" when absent. */
    public String c(String key) {
        return a.getString(key, "");
    }

    public String getString(String key) {
        return c(key);
    }

    public void d(String key, String value) {
        a();
        b.putString(key, value);
    }
}
