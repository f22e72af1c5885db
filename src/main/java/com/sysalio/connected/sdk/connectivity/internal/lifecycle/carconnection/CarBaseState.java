/*
 * Base for the states of the car connection state machine. Each event hook defaults to a debug log
 * and no state change, so a concrete state overrides only the events it reacts to and ignores the
 * rest. Entering any state reports that state through the machine's notifier. A stop request from
 * any state that keeps the default moves the machine to StateStopped, built on the same machine
 * and shared context. The two getters narrow the base class's machine and context fields to their
 * car-specific types.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseState;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.StateMachineStateChangedNotifier;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;

import timber.log.Timber;

import java.util.Map;

public abstract class CarBaseState extends BaseState {

    CarBaseState(CarConnectionStateMachine stateMachine,
            CarConnectionContext connectionContext) {
        super(stateMachine, connectionContext);
    }

    @Override
    public void onEntry() {
        // The base entry step runs before the notification, so listeners are told of the new state
        // only after it has finished.
        super.onEntry();
        notifyConnectingState();
    }

    @Override
    public void onStopConnection() {
        Timber.d("%s.onStopConnection()", mClassName);
        // The new StateStopped gets this state's machine and context, so the shared connection
        // data carries over into the stopped state.
        getStateMachine()
                .setState(
                        new StateStopped(getStateMachine(),
                                getConnectionContext()));
    }

    void onWifiEnabled() {
    	Timber.d("%s.onWifiEnabled()", mClassName);
    }

    void onWifiDisabled() {
    	Timber.d("%s.onWifiDisabled()", mClassName);
    }

    void onBluetoothAvailable() {
    	Timber.d("%s.onBluetoothAvailable()", mClassName);
    }

    void onLoginSuccess() {
    	Timber.d("%s.onLoginSuccess()", mClassName);
    }

    void onA4aServiceNotAvailable() {
    	Timber.d("%s.onA4aServiceNotAvailable()", mClassName);
    }

    void onDeviceManagerConnectionLost() {
    	Timber.d("%s.onDeviceManagerConnectionLost()", mClassName);
    }

    void onPairingSuccess() {
    	Timber.d("%s.onPairingSuccess()", mClassName);
    }

    void onPairingNoSuccess(PairingCancellationReason pReason) {
    	Timber.d("%s.onPairingNoSuccess(%s)", mClassName, pReason);
    }

    void onPairingError(PairingCancellationReason pReason) {
    	Timber.d(getClass().getSimpleName() + ".onPairingError(" + pReason + ")");
    }

    void onWifiConnected() {
    	Timber.d("%s.onWifiConnected()", mClassName);
    }

    void onWifiDisconnected() {
    	Timber.d("%s.onWifiDisconnected()", mClassName);
    }

    void onWrongWifiCredentials() {
    	Timber.d("%s.onWrongWifiCredentials()", mClassName);
    }

    void onWifiPermissionsGranted() {
    	Timber.d("%s.onWifiPermissionsGranted()", mClassName);
    }

    void onWifiCredentials() {
    	Timber.d("%s.onWifiCredentials()", mClassName);
    }

    void onEtchException() {
    	Timber.d("%s.onEtchException()", mClassName);
    }

    void onEtchConnected() {
    	Timber.d("%s.onEtchConnected()", mClassName);
    }

    void onEtchDisconnected() {
    	Timber.d("%s.onEtchDisconnected()", mClassName);
    }

    void onForceConnect() {
    	Timber.d("%s.onForceConnect()", mClassName);
    }

    /**
     * This default ignores the extras map; only states that override the hook can read it.
     */
    void onAddNetworkFailed(Map<String, Object> extras) {
    	Timber.d("%s.onAddNetworkFailed()", mClassName);
    }

    void onTooManyTcDevices() {
    	Timber.d("%s.onTooManyTcDevices()", mClassName);
	}

    void onAllConnectionsClosed() {
    	Timber.d("%s.onAllConnectionsClosed()", mClassName);
	}

    /**
     * This default neither logs nor reads the VIN array, so a null or empty array does no harm
     * here.
     */
    public void onUnknownVehicleInRange(String[] vins) {
    	Timber.d("%s.onUnknownVehicleInRange()", mClassName);
	}

    public void onKnownVehicleInRange(String[] vins) {
    	Timber.d("%s.onKnownVehicleInRange()", mClassName);
	}

    public void onNoVehicleInRange() {
    	Timber.d("%s.onNoVehicleInRange()", mClassName);
	}

    public void onDeviceManagerConnectionFailed() {
    	Timber.d("%s.onDeviceManagerConnectionFailed()", mClassName);
	}

    void onWifiConnecting() {
    	Timber.d("%s.onWifiConnecting()", mClassName);
	}

    public void onServiceConnectionRefused() {
    	Timber.d("%s.onServiceConnectionRefused()", mClassName);
	}

    void onSSLHandshakeException() {
    	Timber.d("%s.onSSLHandshakeException()", mClassName);
	}

    void onCertificateAvailable() {
    	Timber.d(getClass().getSimpleName() + ".onCertificateAvailable");
    }

    void onCertificateNotAvailable() {
    	Timber.d(getClass().getSimpleName() + ".onCertificateNotAvailable");
	}

    /**
     * Called from onEntry. A null notifier means nothing is listening, so the notification is
     * skipped rather than throwing.
     */
    void notifyConnectingState() {
        StateMachineStateChangedNotifier notifier = getStateMachine()
                .getNotifier();
        if (notifier != null) {
            notifier.notifyStateChanged(this);
        }
    }

    /**
     * The cast assumes the base class's machine field holds the CarConnectionStateMachine given to
     * the constructor; any other type would throw ClassCastException.
     */
    CarConnectionStateMachine getStateMachine() {
        return (CarConnectionStateMachine) mBaseStateMachine;
    }

    CarConnectionContext getConnectionContext() {
        return (CarConnectionContext) mConnectionContext;
    }
}
