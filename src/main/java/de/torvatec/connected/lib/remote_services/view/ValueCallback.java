/*
 * Receives one Long result through onValue; the Long may be null.
 */
package de.torvatec.connected.lib.remote_services.view;

public interface ValueCallback {

    void onValue(Long value);
}
