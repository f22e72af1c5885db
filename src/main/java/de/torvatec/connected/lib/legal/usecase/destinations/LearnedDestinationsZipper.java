/*
 * Merges learned-destination responses with typical-arrival-time responses into domain
 * destinations, keeping the order and size of the destination list.
 */
package de.torvatec.connected.lib.legal.usecase.destinations;

import de.torvatec.connected.lib.apis.gateway.models.arrival.LearnedDestinationResponse;
import de.torvatec.connected.lib.apis.gateway.models.arrival.TypicalArrivalTimeResponse;
import de.torvatec.connected.lib.legal.model.LearnedDestination;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class LearnedDestinationsZipper<T1, T2, R> implements BiFunction<List<LearnedDestinationResponse>, List<TypicalArrivalTimeResponse>, List<LearnedDestination>> {

    /**
     * One shared instance serves every zip call; it holds no state.
     */
    public static final LearnedDestinationsZipper INSTANCE = new LearnedDestinationsZipper();

    @Override
    public List<LearnedDestination> apply(List<LearnedDestinationResponse> learnedDestinationResponses, List<TypicalArrivalTimeResponse> typicalArrivalTimes) {
        return zip(learnedDestinationResponses, typicalArrivalTimes);
    }

    /**
     * Pairs every learned destination with the first typical arrival time that belongs to it, or null if none does.
     */
    @NotNull
    public final List<LearnedDestination> zip(@NotNull List<LearnedDestinationResponse> learnedDestinations, @NotNull List<TypicalArrivalTimeResponse> typicalArrivalTimes) {
        Intrinsics.checkParameterIsNotNull(learnedDestinations, "learnedDestinations");
        Intrinsics.checkParameterIsNotNull(typicalArrivalTimes, "typicalArrivalTimes");

        Iterable<LearnedDestinationResponse> responses = learnedDestinations;
        Collection<LearnedDestination> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responses, 10));

        // For each destination a linear scan finds its arrival time, so the cost grows with the
        // product of both list sizes; an empty destination list yields an empty result.
        for (LearnedDestinationResponse learnedDestination : responses) {
            TypicalArrivalTimeResponse arrivalTime = null;
            for (TypicalArrivalTimeResponse candidate : typicalArrivalTimes) {
                // Intrinsics.areEqual is null-aware, so two null ids match. With duplicates the
                // earliest candidate wins: location ids [B, A, A] for destination A pick the
                // second entry.
                if (Intrinsics.areEqual(candidate.getArrivalLocationId(), learnedDestination.getId())) {
                    arrivalTime = candidate;
                    break;
                }
            }
            // A fresh mapper is built per destination; arrival times that match no destination are
            // ignored.
            destination.add(new LearnedDestination.LearnedDestinationMapper().toLearnedDestination(learnedDestination, arrivalTime));
        }

        return (List<LearnedDestination>) destination;
    }
}
