/*
 * Contract exposing a stream of smart access states, plus refresh and dismiss commands.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

public interface ExtendScreenPresenter {

	Observable<SmartAccessState> observeScreens();

	void refresh();

	void dismiss();
}
