package com.sysalio.connected.internal.remoting;

import java.util.Map;

/**
 * Receives RHMI action and HMI events; handle and instanceId types differ between the two methods
 * and must be kept as declared.
 */
public interface RhmiAdapterCallback {

    /**
     * Method triggers a specific action for the reference of the component on the screen.
     * 
     * @param handle
     *            specifies the handle of the loaded application.
     * @param instanceId
     *            specifies the id of loaded application.
     * @param handle2
     *            Id of the component.
     * @param data
     *            hmiTriggerEvent
     */
    void onAction(int handle, String instanceId, int handle2, Map<Byte, Object> data);

    /**
     * Method triggers a specific action for the reference of the component on the screen.
     * 
     * @param instanceId
     *            specifies the id of loaded application.
     * @param handle
     *            specifies the handle of the loaded application.
     * @param type
     *            specifies the type of the event.
     * @param componentId
     *            Id of the component.
     * @param data
     *            hmi property data
     */
    void onHmiEvent(Integer instanceId, String handle, Integer type, Integer componentId,
            Map<Byte, Object> data);

}
