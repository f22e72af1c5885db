/*
 * Static builders for the journey factory and the destination category provider. They hold no
 * state and construct a new object on every call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.destinations.source.categories.CategoryProvider;
import de.torvatec.connected.lib.destinations.source.categories.CategoryProviderImpl;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactoryImpl;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public class ServiceProviders {

    public static JourneyFactory newJourneyManager(final DateProvider dateProvider,
                                                   final AddressFormatter addressFormatter,
                                                   final DateTimeFormatter dateFormatter,
                                                   final Resources res) {
        // No argument is null-checked here. The four values go straight to JourneyFactoryImpl in
        // the order received.
        return new JourneyFactoryImpl(dateProvider, addressFormatter, dateFormatter, res);
    }

    public static CategoryProvider newDestinationService(final CarCloudHelper carCloudHelper,
                                                           final ToggleRepository toggleRepository) {
        // isActivated() is read once, at construction, and its result is handed to
        // CategoryProviderImpl as a plain value. A later change in the helper's activation is
        // therefore not seen by this provider. A null helper throws a NullPointerException here.
        return new CategoryProviderImpl(toggleRepository, carCloudHelper.isActivated());
    }

}
