/*
 * Exposes learned destinations to the screen together with loading and navigation streams, all
 * delivered on the main thread. The destination load reports loading states through one relay, and
 * selecting a destination pushes a navigation action through another. Both are plain publish
 * relays, so subscribers see only events emitted after they subscribe.
 */
package de.torvatec.connected.lib.legal.presentation.destinations;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.actions.NavigationAction;
import de.torvatec.connected.lib.actions.TypicalArrivalTimes;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.legal.model.LearnedDestination;
import de.torvatec.connected.lib.legal.usecase.destinations.LearnedDestinationsSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LegalDestinationsViewModel implements LegalDestinationsView {

    @NotNull
    private final PublishRelay<LoadingState> loadingStateRelay;
    @NotNull
    private final PublishRelay<NavigationAction> nextRouteRelay;
    @NotNull
    private final Single<List<LearnedDestination>> destinations;
    @NotNull
    private final Observable<LoadingState> loadingState;
    @NotNull
    private final Observable<NavigationAction> nextRoute;

    public LegalDestinationsViewModel(@NotNull LearnedDestinationsSource service) {
        loadingStateRelay = PublishRelay.create();
        nextRouteRelay = PublishRelay.create();

        Single observedDestinations = RxUtilsKt.observeOnMain(service.getLearnedDestinations());
        // The loading relay must already exist here, since it is handed to the loading wrapper
        // whose states reach the loadingState stream.
        destinations = RxUtilsKt.handleLoadingDialog(observedDestinations, this.loadingStateRelay);
        loadingState = RxUtilsKt.observeOnMain(loadingStateRelay);
        nextRoute = RxUtilsKt.observeOnMain(nextRouteRelay);
    }

    @Override
    public Single<List<LearnedDestination>> getDestinations(){
        return destinations;
    }

    @Override
    public Observable<LoadingState> getLoadingState(){
        return loadingState;
    }

    @Override
    public void selectDestination(LearnedDestination learnedDestination){
        // Wraps the chosen destination in a TypicalArrivalTimes action; if nothing is subscribed
        // to nextRoute at this moment, the action is dropped.
        nextRouteRelay.accept(new TypicalArrivalTimes(learnedDestination));
    }

    @Override
    public Observable<NavigationAction> getNextRoute() {
        return nextRoute;
    }
}
