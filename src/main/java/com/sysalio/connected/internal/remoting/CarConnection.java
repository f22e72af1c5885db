package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.remoting.etch.EtchCarConnection;

/**
 * Base for a connection to the car; services are looked up by name through getService with the
 * adapter name constants below.
 */
public abstract class CarConnection {
    /**
     * Key passed to getService for the RHMI adapter.
     */
    public static final String RHMI_ADAPTER = "RHMI_ADAPTER";
    /** AM (Application Manager) Adapter */
    public static final String AM_ADAPTER = "AM_ADAPTER";

    /** Audio adapter */
    public static final String AUDIO_ADAPTER = "AUDIO_ADAPTER";

    /**
     * Keys passed to getService; each string equals its constant name, so renaming a value changes
     * which service is requested.
     */
    public static final String CDS_ADAPTER = "CDS_ADAPTER";
    public static final String REMOTE_CONTROL_ADAPTER = "REMOTE_CONTROL_ADAPTER";
    public static final String VEHICLE_DIAGNOSTICS_ADAPTER = "VEHICLE_DIAGNOSTICS_ADAPTER";
    public static final String PERSIST_ADAPTER = "PERSIST_ADAPTER";
    public static final String CAPABILITY_ADAPTER = "CAPABILITY_ADAPTER";

    /** Adapter related to voice control */
    public static final String VOICE_ADAPTER = "VOICE_ADAPTER";

    /** Adapter related to voice recording */
    public static final String VOICE_RECORDING_ADAPTER = "VOICE_RECORDING_ADAPTER";

    /** Adapter related to the Diagnose System */
    public static final String DIAGNOSE_ADAPTER = "DIAGNOSE_ADAPTER";

    /** Adapter related to vehicles value limitations */
    public static final String LIMITATION_ADAPTER = "LIMITATION_ADAPTER";

    /** Geographic map service adapter. */
    public static final String MAP_ADAPTER = "MAP_ADAPTER";

    /**
     * Key passed to getService for the PIA adapter.
     */
    public static final String PIA_ADAPTER = "PIA_ADAPTER";

    /**
     * Key passed to getService for the SAS adapter.
     */
    public static final String SAS_ADAPTER = "SAS_ADAPTER";

    /**
     * Protected so instances come from createCarConnection or subclasses.
     */
    protected CarConnection() {}

    /**
     * Register a CarConnection. This is the static factory method to create a CarConnection.
     */
    public static CarConnection createCarConnection(CarContext carContext, String hostName,
            int port, int usbPortId) {
        // The only implementation this factory returns is the Etch based connection, whatever the
        // host or port.
        return new EtchCarConnection(carContext, hostName, port, usbPortId);
    }

    /**
     * Connects to the car, waiting up to timeout milliseconds; throws ConnectionException if the
     * connection fails.
     */
    public abstract void connect(int timeout) throws ConnectionException;

    /**
     * Disconnects, waiting up to timeout milliseconds; throws ConnectionException if it fails.
     */
    public abstract void disconnect(int timeout) throws ConnectionException;

    /**
     * Returns the service registered under one of the adapter name constants; the caller casts it
     * to the matching adapter interface.
     */
    public abstract Object getService(String serviceName);

    /**
     * Version reported for this connection.
     */
    public abstract Version getVersion();
}
