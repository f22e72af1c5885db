/*
 * Contract for a refreshable source of extend-package routes, implemented by
 * ExtendServicePackagePresenter.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.ExtendPackageBaseRoute;
import io.reactivex.Observable;

public interface ScreensPresenter {

	Observable<ExtendPackageBaseRoute> observeScreens();

	void refresh();
}
