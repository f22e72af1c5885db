package de.torvatec.connected.lib.common.scheduler;


import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Wrapper class to manage subscribe/observe methods of the rxjava api.
 */
public class SchedulerProviderImpl implements SchedulerProvider {

    /**
     * Observes the subscription on the main thread.
     *
     * @return The scheduler on which to do operations on the main thread.
     */
    @Override
    public Scheduler mainThread() {
        // Returns the main-thread scheduler used for observing results.
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    /**
     * Sets the subscription on io thread.
     *
     * @return The scheduler on which to to operations on the io thread
     */
    @Override
    public Scheduler ioThread() {
        return Schedulers.io();
    }

    /**
     * Sets the subscription on computation threads.
     *
     * @return The scheduler on which to do operations on the computation threads
     */
    @Override
    public Scheduler computationThread() {
        return Schedulers.computation();
    }

    @Override
    public io.reactivex.Scheduler uiScheduler() {
        // Counterpart of mainThread for the x scheduler type.
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public io.reactivex.Scheduler backgroundScheduler() {
        // Counterpart of the background scheduler for the x scheduler type.
        return io.reactivex.schedulers.Schedulers.io();
    }
}
