/*
 * Adapts a crypto library object to CryptoApi by forwarding every call to the one instance given
 * to the constructor: initialize generates an initialization vector, reset generates a key, setKey
 * sets the public key, and getPublicKey returns that object's package key.
 */
package de.torvatec.connected.lib.remote360.logic;

import com.torvatec.crypto.BmwCrypto;

/**
 * BmwCrypto->CryptoApi adapter
 */
public class BmwCryptoAdapter implements CryptoApi {

    private final BmwCrypto crypto;

    public BmwCryptoAdapter(BmwCrypto bmwCrypto) {
        this.crypto = bmwCrypto;
    }

    @Override
    public void initialize() {
        this.crypto.generateInitializationVector();
    }

    @Override
    public void reset() {
        this.crypto.generateKey();
    }

    @Override
    public void setKey(String publicKey) {
        this.crypto.setPublicKey(publicKey);
    }

    @Override
    public String getPublicKey() {
        return this.crypto.getPackageKey();
    }

    @Override
    public void encrypt(String rawDataPath, String dataPackage) {
        this.crypto.decryptToFile(rawDataPath, dataPackage);
    }
}
