/*
 * OTDeviceAgent gets an implementation from SecureElementProvider or takes one from the app, and
 * hands it to the agent builder and to DeviceInfo.
 */
package com.brilavio.deviceagent;

import java.io.IOException;
import java.util.List;

/**
 * Access to the secure elements of the device: discovery, one logical channel and APDU exchange.
 */
public interface SecureElementListener {

    List<SecureElement> discoverSecureElements();

    /**
     * Opens a logical channel to the applet with the given hex AID and returns the select response.
     */
    byte[] open(String aid, String secureElementId) throws IOException, SecurityException;

    byte[] exchangeAPDU(byte[] capdu) throws IOException;

    List<byte[]> exchangeAPDU(List<byte[]> capduList) throws IOException;

    boolean close() throws IOException;

    void releaseResources();
}
