// Stand-in for the engine's Android application activity: holds the backend parts and drives the game view's lifecycle.
package h1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import core.BaseScreen;
import input.AndroidInputService;
import platform.GraphicsInfo;

public class b_2 extends Activity {
    public GraphicsInfo l;
    public AndroidInputService m;
    public t n;
    public u_2 o;
    public x.e_2 p;
    /** The application listener (the LoadingScreen). */
    public BaseScreen q;
    public Handler r;
    /** Lifecycle listeners. */
    public final Listeners v = new Listeners();
    /** Log level. */
    public int x = 2;
    public e5.h_2 y;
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
    public c1.j_2 loadPreferences() {
        return new p_2(getPreferences(Context.MODE_PRIVATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        synchronized (v) {
            for (a_2 listener : v) listener.resume();
        }
        if (l != null) l.l.onResume();
        h(z);
    }

    @Override
    protected void onPause() {
        if (l != null) l.l.onPause();
        synchronized (v) {
            for (a_2 listener : v) listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (l != null) l.l.onDestroy();
        super.onDestroy();
    }

    public static final class Listeners extends ArrayList<a_2> {
        /** add under its shortened name. */
        public void a(a_2 listener) {
            add(listener);
        }
    }
}
