package de.torvatec.connected.lib.smartaccess.activation;

/**
 * Base screen presenter with the installation controls added.
 */
public interface ScreenPresenterWithHelp extends BaseScreenPresenter {

	void onInstallClicked();

	void onRetryClicked();

	void onInstallDialogCancelled();
}
