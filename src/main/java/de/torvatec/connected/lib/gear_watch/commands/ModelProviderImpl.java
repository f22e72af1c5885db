/*
 * Turns login, logout, trip-list and vehicle events into GearWatchResponse pushes on one relay,
 * which observeVehicle exposes, while getVehicle builds the initial-setup response on demand. The
 * constructor subscribes to all three sources immediately, so events flow from construction on.
 * Because the relay does not replay, a subscriber only gets responses emitted after it attaches.
 * Login, trip and vehicle events all yield modelChangeResponse; logout yields a not-authenticated
 * response tagged MODEL_CHANGE.
 */
package de.torvatec.connected.lib.gear_watch.commands;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

/**
 * Default implementation of model provider
 */
public class ModelProviderImpl implements GearVehicleSource
{
	private static final Logger LOG = LoggerFactory.getLogger("app");

	/**
	 * Source of the login and logout streams; despite the field name it is a Session2, not the
	 * vehicle EventBus.
	 */
	private Session2 eventBus;
	private JourneyRepository tripRepository;
	private EventBus<Object> vehicleEvents;
	private ResponseProvider commandFactory;

	/**
	 * Shared output of every subscription below; a relay has no error or completion signal, so
	 * downstream subscribers stay attached for the object's lifetime.
	 */
	private com.jakewharton.rxrelay.PublishRelay<GearWatchResponse> modelChanges = com.jakewharton.rxrelay.PublishRelay.create();

	public ModelProviderImpl(Session2 eventBus, JourneyRepository tripRepository,
	                         EventBus<Object> vehicleEvents, ResponseProvider commandFactory)
	{
		this.eventBus = eventBus;
		this.tripRepository = tripRepository;
		this.vehicleEvents = vehicleEvents;
		this.commandFactory = commandFactory;

		// Runs after all fields are assigned because the handlers read commandFactory and
		// modelChanges; a source that emits on subscribe would otherwise hit null fields.
		subscribeUserSession();
		subscribeTrips();
		subscribeVehicleEvents();
	}

	@Override
	public GearWatchResponse getVehicle()
	{
		// Builds a fresh response on each call from commandFactory; nothing emitted on the relay
		// is cached or reused here.
		return commandFactory.initialSetupResponse();
	}

	@Override
	public rx.Observable<GearWatchResponse> observeVehicle()
	{
		// Returned as a plain Observable so callers can listen but cannot push responses into the
		// relay.
		return modelChanges.asObservable();
	}

	/**
	 * Subscribe to login/logout events
	 */
	@SuppressLint("RxLeakedSubscription")
	private void subscribeUserSession()
	{
		eventBus.loginEvents()
				.subscribe(new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						// The login payload is cast to Unit and otherwise ignored; each login only
						// triggers a model-change push.
						onLogin((Unit)o);
					}

					void onLogin(Unit event) throws Exception
					{
						GearWatchResponse response = commandFactory.modelChangeResponse();
						modelChanges.call(response);
					}
				}, new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						logLoginError((Throwable)o);
					}

					void logLoginError(Throwable throwable)
					{
						LOG.error("Unable to handle user log in", throwable);
					}
				});

		eventBus.logoutEvents()
				.subscribe(new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						onLogout((Unit)o);
					}

					void onLogout(Unit event) throws Exception
					{
						// Logout reports not-authenticated under MODEL_CHANGE, so the watch gets
						// it on the same action as ordinary model updates.
						GearWatchResponse response = commandFactory.notAuthenticatedResponse(GearWatchAction.MODEL_CHANGE);
						modelChanges.call(response);
					}
				}, new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						logLogoutError((Throwable)o);
					}

					void logLogoutError(Throwable throwable)
					{
						LOG.error("Unable to handle user log out", throwable);
					}
				});
	}

	/**
	 * Subscribe to trip event updates
	 */
	private Disposable subscribeTrips()
	{
		// distinctUntilChanged drops a list equal to the previous one, e.g. lists [A,B], [A,B],
		// [A,C] give two pushes, not three.
		return tripRepository.observeTrips()
				.distinctUntilChanged()
				.subscribe(new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						onTripsChanged((List<Trip>)o);
					}

					void onTripsChanged(List<Trip> trips) throws Exception
					{
						// The trip list itself is unused; any changed list just triggers a fresh
						// model-change response.
						GearWatchResponse response = commandFactory.modelChangeResponse();
						modelChanges.call(response);
					}
				}, new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						logTripsError((Throwable)o);
					}

					void logTripsError(Throwable throwable) throws Exception
					{
						// Logged at warn with only the message, so the stack trace is not
						// recorded.
						LOG.warn("Could not sync trips with Gear service: " + throwable.getMessage());
					}
				});
	}

	/**
	 * Subscribe to vehicle event updates
	 */
	@SuppressLint("RxLeakedSubscription")
	private void subscribeVehicleEvents()
	{
		// Only events of type Vehicle reach the handler; its content is ignored and it just
		// triggers a model-change push.
		vehicleEvents.observeEvents(Vehicle.class)
				.subscribe(new Action1<Vehicle>()
				{
					@Override
					public void call(Vehicle vehicle)
					{
						onVehicleEvent(vehicle);
					}

					void onVehicleEvent(Vehicle vehicle)
					{
						GearWatchResponse response = commandFactory.modelChangeResponse();
						modelChanges.call(response);
					}
				}, new Action1<Throwable>()
				{
					@Override
					public void call(Throwable throwable)
					{
						logVehicleError(throwable);
					}

					void logVehicleError(Throwable throwable)
					{
						LOG.error("Unable to handle vehicle events", throwable);
					}
				});
	}
}
