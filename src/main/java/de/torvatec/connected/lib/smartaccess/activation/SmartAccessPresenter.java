/*
 * Contract for a presenter with a state stream, start and stop lifecycle calls, and share and
 * send-message button callbacks.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

public interface SmartAccessPresenter {

	Observable<SmartAccessState> observeState();

	void start();

	void stop();
	void onShareButtonClicked();
	void onSendMessageButtonClicked();

}
