/*
 * Declares where callers get the request bodies for the vehicle, token, customer profile, vehicle
 * mapping and account linking calls, so those bodies are built in one place. Four methods build
 * the same CustomerVehicleBody type from different sets of fields, and the caller picks the one
 * that matches the fields it has collected.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.factory;

import de.torvatec.connected.lib.apis.gateway.models.customer.body.CustomerVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.LinkAccountsBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.TokenBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.VehicleBody;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

/**
 * Builds the request bodies of the gateway's vehicle mapping and profile calls.
 */
public interface BodyFactory {
    VehicleBody createVehicleBody(String vin, String vehicleBrand);

    TokenBody createTokenBody(String token, String vin);

    /**
     * Unlike the other profile variants, this one takes a postal address and a private phone
     * number instead of a language.
     */
    CustomerVehicleBody createCustomerVehicleBody(String salutation, String firstName, String lastName, String country,
                                                  String addrLine1, String cityName, String postalCode, String region,
                                                  String privatePhoneNumber, String vehicleBrand);

    /**
     * The smallest profile set is salutation, names, country, language and brand; Extended adds
     * the birth date, and Full adds the birth city, province and country as well.
     */
    CustomerVehicleBody createCustomerVehicleBodyBasic(String salutation, String firstName, String lastName,
                                                       String country, String language, String vehicleBrand);

    CustomerVehicleBody createCustomerVehicleBodyExtended(String salutation, String firstName, String lastName,
                                                          String country, String language, String birthDate,
                                                          String vehicleBrand);

    CustomerVehicleBody createFullCustomerVehicleBody(String salutation, String firstName, String lastName,
                                                      String country, String language, String birthDate,
                                                      String birthCity, String birthProvince, String birthCountry,
                                                      String vehicleBrand);

    /**
     * The subscriber's status comes in as a UserRole rather than a string, together with the
     * policy id, country and language.
     */
    MapVehicleBody createMapVehicleBody(String policyId, UserRole subscriberStatus, String country, String language);

    /**
     * Takes no vehicle identifier, only the country, language and brand.
     */
    LinkAccountsBody createLinkAccountsBody(String country, String language, String vehicleBrand);
}
