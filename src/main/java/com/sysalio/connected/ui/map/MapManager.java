package com.sysalio.connected.ui.map;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.ui.CarUiException;

/** Provides manage abilities for the map. */
public interface MapManager {

    /**
     * Sets the mode of the map.
     * 
     * @param mode
     *            An integer representing the mode.
     * @throws CarUiException
     *             if an error occurs during the setup of the map.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     * @throws ConnectionException
     *             if connection is lost.
     */
    public void setMode(int mode) throws CarUiException, ConnectionException, IllegalStateException;

    /**
     * Initializes the import of user-defined locations.
     * 
     * @param importId
     *            The import identifier.
     * @param fileName
     *            The name of the file.
     * @param size
     *            The size of the file.
     * @return 0 if success, an error code otherwise.
     * @throws CarUiException
     *             if the import of locations is aborted.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public int initializeImport(int importId, String fileName, int size) throws CarUiException,
            ConnectionException, IllegalStateException;

    /**
     * Imports user-defined locations, chunk by chunk.
     * 
     * @param importId
     *            The import identifier.
     * @param seqNum
     *            The sequence number of this chunk (starts at 0).
     * @param data
     *            The data of the chunk.
     * @throws CarUiException
     *             if the import of locations is aborted.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public void importData(int importId, int seqNum, byte[] data) throws CarUiException,
            ConnectionException, IllegalStateException;

    /**
     * Finalizes the import of locations.
     * 
     * @param importId
     *            The import identifier.
     * @throws CarUiException
     *             if the import of locations is aborted.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public void finalizeImport(int importId) throws CarUiException, ConnectionException,
            IllegalStateException;

    /**
     * Aborts the import of locations.
     * 
     * @param importId
     *            The import identifier.
     * @param errorCode
     *            The error code.
     * @throws CarUiException
     *             if the import of locations is aborted.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public void abortImport(int importId, int errorCode) throws CarUiException, ConnectionException,
            IllegalStateException;

    /**
     * Highlights a location on the map.
     * 
     * @param locationId
     *            The location identifier.
     * @param latitude
     *            The latitude of the location.
     * @param longitude
     *            The longitude of the location.
     * @throws CarUiException
     *             if the highlight failed.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public void highlight(String locationId, short latitude, String longitude)
            throws CarUiException, ConnectionException, IllegalStateException;

    /**
     * Removes a highlighted location.
     * <p>
     * This also removes it from the set of previously imported locations.
     * 
     * @param locationId
     *            Location Id.
     * @throws CarUiException
     *             if the removal failed.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public boolean remove(String locationId) throws CarUiException, ConnectionException,
            IllegalStateException;

    /**
     * Sets a listener to receive map events.
     * 
     * @param listener
     *            The listener or null to remove a previously set listener.
     * @throws CarUiException
     *             if an error occurs during the registration.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws PermissionDeniedException
     *             if you don't have appropriate permissions.
     */
    public void setListener(MapEventListener listener) throws CarUiException, ConnectionException,
            PermissionDeniedException;

    /**
     * Shows an overlay on the map.
     * 
     * @param type
     *            The overlay type
     * @param version
     *            An amount to be added to the overlay id that is used as a sort of version number.
     * @throws CarUiException
     *             if an error occurs during the registration.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws PermissionDeniedException
     *             if you don't have appropriate permissions.
     */
    public void showOverlay(String type, short version) throws CarUiException, ConnectionException,
            PermissionDeniedException;

    /**
     * Hides an overlay on the map.
     * 
     * @param type
     *            The overlay type
     * @param version
     *            An amount to be added to the overlay id that is used as a sort of version number.
     * @throws CarUiException
     *             if an error occurs during the registration.
     * @throws ConnectionException
     *             if connection is lost.
     * @throws IllegalStateException
     *             if the app is not yet registered.
     */
    public void hideOverlay(String type, short version) throws CarUiException, ConnectionException,
            IllegalStateException;

}
