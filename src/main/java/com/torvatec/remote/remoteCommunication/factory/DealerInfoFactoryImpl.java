/*
 * Default DealerInfoFactory. It replaces a null compression or push token with a default, then
 * wraps the resulting Remote360ExecutionData. The request method wraps a fresh
 * AtmUploadPrivateKeyRequest on every call. No state is kept between calls.
 */
package com.torvatec.remote.remoteCommunication.factory;

import com.torvatec.remote.remoteCommunication.remote360.AtmUploadPrivateKeyRequest;
import com.torvatec.remote.remoteCommunication.remote360.Remote360ExecutionData;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360ActionDataWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360ExecutionDataWrapper;

public class DealerInfoFactoryImpl implements DealerInfoFactory {

    @Override
    public Remote360ExecutionDataWrapper createDealerInfo(final String publicKeyString,
                                                          final String encryptedPackageKey,
                                                          Integer imageCompression,
                                                          String pushToken) {

        // A null compression becomes 0, so Remote360ExecutionData never receives null for it from
        // here.
        if (imageCompression == null) {
            imageCompression = 0;
        }
        // A missing token is replaced by the placeholder instead of staying null. publicKeyString
        // and encryptedPackageKey get no such default and pass through as given.
        if (pushToken == null) {
            pushToken = "xxxx"; //default dummy pushToken
        }

        final Remote360ExecutionData remote360ExecutionData = new Remote360ExecutionData(publicKeyString,
                encryptedPackageKey, imageCompression, pushToken);

        return new Remote360ExecutionDataWrapper(remote360ExecutionData);
    }

    @Override
    public Remote360ActionDataWrapper createDealerRequest() {
        // Each call builds a new request object, so two wrappers never share one.
        return new Remote360ActionDataWrapper(new AtmUploadPrivateKeyRequest());
    }
}
