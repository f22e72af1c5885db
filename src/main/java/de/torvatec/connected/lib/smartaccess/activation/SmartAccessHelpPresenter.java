/*
 * A base screen presenter with help callbacks: open and close, page forward and back, and the
 * link, contact and FAQ actions.
 */
package de.torvatec.connected.lib.smartaccess.activation;

public interface SmartAccessHelpPresenter extends BaseScreenPresenter {

	void onHelpClicked();

	void onCloseHelp();

	void onNextPage();

	void onPreviousPage();

	void onLinkClicked();

	void onContactClicked();

	void onFaqClicked();
}
