// Stand-in for the engine's Android application activity: holds the backend parts and drives the game view's lifecycle.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.LifecycleListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Preferences;


public class AndroidApplication extends Activity {
    public AndroidGraphics graphics;
    public AndroidInput input;
    public AndroidAudio audio;
    public AndroidFiles files;
    public AndroidNet net;
    /** The application listener (the LoadingScreen). */
    public Game listener;
    public Handler handler;
    /** Lifecycle listeners. */
    public final ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();
    /** Log level. */
    public int logLevel = 2;
    public AndroidApplicationLogger logger;
    /** Immersive mode. */
    public boolean useImmersiveMode;

    /** Hides the system bars (immersive mode) when on. */
    public void useImmersiveMode(boolean immersive) {
        if (!immersive) return;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The activity's preferences. */
    public Preferences loadPreferences() {
        // Not a libGDX method: libGDX's getPreferences(name) opens a named SharedPreferences file,
        // while this takes the activity's own.
        return new AndroidPreferences(getPreferences(Context.MODE_PRIVATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Here the listeners run on the UI thread inside onResume and onPause, whereas libGDX's
        // graphics calls them on the render thread at the next frame.
        synchronized (lifecycleListeners) {
            for (LifecycleListener listener : lifecycleListeners) listener.resume();
        }
        if (graphics != null) graphics.view.onResume();
        useImmersiveMode(useImmersiveMode);
    }

    @Override
    protected void onPause() {
        if (graphics != null) graphics.view.onPause();
        synchronized (lifecycleListeners) {
            for (LifecycleListener listener : lifecycleListeners) listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (graphics != null) graphics.view.onDestroy();
        super.onDestroy();
    }
}
