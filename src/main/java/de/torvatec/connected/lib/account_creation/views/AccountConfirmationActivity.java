/*
 * Shows an account confirmation screen for the email address passed in the launching intent. Its
 * buttons resend the confirmation email, return to login or close the screen, each by calling the
 * injected view model. While the activity is resumed it subscribes to the view model's reset-email
 * loading states and navigation steps. onPause drops those subscriptions, so events only reach the
 * screen while it is in the foreground. A single loading dialog, created in onCreate, shows
 * progress, success and error for the resend.
 */
package de.torvatec.connected.lib.account_creation.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationView;
import de.torvatec.connected.lib.actions.LoginAction;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogListener;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.login.views.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AccountConfirmationActivity extends BaseActivity implements LoadingDialogListener {

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Neither field is assigned in this class; the injector call in onCreate runs before anything
     * here reads them.
     */
    public AccountCreationView viewModel;
    public CompositeDisposable disposables;
    private LoadingDialogFragment loadingDialog;
    /**
     * Read from the intent extra and reused both for the message text and for resend requests; it
     * is null if the extra was not supplied.
     */
    private String emailAccount;

    public final AccountCreationView getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before initView, whose click handlers call the view model.
        AppComponentHolder.getInstance().getAccountCreationInjector().inject(this);
        setContentView(R.layout.activity_account_confirmation);

        emailAccount = getIntent().getStringExtra(AccountConfirmationIntents.getEmailAccountExtraKey());

        // Created once per activity instance and shared by the progress, success and error states,
        // so they all replace one dialog rather than stacking several.
        loadingDialog = LoadingDialogFragment.newInstance(getString(R.string.loading));

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here rather than in onCreate is needed because onPause clears the
        // subscriptions; without it, a screen that returns to the foreground would stop reacting
        // to events.
        initViewModel();
    }

    @Override
    protected void onPause() {
        // clear() disposes the current subscriptions but leaves the container usable, so the adds
        // in the next onResume still take effect.
        disposables.clear();
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the injector obtained in onCreate, so a later instance of the screen gets a
        // fresh one.
        AppComponentHolder.getInstance().clearAccountCreationInjector();
        super.onDestroy();
    }

    private void initViewModel() {
        disposables.add(viewModel.observeResetEmailState().subscribe(
                new Consumer<LoadingState>() {
                    @Override
                    public void accept(LoadingState loadingState) throws Exception {
                        // A null state gets the same generic error message as a failed load.
                        if (loadingState == null) { showLoadingError(); return; }
                        // Only LOADING_COMPLETED leaves the screen by opening login. The
                        // confirmation-message state shows a success message instead. Both error
                        // states show one generic message, and any state not listed is ignored.
                        switch (loadingState) {
                            case INIT_LOADING:
                                showLoadingDialog();
                                break;
                            case LOADING_COMPLETED:
                                navigateToLogin();
                                break;
                            case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                                showConfirmationSuccess();
                                break;
                            case LOADING_COMPLETED_WITH_ERROR:
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                showLoadingError();
                                break;
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged. After an error the stream delivers nothing more
                        // until the next onResume subscribes again.
                        logger.debug("Error with loading state:", throwable);
                    }
                }));

        disposables.add(viewModel.observeSteps().subscribe(
                new Consumer<LoginAction>() {
                    @Override
                    public void accept(LoginAction action) throws Exception {
                        // LOGIN is the only route acted on; null or any other action falls through
                        // to the debug log.
                        if (action != null) {
                            switch (action) {
                                case LOGIN:
                                    navigateToLogin();
                                    return;
                            }
                        }
                        logger.debug("Attempt to handle unsupported route");
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.debug("Error with next route:", throwable);
                    }
                }));
    }

    private void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.account_confirm_success));
        ((TextView) findViewById(R.id.email_confirmation_text_view)).setText(
                getString(R.string.account_confirm_email_confirmation, emailAccount));
        ((Button) findViewById(R.id.go_back_to_login_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().onLoginRequested();
            }
        });
        ((Button) findViewById(R.id.resend_email_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().submitResetEmail(emailAccount);
            }
        });
        ((ImageButton) findViewById(R.id.close_screen_image_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().onAccountCancelled();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super, so the system does not finish the activity; the view
        // model decides what happens.
        viewModel.onPasswordReset();
    }

    @Override
    public void navigateBack() {
        viewModel.onActivationCompleted();
    }

    private void navigateToLogin() {
        startActivity(LoginActivity.Companion.newIntent(this));
    }

    private void showLoadingDialog() {
        // The fragment tag lets the fragment manager identify this dialog.
        loadingDialog.show(getSupportFragmentManager(), "EmailConfirmation");
    }

    private void showLoadingError() {
        loadingDialog.showError(getString(R.string.something_went_wrong_please_try_again));
    }

    private void showConfirmationSuccess() {
        loadingDialog.showSuccess(getString(R.string.account_creation_successful));
    }
}
