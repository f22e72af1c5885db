/*
 * Presents the smart access menu item as one merged stream of states. onClick() leads to the ready
 * state, and onRetry() tracks a purchase analytics event and leads to a state that opens the store
 * URL in a web browser. The merged stream is built once in the constructor and shared by every
 * observeItems() call. Availability depends on the login state's country, checked against the
 * unsupported-country list.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.ConnectedDriveCountryKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.smartaccess.model.Country;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.Unit;

public final class SmartAccessItemPresenterImpl implements SmartAccessItemPresenter {

	private final SmartAccessStringProvider stringProvider;

	private final LoginState userProfile;

	private final Analytics analyticsSender;

	private final PublishRelay<Unit> clickRelay = PublishRelay.create();

	private final PublishRelay<Unit> confirmRelay = PublishRelay.create();

	private List<? extends Observable<SmartAccessState>> sources;

	private final Observable<SmartAccessState> states;

	public SmartAccessItemPresenterImpl(SmartAccessStringProvider smartAccessStringProvider, LoginState userProfile, Analytics analyticsSender) {
		stringProvider = smartAccessStringProvider;
		this.userProfile = userProfile;
		this.analyticsSender = analyticsSender;
		// Field initializers run before this body, so both relays already exist when the two
		// sources are built.
		sources = kotlin.collections.CollectionsKt.listOf(clickObservable(), confirmObservable());
		// Both relays are publish relays, so clicks made before anyone subscribes produce no
		// state.
		states = RxUtilsKt.observeOnMain(Observable.merge(sources));
	}

	public final SmartAccessStringProvider getStringProvider() {
		return stringProvider;
	}

	@Override
	public Observable<SmartAccessState> observeItems() {
		return states;
	}

	@Override
	public void onClick() {
		clickRelay.accept(Unit.INSTANCE);
	}

	@Override
	public void onRetry() {
		confirmRelay.accept(Unit.INSTANCE);
	}

	/**
	 * The country is taken from getSafeConnectedDriveCountry for the login state; any value not in
	 * the unsupported list counts as available.
	 */
	@Override
	public boolean isAvailable() {
		// Not offered when the user's country is in the unsupported list
		return !Country.Companion.getUnsupportedCountries().contains(ConnectedDriveCountryKt.getSafeConnectedDriveCountry(userProfile));
	}

	private Observable<SmartAccessState> confirmObservable() {
		return confirmRelay.map(new Function<Unit, SmartAccessState>() {
			// The map runs once for each subscriber, so with two subscribers a single onRetry()
			// tracks the event twice, and with none it is not tracked at all.
			public final SmartAccessState.BuyServicePackageInWebBrowserState toState(Unit it) {
				analyticsSender.track(AnalyticsEvent.SMART_ACCESS_PURCHASE_NOW);
				// The store URL is read from the provider each time a state is emitted, not at
				// construction.
				return new SmartAccessState.BuyServicePackageInWebBrowserState(getStringProvider().storeUrl());
			}

			@Override
			public SmartAccessState apply(Unit unit) throws Exception {
				return toState(unit);
			}
		});
	}

	private Observable<SmartAccessState> clickObservable() {
		return clickRelay.map(ItemClickMapper.INSTANCE);
	}
}
