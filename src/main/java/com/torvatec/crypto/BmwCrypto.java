/*
 * Wraps a native library's AES and RSA contexts, held as two opaque long handles. The constructor
 * creates both handles and finalize disposes them. Each public method forwards the matching
 * handle, or both for the package key, to a native call.
 */
package com.torvatec.crypto;

public class BmwCrypto {

    static {
        // The library loads once, when the class initializes, so it is in place before any native
        // method below can run.
        System.loadLibrary("BMWCrypto");
    }

    // handles to the native AES and RSA contexts
    private long aesContext;
    /**
     * Both handles are zeroed first and then replaced by the values initializeRSA and
     * initializeAES return.
     */
    private long rsaContext;

    public BmwCrypto() {
        this.aesContext = 0;
        this.rsaContext = 0;

        this.rsaContext = initializeRSA();
        this.aesContext = initializeAES();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Disposal runs after super.finalize, releasing the RSA handle before the AES handle.
        disposeRSA(this.rsaContext);
        disposeAES(this.aesContext);
    }

    private native long initializeRSA();

    private native long initializeAES();

    private native void disposeRSA(long rsaContext);

    private native void disposeAES(long aesContext);

    private native void generateRandomInitializationVector(long aesContext);

    private native void generateRandomKey(long aesContext);

    private native void decryptFile(long aesContext, String encryptedFilePath, String outputFilePath);

    private native void decodeAndSetPublicKey(long rsaContext, String publicKey);

    private native String getEncryptedPackageKey(long rsaContext, long aesContext);

    public void generateInitializationVector() throws RuntimeException {
        generateRandomInitializationVector(this.aesContext);
    }

    public void generateKey() throws RuntimeException {
        generateRandomKey(this.aesContext);
    }

    public void decryptToFile(String encryptedFilePath, String outputFilePath) throws RuntimeException {
        decryptFile(aesContext, encryptedFilePath, outputFilePath);
    }

    public void setPublicKey(String publicKey) throws RuntimeException {
        decodeAndSetPublicKey(this.rsaContext, publicKey);
    }

    public String getPackageKey() throws RuntimeException {
        // Both handles go to one native call, so the returned string can draw on the RSA and the
        // AES context together.
        return getEncryptedPackageKey(rsaContext, aesContext);
    }

}
