/*
 * Maps a device count to a widget-status route. Counts above one yield
 * DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS, and one, zero or negative counts yield
 * DEVICE_PREPARATION_COMPLETE, both with the two flags false.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class NumberOfKeysToRoute implements Function<Integer, SmartAccessActivationRoute.ShowWidgetStatusRoute> {
    public static final NumberOfKeysToRoute INSTANCE = new NumberOfKeysToRoute();

    NumberOfKeysToRoute() {
    }

    @Override // io.reactivex.functions.Function
    public final SmartAccessActivationRoute.ShowWidgetStatusRoute apply(Integer numberOfPermissions) {
        Intrinsics.checkParameterIsNotNull(numberOfPermissions, "numberOfPermissions");
        // The test is strictly greater than one, so a count of 2 picks the digital-keys status
        // while a count of exactly 1 falls to the plain completion status.
        return Intrinsics.compare(numberOfPermissions.intValue(), 1) > 0 ? new SmartAccessActivationRoute.ShowWidgetStatusRoute(PreparationStatus.DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS, false, false) : new SmartAccessActivationRoute.ShowWidgetStatusRoute(PreparationStatus.DEVICE_PREPARATION_COMPLETE, false, false);
    }
}
