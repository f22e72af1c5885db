/*
 * Builds the customer-area request bodies behind the BodyFactory methods, so callers do not
 * construct the models directly. The four customer-vehicle methods differ only in how many
 * CustomerBody fields they fill and whether the address carries data. Each one pairs its customer
 * with a new Address2 and the brand. Exceptions are handled in two ways: a null salutation, name
 * or country propagates out of the CustomerBody constructor, while the checked exceptions of
 * MapVehicleBody and LinkAccountsBody are logged and turned into a null result.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.factory;

import de.torvatec.connected.lib.apis.gateway.models.customer.Address2;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.CustomerBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.LinkAccountsBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.VehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.CustomerVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.TokenBody;
import de.torvatec.connected.lib.gatewayerrors.ParseException2;
import de.torvatec.connected.lib.gatewayerrors.StorageException;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BodyFactoryImpl implements BodyFactory {

    /**
     * Logs under the fixed logger name "console" rather than under this class.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    @Override
    public VehicleBody createVehicleBody(String vin, String vehicleBrand) {
        return new VehicleBody(vin, vehicleBrand);
    }

    @Override
    public TokenBody createTokenBody(String token, String vin) {
        return new TokenBody(token, vin);
    }

    @Override
    public CustomerVehicleBody createCustomerVehicleBody(String salutation, String firstName, String lastName, String country, String addrLine1, String cityName, String postalCode, String region, String privatePhoneNumber, String vehicleBrand) {
        // Language and all birth details are null here. Country goes to both the customer and the
        // address, so the two values always agree.
        CustomerBody customer = createCustomerBody(salutation, firstName, lastName, country, null, null, null, null, null);
        Address2 address = createAddress(addrLine1, cityName, postalCode, region, country, privatePhoneNumber);

        return new CustomerVehicleBody(customer, address, vehicleBrand);
    }

    @Override
    public CustomerVehicleBody createCustomerVehicleBodyBasic(String salutation, String firstName, String lastName, String country, String language, String vehicleBrand) {
        CustomerBody customer = createCustomerBody(salutation, firstName, lastName, country, language, null, null, null, null);
        // An address of six nulls still creates the customerAddress object; under Gson's default
        // null handling it is written as an empty object.
        Address2 address = createAddress(null, null, null, null, null, null);

        return new CustomerVehicleBody(customer, address, vehicleBrand);
    }

    @Override
    public CustomerVehicleBody createCustomerVehicleBodyExtended(String salutation, String firstName, String lastName, String country, String language, String birthDate, String vehicleBrand) {
        // Adds the birth date; the birth-place fields stay null.
        CustomerBody customer = createCustomerBody(salutation, firstName, lastName, country, language, birthDate, null, null, null);
        Address2 address = createAddress(null, null, null, null, null, null);

        return new CustomerVehicleBody(customer, address, vehicleBrand);
    }

    @Override
    public CustomerVehicleBody createFullCustomerVehicleBody(String salutation, String firstName, String lastName, String country, String language, String birthDate, String birthCity, String birthProvince, String birthCountry, String vehicleBrand) {
        // This is the only variant that passes every customer field through, including the three
        // birth-place values.
        CustomerBody customer = createCustomerBody(salutation, firstName, lastName, country, language, birthDate, birthCity, birthProvince, birthCountry);
        Address2 address = createAddress(null, null, null, null, null, null);

        return new CustomerVehicleBody(customer, address, vehicleBrand);
    }

    @Override
    public MapVehicleBody createMapVehicleBody(String policyId, UserRole subscriberStatus, String country, String language) {
        // The result starts as null and stays null if construction fails, which callers must
        // handle.
        MapVehicleBody mapVehicleBody = null;
        try {
            mapVehicleBody = new MapVehicleBody(policyId, subscriberStatus, country, language);
        } catch (ParseException2 e) {
            // For example, a null policyId throws ParseException2. It is logged here as a warning
            // with its stack trace, and the method returns null instead of rethrowing.
            logger.warn("Failed to create MapVehicleBody",e);
        }
        return mapVehicleBody;
    }

    @Override
    public LinkAccountsBody createLinkAccountsBody(String country, String language, String vehicleBrand) {
        LinkAccountsBody linkAccountsBody = null;
        try {
            linkAccountsBody = new LinkAccountsBody(country, language, vehicleBrand);
        } catch (StorageException e) {
            // For example, country "DE" with a null language throws StorageException. It is logged
            // here, so the method returns null.
            logger.warn("Failed to create LinkAccountsBody",e);
        }
        return linkAccountsBody;
    }

    /**
     * Private helpers keep the model constructors in one place; createCustomerBody inherits the
     * non-null checks of CustomerBody.
     */
    private CustomerBody createCustomerBody(String salutation, String firstName, String lastName, String country, String language, String birthDate, String birthCity, String birthProvince, String birthCountry) {
        return new CustomerBody(salutation, firstName, lastName, country, language, birthDate, birthCity, birthProvince, birthCountry);
    }

    private Address2 createAddress(String addrLine1, String cityName, String postalCode, String region, String country, String privatePhoneNumber) {
        return new Address2(addrLine1, cityName, postalCode, region, country, privatePhoneNumber);
    }
}
