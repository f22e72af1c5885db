/*
 * Lists user action names, each mapped to a fixed string that getValue returns. Most values are
 * the constant name in CamelCase, but not all.
 */
package de.torvatec.connected.lib.analytics.common;

/**
 * Represents the actions(App_Action) that a user takes within an event.
 */

public enum EventAction {

    ADDED("Added"),
    AUTHENTICATE("Authenticate"),
    BACKGROUND_FETCH("BackgroundFetch"),
    CALENDAR_BACKGROUND_FETCH("CalendarBackgroundFetch"),
    CANCEL("Cancel"),
    CLICK("Click"),
    COMPLETED("Completed"),
    CONFIRM("Confirm"),
    CONNECTED("Connected"),
    CREATE_CD_PROFILE_AUTOMATICALLY("CreateCDProfileAutomatically"),
    DELETE("Delete"),
    DELETED("Deleted"),
    DISABLED("Disabled"),
    EDIT("Edit"),
    ENTER("Enter"),
    ERROR("Error"),
    EXIT("Exit"),
    /**
     * FAIL and FAILURE, like DELETE/DELETED and SHOW/SHOWN, are separate constants with distinct
     * strings, so choosing between them changes the logged value.
     */
    FAIL("Fail"),
    FAILURE("Failure"),
    FILTER("Filter"),
    FOREGROUND("Foreground"),
    GATEWAY("Gateway"),
    GCDM("GCDM"),
    GRANTED("Granted"),
    HIDE("Hide"),
    INVALID("Invalid"),
    INVALID_TIME("InvalidTime"),
    LONG_PRESS("LongPress"),
    MAP_VEHICLE("MapVehicle"),
    NEXT("Next"),
    NOT_SENT("NotSent"),
    NOT_SET("NotSet"),
    NOTIFICATION_RECEIVED("NotificationReceived"),
    NOTIFICATION_SENT("NotificationSent"),
    NOTIFICATION_TAPPED("NotificationTapped"),
    OK("Ok"),
    PIN("PIN"),
    PREVIOUS("Previous"),
    PROFILE_CHECK("ProfileCheck"),
    RECEIVED("Received"),
    RECONNECT("Reconnect"),
    REFRESH("Refresh"),
    RESPONSE_RECEIVED("ResponseReceived"),
    SEND("Send"),
    SENT("Sent"),
    SET("Set"),
    SHOW("Show"),
    SHOWN("Shown"),
    /**
     * The value omits the SMART_ACCESS prefix, so valueOf cannot recover this constant from its
     * value: valueOf("IncompatibleDevice") throws IllegalArgumentException.
     */
    SMART_ACCESS_INCOMPATIBLE_DEVICE("IncompatibleDevice"),
    START("Start"),
    STATUS("Status"),
    STOP("Stop"),
    SUBMIT("Submit"),
    SUCCESS("Success"),
    SWIPE("Swipe"),
    SYNC("Sync"),
    TAB("Tab"),
    TAP("Tap"),
    TOGGLE_BUTTON("ToggleButton"),
    TOGGLE_OFF("ToggleOff"),
    TOGGLE_ON("ToggleOn"),
    UPDATE("Update"),
    VALID("Valid"),
    VALIDATE("Validate");

    private final String value;

    /**
     * Stores the string once per constant. It is final and never changes afterwards.
     */
    EventAction(final String value) {
        this.value = value;
    }

    /**
     * Returns the stored string. For example, TOGGLE_ON gives ToggleOn, while toString() gives
     * TOGGLE_ON.
     */
    public String getValue() {
        return value;
    }
}
