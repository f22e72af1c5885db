package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.JsOutTokenModel;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.genericerrors.OperationException;

/**
 * This class is responsible for creating {@link JsOutTokenModel}.
 */
public final class JsTokenFactory implements IJsTokenFactory {

    /**
     * Create the stub of the token.
     *
     * @param messageId  the identifier of the message to be send
     * @param userProfile user profile to inject the related data
     * @return the built model, or null if it could not be built
     */
    @Override
    public JsOutTokenModel make(final LoginState userProfile,
                                       final String messageId) {

        // Only OperationException is caught; other exceptions, such as a null userProfile, still
        // propagate to the caller.
        JsOutTokenModel outgoingTokenModel;
        try {
            outgoingTokenModel = new JsOutTokenModel(new JsOutTokenModel.Carcloud(
                    new JsOutTokenModel.OmcAuthenticationInfo(userProfile.getAccessToken(),
                            userProfile.getUserId(), messageId)));
        } catch (final OperationException ex) {
            // Any OperationException from building the model is swallowed and turned into a null
            // result instead of being rethrown.
            outgoingTokenModel = null;
        }
        return outgoingTokenModel;
    }

}
