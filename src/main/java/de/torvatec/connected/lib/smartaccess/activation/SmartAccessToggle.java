/*
 * Contract for an on/off switch that takes the checked value and reports smart access states.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

public interface SmartAccessToggle {

	Observable<SmartAccessState> observeState();

	void setEnabled(boolean isChecked);
}
