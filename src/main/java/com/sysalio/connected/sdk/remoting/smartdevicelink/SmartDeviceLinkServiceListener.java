/*
 * Service-side callbacks: decide whether to accept a new link, and learn when a link closes.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

public interface SmartDeviceLinkServiceListener
{

    OpenLinkResult onOpenLink( SmartDeviceLink link, SmartDeviceLinkConsumer consumerInfo );

    void onCloseLink( SmartDeviceLink link );

}
