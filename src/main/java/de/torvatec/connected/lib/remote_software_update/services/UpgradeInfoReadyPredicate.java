/*
 * Lets through only true readiness flags by unboxing each value unchanged;
 * RsuServiceImpl.observeUpdateAvailable uses the shared INSTANCE before observing update states.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class UpgradeInfoReadyPredicate implements Predicate<Boolean> {

    public static final UpgradeInfoReadyPredicate INSTANCE = new UpgradeInfoReadyPredicate();

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override public boolean test(Boolean aBoolean) {
        return identity(aBoolean);
    }
}
