/*
 * Contract for turning a push's raw string-keyed data map into one transfer object.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Map;

public interface PushMessageParser {
    PushMessageTransferObject parseMessage(Map<String, String> data);
}
