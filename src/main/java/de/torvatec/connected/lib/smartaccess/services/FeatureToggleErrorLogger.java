/*
 * Error handler for the ExpressMode feature toggle subscription in the foreground service. It logs
 * the Throwable at error level, and that subscription then ends.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Consumer;

final class FeatureToggleErrorLogger<T> implements Consumer {
    public static final FeatureToggleErrorLogger INSTANCE = new FeatureToggleErrorLogger<>();

    FeatureToggleErrorLogger() {
    }

    public final void logError(Throwable it) {
        SmartAccessNfcLockForegroundService.getLogger().error("An error occurred on subscribing ExpressMode FeatureToggle value", it);
    }

    @Override
    public void accept(Object error) {
        logError((Throwable) error);
    }
}
