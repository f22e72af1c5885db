/*
 * Receives diagnostic payloads as raw bytes, tagged with the instance id and diagnostics type.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface VehicleDiagnosticsAdapterCallback {

    /** Callback for receiving diagnostic request/response. */
    void diagnosticHandler(int instanceId, BMWRemoting.VDSDiagnosticsType diagnosticsType, byte[] diagnosticsData);
}
