/*
 * Wraps each RSU update from a stream in RemoteStatusViewModelImpl.RsuData through a shared RxJava
 * Function that holds no state. This gives the update the shape RemoteStatusCombiner unpacks with
 * getUpdate.
 */
package de.torvatec.connected.lib.alerts.items;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class RsuInfoMapper<T, R> implements Function {
    public static final RsuInfoMapper INSTANCE = new RsuInfoMapper();


    public final RemoteStatusViewModelImpl.RsuData toRsuInfo(AlertItem.RsuInfoUpdate it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new RemoteStatusViewModelImpl.RsuData(it);
    }

    @Override
    public Object apply(Object update) {
        return this.toRsuInfo((AlertItem.RsuInfoUpdate)update);
    }
}
