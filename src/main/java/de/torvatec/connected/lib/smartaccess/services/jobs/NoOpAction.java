/*
 * Supplies a shared, zero-argument Kotlin function that does nothing and returns Unit; it is
 * passed to finishJob when a job has no cleanup step.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default action for finishing a job, does nothing.
 */
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
