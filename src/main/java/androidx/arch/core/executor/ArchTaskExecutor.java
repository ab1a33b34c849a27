/*
 * Keeps one process-wide ArchTaskExecutor that hands disk work and main-thread posts to the
 * DefaultTaskExecutor in mDelegate. getInstance builds it lazily with double-checked locking, and
 * sIOThreadExecutor and postToMainThread both reach the delegate through it. The main-thread
 * handler is made on the first post under mDelegate.mLock and then shared by all later posts.
 */
package androidx.arch.core.executor;

import android.os.Looper;


import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Singleton that runs tasks on a shared background executor and posts tasks to the main thread.
 */
public final class ArchTaskExecutor extends TaskExecutor {
    /**
     * Every method here reads this field at call time, so assigning another delegate redirects all
     * later calls.
     */
    public DefaultTaskExecutor mDelegate;
    public DefaultTaskExecutor mDefaultTaskExecutor;

    /**
     * volatile lets the unlocked read in getInstance() see a fully built instance.
     */
    public static volatile ArchTaskExecutor sInstance;

    public static final Executor sIOThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The singleton is looked up on every call, so tasks always go to the current mDelegate.mDiskIO.
            ArchTaskExecutor.getInstance().mDelegate.mDiskIO.execute(command);
        }
    };

    public ArchTaskExecutor() {
        // mDelegate and mDefaultTaskExecutor start as the same object.
        mDelegate = (mDefaultTaskExecutor = new DefaultTaskExecutor());
    }

    /**
     * Returns the singleton instance of this class.
     */
    public static ArchTaskExecutor getInstance() {
        // Once the instance exists this fast path returns without taking the lock; the lock is
        // needed only while sInstance is still null.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                // Checked again under the lock so two threads that both passed the first test
                // still create just one instance.
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public void postToMainThread(Runnable runnable) {

        // Lazily create the main-thread handler.
        if (mDelegate.mMainHandler == null) {
            synchronized (mDelegate.mLock) {
                if (mDelegate.mMainHandler == null) {
                    mDelegate.mMainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        mDelegate.mMainHandler.post(runnable);
    }

    public boolean isMainThread() {
        Objects.requireNonNull(mDelegate);
        // True only on the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
