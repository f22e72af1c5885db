/*
 * Implements the account operations against IGcdmApi. Each method builds or forwards request data,
 * calls the API and returns a Completable that is subscribed on the IO scheduler. Registration
 * responses are turned into completion or failure by ErrorMapper, and phone validation turns the
 * returned list into completion or an error. Every call except createAccount sends the customer id
 * and access token given at construction; createAccount sends the stored email instead.
 */
package de.torvatec.connected.lib.account_creation.service;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequest;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequestFactory;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.errors.gcdm.GcdmException;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class AccountCreationServiceImpl implements AccountCreationService {
    private IGcdmApi gcdmApi;
    private RegistrationRequestFactory requestFactory;
    private ErrorMapper responseHandler;
    /**
     * Sent only by createAccount; resendConfirmationEmail uses its own email parameter instead.
     */
    private String email;
    private String customerId;
    private String accessToken;
    private LoginState loginState;
    private LocaleProvider localeResolver;

    public AccountCreationServiceImpl(IGcdmApi gcdmApi, ErrorMapper responseHandler, RegistrationRequestFactory requestFactory, LoginState loginState, LocaleProvider localeResolver, String customerId, String email, String accessToken) {
        this.gcdmApi = gcdmApi;
        this.responseHandler = responseHandler;
        this.requestFactory = requestFactory;
        this.loginState = loginState;
        this.localeResolver = localeResolver;
        this.customerId = customerId;
        this.email = email;
        this.accessToken = accessToken;
    }

    @Override
    public Completable createAccount(String salutation, String title, String firstName, String lastName, String dateOfBirth, String countryCode, String languageCode ) {
        final RegistrationRequest requestBody = requestFactory.createRegistrationRequest(salutation, title, firstName, lastName, dateOfBirth, countryCode, languageCode);
        // Joins the entered language and country, e.g. "de" and "DE", into one Locale so that
        // localeResolver can pick the supported tag sent with the request.
        Locale enteredLocale = new Locale(languageCode, countryCode);
        String languageTag = localeResolver.matchSupportedTag(enteredLocale);

        // Runs when createAccount is called, not on subscription, so the country is stored even if
        // the Completable is never subscribed or the request fails.
        loginState.setCountry(countryCode);

        // The whole chain is subscribed on the IO scheduler, so the API call does not run on the
        // subscriber's thread.
        return gcdmApi
                .createAccount(email, languageTag, requestBody)
                .flatMapCompletable(new Function<Response, Completable>() {
                    @Override
                    public Completable apply(Response response) {
                        // ErrorMapper decides from the response whether the account creation
                        // completes or fails.
                        return responseHandler.mapError(response);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable resendConfirmationEmail(final String email) {

        // Sends the parameter email, not the field, together with the stored customer id and
        // access token.
        return gcdmApi
                .resendConfirmationEmail(customerId, accessToken, email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable validateAccount(final String phoneNumber) {
        return gcdmApi
                .validateAccount(customerId, accessToken, phoneNumber)
                .flatMapCompletable(new Function<List<String>, Completable>() {
                    @Override
                    public Completable apply(List<String> vins) throws Exception {
                        // An empty result means the phone number is not registered yet
                        if (vins.size() == 0) {
                            return Completable.complete();
                        } else {
                            // One or more returned entries mean the number is already taken, so
                            // the Completable fails with GcdmException.
                            return Completable.error(new GcdmException("phone number registered"));
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable createAccountByPhoneNumber(String phoneNumber, String password, String firstName, String lastName, String honorific) {
        // Uses the RegistrationRequest type from the credentials package, not the one imported for
        // createAccount.
        final de.torvatec.connected.lib.apis.gcdm.credentials.RegistrationRequest requestBody = requestFactory.createPhoneRegistrationRequest(phoneNumber, password, firstName, lastName, honorific);

        return gcdmApi
                .createAccountByPhoneNumber(customerId, accessToken, requestBody)
                .flatMapCompletable(new Function<Response<Void>, Completable>() {
                    @Override
                    public Completable apply(Response<Void> response) throws Exception {
                        // As in createAccount, ErrorMapper turns the empty-bodied response into
                        // completion or failure.
                        return responseHandler.mapError(response);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
