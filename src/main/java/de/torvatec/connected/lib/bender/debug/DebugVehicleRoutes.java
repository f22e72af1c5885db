/*
 * Debug vehicle source whose route stream is driven by manual refresh requests. Each
 * requestRefresh call pushes a Unit into a relay, and RemoteHistoryMapper turns it into
 * REMOTE_HISTORY. observeRoutes merges the route sources, moves delivery to the main thread and
 * logs every notification. The fake car switch and the vehicle state are read from or passed
 * through to the feature flags and the vehicle repository.
 */
package de.torvatec.connected.lib.bender.debug;

import java.io.Serializable;
import java.util.List;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.bender.routes.HistoryRouteKind;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DebugVehicleRoutes implements DebugVehicleSource {
	private final FeatureFlags storage;
	private final VehicleRepository vehicleListService;
	private final Logger logger;
	/**
	 * A publish relay keeps no past values, so a refresh requested before anyone subscribes to
	 * observeRoutes is lost.
	 */
	private final PublishRelay<Unit> routeSubject;
	private final Observable<HistoryRouteKind> remoteRoutes;
	/**
	 * Holds one source today; observeRoutes merges whatever this list contains, so further route
	 * sources can be added here.
	 */
	private final List<Observable<? extends HistoryRouteKind>> routeSources;

	public DebugVehicleRoutes(FeatureFlags storage, VehicleRepository vehicleListService) {
		this.storage = storage;
		this.vehicleListService = vehicleListService;
		this.logger = LoggerFactory.getLogger("smart_access");
		this.routeSubject = PublishRelay.create();
		this.remoteRoutes = routeSubject.map((Function) RemoteHistoryMapper.INSTANCE);
		this.routeSources = CollectionsKt.listOf(
				(Observable<? extends HistoryRouteKind>) this.remoteRoutes);
	}

	// Lets the anonymous consumer below reach the private logger.
	public static final Logger getLogger(DebugVehicleRoutes routes) {
		return routes.logger;
	}

	@Override
	public Observable<HistoryRouteKind> observeRoutes() {
		// Each call builds a new chain, so every subscriber gets its own main-thread hop and its
		// own log lines.
		Observable routes = Observable.merge((Iterable) this.routeSources);
		routes = RxUtilsKt.observeOnMain(routes).doOnEach(
				(Consumer<? super Notification<HistoryRouteKind>>) new Consumer<Notification<HistoryRouteKind>>() {
					@Override
					public void accept(Notification<HistoryRouteKind> it) {
						Logger routesLogger = getLogger(DebugVehicleRoutes.this);
						StringBuilder message = new StringBuilder().append("NextRoute in DebugVehicle is ");
						HistoryRouteKind historyRouteKind = it.getValue();
						// A notification without a value appends its error instead; a completion
						// notification has neither, so the text ends in null.
						message = message.append(historyRouteKind != null
								? (Serializable) historyRouteKind
								: (Serializable) it.getError());
						routesLogger.debug(message.toString());
					}
				});
		return routes;
	}


	@Override
	public VehicleData.LscType getVehicleState() {
		VehicleData.LscType lscType;
		VehicleData.LscType fallback;
		// Reads the active vehicle on every call rather than caching it, so a vehicle switch is
		// reflected at once.
		Vehicle vehicle = this.vehicleListService.getActiveVehicle();
		if (vehicle != null) {
			lscType = vehicle.getLscType();
			if (lscType != null) {
				return lscType;
			}
		}
		// Used when there is no active vehicle or the vehicle reports no type.
		fallback = VehicleData.LscType.UNKNOWN;
		return fallback;
	}


	@Override
	public void setEnabled(boolean state) {
		this.storage.setFakeCarEnabled(state);
	}

	@Override
	public boolean isEnabled() {
		return this.storage.isFakeCarEnabled();
	}

	@Override
	public void requestRefresh() {
		// The relay only accepts a value, so a refresh never ends the route stream.
		this.routeSubject.accept(Unit.INSTANCE);
	}
}
