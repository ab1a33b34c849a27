package d;

import android.os.Looper;

import androidx.activity.result.c_2;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Singleton that runs tasks on a shared background executor and posts tasks to the main thread.
 */
public final class a_2 extends c_2 {
    public b_2 l;
    public b_2 m;

    /**
     * volatile lets the unlocked read in y() see a fully built instance.
     */
    public static volatile a_2 n;

    public static final Executor o = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The singleton is looked up on every call, so tasks always go to the current l.m.
            a_2.y().l.m.execute(command);
        }
    };

    public a_2() {
        // l and m start as the same object.
        l = (m = new b_2());
    }

    /**
     * Returns the singleton instance of this class.
     */
    public static a_2 y() {
        if (n != null) {
            return n;
        }
        synchronized (a_2.class) {
            if (n == null) {
                n = new a_2();
            }
        }
        return n;
    }

    public void A(Runnable runnable) {

        b_2 taskExecutor = l;
        // Lazily create the main-thread handler.
        if (taskExecutor.n == null) {
            synchronized (taskExecutor.l) {
                if (taskExecutor.n == null) {
                    taskExecutor.n = b_2.y(Looper.getMainLooper());
                }
            }
        }
        taskExecutor.n.post(runnable);
    }

    public boolean z() {
        b_2 taskExecutor = l;
        Objects.requireNonNull(taskExecutor);
        // True only on the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
