/*
 * Stateless filter that passes only vehicle statuses whose coordinates are non-null, shared as a
 * single instance by the coordinate-change stream.
 */
package de.torvatec.connected.lib.telemetry.manager;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.common.extensions.ObjectUtils;

import io.reactivex.functions.Predicate;

final class CoordinatesPredicate implements Predicate<A4AVehicleStatus> {
    public static final CoordinatesPredicate instance = new CoordinatesPredicate();

    @Override
    public boolean test(A4AVehicleStatus status) {
        return hasCoordinates(status);
    }

    public final boolean hasCoordinates(A4AVehicleStatus status) {
        return ObjectUtils.isNotNull(status.coordinates());
    }
}
