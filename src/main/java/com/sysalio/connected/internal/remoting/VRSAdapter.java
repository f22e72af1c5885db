package com.sysalio.connected.internal.remoting;

/**
 * Contract for the VRS service; a single callback serves all instances.
 */
public interface VRSAdapter {

    /**
     * Creates an interface instance to use the interface
     */
    int create() throws ConnectionException,PermissionDeniedException;

    /**
     * Destroy an interface instance
     */
    void dispose(int handle) throws ConnectionException,PermissionDeniedException;

    /**
     * Response to the head unit to required the vrs use result
     *
     * @param success
     *            true on success, false on failure.
     */
    void exportResult(int handle, int result, boolean success) throws PermissionDeniedException;

    

    /**
     * set vrs callback
     */
    void setCallback(VRSAdapterCallback callback);
}
