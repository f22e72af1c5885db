package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.slots.BannerType;
import io.reactivex.Observable;
import java.io.File;

/**
 * The smart access overview: vehicle and user slot clicks, banner actions, vehicle images and
 * the observed routes.
 */
public interface SmartAccessFileStore {

	void onUserSlotClicked(String userSlotId);

	void onVehicleClicked(String vin);

	/**
	 * Loads the file for one VIN asynchronously.
	 */
	io.reactivex.Single<File> loadFile(String vin);

	void onBannerAction(String vin, String userSlotId, boolean isMaster, BannerType bannerType);

	boolean isBenderEnabled();

	Observable<SmartAccessState> observeResults();

	void clear();
}
