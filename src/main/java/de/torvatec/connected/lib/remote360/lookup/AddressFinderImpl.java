/*
 * Resolves a display address for a vehicle position in a given locale. It looks first in the
 * per-position entries held by AddressManager and otherwise reverse geocodes through Geocoder2.
 * Both public methods return a lazy Single whose work starts on subscription. Each first asks the
 * manager to load the VIN's segment folders, then looks up the locale in the entry's
 * names-by-locale map. On a miss both go through requestAddress, which geocodes, formats and
 * writes the result back into the cached entry and its folder file.
 */
package de.torvatec.connected.lib.remote360.lookup;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.model.LocalizedLocation;
import de.torvatec.connected.lib.remote360.model.SavedLocation;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;

public class AddressFinderImpl implements AddressFinder {

    /**
     * Holds the position-keyed entry cache and reads and writes each folder's stored entry; both
     * lookups and requestAddress share it.
     */
    private final AddressManager addressManager;
    private final Geocoder2 geocoder;
    private final Logger logger;
    /**
     * Turns a geocoded Address into the single text stored in a SavedLocation.
     */
    private final AddressFormatter addressParser;

    public AddressFinderImpl(
            AddressManager addressManager,
            Geocoder2 geocoder,
            Logger logger,
            AddressFormatter addressParser
    ) {
        this.geocoder = geocoder;
        this.logger = logger;
        this.addressManager = addressManager;
        this.addressParser = addressParser;
    }

    /**
     * Gets an Address by given locale and folder path.
     * <p>
     * If the Address is loaded by anyone before, it will be returned, if not, it will be requested.
     *
     * @param locale
     * @param folder
     * @return
     */
    @Override
    public Single<SavedLocation> getAddressFromFolder(
            Locale locale, File folder
            , String vin
            , List<File> segmentFolders) {
        // Nothing runs until subscription; each subscriber repeats the folder scan check, the file
        // read and, on a miss, the geocoding.
        return Single.create(new SingleOnSubscribe<SavedLocation>() {

            @Override
            public void subscribe(SingleEmitter<SavedLocation> e) {
                // Called first so the VIN's segment folders are in the cache; the manager skips
                // this after the first call per VIN and only logs load failures.
                addressManager.searchVinFolder(vin, segmentFolders);
                logger.debug("An Remote360Address was requested for locale:" + locale + " in folder:" + folder);
                try {
                    LocalizedLocation addressObject;
                    // Reads the folder's stored entry and also caches it under its position, which
                    // saveAddress later needs to find it; an absent or unreadable file raises
                    // RuntimeIssueException, handled below.
                    addressObject = addressManager.loadAddressObject(folder);
                    // Hit: the locale already has a SavedLocation, so it is emitted without
                    // geocoding.
                    if (addressObject.getNamesByLocale().containsKey(locale)) {
                        e.onSuccess(addressObject.getNamesByLocale().get(locale));
                    } else {
                        // Miss: geocode the entry's own stored position, not a caller-supplied
                        // one, and save the result into this folder.
                        requestAddress(addressObject.getLatLng(), locale, folder)
                                .subscribe(new SingleObserver<SavedLocation>() {
                                    // The Disposable is not kept, so the geocoding request is not
                                    // tied to the outer subscriber's lifetime.
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(SavedLocation savedLocation) {
                                        deliver(savedLocation);
                                    }

                                    public void deliver(SavedLocation savedLocation) {
                                        e.onSuccess(savedLocation);
                                    }

                                    @Override
                                    public void onError(Throwable e1) {
                                        // Geocoding or saving errors are logged here and forwarded
                                        // to the outer subscriber.
                                        logger.error(
                                                "AddressFinder was not able to deliver an Address and threw an exception",
                                                e1);
                                        e.onError(e1);
                                    }
                                });
                    }
                } catch (RuntimeIssueException e1) {
                    // Only RuntimeIssueException from loading is caught here; it ends the Single
                    // with that error.
                    logger.error("Was not able to load a requested Address for locale " + locale.toString(),
                            e1);
                    e.onError(e1);
                }
            }
        });
    }

    /**
     * Gets an Address by given locale and position.
     * <p>
     * If the Address is loaded by anyone before, it will be returned, if not, it will be requested.
     *
     * @param locale
     * @param position
     * @param folder
     * @param vin
     * @param segmentFolders
     * @return The cached {@link SavedLocation} is emitted even if saving it afterwards fails.
     */
    @Override
    public Single<SavedLocation> getAddress(
            Locale locale
            , LatLng position
            , File folder
            , String vin
            , List<File> segmentFolders) {
        return Single.create(new SingleOnSubscribe<SavedLocation>() {
            @Override
            public void subscribe(SingleEmitter<SavedLocation> e) throws Exception {
                addressManager.searchVinFolder(vin, segmentFolders);
                // Returns the cached entry for this exact position, or a new empty one cached at
                // once; keys are the exact latitude,longitude text, so 48.1,11.5 and 48.10001,11.5
                // are separate entries.
                LocalizedLocation localizedLocation = addressManager.getAddressObject(position);
                if (localizedLocation.getNamesByLocale().containsKey(locale)) {
                    // Emitted before saving, so a write failure below cannot turn a hit into an
                    // error.
                    e.onSuccess(localizedLocation.getNamesByLocale().get(locale));
                    try {
                        // Writes the whole entry into this folder so a later getAddressFromFolder
                        // on it can read it; the entry may have come from another segment folder
                        // through the cache.
                        addressManager.saveAddressObject(localizedLocation, folder);
                    } catch (RuntimeIssueException e1) {
                        logger.error("Saving the Address went wrong", e1);
                    }
                } else {
                    // The entry created or found above is the one saveAddress then fills for this
                    // locale.
                    requestAddress(localizedLocation.getLatLng(), locale, folder)
                            .subscribe(new SingleObserver<SavedLocation>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(SavedLocation savedLocation) {
                                    deliver(savedLocation);
                                }

                                public void deliver(SavedLocation savedLocation) {
                                    e.onSuccess(savedLocation);
                                }

                                @Override
                                public void onError(Throwable e1) {
                                    // Errors are passed on here without logging; save failures are
                                    // still logged inside requestAddress.
                                    e.onError(e1);
                                }
                            });
                }

            }
        });
    }

    /**
     * Requests the {@link SavedLocation} for the position anf the locale.
     * <p>
     * Also Saves the {@link SavedLocation} in the {@link LocalizedLocation}.
     *
     * @param position
     * @param locale
     * @param folder
     * @return
     */
    private Single<SavedLocation> requestAddress(
            final LatLng position, final Locale locale, final File folder
    ) {
        logger.debug(
                "Will request the Address for a position from the addressFinder. Position: " + position.latitude + " " + position.longitude);
        return geocoder.reverseGeocode(position)
                .map(new Function<Address, SavedLocation>() {
                    @Override
                    public SavedLocation apply(Address address) throws
                            Exception {
                        return toSavedLocation(address);
                    }

                    private SavedLocation toSavedLocation(Address address) {
                        String addressString = addressParser.formatAddress(address);
                        // Uses the requested coordinates rather than any from the geocoded
                        // Address, so the SavedLocation matches the cache key.
                        return new SavedLocation(addressString, position.latitude, position.longitude);
                    }
                })
                .flatMap(new Function<SavedLocation, SingleSource<? extends SavedLocation>>() {
                    @Override
                    public SingleSource<? extends SavedLocation> apply(SavedLocation savedLocation) throws
                            Exception {
                        return save(savedLocation);
                    }

                    private Single<SavedLocation> save(SavedLocation savedLocation) {
                        try {
                            // Puts the location into the cached entry for this position and writes
                            // it to folder; with no cached entry the manager skips both and the
                            // location is still emitted.
                            addressManager.saveAddress(position, locale, savedLocation, folder);
                            return Single.just(savedLocation);
                        } catch (RuntimeIssueException e1) {
                            logger.error("Could not save the requested Address", e1);
                            // A write failure fails the whole Single even though geocoding
                            // succeeded, so the caller gets no address.
                            return Single.error(e1);
                        }
                    }
                });
    }
}
