/*
 * Callback that is handed a driving-info state wrapper on change.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

public interface NavigationDrivingInfoChangedListener {

	void onDrivingInfoChanged(NavigationDrivingInfoStateWrapper state);

}
