/*
 * Two actions of the key swap screen: request activation or cancel.
 */
package de.torvatec.connected.lib.smartaccess.view_models;

/**
 * Actions of the screen that moves a key to this phone.
 */
public interface ISmartAccessSwappingActivationViewModel {

    void onActivationRequested();

    void onSwapCancelled();
}
