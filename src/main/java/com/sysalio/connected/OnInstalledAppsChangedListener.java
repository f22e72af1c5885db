/*
 * Declares a single callback method that receives a list of CarApplicationModel entries.
 */
package com.sysalio.connected;

import java.util.List;

public interface OnInstalledAppsChangedListener {
	public void OnInstalledAppsChanged(List<CarApplicationModel> models);
}
