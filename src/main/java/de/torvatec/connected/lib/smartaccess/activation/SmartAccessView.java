package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.ScreenEvent;
import io.reactivex.Observable;

/**
 * View contract of the share-a-key screen: its event stream, and the invitation, cancel, link and
 * focus commands.
 */
public interface SmartAccessView {

	Observable<ScreenEvent> getRoutes();

	void setConnectedDriveIdFocused(boolean focused);

	void cancelShareKey();

	void requestInvitation(String connectedDriveId, String aliasName, boolean safeShareKey);

	void viewCompatibleDevices();

	void confirmInvitation(String connectedDriveId, String aliasName, boolean safeShareKey);

}
