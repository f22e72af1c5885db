/*
 * Stands in for a car connection by passing start, stop and adapter lookups straight to a
 * ConnectionManager and fanning its state callbacks out to registered CarConnectionListeners. The
 * constructor registers an inner ConnectionStateWrapper with the manager, so callbacks can arrive
 * whenever the manager emits them. The Wi-Fi methods do nothing. Listener changes and
 * notifications synchronize on the listener set itself, while start and stop synchronize on a
 * separate lock.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.wifiscanner.Policy;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionStateListener;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of {@link CarConnection} interface.
 */
public class MockCarConnectionImpl implements CarConnection {

	/**
	 * Holds each listener once by equals and hashCode; the set is also the monitor for every read
	 * and write of it.
	 */
	private final Set<CarConnectionListener> mCarConnectionListeners = new HashSet<CarConnectionListener>();

	private final ConnectionManager mConnectionManager;

	/**
	 * Serializes start and stop on the manager; listener notifications do not take this lock.
	 */
	private final Object mLock = new Object();

	public MockCarConnectionImpl(ConnectionManager connectionManager) {
		mConnectionManager = connectionManager;
		mConnectionManager.register(new ConnectionStateWrapper());
	}

	@Override
	public void registerCarConnectionListener(CarConnectionListener carConnectionListener) {
		synchronized (mCarConnectionListeners) {
			mCarConnectionListeners.add(carConnectionListener);
		}
	}

	@Override
	public void unregisterCarConnectionListener(CarConnectionListener carConnectionListener) {
		synchronized (mCarConnectionListeners) {
			mCarConnectionListeners.remove(carConnectionListener);
		}
	}

	@Override
	public void start() {
		synchronized (mLock) {
			mConnectionManager.start();
		}
	}

	@Override
	public void start(CarConnectionListener... carConnectionListener) {
		synchronized (mLock) {
			// Removing before adding makes the passed instance the stored one, because HashSet.add
			// keeps an existing equal element and would leave an older, equal listener in place.
			for (CarConnectionListener c : carConnectionListener) {
				unregisterCarConnectionListener(c);
				registerCarConnectionListener(c);
			}
		}
		// Called after mLock is released; start() acquires it again on its own.
		start();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Adapter> T getAdapter(Class<T> adapterType) throws AdapterConnectionException {
		return mConnectionManager.getAdapter(adapterType);
	}

	@Override
	public void stop() {
		synchronized (mLock) {
			mConnectionManager.stop();
		}
	}

	private class ConnectionStateWrapper implements ConnectionStateListener {

		@Override
		public void onConnecting() {
			synchronized (mCarConnectionListeners) {
				// Iterating a copy lets a listener register or unregister during its callback
				// without a ConcurrentModificationException; the monitor is reentrant, so the same
				// thread can take it again.
				for (CarConnectionListener listener : new HashSet<CarConnectionListener>(mCarConnectionListeners)) {
					listener.onConnecting();
				}
			}
		}

		@Override
		public void onConnected() {
			synchronized (mCarConnectionListeners) {
				for (CarConnectionListener listener : new HashSet<CarConnectionListener>(mCarConnectionListeners)) {
					listener.onConnected();
				}
			}
		}

		@Override
		public void onDisconnected() {
			synchronized (mCarConnectionListeners) {
				for (CarConnectionListener listener : new HashSet<CarConnectionListener>(mCarConnectionListeners)) {
					listener.onDisconnected();
				}
			}
		}

		@Override
		public void onConnectionError(Exception e) {
			// Errors are only logged at debug level and then reported to listeners as an ordinary
			// disconnect.
			Timber.d(e);
			this.onDisconnected();
		}

		/**
		 * Disconnecting is not forwarded to listeners.
		 */
		@Override
		public void onDisconnecting() {
		}

	}

	@Override
	public void enableWifi() {
		// not needed for mocks
	}

	@Override
	public void forceWifiConnect(String ssid) {
		// not needed for mocks
	}

	@Override
	public void setWifiCredentials(String ssid, String wpa2key) {
		// not needed for mocks
	}

	@Override
	public void shouldUseVehicleWifiHotspot(boolean value) {
		// not needed for mocks
	}

	@Override
	public void startWifiScanner(Policy policy) {
		// not needed for mocks
	}

	@Override
	public void stopWifiScanner() {
		// not needed for mocks
	}
}
