package de.torvatec.connected.lib.remote360.lookup;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.remote360.model.SavedLocation;

import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Locale;

public interface AddressFinder {

    /**
     * Will loop up an address in an saved address folder of a segment with given Vin
     *
     * @param locale
     * @param folder
     * @param vin
     * @param segmentFolders
     * @return
     */
    Single<SavedLocation> getAddressFromFolder(Locale locale, File folder, String vin, List<File> segmentFolders);

    /**
     * Will loop up an address either delivered from a cache or requests it
     *
     * @param locale
     * @param position
     * @param folder
     * @param vin
     * @param segmentFolders
     * @return
     */
    Single<SavedLocation> getAddress(Locale locale, LatLng position, File folder, String vin,
                                     List<File> segmentFolders);
}
