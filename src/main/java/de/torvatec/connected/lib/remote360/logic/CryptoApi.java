/*
 * Declares setup, key and file-processing calls, hiding which crypto library does the work.
 */
package de.torvatec.connected.lib.remote360.logic;

/**
 * Simple interface for encryption
 */
public interface CryptoApi {

    void initialize();

    void setKey(String publicKey);

    void encrypt(String rawDataPath, String dataPackage);

    void reset();

    String getPublicKey();
}
