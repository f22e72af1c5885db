package de.torvatec.connected.lib.account_creation.presenter;

import kotlin.Unit;

import io.reactivex.Observable;

import de.torvatec.connected.lib.common.password.PasswordCheckResult;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;

/**
 * Contract for the account creation screen: setters push form input in, streams carry validation,
 * loading, error, route and dialog events out. Resume and pause calls bracket when the screen is
 * active.
 */
public interface AccountCreationViewContract extends Initializable {

    /**
     * Updates the user's first name
     */
    void setFirstName(String firstName);

    /**
     * Updates the user's last name
     */
    void setLastName(String lastName);

    /**
     * Updates the user's street
     */
    void setStreet(String street);

    /**
     * Updates the user's city
     */
    void setCity(String city);

    /**
     * Updates the user's country
     */
    void setCountry(String country);

    /**
     * Updates the user's phone number
     */
    void setPhoneNumber(String phoneNumber);

    /**
     * Updates the user's email account
     */
    void setEmailAccount(String emailAccount);

    /**
     * Reports whether the password field has focus
     */
    void setPasswordFocused(boolean hasFocus);

    /**
     * Reports whether the username field has focus
     */
    void setUsernameFocused(boolean hasFocus);

    /**
     * Sets the password
     */
    void setPassword(String password);

    /**
     * Reports whether the confirm-password field has focus
     */
    void setConfirmPasswordFocused(boolean hasFocus);

    /**
     * Returns whether accounts are created with a phone number instead of an e-mail address
     */
    Boolean isPhoneNumberFlow();

    /**
     * Items in this stream will emit the updated first name text
     */
    Observable<String> getFirstName();

    /**
     * Items in this stream will emit the updated last name text
     */
    Observable<String> getLastName();

    /**
     * Items in this stream will emit the updated email account
     */
    Observable<String> getEmailAccountStream();

    /**
     * Items in this stream validate if this email is valid
     */
    Observable<Boolean> isEmailValid();

    /**
     * Items in this stream validate if this password is valid
     */
    Observable<Boolean> isPasswordValid();

    /**
     * Items in this stream validate if this form is valid
     */
    Observable<Boolean> isFormValid();

    /**
     * Items in this stream emit the loading states
     */
    Observable<LoadingState> getLoadingStates();

    /**
     * Items in this stream emit the error events
     */
    Observable<PasswordCheckResult> getErrorEvents();

    /**
     * Items in this stream emit the route events
     */
    Observable<AccountAction> getRouteEvents();

    /**
     * Items in this stream contain a state, if the screen is loading or not
     */
    Observable<Boolean> isLoading();

    /**
     * Items in this stream emit the confirmation dialogs to show
     */
    Observable<AlertDialogConfig> getConfirmationEvents();

    /**
     * Signalizes that the screen has been resumed
     */
    void onResumeScreen();

    /**
     * Signalizes that the screen has been paused
     */
    void onPauseScreen();

    /**
     * Submits an account creation request
     */
    void submit();

    /**
     * Validation status of the First Name form element
     */
    ValidationStatus getFirstNameField();

    /**
     * Validation status of the Last Name form element
     */
    ValidationStatus getLastNameField();

    /**
     * Validation status of the Phone Number form element
     */
    ValidationStatus getPhoneField();

    /**
     * Validation status of the Email form element
     */
    ValidationStatus getEmailField();

    /**
     * Validation status of the Password form element
     */
    ValidationStatus getPasswordField();

    /**
     * Validation status of the Confirmed Password form element
     */
    ValidationStatus getConfirmPasswordField();

    /**
     * Clear all error fields
     */
    void clearErrors();

    /**
     * Triggers on submit button click
     */
    void onSubmitClicked();

    /**
     * Provider for the observable domains e.g. yahoo.com, gmail.com
     */
    Observable<String[]> getDomains();

    /**
     * Provider for suggestions of emails
     */
    Observable<String[]> getSuggestedEmails();

    /**
     * Events for screen navigation
     */
    Observable<Unit> getNavigationEvents();
}
