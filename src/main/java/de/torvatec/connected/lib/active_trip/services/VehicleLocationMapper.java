/*
 * Kotlin one-argument function, shared as a singleton, that pulls the coordinates out of an
 * A4AVehicleStatus for the arrival stream.
 */
package de.torvatec.connected.lib.active_trip.services;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("checkstyle:SuppressWarnings")
final class VehicleLocationMapper extends Lambda implements Function1 {
    public static final VehicleLocationMapper INSTANCE = new VehicleLocationMapper();

    /**
     * Returns whatever coordinates() gives, including null, and a null status throws
     * NullPointerException.
     */
    public final LatLng toLatLng(A4AVehicleStatus a4a) {
        return a4a.coordinates();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1) {
        return toLatLng((A4AVehicleStatus) p1);
    }

    /**
     * super(1) records an arity of one for Kotlin's Lambda, matching invoke's single parameter.
     */
    VehicleLocationMapper() {
        super(1);
    }
}
