/*
 * A service with an id, an active flag, its capabilities and the list of all its links.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

import java.util.List;

public interface SmartDeviceLinkService
{

    String getServiceId();

    boolean isActive();

    ServiceCapabilities getSmartServiceCapabilities();

    List<SmartDeviceLink> getAllLinks();
}
