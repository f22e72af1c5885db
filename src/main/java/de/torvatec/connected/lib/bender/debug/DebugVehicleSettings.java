/*
 * Debug vehicle settings: index, title and visibility, plus a stream of debug routes.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.routes.DebugRoute;

import io.reactivex.Observable;

public interface DebugVehicleSettings {
	void setIndex(int index);

	void setTitle(String title);

	void setVisible(boolean visible);

	Observable<DebugRoute> observeItems();

	boolean isReady();

	int getCount();

	String getLabel();

	void clear();
}
