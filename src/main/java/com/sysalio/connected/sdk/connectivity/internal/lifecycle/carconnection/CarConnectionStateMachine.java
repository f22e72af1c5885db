/*
 * Holds the current car connection state and passes each incoming event to it, so what an event
 * does depends on which state is current. init makes StateStopped the current state, bound to this
 * machine and the car connection context. Every event method takes mStateMachineLock before
 * reading the current state and calling it. Events from different threads are therefore handled
 * one after another, and a state finishes handling one event before the next event reads the
 * current state. The notifier given at construction is kept for package code through getNotifier.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.StateMachineStateChangedNotifier;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;

import java.util.Map;

/**
 * A State Machine that forwards the car connection events to its current {@link CarBaseState}
 *
 */
public class CarConnectionStateMachine extends BaseStateMachine {

    /**
     * Set once by the constructor and handed out by getNotifier; nothing in this class calls it
     * directly.
     */
    private StateMachineStateChangedNotifier mStateMachineStateChangedNotifier;

    /**
     * Creates a new Instance of {@link CarConnectionStateMachine}
     *
     * @param stateMachineStateChangedNotifier
     *            Notifier for state changes
     * @param context
     *            State machine context
     */
    public CarConnectionStateMachine(StateMachineStateChangedNotifier stateMachineStateChangedNotifier,
                                     CarConnectionContext context) {
        // The base class receives the context; this class keeps only the notifier.
        super(context);
        mStateMachineStateChangedNotifier = stateMachineStateChangedNotifier;
    }

    @Override
    protected void init(ConnectionContext context) {
        // The cast requires a CarConnectionContext; the constructor accepts only that type.
        // StateStopped receives both this machine and the context.
        mCurrentState = new StateStopped(this, (CarConnectionContext) context);
    }

    /**
     * @see CarBaseState#onWifiEnabled()
     */
    void onWifiEnabled() {
        // Every event method follows this pattern: lock, read the current state, call its handler.
        // The state is read inside the lock, so if the previous event's handling replaced
        // mCurrentState, this event sees the new state.
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiEnabled();
        }
    }

    /**
     * @see CarBaseState#onWifiDisabled()
     */
    void onWifiDisabled() {
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiDisabled();
        }
    }

    /**
     * @see CarBaseState#onLoginSuccess()
     */
    void onDeviceManagerLoginSuccess() {
        synchronized (mStateMachineLock) {
            // On the state, this method is named onLoginSuccess; the device manager prefix exists
            // only here.
            getCurrentState().onLoginSuccess();
        }
    }

    /**
     * @see CarBaseState#onA4aServiceNotAvailable()
     */
    void onA4AServiceNotAvailable() {
        synchronized (mStateMachineLock) {
            // The casing differs between the two names: A4A here, A4a on the state.
            getCurrentState().onA4aServiceNotAvailable();
        }
    }

    /**
     * @see CarBaseState#onDeviceManagerConnectionFailed()
     */
    void onDeviceManagerConnectionFailed() {
        synchronized (mStateMachineLock) {
            getCurrentState().onDeviceManagerConnectionFailed();
        }
    }

    /**
     * @see CarBaseState#onCertificateAvailable()
     */
    void onCertificateAvailable() {
        synchronized (mStateMachineLock) {
            getCurrentState().onCertificateAvailable();
        }
    }

    /**
     * @see CarBaseState#onCertificateNotAvailable()
     */
    void onCertificateNotAvailable() {
        synchronized (mStateMachineLock) {
            getCurrentState().onCertificateNotAvailable();
        }
    }

    /**
     * @see CarBaseState#onDeviceManagerConnectionLost()
     */
    void onDeviceManagerConnectionLost() {
        synchronized (mStateMachineLock) {
            getCurrentState().onDeviceManagerConnectionLost();
        }
    }

    /**
     * @see CarBaseState#onPairingNoSuccess(PairingCancellationReason)
     */
    void onPairingNoSuccess(PairingCancellationReason reason) {
        synchronized (mStateMachineLock) {
            // Pairing failures come in two forms, no success and error, and each is forwarded to
            // its own state method with the reason unchanged.
            getCurrentState().onPairingNoSuccess(reason);
        }
    }

    /**
     * @see CarBaseState#onPairingError(PairingCancellationReason)
     */
    void onPairingError(PairingCancellationReason reason) {
        synchronized (mStateMachineLock) {
            getCurrentState().onPairingError(reason);
        }
    }

    /**
     * @see CarBaseState#onPairingSuccess()
     */
    void onPairingSuccess() {
        synchronized (mStateMachineLock) {
            getCurrentState().onPairingSuccess();
        }
    }

    /**
     * @see CarBaseState#onWifiConnected()
     */
    void onWifiConnected() {
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiConnected();
        }
    }

    /**
     * @see CarBaseState#onIPv4Available()
     */
    void onIPv4Available() {
        synchronized (mStateMachineLock) {
            // Reads the field directly instead of going through getCurrentState; the call still
            // goes to the same current state object under the lock.
            mCurrentState.onIPv4Available();
        }
    }

    /**
     * @see CarBaseState#onWifiDisconnected()
     */
    void onWifiDisconnected() {
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiDisconnected();
        }
    }

    /**
     * @see CarBaseState#onWrongWifiCredentials()
     */
    void onWrongCredentials() {
        synchronized (mStateMachineLock) {
            // Forwarded to onWrongWifiCredentials on the state.
            getCurrentState().onWrongWifiCredentials();
        }
    }

    /**
     * @see CarBaseState#onWifiPermissionsGranted()
     */
    public void onWifiPermissionsGranted() {
        // Public, unlike most event methods here, so code outside the package can call it; it
        // still takes the same lock.
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiPermissionsGranted();
        }
    }

    /**
     * @see CarBaseState#onWifiCredentials()
     */
    void onWifiCredentials() {
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiCredentials();
        }
    }

    /**
     * @see CarBaseState#onBluetoothAvailable()
     */
    void onBluetoothAvailable() {
        synchronized (mStateMachineLock) {
            getCurrentState().onBluetoothAvailable();
        }
    }

    /**
     * @see CarBaseState#onTooManyTcDevices()
     */
    public void onTooManyTcDevices() {
        synchronized (mStateMachineLock) {
            getCurrentState().onTooManyTcDevices();
        }
    }

    /**
     * @see CarBaseState#onForceConnect()
     */
    void onForceConnect() {
        synchronized (mStateMachineLock) {
            getCurrentState().onForceConnect();
        }
    }

    /**
     * @see CarBaseState#onAddNetworkFailed(Map)
     */
    void onAddNetworkFailed(Map<String, Object> extras) {
        synchronized (mStateMachineLock) {
            // The extras map is passed on as given, with no copy and no null check.
            getCurrentState().onAddNetworkFailed(extras);
        }
    }

    /**
     * @see CarBaseState#onAllConnectionsClosed()
     */
    public void onAllConnectionsClosed() {
        synchronized (mStateMachineLock) {
            getCurrentState().onAllConnectionsClosed();
        }
    }

    /**
     * @see CarBaseState#onUnknownVehicleInRange(String[])
     */
    public void onUnknownVehicleInRange(String[] authorizedVINs) {
        synchronized (mStateMachineLock) {
            // The VIN array is passed on as given. The known and unknown vehicle cases differ only
            // in which state method receives it.
            getCurrentState().onUnknownVehicleInRange(authorizedVINs);
        }
    }

    /**
     * @see CarBaseState#onKnownVehicleInRange(String[])
     */
    public void onKnownVehicleInRange(String[] authorizedVINs) {
        synchronized (mStateMachineLock) {
            getCurrentState().onKnownVehicleInRange(authorizedVINs);
        }
    }

    /**
     * @see CarBaseState#onNoVehicleInRange()
     */
    public void onNoVehicleInRange() {
        synchronized (mStateMachineLock) {
            getCurrentState().onNoVehicleInRange();
        }
    }

    /**
     * @see CarBaseState#onWifiConnecting()
     */
    public void onWifiConnecting() {
        synchronized (mStateMachineLock) {
            getCurrentState().onWifiConnecting();
        }
    }

    /**
     * @see CarBaseState#onServiceConnectionRefused()
     */
    public void onServiceConnectionRefused() {
        synchronized (mStateMachineLock) {
            getCurrentState().onServiceConnectionRefused();
        }
    }

    /**
     * @see CarBaseState#onSSLHandshakeException()
     */
    public void onSSLHandshakeException() {
        synchronized (mStateMachineLock) {
            getCurrentState().onSSLHandshakeException();
        }
    }

    /**
     * Package-private accessor so code in this package can report state changes through the
     * notifier.
     */
    StateMachineStateChangedNotifier getNotifier() {
        return mStateMachineStateChangedNotifier;
    }

    private CarBaseState getCurrentState() {
        // Every object stored in mCurrentState must be a CarBaseState, or this cast throws
        // ClassCastException.
        return (CarBaseState) mCurrentState;
    }
}
