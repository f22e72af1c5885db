/*
 * Link callbacks: tagged incoming data, and the success or failure of an acknowledgement by id.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

public interface SmartDeviceLinkListener
{

    void onReceiveData( String tag, byte[] data );

    void onAcknowledge( int id, boolean success );

}
