/*
 * Runs the login screen as a thin view over LoginViewModel. bindInputs forwards typing and taps.
 * subscribeViewModel renders the stored username, the button state, the loading dialog and the
 * routes. navigate maps each SettingsAction to a screen, a dialog or a further view model call.
 * Market completion and GDPR consent are started for a result, and onActivityResult hands their
 * outcome back to the view model so the flow continues. Auto-login intents prefill both fields and
 * trigger the login once. onDestroy disposes the subscriptions and releases the login injector.
 */
package de.torvatec.connected.lib.login.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;
import de.torvatec.connected.lib.account_market_completion.views.AccountMarketCompletionActivity;
import de.torvatec.connected.lib.actions.SettingsAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.legal.views.GdprWebIntentKt;
import de.torvatec.connected.lib.login.presenter.LoginViewModel;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The login screen. Text input and taps go to {@link LoginViewModel}; the screens it routes to
 * after the login (account market completion, GDPR consent, the permission screen or home) are opened here.
 *
 * <p>The view model's members carry other names than what they do; each call below says what it
 * triggers.</p>
 */
public final class LoginActivity extends BaseActivity {

    /**
     * Holds the intent builders; the static newIntent and newAutoLoginIntent only delegate to it.
     */
    public static final Companion Companion = new Companion();

    private static final Logger logger = LoggerFactory.getLogger("app");

    private static final String EXTRA_AUTO_LOGIN_USERNAME = "extraAutoLoginUsername";
    private static final String EXTRA_AUTO_LOGIN_PASSWORD = "extraAutoLoginPassword";
    /**
     * The two request codes must differ, because onActivityResult tells the results apart only by
     * them.
     */
    private static final int GDPR_REQUEST_CODE = 1988;
    private static final int MARKET_COMPLETION_REQUEST_CODE = 1989;

    public LoginViewModel viewModel;
    /**
     * Set by the injection in onCreate, before subscribeViewModel adds to it. onDestroy clears it,
     * which disposes every subscription added here.
     */
    public CompositeDisposable disposables;
    public Analytics analyticsSender;

    private LoadingDialog loadingDialog;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private Button loginButton;

    public static Intent newIntent(Context context) {
        return Companion.newIntent(context);
    }

    /**
     * Opens the login screen and logs in with the given credentials right away.
     */
    public static Intent newAutoLoginIntent(Context context, String username, String password) {
        return Companion.newAutoLoginIntent(context, username, password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because everything below reads viewModel, disposables or
        // analyticsSender.
        AppComponentHolder.getInstance().getLoginInjector().inject(this);
        setContentView(R.layout.activity_login);

        usernameEditText = findViewById(R.id.login_username_edit_text);
        passwordEditText = findViewById(R.id.login_password_edit_text);
        loginButton = findViewById(R.id.login_button);
        loadingDialog = new LoadingDialog(this, getString(R.string.loading));

        // The same field takes a phone number where the market logs in by phone.
        if (Boolean.TRUE.equals(viewModel.isLoginButtonEnabled())) {
            usernameEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            usernameEditText.setHint(R.string.login_phone_number_hint);
        }

        // Inputs are bound before the subscriptions, so text the code later puts into the fields
        // still reaches setUsername and setPassword through the watchers.
        bindInputs();
        viewModel.init();
        // Subscriptions are made before the auto-login below, so the route that an auto-login
        // produces already has a subscriber.
        subscribeViewModel();

        Intent intent = getIntent();
        // A null savedInstanceState limits the auto-login to the first creation; a recreated
        // screen does not log in again.
        if (savedInstanceState == null && intent.hasExtra(EXTRA_AUTO_LOGIN_USERNAME)) {
            // Setting the text fires the watchers bound above, so the view model has both values
            // before the login starts. A missing password extra gives null here.
            usernameEditText.setText(intent.getStringExtra(EXTRA_AUTO_LOGIN_USERNAME));
            passwordEditText.setText(intent.getStringExtra(EXTRA_AUTO_LOGIN_PASSWORD));
            // Login tap.
            viewModel.showLoadingScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions stop first, so no route or loading update runs while the view model and
        // the dialog are being released.
        disposables.clear();
        viewModel.deinit();
        loadingDialog.dismiss();
        // Counterpart of getLoginInjector in onCreate: the injector is released when this screen
        // is destroyed.
        AppComponentHolder.getInstance().clearLoginInjector();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GDPR results are handled whatever the result code; market completion is handled only on
        // RESULT_OK.
        if (requestCode == GDPR_REQUEST_CODE) {
            // Tracked on every return from the GDPR screen, accepted or not, with the same
            // postLogin value used when it was opened.
            analyticsSender.track(AnalyticsEvent.GDPR_SCREEN_EXITED, new Pair<>(ParamKey.GDPR_SHOWN, "postLogin"));
            // A cancelled consent makes no further call, and the login screen stays open.
            if (resultCode == Activity.RESULT_OK) {
                // Accepts the conditions and continues to the permission screen or home.
                viewModel.setAccounts(GdprWebIntentKt.getGdprConditionsAccepted(this, data));
            }
        } else if (requestCode == MARKET_COMPLETION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Country and language are stored: continues with the GDPR check.
            viewModel.disableLoginButton();
        }
    }

    /**
     * The text watchers send every change to the view model, including text set from code.
     */
    private void bindInputs() {
        usernameEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                viewModel.setUsername(text.toString());
            }
        });
        passwordEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable text) {
                viewModel.setPassword(text.toString());
            }
        });
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, android.view.KeyEvent event) {
                // Only the IME done action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Continue tap: logs in when the login button is enabled.
                    viewModel.dismissError();
                    return true;
                }
                return false;
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login tap.
                viewModel.showLoadingScreen();
            }
        });
        findViewById(R.id.login_create_account_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create account tap.
                viewModel.hideLoadingScreen();
            }
        });
        findViewById(R.id.login_forgot_password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgot password tap.
                viewModel.showError();
            }
        });
    }

    /**
     * Each stream gets its own ErrorLogger, so a failing stream is logged with its own message and
     * ends without affecting the others.
     */
    private void subscribeViewModel() {
        disposables.add(viewModel.getUsername().subscribe(new Consumer<String>() {
            @Override
            public void accept(String storedEmail) {
                // The stored e-mail only fills an empty field, never what the user typed.
                if (usernameEditText.getText().length() == 0) {
                    // This setText also runs the username watcher, so the view model receives the
                    // stored e-mail as the typed username.
                    usernameEditText.setText(storedEmail);
                }
            }
        }, new ErrorLogger("Unable to read the stored username")));

        disposables.add(viewModel.observeLoading().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled) {
                // observeLoading drives only the button's enabled state, not the dialog.
                loginButton.setEnabled(enabled);
            }
        }, new ErrorLogger("Unable to enable the login button")));

        disposables.add(viewModel.observeLoadingState().subscribe(new Consumer<LoadingState>() {
            @Override
            public void accept(LoadingState state) {
                showLoadingState(state);
            }
        }, new ErrorLogger("Unable to show the loading state")));

        disposables.add(viewModel.observeLoginResult().subscribe(new Consumer<SettingsAction>() {
            @Override
            public void accept(SettingsAction route) {
                navigate(route);
            }
        }, new ErrorLogger("Unable to route after the login")));
    }

    private void showLoadingState(LoadingState state) {
        // INIT_LOADING shows the dialog. Any other state hides it, and only the error-with-message
        // state also shows an alert.
        if (state == LoadingState.INIT_LOADING) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
            if (state == LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE) {
                // The alert text comes from getCurrentState at this moment, not from the emitted
                // state.
                showMessage(viewModel.getCurrentState());
            }
        }
    }

    /**
     * One branch per route type, tested in order. A route that no branch knows is only logged, and
     * the screen stays as it is.
     */
    private void navigate(SettingsAction route) {
        if (route instanceof SettingsAction.ImprintAction) {
            // The account has no market yet: country and language are asked first.
            startActivityForResult(new Intent(this, AccountMarketCompletionActivity.class), MARKET_COMPLETION_REQUEST_CODE);
        } else if (route instanceof SettingsAction.LegalDismissAction) {
            // The conditions must be accepted (again).
            startActivityForResult(GdprWebIntentKt.gdprIntent(this), GDPR_REQUEST_CODE);
            // Tracked after the start call, with the same postLogin value as the exit event in
            // onActivityResult.
            analyticsSender.track(AnalyticsEvent.GDPR_SCREEN_OPENED, new Pair<>(ParamKey.GDPR_SHOWN, "postLogin"));
        } else if (route instanceof SettingsAction.LegalRefreshAction) {
            // Nothing left to accept: routes to the first time use's permission screen or home.
            viewModel.navigateToHome();
        } else if (route instanceof SettingsAction.LegalShareAction) {
            // The permission screen and home both start their screen first and then tell the view
            // model the login is done.
            startActivity(FirstTimeUsePermissionsActivity.createIntent(this));
            viewModel.finishLogin();
        } else if (route instanceof SettingsAction.LegalSaveAction) {
            startActivity(NavigationDrawerActivityIntentsKt.createIntent(this));
            viewModel.finishLogin();
        } else if (route instanceof SettingsAction.FinishLoginAction) {
            // This is the only branch that closes the login screen itself.
            finish();
        } else if (route instanceof SettingsAction.PrivacyAndTermsAction) {
            // The account is not activated yet.
            startActivity(ActivateAccountActivity.createIntent(this, viewModel.getLoginUrl(), viewModel.getPassword()));
        } else if (route instanceof SettingsAction.LicenseInformationAction) {
            // Shows a fixed text from resources, unlike the loading error, whose text comes from
            // the view model.
            showMessage(getString(R.string.login_legacy_account_message));
        } else if (route instanceof SettingsAction.LegalResetAction) {
            showMigrationDialog();
        } else if (route instanceof SettingsAction.LearnedDestinationsAction) {
            // Both should-create-account routes share one dialog and differ only in the message
            // string.
            showShouldCreateAccountDialog(getString(R.string.login_should_create_account_message));
        } else if (route instanceof SettingsAction.DeleteAllPersonalDataAction) {
            showShouldCreateAccountDialog(getString(R.string.login_should_create_account_message_cn));
        } else if (route instanceof SettingsAction.ConfirmAnalyticsUsageAction
                || route instanceof SettingsAction.LegalBackAction) {
            // Two route types lead to the same account creation screen.
            startActivity(CreateAccountActivity.createIntent(this));
        } else if (route instanceof SettingsAction.LegalCloseAction) {
            startActivity(ResetPasswordCNActivity.createIntent(this, true));
        } else if (route instanceof SettingsAction.LegalOpenAction) {
            // Shown as a dialog fragment tagged ResetPasswordDialog; the route above opens
            // ResetPasswordCNActivity instead.
            ResetPasswordDialog.newInstance().show(getSupportFragmentManager(), "ResetPasswordDialog");
        } else {
            logger.warn("Login route not handled: " + route);
        }
    }

    private void showMessage(String message) {
        // A one-button alert with an OK label and no listener.
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                .createConfig(message, getString(R.string.ok))).show();
    }

    /**
     * Asks whether to create an account; yes opens the account creation.
     */
    private void showShouldCreateAccountDialog(String message) {
        // Both answers go back to the view model; the dialog starts no screen itself.
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                .createConfig(message, getString(R.string.login_create_account), getString(R.string.cancel),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                viewModel.navigateToRegistration();
                            }

                            @Override
                            public void onNegativeClick() {
                                viewModel.showMiniAccountMigrationPrompt();
                            }
                        })).show();
    }

    /**
     * The account is a legacy one: offers to create a new account; cancel enables the login again.
     */
    private void showMigrationDialog() {
        // Reuses the create-account and cancel labels of showShouldCreateAccountDialog with the
        // migration text. Both buttons only call the view model.
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                .createConfig(getString(R.string.login_migration_message), getString(R.string.login_create_account),
                        getString(R.string.cancel), new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                viewModel.hideKeyboard();
                            }

                            @Override
                            public void onNegativeClick() {
                                viewModel.clearFields();
                            }
                        })).show();
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public Intent newIntent(Context context) {
            return new Intent(context, LoginActivity.class);
        }

        public Intent newAutoLoginIntent(Context context, String username, String password) {
            // onCreate checks only the username extra; the password extra is read along with it.
            return newIntent(context)
                    .putExtra(EXTRA_AUTO_LOGIN_USERNAME, username)
                    .putExtra(EXTRA_AUTO_LOGIN_PASSWORD, password);
        }
    }

    /**
     * Empty before-change and on-change callbacks, so subclasses implement only afterTextChanged.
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
     * Shared error handler for the streams: it logs the given message together with the throwable
     * to the app logger.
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
