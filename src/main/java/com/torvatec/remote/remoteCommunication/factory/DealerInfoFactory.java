/*
 * Contract for building the two dealer payloads.
 */
package com.torvatec.remote.remoteCommunication.factory;

import com.torvatec.remote.remoteCommunication.wrappers.Remote360ActionDataWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360ExecutionDataWrapper;

public interface DealerInfoFactory {

    /**
     * The arguments are references, so implementations decide what null means;
     * DealerInfoFactoryImpl substitutes defaults.
     */
    Remote360ExecutionDataWrapper createDealerInfo(
            String publicKeyString,
            String encryptedPackageKey,
            Integer imageCompression,
            String pushToken);

    Remote360ActionDataWrapper createDealerRequest();
}
