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
 * loading, error, route and dialog events out.
 */
public interface AccountCreationViewContract extends Initializable {

    /**
     * Updates the password confirmation
     */
    void setPasswordConfirmation(String passwordConfirmation);

    /**
     * Updates the user's first name
     */
    void setFirstName(String firstName);

    /**
     * Updates the chosen country
     */
    void setCountry(String country);

    /**
     * Updates the chosen language
     */
    void setLanguage(String language);

    /**
     * Updates the user's title
     */
    void setTitle(String title);

    /**
     * Updates the user's last name
     */
    void setLastName(String lastName);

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
     * Items in this stream will emit the chosen country
     */
    Observable<String> getSelectedCountry();

    /**
     * Items in this stream will emit the chosen language
     */
    Observable<String> getSelectedLanguage();

    /**
     * Items in this stream will emit the error message of a failed e-mail account creation
     */
    Observable<String> getErrorMessages();

    /**
     * Items in this stream tell if the country choice is shown
     */
    Observable<Boolean> isCountryChoiceVisible();

    /**
     * Items in this stream tell if the language choice is shown
     */
    Observable<Boolean> isLanguageChoiceVisible();

    /**
     * Items in this stream tell if the password field has focus
     */
    Observable<Boolean> isPasswordFocused();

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
     * Items in this stream validate if this form is valid
     */
    Observable<Boolean> isFormValid();

    /**
     * Items in this stream emit the confirmation dialogs to show
     */
    Observable<AlertDialogConfig> getConfirmationEvents();

    /**
     * Triggers on reset password click
     */
    void onResetPasswordClicked();

    /**
     * Triggers on cancel
     */
    void onCancelClicked();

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
     * Validation status of the Title form element
     */
    ValidationStatus getTitleField();

    /**
     * Validation status of the Username (email or phone number) form element
     */
    ValidationStatus getUsernameField();

    /**
     * Validation status of the Password form element
     */
    ValidationStatus getPasswordField();

    /**
     * Validation status of the Confirmed Password form element
     */
    ValidationStatus getConfirmPasswordField();

    /**
     * Tracks that account creation was cancelled
     */
    void trackCancel();

    /**
     * Triggers on login click
     */
    void onLoginClicked();

    /**
     * Provider for the languages to choose from
     */
    Observable<String[]> getLanguages();

    /**
     * Provider for the countries to choose from
     */
    Observable<String[]> getCountries();

    /**
     * Events telling that the phone number is registered already
     */
    Observable<Unit> getPhoneNumberRegisteredEvents();
}
