/*
 * Holds a postal address plus a private phone number that Gson writes and reads under the JSON
 * keys given in each @SerializedName. All six values are set once through the constructor and
 * there are no setters. Five values have getters, while privatePhoneNumber reaches the outside
 * only through the serialized JSON.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer;

import com.google.gson.annotations.SerializedName;

/**
 * Address
 * <p>
 * Address model
 */
public class Address2 {

    @SerializedName("addrLine1")
    private String addrLine1;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("region")
    private String region;

    @SerializedName("country")
    private String country;

    @SerializedName("privatePhoneNumber")
    private String privatePhoneNumber;


    /**
     * Accepts null for any argument; under Gson's default settings null fields are left out of the
     * JSON.
     */
    public Address2(String addrLine1, String cityName, String postalCode, String region, String country, String privatePhoneNumber) {
        this.addrLine1 = addrLine1;
        this.cityName = cityName;
        this.postalCode = postalCode;
        this.region = region;
        this.country = country;
        this.privatePhoneNumber = privatePhoneNumber;
    }

    public String getAddrLine1() {
        return addrLine1;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }
}
