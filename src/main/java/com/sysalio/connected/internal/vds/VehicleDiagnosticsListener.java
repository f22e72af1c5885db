package com.sysalio.connected.internal.vds;

import de.torvatec.idrive.BMWRemoting;

/**
 * Listener for diagnostics event from VDS service.
 */
public interface VehicleDiagnosticsListener {

    /**
     * Called for each diagnostic event with the event type and its payload, which may be null.
     */
    void onDiagnosticHandler(BMWRemoting.VDSDiagnosticsType type, byte[] data);

}
