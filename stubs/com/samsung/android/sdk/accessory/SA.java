// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the phone's side of the link to a paired smart watch, a device that is not here.
// A watch that a test plays (an SAPeerAgent) asks an agent for a connection; what it sends reaches
// the agent's socket, and what the socket sends reaches it.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/** The accessory framework of the device. */
public class SA {
    /** The framework is on this device: the watch's connections reach the app's agents. */
    public void initialize(Context context) throws SsdkUnsupportedException {
    }
}
