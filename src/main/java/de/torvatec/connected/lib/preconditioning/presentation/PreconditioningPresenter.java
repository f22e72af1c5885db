/*
 * Contract for the preconditioning presenter, a managed component. It receives the start tap and a
 * deferred start request, and exposes Observables for navigation, start-button visibility, and the
 * success, failure, progress, hide-all and network-unavailable notifications.
 */
package de.torvatec.connected.lib.preconditioning.presentation;

import de.torvatec.connected.lib.actions.PreconAction;
import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;

import kotlin.Unit;

import io.reactivex.Observable;

public interface PreconditioningPresenter extends ManagedComponent {

    PreconditioningArguments getArguments();

    void onStartClicked();

    void setPendingStart();

    Observable<PreconAction> getNextIntent();

    Observable<Boolean> getStartButtonVisible();

    Observable<Unit> getSuccessSnackbarVisible();

    Observable<RemoteServiceErrorViewState> getFailureSnackbarVisible();

    Observable<Boolean> getProgressSnackbarVisible();

    Observable<Unit> getHideAllNotifications();

    Observable<Unit> getDisplayNetworkUnavailable();

}
