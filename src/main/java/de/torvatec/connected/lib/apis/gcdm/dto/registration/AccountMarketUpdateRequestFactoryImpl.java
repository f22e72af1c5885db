/*
 * Turns a country and language code into a market update request, upper-casing both and defaulting
 * the partner category to "PERSON" through mask 4.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

public final class AccountMarketUpdateRequestFactoryImpl implements AccountMarketUpdateRequestFactory {

    @Override
    public AccountMarketUpdateRequest createAccountMarketUpdateRequest(
            String countryCode,
            String languageCode
    ) {
        // A null code throws NullPointerException here.
        BusinessPartnerMarket businessPartner = new BusinessPartnerMarket(countryCode.toUpperCase(),
                languageCode.toUpperCase(), null, 4, null);
        return new AccountMarketUpdateRequest(businessPartner);
    }
}
