/*
 * Request whose serialized action key always holds the string atmUploadPrivateKey.
 */
package com.torvatec.remote.remoteCommunication.remote360;

public final class AtmUploadPrivateKeyRequest extends ActionRequest {
    public AtmUploadPrivateKeyRequest() {
        super("atmUploadPrivateKey");
    }
}
