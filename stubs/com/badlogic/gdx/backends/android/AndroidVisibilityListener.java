// Stand-in for the engine's system-UI listener: hides the system bars again when they come back in immersive mode.
package com.badlogic.gdx.backends.android;

import android.view.View;

public class AndroidVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final AndroidApplication app;

    public AndroidVisibilityListener(AndroidApplication app) {
        this.app = app;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // libGDX posts useImmersiveMode(true) through the handler on every change.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) app.useImmersiveMode(app.useImmersiveMode);
    }
}
