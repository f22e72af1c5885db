/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class CertificateException2 extends Exception {
    public CertificateException2(String message) {
        super(message);
    }
}
