/*
 * Contract exposing a smart access state stream with refresh and dismiss commands.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

public interface SmartAccessScreenPresenter {

	Observable<SmartAccessState> observeState();

	void refresh();

	void dismiss();
}
