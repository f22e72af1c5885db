/*
 * Callback that receives the device's details bundled in a DeviceInfoWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.DeviceInfoWrapper;

public interface MediaPlayerDeviceInfoChangedListener {
    void onDeviceInfoChanged(DeviceInfoWrapper deviceInfo);
}
