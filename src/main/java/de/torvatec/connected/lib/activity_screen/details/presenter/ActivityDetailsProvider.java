/*
 * Contract for anything that supplies a stream of detail view states for the activity detail
 * screen.
 */
package de.torvatec.connected.lib.activity_screen.details.presenter;

import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;

import io.reactivex.Observable;

public interface ActivityDetailsProvider {
    Observable<DetailViewState> observeDetails();
}
