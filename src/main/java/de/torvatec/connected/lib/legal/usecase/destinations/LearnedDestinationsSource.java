/*
 * Supplies the learned destinations of the current user as a single asynchronous result.
 */
package de.torvatec.connected.lib.legal.usecase.destinations;

import de.torvatec.connected.lib.legal.model.LearnedDestination;

import io.reactivex.Single;

import java.util.List;

public interface LearnedDestinationsSource {

    Single<List<LearnedDestination>> getLearnedDestinations();
}
