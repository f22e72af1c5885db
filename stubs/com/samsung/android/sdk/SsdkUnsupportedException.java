// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the phone's side of the link to a paired smart watch, a device that is not here
// (see accessory/SAPeerAgent, the watch that a test plays).
package com.samsung.android.sdk;

/** The device or its vendor does not support the SDK. */
public class SsdkUnsupportedException extends Exception {
    public static final int VENDOR_NOT_SUPPORTED = 0;
    public static final int DEVICE_NOT_SUPPORTED = 1;
    public static final int LIBRARY_NOT_INSTALLED = 2;

    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
