// Stand-in for the engine's Android input: takes the view's touches, keeps the touched state and hands touches to the input processor.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;


public class AndroidInput {
    /** True while at least one finger is down. */
    public boolean touched;
    /** The vibrator the match buzzes on a goal. */
    public final Haptics haptics;
    public InputProcessor processor;
    private final boolean[] down = new boolean[20];

    public AndroidInput(AndroidApplication app, Context context, GLSurfaceView20 view, AndroidApplicationConfiguration config) {
        this.haptics = new Haptics(context);
        view.input = this;
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }


    /** Hands a touch event from the view on to the processor; pointers are numbered by pointer id. */
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointer = pointer(event, index);
                down[pointer] = true;
                touched = true;
                if (processor != null)
                    processor.touchDown((int) event.getX(index), (int) event.getY(index), pointer, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                int pointer = pointer(event, index);
                boolean was = down[pointer];
                down[pointer] = false;
                touched = anyDown();
                if (was && processor != null)
                    processor.touchUp((int) event.getX(index), (int) event.getY(index), pointer, 0);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointer = pointer(event, i);
                    if (down[pointer] && processor != null)
                        processor.touchDragged((int) event.getX(i), (int) event.getY(i), pointer);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static int pointer(MotionEvent event, int index) {
        // Ids above 19 all share slot 19 here, whereas libGDX maps each real id to the first free
        // slot of its 20.
        return Math.min(Math.max(event.getPointerId(index), 0), 19);
    }

    private boolean anyDown() {
        for (boolean d : down)
            if (d) return true;
        return false;
    }

    /** The device vibrator; vibrate() buzzes once. */
    public static final class Haptics {
        /**
         * Haptics is not in libGDX, whose Input offers vibrate(milliseconds) instead.
         */
        public static final int MILLIS = 300;
        private final Vibrator vibrator;

        Haptics(Context context) {
            this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        public void vibrate() {
            if (vibrator != null) vibrator.vibrate(MILLIS);
        }
    }
}
