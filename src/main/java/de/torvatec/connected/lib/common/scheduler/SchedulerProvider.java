package de.torvatec.connected.lib.common.scheduler;

import io.a.x;

import rx.Scheduler;

/**
 * Offers two scheduler families, rx.Scheduler for the first three methods and x for the last two,
 * so callers can swap them in tests.
 */
public interface SchedulerProvider {

    Scheduler mainThread();

    Scheduler ioThread();

    Scheduler computationThread();

    x uiScheduler();

    x backgroundScheduler();
}
