/*
 * Supplies a DestinationHandler by fetching a JourneyManager, Geocoder2, AddressFormatter and
 * Android ClipboardManager from providers. It hands them to
 * JourneyClipboardModule.createJourneyClipboardHelper, which builds a
 * ClipboardDestinationListener. The module is held as a direct reference and used on every get,
 * while the four providers are read only at get time. Each call yields a new handler.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import de.torvatec.connected.lib.clipboard.DestinationHandler;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import javax.inject.Provider;

public final class JourneyClipboardHelperProvider implements Factory<DestinationHandler> {
    private final JourneyClipboardModule journeyModule;

    /**
     * Resolved first of the four when the handler is built. The argument order must match
     * createJourneyClipboardHelper.
     */
    private final Provider<JourneyManager> journeyManager;

    /**
     * This field supplies the Geocoder2 argument. The next field supplies the
     * AddressFormatter argument.
     */
    private final Provider<Geocoder2> geocoder2;

    private final Provider<AddressFormatter> addressFormatter;

    /**
     * The Android clipboard service, resolved last and passed through to the module unchanged.
     */
    private final Provider<ClipboardManager> clipboardManager;

    public JourneyClipboardHelperProvider(
            JourneyClipboardModule journeyModule,
            Provider<JourneyManager> journeyManager,
            Provider<Geocoder2> geocoder2,
            Provider<AddressFormatter> addressFormatter,
            Provider<ClipboardManager> clipboardManager) {
        // These checks run only with assertions enabled. Without them, a null module would fail
        // later with a NullPointerException in provideClipboardHelper.
        assert journeyModule != null;
        this.journeyModule = journeyModule;
        assert journeyManager != null;
        this.journeyManager = journeyManager;
        assert geocoder2 != null;
        this.geocoder2 = geocoder2;
        assert addressFormatter != null;
        this.addressFormatter = addressFormatter;
        assert clipboardManager != null;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public DestinationHandler get() {
        return provideClipboardHelper();
    }

    public DestinationHandler provideClipboardHelper() {
        // Throws NullPointerException with the message below if the module returns null.
        return checkNotNull(
                journeyModule.createJourneyClipboardHelper(
                        journeyManager.get(),
                        geocoder2.get(),
                        addressFormatter.get(),
                        clipboardManager.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DestinationHandler> providerOfClipboardHelper(
            JourneyClipboardModule journeyModule,
            Provider<JourneyManager> journeyManager,
            Provider<Geocoder2> geocoder2,
            Provider<AddressFormatter> addressFormatter,
            Provider<ClipboardManager> clipboardManager) {
        return new JourneyClipboardHelperProvider(
                journeyModule, journeyManager, geocoder2, addressFormatter, clipboardManager);
    }
}
