package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.ScreenEvent;
import io.reactivex.Observable;

/**
 * View contract: an event stream in, and loading, dialog, alert and close commands out.
 */
public interface SmartAccessView {

	Observable<ScreenEvent> observeEvents();

	void setLoading(boolean isLoading);

	void hideLoading();

	void showDialog(String title, String text, boolean isRetryClicked);

	void close();

	void showAlert(String title, String text, boolean isIssueReportingEnabled);

}
