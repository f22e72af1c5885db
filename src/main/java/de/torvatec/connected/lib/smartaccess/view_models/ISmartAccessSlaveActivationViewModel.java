/*
 * Actions on a key received from a friend: accept or decline the invitation, install, prepare the
 * device, go back, and open info or help.
 */
package de.torvatec.connected.lib.smartaccess.view_models;

/**
 * Actions of the screen that activates a key received from a friend.
 */
public interface ISmartAccessSlaveActivationViewModel {

    void onAcceptInvitationRequested();

    void onDeclineInvitationRequested();

    void onInstallRequested();

    void onDevicePreparationRequested();

    void onBackPressed();

    void onInfoRequested();

    void onHelpRequested();
}
