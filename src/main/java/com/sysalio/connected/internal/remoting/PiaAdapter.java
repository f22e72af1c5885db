package com.sysalio.connected.internal.remoting;

/**
 * Contract for the PIA service; create takes an application id and language and returns the handle
 * used by the other calls.
 */
public interface PiaAdapter {

    /**
     * Creates an new instance to use the interface.<br/>
     */
    int create(String applicationId, String language);

    /**
     * Disposes an instance.<br/>
     */
    void dispose(int handle);

    /**
     * Imports data.<br/>
     * 
     * @param handle The instances handle.
     * @param data The data.
     */
    void doImport(int handle, byte[] data);

    /**
     * The result of the export.<br/>
     * 
     * @param handle The instances handle.
     * @param isOK Whether the export succeeded.
     */
    void exportResult(int handle, boolean isOK);

    /** @see #setPiaAdapterCallback(int, PiaAdapterCallback) */
    PiaAdapterCallback getPiaAdapterCallback(int handle);

    /**
     * Sends a request.<br/>
     * 
     * @param handle The instances handle.
     * @param data The request data.
     */
    void request(int handle, byte[] data);

    /**
     * Sets the callback.<br/>
     * 
     * @param handle The instances handle.
     * @param callback The callback (!isNull).
     */
    void setPiaAdapterCallback(int handle, PiaAdapterCallback callback)
            throws ConnectionException, PermissionDeniedException;
}
