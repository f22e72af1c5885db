/*
 * Callback contract for receiving raw referrer data as a single string.
 */
package de.torvatec.connected.lib.campaign_attribution.referrer;

public interface ReferrerListener {
    void onReferrerReceived(String receivedData);
}
