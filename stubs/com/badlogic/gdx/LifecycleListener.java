// Stand-in for the engine's Android lifecycle listener: pauses the playing music with the activity and resumes it after.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * libGDX's LifecycleListener is an interface and also has dispose().
 */
public class LifecycleListener {
    public final AndroidApplication app;

    public LifecycleListener(AndroidApplication app) {
        this.app = app;
    }

    public void pause() {
        if (app.audio != null) app.audio.pause();
    }

    public void resume() {
        if (app.audio != null) app.audio.resume();
    }
}
