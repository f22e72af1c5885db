/*
 * Runs remote vehicle commands requested from the watch and reports each outcome three ways: an
 * analytics event, a response on the relay behind observeResults, and a local notification. Each
 * public command tracks a request event, checks hasValidTarget, then either starts the remote call
 * on the background scheduler with results delivered on the UI scheduler, or reports an error at
 * once. resultObserver turns the ExecutionStatus stream into success on an EXECUTED status, or
 * error on failure or on completion without one. Every call's subscription goes into the injected
 * disposables so its owner can cancel pending calls.
 */
package de.torvatec.connected.lib.gear_watch.commands;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.model.WatchStatus;
import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Executes remote vehicle commands requested by the Gear watch
 */
public class RemoteCommandsImpl implements GearCommandStream
{
	/**
	 * Results emitted while nothing subscribes are dropped; a PublishRelay keeps no history.
	 */
	private com.jakewharton.rxrelay2.PublishRelay<GearWatchResponse> commandSubject = com.jakewharton.rxrelay2.PublishRelay.create();
	private RemoteServiceCommands remoteService;
	private ResponseProvider commandFactory;
	private GearActionNotifier notifications;
	private Analytics tracker;
	private SchedulerProvider schedulers;
	private CompositeDisposable disposables;
	/**
	 * Its current value is read on every request; true blocks all remote commands.
	 */
	private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> restrictionState;

	public RemoteCommandsImpl(RemoteServiceCommands remoteService,
	                          ResponseProvider commandFactory,
	                          GearActionNotifier notifications,
	                          Analytics tracker,
	                          SchedulerProvider schedulers,
	                          CompositeDisposable disposables,
	                          com.jakewharton.rxrelay2.BehaviorRelay<Boolean> restrictionState)
	{
		this.remoteService = remoteService;
		this.commandFactory = commandFactory;
		this.notifications = notifications;
		this.tracker = tracker;
		this.schedulers = schedulers;
		this.disposables = disposables;
		this.restrictionState = restrictionState;
	}

	@Override
	public Observable<GearWatchResponse> observeResults()
	{
		return commandSubject;
	}

	@Override
	public void lockDoors(GearWatchRequest request)
	{
		// Tracked before the validity check, so rejected attempts are counted as requests too.
		tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_DOOR_LOCK);

		// On an invalid target the remote service is never called and the error response and
		// notification go out synchronously on the caller's thread.
		if(hasValidTarget(request))
		{
			remoteService.lockDoors(targetId(request))
					// Work
					.subscribeOn(schedulers.backgroundScheduler())
					.observeOn(schedulers.uiScheduler())
					// Handle complete
					.subscribe(resultObserver(GearWatchAction.REMOTE_LOCK));
		}
		else
		{
			reportError(GearWatchAction.REMOTE_LOCK);
		}
	}

	@Override
	public void unlockDoors(GearWatchRequest request)
	{
		tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_DOOR_UNLOCK);

		if(hasValidTarget(request))
		{
			remoteService.unlockDoors(targetId(request))
					// Work
					.subscribeOn(schedulers.backgroundScheduler())
					.observeOn(schedulers.uiScheduler())
					// Handle complete
					.subscribe(resultObserver(GearWatchAction.REMOTE_UNLOCK));
		}
		else
		{
			reportError(GearWatchAction.REMOTE_UNLOCK);
		}
	}

	@Override
	public void blowHorn(GearWatchRequest request)
	{
		tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_HORN_BLOW);

		if(hasValidTarget(request))
		{
			remoteService.blowHorn(targetId(request))
					// Work
					.subscribeOn(schedulers.backgroundScheduler())
					.observeOn(schedulers.uiScheduler())
					// Handle complete
					.subscribe(resultObserver(GearWatchAction.REMOTE_HORN));
		}
		else
		{
			reportError(GearWatchAction.REMOTE_HORN);
		}
	}

	@Override
	public void flashLights(GearWatchRequest request)
	{
		tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_FLASH_HEADLIGHTS);

		if(hasValidTarget(request))
		{
			remoteService.flashLights(targetId(request))
					// Work
					.subscribeOn(schedulers.backgroundScheduler())
					.observeOn(schedulers.uiScheduler())
					// Handle complete
					.subscribe(resultObserver(GearWatchAction.REMOTE_HEADLIGHTS));
		}
		else
		{
			reportError(GearWatchAction.REMOTE_HEADLIGHTS);
		}
	}

	@Override
	public void startClimateControl(GearWatchRequest request)
	{
		tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_CLIMATE_NOW);

		if(hasValidTarget(request))
		{
			// The climate command always asks for VENTILATION; the request carries no climate
			// choice.
			remoteService.startClimateFunction(targetId(request), VehicleData.ClimateFunction.VENTILATION)
					// Work
					.subscribeOn(schedulers.backgroundScheduler())
					.observeOn(schedulers.uiScheduler())
					// Handle complete
					.subscribe(resultObserver(GearWatchAction.REMOTE_CLIMATE_CONTROL));
		}
		else
		{
			reportError(GearWatchAction.REMOTE_CLIMATE_CONTROL);
		}
	}

	private boolean hasValidTarget(GearWatchRequest request)
	{
		WatchStatus status = request.getPayload();

		// Short-circuit order means the active vehicle is read only when a payload exists; payload
		// present with a vehicle and restriction false gives true, any missing piece gives false.
		return status != null
				&& status.getActiveVehicle() != null
				&& !restrictionState.getValue();
	}

	private String targetId(GearWatchRequest request)
	{
		// Only called after hasValidTarget returned true, so the payload and active vehicle are
		// non-null here.
		return request.getPayload().getActiveVehicle().getVehicleId();
	}

	private void reportSuccess(GearWatchAction action)
	{
		// Analytics first, then the watch response, then the local notification; reportError keeps
		// the same order.
		reportOutcome(action, true);

		GearWatchResponse response = commandFactory.actionResponse(action);
		commandSubject.accept(response);

		notifications.sendNotification(action, true);
	}

	private void reportError(GearWatchAction action)
	{
		reportOutcome(action, false);

		GearWatchResponse response = commandFactory.errorResponse(action);
		commandSubject.accept(response);

		notifications.sendNotification(action, false);
	}

	/**
	 * Create observer for receiving remote results
	 */
	private Observer<ExecutionStatus> resultObserver(final GearWatchAction action)
	{
		return new Observer<ExecutionStatus>()
		{
			// One flag per observer, and a new observer is created for each command, so results of
			// concurrent commands do not mix.
			private boolean handled = false;

			@Override
			public void onSubscribe(Disposable d)
			{
				// Clearing the shared composite cancels the in-flight command, after which none of
				// these callbacks run and no response is sent.
				disposables.add(d);
			}

			@Override
			public void onNext(ExecutionStatus status)
			{
				handleStatus(status);
			}

			@Override
			public void onComplete()
			{
				// Completion without an EXECUTED status counts as failure, e.g. two non-EXECUTED
				// statuses then completion leave handled false and produce one error.
				if(!handled)
				{
					reportError(action);
				}
			}

			@Override
			public void onError(Throwable e)
			{
				reportError(action);
			}

			void handleStatus(ExecutionStatus status)
			{
				// Constant-first comparison; any other status is ignored and waits for later
				// statuses or termination.
				if(RemoteExecutionStatus.EXECUTED == status.getStatus())
				{
					handled = true;
					reportSuccess(action);
				}
			}
		};
	}

	/**
	 * Log remote command result to regular analytics
	 */
	private void reportOutcome(GearWatchAction action, boolean success)
	{
		// Maps each action and outcome to its success or error event; actions not listed are not
		// tracked.
		switch (action)
		{
			case REMOTE_LOCK:
				AnalyticsEvent lockEvent = success
						? AnalyticsEvent.SAMSUNG_GEAR_DOOR_LOCK_SUCCESS
						: AnalyticsEvent.SAMSUNG_GEAR_DOOR_LOCK_ERROR;
				tracker.track(lockEvent);
				break;

			case REMOTE_UNLOCK:
				AnalyticsEvent unlockEvent = success
						? AnalyticsEvent.SAMSUNG_GEAR_DOOR_UNLOCK_SUCCESS
						: AnalyticsEvent.SAMSUNG_GEAR_DOOR_UNLOCK_ERROR;
				tracker.track(unlockEvent);
				break;

			case REMOTE_HORN:
				AnalyticsEvent hornEvent = success
						? AnalyticsEvent.SAMSUNG_GEAR_HORN_BLOW_SUCCESS
						: AnalyticsEvent.SAMSUNG_GEAR_HORN_BLOW_ERROR;
				tracker.track(hornEvent);
				break;

			case REMOTE_HEADLIGHTS:
				AnalyticsEvent headlightsEvent = success
						? AnalyticsEvent.SAMSUNG_GEAR_FLASH_HEADLIGHTS_SUCCESS
						: AnalyticsEvent.SAMSUNG_GEAR_FLASH_HEADLIGHTS_ERROR;
				tracker.track(headlightsEvent);
				break;

			case REMOTE_CLIMATE_CONTROL:
				AnalyticsEvent climateEvent = success
						? AnalyticsEvent.SAMSUNG_GEAR_CLIMATE_NOW_SUCCESS
						: AnalyticsEvent.SAMSUNG_GEAR_CLIMATE_NOW_ERROR;
				tracker.track(climateEvent);
				break;

			default:
				break;
		}
	}
}
