/*
 * Combiner for combineLatest that builds a shared-slot details route from the latest slot and from
 * whether the latest banner state shows the no-digital-key-usage banner. It runs again whenever
 * either input emits.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.functions.BiFunction;

final class SlotStatusCombiner<T1, T2, R> implements BiFunction<UserSlot, SmartAccessState, SmartAccessRoute.ShowSharedSlotDetails> {

    public static final SlotStatusCombiner INSTANCE = new SlotStatusCombiner();

    private SlotStatusCombiner() {
    }

    @Override
    public SmartAccessRoute.ShowSharedSlotDetails apply(UserSlot sharedSlot, SmartAccessState smartAccessRoute) {
        return new SmartAccessRoute.ShowSharedSlotDetails(sharedSlot, smartAccessRoute.isNoDigitalKeyUsagePossibleBannerShown());
    }
}
