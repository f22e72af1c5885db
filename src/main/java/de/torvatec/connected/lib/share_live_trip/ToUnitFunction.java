/*
 * Maps a FollowMeStatus to Unit, discarding it, so stopSharingProcess can expose the stop outcome
 * as a Single of Unit.
 */
package de.torvatec.connected.lib.share_live_trip;

import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ToUnitFunction<T, R> implements Function<T, R> {
    public static final ToUnitFunction INSTANCE = new ToUnitFunction();

    @Override
    public final Object apply(Object followMeStatus) {
        consume((FollowMeStatus) followMeStatus);
        return Unit.INSTANCE;
    }

    public final void consume(@SuppressWarnings("unused") FollowMeStatus it) {
        // The only effect is an exception on a null status; the status itself is never read.
        Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
    }
}
