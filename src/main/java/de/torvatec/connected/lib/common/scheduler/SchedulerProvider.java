/*
 * Supplies the schedulers callers use, for both the rx and the io.reactivex Scheduler types.
 */
package de.torvatec.connected.lib.common.scheduler;


import rx.Scheduler;

public interface SchedulerProvider {

    Scheduler mainThread();

    Scheduler ioThread();

    Scheduler computationThread();

    io.reactivex.Scheduler uiScheduler();

    io.reactivex.Scheduler backgroundScheduler();
}
