/*
 * Android screen that binds the account creation form to an injected AccountCreationViewContract.
 * onCreate injects, finds the views, binds every input to a model setter, calls init and then
 * subscribes to the model's streams. Text watchers and focus listeners push each edit and focus
 * change into the model. Subscriptions bring back the choices, visibility, password errors, form
 * validity, loading states, dialogs and routes. All subscriptions live in the injected
 * CompositeDisposable, which onDestroy clears before deinit and before the injector is released.
 * The latest error message is kept in a field so that a later error loading state can show it in a
 * dialog.
 */
package de.torvatec.connected.lib.account_creation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_creation.presenter.AccountAction;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationViewContract;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.password.PasswordCheckResult;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.edit_text.SpinnerEditText;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The account creation form: market (country and language), title, name, e-mail or phone number
 * and password. Input goes to {@link AccountCreationViewContract}, whose members carry other names
 * than the fields they feed; each call below says which field it is.
 */
public final class CreateAccountActivity extends BaseActivity {

    /**
     * Every stream error of this screen reaches this logger through an ErrorLogger carrying that
     * stream's own message.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Nothing here assigns these two fields, so the inject call in onCreate must set them before
     * bindInputs and subscribeViewModel use them.
     */
    public AccountCreationViewContract viewModel;
    public CompositeDisposable disposables;

    private LoadingDialog loadingDialog;
    /**
     * Holds the latest text from getErrorMessages and starts empty, so an error loading state that
     * arrives before any message shows an empty dialog text.
     */
    private String lastErrorMessage = "";

    private VerifiableAndClearableEditText usernameEditText;
    private EditText passwordEditText;
    private SpinnerEditText countrySpinner;
    private SpinnerEditText languageSpinner;
    private SpinnerEditText titleSpinner;
    private VerifiableAndClearableEditText firstNameEditText;
    private VerifiableAndClearableEditText lastNameEditText;
    private TextView passwordHintTextView;
    private TextView passwordErrorTextView;
    private Button createAccountButton;

    /**
     * The intent carries no extras; the screen learns whether it runs the phone number flow from
     * the view model instead.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CreateAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because every later step uses viewModel or disposables.
        AppComponentHolder.getInstance().getAccountCreationInjector().inject(this);
        setContentView(R.layout.activity_create_account);

        usernameEditText = findViewById(R.id.create_account_username_edit_text);
        passwordEditText = findViewById(R.id.create_account_password_edit_text);
        countrySpinner = findViewById(R.id.create_account_country_spinner);
        languageSpinner = findViewById(R.id.create_account_language_spinner);
        titleSpinner = findViewById(R.id.create_account_title_spinner);
        firstNameEditText = findViewById(R.id.create_account_first_name_edit_text);
        lastNameEditText = findViewById(R.id.create_account_last_name_edit_text);
        passwordHintTextView = findViewById(R.id.create_account_password_hint_text_view);
        passwordErrorTextView = findViewById(R.id.create_account_password_error_text_view);
        createAccountButton = findViewById(R.id.create_account_button);
        // Only showLoadingState shows this dialog; showLoadingState and onDestroy dismiss it.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading));

        // The phone number flow registers with a phone number instead of an e-mail address.
        if (Boolean.TRUE.equals(viewModel.isPhoneNumberFlow())) {
            // Boolean.TRUE.equals treats a null flag as false, so a null answer keeps the e-mail
            // input type and hint.
            usernameEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            usernameEditText.setHint(R.string.create_account_phone_number_hint);
        }
        // The title choices are fixed here rather than supplied by the model; the chosen display
        // text is exactly what setTitle receives.
        titleSpinner.setItems(new String[]{getString(R.string.account_creation_mr), getString(R.string.account_creation_mrs_miss)});

        bindInputs();
        viewModel.init();
        // Because subscriptions start after init, the screen sees only what the streams emit or
        // replay from this point on.
        subscribeViewModel();
    }

    @Override
    protected void onDestroy() {
        // Clearing first stops every stream callback before the model deinitializes and the dialog
        // is dismissed; clear, unlike dispose, leaves the container reusable.
        disposables.clear();
        viewModel.deinit();
        loadingDialog.dismiss();
        // The injector is released after the model's deinit, and the next onCreate asks the holder
        // for an account creation injector again.
        AppComponentHolder.getInstance().clearAccountCreationInjector();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; the screen finishes
        // only when the model routes CANCEL.
        cancel();
    }

    private void cancel() {
        // Tracks the cancel, then routes CANCEL.
        viewModel.trackCancel();
        viewModel.onCancelClicked();
    }

    /**
     * Every input forwards its raw value to a model setter. The three status fields get their
     * verdict back only when they lose focus, and the password gets its verdict through the
     * streams subscribed later.
     */
    private void bindInputs() {
        countrySpinner.setOnItemSelectedListener(new SpinnerEditText.ItemSelectedListener() {
            @Override
            public void onItemSelected(String country) {
                viewModel.setCountry(country);
            }
        });
        languageSpinner.setOnItemSelectedListener(new SpinnerEditText.ItemSelectedListener() {
            @Override
            public void onItemSelected(String language) {
                viewModel.setLanguage(language);
            }
        });
        titleSpinner.setOnItemSelectedListener(new SpinnerEditText.ItemSelectedListener() {
            @Override
            public void onItemSelected(String title) {
                viewModel.setTitle(title);
                // Reading the title status also stores whether the title is valid.
                viewModel.getTitleField();
            }
        });

        firstNameEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                // Each change passes the field's whole current text, so the model always holds its
                // latest content, including an empty string after the field is cleared.
                viewModel.setFirstName(text.toString());
            }
        });
        firstNameEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.ValidationStatusListener() {
            @Override
            public void onFocusLost() {
                // The status is applied only when the field loses focus, so a half-typed name is
                // not flagged while the user types.
                firstNameEditText.setStatus(viewModel.getFirstNameField());
            }
        });

        lastNameEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                viewModel.setLastName(text.toString());
            }
        });
        lastNameEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.ValidationStatusListener() {
            @Override
            public void onFocusLost() {
                lastNameEditText.setStatus(viewModel.getLastNameField());
            }
        });

        usernameEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                // The username field feeds setEmailAccount in both flows, so in the phone number
                // flow this setter receives the phone number.
                viewModel.setEmailAccount(text.toString());
            }
        });
        usernameEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.ValidationStatusListener() {
            @Override
            public void onFocusLost() {
                // The field's own status is set before the focus flag is cleared.
                usernameEditText.setStatus(viewModel.getUsernameField());
                // In the phone number flow a valid number that lost the focus is checked against
                // the registered ones.
                viewModel.setUsernameFocused(false);
            }
        });

        passwordEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                viewModel.setPassword(text.toString());
            }
        });
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The requirements hint follows isPasswordFocused, which subscribeViewModel turns
                // into the hint's visibility.
                viewModel.setPasswordFocused(hasFocus);
            }
        });

        // Kept local because the confirmation is read only through its listeners; navigate passes
        // just the username and password.
        EditText confirmPasswordEditText = findViewById(R.id.create_account_confirm_password_edit_text);
        confirmPasswordEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                viewModel.setPasswordConfirmation(text.toString());
            }
        });
        confirmPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                viewModel.setConfirmPasswordFocused(hasFocus);
            }
        });

        createAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's enabled state follows isFormValid. The result of submit comes back
                // through the loading state and route streams, not through this call.
                viewModel.submit();
            }
        });
        findViewById(R.id.create_account_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as back: the cancel is tracked first, then routed.
                cancel();
            }
        });
    }

    /**
     * Each subscription gets its own ErrorLogger, so an error ends only that stream, is logged
     * with its own message and leaves the other subscriptions running.
     */
    private void subscribeViewModel() {
        // Market: the country and language choices, the chosen ones and whether each is asked.
        disposables.add(viewModel.getCountries().subscribe(new Consumer<String[]>() {
            @Override
            public void accept(String[] countries) {
                countrySpinner.setItems(countries);
            }
        }, new ErrorLogger("Unable to show the countries")));
        disposables.add(viewModel.getLanguages().subscribe(new Consumer<String[]>() {
            @Override
            public void accept(String[] languages) {
                languageSpinner.setItems(languages);
            }
        }, new ErrorLogger("Unable to show the languages")));
        disposables.add(viewModel.getSelectedCountry().subscribe(new Consumer<String>() {
            @Override
            public void accept(String country) {
                countrySpinner.setSelectedItem(country);
            }
        }, new ErrorLogger("Unable to show the chosen country")));
        disposables.add(viewModel.getSelectedLanguage().subscribe(new Consumer<String>() {
            @Override
            public void accept(String language) {
                languageSpinner.setSelectedItem(language);
            }
        }, new ErrorLogger("Unable to show the chosen language")));
        disposables.add(viewModel.isCountryChoiceVisible().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean visible) {
                // GONE removes the spinner from the layout, so the fields below move up instead of
                // leaving an empty gap.
                countrySpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, new ErrorLogger("Unable to show the country choice")));
        disposables.add(viewModel.isLanguageChoiceVisible().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean visible) {
                languageSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, new ErrorLogger("Unable to show the language choice")));

        // Password: the requirements while the password has the focus, the error after it lost it.
        disposables.add(viewModel.isPasswordFocused().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean passwordFocused) {
                passwordHintTextView.setVisibility(passwordFocused ? View.VISIBLE : View.GONE);
            }
        }, new ErrorLogger("Unable to show the password requirements")));
        disposables.add(viewModel.getErrorEvents().subscribe(new Consumer<PasswordCheckResult>() {
            @Override
            public void accept(PasswordCheckResult result) {
                showPasswordError(result);
            }
        }, new ErrorLogger("Unable to show the password error")));

        disposables.add(viewModel.isFormValid().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean formValid) {
                // The button mirrors the last validity value the model emitted.
                createAccountButton.setEnabled(formValid);
            }
        }, new ErrorLogger("Unable to enable the create account button")));

        disposables.add(viewModel.getErrorMessages().subscribe(new Consumer<String>() {
            @Override
            public void accept(String message) {
                // The message is only stored here; it is shown once the loading state reports an
                // error with a message.
                lastErrorMessage = message;
            }
        }, new ErrorLogger("Unable to read the error message")));
        disposables.add(viewModel.getLoadingStates().subscribe(new Consumer<LoadingState>() {
            @Override
            public void accept(LoadingState state) {
                showLoadingState(state);
            }
        }, new ErrorLogger("Unable to show the loading state")));
        disposables.add(viewModel.getConfirmationEvents().subscribe(new Consumer<AlertDialogConfig>() {
            @Override
            public void accept(AlertDialogConfig config) {
                // The model supplies the whole dialog configuration, including its buttons and
                // their actions.
                AlertDialogHelper.buildAlertDialog(CreateAccountActivity.this, config).show();
            }
        }, new ErrorLogger("Unable to show the dialog")));
        disposables.add(viewModel.getPhoneNumberRegisteredEvents().subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                // Unit carries no data; each event only opens the dialog.
                showPhoneNumberRegisteredDialog();
            }
        }, new ErrorLogger("Unable to show the registered number dialog")));
        disposables.add(viewModel.getRouteEvents().subscribe(new Consumer<AccountAction>() {
            @Override
            public void accept(AccountAction action) {
                navigate(action);
            }
        }, new ErrorLogger("Unable to route")));
    }

    /**
     * INIT_LOADING shows the dialog and returns. Every other state dismisses it first: the
     * confirmation state then opens confirmation, the error state opens an alert, and any other
     * state only hides the dialog.
     */
    private void showLoadingState(LoadingState state) {
        if (state == LoadingState.INIT_LOADING) {
            loadingDialog.show();
            return;
        }
        loadingDialog.dismiss();
        if (state == LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE) {
            // The account was created: the e-mail address has to be confirmed.
            startActivity(AccountConfirmationIntents.createAccountConfirmationIntent(this, usernameEditText.getText().toString()));
            // finish removes the form from the back stack, so going back from the confirmation
            // screen does not return to it; the username sent there is the text in the field at
            // this moment.
            finish();
        } else if (state == LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE) {
            // Shows the message last stored from getErrorMessages with a single OK button.
            AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                    .createConfig(lastErrorMessage, getString(R.string.ok))).show();
        }
    }

    /**
     * VALID hides the error and returns early. The three named failures map to their own strings,
     * and any other result falls to the general requirements text; for example,
     * PASSWORDS_DO_NOT_MATCH shows create_account_passwords_do_not_match.
     */
    private void showPasswordError(PasswordCheckResult result) {
        int message;
        switch (result) {
            case VALID:
                passwordErrorTextView.setVisibility(View.GONE);
                return;
            case PASSWORD_IS_EMPTY:
                message = R.string.create_account_password_empty;
                break;
            case CONFIRMATION_IS_EMPTY:
                message = R.string.create_account_confirm_password_empty;
                break;
            case PASSWORDS_DO_NOT_MATCH:
                message = R.string.create_account_passwords_do_not_match;
                break;
            default:
                message = R.string.password_not_match_requirement;
                break;
        }
        passwordErrorTextView.setText(message);
        passwordErrorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The phone number is registered already: offers the login or a password reset.
     */
    private void showPhoneNumberRegisteredDialog() {
        // The positive button leads to login and the negative one to password reset; both only
        // notify the model and do not navigate here.
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                .createConfig(getString(R.string.create_account_phone_number_registered),
                        getString(R.string.create_account_go_to_login),
                        getString(R.string.create_account_reset_password),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                viewModel.onLoginClicked();
                            }

                            @Override
                            public void onNegativeClick() {
                                viewModel.onResetPasswordClicked();
                            }
                        })).show();
    }

    /**
     * ACTIVATE_ACCOUNT, LOGIN and CANCEL finish this screen. RESET_PASSWORD keeps the screen
     * below, so back from the reset screen returns to the filled form.
     */
    private void navigate(AccountAction action) {
        switch (action) {
            case ACTIVATE_ACCOUNT:
                // The username and password are read from the views at routing time, so they are
                // whatever the fields hold when the route event arrives.
                startActivity(ActivateAccountActivity.createIntent(this, usernameEditText.getText().toString(),
                        passwordEditText.getText().toString()));
                finish();
                break;
            case LOGIN:
                startActivity(LoginActivity.newIntent(this));
                finish();
                break;
            case RESET_PASSWORD:
                startActivity(ResetPasswordCNActivity.createIntent(this, true));
                break;
            case CANCEL:
                finish();
                break;
        }
    }

    /**
     * Leaves the other two TextWatcher callbacks empty, so each listener above overrides only
     * afterTextChanged.
     */
    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Logs the error with the stream-specific message at error level and consumes it; the
     * subscription that failed stays ended.
     */
    private static final class ErrorLogger implements Consumer<Throwable> {
        private final String message;

        ErrorLogger(String message) {
            this.message = message;
        }

        @Override
        public void accept(Throwable error) {
            logger.error(message, error);
        }
    }
}
