/*
 * Maps an update state to true exactly when it is an RsuOtaUpgrade, and a null state gives false
 * through instanceof; observeUpdateAvailable applies it to every state from observeRsuInfo.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;

import io.reactivex.functions.Function;

final class OtaOnlyMapper implements Function<RsuUpdateState, Boolean> {

    public static final OtaOnlyMapper INSTANCE = new OtaOnlyMapper();

    public final boolean isOtaOnly(RsuUpdateState it) {
        return it instanceof RsuUpdateState.RsuOtaUpgrade;
    }

    @Override public Boolean apply(RsuUpdateState rsuUpdateState) {
        return isOtaOnly(rsuUpdateState);
    }
}
