/*
 * Holds the navigation destination address as five immutable strings in the same layout as the
 * current-position description, set once and printed by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class NavigationDestinationDescription extends BaseCarDataValue {

    /**
     * The street
     */
    public final String street;

    /**
     * The house number
     */
    public final String houseNumber;

    /**
     * The cross street
     */
    public final String crossStreet;

    /**
     * The city
     */
    public final String city;

    /**
     * The country
     */
    public final String country;

    /**
     * With five String parameters, a swapped argument compiles silently, so callers must keep the
     * street, house number, cross street, city, country order.
     */
    public NavigationDestinationDescription(final String street, final String houseNumber,
            final String crossStreet, final String city, final String country) {
        this.street = street;
        this.houseNumber = houseNumber;
        this.crossStreet = crossStreet;
        this.city = city;
        this.country = country;
    }

    /**
     * Each pair ends in a newline, and null fields print as null.
     */
    @Override
    public String toString() {
        return "street=" + this.street + "\n" + "houseNumber=" + this.houseNumber + "\n"
                + "crossStreet=" + this.crossStreet + "\n" + "city=" + this.city + "\n"
                + "country=" + this.country + "\n";
    }

}
