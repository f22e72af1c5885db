/*
 * Stateless RxJava mapping function that wraps each Destination in a
 * DestinationState.DeleteDestination, for use in map operators on destination streams.
 */
package de.torvatec.connected.lib.destinations.list;

import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final  class DestinationItemMapper<T , R> implements Function<T, R> {
    /**
     * One shared instance serves every stream, since the mapper holds no state.
     */
    public static final DestinationItemMapper INSTANCE = new DestinationItemMapper();

    DestinationItemMapper() {
    }


    @Override
    public Object apply(Object o) {
        // The raw apply casts its input, so any non-Destination value throws ClassCastException. A
        // null passes the cast and then fails the check below.
        return mapToDestinationItem((Destination)o);
    }


    public final DestinationState.DeleteDestination mapToDestinationItem(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        return new DestinationState.DeleteDestination(destination);
    }
}
