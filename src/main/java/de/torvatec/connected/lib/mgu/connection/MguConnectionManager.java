/*
 * Connects the vehicle connectivity SDK to an RxJava stream of connection states. The start method
 * puts five lambdas into the shared CallbackConnectionListener, registers that listener with the
 * CarConnection, and then starts the connection. After that, SDK callbacks run the lambdas. The
 * connected and disconnected lambdas push a new ConnectionData into a BehaviorRelay and acquire or
 * release the Wi-Fi lock. The connecting, error and event lambdas only log. Subscribers get the
 * current state as soon as they subscribe. Before any SDK callback, that state is DISCONNECTED
 * with no car connection.
 */
package de.torvatec.connected.lib.mgu.connection;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

import de.torvatec.connected.lib.mgu.error.MguConnectionException;
import de.torvatec.connected.lib.mgu.listener.CallbackConnectionListener;
import de.torvatec.connected.lib.mgu.state.ConnectionData;
import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import de.torvatec.connected.lib.wifi.WifiRadioLock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.Observable;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.jakewharton.rxrelay2.BehaviorRelay;

/**
 * Implementation of the [ConnectionManager2] interface that makes the actual calls to the
 * Connectivity SDK.
 */
public final class MguConnectionManager implements ConnectionManager2 {
    /**
     * The same listener instance gets the callbacks and is registered with the SDK. Its callback
     * fields stay null until start runs.
     */
    private final CallbackConnectionListener connectionEventListener;
    private final CarConnection carConnection;
    private final WifiRadioLock wifiLockManager;
    private final Logger logger;
    /**
     * Holds the latest ConnectionData and replays it to each new subscriber. A relay never sends
     * error or completion, so the stream only ever carries state values.
     */
    private final BehaviorRelay<ConnectionData> connectionStateRelay;
    private final Function1<String, Unit> onConnecting;
    private final Function1<String, Unit> onConnected;
    private final Function1<String, Unit> onDisconnected;
    private final Function2<String, CarConnectionError, Unit> onConnectionError;
    private final Function2<CarConnectionEvent, Map<String, Object>, Unit> onCarConnectionEvent;

    public MguConnectionManager(CarConnection carConnection, CallbackConnectionListener connectionEventListener, WifiRadioLock wiFiLockManager) {

        Intrinsics.checkParameterIsNotNull(carConnection, "carConnection");
        Intrinsics.checkParameterIsNotNull(connectionEventListener, "connectionEventListener");
        Intrinsics.checkParameterIsNotNull(wiFiLockManager, "wiFiLockManager");

        this.carConnection = carConnection;
        this.connectionEventListener = connectionEventListener;
        this.wifiLockManager = wiFiLockManager;
		Logger mguLogger = LoggerFactory.getLogger("mgu");
		Intrinsics.checkExpressionValueIsNotNull(mguLogger, "LoggerFactory.getLogger(LogConfig.MGU_LOGGER)");
		this.logger = mguLogger;
        // Mask 2 makes ConnectionData ignore the car-connection argument, so the starting value is
        // (DISCONNECTED, null). A subscriber that joins before the SDK reports anything gets this
        // value.
        BehaviorRelay<ConnectionData> relay = BehaviorRelay.createDefault((new ConnectionData(ConnectionState2.DISCONNECTED, (CarConnection)null, 2, (DefaultConstructorMarker)null)));
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.createDefa\u2026ctionState.DISCONNECTED))");
        this.connectionStateRelay = relay;
        // Only logs the reason. The relay keeps its previous value, so a connecting phase shows up
        // to subscribers as the last CONNECTED or DISCONNECTED state.
        this.onConnecting = (Function1)(new Function1() {
            public Object invoke(Object reason) {
                this.reportReason((String)reason);
                return Unit.INSTANCE;
            }

            public final void reportReason(String reason) {
                Intrinsics.checkParameterIsNotNull(reason, "reason");
                logger.info("[MGU] " + reason);
            }
        });
        this.onConnected = (Function1)(new Function1() {
            public Object invoke(Object reason) {
                this.reportReason((String)reason);
                return Unit.INSTANCE;
            }

            public final void reportReason(String reason) {
                Intrinsics.checkParameterIsNotNull(reason, "reason");
                logger.info("[MGU] Connected to MGU: " + reason);
                // accept delivers to subscribers on the calling thread. Subscribers therefore see
                // CONNECTED before the Wi-Fi lock is acquired on the next line.
                connectionStateRelay.accept(new ConnectionData(ConnectionState2.CONNECTED, carConnection));
                wifiLockManager.acquire();
            }
        });
        this.onDisconnected = (Function1)(new Function1() {
            public Object invoke(Object reason) {
                this.reportReason((String)reason);
                return Unit.INSTANCE;
            }

            public final void reportReason(String reason) {
                Intrinsics.checkParameterIsNotNull(reason, "reason");
                logger.info("[MGU] Disconnected from MGU: " + reason);
                // Here the car connection is kept, so this value, (DISCONNECTED, carConnection),
                // is not equal to the starting (DISCONNECTED, null). Equality checks against the
                // initial state will not match it.
                connectionStateRelay.accept(new ConnectionData(ConnectionState2.DISCONNECTED, carConnection));
                // Each SDK disconnect releases the lock, whether or not a connect came first.
                wifiLockManager.release();
            }
        });
        // Logs the SDK error at error level with the error as the throwable. The published state
        // and the Wi-Fi lock stay as they are.
        this.onConnectionError = (Function2)(new Function2() {
            public Object invoke(Object reason, Object error) {
                this.reportError((String)reason, (CarConnectionError)error);
                return Unit.INSTANCE;
            }

            public final void reportError(String reason, CarConnectionError error) {
                Intrinsics.checkParameterIsNotNull(reason, "reason");
                Intrinsics.checkParameterIsNotNull(error, "error");
                logger.error("[MGU] " + reason, (Throwable)error);
            }
        });
        this.onCarConnectionEvent = (Function2)(new Function2() {
            public Object invoke(Object event, Object info) {
                this.reportEvent((CarConnectionEvent)event, (Map)info);
                return Unit.INSTANCE;
            }

            // The info map is not checked for null. Only the network-adding-failed case reads it.
            public final void reportEvent(CarConnectionEvent event, Map<String, Object> info) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                logger.debug("[MGU] Incoming CarConnectionEvent -> " + event);
                switch (event) {
                    case WIFI_NO_CREDENTIALS:
                        logger.debug("[MGU] No credentials. Can't connect to wifi.");
                        break;
                    case WIFI_WRONG_CREDENTIALS:
                        logger.debug("[MGU] Wrong credentials. Can't connect to wifi.");
                        break;
                    case WIFI_NETWORK_ADDING_FAILED:
                        // If info is null or has no EXTRA_SSID entry, the message ends with
                        // "blocking null.".
                        logger.debug("[MGU] Failed to add network. SSID that's blocking " + (info != null ? info.get("EXTRA_SSID") : null) + '.');
                        break;
                    // Disabled radios, disabled location services and missing permissions are
                    // logged at warn level. The other listed events are logged at debug level.
                    case WIFI_DISABLED:
                        logger.warn("[MGU] Wifi is disabled!");
                        break;
                    case WIFI_CONNECTED_TO_FOREIGN_NETWORK:
                        logger.debug("[MGU] Wifi is connected to a different network!");
                        break;
                    case WIFI_VEHICLE_NETWORK_IN_RANGE:
                        logger.debug("[MGU] The vehicles Wifi is in range but not yet connected to it.");
                        break;
                    case LOCATION_SERVICE_DISABLED:
                        logger.warn("[MGU] Devices location services are disabled!");
                        break;
                    case ACCESS_LOCATION_PERMISSION_NOT_GRANTED:
                        logger.warn("[MGU] Permissions for location services not granted!");
                        break;
                    case BT_DISABLED:
                        logger.warn("[MGU] Bluetooth is disabled!");
                        break;
                    case TOO_MANY_TC_DEVICES:
                        logger.debug("[MGU] Too many TC devices.");
                        break;
                    case WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE:
                        logger.debug("[MGU] Wifi known vehicle network in range.");
                        break;
                    case WIFI_NETWORK_NOT_AVAILABLE:
                        logger.debug("[MGU] Wifi network not available.");
                        break;
                    case WIFI_NO_VEHICLE_NETWORK_IN_RANGE:
                        logger.debug("[MGU] Wifi no vehicle network in range.");
                        break;
                    case WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE:
                        logger.debug("[MGU] Wifi unknown vehicle network in range.");
                        break;
                    case WIFI_NOT_ALLOWED:
                        logger.debug("[MGU] Wifi not allowed");
                        break;
                    // Any event not listed above is logged only at trace level, so it is hidden at
                    // the usual log levels.
                    default:
                        logger.trace("[MGU] Unsupported event -> " + event);
                }

            }
        });
    }

    @Override
    public void start() throws MguConnectionException {
        logger.info("starting MGU Connection Detection...");
        // Must come before registration. Each listener callback throws if its lambda field has not
        // been set yet, and the SDK could call back once the listener is registered.
        connectionEventListener.setCallbacks(onConnecting, onConnected, onDisconnected, onConnectionError, onCarConnectionEvent);
        carConnection.registerCarConnectionListener((CarConnectionListener)connectionEventListener);
        // SDK callbacks can arrive only after this call, and they are received by the listener
        // registered just above.
        carConnection.start();
    }

    @Override
    public Observable<ConnectionData> getConnectionStateStream() {
        // The relay itself is returned, typed as Observable, so the interface offers callers no
        // way to push values.
        return (Observable)connectionStateRelay;
    }
}
