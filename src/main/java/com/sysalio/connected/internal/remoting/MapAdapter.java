package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.ui.CarUiException;

import de.torvatec.idrive.BMWRemoting;

/**
 * Contract for the map service; an import runs as initializeImport, then importData calls, then
 * finalizeImport or abortImport, all with one importId.
 */
public interface MapAdapter {

    /**
     * Abort current import.<br/>
     * 
     * @param handle The instances handle;
     * @param importId The identifier of the import required (according @see
     *            {@link #initializeImport(int, int, String, int)}.
     */
    void abortImport(int handle, int importId, int overwriteFlag) throws CarUiException,
            ConnectionException;

    /**
     * Creates an instance to use the interface.
     */
    int create() throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * Destroy a new instance.
     * 
     * @param handle The instances handle.
     */
    void dispose(int handle) throws CarUiException, ConnectionException;

    /** @see #setMapAdapterCallback(int, MapAdapterCallback) */
    MapAdapterCallback getMapAdapterCallback(int handle);

    /**
     * Finalize the import process.<br/>
     * 
     * @param handle The instances handle.
     * @param importId The identifier of the import required (according @see
     *            {@link #initializeImport(int, int, String, int)}.
     */
    void finalizeImport(int handle, int importId) throws CarUiException, ConnectionException;

    /**
     * Hides a overlay on map.<br/>
     * 
     * @param handle The instances handle;
     * @param overlayId The identifier of the overlay.
     * @param layer The number of the layer to show.
     */
    void hideOverlay(int handle, String overlayId, short layer) throws CarUiException,
            ConnectionException;

    /**
     * Highlights an overlay.<br/>
     * 
     * @param handle The instances handle;
     * @param overlayId The identifier of the overlay.
     * @param layer The layer to show.
     */
    void highlight(int handle, String overlayId, short layer, String riescoDetail)
            throws CarUiException, ConnectionException;

    /**
     * Imports map data<br/>
     * 
     * @param handle The instances handle;
     * @param importId The identifier of the import required (according @see
     *            {@link #initializeImport(int, int, String, int)}.
     * @param dataIdentifier The identifier of the data.
     * @param data The data buffer.
     */
    void importData(int handle, int importId, int dataIdentifier, byte[] data)
            throws CarUiException, ConnectionException;

    /**
     * Initializes a import.<br/>
     * 
     * @param handle The instances handle.
     * @param dataSize The overall data size.
     * @param identifierData The symbolic identifier of the data.
     */
    int initializeImport(int handle, int dataSize, String identifierData, int overwriteFlag)
            throws CarUiException, ConnectionException;

    /**
     * Removes the overlay.<br/>
     * 
     * @param handle The instances handle.
     * @param overlayId The identifier of the overlay.
     */
    void remove(int handle, String overlayId) throws CarUiException, ConnectionException;

    /**
     * Sets the callback for map events.<br/>
     * 
     * @param handle The instances handle.
     * @param callback The callback (!isNull).
     */
    void setMapAdapterCallback(int handle, MapAdapterCallback callback);

    /**
     * Sets the map mode.<br/>
     * 
     * @param handle The instances handle.
     * @param mapMode The map mode type.
     */
    void setMode(int handle, BMWRemoting.MapMode mapMode) throws CarUiException, ConnectionException;

    /**
     * Shows a overlay on map.<br/>
     * 
     * @param handle The instances handle.
     * @param overlayId The identifier of the overlay.
     * @param layer The layer to show.
     */
    void showOverlay(int handle, String overlayId, short layer) throws CarUiException,
            ConnectionException;
}
