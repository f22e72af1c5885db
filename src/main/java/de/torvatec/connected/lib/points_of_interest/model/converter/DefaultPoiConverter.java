/*
 * Turns place-search results, dealer records and charging-station records into the app's
 * destination and point-of-interest models, and builds charging-station search requests from a
 * user's filter selection. Google Places and AutoNavi locations become GasStationDestination or
 * ParkingDestination stamped with the current time from the DateProvider. gasStationToPoi and
 * parkingToPoi then turn those into PointOfInterest of type FUEL or PARKING and stamp the time
 * again. Dealers and charging stations go straight to PointOfInterest with source HERE_MAPS, using
 * addresses from the AddressFormatter and phone numbers reformatted through libphonenumber with
 * the locale provider's default region. Charging-station conversion can return null, so callers
 * must filter those results out.
 */
package de.torvatec.connected.lib.points_of_interest.model.converter;

import com.velmeto.api.maps.model.LatLng;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import de.torvatec.connected.lib.apis.auto_navi_places.AutoNaviPlacesResponse;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest.ConnectorFilter;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest.Filters;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest.HomeLocation;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkResponse.AvailableFilters;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkResponse.Station;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse.Dealer;
import de.torvatec.connected.lib.apis.google_places.GooglePlacesResponse;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationTag;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationType;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector;
import de.torvatec.connected.lib.points_of_interest.model.ParkingDestination;
import de.torvatec.connected.lib.points_of_interest.model.GasStationDestination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest.ChargingStationInfo;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest.ChargingStationInfo.ChargingOption;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest.PreferredPointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.units.LocaleProvider;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of {@link PoiConverter}.
 */
public final class DefaultPoiConverter implements PoiConverter {
    /**
     * Logger named "app" rather than after this class; within this class it is used only to warn
     * about phone numbers that cannot be parsed.
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Supplies the interaction timestamp for every destination and POI created here, while
     * toSelectablePoi keeps the POI's existing time instead.
     */
    private final DateProvider dateFactory;
    /**
     * Formats dealer street addresses and charging-station address parts; a null result becomes an
     * empty string for dealers but drops a charging station entirely.
     */
    private final AddressFormatter addressFormatter;
    /**
     * Supplies the request language in buildSearchRequest and the default region used to parse
     * phone numbers that lack a country prefix.
     */
    private final LocaleProvider localeProvider;
    /**
     * Fixed value handed to HomeLocation as its third argument in buildSearchRequest.
     */
    private final int maxResults = 20;
    /**
     * Fixed value passed as the page size of every ChargingStationNetworkRequest built here.
     */
    private final int pageSize = 10;

    /**
     * Creates a new instance.
     */
    public DefaultPoiConverter(DateProvider dateFactory,
                               AddressFormatter addressFormatter,
                               LocaleProvider localeProvider) {
        this.dateFactory = dateFactory;
        this.addressFormatter = addressFormatter;
        this.localeProvider = localeProvider;
    }

    @NotNull
    @Override
    public GasStationDestination placeFromGooglePlaces(@NotNull GooglePlacesResponse.GooglePlacesLocation googlePlace, @NotNull DestinationSourceType sourceType) {
        // A missing Google Places address becomes an empty string, whereas the AutoNavi
        // conversions pass the address through without a null check.
        String address = googlePlace.getAddress();
        // The trailing arguments are the same fixed values used by all four place-to-destination
        // conversions; only the timestamp varies, taken at conversion time.
        return new GasStationDestination(googlePlace.getId(), googlePlace.getName(),
                address == null ? "" : address,
                googlePlace.coordinates(),
                sourceType, dateFactory.getNow(), null, null, 192, null);
    }

    @NotNull
    @Override
    public ParkingDestination parkingFromAutoNavi(@NotNull AutoNaviPlacesResponse.AutoNaviPlacesLocation location, @NotNull DestinationSourceType sourceType) {
        // Unlike the Google Places path, coordinates come from toLatLng rather than coordinates(),
        // and the address is passed unchanged.
        return new ParkingDestination(location.getId(),
                location.getName(), location.getAddress(),
                location.toLatLng(), sourceType,
                dateFactory.getNow(), null, null, 192, null);
    }

    @NotNull
    @Override
    public ParkingDestination parkingFromGooglePlaces(@NotNull GooglePlacesResponse.GooglePlacesLocation place, @NotNull DestinationSourceType sourceType) {
        String address = place.getAddress();
        return new ParkingDestination(place.getId(),
                place.getName(),
                address == null ? "" : address,
                place.coordinates(), sourceType, dateFactory.getNow(), null, null,
                192, null);
    }

    @NotNull
    @Override
    public GasStationDestination placeFromAutoNavi(@NotNull AutoNaviPlacesResponse.AutoNaviPlacesLocation autoNaviPlace, @NotNull DestinationSourceType sourceType) {
        return new GasStationDestination(autoNaviPlace.getId(),
                autoNaviPlace.getName(), autoNaviPlace.getAddress(), autoNaviPlace.toLatLng(),
                sourceType, dateFactory.getNow(), null, null, 192, null);
    }

    @NotNull
    @Override
    public PointOfInterest gasStationToPoi(@NotNull GasStationDestination gasStation) {
        // Type and tag are carried over from the destination, but the interaction time is replaced
        // with the current time, so converting the same destination twice yields different
        // timestamps; the remaining fields are filled with null or false.
        return new PointOfInterest(PointOfInterestType.FUEL, gasStation.getDestinationId(),
                gasStation.getDestinationName(), gasStation.getDestinationAddress(),
                gasStation.getDestinationCoordinates(), gasStation.getSourceType(),
                dateFactory.getNow(), gasStation.getType(), gasStation.getTag(), null, false, null,
                null);
    }

    @NotNull
    @Override
    public PointOfInterest parkingToPoi(@NotNull ParkingDestination parking) {
        // Mirrors gasStationToPoi but marks the result as PARKING.
        return new PointOfInterest(PointOfInterestType.PARKING, parking.getDestinationId(),
                parking.getDestinationName(), parking.getDestinationAddress(),
                parking.getDestinationCoordinates(), parking.getSourceType(),
                dateFactory.getNow(), parking.getType(), parking.getTag(), null, false, null,
                null);
    }

    @NotNull
    @Override
    public PointOfInterest dealerToPoi(@NotNull Dealer dealer) {
        // The dealer's primary street address is formatted, and a null result is normalised to an
        // empty string so a dealer POI never carries a null address.
        String addressLongOrEmpty = addressFormatter.formatLocation(dealer.getPrimaryStreetAddress());
        if ((addressLongOrEmpty) == null) {
            addressLongOrEmpty = "";
        }
        // Dealers are fixed to source HERE_MAPS, type DEALER and tag NONE; booking engine data
        // fills the last slot, while charging stations put their charging details one slot earlier
        // and leave the last one null.
        return new PointOfInterest(PointOfInterestType.DEALERS, dealer.getId(),
                dealer.getName(), addressLongOrEmpty,
                dealer.getLatLng(),
                DestinationSourceType.HERE_MAPS,
                dateFactory.getNow(), DestinationType.DEALER, DestinationTag.NONE,
                formatPhoneNumber(dealer.getPrimaryPhoneNumber()),
                dealer.isPreferredMarketAssociation(), null, dealer.getBookingEngineData());
    }

    @Nullable
    @Override
    public PointOfInterest chargingStationToPoi(@NotNull Station chargingStation) {
        LatLng coordinate = chargingStation.getLatLng();
        // The address is formatted before validation because a null formatted address is one of
        // the rejection criteria below.
        String addressShort = formatAddressOf(chargingStation);

        // A station missing any of id, name, coordinates or formatted address yields null rather
        // than a partial POI; for example, a station with street and city but no id is rejected.
        if (((chargingStation.getId()) == null)
                || ((chargingStation.getName()) == null)
                || ((coordinate) == null)
                || ((addressShort) == null)) {
            return null;
        }

        // The preferred-partner flag is set here and again inside the charging details built by
        // toChargingDetails.
        return new PointOfInterest(PointOfInterestType.CHARGING_STATIONS,
                chargingStation.getId(),
                chargingStation.getName(),
                addressShort,
                coordinate,
                DestinationSourceType.HERE_MAPS, dateFactory.getNow(),
                DestinationType.CHARGING_STATION, DestinationTag.NONE,
                formatPhoneNumber(chargingStation.getPhone()),
                chargingStation.isPreferredPartner(),
                toChargingDetails(chargingStation), null);
    }

    @NotNull
    @Override
    public PreferredPointOfInterest toSelectablePoi(@NotNull PointOfInterest poi, boolean selected) {
        // Copies every field of the given POI, including its original interaction time, and
        // appends the selection flag; the POI type is set to DEALERS whatever the input's type is.
        return new PreferredPointOfInterest(PointOfInterestType.DEALERS, poi.getPoiId(),
                poi.getPoiName(), poi.getPoiAddress(), poi.getPoiCoordinates(),
                poi.getSourceType(), poi.getInteractionTime(),
                poi.getType(),
                poi.getTag(),
                poi.getSupplementaryText(),
                poi.isOpen(),
                poi.getChargingStationInfo(),
                poi.getProviderCode(), selected);
    }

    @NotNull
    @Override
    public ChargingStationNetworkRequest buildSearchRequest(@NotNull LatLng coordinates, @NotNull ChargingStationFilters filters) {
        // The search centre comes from the latitude and longitude fields of the given coordinates.
        HomeLocation homeLocation =
                new HomeLocation(coordinates.latitude, coordinates.longitude, maxResults);
        // Filter lists are forwarded unchanged, except connectors, which toConnectorFilters
        // reduces to complete type-label pairs or null.
        Filters filter = new Filters(
                filters.getOperators(),
                filters.getProviders(),
                filters.getPaymentMethods(),
                toConnectorFilters(filters),
                filters.getAuthenticationMethods(),
                filters.getAvailable(),
                filters.getPreferredPartner());

        // The language is read from the device locale on each call, so a locale change affects the
        // next request built.
        String language = localeProvider.provideDeviceLocale().getLanguage();
        return new ChargingStationNetworkRequest(homeLocation, filter, pageSize, language);
    }

    @NotNull
    @Override
    public ChargingStationAvailableFilters toAvailableFilters(@NotNull AvailableFilters availableNetworkFilters) {
        // Each of the seven network filter lists is replaced by an empty list when null, so the
        // result holds no null list even when the response omits a category.
        return new ChargingStationAvailableFilters(
                availableNetworkFilters.getOperators() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getOperators(),
                availableNetworkFilters.getProviders() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getProviders(),
                availableNetworkFilters.getPaymentMethods() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getPaymentMethods(),
                availableNetworkFilters.getConnectors() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getConnectors(),
                availableNetworkFilters.getAccessTypes() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getAccessTypes(),
                availableNetworkFilters.getAuthenticationMethods() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getAuthenticationMethods(),
                availableNetworkFilters.getAvailability() == null ? CollectionsKt.emptyList() :
                        availableNetworkFilters.getAvailability());
    }

    /**
     * Returns null when no selected connector has both a type and a label.
     */
    @Nullable
    private List<ConnectorFilter> toConnectorFilters(@NotNull ChargingStationFilters filters) {
        Collection<Connector> selections = filters.getConnectors();
        List<ConnectorFilter> connectors;
        // A null connector selection means no connector filter at all and leads to a null result.
        if (selections != null) {
            connectors = new ArrayList<>();
            for (Connector selection : selections) {
                // Selections lacking a type or a label are skipped rather than sent half-filled.
                ConnectorFilter connectorFilter = selection.getType() == null || selection.getLabel() == null ? null
                        : new ConnectorFilter(selection.getType(), selection.getLabel());
                if (connectorFilter != null) {
                    connectors.add(connectorFilter);
                }
            }
        } else {
            connectors = null;
        }
        // An empty list is collapsed to null, so "no selection" and "nothing usable selected" both
        // omit the connector filter; for example, selections [{type A, label X}, {type B, no
        // label}] give a one-element list, while the second selection alone gives null.
        return connectors == null || !connectors.isEmpty() ? connectors : null;
    }

    @Nullable
    private ChargingStationInfo toChargingDetails(@NotNull Station station) {
        // Null payment and authentication method lists become empty lists; connector options and
        // the operator are built by toConnectors and toOperator.
        List<String> paymentMethods = station.getPaymentMethods();
        List<String> authenticationMethods = station.getAuthenticationMethods();
        ChargingStationInfo chargingStationInfo = new ChargingStationInfo(
                toConnectors(station),
                toOperator(station),
                paymentMethods == null ? CollectionsKt.emptyList() : paymentMethods,
                authenticationMethods == null ? CollectionsKt.emptyList() : authenticationMethods,
                station.isPreferredPartner());
        return chargingStationInfo;
    }

    @Nullable
    private ChargingStationInfo.Operator toOperator(@NotNull Station station) {
        // An operator is built only when the station names one; the website may still be null and
        // is passed on as received.
        return station.getOperator() != null ? new ChargingStationInfo.Operator(station.getOperator(), station.getWebsite()) : null;
    }

    @NotNull
    private List<ChargingOption> toConnectors(@NotNull Station station) {
        List<Connector> stationConnectors = station.getConnectors();
        // A station without connector data gets an empty option list rather than null.
        if (stationConnectors == null) {
            return CollectionsKt.emptyList();
        }
        List<ChargingOption> options = new ArrayList<>();
        for (Connector connector : stationConnectors) {
            // Connectors without a label are dropped, and the available count is copied as
            // reported.
            ChargingOption option = connector.getLabel() != null
                    ? new ChargingOption(connector.getLabel(), connector.getAvailableCount()) : null;
            if (option != null) {
                options.add(option);
            }
        }
        return options;
    }

    @Nullable
    private String formatAddressOf(@NotNull Station station) {
        // Street, city, county and postal code are combined by the AddressFormatter, and a null
        // result makes chargingStationToPoi reject the station.
        return addressFormatter.formatAddressParts(station.getStreet(), station.getCity(),
                station.getCounty(), station.getPostalCode());
    }

    @Nullable
    private String formatPhoneNumber(@Nullable String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String formattedPhone = null;
        try {
            // The number is parsed against the locale's default region, so a number without a
            // country prefix is read as local to that region, then reformatted in national format.
            formattedPhone = phoneUtil.format(phoneUtil.parse(phone, localeProvider.getDefaultRegion()), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException exception) {
            // An unparseable number is logged and null is returned, so the POI gets no phone text
            // and the conversion itself still succeeds.
            logger.warn("Could not parse this phone number: " + phone);
        }
        return formattedPhone;
    }
}
