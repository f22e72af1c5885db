/*
 * Models a point of interest — dealer, parking, fuel or charging station — with its location,
 * provenance and optional charging and booking details, and converts it into a journey
 * Destination. The constructor fails fast on null for the category, id, name, address,
 * coordinates, source type, type and tag; the remaining references are optional.
 * ChargingStationInfo nests ChargingOption and Operator value objects that compare field by field,
 * and PreferredPointOfInterest adds a single preferred flag. getProviderType reads a
 * booking-engine string from the provider data and maps it onto ProviderType, falling back to
 * NONE.
 */
package de.torvatec.connected.lib.points_of_interest.model;

import com.velmeto.api.maps.model.LatLng;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse.Dealer.BookingEngineData;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationTag;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationType;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/**
 * This class defines no equals or hashCode of its own, so its instances compare by identity,
 * unlike the nested info types.
 */
public class PointOfInterest {
    private final PointOfInterestType pointOfInterestType;
    private final String poiId;
    private String poiName;
    private final String poiAddress;
    private final LatLng poiCoordinates;
    private final DestinationSourceType sourceType;
    private Date interactionTime;
    private final DestinationType type;
    private final DestinationTag tag;
    private final String supplementaryText;
    /**
     * This is captured once at construction, and no method here updates it.
     */
    private final boolean open;
    /**
     * Optional and may be null, so readers must check it before reaching into its options or
     * operator.
     */
    private final ChargingStationInfo chargingStationInfo;
    /**
     * Despite its name, this holds the whole booking-engine record. Only its booking-engine string
     * is read here, by getProviderType.
     */
    private final BookingEngineData providerCode;

    public static final class ChargingStationInfo {
        /**
         * The constructor requires this to be non-null, but it may be empty, meaning no charging
         * options are listed.
         */
        private final List<ChargingOption> chargingOptions;
        private final Operator operator;
        private final List<String> paymentMethods;
        private final List<String> authenticationMethods;
        private final boolean preferredStation;

        public static final class ChargingOption {
            private final String name;
            /**
             * Nullable. A null count is distinct from 0 in equals, but both hash to 0, so they
             * collide without comparing equal.
             */
            private final Integer numberOfAvailablePlugs;

            public ChargingOption(String name, Integer numberOfAvailablePlugs) {
                Intrinsics.checkParameterIsNotNull(name, "name");
                this.name = name;
                this.numberOfAvailablePlugs = numberOfAvailablePlugs;
            }

            public final String getName() {
                return this.name;
            }

            public final Integer getNumberOfAvailablePlugs() {
                return this.numberOfAvailablePlugs;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof ChargingOption) {
                        ChargingOption chargingOption = (ChargingOption) obj;
                        if (Intrinsics.areEqual(this.name, chargingOption.name) && Intrinsics.areEqual(this.numberOfAvailablePlugs, chargingOption.numberOfAvailablePlugs)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String str = this.name;
                int i = 0;
                // For example, name "A" (hash 65) with 2 plugs gives 65*31 + 2 = 2017, and with
                // null plugs it gives 2015.
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                Integer num = this.numberOfAvailablePlugs;
                if (num != null) {
                    i = num.hashCode();
                }
                return hashCode + i;
            }

            public String toString() {
                return "ChargingOption(name=" + this.name + ", numberOfAvailablePlugs=" + this.numberOfAvailablePlugs + ")";
            }
        }

        public static final class Operator {
            private final String type;
            /**
             * Unchecked by the constructor, so it may be null; equals and hashCode handle that.
             */
            private final String website;

            public Operator(String type, String website) {
                Intrinsics.checkParameterIsNotNull(type, "type");
                this.type = type;
                this.website = website;
            }

            public final String getType() {
                return this.type;
            }

            public final String getWebsite() {
                return this.website;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Operator) {
                        Operator operator = (Operator) obj;
                        if (Intrinsics.areEqual(this.type, operator.type) && Intrinsics.areEqual(this.website, operator.website)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String str = this.type;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.website;
                if (str2 != null) {
                    i = str2.hashCode();
                }
                return hashCode + i;
            }

            public String toString() {
                return "Operator(type=" + this.type + ", website=" + this.website + ")";
            }
        }

        public ChargingStationInfo(List<ChargingOption> chargingOptions, Operator operator, List<String> paymentMethods, List<String> authenticationMethods, boolean preferredStation) {
            // Only the three lists are checked; operator may be null.
            Intrinsics.checkParameterIsNotNull(chargingOptions, "chargingOptions");
            Intrinsics.checkParameterIsNotNull(paymentMethods, "paymentMethods");
            Intrinsics.checkParameterIsNotNull(authenticationMethods, "authenticationMethods");
            this.chargingOptions = chargingOptions;
            this.operator = operator;
            this.paymentMethods = paymentMethods;
            this.authenticationMethods = authenticationMethods;
            this.preferredStation = preferredStation;
        }

        public final List<ChargingOption> getChargingOptions() {
            return this.chargingOptions;
        }

        public final Operator getOperator() {
            return this.operator;
        }

        public final List<String> getPaymentMethods() {
            return this.paymentMethods;
        }

        public final List<String> getAuthenticationMethods() {
            return this.authenticationMethods;
        }

        public final boolean isPreferredStation() {
            return this.preferredStation;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ChargingStationInfo) {
                    ChargingStationInfo chargingStationInfo = (ChargingStationInfo) obj;
                    // Lists compare through List.equals, element by element in order, so the same
                    // options in a different order make two infos unequal.
                    if (Intrinsics.areEqual(this.chargingOptions, chargingStationInfo.chargingOptions) && Intrinsics.areEqual(this.operator, chargingStationInfo.operator) && Intrinsics.areEqual(this.paymentMethods, chargingStationInfo.paymentMethods) && Intrinsics.areEqual(this.authenticationMethods, chargingStationInfo.authenticationMethods) && this.preferredStation == chargingStationInfo.preferredStation) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List list = this.chargingOptions;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            Operator operator = this.operator;
            hashCode = (hashCode + (operator != null ? operator.hashCode() : 0)) * 31;
            list = this.paymentMethods;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.authenticationMethods;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            // The flag is the last term of the fold, adding 1 when true and 0 when false. For
            // example, a prior sum of 2017 becomes 2018 for a preferred station.
            boolean z = this.preferredStation;
            if (z) {
                z = true;
            }
            return hashCode + (z ? 1 : 0);
        }

        public String toString() {
            return "ChargingStationInfo(chargingOptions=" + this.chargingOptions + ", operator=" + this.operator + ", paymentMethods=" + this.paymentMethods + ", authenticationMethods=" + this.authenticationMethods + ", isPreferredStation=" + this.preferredStation + ")";
        }
    }

    /**
     * Adds one preferred flag to the base point. The base class has no equals override, so this
     * flag plays no part in comparisons.
     */
    public static final class PreferredPointOfInterest extends PointOfInterest {
        private final boolean preferred;

        public final boolean getPreferred() {
            return this.preferred;
        }

        public PreferredPointOfInterest(PointOfInterestType pointOfInterestType, String poiId, String poiName, String poiAddress, LatLng poiCoordinates, DestinationSourceType sourceType, Date interactionTime, DestinationType type, DestinationTag tag, String supplementaryText, boolean open, ChargingStationInfo chargingStationInfo, BookingEngineData providerCode, boolean preferred) {
            // The superclass runs its null checks first, so a null required argument fails there
            // before the flag is stored.
            super(pointOfInterestType, poiId, poiName, poiAddress, poiCoordinates, sourceType, interactionTime, type, tag, supplementaryText, open, chargingStationInfo, providerCode);
            Intrinsics.checkParameterIsNotNull(pointOfInterestType, "pointOfInterestType");
            Intrinsics.checkParameterIsNotNull(poiId, "id");
            Intrinsics.checkParameterIsNotNull(poiName, "name");
            Intrinsics.checkParameterIsNotNull(poiAddress, "address");
            Intrinsics.checkParameterIsNotNull(poiCoordinates, "coordinates");
            Intrinsics.checkParameterIsNotNull(sourceType, "sourceType");
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            this.preferred = preferred;
        }
    }

    /**
     * Each constant except NONE matches one lowercase booking-engine string recognised by
     * getProviderType. NONE covers the literal "none" as well as any missing or unrecognised
     * value.
     */
    public enum ProviderType {
        EMAIL,
        OAS,
        XTIME,
        THIRDPARTY,
        CDK_UK,
        NONE
    }

    /**
     * Eight references are null-checked. interactionTime, supplementaryText, chargingStationInfo
     * and providerCode may be null, and open is a primitive.
     */
    public PointOfInterest(PointOfInterestType pointOfInterestType, String poiId, String poiName, String poiAddress, LatLng poiCoordinates, DestinationSourceType sourceType, Date interactionTime, DestinationType type, DestinationTag tag, String supplementaryText, boolean open, ChargingStationInfo chargingStationInfo, BookingEngineData providerCode) {
        Intrinsics.checkParameterIsNotNull(pointOfInterestType, "pointOfInterestType");
        Intrinsics.checkParameterIsNotNull(poiId, "id");
        Intrinsics.checkParameterIsNotNull(poiName, "name");
        Intrinsics.checkParameterIsNotNull(poiAddress, "address");
        Intrinsics.checkParameterIsNotNull(poiCoordinates, "coordinates");
        Intrinsics.checkParameterIsNotNull(sourceType, "sourceType");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.pointOfInterestType = pointOfInterestType;
        this.poiId = poiId;
        this.poiName = poiName;
        this.poiAddress = poiAddress;
        this.poiCoordinates = poiCoordinates;
        this.sourceType = sourceType;
        this.interactionTime = interactionTime;
        this.type = type;
        this.tag = tag;
        this.supplementaryText = supplementaryText;
        this.open = open;
        this.chargingStationInfo = chargingStationInfo;
        this.providerCode = providerCode;
    }

    public final String getPoiId() {
        return this.poiId;
    }

    public final String getPoiName() {
        return this.poiName;
    }

    public final String getPoiAddress() {
        return this.poiAddress;
    }

    public final LatLng getPoiCoordinates() {
        return this.poiCoordinates;
    }

    public final DestinationSourceType getSourceType() {
        return this.sourceType;
    }

    public final Date getInteractionTime() {
        return this.interactionTime;
    }

    public final DestinationType getType() {
        return this.type;
    }

    public final DestinationTag getTag() {
        return this.tag;
    }

    public final String getSupplementaryText() {
        return this.supplementaryText;
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final ChargingStationInfo getChargingStationInfo() {
        return this.chargingStationInfo;
    }

    public final BookingEngineData getProviderCode() {
        return this.providerCode;
    }

    public final Destination toJourneyDestination() {
        // Copies the id, name, address, latitude and longitude, source, type, interaction time and
        // tag. The Destination constructor takes type before interactionTime, the reverse of this
        // class's order. The supplementary text, open state, charging info and provider data are
        // not carried over. poiCoordinates is non-null by the constructor's check.
        return new Destination(this.poiId, this.poiName, this.poiAddress, this.poiCoordinates.latitude, this.poiCoordinates.longitude, this.sourceType, this.type, this.interactionTime, this.tag, null, 512, null);
    }

    public final ProviderType getProviderType() {
        BookingEngineData bookingEngineData = this.providerCode;
        // A missing provider record and a missing engine string both end up as null here, and both
        // fall through to NONE.
        String bookingEngine = bookingEngineData != null ? bookingEngineData.getBookingEngine() : null;
        if (bookingEngine != null) {
            // Matching is exact and case-sensitive. "xtime" gives XTIME, but "XTime" or " xtime"
            // reaches the default branch and returns NONE.
            switch (bookingEngine) {
                case "cdk_uk":
                    return ProviderType.CDK_UK;
                case "thirdparty":
                    return ProviderType.THIRDPARTY;
                case "oas":
                    return ProviderType.OAS;
                case "none":
                    return ProviderType.NONE;
                case "email":
                    return ProviderType.EMAIL;
                case "xtime":
                    return ProviderType.XTIME;
                default:
                    break;
            }
        }
        return ProviderType.NONE;
    }
}
