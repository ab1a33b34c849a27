package androidx.arch.core.executor;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Singleton that runs tasks on a shared background executor and posts tasks to the main thread.
 */
public final class ArchTaskExecutor extends TaskExecutor {
    public DefaultTaskExecutor l;
    public DefaultTaskExecutor m;

    /**
     * volatile lets the unlocked read in y() see a fully built instance.
     */
    public static volatile ArchTaskExecutor n;

    public static final Executor o = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The singleton is looked up on every call, so tasks always go to the current l.m.
            ArchTaskExecutor.y().l.m.execute(command);
        }
    };

    public ArchTaskExecutor() {
        // l and m start as the same object.
        l = (m = new DefaultTaskExecutor());
    }

    /**
     * Returns the singleton instance of this class.
     */
    public static ArchTaskExecutor y() {
        if (n != null) {
            return n;
        }
        synchronized (ArchTaskExecutor.class) {
            if (n == null) {
                n = new ArchTaskExecutor();
            }
        }
        return n;
    }

    public void A(Runnable runnable) {

        DefaultTaskExecutor taskExecutor = l;
        // Lazily create the main-thread handler.
        if (taskExecutor.n == null) {
            synchronized (taskExecutor.l) {
                if (taskExecutor.n == null) {
                    taskExecutor.n = DefaultTaskExecutor.y(Looper.getMainLooper());
                }
            }
        }
        taskExecutor.n.post(runnable);
    }

    public boolean z() {
        DefaultTaskExecutor taskExecutor = l;
        Objects.requireNonNull(taskExecutor);
        // True only on the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
