/*
 * Wires one watch socket to the command handlers: incoming bytes are parsed into requests and
 * dispatched, and every reply, whether immediate or arriving later from the command and model
 * streams, is serialized back to that socket. connect first drops earlier wiring, stores the
 * socket, then subscribes four streams split between the rx1 and rx2 composites; disconnect clears
 * both, so every stream stops together. Requests are acted on only while the account is linked;
 * otherwise the watch gets a not-authenticated response for the request's type.
 */
package de.torvatec.connected.lib.gear_watch.connection;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandService;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandStream;
import de.torvatec.connected.lib.gear_watch.commands.GearVehicleSource;
import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.gear_watch.parser.MessageConverter;
import de.torvatec.connected.lib.gear_watch.sockets.IGearSocket;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * {@link GearConnection} implementation
 */
public class GearConnectionImpl implements GearConnection
{
	private static final Logger LOG = LoggerFactory.getLogger("console");

	/**
	 * Null until the first connect; sendResponse drops replies while it is null.
	 */
	private IGearSocket socket;

	private MessageConverter converter;
	private LoginState session;
	private ResponseProvider responseFactory;
	private GearVehicleSource modelProvider;
	private GearCommandStream remoteCommands;
	private GearCommandService vehicleCommands;

	/**
	 * Holds the rx1 subscriptions (socket and model changes); clear() unsubscribes them but keeps
	 * the composite reusable for the next connect.
	 */
	private CompositeSubscription subscriptions;
	/**
	 * Holds the rx2 subscriptions to command results; clear() disposes them and leaves the
	 * composite usable.
	 */
	private CompositeDisposable disposables;

	public GearConnectionImpl(MessageConverter converter, LoginState session,
	                          ResponseProvider responseFactory, GearVehicleSource modelProvider,
	                          GearCommandStream remoteCommands, GearCommandService vehicleCommands, CompositeSubscription subscriptions,
	                          CompositeDisposable disposables)
	{
		this.converter = converter;
		this.session = session;
		this.responseFactory = responseFactory;
		this.modelProvider = modelProvider;
		this.remoteCommands = remoteCommands;
		this.vehicleCommands = vehicleCommands;
		this.subscriptions = subscriptions;
		this.disposables = disposables;
	}

	@Override
	public void connect(IGearSocket socket)
	{
		// Clearing first keeps a reconnect from leaving the old socket's streams active alongside
		// the new ones.
		disconnect();

		this.socket = socket;

		// The socket must be stored before subscribing, since every reply path reads this.socket.
		subscribeSocket();
		subscribeRemoteResponses();
		subscribeVehicleResponses();
		subscribeModelChanges();
	}

	@Override
	public void disconnect()
	{
		subscriptions.clear();
		disposables.clear();
	}

	private void dispatchRequest(GearWatchRequest request)
	{
		// Checked per request, so linking or unlinking the account takes effect on the next
		// message without reconnecting.
		if(session.isAccountLinked())
		{
			handleCommand(request);
		}
		else
		{
			GearWatchAction requestType = request.getRequestType();
			GearWatchResponse response = responseFactory.notAuthenticatedResponse(requestType);
			sendResponse(response);
		}
	}

	private void handleCommand(GearWatchRequest request)
	{
		GearWatchAction requestType = request.getRequestType();

		// INITIAL_SETUP, VEHICLE_FINDER and FUEL_STATUS reply at once; the other listed actions
		// reply later through the result streams subscribed in connect. Unlisted types get no
		// reply.
		switch (requestType)
		{
			case INITIAL_SETUP:
				sendResponse(modelProvider.getVehicle());
				break;

			case REMOTE_LOCK:
				remoteCommands.lockDoors(request);
				break;

			case REMOTE_UNLOCK:
				remoteCommands.unlockDoors(request);
				break;

			case REMOTE_HORN:
				remoteCommands.blowHorn(request);
				break;

			case REMOTE_CLIMATE_CONTROL:
				remoteCommands.startClimateControl(request);
				break;

			case REMOTE_HEADLIGHTS:
				remoteCommands.flashLights(request);
				break;

			case SEND_TO_VEHICLE:
				vehicleCommands.sendDestination(request);
				break;

			case VEHICLE_FINDER:
				GearWatchResponse findVehicleResponse = vehicleCommands.findVehicle(request);
				sendResponse(findVehicleResponse);
				break;

			case VEHICLE_FINDER_REFRESH:
				vehicleCommands.refreshVehicleFinder(request);
				break;

			case FUEL_STATUS:
				GearWatchResponse fuelResponse = vehicleCommands.getFuelStatus(request);
				sendResponse(fuelResponse);
				break;

			case FUEL_STATUS_REFRESH:
				vehicleCommands.refreshFuelStatus(request);
				break;

			default:
				break;
		}
	}

	private void sendResponse(GearWatchResponse response)
	{
		if(socket != null)
		{
			// Serialization runs on the thread of whichever stream delivered the response.
			byte[] data = converter.serializeResponse(response);
			socket.sendData(data);
		}
	}

	/**
	 * Connect incoming requests from the socket to the request handler
	 */
	private void subscribeSocket()
	{
		// This subscription goes into the rx1 composite, so disconnect cancels it. A message that
		// fails to parse in the map step is logged and skipped, so later data is still handled.
		subscriptions.add(socket.onDataReceived()
				// Parse request
				.map(new Func1<byte[], GearWatchRequest>()
				{
					@Override
					public GearWatchRequest call(byte[] bytes)
					{
						try
						{
							// A parse failure becomes null here instead of an error, which would
							// end the socket stream.
							return converter.parseRequest(bytes);
						}
						catch (RuntimeException e)
						{
							LOG.error("Unable to parse request", e);
							return null;
						}
					}
				})
				// Handle request
				.subscribe(new rx.Observer<GearWatchRequest>()
				{
					@Override
					public void onCompleted()
					{
						LOG.debug("Socket completed");
					}

					@Override
					public void onError(Throwable e)
					{
						// After onError the rx1 stream has terminated, so this socket delivers no
						// more requests until connect is called again.
						LOG.error("Socket error", e);
					}

					@Override
					public void onNext(GearWatchRequest request)
					{
						if(request != null)
						{
							dispatchRequest(request);
						}
					}
				}));
	}

	/**
	 * Connect results from remote commands to the request handler
	 */
	private void subscribeRemoteResponses()
	{
		// Remote command results arrive asynchronously and are forwarded to whichever socket is
		// current when they arrive.
		disposables.add(remoteCommands.observeResults()
				.subscribe(new Consumer<GearWatchResponse>()
				{
					@Override
					public void accept(GearWatchResponse response) throws Exception
					{
						sendResponse(response);
					}
				}, new Consumer<Throwable>()
				{
					@Override
					public void accept(Throwable throwable) throws Exception
					{
						LOG.error("Unable to get remote response", throwable);
					}
				}));
	}

	/**
	 * Connect results from vehicle commands to the request handler
	 */
	private void subscribeVehicleResponses()
	{
		disposables.add(vehicleCommands.observeResults()
				.subscribe(new Consumer<GearWatchResponse>()
				{
					@Override
					public void accept(GearWatchResponse gearWatchResponse) throws Exception
					{
						sendResponse(gearWatchResponse);
					}
				}, new Consumer<Throwable>()
				{
					@Override
					public void accept(Throwable throwable)
					{
						LOG.error("Unable to get vehicle response", throwable);
					}
				}));
	}

	/**
	 * Connect model changes to the request handler
	 */
	private void subscribeModelChanges()
	{
		// The model provider pushes updates unprompted, so the watch gets model changes without
		// asking.
		subscriptions.add(modelProvider.observeVehicle()
				.subscribe(new Action1<GearWatchResponse>()
				{
					@Override
					public void call(GearWatchResponse response)
					{
						onVehicleResponse(response);
					}

					void onVehicleResponse(GearWatchResponse response)
					{
						sendResponse(response);
					}
				}, new Action1<Throwable>()
				{
					@Override
					public void call(Throwable throwable)
					{
						logModelError(throwable);
					}

					void logModelError(Throwable throwable)
					{
						LOG.error("Unable to get model changes", throwable);
					}
				}));
	}
}
