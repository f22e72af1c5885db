package com.sysalio.connected.ui.model;

/**
 * The Address Info class describes the full information about one POI entry of an address book for
 * the Navigation POI display.
 */
public class AddressInfo {

    /**
     * All fields are public and mutable, so they can change after construction without any check.
     */
    public SpellerType spellerType;
    public String lastName;
    public String firstName;
    public String street;
    public String crossWay;
    public String houseNumber;
    public String zipCode;
    public String city;
    public String specialcity;
    public String district;
    public String province;
    public String country;
    /**
     * Boxed Double is used so that a missing coordinate can be null.
     */
    public Double latitude;
    public Double longitude;

    /**
     * Instantiates a new address info and fills all the fields.
     * 
     * @param spellerType
     *            the speller type, one of the values from the Enum.
     * @param lastName
     *            the last name.
     * @param firstName
     *            the first name.
     * @param street
     *            the street.
     * @param houseNumber
     *            the house number.
     * @param crossWay
     *            the cross way.
     * @param zipCode
     *            the zip code.
     * @param city
     *            the city.
     * @param specialcity
     *            the special city.
     * @param district
     *            the district.
     * @param province
     *            the province.
     * @param country
     *            the country.
     * @param latitude
     *            the latitude.
     * @param longitude
     *            the longitude.
     */
    public AddressInfo(SpellerType spellerType, String lastName, String firstName, String street,
            String houseNumber, String crossWay, String zipCode, String city, String specialcity,
            String district, String province, String country, Double latitude, Double longitude) {
        // The constructor takes houseNumber before crossWay, while the fields are declared the
        // other way round, so positional calls must follow this parameter order.
        super();
        this.spellerType = spellerType;
        this.lastName = lastName;
        this.firstName = firstName;
        this.street = street;
        this.crossWay = crossWay;
        this.houseNumber = houseNumber;
        this.zipCode = zipCode;
        this.city = city;
        this.specialcity = specialcity;
        this.district = district;
        this.province = province;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Instantiates a new address info and fills all the fields except the latitude and longitude.
     * 
     * @param spellerType
     *            the speller type, one of the values from the Enum.
     * @param lastName
     *            the last name.
     * @param firstName
     *            the first name.
     * @param street
     *            the street.
     * @param houseNumber
     *            the house number.
     * @param crossWay
     *            the cross way.
     * @param zipCode
     *            the zip code.
     * @param city
     *            the city.
     * @param specialcity
     *            the special city.
     * @param district
     *            the district.
     * @param province
     *            the province.
     * @param country
     *            the country.
     */
    public AddressInfo(SpellerType spellerType, String lastName, String firstName, String street,
            String houseNumber, String crossWay, String zipCode, String city, String specialcity,
            String district, String province, String country) {
        // This constructor uses the same parameter order as the full one, with houseNumber before
        // crossWay.
        super();
        this.spellerType = spellerType;
        this.lastName = lastName;
        this.firstName = firstName;
        this.street = street;
        this.crossWay = crossWay;
        this.houseNumber = houseNumber;
        this.zipCode = zipCode;
        this.city = city;
        this.specialcity = specialcity;
        this.district = district;
        this.province = province;
        this.country = country;
        // Without coordinates the latitude and longitude are null rather than zero, so a caller
        // cannot mistake a missing position for 0,0.
        this.latitude = null;
        this.longitude = null;
    }

    /**
     * Instantiates an empty address info, to be initialized at a later point.
     */
    public AddressInfo() {
        super();

        // The speller type and the coordinates stay null, while every text field starts as an
        // empty string, so only those three fields need null checks.
        this.spellerType = null;
        this.lastName = "";
        this.firstName = "";
        this.street = "";
        this.crossWay = "";
        this.houseNumber = "";
        this.zipCode = "";
        this.city = "";
        this.specialcity = "";
        this.district = "";
        this.province = "";
        this.country = "";
        this.latitude = null;
        this.longitude = null;
    }

    /**
     * Overrides toString().
     * 
     * @return
     *         a string describing the address.
     */
    @Override
    public String toString() {
        // The speller type is left out of this text, so two addresses that differ only in speller
        // type print the same.
        return "AddressInfo [lastName=" + lastName + ", firstName=" + firstName + ", street="
                + street +
                ", crossWay=" + crossWay + ", houseNumber=" + houseNumber +
                ", zipCode=" + zipCode + ", city=" + city + ", specialcity=" + specialcity +
                ", district=" + district + ", province=" + province + ", country=" + country +
                ", latitude=" + latitude + ", longitude=" + longitude + "]";
    }

    /**
     * The Enum SpellerType.
     */
    public enum SpellerType {
        /**
         * Normal qwertz speller.
         */
        NORMAL,
        /**
         * qwertz Asia speller with round button.
         */
        ASIA_ROUND,
        /**
         * qwertz Asia speller with matrix button.
         */
        ASIA_MATRIX

    };

}
