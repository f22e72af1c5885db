package de.torvatec.connected.lib.apis.gcdm.dto.registration;

/**
 * Interface to create {@link AccountMarketUpdateRequest}s from different data.
 */
public interface AccountMarketUpdateRequestFactory {
    /**
     * Both codes are upper-cased by the implementation and so must be non-null.
     */
    AccountMarketUpdateRequest createAccountMarketUpdateRequest(String countryCode, String languageCode);
}
