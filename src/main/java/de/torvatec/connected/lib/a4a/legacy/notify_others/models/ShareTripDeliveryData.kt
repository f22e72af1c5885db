/*
 * Pairs an SMS delivery result with the message data, which may be absent.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.models

import de.torvatec.connected.lib.sms.SmsResult

data class ShareTripDeliveryData(
    val deliveryStatus: SmsResult,
    val messageData: MessageData? = null
)
