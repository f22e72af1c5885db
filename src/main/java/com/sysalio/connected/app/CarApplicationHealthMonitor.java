package com.sysalio.connected.app;

import com.sysalio.connected.internal.util.ThreadPoolNotifier;

/**
 * SDK singleton to track the health state of CarApplication in the field.
 */
public enum CarApplicationHealthMonitor {

	/**
	 * A single-element enum gives one shared instance, created once by the JVM in a thread-safe
	 * way.
	 */
	INSTANCE;

	/**
	 * Crash and not-responding listeners are kept in separate notifiers, so registering for one
	 * never delivers the other.
	 */
	private final ThreadPoolNotifier<CarApplicationCrashListener> mCrashNotifier =
		new ThreadPoolNotifier<CarApplicationCrashListener>();
	
	private final ThreadPoolNotifier<CarApplicationNotRespondingEventListener> mAnrNotifier =
			new ThreadPoolNotifier<CarApplicationNotRespondingEventListener>();
	
	/**
	 * Not-responding listeners are added here; unregister with the same instance to stop delivery.
	 */
	public void registerNotRespondingEventListener(CarApplicationNotRespondingEventListener listener) {
		mAnrNotifier.registerListener(listener);
	}
	
	public void unregisterNotRespondingEventListener(CarApplicationNotRespondingEventListener listener) {
		mAnrNotifier.unregisterListener(listener);
	}
	
	/**
	 * Registers the given listener to be called when an app crash occurred.
	 * 
	 * @param listener The listener to be called.
	 */
	public void registerCrashListener(final CarApplicationCrashListener listener) {
		mCrashNotifier.registerListener(listener);
	}
	
	/**
	 * Unregisters the given listener.
	 * 
	 * @param listener The listener to unregister.
	 */
	public void unregisterCrashListener(final CarApplicationCrashListener listener) {
		mCrashNotifier.unregisterListener(listener);
	}
	
	/**
	 * Package-private so only code in this package can fire crash notifications.
	 */
	ThreadPoolNotifier<CarApplicationCrashListener> getCrashNotifier() {
		return mCrashNotifier;
	}
	
	/**
	 * Package-private like getCrashNotifier; outside code can only register or unregister
	 * listeners.
	 */
	ThreadPoolNotifier<CarApplicationNotRespondingEventListener> getAnrNotifier() {
		return mAnrNotifier;
	}
}
