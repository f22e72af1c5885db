/*
 * Contract for taking and giving back a hold on the WiFi radio.
 */
package de.torvatec.connected.lib.wifi;

public interface WifiRadioLock {

    void acquire();

    void release();
}
