// Stand-in for the architecture components' task executor base class (ArchTaskExecutor extends it).
package androidx.arch.core.executor;

/**
 * Empty here, whereas androidx's TaskExecutor declares executeOnDiskIO, postToMainThread and
 * isMainThread.
 */
public abstract class TaskExecutor {
}
