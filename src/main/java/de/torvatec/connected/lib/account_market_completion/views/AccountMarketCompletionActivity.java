/*
 * Shows a screen where the user picks a country and a language, and binds it to an injected view
 * model in both directions. Spinner choices and the confirm click are pushed into the view model.
 * The view model's observable streams drive the account name text, the confirm button's enabled
 * flag, each spinner's visibility, items and selection, and a route state. The route state shows
 * or dismisses a loading dialog, finishes with an OK result on completion, or offers a logout
 * dialog on failure. Injection has to run in onCreate before the listeners and subscriptions are
 * set up, and onDestroy clears every subscription held in one shared composite.
 */
package de.torvatec.connected.lib.account_market_completion.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionContract;
import de.torvatec.connected.lib.account_market_completion.viewmodel.MarketCompletionState;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.edit_text.SpinnerEditText;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reaches its views only through getCachedView, so each view id that resolves is looked up with
 * findViewById just once.
 */
public final class AccountMarketCompletionActivity extends BaseActivity {

    /**
     * Static holder created when the class loads; its newIntent builds the intent that launches
     * this screen.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Shared logger named "app"; route changes are logged at debug level and stream errors at
     * error level.
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Maps view ids to found views; it stays null until getCachedView first runs.
     */
    private HashMap viewCache;

    /**
     * Assigned by the members injector during onCreate; reading it earlier through getViewModel or
     * subscribeViewModel throws an uninitialized-property exception.
     */
    public AccountMarketCompletionContract viewModel;

    /**
     * Also assigned by the injector; it holds all nine view model subscriptions so that onDestroy
     * can drop them together.
     */
    public CompositeDisposable disposables;
    /**
     * Created in onCreate before the subscriptions start, because handleRoute may show or dismiss
     * it as soon as the state stream emits.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returns the injected view model; every listener reaches it
     * through this.
     */
    public final AccountMarketCompletionContract getViewModel() {
        AccountMarketCompletionContract accountmarketcompletioncontract = viewModel;
        // Throws instead of returning null when injection has not run yet.
        if (accountmarketcompletioncontract == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return accountmarketcompletioncontract;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setupListeners and subscribeViewModel, which read viewModel and
        // disposables, the fields this injection fills.
        AppComponentHolder.getInstance().getVehicleAlertsComponent().inject(this);

        // The layout must be set before setupListeners, since getCachedView finds its views
        // through findViewById on this content.
        setContentView(ResourceIds.layout.activity_account_market_completion);
        loadingDialog = new LoadingDialog((Context) this, getString(ResourceIds.StringResources.loading));
        setupListeners();
        // Subscribing last means that a value the streams emit right away finds the loading dialog
        // and the wired views already in place.
        subscribeViewModel();
    }

    @Override
    protected void onDestroy() {
        // Clears the component held by AppComponentHolder, pairing with the inject call in
        // onCreate.
        AppComponentHolder.getInstance().clearVehicleAlertsComponent();
        // Disposing stops the streams from writing to views of a destroyed activity; the null
        // check lets onDestroy finish even if injection never filled the field.
        if (disposables != null) disposables.clear();

        super.onDestroy();
    }

    /**
     * Forwards user input to the view model: each spinner choice and the confirm click. Nothing is
     * read back here; view model state comes back through subscribeViewModel.
     */
    private void setupListeners() {
        ((SpinnerEditText) getCachedView(ResourceIds.IdResources.country_choice_spinner))
            .setOnItemSelectedListener((SpinnerEditText.ItemSelectedListener) new SpinnerEditText.ItemSelectedListener() {
                @Override
                public final void onItemSelected(String country) {
                    AccountMarketCompletionContract accountmarketcompletioncontract = getViewModel();
                    // Throws if the spinner reports a null country, so setCountry only ever
                    // receives a non-null value.
                    Intrinsics.checkExpressionValueIsNotNull((Object) country, "country");
                    accountmarketcompletioncontract.setCountry(country);
                }
            });

        ((SpinnerEditText) getCachedView(ResourceIds.IdResources.language_choice_spinner))
            .setOnItemSelectedListener((SpinnerEditText.ItemSelectedListener) new SpinnerEditText.ItemSelectedListener() {
                @Override
                public final void onItemSelected(String language) {
                    AccountMarketCompletionContract accountmarketcompletioncontract = getViewModel();
                    // Same check as for the country: a null language throws before reaching
                    // setLanguage.
                    Intrinsics.checkExpressionValueIsNotNull((Object) language, "language");
                    accountmarketcompletioncontract.setLanguage(language);
                }
            });

        // The click listener is attached to the confirm_region button through the instrumentation
        // call. A click only asks the view model to continue; the outcome arrives later as a route
        // state.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) getCachedView(ResourceIds.IdResources.confirm_region), (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().onContinueClicked();
            }
        });
    }

    /**
     * Subscribes to nine view model streams and adds each subscription to disposables. Each
     * success consumer writes one view. Each error consumer only logs, and because an error ends
     * its stream, that view then stops updating.
     */
    private void subscribeViewModel() {
        CompositeDisposable disposables1 = disposables;
        // Fails fast with an uninitialized-property exception if injection has not set
        // disposables; the same guard repeats before every subscription below.
        if (disposables1 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel1 = viewModel;
        if (viewModel1 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // Route states go to handleRoute, which owns the loading dialog, the result code and
        // finishing the activity.
        disposables1.add(viewModel1.getState()
            .subscribe(new Consumer<MarketCompletionState>() {
                @Override
                public void accept(MarketCompletionState route) {
                    onRoute(route);
                }

                public final void onRoute(MarketCompletionState route) {
                    handleRoute(route);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to subscribe to route", e);
                }
            }));

        CompositeDisposable disposables2 = disposables;
        if (disposables2 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel3 = viewModel;
        if (viewModel3 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables2.add(viewModel3.getEmailAddress()
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String name) {
                    onName(name);
                }

                public final void onName(String name) {
                    TextView textView = (TextView) getCachedView(ResourceIds.IdResources.account_name);
                    // If account_name is missing, this check throws inside the success consumer;
                    // the exception ends the subscription and goes to the error consumer, which
                    // logs it.
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "account_name");
                    textView.setText((CharSequence) name);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to set account name", e);
                }
            }));

        CompositeDisposable disposables3 = disposables;
        if (disposables3 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        // Passing this one-element array to addAll has the same effect as add for the enable-flag
        // subscription.
        Disposable[] disposableArray = new Disposable[1];

        AccountMarketCompletionContract viewModel5 = viewModel;
        if (viewModel5 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        Disposable disposable = viewModel5.getContinueEnabled()
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean canSubmitForm) {
                    onCanSubmit(canSubmitForm);
                }

                public final void onCanSubmit(Boolean canSubmitForm) {
                    Button button = (Button) getCachedView(ResourceIds.IdResources.confirm_region);

                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "confirm_region");
                    // A null flag throws here, before setEnabled, and is logged through the error
                    // consumer; true enables the confirm button and false disables it.
                    Intrinsics.checkExpressionValueIsNotNull((Object) canSubmitForm, "canSubmitForm");
                    button.setEnabled(canSubmitForm.booleanValue());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to enable form", e);
                }
            });

        disposableArray[0] = disposable;
        disposables3.addAll(disposableArray);

        CompositeDisposable disposables4 = disposables;
        if (disposables4 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel7 = viewModel;
        if (viewModel7 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables4.add(viewModel7.getCountryChoiceVisible()
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean visible) {
                    onCountryVisible(visible);
                }

                public final void onCountryVisible(Boolean visible) {
                    SpinnerEditText spinnerEditText = (SpinnerEditText) getCachedView(ResourceIds.IdResources.country_choice_spinner);

                    Intrinsics.checkExpressionValueIsNotNull((Object) spinnerEditText, "country_choice_spinner");
                    Intrinsics.checkExpressionValueIsNotNull((Object) visible, "visible");
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden spinner also takes no
                    // layout space.
                    spinnerEditText.setVisibility(visible.booleanValue() ? 0 : 8);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to set country spinner visibility", e);
                }
            }));

        CompositeDisposable disposables5 = disposables;
        if (disposables5 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel9 = viewModel;
        if (viewModel9 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables5.add(viewModel9.getLanguageChoiceVisible()
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean visible) {
                    onLanguageVisible(visible);
                }

                public final void onLanguageVisible(Boolean visible) {
                    SpinnerEditText spinnerEditText = (SpinnerEditText) getCachedView(ResourceIds.IdResources.language_choice_spinner);

                    Intrinsics.checkExpressionValueIsNotNull((Object) spinnerEditText, "language_choice_spinner");
                    Intrinsics.checkExpressionValueIsNotNull((Object) visible, "visible");
                    // Same mapping as for the country spinner: true shows the spinner and false
                    // removes it from the layout.
                    spinnerEditText.setVisibility(visible.booleanValue() ? 0 : 8);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to set language spinner visibility", e);
                }
            }));

        CompositeDisposable disposables6 = disposables;
        if (disposables6 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel11 = viewModel;
        if (viewModel11 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables6.add(viewModel11.getCountry()
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String country) {
                    onChosenCountry(country);
                }

                // Moves the spinner selection to the country the view model currently holds.
                public final void onChosenCountry(String country) {
                    ((SpinnerEditText) getCachedView(ResourceIds.IdResources.country_choice_spinner))
                        .setSelectedItem(country);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to get chosen country", e);
                }
            }));

        CompositeDisposable disposables7 = disposables;
        if (disposables7 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel13 = viewModel;
        if (viewModel13 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables7.add(viewModel13.getLanguage()
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String language) {
                    onChosenLanguage(language);
                }

                // Moves the language spinner selection to the view model's current language.
                public final void onChosenLanguage(String language) {
                    ((SpinnerEditText) getCachedView(ResourceIds.IdResources.language_choice_spinner))
                        .setSelectedItem(language);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to get chosen language", e);
                }
            }));

        CompositeDisposable disposables8 = disposables;
        if (disposables8 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel15 = viewModel;
        if (viewModel15 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables8.add(viewModel15.getCountries()
            .subscribe(new Consumer<String[]>() {
                @Override
                public void accept(String[] countries) {
                    onCountries(countries);
                }

                // Replaces the country spinner's items whenever the view model emits a new array.
                public final void onCountries(String[] countries) {
                    ((SpinnerEditText) getCachedView(ResourceIds.IdResources.country_choice_spinner))
                        .setItems(countries);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to get all supported countries", e);
                }
            }));

        CompositeDisposable disposables9 = disposables;
        if (disposables9 == null) Intrinsics.throwUninitializedPropertyAccessException("disposables");
        AccountMarketCompletionContract viewModel17 = viewModel;
        if (viewModel17 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        disposables9.add(viewModel17.getLanguages()
            .subscribe(new Consumer<String[]>() {
                @Override
                public void accept(String[] languages) {
                    onLanguages(languages);
                }

                // Replaces the language spinner's items each time the view model emits a new
                // array.
                public final void onLanguages(String[] languages) {
                    ((SpinnerEditText) getCachedView(ResourceIds.IdResources.language_choice_spinner))
                        .setItems(languages);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    onError(e);
                }

                public final void onError(Throwable e) {
                    logger.error("Unable to get support language for selected country", e);
                }
            }));

    }

    /**
     * Maps each route state to the UI: Requested shows the loading dialog; Completed dismisses it,
     * sets RESULT_OK and finishes; Failed and TokenInvalid dismiss it and show a retry alert. Any
     * other state is ignored. States are compared by equality against single shared instances.
     */
    private void handleRoute(MarketCompletionState route) {
        if (Intrinsics.areEqual(route, MarketCompletionState.Requested.instance)) {
            logger.debug("SubmitDataInProgressRoute: Show progress dialog");
            LoadingDialog dialog = loadingDialog;
            if (dialog == null) Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            dialog.show();
        } else if (Intrinsics.areEqual(route, MarketCompletionState.Completed.instance)) {
            logger.debug("SubmitDataFinishedRoute: close activity and continue with login process");
            LoadingDialog dialog = loadingDialog;
            if (dialog == null) Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            dialog.dismiss();
            // RESULT_OK tells the caller that market data was saved and login can go
            // on.
            setResult(RESULT_OK);
            finish();
        } else if (Intrinsics.areEqual(route, MarketCompletionState.Failed.instance) || Intrinsics.areEqual(route, MarketCompletionState.TokenInvalid.instance)) {
            LoadingDialog dialog = loadingDialog;
            if (dialog == null) Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            // The loading dialog is dismissed before the alert is built, so the two never show
            // together.
            dialog.dismiss();

            // The alert's OK button calls logout on the view model; its negative action does
            // nothing.
            AlertDialogConfig alertDialogConfig = getAlertDialogInformationFactory()
                .createConfig(getString(ResourceIds.StringResources.something_went_wrong_please_try_again), getString(ResourceIds.StringResources.ok), (AlertDialogListener) new AlertDialogListener() {
                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                        AccountMarketCompletionActivity.this.getViewModel().logout();
                    }
                });
            Context accountMarketCompletionActivity = (Context) this;
            // Built with this activity as its context and shown at once.
            AlertDialogHelper.buildAlertDialog(accountMarketCompletionActivity, alertDialogConfig).show();
        }
    }

    // Looks a view up once by id and caches it for later calls
    @Override
    public View getCachedView(int viewId) {
        // Created on first use; the int ids are boxed to Integer keys.
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(viewId);
        // A null entry means the id is either not cached yet or was not found. In both cases
        // findViewById runs again, so an id missing from the layout is looked up on every call and
        // null is stored again.
        if (view == null) {
            View findViewById = findViewById(viewId);
            viewCache.put(viewId, findViewById);
            return findViewById;
        }

        return view;
    }

    /**
     * Static helper for callers that launch this screen.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Public constructor whose marker argument is ignored; it only delegates to the private
         * one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent newIntent(Context packageContext) {
            // Throws if packageContext is null.
            Intrinsics.checkParameterIsNotNull(packageContext, "packageContext");
            // Explicit intent with no extras; the screen takes its data from the injected view
            // model, not from the intent.
            Intent intent = new Intent(packageContext, AccountMarketCompletionActivity.class);
            return intent;
        }


    }

}
