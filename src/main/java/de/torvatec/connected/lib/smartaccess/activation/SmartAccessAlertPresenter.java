/*
 * A base screen presenter with positive and negative alert button callbacks.
 */
package de.torvatec.connected.lib.smartaccess.activation;

public interface SmartAccessAlertPresenter extends BaseScreenPresenter {

	void onPositiveClicked();

	void onNegativeClicked();
}
