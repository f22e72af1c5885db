package com.sysalio.connected.ui;

import com.sysalio.connected.ui.model.AddressInfo;

/**
 * The interface provides access functions to the navigation module of the
 * head unit.
 * <p>
 * An app can use this manager to navigate to various destinations.
 * 
 * 
 */
public interface NavigationManager {

    /**
     * Navigates to the specified location. The target location will be
     * identified by the provided geographic coordinates (latitude, longitude)
     * in decimal format.
     * 
     * @param latitude
     *            Geographical latitude of the navigation destination.
     * @param longitude
     *            Geographical longitude of the navigation destination.
     * @param description
     *            Optional: Description of the navigation destination. The
     *            description is used to display the target name in the
     *            navigation system.
     * 
     * @throws CarUiException
     *             when coordinates not provided.
     */
    void navigateToLocation(double latitude, double longitude, String description)
            throws CarUiException;

    /**
     * Navigates to the specified location. The target location will be
     * identified by the provided geographic coordinates (latitude, longitude)
     * in decimal format.
     * 
     * @param latitude
     *            Geographical latitude of the navigation destination.
     * @param longitude
     *            Geographical longitude of the navigation destination.
     * 
     * @throws CarUiException
     *             when coordinates not provided.
     */
    void navigateToLocation(double latitude, double longitude) throws CarUiException;

    /**
     * Navigates to POI using the defined name.
     * 
     * @param name
     *            Name of the POI
     * 
     * @throws CarUiException
     *             when the name is not provided.
     */
    void navigateToPOI(String name) throws CarUiException;

    /**
     * Navigates to an address using the defined address information.
     * 
     * @param addressInfo
     *            The address information for the destination. Not null.
     * 
     * @throws CarUiException
     *             when address information not provided.
     */
    void navigateToAddress(AddressInfo addressInfo) throws CarUiException;
}
