package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaAccessToken;
import de.torvatec.connected.lib.account.state.LoginState;

/**
 * Builds access token messages, either from login data or as a reset with no credentials.
 */
public interface IIpaTokenFactory {
    /**
     * Creates an IpaAccessToken from the specified LoginState.
     *
     * @param userProfile The UserProfile to use. Must not be null.
     * @param messageId   The messageId to use. Must not be null.
     * @return An IpaAccessToken, or null if the user profile data could not be read.
     */
    IpaAccessToken make(final LoginState userProfile, final String messageId);

    /**
     * Builds a token message whose token and user id are null, carrying only the messageId.
     */
    IpaAccessToken makeTokenReset(String messageId);
}
