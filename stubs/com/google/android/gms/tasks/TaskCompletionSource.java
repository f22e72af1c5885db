// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): the results of the Google
// services stood in for here (Firebase, Places), completed by their stand-ins.
package com.google.android.gms.tasks;

/** Ends its task. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null, false);
    }

    public void setException(Exception e) {
        task.finish(null, e, false);
    }

    public void cancel() {
        task.finish(null, null, true);
    }
}
