package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.Version;
import com.sysalio.connected.ui.CarUiException;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * Contract for the RHMI UI service; the instance id from create addresses every other call, and
 * subscriptions must be made before the matching events arrive.
 */
public interface RhmiAdapter {

    /**
     * This method enables the app to respond to the actionEvent event at applicaion.
     * 
     * @param inInstanceId
     *            the instance identifier
     * @param handle
     *            the action handle
     * @param componentId
     *            the component identifier
     * @param inData
     *            the data identifier
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */

    void acknowledgeActionEvent(int inInstanceId, int handle, int componentId, boolean inData)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * The method checks the resource validation and supply to the client which is requested by hmi.
     * 
     * @param handle
     *            the instance identifier
     * @param d_type
     *            the resource type
     * @param resourceId
     *            the data identifier
     * @param resourceHashId
     *            the resource hash
     * @return the resource validation status.
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */

    boolean checkResource(int handle, BMWRemoting.RHMIResourceType d_type, int resourceId, byte[] resourceHashId)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * Create an instance of RHMI Application.
     * 
     * @param applicationId
     *            the application identifier
     * @param ra_version
     *            the RHMI version
     * @throws ConnectionException
     * @throws PermissionDeniedException
     * @return instance id the application instance identifier
     */
    int create(String applicationId, Version vqv, String sqv, String aqv, BMWRemoting.RHMIVersion ra_version)
            throws ConnectionException, PermissionDeniedException;

    /**
     * destroy this RHMI any existing structure or resource.
     * 
     * @param inInstanceId
     *            the instance identifier
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    void destroy(int inInstanceId) throws ConnectionException, PermissionDeniedException;

    /**
     * Initialize the RHMI application.
     */
    void initialize(int inInstanceId) throws CarUiException, ConnectionException,
            PermissionDeniedException;

    /**
     * Method to set the data which is supplied to the HMI for rendering the particular component.
     * 
     * @param inInstanceId
     *            the instance identifier
     * @param dataId
     *            the data identifier
     * @param data
     *            the data
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */

    void setData(int inInstanceId, int dataId, Object data) throws CarUiException,
            ConnectionException, PermissionDeniedException;

    /**
     * Sets a property of a component; the map carries the property values keyed by integer.
     */
    void setProperty(int instanceId, int componentId, int propertieId, Map<Integer, Object> map)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * Sends resource bytes of the given resource type for the instance.
     */
    void setResource(int handle, BMWRemoting.RHMIResourceType resourceType, byte[] fileList)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * Sets the callback that receives action and HMI events for this instance.
     */
    void setRhmiAdapterCallback(int instanceId, RhmiAdapterCallback inCallback)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * @return the callback set for this instance, or null if none is set.
     */
    RhmiAdapterCallback getRhmiAdapterCallback(int instanceId);

    /**
     * @param instanceId
     *            the instance identifier
     * @param componentId
     *            the component identifier
     * @param eventName
     *            the name of the event
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    void subscribeActionEvent(int instanceId, int componentId, String eventName)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * @param instanceId
     *            the instance identifier
     * @param componentId
     *            the component identifier
     * @param actionType
     *            the component action type
     * @param propertietype
     *            the component property identifier
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    void subscribeHmiEvent(int instanceId, int componentId, int actionType, String propertietype)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * method to trigger event at application level to the HU(Head Unit)
     * 
     * @param instanceId
     *            the instance identifier
     * @param componentId
     *            the component identifier
     * @param hmiTriggerProperty
     *            the mapped hmi input data
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    void triggerEvent(int instanceId, int componentId, Map<Object, Object> hmiTriggerProperty)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * @param instanceId
     *            the instance identifier
     * @param componentId
     *            the component identifier
     * @param eventName
     *            the name of the event
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    void unsubscribeActionEvent(int instanceId, int componentId, String eventName)
            throws CarUiException, ConnectionException, PermissionDeniedException;

    /**
     * @param inInstanceId
     *            the instance identifier
     * @param componentId
     *            the component identifier
     * @param actionType
     *            the component action type
     * @param propertieId
     *            the component property identifier
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    void unsubscribeHmiEvent(int inInstanceId, int componentId, int actionType, String propertieId)
            throws CarUiException, ConnectionException, PermissionDeniedException;

}
