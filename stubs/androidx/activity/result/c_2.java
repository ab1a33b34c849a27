// Stand-in for the architecture components' task executor: posts to the main thread and tells whether it is on it.
package androidx.activity.result;

public abstract class c_2 {
    public abstract void A(Runnable runnable);

    public abstract boolean z();
}
