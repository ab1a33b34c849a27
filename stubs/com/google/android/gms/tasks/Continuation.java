// Stand-in for the tasks library's continuation: runs on a finished task and gives a result.
package com.google.android.gms.tasks;

public interface Continuation {
    /**
     * The tasks library's then may throw any Exception; this one declares none.
     */
    Object then(Task task);
}
