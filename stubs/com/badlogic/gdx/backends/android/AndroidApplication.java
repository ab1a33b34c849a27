// Stand-in for the engine's Android application activity: holds the backend parts and drives the game view's lifecycle.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.LifecycleListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public class AndroidApplication extends Activity {
    public AndroidGraphics l;
    public AndroidInput m;
    public AndroidAudio n;
    public AndroidFiles o;
    public com.badlogic.gdx.backends.android.AndroidNet p;
    /** The application listener (the LoadingScreen). */
    public Game q;
    public Handler r;
    /** Lifecycle listeners. */
    public final Listeners v = new Listeners();
    /** Log level. */
    public int x = 2;
    public com.badlogic.gdx.backends.android.AndroidApplicationLogger y;
    /** Immersive mode. */
    public boolean z;

    /** Hides the system bars (immersive mode) when on. */
    public void h(boolean immersive) {
        if (!immersive) return;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The activity's preferences. */
    public com.badlogic.gdx.Preferences loadPreferences() {
        return new AndroidPreferences(getPreferences(Context.MODE_PRIVATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        synchronized (v) {
            for (LifecycleListener listener : v) listener.resume();
        }
        if (l != null) l.l.onResume();
        h(z);
    }

    @Override
    protected void onPause() {
        if (l != null) l.l.onPause();
        synchronized (v) {
            for (LifecycleListener listener : v) listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (l != null) l.l.onDestroy();
        super.onDestroy();
    }

    public static final class Listeners extends ArrayList<LifecycleListener> {
        /** add under its shortened name. */
        public void a(LifecycleListener listener) {
            add(listener);
        }
    }
}
