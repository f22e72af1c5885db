package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.actions.RsuAction;
import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Observable;

/**
 * View contract for MainPresenter, started and stopped through the managed lifecycle.
 */
public interface MainView extends ManagedComponent {
	    /**
	     * The minimum version the user needs to install.
	     */
	    String getMinimumVersion();
	
	    /**
	     * Observes the RsuAction in order to open the relevant view.
	     * @return an observable for the current view state
	     */
	    Observable<RsuAction> observeState();
	
	    /**
	     * Observes the loading state of the remote logout.
	     * @return an observable for the current loading state
	     */
	    Observable<LoadingState> observeLoading();
	
	    /**
	     * Retry the update.
	     */
	    void retryUpdate();
}
