// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the phone's side of the link to a paired smart watch, a device that is not here
// (see accessory/SAPeerAgent, the watch that a test plays).
package com.samsung.android.sdk.richnotification;

/** Where notifications go: the phone, the watch, or both. */
public class SrnRichNotificationManager {
    public enum RouteCondition {
        SEND_TO_GEAR_IF_POSSIBLE,
        SEND_TO_GEAR_AND_MOBILE,
        SEND_TO_MOBILE_ONLY
    }

    private static RouteCondition routeCondition = RouteCondition.SEND_TO_GEAR_IF_POSSIBLE;

    public static synchronized void setRouteCondition(RouteCondition condition) {
        routeCondition = condition;
    }

    public static synchronized RouteCondition getRouteCondition() {
        return routeCondition;
    }
}
