/*
 * Maps a device secure element id to whether it equals the seId captured at construction.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class MatchesSeIdPredicate<T, R> implements Function<String, Boolean> {
    final String seId;

    MatchesSeIdPredicate(String seId) {
        this.seId = seId;
    }

    @Override
    public Boolean apply(String deviceSeId) {
        return matches(deviceSeId);
    }

    public final boolean matches(String deviceSeId) {
        Intrinsics.checkParameterIsNotNull(deviceSeId, "deviceSeId");
        // areEqual tolerates a null seId, which then never matches because deviceSeId has already
        // been checked as non-null.
        return Intrinsics.areEqual((Object) deviceSeId, (Object) this.seId);
    }
}
