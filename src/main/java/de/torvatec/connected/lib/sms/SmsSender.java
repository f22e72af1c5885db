/*
 * Contract for sending one message; the result arrives later as a Single.
 */
package de.torvatec.connected.lib.sms;

import io.reactivex.Single;

/**
 * Sends a text message to a phone number.
 */
public interface SmsSender {
    Single<SmsResult> sendMessage(String phoneNumber, String message);
}
