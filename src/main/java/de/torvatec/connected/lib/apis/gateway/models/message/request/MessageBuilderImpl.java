/*
 * Creates a Message2 only when StringUtils.isEmpty reports neither argument as empty. Otherwise it
 * returns null, so callers must check the result before sending.
 */
package de.torvatec.connected.lib.apis.gateway.models.message.request;

import de.torvatec.connected.lib.common.extensions.StringUtils;

public class MessageBuilderImpl implements MessageBuilder {


    @Override
    public Message2 createMessage(String recipientAddress, String fullMessage) {
        if (StringUtils.isEmpty(recipientAddress) || StringUtils.isEmpty(fullMessage)) {
            return null;
        }
        return new Message2(recipientAddress, fullMessage);
    }
}
