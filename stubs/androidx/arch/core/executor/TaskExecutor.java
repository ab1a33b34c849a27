// Stand-in for the architecture components' task executor base class (the main-thread poster d.a_2 extends it).
package androidx.arch.core.executor;

public abstract class TaskExecutor {
}
