package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.slots.BannerType;
import io.reactivex.Observable;
import java.io.File;

/**
 * Per-VIN file storage for results, which can also be observed as state.
 */
public interface SmartAccessFileStore {

	void deleteFile(String vin);

	void removeFile(String vin);

	/**
	 * Loads the file for one VIN asynchronously.
	 */
	io.reactivex.Single<File> loadFile(String vin);

	void saveFile(String vin, String content, boolean isSmartAccessEnabled, BannerType bannerType);

	boolean hasStoredResults();

	Observable<SmartAccessState> observeResults();

	void clear();
}
