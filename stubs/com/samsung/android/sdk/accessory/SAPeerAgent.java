// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the link to a paired smart watch, a device that is not here. The accessory
// framework reports no device support on initialize, so no peer is ever found or connected.
package com.samsung.android.sdk.accessory;

/** The app on the watch at the other end. */
public class SAPeerAgent {
}
