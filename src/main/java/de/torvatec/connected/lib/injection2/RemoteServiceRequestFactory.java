/*
 * Static builders for the PIN chain: createRemoteServiceRequest makes a PinVerifier from a PIN
 * length and a PinStorage, and createRemoteServiceDataSource wraps such a verifier in a
 * PinHandler. Both return a new object on each call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.remote_services.control.PinHandler;
import de.torvatec.connected.lib.remote_services.control.PinHandlerImpl;
import de.torvatec.connected.lib.remote_services.pin.PinVerifier;
import de.torvatec.connected.lib.remote_services.pin.PinVerifierImpl;

public class RemoteServiceRequestFactory {

    public static PinVerifier createRemoteServiceRequest(Integer pinLength, PinStorage pinStorage) {

        return new PinVerifierImpl(pinLength,pinStorage);
    }

    public static PinHandler createRemoteServiceDataSource(PinVerifier request) {
        return new PinHandlerImpl(request);
    }

}
