package com.sysalio.connected.internal.am;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.MacAddressHelper;
import com.sysalio.connected.internal.util.Preconditions;

import de.torvatec.idrive.BMWRemoting;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.etch.util.TimeoutException;

/**
 * Wraps the application manager service of the car connection.
 */
public class ApplicationManager {
    private final AmAdapter mAmAdapter;

    /**
     * -1 means no handle exists; each public call creates one lazily when it sees this value.
     */
    private int mHandle = -1;
    private byte[] mBluetoothAddress;

    private static final Logger sLogger =
            Logger.getLogger("connected.library.appmanager");

    private final Map<String, ApplicationManagerEventListener> mEventListeners =
            new HashMap<String, ApplicationManagerEventListener>();

    /**
     * Routes events by listener ident; every event type is reported as onAppStarted, and events
     * for unknown idents are dropped.
     */
    private final AmAdapterCallback mCallback =
            new AmAdapterCallback() {
                @Override
                public void onAppEvent(int componentId, String ident, String appId,
                        BMWRemoting.AMEvent eventType) {
                    ApplicationManagerEventListener listener = mEventListeners.get(ident);
                    if (listener == null) {
                        return;
                    }

                    listener.onAppStarted(appId);
                }
            };

    /**
     * @param carContext The car
     */
    public ApplicationManager(CarContext carContext) {
        CarConnection carConnection = carContext.getCarConnection();
        mAmAdapter = (AmAdapter) carConnection.getService("AM_ADAPTER");
        // Registered while mHandle is still -1, before any handle exists.
        mAmAdapter.setAmAdapterCallback(mHandle, mCallback);

        logHmiCapabilities(carConnection);
    }

    private void logHmiCapabilities(CarConnection carConnection) {
        // The capability dump runs only in debug builds; any failure is logged and never stops
        // construction.
        if (Connected.isDebug()) {
            try {
                CapabilityAdapter capAdapter = (CapabilityAdapter) carConnection
                        .getService("CAPABILITY_ADAPTER");
                sLogger.v("HMI capabilities --- START");
                Set<Map.Entry<Object, Object>> caps = capAdapter.getCapabilities("").entrySet();
                for (Map.Entry<Object, Object> entry : caps) {
                    sLogger.v(" - %s = %s", entry.getKey(), entry.getValue());
                }
                sLogger.v("HMI capabilities --- END");
            } catch (Exception ex) {
                sLogger.e(ex, "Failed to dump capabilities");
            }
        }
    }

    /**
     * Uses the Bluetooth address as it stands now, so setBluetoothAddress must be called first for
     * it to take effect. A timeout is rethrown unchanged so callers can tell it apart; other
     * failures become IllegalStateException.
     */
    private void createAmHandle() {
        try {
            mHandle = mAmAdapter.create("0", mBluetoothAddress);
        } catch (ConnectionException e) {
            if (e.getCause() instanceof TimeoutException) {
                throw e;
            }
            throw new IllegalStateException("Failed to instantiate application manager", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    private void destroyAmHandle() {
        try {
            mAmAdapter.dispose(mHandle);
        } catch (Exception e) {
            sLogger.w("Failed to destroy AM handle");
        }
        // Reset even if dispose failed, so the next call creates a fresh handle.
        mHandle = -1;
    }

    /**
     * Registers an application with the given base activity id at the Application Manager.
     *
     * @param baseActivityId the base activity id of the application
     * @param data Map containing further data defined in ApplicationManagerMapKey
     */
    public void registerApp(String baseActivityId, Map data) {
        if (mHandle == -1) {
            createAmHandle();
        }

        mAmAdapter.registerApp(mHandle, baseActivityId, data);
    }

    /**
     * Call this method to let the Application Manager show the "App Loading" page.
     */
    public void showLoadingHint() {
        if (mHandle == -1) {
            createAmHandle();
        }

        mAmAdapter.showLoadingHint(mHandle);
    }

    /**
     * Call this method to let the Application Manager show to inform the user, that the loading
     * procedure was finished successfully.
     */
    public void showLoadedSuccessHint() {
        if (mHandle == -1) {
            createAmHandle();
        }

        mAmAdapter.showLoadedSuccessHint(mHandle);
    }

    /**
     * Call this method to let the Application Manager show to inform the user, that the loading
     * procedure was finished with a failure.
     */
    public void showLoadingFailHint() {
        if (mHandle == -1) {
            createAmHandle();
        }

        mAmAdapter.showLoadingFailHint(mHandle);
    }

    /**
     * Registers an ApplicationManagerEventListener in order to receive ApplicationManagerEvents.
     *
     * @param applicationManagerEventListener The listener
     */
    public void addListener(
            final ApplicationManagerEventListener applicationManagerEventListener) {
        Preconditions.checkNotNull(applicationManagerEventListener,
                "You cannot pass a null ApplicationManagerEvenListener");

        if (mHandle == -1) {
            createAmHandle();
        }

        final String ident = getIdent(applicationManagerEventListener);
        sLogger.d("Ident: %s", ident);

        try {
            mAmAdapter.addAppEventHandler(mHandle, ident);
            // Stored only after the adapter accepted the handler, so a failed registration leaves
            // no local entry.
            mEventListeners.put(ident, applicationManagerEventListener);
        } catch (ConnectionException e) {
            if (e.getCause() instanceof TimeoutException) {
                throw e;
            }
            throw new IllegalStateException("Failed to add listener", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Remove a previously registered ApplicationManagerEventListener.
     *
     * @param applicationManagerEventListener The listener
     */
    public void
            removeListener(final ApplicationManagerEventListener applicationManagerEventListener) {
        Preconditions.checkNotNull(applicationManagerEventListener,
                "You cannot pass a null ApplicationManagerEventListener");

        final String ident = getIdent(applicationManagerEventListener);
        sLogger.d("Ident: %s", ident);
        // Unknown listeners are ignored, and nothing goes to the adapter for them.
        if (mEventListeners.containsKey(ident)) {
            // Removed locally before the remote call, so the entry is gone even when that call
            // throws.
            mEventListeners.remove(ident);

            try {
                mAmAdapter.removeAppEventHandler(mHandle, ident);
            } catch (ConnectionException e) {
                if (e.getCause() instanceof TimeoutException) {
                    throw e;
                }
                throw new IllegalStateException("Failed to remove listener", e);
            } catch (PermissionDeniedException e) {
                throw new IllegalStateException("Permission denied", e);
            }

            // The handle is released when the last listener goes, even if other callers still rely
            // on it for registerApp or the hints.
            if (mEventListeners.isEmpty()) {
                destroyAmHandle();
            }
        }
    }

    /**
     * Derived from hashCode, e.g. hashCode 149 gives "1000"; two listeners with equal hash codes
     * share one ident and replace each other.
     */
    private String getIdent(ApplicationManagerEventListener applicationManagerEventListener) {
        return String.valueOf(851 + applicationManagerEventListener.hashCode());
    }

    /**
     * Sets the bluetoothAddress of the head unit.
     * 
     * @param BTAddress Address of the headunit.
     */
    public void setBluetoothAddress(String BTAddress) {
        // The MAC string is converted into a big-endian byte array for the later create call.
        mBluetoothAddress = MacAddressHelper.macToUInt64AsByteArray(BTAddress,
                ByteOrder.BIG_ENDIAN);
    }

    /**
     * This method must be called to free application manager resources.<br/>
     * After this method has been called you can't use the instance anymore.
     */
    public void destroy() {
        destroyAmHandle();
    }
}
