package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseState;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.StateMachineStateChangedNotifier;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;

import brand.logging.Log2;

import java.util.Map;

/**
 * Base for every car-connection state; each event hook here only logs, so a subclass handles an
 * event only if it overrides the hook, and any event it ignores is logged and dropped without
 * changing state.
 */
public abstract class CarBaseState extends BaseState {

    CarBaseState(CarConnectionStateMachine stateMachine,
            CarConnectionContext connectionContext) {
        super(stateMachine, connectionContext);
    }

    /**
     * Each state announces itself on entry, after the base entry work, so listeners see every
     * transition, including ones into stopped.
     */
    @Override
    public void onEntry() {
        super.onEntry();
        notifyConnectingState();
    }

    /**
     * Stopping is the one event handled the same in all states: it always replaces the current
     * state with StateStopped, whatever was in progress.
     */
    @Override
    public void onStopConnection() {
        Log2.debug("%s.onStopConnection()", mClassName);
        getStateMachine()
                .setState(
                        new StateStopped(getStateMachine(),
                                getConnectionContext()));
    }

    void onWifiEnabled() {
    	Log2.debug("%s.onWifiEnabled()", mClassName);
    }

    void onWifiDisabled() {
    	Log2.debug("%s.onWifiDisabled()", mClassName);
    }

    void onBluetoothAvailable() {
    	Log2.debug("%s.onBluetoothAvailable()", mClassName);
    }

    void onLoginSuccess() {
    	Log2.debug("%s.onLoginSuccess()", mClassName);
    }

    void onA4aServiceNotAvailable() {
    	Log2.debug("%s.onA4aServiceNotAvailable()", mClassName);
    }

    void onDeviceManagerConnectionLost() {
    	Log2.debug("%s.onDeviceManagerConnectionLost()", mClassName);
    }

    void onPairingSuccess() {
    	Log2.debug("%s.onPairingSuccess()", mClassName);
    }

    void onPairingNoSuccess(PairingCancellationReason pReason) {
    	Log2.debug("%s.onPairingNoSuccess(%s)", mClassName, pReason);
    }

    void onPairingError(PairingCancellationReason pReason) {
    	Log2.debug(getClass().getSimpleName() + ".onPairingError(" + pReason + ")");
    }

    void onWifiConnected() {
    	Log2.debug("%s.onWifiConnected()", mClassName);
    }

    void onWifiDisconnected() {
    	Log2.debug("%s.onWifiDisconnected()", mClassName);
    }

    void onWrongWifiCredentials() {
    	Log2.debug("%s.onWrongWifiCredentials()", mClassName);
    }

    void onWifiPermissionsGranted() {
    	Log2.debug("%s.onWifiPermissionsGranted()", mClassName);
    }

    void onWifiCredentials() {
    	Log2.debug("%s.onWifiCredentials()", mClassName);
    }

    void onEtchException() {
    	Log2.debug("%s.onEtchException()", mClassName);
    }

    void onEtchConnected() {
    	Log2.debug("%s.onEtchConnected()", mClassName);
    }

    void onEtchDisconnected() {
    	Log2.debug("%s.onEtchDisconnected()", mClassName);
    }

    void onForceConnect() {
    	Log2.debug("%s.onForceConnect()", mClassName);
    }

    /**
     * The extras map is not read here, so null is tolerated unless a subclass reads it.
     */
    void onAddNetworkFailed(Map<String, Object> extras) {
    	Log2.debug("%s.onAddNetworkFailed()", mClassName);
    }

    void onTooManyTcDevices() {
    	Log2.debug("%s.onTooManyTcDevices()", mClassName);
	}

    void onAllConnectionsClosed() {
    	Log2.debug("%s.onAllConnectionsClosed()", mClassName);
	}

    /**
     * The vins array is not read here; subclasses decide what an unknown or known vehicle in range
     * means.
     */
    public void onUnknownVehicleInRange(String[] vins) {
    	Log2.debug("%s.onUnknownVehicleInRange()", mClassName);
	}

    public void onKnownVehicleInRange(String[] vins) {
    	Log2.debug("%s.onKnownVehicleInRange()", mClassName);
	}

    public void onNoVehicleInRange() {
    	Log2.debug("%s.onNoVehicleInRange()", mClassName);
	}

    public void onDeviceManagerConnectionFailed() {
    	Log2.debug("%s.onDeviceManagerConnectionFailed()", mClassName);
	}

    void onWifiConnecting() {
    	Log2.debug("%s.onWifiConnecting()", mClassName);
	}

    public void onServiceConnectionRefused() {
    	Log2.debug("%s.onServiceConnectionRefused()", mClassName);
	}

    void onSSLHandshakeException() {
    	Log2.debug("%s.onSSLHandshakeException()", mClassName);
	}

    void onCertificateAvailable() {
    	Log2.debug(getClass().getSimpleName() + ".onCertificateAvailable");
    }

    void onCertificateNotAvailable() {
    	Log2.debug(getClass().getSimpleName() + ".onCertificateNotAvailable");
	}

    /**
     * A missing notifier is allowed; the change then goes unreported rather than failing.
     */
    void notifyConnectingState() {
        StateMachineStateChangedNotifier notifier = getStateMachine()
                .getNotifier();
        if (notifier != null) {
            notifier.notifyStateChanged(this);
        }
    }

    /**
     * The cast assumes the machine passed to the constructor, which is typed as
     * CarConnectionStateMachine, is the one held by the base class.
     */
    CarConnectionStateMachine getStateMachine() {
        return (CarConnectionStateMachine) mBaseStateMachine;
    }

    /**
     * Same assumption for the context, which always comes in through the constructor as a
     * CarConnectionContext.
     */
    CarConnectionContext getConnectionContext() {
        return (CarConnectionContext) mConnectionContext;
    }
}
