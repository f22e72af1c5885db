// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): the results of the Google
// services stood in for here (Firebase, Places), completed by their stand-ins.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later: success with a value, failure with an exception, or cancellation.
 * Listeners added after the end are called at once; the others when it ends.
 */
public class Task<TResult> {
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnCanceledListener> canceledListeners = new ArrayList<>();
    private final List<OnCompleteListener<TResult>> completeListeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // The failure is wrapped in a plain RuntimeException here; Play services throws
            // RuntimeExecutionException, a subclass of it.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Listeners run on the calling thread here, either at once or inside finish; Play services
     * posts them to the main thread unless an executor is given.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        synchronized (this) {
            if (!complete) {
                canceledListeners.add(listener);
                return this;
            }
        }
        if (canceled) {
            listener.onCanceled();
        }
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    void finish(TResult value, Exception error, boolean cancel) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
        }
        if (cancel) {
            for (OnCanceledListener listener : canceledListeners) {
                listener.onCanceled();
            }
        } else if (error != null) {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(error);
            }
        } else {
            for (OnSuccessListener<? super TResult> listener : successListeners) {
                listener.onSuccess(value);
            }
        }
        for (OnCompleteListener<TResult> listener : completeListeners) {
            listener.onComplete(this);
        }
    }
}
