/*
 * Declares one operation that sets an account's market from country and language codes, emitting
 * an UpdateMarketResult.
 */
package de.torvatec.connected.lib.account_market_completion.service;

import de.torvatec.connected.lib.genericerrors.ResourceException;

import io.reactivex.Observable;

public interface AccountMarketService {

    Observable<UpdateMarketResult> updateAccountMarket(String countryCode, String languageCode) throws ResourceException;
}
