// Stand-in for the tasks library's continuation: runs on a finished task and gives a result.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
