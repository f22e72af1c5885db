/*
 * Declares the account operations as RxJava Completables: registration by personal details or by
 * phone number, resending a confirmation email, and checking a phone number.
 */
package de.torvatec.connected.lib.account_creation.service;

import io.reactivex.Completable;

public interface AccountCreationService {
    Completable createAccount(String salutation, String title, String firstName, String lastName, String dateOfBirth, String countryCode, String languageCode );
    Completable resendConfirmationEmail(final String email);
    Completable validateAccount(final String phoneNumber);
    Completable createAccountByPhoneNumber(String phoneNumber, String password, String firstName, String lastName, String honorific);
}
