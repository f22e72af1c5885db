/*
 * Builds IpaAccessToken messages. make nests the login state's access token and user id, together
 * with the messageId, inside OmcAuthenticationInfo and IpaThirdParty. makeTokenReset builds the
 * same shape with both credentials null.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaAccessToken;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.genericerrors.OperationException;

public final class IpaAccessTokenFactory implements IIpaTokenFactory {

    public IpaAccessTokenFactory() {
    }

    @Override
    public IpaAccessToken make(final LoginState userProfile,
                               final String messageId) {
        // Stays null unless construction finishes, so an OperationException from the getters or
        // constructors in the try yields a null return instead of an exception. A null userProfile
        // is not caught and throws NullPointerException.
        IpaAccessToken result = null;
        try {
            result = new IpaAccessToken(new IpaAccessToken.IpaThirdParty(
                    new IpaAccessToken.OmcAuthenticationInfo(
                            userProfile.getAccessToken(),
                            userProfile.getUserId(),
                            messageId)));
        } catch (final OperationException exception) {
            // Silently handle
        }
        return result;

    }

    @Override
    public IpaAccessToken makeTokenReset(String messageId) {
        return new IpaAccessToken(new IpaAccessToken.IpaThirdParty(
                        new IpaAccessToken.OmcAuthenticationInfo(null, null, messageId)));
    }
}
