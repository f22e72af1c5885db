package de.torvatec.connected.lib.ah.intent;

import android.content.Intent;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.errors.GenericException;

/**
 * Creates various {@link Intent}s.
 */
public interface IntentFactory {

    /**
     * Starts a walking route to the given destination coordinates.
     * The listener is notified when no map app is installed.
     *
     * @param destinationCoordinates Coordinates to set walking route destination.
     */
    void startWalkingRoute(LatLng destinationCoordinates,
                           OnMapNotInstalledListener mapNotInstalledListener);

    /**
     * Creates an {@link Intent} that will start Google Maps to provide walking directions
     * to given destination coordinates.
     *
     * @param destinationCoordinates The location of walking route.
     */
    Intent walkingRouteIntent(LatLng destinationCoordinates) throws GenericException;

    /**
     * Opens the given uri in whatever app handles it; throws GenericException when no activity
     * can.
     */
    Intent viewLink(String uri) throws GenericException;

    /**
     * Creates an intent that can be used to share given text and subject with other apps.
     */
    Intent shareTextIntent(String subject, String text) throws GenericException;

    /**
     * Creates an Intent that opens storage settings on the device
     */
    Intent storageSettingsIntent();

    /**
     * Creates an intent that will navigate to the applications settings
     */
    Intent appDetailsIntent() throws GenericException;

    /**
     * Creates an intent to view the application details within the store
     */
    Intent storeAppDetails(String packageName) throws GenericException;

    /**
     * Creates intent to open NFC settings.
     */
    Intent nfcSettingsIntent();

    /**
     * Constructs an intent for viewing a uri.
     *
     * @param uri The uri to be displayed in the intent.
     * @return The assembled intent.
     */
    Intent viewUri(String uri) throws GenericException;

    /**
     * Constructs an intent for dialing a phone number.
     *
     * @param uri The phone number to be dialed.
     * @return The assembled intent.
     */
    Intent dialPhone(String uri) throws GenericException;
}
