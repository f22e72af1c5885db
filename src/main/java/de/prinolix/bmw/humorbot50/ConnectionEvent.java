/*
 * Models the events a connection flow can report, as nested subclasses of one abstract type.
 * Events without data (idle, loading, success, failure, cancelled, timeout, empty) are single
 * shared instances, while events that carry data (dealer appointments, hub status, release notes,
 * connected commands) are immutable value objects. Value events compare and hash by their fields,
 * so two separately built events with equal fields are interchangeable in equality checks and as
 * map keys. Every value event rejects null string arguments when it is built, so its string fields
 * are never null afterwards.
 */
package de.prinolix.bmw.humorbot50;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionEvent {

    /**
     * The no-argument constructor is private, so subclasses reach it only through the public
     * marker constructor below.
     */
    private ConnectionEvent() {
    }

    // Constructor taking a default-constructor marker; subclasses pass null
    public ConnectionEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Data-free state: the private constructor leaves the static instance as the only object, and
     * since equals is not overridden, comparing against instance by identity is the whole test.
     */
    public static final class Idle extends ConnectionEvent {
        public static final Idle instance = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * Same single-instance pattern as Idle; compare against instance with ==.
     */
    public static final class Loading extends ConnectionEvent {
        public static final Loading instance = new Loading();

        private Loading() {
            super(null);
        }
    }

    /**
     * Same single-instance pattern as Idle.
     */
    public static final class Success extends ConnectionEvent {
        public static final Success instance = new Success();

        private Success() {
            super(null);
        }
    }

    /**
     * Same single-instance pattern as Idle.
     */
    public static final class Failure extends ConnectionEvent {
        public static final Failure instance = new Failure();

        private Failure() {
            super(null);
        }
    }

    /**
     * Same single-instance pattern as Idle.
     */
    public static final class Cancelled extends ConnectionEvent {
        public static final Cancelled instance = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    /**
     * Same single-instance pattern as Idle.
     */
    public static final class Timeout extends ConnectionEvent {
        public static final Timeout instance = new Timeout();

        private Timeout() {
            super(null);
        }
    }

    /**
     * Value event carrying a dealer id and an engine type; two instances are equal exactly when
     * both strings are equal.
     */
    public static final class DealerAppointment extends ConnectionEvent {
        private final String dealerId;
        private final String engineType;

        public DealerAppointment(String dealerId, String engineType) {
            super(null);
            // Throws on a null argument before any field is assigned, so both fields stay non-null
            // for the object's lifetime.
            Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
            Intrinsics.checkParameterIsNotNull(engineType, "engineType");
            this.dealerId = dealerId;
            this.engineType = engineType;
        }

        public final String getDealerId() {
            return this.dealerId;
        }

        public final String getEngineType() {
            return this.engineType;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                // The instanceof test also rejects null and every other event type, including a
                // DealerViewAppointment with the same dealer id.
                if (o instanceof DealerAppointment) {
                    DealerAppointment other = (DealerAppointment) o;
                    if (Intrinsics.areEqual(dealerId, other.dealerId) && Intrinsics.areEqual(engineType, other.engineType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two string hashes as hash(dealerId) * 31 + hash(engineType), with int
            // overflow wrapping silently; for string hashes 2 and 5 the result is 2 * 31 + 5 = 67.
            int result = (dealerId != null ? dealerId.hashCode() : 0) * 31;
            return result + (engineType != null ? engineType.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DealerAppointment(dealerId=" + dealerId + ", engineType=" + engineType + ")";
        }
    }

    /**
     * Same value-object shape as DealerAppointment but keyed by dealer id and vin; because equals
     * checks the exact type, the two event types never compare equal to each other.
     */
    public static final class DealerViewAppointment extends ConnectionEvent {
        private final String dealerId;
        private final String vin;

        public DealerViewAppointment(String dealerId, String vin) {
            super(null);
            Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.dealerId = dealerId;
            this.vin = vin;
        }

        public final String getDealerId() {
            return this.dealerId;
        }

        public final String getVin() {
            return this.vin;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DealerViewAppointment) {
                    DealerViewAppointment other = (DealerViewAppointment) o;
                    // Both the dealer id and the vin must match; a match on only one of them gives
                    // false.
                    if (Intrinsics.areEqual(dealerId, other.dealerId) && Intrinsics.areEqual(vin, other.vin)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (dealerId != null ? dealerId.hashCode() : 0) * 31;
            return result + (vin != null ? vin.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DealerViewAppointment(dealerId=" + dealerId + ", vin=" + vin + ")";
        }
    }

    /**
     * Status snapshot for one vin with three flags; equality needs the vin and all three flags to
     * match.
     */
    public static final class HubStatus extends ConnectionEvent {
        private final String vin;
        private final boolean mguSupported;
        private final boolean ipaActivated;
        private final boolean carCloudActivated;

        public HubStatus(String vin, boolean mguSupported, boolean ipaActivated, boolean carCloudActivated) {
            super(null);
            // Only the vin is checked for null, because the three flags are primitives and cannot
            // be null.
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.vin = vin;
            this.mguSupported = mguSupported;
            this.ipaActivated = ipaActivated;
            this.carCloudActivated = carCloudActivated;
        }

        public final String getVin() {
            return this.vin;
        }

        public final boolean getMguSupported() {
            return this.mguSupported;
        }

        public final boolean getIpaActivated() {
            return this.ipaActivated;
        }

        public final boolean getCarCloudActivated() {
            return this.carCloudActivated;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof HubStatus) {
                    HubStatus other = (HubStatus) o;
                    if (Intrinsics.areEqual(vin, other.vin) && mguSupported == other.mguSupported
                            && ipaActivated == other.ipaActivated && carCloudActivated == other.carCloudActivated) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the vin hash and the three flags (1 for true, 0 for false) with multiplier 31:
            // for a vin hash h and all flags true the result is ((h*31+1)*31+1)*31+1 = 29791h +
            // 993, and with all flags false it is 29791h.
            int result = (vin != null ? vin.hashCode() : 0) * 31;
            result = (result + (mguSupported ? 1 : 0)) * 31;
            result = (result + (ipaActivated ? 1 : 0)) * 31;
            return result + (carCloudActivated ? 1 : 0);
        }

        @Override
        public String toString() {
            // The text starts with Hub rather than the class name, so searching output for
            // HubStatus will not find these events.
            return "Hub(vin=" + vin + ", mguSupported=" + mguSupported + ", ipaActivated=" + ipaActivated + ", carCloudActivated=" + carCloudActivated + ")";
        }
    }

    /**
     * Carries the same four fields as HubStatus and hashes them identically. Because equals checks
     * the exact type, a HubStatus and a HubAlexaInCarStatus with identical values are never equal,
     * even though their hash codes coincide.
     */
    public static final class HubAlexaInCarStatus extends ConnectionEvent {
        private final String vin;
        private final boolean mguSupported;
        private final boolean ipaActivated;
        private final boolean carCloudActivated;

        public HubAlexaInCarStatus(String vin, boolean mguSupported, boolean ipaActivated, boolean carCloudActivated) {
            super(null);
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.vin = vin;
            this.mguSupported = mguSupported;
            this.ipaActivated = ipaActivated;
            this.carCloudActivated = carCloudActivated;
        }

        public final String getVin() {
            return this.vin;
        }

        public final boolean getMguSupported() {
            return this.mguSupported;
        }

        public final boolean getIpaActivated() {
            return this.ipaActivated;
        }

        public final boolean getCarCloudActivated() {
            return this.carCloudActivated;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof HubAlexaInCarStatus) {
                    HubAlexaInCarStatus other = (HubAlexaInCarStatus) o;
                    if (Intrinsics.areEqual(vin, other.vin) && mguSupported == other.mguSupported
                            && ipaActivated == other.ipaActivated && carCloudActivated == other.carCloudActivated) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (vin != null ? vin.hashCode() : 0) * 31;
            result = (result + (mguSupported ? 1 : 0)) * 31;
            result = (result + (ipaActivated ? 1 : 0)) * 31;
            return result + (carCloudActivated ? 1 : 0);
        }

        @Override
        public String toString() {
            // The text starts with HubAlexaInCar rather than the class name.
            return "HubAlexaInCar(vin=" + vin + ", mguSupported=" + mguSupported + ", ipaActivated=" + ipaActivated + ", carCloudActivated=" + carCloudActivated
                    + ")";
        }
    }

    /**
     * Value event holding a single URL string; its equality and hash code come from that string
     * alone.
     */
    public static final class RsuReleaseNotes extends ConnectionEvent {
        private final String releaseNotesWebAppURL;

        public RsuReleaseNotes(String releaseNotesWebAppURL) {
            super(null);
            Intrinsics.checkParameterIsNotNull(releaseNotesWebAppURL, "releaseNotesWebAppURL");
            this.releaseNotesWebAppURL = releaseNotesWebAppURL;
        }

        public final String getReleaseNotesWebAppURL() {
            return this.releaseNotesWebAppURL;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RsuReleaseNotes) {
                    RsuReleaseNotes other = (RsuReleaseNotes) o;
                    if (Intrinsics.areEqual(releaseNotesWebAppURL, other.releaseNotesWebAppURL)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returns the string's own hash, so this event and its bare URL string share a hash
            // code while never being equal.
            return releaseNotesWebAppURL != null ? releaseNotesWebAppURL.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "RsuReleaseNotes(releaseNotesWebAppURL=" + releaseNotesWebAppURL + ")";
        }
    }

    /**
     * Same single-instance pattern as Idle, used where an event is needed but none applies.
     */
    public static final class Empty extends ConnectionEvent {
        public static final Empty instance = new Empty();

        private Empty() {
            super(null);
        }
    }

    /**
     * Value event wrapping an oapToken string; equal tokens make equal events.
     */
    public static final class ConnectedCommand extends ConnectionEvent {
        private final String oapToken;

        public ConnectedCommand(String oapToken) {
            super(null);
            Intrinsics.checkParameterIsNotNull(oapToken, "oapToken");
            this.oapToken = oapToken;
        }

        public final String getOapToken() {
            return this.oapToken;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConnectedCommand) {
                    ConnectedCommand other = (ConnectedCommand) o;
                    if (Intrinsics.areEqual(oapToken, other.oapToken)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // As with RsuReleaseNotes, the hash is the token string's own hash code.
            return oapToken != null ? oapToken.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ConnectedCommand(oapToken=" + oapToken + ")";
        }
    }
}
