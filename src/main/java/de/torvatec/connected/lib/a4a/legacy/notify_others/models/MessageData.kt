/*
 * Carries the fields of a message about a trip. The nested Factory fixes the sender once and
 * builds one message per recipient.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.models

data class MessageData(
    val senderName: String,
    val recipientPhoneNumber: String,
    val tripName: String?,
    val tripAddress: String,
    val tripEta: String?

) {

    class Factory(private val senderName: String) {

        fun create(
            recipientPhoneNumber: String,
            tripName: String,
            tripAddress: String,
            tripEta: String?
        ): MessageData {
            // tripName becomes null when it equals the address ignoring case, so "Home" with
            // address "HOME" gives null.
            return MessageData(
                senderName,
                recipientPhoneNumber,
                if (tripName.equals(tripAddress, ignoreCase = true)) null else tripName,
                tripAddress,
                tripEta
            )
        }
    }
}
