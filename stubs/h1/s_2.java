// Stand-in for the engine's system-UI listener: hides the system bars again when they come back in immersive mode.
package h1;

import android.view.View;

public class s_2 implements View.OnSystemUiVisibilityChangeListener {
    public final b_2 app;

    public s_2(b_2 app) {
        this.app = app;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) app.h(app.z);
    }
}
