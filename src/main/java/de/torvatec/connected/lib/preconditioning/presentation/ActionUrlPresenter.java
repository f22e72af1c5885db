/*
 * Contract for an initializable presenter that exposes parsed preconditioning arguments and an
 * Observable of DetailsAction values naming the next navigation step.
 */
package de.torvatec.connected.lib.preconditioning.presentation;

import de.torvatec.connected.lib.actions.DetailsAction;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;

import io.reactivex.Observable;

public interface ActionUrlPresenter extends Initializable {

    PreconditioningArguments getArguments();

    Observable<DetailsAction> getNextIntent();

}
