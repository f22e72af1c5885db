/*
 * Contract for building the two kinds of registration body: an email-based request carrying name,
 * country and language, and a phone-based request from the credentials package carrying only name
 * and credentials.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

/**
 * Interface to create {@link RegistrationRequest}s from different data.
 */
public interface RegistrationRequestFactory {
    RegistrationRequest createRegistrationRequest(String email, String password, String firstName,
                                                  String lastName, String honorific, String countryCode,
                                                  String languageCode);

    de.torvatec.connected.lib.apis.gcdm.credentials.RegistrationRequest createPhoneRegistrationRequest(
            String phoneNumber,
            String password,
            String firstName,
            String lastName,
            String honorific
    );
}
