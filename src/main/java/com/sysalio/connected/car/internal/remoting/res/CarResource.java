package com.sysalio.connected.car.internal.remoting.res;

/**
 * Provides integer resource identifiers for resource names of a specific
 * API version.
 */
public interface CarResource {



    /**
     * Get the layout identifier for a given resource name.
     *
     * @param pName
     *            the name of the resource to identify.
     * @return identifier for the resource for the API version.
     */
    int getLayout(String pName);

    /**
     * Get the event identifier for a given resource name.
     *
     * @param pName
     *            the name of the resource to identify.
     * @return identifier for the resource for the API version.
     */
    int getEvent(String pName);

    /**
     * Get the id identifier for a given resource name.
     *
     * @param pName
     *            the name of the resource to identify.
     * @return identifier for the resource for the API version.
     */
    int getId(String pName);


    /**
     * Get the drawable identifier for a given resource name.
     *
     * @param pName
     *            the name of the resource to identify.
     * @return identifier for the resource for the API version.
     */
    int getDrawable(String pName);

    /**
     * Get the string identifier for a given resource name, the same way as the other getters.
     */
    int getString(String pName);
}
