/*
 * Closed set of outcomes a message sender reports for one send.
 */
package de.torvatec.connected.lib.sms;

/**
 * Outcome of sending a text message.
 */
public enum SmsResult {
    SUCCESS,
    FAILURE,
    INVALID_PHONE,
    RECIPIENT_UNSUBSCRIBED
}
