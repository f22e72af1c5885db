package de.torvatec.connected.lib.remote360.lookup;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.model.LocalizedLocation;
import de.torvatec.connected.lib.remote360.model.SavedLocation;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Interface for managing look ups for addresses
 */
public interface AddressManager {

    /**
     * Saves an Address object to storage
     *
     * @param localizedLocation
     * @param path
     * @throws RuntimeIssueException
     */
    void saveAddressObject(LocalizedLocation localizedLocation, File path)
            throws RuntimeIssueException;

    /**
     * Gets an Address object by position.
     * If there is no Address Object saved to the cache with the corresponding position one will be created
     *
     * @param position
     */
    LocalizedLocation getAddressObject(LatLng position);

    /**
     * Saves a {@link SavedLocation} within the LocalizedLocation of this Location
     *
     * @param latLng
     * @param locale
     * @param savedLocation
     * @param path
     * @throws RuntimeIssueException
     */
    void saveAddress(LatLng latLng, Locale locale, SavedLocation savedLocation, File path)
            throws RuntimeIssueException;

    /**
     * Loads an address Object from a place defined in the folder
     *
     * @param path
     * @return
     */
    LocalizedLocation loadAddressObject(File path) throws RuntimeIssueException;

    /**
     * Searches the given vin folder for address objects of Remote360.
     * <p>
     * Created {@link LocalizedLocation} will be cached.
     *
     * @param vin
     */
    void searchVinFolder(String vin, List<File> segmentFolders);

}
