/*
 * Listens for clipboard changes, reads the first clip item as text, geocodes it and adds each
 * resolved Address to the journey manager as a shared destination. The constructor registers the
 * listener, so callbacks begin as soon as the object exists. onPrimaryClipChanged reads the text
 * through readClipboardText, starts the lookup through subscribeOnIO, and hands results to
 * addDestination and failures to ErrorHandler. ErrorHandler logs only the text length, never the
 * copied text.
 */
package de.torvatec.connected.lib.clipboard;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves text copied to the clipboard into an address and adds it as a destination.
 */
public final class ClipboardDestinationListener implements ClipboardManager.OnPrimaryClipChangedListener, DestinationHandler {
    private final JourneyManager journeyUpdateCoordinator;
    private final Geocoder2 addressFinder;
    private final AddressFormatter addressFormatter;
    private final ClipboardManager clipboardManager;
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * @param journeyUpdateCoordinator
     *            Receives the destinations resolved from the clipboard
     * @param addressFinder
     *            Attempts to lookup an address based on a raw String
     * @param addressFormatter
     *            Formats an address as text
     * @param clipboardManager
     *            Source of the clipboard text
     */
    public ClipboardDestinationListener(JourneyManager journeyUpdateCoordinator,
            Geocoder2 addressFinder, AddressFormatter addressFormatter,
            ClipboardManager clipboardManager) {
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.addressFinder = addressFinder;
        this.addressFormatter = addressFormatter;
        this.clipboardManager = clipboardManager;
        // Registration comes last so every field is assigned before the first clipboard callback
        // can reach onPrimaryClipChanged.
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    /**
     * The Disposable returned by subscribe is not stored; this annotation silences the lint
     * warning about that.
     */
    @SuppressLint("RxLeakedSubscription")
    @Override
    public void onPrimaryClipChanged() {
        // The lock covers only reading the clip and starting the subscription; the geocoding
        // result arrives later, outside this block.
        synchronized (this) {
            final String clipboardText = readClipboardText();
            // No lookup starts when there is no clip, no first item or no text on it.
            if (clipboardText != null) {
                // Try to resolve the text into an address
                RxUtilsKt.subscribeOnIO(addressFinder.geocode(clipboardText))
                        .subscribe(this::addDestination, new ErrorHandler(clipboardText, this));
            }
        }
    }

    /**
     * Returns the text of item 0 as a String, or null if the clip, that item or its text is null;
     * other items are ignored.
     */
    private String readClipboardText() {
        final ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null) {
            ClipData.Item clipItem = clip.getItemAt(0);
            if (clipItem != null) {
                CharSequence text = clipItem.getText();
                if (text != null) {
                    return text.toString();
                }
            }
        }
        return null;
    }

    /**
     * Takes the coordinates from the Address and prefers its feature name as the display name. If
     * getFeatureName() is null, the formatted address serves as both name and address text.
     */
    private void addDestination(Address address) {
        final LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        final String formattedAddress = addressFormatter.formatAddress(address);
        final String name = (address.getFeatureName() != null) ? address.getFeatureName() : formattedAddress;
        this.journeyUpdateCoordinator.addDestination(name, formattedAddress, latLng,
                Destination.DestinationSourceType.SHARED, Destination.DestinationType.UNKNOWN);
    }


    /**
     * Error consumer for the geocoding subscription; it logs at debug level and lets the error end
     * there.
     */
    private final class ErrorHandler<T> implements Consumer<Throwable> {
        final String clipboardText;
        final ClipboardDestinationListener listener;

        @Override
        public void accept(Throwable it) {
            this.logError(it);
        }

        /**
         * Logs the character count instead of the clipboard text, so copied content never reaches
         * the log.
         */
        public final void logError(Throwable error) {
            listener.logger.debug("Failed to add destination from clipboard text ("
                    + this.clipboardText.length() + " characters)", error);
        }

        ErrorHandler(String clipboardText, ClipboardDestinationListener listener) {
            this.clipboardText = clipboardText;
            this.listener = listener;
        }
    }
}
