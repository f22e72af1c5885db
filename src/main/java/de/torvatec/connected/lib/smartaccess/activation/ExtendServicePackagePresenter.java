/*
 * Builds the route stream for extending a service package: first a show-button route, then an
 * open-screen route for the given VIN on each refresh(). Both sources are created once in the
 * constructor and merged in observeScreens, so every new subscriber receives the button route
 * first. The refresh relay is a publish relay, so a refresh() made while nobody is subscribed is
 * lost.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.ExtendPackageBaseRoute;
import de.torvatec.connected.lib.smartaccess.route.ShowExtendPackageButtonRoute;
import io.reactivex.Observable;
import java.util.List;
import kotlin.Unit;

public final class ExtendServicePackagePresenter implements ScreensPresenter {

	private final PublishRelay<Unit> refreshRelay = PublishRelay.create();

	private List<? extends Observable<ExtendPackageBaseRoute>> screenSources;

	private final Observable<ExtendPackageBaseRoute> firstScreen;

	private final Observable<ExtendPackageBaseRoute> extendScreen;

	public ExtendServicePackagePresenter(String vin, UserSlot.SlotType userSlotType) {
		// The flag is true only for the MASTER slot type; any other type, including null, gives
		// false.
		firstScreen = Observable.<ExtendPackageBaseRoute>just(new ShowExtendPackageButtonRoute(userSlotType == UserSlot.SlotType.MASTER));
		extendScreen = refreshRelay.map(new VinRouteMapper<Unit, ExtendPackageBaseRoute>(vin));
		screenSources = kotlin.collections.CollectionsKt.listOf(firstScreen, extendScreen);
	}

	@Override
	public Observable<ExtendPackageBaseRoute> observeScreens() {
		return RxUtilsKt.observeOnMain(Observable.merge(screenSources));
	}

	@Override
	public void refresh() {
		refreshRelay.accept(Unit.INSTANCE);
	}
}
