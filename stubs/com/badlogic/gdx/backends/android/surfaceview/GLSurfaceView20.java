// Stand-in for the engine's Android game view: runs the frame loop on the main looper and passes touches to input.
package com.badlogic.gdx.backends.android.surfaceview;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidApplication;


/**
 * Here this is a plain View whose frames run on the main thread through a Handler, whereas
 * libGDX's GLSurfaceView20 is a GLSurfaceView that renders on its own GL thread.
 */
public class GLSurfaceView20 extends View {
    /** Milliseconds between frames. */
    public static final int FRAME_MILLIS = 16;

    public final AndroidApplication app;
    public final FillResolutionStrategy strategy;
    /** Set by the backend input when it is built over this view. */
    public AndroidInput input;
    public boolean created, running;
    private long lastFrameTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frame();
        }
    };

    public GLSurfaceView20(AndroidApplication app, FillResolutionStrategy strategy) {
        super(app);
        this.app = app;
        this.strategy = strategy;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = strategy.calcMeasures(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach input only through this override, whereas libGDX's AndroidInput registers
        // itself as the view's touch listener.
        return input != null && input.onTouch(this, event);
    }

    /** Starts (or restarts after a pause) the frame loop; the first frame creates the listener. */
    public void onResume() {
        if (running) return;
        running = true;
        if (created) {
            lastFrameTime = SystemClock.uptimeMillis();
            app.listener.resume();
        }
        handler.post(frame);
    }

    public void onPause() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(frame);
        if (created) app.listener.pause();
    }

    public void onDestroy() {
        onPause();
        if (created) app.listener.dispose();
        created = false;
    }

    /** One frame: create and size the listener the first time, resize when the view changes, then render. */
    void frame() {
        if (!running) return;
        AndroidGraphics graphics = app.graphics;
        Game listener = app.listener;
        long now = SystemClock.uptimeMillis();
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            w = metrics.widthPixels;
            h = metrics.heightPixels;
        }
        if (!created) {
            graphics.width = w;
            graphics.height = h;
            graphics.deltaTime = 0;
            lastFrameTime = now;
            created = true;
            listener.create();
            listener.resize(w, h);
        } else {
            if (w != graphics.width || h != graphics.height) {
                graphics.width = w;
                graphics.height = h;
                listener.resize(w, h);
            }
            graphics.deltaTime = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
        }
        listener.render();
        graphics.frameId++;
        // Frames follow a fixed delay on the main looper rather than the continuous render loop of
        // a GLSurfaceView.
        if (running) handler.postDelayed(frame, FRAME_MILLIS);
    }
}
