/*
 * Three owner key activation actions: close, continue and dismiss an error.
 */
package de.torvatec.connected.lib.smartaccess.view_models;

/**
 * Actions of the owner's key activation screen.
 */
public interface ISmartAccessMasterActivationViewModel {

    void onCloseRequested();

    void onContinueRequested();

    void onErrorDismissed();
}
