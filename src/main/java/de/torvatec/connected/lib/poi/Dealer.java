/*
 * Immutable value type for a dealer place. It overrides the Place getters for id, name, address,
 * coordinates, provider and phone number with its own fields, and adds two preference flags and a
 * booking engine. equals, hashCode and toString cover all nine fields. BookingEngine has five
 * nested kinds: four singletons (Unknown, Online, Phone, Direct) that compare by identity, and
 * ThirdParty, which carries a url and compares by it.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Dealer extends Place {

    private final String id;

    private final String name;

    private final String address;

    private final LatLng coordinates;

    private final Provider provider;

    private final boolean isPreferredMarketAssociation;

    private final boolean isPreferredDealer;

    private final String formattedPhoneNumber;

    private final BookingEngine bookingEngine;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public LatLng getCoordinates() {
        return this.coordinates;
    }

    @Override
    public Provider getProvider() {
        return this.provider;
    }

    public final boolean isPreferredMarketAssociation() {
        return this.isPreferredMarketAssociation;
    }

    public final boolean isPreferredDealer() {
        return this.isPreferredDealer;
    }

    @Override
    public String getFormattedPhoneNumber() {
        return this.formattedPhoneNumber;
    }

    public final BookingEngine getBookingEngine() {
        return this.bookingEngine;
    }

    public Dealer(String id, String name, String address, LatLng coordinates, Provider provider, boolean isPreferredMarketAssociation, boolean isPreferredDealer, String formattedPhoneNumber, BookingEngine bookingEngine) {
        super(null);
        this.id = id;
        this.name = name;
        this.address = address;
        this.coordinates = coordinates;
        this.provider = provider;
        this.isPreferredMarketAssociation = isPreferredMarketAssociation;
        this.isPreferredDealer = isPreferredDealer;
        this.formattedPhoneNumber = formattedPhoneNumber;
        this.bookingEngine = bookingEngine;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Dealer) {
                Dealer other = (Dealer) o;
                // bookingEngine goes through areEqual, so the singleton kinds match only
                // themselves and two ThirdParty values match when their urls are equal.
                if (Intrinsics.areEqual(this.getId(), other.getId()) && Intrinsics.areEqual(this.getName(), other.getName()) && Intrinsics.areEqual(this.getAddress(), other.getAddress()) && Intrinsics.areEqual(this.getCoordinates(), other.getCoordinates()) && Intrinsics.areEqual(this.getProvider(), other.getProvider()) && this.isPreferredMarketAssociation == other.isPreferredMarketAssociation && this.isPreferredDealer == other.isPreferredDealer && Intrinsics.areEqual(this.getFormattedPhoneNumber(), other.getFormattedPhoneNumber()) && Intrinsics.areEqual(this.bookingEngine, other.bookingEngine)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String id = this.getId();
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.getName();
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.getAddress();
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        LatLng coordinates = this.getCoordinates();
        result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
        Provider provider = this.getProvider();
        result = (result + (provider != null ? provider.hashCode() : 0)) * 31;
        // The two flags are hashed in order, so swapping them changes the hash. Starting from 0,
        // market true and dealer false gives (0+1)*31 = 31, then 31*31 = 961; the reverse gives 0,
        // then (0+1)*31 = 31.
        result = (result + (this.isPreferredMarketAssociation ? 1 : 0)) * 31;
        result = (result + (this.isPreferredDealer ? 1 : 0)) * 31;
        String formattedPhoneNumber = this.getFormattedPhoneNumber();
        result = (result + (formattedPhoneNumber != null ? formattedPhoneNumber.hashCode() : 0)) * 31;
        BookingEngine bookingEngine = this.bookingEngine;
        // The last field is added without the extra multiplication by 31.
        return result + (bookingEngine != null ? bookingEngine.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Dealer(id=" + this.getId() + ", name=" + this.getName() + ", address=" + this.getAddress() + ", coordinates=" + this.getCoordinates() + ", provider=" + this.getProvider() + ", isPreferredMarketAssociation=" + this.isPreferredMarketAssociation + ", isPreferredDealer=" + this.isPreferredDealer + ", formattedPhoneNumber=" + this.getFormattedPhoneNumber() + ", bookingEngine=" + this.bookingEngine + ")";
    }

    public abstract static class BookingEngine {
        private BookingEngine() {
        }

        /**
         * The nested subclasses call this with null; the marker is never read, and the call only
         * delegates to the private constructor.
         */
        public BookingEngine(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Unknown extends Dealer.BookingEngine {
            /**
             * With a private constructor this is the only Unknown object, so == and the inherited
             * equals agree; Online, Phone and Direct follow the same rule.
             */
            public static final Dealer.BookingEngine.Unknown INSTANCE = new Dealer.BookingEngine.Unknown();

            private Unknown() {
                super(null);
            }
        }

        public static final class Online extends Dealer.BookingEngine {
            public static final Dealer.BookingEngine.Online INSTANCE = new Dealer.BookingEngine.Online();

            private Online() {
                super(null);
            }
        }

        public static final class Phone extends Dealer.BookingEngine {
            public static final Dealer.BookingEngine.Phone INSTANCE = new Dealer.BookingEngine.Phone();

            private Phone() {
                super(null);
            }
        }

        public static final class Direct extends Dealer.BookingEngine {
            public static final Dealer.BookingEngine.Direct INSTANCE = new Dealer.BookingEngine.Direct();

            private Direct() {
                super(null);
            }
        }

        public static final class ThirdParty extends Dealer.BookingEngine {
            private final String url;

            public final String getUrl() {
                return this.url;
            }

            /**
             * The only BookingEngine kind with state, so it is the only one that overrides equals,
             * hashCode and toString.
             */
            public ThirdParty(String url) {
                super(null);
                this.url = url;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    // Matching instances are equal when their urls are equal, with two null urls
                    // counting as equal.
                    if (o instanceof Dealer.BookingEngine.ThirdParty) {
                        Dealer.BookingEngine.ThirdParty other = (Dealer.BookingEngine.ThirdParty) o;
                        if (Intrinsics.areEqual(this.url, other.url)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                String url = this.url;
                // The hash is the url's hash alone, so ThirdParty(null) hashes to 0.
                return url != null ? url.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "ThirdParty(url=" + this.url + ")";
            }
        }
    }
}
