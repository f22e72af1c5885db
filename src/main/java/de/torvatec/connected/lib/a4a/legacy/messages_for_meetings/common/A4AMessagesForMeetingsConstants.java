package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common;

/**
 * Class with constants to be used across A4A `Messages for meetings` feature.
 */

public class A4AMessagesForMeetingsConstants
{
    /**
     * Both values equal their own names, so each key is exactly the constant's identifier.
     */
    public static String MESSAGE_RECIPIENT_NAME = "MESSAGE_RECIPIENT_NAME";
    public static String MESSAGE_RECIPIENT_PHONE_NUMBER = "MESSAGE_RECIPIENT_PHONE_NUMBER";
}
