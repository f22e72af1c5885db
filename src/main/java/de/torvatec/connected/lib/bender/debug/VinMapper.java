/*
 * Maps every interval tick to a VinItem with the same fixed VIN, ignoring the tick value.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.alerts.items.AlertItem.VinItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class VinMapper<T, R> implements Function<T, R> {
    public static final VinMapper INSTANCE = new VinMapper();

    VinMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((Long) o);
    }

    public final VinItem apply(Long l) {
        Intrinsics.checkParameterIsNotNull(l, "it");
        return new VinItem("WBY1Z8C34HV893589");
    }
}
