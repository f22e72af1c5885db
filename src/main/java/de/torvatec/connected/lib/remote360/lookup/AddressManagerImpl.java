package de.torvatec.connected.lib.remote360.lookup;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.model.LocalizedLocation;
import de.torvatec.connected.lib.remote360.model.SavedLocation;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class AddressManagerImpl implements AddressManager {

    private ConcurrentHashMap<String, LocalizedLocation>
            addressObjectCache = new ConcurrentHashMap<>();
    private ArrayList<String> searchedVins = new ArrayList<>();
    private final Logger logger;


    public AddressManagerImpl(Logger logger) {
        this.logger = logger;
    }

    /**
     * Searches the given vin folder for localized location objects of Remote360.
     * <p>
     * Created LocalizedLocation objects will be cached.
     *
     * @param vin
     */
    @Override
    public void searchVinFolder(String vin, List<File> segmentFolders) {
        // Each vin is scanned once per instance; later calls return at once even if earlier loads
        // failed.
        if (searchedVins.contains(vin)) {
            logger.debug("Already searched vin folder for vin:" + vin);
            return;
        }
        // A folder that fails to load is logged and skipped so the rest still get cached.
        for (File segmentFolder : segmentFolders) {
            try {
                loadAddressObject(segmentFolder);
            } catch (RuntimeIssueException e) {
                logger.error("Could not load ManagementObject from folder:" + segmentFolder, e);
            }
        }
        logger.debug("Loaded Remote360AddressManagementObjects into cache for vin: " + vin);
        // The vin is marked only after the loop, so a concurrent call for the same vin may scan
        // again.
        searchedVins.add(vin);
    }

    /**
     * Loads the addressManagementObject from the storage and adds it to the cache
     *
     * @param path
     * @return
     */
    @Override
    public LocalizedLocation loadAddressObject(File path) throws RuntimeIssueException {
        // The file name must match the one writeAddressObjectToFile uses, or saved objects are
        // never found.
        String absolutePath = path + File.separator + "addressManagementObject";
        try {
            LocalizedLocation addressObject = readAddressObject(absolutePath);
            // A loaded object replaces any cached one at the same position key.
            addressObjectCache.put(positionKey(addressObject.getLatLng()), addressObject);
            logger.debug("Remote360AddressManagementObject successfully read and added to cache for position: " + addressObject.getLatLng().latitude + " " + addressObject.getLatLng().longitude);
            return addressObject;
        } catch (ClassNotFoundException | IOException e) {
            throw new RuntimeIssueException(
                    "Could not load Remote360AddressManagementObject from File for path: " + path);
        }
    }

    /**
     * Gets an Address object by position.
     * If there is no Address Object saved to the cache with the corresponding position one will be created
     *
     * @param position
     */
    @Override
    public LocalizedLocation getAddressObject(LatLng position) {
        // A miss creates and caches an empty LocalizedLocation, so this never returns null.
        if (addressObjectCache.containsKey(positionKey(position))) {
            logger.debug("Remote360AddressManagementObject already loaded in memory for position: " + position.latitude + " " + position.longitude);
            return addressObjectCache.get(positionKey(position));
        }
        LocalizedLocation localizedLocation = new LocalizedLocation(position);
        addressObjectCache.put(positionKey(position), localizedLocation);
        logger.debug("Remote360AddressManagmentObject created and added to cache for position: " + position.latitude + " " + position.longitude);
        return localizedLocation;
    }

    /**
     * Saves a {@link SavedLocation} within the {@link LocalizedLocation}
     *
     * @param latLng
     * @param locale
     * @param location
     * @param path
     * @throws RuntimeIssueException
     */
    @Override
    public void saveAddress(
            LatLng latLng,
            Locale locale,
            SavedLocation location,
            File path
    ) throws RuntimeIssueException {
        // Only cached positions can be saved; a miss is logged and the call returns without error.
        LocalizedLocation localizedLocation = addressObjectCache.get(positionKey(latLng));
        if (localizedLocation == null) {
            logger.debug(
                    "Could not save an Address because it was not found in the cache for path: " + path);
            return;
        }
        // Changes the cached object in place before writing, so memory is updated even if the
        // write then fails.
        localizedLocation.getNamesByLocale().put(locale, location);
        saveAddressObject(localizedLocation, path);
    }

    /**
     * Saves an Address Object to storage
     *
     * @param addressObject
     * @param path
     * @throws RuntimeIssueException
     */
    @Override
    public void saveAddressObject(LocalizedLocation addressObject, File path)
            throws RuntimeIssueException {
        try {
            writeAddressObjectToFile(path, addressObject);
        } catch (IOException e) {
            logger.error("Could not save ManagementObject in a File for the following position: " + addressObject.getLatLng(), e);
            throw new RuntimeIssueException("Could not save ManagementObject in a File");
        }
    }

    /**
     * Writes the addressObject to the given path
     *
     * @param folder
     * @param localizedLocation
     * @throws IOException
     */
    private void writeAddressObjectToFile(
            File folder,
            LocalizedLocation localizedLocation
    ) throws IOException {
        FileUtils.saveBytesToFile(
                folder,
                "addressManagementObject",
                LocalizedLocation.serialize(localizedLocation)
        );
    }

    private LocalizedLocation readAddressObject(String path) throws IOException, ClassNotFoundException {
        return LocalizedLocation.deserialize(readFileBytes(path));
    }

    /**
     * Reads the file by path.
     * Checks before if the file at the given path exists.
     *
     * @param path
     * @return
     * @throws IOException
     */
    private byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException("The following path: " + path + " is not a file");
        }
        return FilesKt.readBytes(file);
    }

    /**
     * Key is the exact double text, e.g. 48.1 and 11.5 give "48.1,11.5"; a slightly different
     * coordinate is a separate entry.
     */
    private String positionKey(LatLng position) {
        return position.latitude + "," + position.longitude;
    }

}
