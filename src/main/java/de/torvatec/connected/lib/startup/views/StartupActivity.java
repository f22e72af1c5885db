/*
 * Runs the app's launch flow: after dependency injection it subscribes to a stream of StartupRoute
 * values from the StartupRouter and turns each route into a fragment swap in the startup
 * container, a started activity, a dialog or finishing itself. User answers go back to the router
 * through its methods. GDPR and Play Store results arrive in onActivityResult, dialog buttons call
 * the router directly, and the feedback host callbacks forward to it. The router, the
 * CompositeDisposable, analytics, the intent factory and the crash listener are fields filled by
 * the injector at the start of onCreate. The disposable holds the route subscription until
 * onDestroy releases it.
 */
package de.torvatec.connected.lib.startup.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.crash.CrashListener;
import de.torvatec.connected.lib.common.crash.CrashReporter;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.configuration_manager.MarketingSwitchSetter;
import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.feedback.FeedbackHost;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.legal.views.GdprWebIntentKt;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.startup.route.StartupRoute;
import de.torvatec.connected.lib.startup.route.StartupRouter;
import de.torvatec.connected.lib.trips.views.TripDetailsIntentKt;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Activity responsible for displaying Startup. For this app, it means the initialization screens of the app launch.
 */
public final class StartupActivity extends BaseActivity implements MarketingSwitchSetter, FeedbackHost {
    /**
     * Single holder of the intent factories; its constructor is private, so this field is its only
     * instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Filled by the injector, not by this class; every method that uses it relies on it being
     * non-null, so nothing may touch it before the inject call in onCreate.
     */
    public StartupRouter viewModel;
    public io.reactivex.disposables.CompositeDisposable disposable;
    public CrashReporter crashManagerListener;
    public IntentFactory externalRouter;
    public Analytics analyticsSender;
    /**
     * Created lazily by getCachedView; keys are view ids boxed to Integer, values are the views
     * found for them, possibly null.
     */
    private HashMap viewCache;

    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Both request codes are only compared in onActivityResult, and they must differ so a GDPR
     * result is never taken for a Play Store result.
     */
    private final int gdprRequestCode = 1988;
    private final int playStoreRequestCode = 1;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Factory method to create an Intent object to start the StartupActivity activity.
         *
         * @param context The context to be used to create the Intent.
         * @return The Intent object suitable to start the StartupActivity activity.
         */
        public final Intent createIntent(Context context) {
            Intent intent = new Intent(context, StartupActivity.class);
            // NEW_TASK lets the intent be started from a context that is not an activity, such as
            // an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        /**
         * Like {@link #createIntent(Context)}, additionally passing the trip to open, if any.
         */
        public final Intent createTripIntent(Context context, String tripId) {
            Intent intent = new Intent(context, StartupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With a null trip id no extra is written, so onCreate finds no trip and this intent
            // behaves like createIntent.
            if (tripId != null) {
                intent.putExtra("tripId", tripId);
            }
            return intent;
        }
    }

    public final StartupRouter getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: viewModel and disposable stay null until here, and
        // subscribeToRoutes below dereferences both.
        AppComponentHolder.Companion.getInstance()
                .getStartupInjector()
                .inject(this);
        setContentView(R.layout.activity_startup);

        // Registers the HockeyApp crash manager when the HOCKEY_APP_ENABLED flag is set.
        registerCrashManager();
        // Every emitted route is dispatched through navigateToRoute.
        subscribeToRoutes();

        // The trip is handed to the router only after the route subscription exists, so any route
        // the router emits in response already has a receiver.
        Intent intent = getIntent();
        if (intent != null) {
            String tripId = intent.getStringExtra("tripId");
            if(tripId != null){
                viewModel.selectTrip(tripId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing drops the route subscription added in subscribeToRoutes so no route arrives
        // after the activity is gone. It runs before the startup component is released and before
        // super.onDestroy.
        disposable.dispose();
        AppComponentHolder.Companion.getInstance()
                .clearStartupInjector();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes this screen; its only effect is
        // skipping feedback while the feedback fragment is showing.
        skipFeedbackIfShown();
    }

    @Override
    public void onBack() {
        // The FeedbackHost back callback does not navigate; it shows the thank-you dialog, whose
        // OK button moves the router on via completeWelcome.
        showFeedbackSubmittedDialog();
    }

    @Override
    public void onFeedbackDismissed() {
        viewModel.skipFeedback();
    }

    @Override
    public void setGdprConsentRequired(boolean gdprConsentRequired) {
        viewModel.onGdprConsentRequiredChanged(gdprConsentRequired);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A GDPR screen that returns RESULT_OK has its accepted conditions read from the result
        // data; any other result code goes straight to continueToFeedback. For the Play Store
        // request only RESULT_CANCELED reaches the router, as acceptReviewPrompt; other codes and
        // unknown request codes are ignored.
        if (requestCode == gdprRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                handleGdprResult(data);
            } else {
                viewModel.continueToFeedback();
            }
        } else if (requestCode == playStoreRequestCode && resultCode == Activity.RESULT_CANCELED) {
            viewModel.acceptReviewPrompt();
        }
    }

    private void subscribeToRoutes() {
        // The error consumer only logs, and an RxJava stream ends after an error, so once one
        // arrives no further routes are handled by this activity.
        disposable.add(viewModel.observeRoutes()
                .subscribe(new Consumer<StartupRoute>() {
                    @Override
                    public void accept(StartupRoute startupRoute) {
                        navigateToRoute(startupRoute);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("nextIntent error", throwable);
                    }
                }));
    }

    /**
     * Maps each route type to one action through instanceof checks in order, and a route matching
     * none of the listed types does nothing. Fragment routes replace the container content,
     * activity routes start a screen on top, Resume shows the review dialog and Feedback finishes
     * this activity.
     */
    private void navigateToRoute(StartupRoute nextIntent) {
        if (nextIntent instanceof StartupRoute.Home) {
            Fragment fragment = ConfigurationLoadingFragment.newInstance();
            showFragment(fragment);
        } else if (nextIntent instanceof StartupRoute.PinSetup) {
            openGdprScreen();
        } else if (nextIntent instanceof StartupRoute.ReviewPrompt) {
            startActivity(FirstTimeUsePermissionsActivity.createIntent(this));
        } else if (nextIntent instanceof StartupRoute.Welcome) {
            startActivity(FirstTimeUseTutorialActivity.createIntent(this));
        } else if (nextIntent instanceof StartupRoute.Loading) {
            Fragment feedbackFragment = FeedbackFragment.Companion.newInstance();
            showFragment(feedbackFragment);
        } else if (nextIntent instanceof StartupRoute.Dashboard) {
            startActivity(LoginActivity.Companion.newIntent(this));
        } else if (nextIntent instanceof StartupRoute.Marketing) {
            startActivity(NavigationDrawerActivityIntentsKt.createIntent(this));
        } else if(nextIntent instanceof StartupRoute.Resume) {
            showPlayStorePrompt();
        } else if(nextIntent instanceof StartupRoute.Feedback) {
            finish();
        } else if( nextIntent instanceof StartupRoute.TripDetails) {
            // The trip carried by the route is passed straight to the trip details intent factory.
            startActivity(TripDetailsIntentKt.createTripDetailsIntent(this, ((StartupRoute.TripDetails) nextIntent).getTrip()));
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment was in startup_container, so only one startup fragment
        // is shown at a time; commit schedules the change rather than applying it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.startup_container, fragment)
                .commit();
    }

    private void showPlayStorePrompt() {
        // The analytics event is sent before the dialog appears, once for every Resume route
        // received.
        analyticsSender.track(AnalyticsEvent.PLAY_STORE_REVIEW_PROMPT_SHOWN);
        // The dialog cannot be cancelled by Back or an outside tap, so the user must pick a
        // button: yes opens the Play Store, not now tells the router dismissReviewPrompt.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.play_store_prompt_title)
                .setMessage(R.string.play_store_prompt_message)
                .setPositiveButton(R.string.play_store_prompt_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        StartupActivity.this.openPlayStore();
                    }
                })
                .setNegativeButton(R.string.play_store_prompt_not_right_now, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        viewModel.dismissReviewPrompt();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void openPlayStore() {
        try {
            // The store intent is launched for a result, so its return lands in onActivityResult
            // under playStoreRequestCode.
            startActivityForResult(externalRouter.storeAppDetails(getString(R.string.PLAYSTORE_ID)), playStoreRequestCode);
        } catch (GenericException exception) {
            // If the intent factory throws GenericException the store is not opened and a long
            // snackbar on the startup root layout reports it; the router is not told in this case.
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            View rootView = this.findViewById(R.id.startup_root_linear_layout);
            String message = this.getString(R.string.unable_to_open_play_store_error_message);
            snackbarFactory.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    private void showFeedbackSubmittedDialog() {
        // Not cancelable, so OK is the only way out, and it always calls completeWelcome.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.feedback_submitted)
                .setMessage(R.string.feedback_thank_you_for_submitting_feedback)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        viewModel.completeWelcome();
                    }
                })
                .show();
    }

    private void skipFeedbackIfShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.startup_container);
        // Only a FeedbackFragment in the container counts; an empty container or any other
        // fragment leaves Back without effect.
        if (fragment != null && fragment instanceof FeedbackFragment) {
            onFeedbackDismissed();
        }
    }

    private void registerCrashManager() {
        // The crash listener field is cast to the HockeyApp listener type, so when the flag is on
        // the injected CrashReporter must also be a CrashManagerListener or this throws
        // ClassCastException.
        if (getResources().getBoolean(R.bool.HOCKEY_APP_ENABLED)) {
            String hockeyAppApiKey = getString(R.string.HOCKEY_APP_API_KEY);
            net.hockeyapp.android.CrashManager.register(this, hockeyAppApiKey, (net.hockeyapp.android.CrashManagerListener) crashManagerListener);
        }
    }

    private void openGdprScreen() {
        // The result comes back in onActivityResult under gdprRequestCode; the opened event is
        // tracked right after the launch, tagged as pre-login.
        startActivityForResult(GdprWebIntentKt.gdprIntent(this),
                gdprRequestCode);

        analyticsSender.track(AnalyticsEvent.GDPR_SCREEN_OPENED, new Pair<>(ParamKey.GDPR_SHOWN, "preLogin"));
    }

    private void handleGdprResult(Intent data) {
        // The accepted flag is read from the returned data and handed to the router before the
        // exit event is tracked, with the same pre-login tag as the opened event.
        viewModel.acceptConditions(GdprWebIntentKt.getGdprConditionsAccepted(this, data));
        analyticsSender.track(AnalyticsEvent.GDPR_SCREEN_EXITED, new Pair<>(ParamKey.GDPR_SHOWN, "preLogin"));
    }

    // Looks views up by id once and keeps them for later calls.
    @Override
    public View getCachedView(int i) {
        // Example: the first call with an id finds the view and stores it, and a second call with
        // that id returns it from the map. If findViewById returns null, null is stored, and the
        // next call looks the id up again.
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(i);
        if(view == null) {
            view = this.findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

}
