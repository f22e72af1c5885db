package com.torvatec.deviceagent.di.component;

import com.torvatec.smartaccess.applet.SecureElementService;

/**
 * Dagger component, which holds an instance of SecureElementService
 */
public interface DeviceAgentHolder {

    /**
     * Returns an instance of SecureElementService.
     */
    SecureElementService getDeviceAgent();
}
