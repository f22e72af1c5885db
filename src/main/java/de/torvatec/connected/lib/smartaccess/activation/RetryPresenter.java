/*
 * Contract for a retry flow: a route stream, refresh and dismiss commands, and a timeout in
 * milliseconds for callers.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute;
import io.reactivex.Observable;

public interface RetryPresenter {

	Observable<SmartAccessBaseRoute> observeRoutes();

	void refresh();

	void dismiss();

	long getTimeoutMillis();
}
