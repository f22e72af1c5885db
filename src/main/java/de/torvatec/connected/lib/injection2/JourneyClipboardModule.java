/*
 * Builds the clipboard destination handler by wrapping a journey manager, geocoder, address
 * formatter and the Android clipboard manager in a ClipboardDestinationListener.
 */
package de.torvatec.connected.lib.injection2;

import android.content.ClipboardManager;

import de.torvatec.connected.lib.clipboard.ClipboardDestinationListener;
import de.torvatec.connected.lib.clipboard.DestinationHandler;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;

public class JourneyClipboardModule {

    /**
     * Provides the {@link de.torvatec.connected.lib.clipboard.DestinationHandler} instance.
     *
     * @param clipboardManager The clipboard manager.
     * @return The {@link ClipboardDestinationListener} instance.
     */
    public DestinationHandler createJourneyClipboardHelper(
            JourneyManager journeyManager,
            Geocoder2 geocoder2,
            AddressFormatter addressFormatter,
            ClipboardManager clipboardManager) {
        // There are no null checks here. Each argument goes straight to the listener constructor,
        // and every call creates a new listener.
        return new ClipboardDestinationListener(journeyManager, geocoder2, addressFormatter, clipboardManager);
    }
}
