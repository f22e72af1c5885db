/*
 * Declares a single operation that builds a JsOutTokenModel from a LoginState and a message
 * identifier.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.JsOutTokenModel;
import de.torvatec.connected.lib.account.state.LoginState;

/**
 * Inteface for JsTokenFactory.
 */
public interface IJsTokenFactory {

    JsOutTokenModel make(final LoginState userProfile, final String messageId);
}
