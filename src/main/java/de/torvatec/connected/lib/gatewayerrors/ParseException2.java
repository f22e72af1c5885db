/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }
}
