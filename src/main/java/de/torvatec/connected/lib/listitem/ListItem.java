/*
 * Models the rows of a list screen as immutable value objects, one nested subclass per kind of
 * row: headers, action buttons, dealer sections and charging details. Each row holds its display
 * data plus any click callbacks, and every constructor rejects null for its non-null parameters
 * through Kotlin's Intrinsics checks before storing anything. The base class stores a type-name
 * string once during construction. The charging rows override it to return their own name or
 * section name. Each subclass's equals, hashCode and toString use only its data fields, never the
 * callbacks, so two rows that differ only in their handler compare equal and hash alike.
 */
package de.torvatec.connected.lib.listitem;

import de.torvatec.connected.lib.appointments.search.AppointmentState;
import de.torvatec.connected.lib.journey_management.model.Trip;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The abstract base has two constructors: subclasses call the public one with a null marker, and
 * that one delegates to the private one, which fills mTypeName, so every instance has its type
 * name set before any subclass field is assigned.
 */
public abstract class ListItem {

    // Defaults to the simple name of the concrete class
    public String getTypeName() {
        // Returns the string fixed in the constructor. The charging subclasses override this
        // method to return their own label instead, so callers get a row's name rather than its
        // class name for those kinds.
        return mTypeName;
    }

    private ListItem() {
        // getClass() returns the runtime subclass even though this runs in the base constructor,
        // so new PhoneCallButton(...) stores "PhoneCallButton"; for a nested class Java's simple
        // name omits the enclosing "ListItem" prefix.
        String simpleName = getClass().getSimpleName();
        // Throws if getSimpleName returned null, so mTypeName is non-null once construction
        // finishes.
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
        mTypeName = simpleName;
    }

    /**
     * Header row carrying a TravelInfo and a preferred-dealer flag; both fields take part in
     * equality and hashing.
     */
    public static final class TravelInfoHeader extends ListItem {
        private final TravelInfo travelInfo;
        private final boolean isPreferredDealer;

        public final TravelInfo getTravelInfo() {
            return travelInfo;
        }

        public final boolean isPreferredDealer() {
            return isPreferredDealer;
        }

        public TravelInfoHeader(final TravelInfo travelInfo,
                                final boolean isPreferredDealer) {
            // Passes the null marker to the public base constructor, which runs the private one
            // and sets mTypeName before the fields below are assigned.
            super(null);
            // The check runs before assignment, so a null argument throws and never reaches the
            // final field; the null branch in hashCode below therefore never fires.
            Intrinsics.checkParameterIsNotNull(travelInfo, "travelInfo");
            this.travelInfo = travelInfo;
            this.isPreferredDealer = isPreferredDealer;
        }

        @Override
        public String toString() {
            return "HeaderLine2(travelInfo=" + this.travelInfo + ", isPreferredDealer=" + this.isPreferredDealer + ")";
        }

        @Override
        public int hashCode() {
            TravelInfo _travelInfo = this.travelInfo;
            int result = _travelInfo != null ? _travelInfo.hashCode() : 0;
            result = result * 31;
            boolean _prefDealer = this.isPreferredDealer;
            // The flag contributes 1 for true and 0 for false, not the 1231/1237 of
            // Boolean.hashCode used by other rows; with a travelInfo hash of 10 and the flag true
            // the result is 10*31+1 = 311.
            if (_prefDealer) {
                _prefDealer = true;
            }
            return result + (_prefDealer ? 1 : 0);
        }

        @Override
        public boolean equals(final Object other) {
            // Identity shortcut: the same instance is equal without comparing fields; otherwise
            // only another TravelInfoHeader with equal travelInfo and the same flag matches.
            if (this != other) {
                if (other instanceof TravelInfoHeader) {
                    TravelInfoHeader otherHeader = (TravelInfoHeader) other;
                    if (Intrinsics.areEqual(this.travelInfo, otherHeader.travelInfo)) {
                        if (this.isPreferredDealer == otherHeader.isPreferredDealer) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Station header with name, address and two flags, plus a callback for toggling the favorite
     * state. The callback is left out of equals and hashCode, so rebuilding the header with a
     * fresh lambda still yields an equal row.
     */
    public static final class StationHeader extends ListItem {
        private final String name;

        private final String address;
        private final boolean favorite;
        private final boolean chargeNowStation;

        private final Function1<Boolean, Unit> onFavoriteCheckedChange;

        public final String getName() {
            return name;
        }

        public final String getAddress() {
            return address;
        }

        public final boolean isFavorite() {
            return favorite;
        }

        public final boolean isChargeNowStation() {
            return chargeNowStation;
        }

        public final Function1<Boolean, Unit> getOnFavoriteCheckedChange() {
            return onFavoriteCheckedChange;
        }

        public StationHeader(final String name,
                             final String address,
                             final boolean favorite,
                             final boolean chargeNowStation,
                             final Function1<? super Boolean, Unit> onFavoriteCheckedChange) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(address, "address");
            Intrinsics.checkParameterIsNotNull(onFavoriteCheckedChange, "onFavoriteCheckedChange");
            this.name = name;
            this.address = address;
            this.favorite = favorite;
            this.chargeNowStation = chargeNowStation;
            // The unchecked cast narrows "? super Boolean" to Boolean; a function that accepts any
            // supertype of Boolean can accept a Boolean, so invoking it with Boolean arguments
            // cannot fail on the argument type.
            this.onFavoriteCheckedChange = (Function1<Boolean, Unit>) onFavoriteCheckedChange;
        }

        @Override
        public String toString() {
            return "HeaderLine1(name='" + this.name + "', address='" + this.address +
                           "', isFavorite=" + this.favorite + ", isChargeNowStation=" + this.chargeNowStation +
                           ")";
        }

        @Override
        public int hashCode() {
            // Folds four fields with multiplier 31. With name hash n and address hash a, and
            // favorite true and chargeNowStation false, the result is ((n*31+a)*31+1231)*31+1237,
            // because Boolean.hashCode gives 1231 for true and 1237 for false.
            int result = this.name.hashCode();
            result = result * 31 + this.address.hashCode();
            result = result * 31;
            result += java.lang.Boolean.hashCode(this.favorite);
            result = result * 31;
            result += java.lang.Boolean.hashCode(this.chargeNowStation);
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            // There is no identity shortcut here, but an instance still equals itself because all
            // four fields compare equal; the flags on the other row are read through its getters,
            // which return the same fields.
            if (other instanceof StationHeader) {
                if (Intrinsics.areEqual((Object) this.name, (Object) ((StationHeader) other).name)) {
                    if (Intrinsics.areEqual((Object) this.address, (Object) ((StationHeader) other).address)) {
                        if (this.favorite == ((StationHeader) other).isFavorite()) {
                            if (this.chargeNowStation == ((StationHeader) other).isChargeNowStation()) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Button that triggers a phone call. The number has no getter here, so it only feeds equality,
     * hashing and toString; the onClick callback is exposed but not compared.
     */
    public static final class PhoneCallButton extends ListItem {
        private final String phoneNumber;

        private final Function0<Unit> onClick;

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public PhoneCallButton(final String phoneNumber, final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.phoneNumber = phoneNumber;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "MakePhoneCallButton(phoneNumber='" + this.phoneNumber + "')";
        }

        @Override
        public int hashCode() {
            // Equal numbers give equal hashes because equals compares only phoneNumber, which
            // keeps the hash consistent with equals.
            return this.phoneNumber.hashCode();
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof PhoneCallButton && Intrinsics.areEqual((Object) this.phoneNumber,
                                                                           (Object) ((PhoneCallButton) other).phoneNumber);
        }
    }

    /**
     * Button that starts a trip to a destination, with a flag for sending it to the vehicle. The
     * destination id has no getter and only takes part in equality, hashing and toString.
     */
    public static final class StartTripButton extends ListItem {
        private final String destinationId;
        private final boolean isSendToVehicle;

        private final Function0<Unit> onClick;

        public final boolean isSendToVehicle() {
            return isSendToVehicle;
        }

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public StartTripButton(final String destinationId, final boolean isSendToVehicle,
                               final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(destinationId, "destinationId");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.destinationId = destinationId;
            this.isSendToVehicle = isSendToVehicle;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "StartActiveTripButton(destinationId='" + this.destinationId + "', isSendToVehicle=" + this.isSendToVehicle +
                           ")";
        }

        @Override
        public int hashCode() {
            int result = this.destinationId.hashCode();
            result = result * 31;
            // With destinationId hash d the result is d*31+1231 when isSendToVehicle is true and
            // d*31+1237 when false, so the two variants for one destination usually land in
            // different buckets.
            return result + java.lang.Boolean.hashCode(this.isSendToVehicle);
        }

        @Override
        public boolean equals(final Object other) {
            if (other instanceof StartTripButton) {
                if (Intrinsics.areEqual((Object) this.destinationId, (Object) ((StartTripButton) other).destinationId)) {
                    if (this.isSendToVehicle == ((StartTripButton) other).isSendToVehicle) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Button that ends the trip with the given id. Only tripId takes part in equality, and it has
     * no getter.
     */
    public static final class EndTripButton extends ListItem {
        private final String tripId;

        private final Function0<Unit> onClick;

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public EndTripButton(final String tripId, final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(tripId, "tripId");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.tripId = tripId;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "EndActiveTripButton(tripId=" + this.tripId + ")";
        }

        @Override
        public int hashCode() {
            // The hash is just the trip id's String hash, matching equals, which compares tripId
            // alone.
            int result = this.tripId.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof EndTripButton
                    && Intrinsics.areEqual((Object) this.tripId, (Object) ((EndTripButton) other).tripId);
        }
    }

    /**
     * Button that plans a trip to a destination. It has the same data as StartTripButton without
     * the flag, but instanceof keeps the two kinds unequal even for the same destination id.
     */
    public static final class PlanTripButton extends ListItem {
        private final String destinationId;

        private final Function0<Unit> onClick;

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public PlanTripButton(final String destinationId, final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(destinationId, "destinationId");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.destinationId = destinationId;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "PlanTripButton(destinationId='" + this.destinationId + "')";
        }

        @Override
        public int hashCode() {
            // The hash equals destinationId.hashCode(), so it collides with an EndTripButton whose
            // tripId is the same string; equals still separates them by type.
            int result = this.destinationId.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            if (other instanceof PlanTripButton) {
                if (Intrinsics.areEqual((Object) this.destinationId, (Object) ((PlanTripButton) other).destinationId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Button for sharing the arrival time of a Trip. Equality and hashing delegate wholly to
     * Trip's own equals and hashCode.
     */
    public static final class ShareArrivalTimeButton extends ListItem {
        private final Trip trip;

        private final Function0<Unit> onClick;

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public ShareArrivalTimeButton(final Trip trip, final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(trip, "trip");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.trip = trip;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "ShareArrivalTimeButton(trip=" + this.trip + ")";
        }

        @Override
        public int hashCode() {
            // trip was null-checked in the constructor, so this never dereferences null.
            int result = this.trip.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof ShareArrivalTimeButton && Intrinsics.areEqual(this.trip,
                                                                                  ((ShareArrivalTimeButton) other).trip);
        }
    }

    /**
     * Button for walking to the vehicle, labelled with a duration string. The duration is compared
     * as text, so "5" and "05" make different rows.
     */
    public static final class WalkToVehicleButton extends ListItem {
        private final String duration;

        private final Function0<Unit> onClick;

        public final String getDuration() {
            return duration;
        }

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public WalkToVehicleButton(final String duration, final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(duration, "duration");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.duration = duration;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "WalkToVehicleButton(duration='" + this.duration + "')";
        }

        @Override
        public int hashCode() {
            // The hash is the duration string's hash, consistent with equals, which compares
            // duration alone.
            int result = this.duration.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof WalkToVehicleButton
                    && Intrinsics.areEqual((Object) this.duration, (Object) ((WalkToVehicleButton) other).duration);
        }
    }

    /**
     * Button for walking to a destination. Destination id and duration both take part in equality
     * and hashing, and only the duration has a getter.
     */
    public static final class WalkToDestinationButton extends ListItem {
        private final String destinationId;

        private final String duration;

        private final Function0<Unit> onClick;

        public final String getDuration() {
            return duration;
        }

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public WalkToDestinationButton(final String destinationId, final String duration,
                                       final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(destinationId, "destinationId");
            Intrinsics.checkParameterIsNotNull(duration, "duration");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.destinationId = destinationId;
            this.duration = duration;
            this.onClick = onClick;
        }

        @Override
        public String toString() {
            return "WalkToDestinationButton(destinationId='" + this.destinationId + "', duration='" + this.duration + "')";
        }

        @Override
        public int hashCode() {
            int result = this.destinationId.hashCode();
            // Two-field fold: with destinationId hash d and duration hash u the result is d*31+u.
            result = result * 31 + this.duration.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            if (other instanceof WalkToDestinationButton) {
                if (Intrinsics.areEqual((Object) this.destinationId, (Object) ((WalkToDestinationButton) other).destinationId)) {
                    if (Intrinsics.areEqual((Object) this.duration, (Object) ((WalkToDestinationButton) other).duration)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Dealer button holding the dealer's appointment state and two callbacks, one to schedule and
     * one to view an appointment. Neither callback is compared, and dealerId has no getter.
     */
    public static final class DealerAppointmentButton extends ListItem {
        private final AppointmentState dealerAppointmentState;

        private final String dealerId;

        private final Function0<Unit> onClickScheduleAppointment;

        private final Function0<Unit> onClickViewAppointment;

        public final AppointmentState getDealerAppointmentState() {
            return dealerAppointmentState;
        }

        public final Function0<Unit> getOnClickScheduleAppointment() {
            return onClickScheduleAppointment;
        }

        public final Function0<Unit> getOnClickViewAppointment() {
            return onClickViewAppointment;
        }

        public DealerAppointmentButton(final String dealerId,
                                       final AppointmentState dealerAppointmentState,
                                       final Function0<Unit> onClickScheduleAppointment,
                                       final Function0<Unit> onClickViewAppointment) {
            super(null);
            Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
            Intrinsics.checkParameterIsNotNull(dealerAppointmentState, "dealerAppointmentState");
            Intrinsics.checkParameterIsNotNull(onClickScheduleAppointment, "onClickScheduleAppointment");
            Intrinsics.checkParameterIsNotNull(onClickViewAppointment, "onClickViewAppointment");
            this.dealerId = dealerId;
            this.dealerAppointmentState = dealerAppointmentState;
            this.onClickScheduleAppointment = onClickScheduleAppointment;
            this.onClickViewAppointment = onClickViewAppointment;
        }

        @Override
        public String toString() {
            return "DealerAppointmentButton(dealerAppointmentState=" + this.dealerAppointmentState + ", dealerId='" + this.dealerId + "')";
        }

        @Override
        public int hashCode() {
            int result = this.dealerId.hashCode();
            // Hashes dealerId first and state second, while equals checks state first. The order
            // of comparison does not matter for consistency, because both fields take part in both
            // methods.
            result = result * 31 + this.dealerAppointmentState.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            if (other instanceof DealerAppointmentButton) {
                if (Intrinsics.areEqual(this.dealerAppointmentState, ((DealerAppointmentButton) other).dealerAppointmentState)) {
                    if (Intrinsics.areEqual((Object) this.dealerId, (Object) ((DealerAppointmentButton) other).dealerId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Section offering to save a dealer as preferred. Equality rests on dealerId alone, and the
     * onSaveClick callback is not compared.
     */
    public static final class PreferredDealerSection extends ListItem {
        private final String dealerId;

        private final Function0<Unit> onSaveClick;

        public final Function0<Unit> getOnSaveClick() {
            return onSaveClick;
        }

        public PreferredDealerSection(final String dealerId, final Function0<Unit> onSaveClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
            Intrinsics.checkParameterIsNotNull(onSaveClick, "onSaveClick");
            this.dealerId = dealerId;
            this.onSaveClick = onSaveClick;
        }

        @Override
        public String toString() {
            return "PreferredDealerSection(dealerId='" + this.dealerId + "')";
        }

        @Override
        public int hashCode() {
            int result = this.dealerId.hashCode();
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof PreferredDealerSection
                    && Intrinsics.areEqual((Object) this.dealerId, (Object) ((PreferredDealerSection) other).dealerId);
        }
    }

    /**
     * Header for one Section of the charging details. Its type name is the enum constant's name,
     * such as "OPERATOR", instead of the class name.
     */
    public static final class ChargingInfoHeader extends ListItem {
        private final Section section;

        /**
         * Cached copy of section.name(), returned by getTypeName.
         */
        private final String sectionName;

        public final Section getSection() {
            return section;
        }

        @Override
        public String getTypeName() {
            return sectionName;
        }

        public ChargingInfoHeader(final Section section) {
            super(null);
            Intrinsics.checkParameterIsNotNull(section, "section");
            this.section = section;
            // Assigned after super returns. The base constructor never calls getTypeName, so the
            // override never exposes a null sectionName during construction.
            this.sectionName = this.section.name();
        }

        @Override
        public String toString() {
            return "ChargingInfoHeader(section=" + this.section + ")";
        }

        @Override
        public int hashCode() {
            Section currentSection = this.section;
            // section is non-null after construction, so this returns section.hashCode(). Enum
            // hashCode is identity-based, so the value can differ between runs of the program,
            // though it is stable within one run.
            return currentSection != null ? currentSection.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this != other) {
                if (other instanceof ChargingInfoHeader) {
                    ChargingInfoHeader otherHeader = (ChargingInfoHeader) other;
                    if (Intrinsics.areEqual(this.section, otherHeader.section)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Row for one charging option. availablePlugs may be null because the constructor does not
     * check it, while name is checked.
     */
    public static final class ChargingOption extends ListItem {
        private final String name;

        private final Integer availablePlugs;

        private final String label;

        public final String getName() {
            return name;
        }

        public final Integer getAvailablePlugs() {
            return availablePlugs;
        }

        @Override
        public String getTypeName() {
            return label;
        }

        public ChargingOption(final String name, final Integer availablePlugs) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.name = name;
            this.availablePlugs = availablePlugs;
            // The row's type name is its option name, so options named "A" and "B" report
            // different type names.
            this.label = this.name;
        }

        @Override
        public String toString() {
            return "ChargingOption(name=" + this.name + ", availablePlugs=" + this.availablePlugs + ")";
        }

        @Override
        public int hashCode() {
            String _name = this.name;
            // Integer.hashCode is the int value, so name hash n with 3 plugs gives n*31+3, and
            // null plugs give n*31.
            int result = _name != null ? _name.hashCode() : 0;
            result = result * 31;
            Integer _availablePlugs = this.availablePlugs;
            return result + (_availablePlugs != null ? _availablePlugs.hashCode() : 0);
        }

        @Override
        public boolean equals(final Object other) {
            if (this != other) {
                if (other instanceof ChargingOption) {
                    ChargingOption otherOption = (ChargingOption) other;
                    if (Intrinsics.areEqual((Object) this.name, (Object) otherOption.name)) {
                        // Intrinsics.areEqual handles null, so two options with the same name and
                        // null plug counts are equal.
                        if (Intrinsics.areEqual(this.availablePlugs, otherOption.availablePlugs)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Row for a charging operator with an optional website and a click callback. website is not
     * null-checked and may be null.
     */
    public static final class ChargingOperator extends ListItem {
        private final String name;

        private final String website;

        private final Function0<Unit> onClick;

        private final String label;

        public final String getName() {
            return name;
        }

        public final String getWebsite() {
            return website;
        }

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        @Override
        public String getTypeName() {
            return label;
        }

        public ChargingOperator(final String name, final String website,
                                final Function0<Unit> onClick) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.name = name;
            this.website = website;
            this.onClick = onClick;
            // The type name is the operator name.
            this.label = this.name;
        }

        @Override
        public String toString() {
            return "ChargingOperator(name=" + this.name + ", website=" + this.website + ")";
        }

        @Override
        public int hashCode() {
            int result = this.name.hashCode();
            result = result * 31;
            String _website = this.website;
            // A null website contributes 0, so with name hash n the result is n*31 for a missing
            // site.
            return result + (_website != null ? _website.hashCode() : 0);
        }

        @Override
        public boolean equals(final Object other) {
            if (other instanceof ChargingOperator) {
                if (Intrinsics.areEqual((Object) this.name, (Object) ((ChargingOperator) other).name)) {
                    // Null-safe comparison: two operators with the same name and both websites
                    // null compare equal.
                    if (Intrinsics.areEqual((Object) this.website, (Object) ((ChargingOperator) other).website)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Row naming one charging payment method. The name doubles as the type name.
     */
    public static final class ChargingPaymentMethod extends ListItem {
        private final String name;

        private final String label;

        public final String getName() {
            return name;
        }

        @Override
        public String getTypeName() {
            return label;
        }

        public ChargingPaymentMethod(final String name) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.name = name;
            // The label copies the name, so getTypeName returns, for example, "A" for a method
            // named "A".
            this.label = this.name;
        }

        @Override
        public String toString() {
            return "ChargingPaymentMethod(name=" + this.name + ")";
        }

        @Override
        public int hashCode() {
            String _name = this.name;
            return _name != null ? _name.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object other) {
            // Identity shortcut, then a name comparison. A ChargingAuthenticationMethod with the
            // same name hashes the same but fails the instanceof check.
            if (this != other) {
                if (other instanceof ChargingPaymentMethod) {
                    ChargingPaymentMethod otherMethod = (ChargingPaymentMethod) other;
                    if (Intrinsics.areEqual((Object) this.name, (Object) otherMethod.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Row naming one charging authentication method. It has the same shape as
     * ChargingPaymentMethod, and the two kinds never compare equal to each other.
     */
    public static final class ChargingAuthenticationMethod extends ListItem {
        private final String name;

        private final String label;

        public final String getName() {
            return name;
        }

        @Override
        public String getTypeName() {
            return label;
        }

        public ChargingAuthenticationMethod(final String name) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.name = name;
            // The type name is the method name, the same rule as the other charging rows.
            this.label = this.name;
        }

        @Override
        public String toString() {
            return "ChargingAuthenticationMethod(name=" + this.name + ")";
        }

        @Override
        public int hashCode() {
            String _name = this.name;
            return _name != null ? _name.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object other) {
            // The same instance is equal at once; otherwise the other object must be this type and
            // have an equal name.
            if (this != other) {
                if (other instanceof ChargingAuthenticationMethod) {
                    ChargingAuthenticationMethod otherMethod = (ChargingAuthenticationMethod) other;
                    if (Intrinsics.areEqual((Object) this.name, (Object) otherMethod.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Assigned once in the private constructor. Its position after the nested classes has no
     * effect on initialization order.
     */
    private final String mTypeName;

    /**
     * Kinds of charging section. ChargingInfoHeader uses a constant's name() as its type name, so
     * renaming a constant changes that string.
     */
    public enum Section {
        AUTHENTICATION_METHODS,
        CHARGING_OPTIONS,
        OPERATOR,
        PAYMENT_METHODS
    }

    // Used by the subclasses, which pass a null marker
    public ListItem(final DefaultConstructorMarker constructorMarker) {
        // Delegates to the private constructor; the marker argument is ignored, so passing null is
        // enough.
        this();
    }

}
