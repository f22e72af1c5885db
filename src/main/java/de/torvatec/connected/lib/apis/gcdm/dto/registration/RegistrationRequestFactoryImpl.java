/*
 * Assembles registration bodies from raw form values. The email path builds a PersonName, mail
 * credentials and a BusinessPartner and bundles all three; the phone path builds only the name and
 * phone credentials.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;


public final class RegistrationRequestFactoryImpl implements RegistrationRequestFactory {

    @Override
    public RegistrationRequest createRegistrationRequest(
            String email,
            String password,
            String firstName,
            String lastName,
            String honorific,
            String countryCode,
            String languageCode
    ){

        PersonName salutation = new PersonName(firstName, lastName, honorific);
        UserCredentials userCredentials = new UserCredentials(email, password);
        // Mask 17 combines bit values 1 and 16, so the nickname becomes null and the partner
        // category "PERSON". Country, language and honorific are upper-cased, and the honorific
        // gains a "SAL_" prefix, so "mr" is sent as "SAL_MR"; a null in any of these three throws
        // NullPointerException.
        BusinessPartner businessPartner = new BusinessPartner(
                null,
                lastName,
                firstName,
                countryCode.toUpperCase(),
                null,
                languageCode.toUpperCase(),
                "SAL_" + honorific.toUpperCase(),
                17,
                null
        );
        return new RegistrationRequest(salutation, userCredentials, businessPartner);
    }

    @Override
    public de.torvatec.connected.lib.apis.gcdm.credentials.RegistrationRequest createPhoneRegistrationRequest(
            String phoneNumber,
            String password,
            String firstName,
            String lastName,
            String honorific
    ) {
        PersonName salutation = new PersonName(firstName, lastName, honorific);
        de.torvatec.connected.lib.apis.gcdm.credentials.UserCredentials phoneCredentials =
                new de.torvatec.connected.lib.apis.gcdm.credentials.UserCredentials(phoneNumber, password);
        return new de.torvatec.connected.lib.apis.gcdm.credentials.RegistrationRequest(salutation, phoneCredentials);
    }
}
