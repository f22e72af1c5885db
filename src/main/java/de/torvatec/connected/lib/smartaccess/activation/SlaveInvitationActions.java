/*
 * Callbacks of a received-key screen: confirming, retrying and cancelling the install, plus
 * accepting and a three-step decline.
 */
package de.torvatec.connected.lib.smartaccess.activation;

/**
 * The steps of accepting or declining a received key.
 */
public interface SlaveInvitationActions {

    void onInstallConfirmed();

    void onInstallRetryConfirmed();

    void onInstallCancelled();

    void onAcceptClicked();

    void onDeclineClicked();

    void onDeclineConfirmed();

    void onDeclineCancelled();
}
