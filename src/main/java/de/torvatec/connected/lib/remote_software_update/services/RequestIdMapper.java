/*
 * Maps an RsuRequest to the value of its getReleaseNotesWebAppUrl; observeVersion applies the
 * shared INSTANCE to each update request the bound service emits.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import io.reactivex.functions.Function;

final class RequestIdMapper implements Function<RsuRequest, String> {

    public static final RequestIdMapper INSTANCE = new RequestIdMapper();

    public final String getRequestId(RsuRequest it) {
        return it.getReleaseNotesWebAppUrl();
    }

    @Override public String apply(RsuRequest rsuRequest) {
        return getRequestId(rsuRequest);
    }
}
