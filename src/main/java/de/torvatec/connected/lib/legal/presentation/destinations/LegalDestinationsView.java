/*
 * Contract between a legal-destinations screen and its view model: a one-shot load of learned
 * destinations, a loading-state stream, and a selection call that drives a navigation stream.
 */
package de.torvatec.connected.lib.legal.presentation.destinations;

import de.torvatec.connected.lib.actions.NavigationAction;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.legal.model.LearnedDestination;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LegalDestinationsView {

    Single<List<LearnedDestination>> getDestinations();

    Observable<LoadingState> getLoadingState();

    void selectDestination(LearnedDestination destination);

    Observable<NavigationAction> getNextRoute();
}
