/*
 * Combiner for withLatestFrom that ignores the triggering Unit and returns the most recent user
 * slot, turning a click signal into the slot it applies to.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import io.reactivex.functions.BiFunction;
import kotlin.Unit;

final class LatestSlotSelector<T1, T2, R> implements BiFunction<Unit, UserSlot, UserSlot> {
    public static final LatestSlotSelector INSTANCE = new LatestSlotSelector();

    private LatestSlotSelector() {}

    @Override
    public UserSlot apply(Unit ignored, UserSlot latestSlot) {
        return latestSlot;
    }
}
