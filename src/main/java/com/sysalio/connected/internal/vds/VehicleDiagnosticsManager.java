package com.sysalio.connected.internal.vds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapter;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.etch.util.TimeoutException;

/**
 * Core API implementation of Vehicle Diagnostics Service.
 * 
 */
public class VehicleDiagnosticsManager {

    /**
     * Owns a single adapter handle. -1 means no handle exists, and respond recreates one on
     * demand.
     */
    private static final Logger sLogger = Logger.getLogger("VDS");

    private VehicleDiagnosticsAdapter mAdapter = null;

    private int mHandle = -1;

    /**
     * This list is copy-on-write. Listeners may be added or removed while the callback is
     * iterating, and the iteration works on a snapshot.
     */
    private final List<VehicleDiagnosticsListener> mVehicleDiagnosticListener =
        new CopyOnWriteArrayList<VehicleDiagnosticsListener>();

    private final VehicleDiagnosticsAdapterCallback mCallback = new VehicleDiagnosticsAdapterCallback() {

                                                                  @Override
                                                                  public void diagnosticHandler(int handle,
                                                                      BMWRemoting.VDSDiagnosticsType type,
                                                                      byte[] data) {
                                                                      // The payload length is logged as -1 when data is
                                                                      // null, so the log can tell a null payload apart
                                                                      // from an empty one.
                                                                      sLogger.d("diagnosticHandler %d %d %d", handle,
                                                                          type.ordinal(),
                                                                          (data != null) ? data.length : -1);
                                                                      // Listeners are invoked in registration order, on
                                                                      // the thread that delivers the adapter callback. A
                                                                      // listener that throws stops delivery to the
                                                                      // listeners after it.
                                                                      for (VehicleDiagnosticsListener listener : mVehicleDiagnosticListener) {
                                                                          listener.onDiagnosticHandler(type, data);
                                                                      }
                                                                  }
                                                              };

    /**
     * Instantiates a {@link VehicleDiagnosticsManager}.
     * 
     * @param mCarContext
     *            A reference to the {@link CarContext}
     */
    public VehicleDiagnosticsManager(CarContext mCarContext) {
        sLogger.d("VehicleDiagnosticsManager");
        // The constructor connects immediately. It throws if the service cannot be reached or
        // permission is denied, so the object is never left without a handle.
        this.mAdapter =
            (VehicleDiagnosticsAdapter) mCarContext.getCarConnection().getService(
                "VEHICLE_DIAGNOSTICS_ADAPTER");
        createHandle();
    }

    /**
     * Register {@link VehicleDiagnosticsListener} to be kept updated about
     * diagnostics events received Vehicle Diagnostics Service.
     * 
     * @param callback
     *            the callback to be invoked.
     */
    public void addVehicleDiagnosticListener(VehicleDiagnosticsListener callback) {
        sLogger.d("addVehicleDiagnosticListener");
        // Duplicate registrations are ignored, so each listener receives each event once.
        if (!mVehicleDiagnosticListener.contains(callback)) {
            mVehicleDiagnosticListener.add(callback);
        }
    }

    /**
     * Unregister previously registered {@link VehicleDiagnosticsListener} so it
     * will no longer be notified about Diagnostics event from Vehicle
     * Diagnostics Service.
     * 
     * @param callback
     *            previously registered (see
     *            {@link VehicleDiagnosticsManager#addVehicleDiagnosticListener(VehicleDiagnosticsListener)}
     *            ) callback to be removed
     */
    public void removeVehicleDiagnosticListener(VehicleDiagnosticsListener callback) {
        sLogger.d("removeVehicleDiagnosticListener");
        if (mVehicleDiagnosticListener.contains(callback)) {
            mVehicleDiagnosticListener.remove(callback);
        }
    }

    private void createHandle() {
        sLogger.d("createHandle");
        try {
            // The callback must be registered against this new handle. Otherwise events for it are
            // never delivered to listeners.
            mHandle = mAdapter.create();
            mAdapter.setVehicleDiagnosticsAdapterCallback(mHandle, mCallback);
        } catch (ConnectionException ex) {
            // Timeouts propagate unchanged so callers can tell them apart and retry. All other
            // connection failures become IllegalStateException.
            if (ex.getCause() instanceof TimeoutException) {
                throw ex;
            } else {
                throw new IllegalStateException("Failed to connect to VDS service", ex);
            }
        } catch (PermissionDeniedException ex) {
            throw new IllegalStateException("Permission denied", ex);
        }
    }

    private void destroyHandle() {
        sLogger.d("destroyHandle");
        if (mHandle != -1) {
            try {
                // Disposal failures are ignored so that teardown always completes and the handle
                // is reset to -1.
                mAdapter.dispose(mHandle);
            } catch (Exception ex) {
            }
        }
        mHandle = -1;
    }

    /**
     * Respond to a diagnostic event previously sent by Vehicle Diagnostic
     * Service.
     * 
     * @param type
     *            the response to be sent. Same type responded by
     *            {@link VehicleDiagnosticsListener#onDiagnosticHandler(BMWRemoting.VDSDiagnosticsType, byte[])}
     *            method.
     * @param data
     *            the response payload, may be null
     * @throws IllegalStateException
     *             if not connected to Vehicle Diagnostics Service
     */
    public void respond(BMWRemoting.VDSDiagnosticsType type, byte[] data) {
        sLogger.d("respond %d %d", type.ordinal(), (data != null) ? data.length : -1);
        // After destroy, calling respond reconnects and creates a new handle. Listeners are not
        // restored, because destroy cleared them.
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // Exceptions are mapped the same way as in createHandle: timeouts are rethrown as-is,
            // and other failures become IllegalStateException.
            mAdapter.respond(mHandle, type, data);
        } catch (ConnectionException ex) {
            if (ex.getCause() instanceof TimeoutException) {
                throw ex;
            } else {
                throw new IllegalStateException("Failed to connect to VDS service", ex);
            }
        } catch (PermissionDeniedException ex) {
            throw new IllegalStateException("Permission denied", ex);
        }
    }

    /**
     * Removes the currently registered {@link VehicleDiagnosticsListener} and
     * disconnects from Vehicle Diagnostics Service.
     */
    public void destroy() {
        destroyHandle();
        mVehicleDiagnosticListener.clear();
    }

}
