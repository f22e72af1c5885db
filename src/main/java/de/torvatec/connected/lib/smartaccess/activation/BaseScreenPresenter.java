/*
 * Contract for a presenter that emits smart access states and can be asked to refresh.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

public interface BaseScreenPresenter {

	Observable<SmartAccessState> observeScreens();

	void refresh();
}
