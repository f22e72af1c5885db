// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the link to a paired smart watch, a device that is not here. The accessory
// framework reports no device support on initialize, so no peer is ever found or connected.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/** The accessory framework of the device. */
public class SA {
    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("The accessory framework is not on this device", SsdkUnsupportedException.DEVICE_NOT_SUPPORTED);
    }
}
