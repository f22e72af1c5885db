/*
 * Declares the calls a legal-destinations presenter offers: showing and hiding a loading
 * indicator, streams of screens and next routes, selecting a list item, and a one-shot list load.
 */
package de.torvatec.connected.lib.legal.presentation;

import de.torvatec.connected.lib.actions.LegalScreen;
import de.torvatec.connected.lib.legal.model.DeleteDataState;
import de.torvatec.connected.lib.legal.model.LegalListItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LegalDestinationsPresenter {

    void showLoading();

    Observable<LegalScreen> getDestinations();

    void hideLoading();

    void selectDestination(LegalListItem destination);

    Single<List<LegalListItem>> getLoadingState();

    Observable<DeleteDataState> getNextRoute();
}
