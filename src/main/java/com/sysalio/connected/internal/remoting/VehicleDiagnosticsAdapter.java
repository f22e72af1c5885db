package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Contract for vehicle diagnostics; create returns the handle, and the other calls name it
 * instanceId.
 */
public interface VehicleDiagnosticsAdapter {

    /** Create the interface of Vehicle Diagnostics Adapter. */
    public int create();

    /** Dispose the interface of Vehicle Diagnostics Adapter. */
    public void dispose(int handle);

    /** Get the Vehicle Diagnostics Adapter Callback. */
    public VehicleDiagnosticsAdapterCallback getVehicleDiagnosticsAdapterCallback(int instanceId);

    /** Respond with diagnostic data. */
    public void respond(int instanceId, BMWRemoting.VDSDiagnosticsType diagnosticsType, byte[] diagnosticsData)
            throws ConnectionException, PermissionDeniedException;

    /** set callback for Vehicle Diagnostics Adapter. */
    public void setVehicleDiagnosticsAdapterCallback(int instanceId,
            VehicleDiagnosticsAdapterCallback vehicleDiagnosticsAdapterCallback);
}
