package com.sysalio.connected.util.concurrent;

import android.os.AsyncTask;

import com.sysalio.connected.internal.util.Logger;

/**
 * This class wraps an AsyncTask and ensures that no unhandled exceptions
 * occur.
 * 
 * @param <Params>
 *            the type of the <i>parameters</i> sent to the task upon
 *            execution.
 * @param <Progress>
 *            the type of the <i>progress</i> units published during the
 *            background computation.
 * @param <Result>
 *            the type of the <i>result</i> of the background computation.
 */
@SuppressWarnings({ "AbstractClassNeverImplemented", "UtilityClass" })
public abstract class BaseAsyncTask<Params, Progress, Result> {

    // All platform callbacks are routed through this private AsyncTask so that an exception thrown
    // by a subclass hook is logged and passed to the matching onError method instead of
    // propagating out of the callback.
    private final AsyncTask<Params, Progress, Result> mTask = new AsyncTask<Params, Progress, Result>() {

        @Override
        protected void onPreExecute() {
            try {
                BaseAsyncTask.this.onPreExecute();
            } catch (Exception e) {
                // There is nothing we can do, so output some message, then
                // proceed.
                sLogger.e(e, "BaseAsyncTask: caught Exception during onPreExecute");

                // The error hook is called outside any try block, so an exception thrown by
                // onErrorPreExecute itself still propagates.
                BaseAsyncTask.this.onErrorPreExecute(e);
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            try {
                BaseAsyncTask.this.onPostExecute(result);
            } catch (Exception e) {
                // There is nothing we can do, so output some message, then
                // proceed.
                sLogger.e(e, "BaseAsyncTask: caught Exception during onPostExecute");

                // The error hook is not guarded, so an exception thrown by onErrorPostExecute
                // still propagates.
                BaseAsyncTask.this.onErrorPostExecute(e);
            }
        }

        @Override
        protected void onCancelled() {
            try {
                BaseAsyncTask.this.onCancelled();
            } catch (Exception e) {
                // There is nothing we can do, so output some message, then
                // proceed.
                sLogger.e(e, "BaseAsyncTask: caught Exception during onCancelled");

                // Both onCancelled overloads report failures through the same onErrorCancelled
                // hook.
                BaseAsyncTask.this.onErrorCancelled(e);
            }
        }

        @Override
        protected void onCancelled(Result result) {
            try {
                // A failure in either cancellation overload is reported the same way, so
                // onErrorCancelled cannot tell which one threw.
                BaseAsyncTask.this.onCancelled(result);
            } catch (Exception e) {
                // There is nothing we can do, so output some message, then
                // proceed.
                sLogger.e(e, "BaseAsyncTask: caught Exception during onCancelled");

                BaseAsyncTask.this.onErrorCancelled(e);
            }

            super.onCancelled(result);
        }

        @Override
        protected Result doInBackground(Params... params) {
            // If doInBackground throws, null is returned and passed on as the result, so
            // onPostExecute or onCancelled(Result) must accept null.
            Result result = null;
            try {
                result = BaseAsyncTask.this.doInBackground(params);
            } catch (Exception e) {
                // There is nothing we can do, so output some message, then
                // proceed.
                sLogger.e(e, "BaseAsyncTask: caught Exception during doInBackground");

                // This runs on the background thread, not the UI thread, so onErrorInBackground
                // must not touch views.
                BaseAsyncTask.this.onErrorInBackground(e);
            }

            return result;
        }
    };

    // Being static, the logger is set before any instance exists, so the anonymous task above can
    // use it even though it is declared first.
    private static final Logger sLogger = Logger.getLogger("connected.library.util");

    protected BaseAsyncTask() {
    }

    /**
     * Returns whether the task was cancelled. A typical way to use this
     * method is as follows:
     * 
     * <code>
     *     @Override
     *     protected Boolean doInBackground(args) {
     *         while (!isCancelled()) {
     *             doSomethingPeriodically();
     *         }
     *     }
     * </code>
     * 
     * @return
     *         True if task was cancelled before it completed
     */
    public boolean isCancelled() {
        // Cancellation state lives in the wrapped task; this class keeps no flag of its own.
        return mTask.isCancelled();
    }

    /**
     * Attempts to cancel execution of this task. This attempt will fail if the
     * task has already completed, already been cancelled, or could not be
     * cancelled for some other reason. If successful, and this task has not
     * started when cancel is called, this task should never run. If the task
     * has already started, then the mayInterruptIfRunning parameter determines
     * whether the thread executing this task should be interrupted in an
     * attempt to stop the task.
     * 
     * @param mayInterruptIfRunning
     *            true if the thread executing this task should be interrupted;
     *            otherwise, in-progress tasks are allowed to complete.
     * @return
     *         false if the task could not be cancelled, typically because it
     *         has already completed normally; true otherwise
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        // With true, the worker thread is interrupted, so blocking calls in doInBackground may end
        // with InterruptedException and reach onErrorInBackground.
        return mTask.cancel(mayInterruptIfRunning);
    }

    /**
     * <p>
     * Executes the task with the specified parameters.
     * </p><p>
     * Note: this method must be invoked on the UI thread.
     * </p>
     *
     * @param params The parameters of the task.
     */
    public void execute(Params... params) {
        // As with AsyncTask, a single instance can be executed only once; a second call throws
        // IllegalStateException, which this class does not catch.
        mTask.execute(params);
    }

    /**
     * Override this method to perform a computation on a background thread.
     * The specified parameters are the parameters passed to execute.
     *
     * @param params The parameters of the task.
     *
     * @return A result, defined by the subclass of this task.
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Runs on the UI thread before {@link #doInBackground}.
     *
     * @see #onErrorPreExecute(Exception)
     */
    protected void onPreExecute() {
    }

    /**
     * Override this method to be notified while onPreExecute() throws an exception.
     *
     * @param e
     *            throws exception from onPreExecute task
     */
    protected abstract void onErrorPreExecute(Exception e);

    /**
     * Runs on the UI thread after {@link #doInBackground}. The specified result is the value returned
     * by {@link #doInBackground}.</p>
     * <p>
     * This method won't be invoked if the task was cancelled.
     * </p>
     *
     * @param result The result of the operation computed by {@link #doInBackground}.
     *
     * @see #onCancelled(Object)
     * @see #onErrorPostExecute(Exception)
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * Override this method to be notified while onPostExecute(Result) throws an exception.
     *
     * @param e
     *            throws exception from onPostExecute task
     */
    protected abstract void onErrorPostExecute(Exception e);

    /**
     * <p>
     * Runs on the UI thread after {@link #cancel(boolean)} is invoked and
     * {@link #doInBackground(Object[])} has finished.
     * </p>
     *
     * @see #cancel(boolean)
     * @see #onErrorCancelled(Exception)
     * @see #isCancelled()
     */
    protected void onCancelled() {
    }

    /**
     * <p>
     * Runs on the UI thread after {@link #cancel(boolean)} is invoked and
     * {@link #doInBackground(Object[])} has finished.
     * </p>
     *
     * @param result
     *            The result, if any, computed in
     *            {@link #doInBackground(Object[])}, can be null
     * @see #cancel(boolean)
     * @see #isCancelled()
     */
    protected void onCancelled(Result result) {
    }

    /**
     * Override this method to be notified while doInBackground(Params...) throws an exception.
     *
     * @param e
     *            throws exception from doInBackground task
     */
    protected abstract void onErrorInBackground(Exception e);

    /**
     * Override this method to be notified while onCancelled() or onCancelled(Result) throws an exception.
     *
     * @param e
     *            throws exception from onCancelled task
     */
    protected abstract void onErrorCancelled(Exception e);

}
