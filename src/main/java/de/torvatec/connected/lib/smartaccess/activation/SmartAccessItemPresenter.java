/*
 * Contract for the smart access menu item: a state stream, click and retry callbacks, and an
 * availability check.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

public interface SmartAccessItemPresenter {

	Observable<SmartAccessState> observeItems();

	void onClick();

	void onRetry();

	boolean isAvailable();
}
