/*
 * Screen that shows a trip's sharing link and lets the user start or stop live sharing, built
 * around a ShareLiveTripViewModel injected per trip in onCreate. After injection, the activity
 * fills the address fields once and subscribes to nine view-model streams. Those streams toggle
 * buttons, the snackbar and the expiration and arrive-by sections, and route ShareLiveTripEvent
 * values to sharing, error snackbars, a confirmation dialog or finishing. Every subscription,
 * including those started by button clicks and the dialog, goes into one CompositeDisposable.
 * onDestroy clears it before releasing the per-trip injector. Views are looked up through a lazily
 * filled id-to-view cache, so setContentView must run before any lookup.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent;
import de.torvatec.connected.lib.share_live_trip.ShareLiveTripViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * This class is responsible for handling the user interface for sharing the live tour
 */
public final class ShareTripActivity extends LoginAwareActivity {

    /**
     * Filled by the share-trip injector in onCreate; it stays null until inject runs, so every
     * method that reads it must run after injection.
     */
    @Inject
    public ShareLiveTripViewModel viewModel;
    /**
     * Collects every subscription the screen makes, including those created later by clicks and
     * the dialog, so that onDestroy can dispose them all at once.
     */
    @Inject
    public CompositeDisposable disposables;

    /**
     * Builds the share-text intent used by shareArrivalTime; a GenericException thrown there is
     * turned into a snackbar.
     */
    @Inject
    public IntentFactory externalRouter;

    /**
     * Indefinite snackbar shown while a link is being created; it is replaced on each true
     * emission and passed to dismissSnackbar on false.
     */
    private Snackbar snackbar;

    public final ShareLiveTripViewModel getViewModel() {
        return viewModel;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(de.torvatec.connected.lib.R.layout.activity_share_trip);
        setupActionBar();

        Intent intent = getIntent();
        if (intent != null) {
            Trip trip = intent.getParcelableExtra(ShareTripIntents.getExtraTripKey());
            if (trip != null) {
                // The injector is built for this specific Trip and dropped again in onDestroy, so
                // each opened screen gets its own view model.
                AppComponentHolder.getInstance().createShareTripInjector(trip).inject(this);
                bindAddress();
                subscribeAll();
                setupButtons();
            } else {
                // A missing Trip extra fails fast, because the screen has no data source without
                // it.
                throw new IllegalArgumentException("Cannot open ShareLiveTripActivity if passed Trip is null");
            }
        }

    }

    @Override
    protected void onDestroy() {
        // clear disposes the open stream and click subscriptions but keeps the composite usable.
        // This happens before the injector is released, so no callback reaches views or the view
        // model after teardown.
        disposables.clear();
        AppComponentHolder.getInstance().clearShareTripInjector();
        super.onDestroy();
    }

    /**
     * Handles click events in the action bar
     *
     * @param item clicked item
     * @return true if it was handled, otherwise the result of the superclass
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the up arrow enabled in setupActionBar; it is handled exactly like the
        // back button and consumes the event.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set once from the view model's current values rather than from a stream, so later changes to
     * the URL or trip id are not reflected. The title view receives the weblink URL, and the
     * address view receives the trip id.
     */
    private void bindAddress() {
        TextView weblinkUrlTextView = (TextView) findCachedViewById(R.id.share_trip_address_title);
        weblinkUrlTextView.setText(viewModel.getWeblinkUrl());

        TextView weblinkTripIdTextView = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_address);
        weblinkTripIdTextView.setText(viewModel.getTripId());
    }

    /**
     * Each observe and subscribe method subscribes immediately and returns its Disposable; addAll
     * ties all nine to the activity's lifetime.
     */
    private void subscribeAll() {
        disposables.addAll(observeFollowMeStatus(),
                observeCurrentChecking(),
                observeSharingState(),
                subscribeRoute(),
                observeArrivalTime(),
                observeExpirationVisibility(),
                observeExpirationMessage(),
                subscribeStopButtonVisibility(),
                subscribeCreatingWeblink());
    }

    /**
     * Each click starts a new subscription and adds it to disposables, so repeated clicks stack
     * calls. Their results are only logged; the resulting UI changes arrive through the subscribed
     * streams. The stop button calls stopSharing directly, without the confirmation dialog used by
     * showStopConfirmation.
     */
    private void setupButtons() {
        Button stopSharingButton = (Button) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_stop_sharing_button);

        stopSharingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disposables.add(viewModel.stopSharing()
                        .subscribe(StopButtonAction.INSTANCE, StopButtonErrorHandler.INSTANCE));
            }
        });
        Button startSharingButton = (Button) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_send_button);
        startSharingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disposables.add(viewModel.startSharing()
                        .subscribe(SendButtonAction.INSTANCE, SendButtonErrorHandler.INSTANCE));
            }
        });
    }

    private void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * While isSharing emits true, the send button is disabled and the indefinite snackbar is
     * shown. A false emission re-enables the button and dismisses the snackbar, so an emission of
     * true followed by false leaves the button enabled again.
     */
    private Disposable subscribeCreatingWeblink() {
        return viewModel.isSharing()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean value) {
                        onCreatingLinkChanged(value);
                    }

                    public final void onCreatingLinkChanged(Boolean isCreatingLink) {
                        Button startSharingButton = (Button) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_send_button);
                        startSharingButton.setEnabled(!isCreatingLink);
                        boolean isCreatingQuery = isCreatingLink;
                        // Routed through the static helper because the private snackbar method
                        // belongs to the outer activity, not to this anonymous consumer.
                        showCreatingLink(ShareTripActivity.this, isCreatingQuery);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public final void onError(Throwable error) {
                        ShareTripIntents.getLogger().error("Something went wrong while creating a followMe web link.", error);
                    }
                });
    }


    /**
     * Maps isLoading to the stop button: true makes it VISIBLE, and false makes it INVISIBLE.
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    private Disposable subscribeStopButtonVisibility() {
        return viewModel.isLoading()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean value) {
                        onActiveChanged(value);
                    }

                    public final void onActiveChanged(Boolean isActive) {
                        Button stopSharingButton = (Button) findCachedViewById(R.id.share_trip_stop_sharing_button);
                        boolean isActiveQuery = isActive;
                        stopSharingButton.setVisibility(isActiveQuery ? View.VISIBLE : View.INVISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public final void onError(Throwable error) {
                        ShareTripIntents.getLogger().error("Error getting live sharing state.", error);
                    }
                });
    }

    /**
     * Every ShareLiveTripEvent from getStatusEvents is dispatched to handleRoute; a stream error
     * is only logged.
     */
    private Disposable subscribeRoute() {
        return viewModel.getStatusEvents()
                .subscribe(new Consumer<ShareLiveTripEvent>() {
                    @Override
                    public final void accept(ShareLiveTripEvent value) {
                        onRoute(value);
                    }

                    public final void onRoute(ShareLiveTripEvent route) {
                        ShareTripActivity shareTripActivity = ShareTripActivity.this;
                        showRoute(shareTripActivity, route);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public final void onError(Throwable error) {
                        ShareTripIntents.getLogger().error("Something went wrong while handling changes to share of life trip.", error);
                    }
                });
    }

    /**
     * A true value shows the expiration time, the enabled bar and the combined time-and-message
     * text, and hides the information text. False does exactly the reverse. Both branches set all
     * four views, so the screen never mixes states after an emission.
     */
    private Disposable observeExpirationVisibility() {
        return viewModel.isStopConfirmationVisible()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean value) {
                        onTimeSetChanged(value);
                    }

                    public final void onTimeSetChanged(Boolean isTimeSet) {
                        boolean isTimeSetQuery = isTimeSet;
                        if (isTimeSetQuery) {
                            TextView expirationTimeTextView = (TextView) findCachedViewById(R.id.share_trip_expiration_time);
                            expirationTimeTextView.setVisibility(View.VISIBLE);
                            TextView shareTripEnabledBar = (TextView) findCachedViewById(R.id.share_trip_enabled_bar);
                            shareTripEnabledBar.setVisibility(View.VISIBLE);
                            TextView shareTripInformation = (TextView) findCachedViewById(R.id.share_trip_information);
                            shareTripInformation.setVisibility(View.GONE);
                            TextView shareTripExpirationTimeAndMessage = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_expiration_time_and_message);
                            shareTripExpirationTimeAndMessage.setVisibility(View.VISIBLE);
                        } else {
                            TextView expirationTimeTextView2 = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_expiration_time);
                            expirationTimeTextView2.setVisibility(View.GONE);
                            TextView shareTripEnabledBar2 = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_enabled_bar);
                            shareTripEnabledBar2.setVisibility(View.GONE);
                            TextView shareTripInformation2 = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_information);
                            shareTripInformation2.setVisibility(View.VISIBLE);
                            TextView shareTripExpirationTimeAndMessage2 = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_expiration_time_and_message);
                            shareTripExpirationTimeAndMessage2.setVisibility(View.GONE);
                        }
                    }
                }, ExpirationAvailabilityErrorHandler.INSTANCE);
    }

    /**
     * Each emitted title is inserted as the format argument of the
     * share_trip_expiration_time_and_message string resource, then shown in the combined text
     * view.
     */
    private Disposable observeExpirationMessage() {
        return viewModel.getTitles()
                .subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String value) {
                        onExpirationMessage(value);
                    }

                    public final void onExpirationMessage(String expirationTime) {
                        TextView expirationTimeAndMessageTextView = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_expiration_time_and_message);
                        expirationTimeAndMessageTextView.setText(getString(de.torvatec.connected.lib.R.string.share_trip_expiration_time_and_message, expirationTime));
                    }
                }, ExpirationMessageErrorHandler.INSTANCE);
    }

    /**
     * Strings from getErrorMessages drive the arrive-by row through updateArriveBy. An empty
     * string hides the row; any other string is shown as the time.
     */
    private Disposable observeArrivalTime() {
        return viewModel.getErrorMessages()
                .subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String value) {
                        onArrivalTime(value);
                    }

                    public final void onArrivalTime(String timeString) {
                        ShareTripActivity shareTripActivity = ShareTripActivity.this;
                        showArrivalTime(shareTripActivity, timeString);
                    }
                }, ArrivalTimeErrorHandler.INSTANCE);
    }

    /**
     * Maps each event to one UI reaction. SHARE_LIVE_TRIP opens the system share flow with the
     * view model's share text. The three error events share one generic report-a-problem snackbar.
     * The stop-confirmation event opens the dialog, and FINISH closes the screen. Any other
     * constant falls through the switch without effect.
     */
    private void handleRoute(ShareLiveTripEvent route) {
        switch (route) {
            case SHARE_LIVE_TRIP:
                shareArrivalTime(viewModel.getShareText());
                break;
            case SHOW_ERROR_MESSAGE_FOR_CREATING_WEBLINK:
            case SHOW_ERROR_MESSAGE_FOR_STOPPING_LIVE_SHARING:
            case SHOW_ERROR_MESSAGE_FOR_UPDATING_SHARING_STATUS:
                SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
                LinearLayout shareTripLayout = (LinearLayout) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_layout);
                LinearLayout linearLayout = shareTripLayout;
                String string = getString(de.torvatec.connected.lib.R.string.common_report_a_problem_error_message);
                snackbarFactory.createSnackbar(linearLayout, string, 0).show();
                break;
            case SHOW_STOP_SHARING_LIVE_TRIP_CONFIRMATION_DIALOG:
                showStopConfirmation();
                break;
            case FINISH:
                finish();
                break;
        }
    }

    /**
     * A GenericException thrown inside the try, while building or starting the share intent, shows
     * a snackbar instead of crashing the screen.
     */
    private void shareArrivalTime(String arrivalTime) {
        try {
            startActivity(externalRouter.shareTextIntent(
                    getString(de.torvatec.connected.lib.R.string.location_details_share_arrival_time),
                    arrivalTime));
        } catch (GenericException noAppToHandleIntent) {
            showShareError();
        }
    }

    private void showShareError() {
        SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
        LinearLayout shareTripLayout = (LinearLayout) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_layout);
        LinearLayout linearLayout = shareTripLayout;
        String string = getString(de.torvatec.connected.lib.R.string.share_message_not_available_error_message);
        snackbarFactory.createSnackbar(linearLayout, string, 0).show();
    }

    /**
     * True creates a new indefinite snackbar, which stays until dismissed, and stores it in the
     * field so that a later false call can dismiss that same instance.
     */
    private void showCreatingLinkSnackbar(boolean showNotification) {
        if (showNotification) {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            LinearLayout shareTripLayout = (LinearLayout) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_layout);
            LinearLayout linearLayout = shareTripLayout;
            String string = getString(de.torvatec.connected.lib.R.string.followme_create_weblink_notification);
            snackbar = SnackbarFactory.createSnackbar$default(snackbarFactory, linearLayout, string, Snackbar.LENGTH_INDEFINITE, null, null, 24, null);
            // The field is copied to a local and null-checked before show, because the factory
            // result is not guaranteed non-null here.
            Snackbar snackbar = this.snackbar;
            if (snackbar != null) {
                snackbar.show();
            }
        } else {
            SnackbarFactory snackbarFactory2 = SnackbarFactory.INSTANCE;
            snackbarFactory2.dismissSnackbar(this.snackbar);
        }
    }

    /**
     * Cancel asks the view model to refresh, so the screen reloads its state. Confirm starts
     * stopSharing and adds that subscription to disposables, so it is cleaned up with the
     * activity.
     */
    private void showStopConfirmation() {
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                        .createConfig(getString(R.string.followme_stop_confirmation_dialog_title),
                                getString(R.string.followme_stop_confirmation_dialog_text),
                                getString(R.string.confirm),
                                getString(R.string.cancel), null,
                                new AlertDialogListener() {

                                    @Override
                                    public void onNegativeClick() {
                                        viewModel.refresh();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        disposables.add(viewModel.stopSharing()
                                                .subscribe(StopSharingCompletionAction.INSTANCE, StopSharingErrorHandler.INSTANCE));
                                    }
                                }))
                .show();
    }

    /**
     * shareTime must be non-null because its length is read. An empty string hides both the
     * arrive-by row and its divider. A non-empty value such as "12:05" is written into the time
     * view, and both are made visible. The flag is true only for the empty case.
     */
    private void updateArriveBy(String shareTime) {
        boolean arrivalTimeIsAvailable = false;
        CharSequence shareTimeCharSequence = (CharSequence) shareTime;
        if (shareTimeCharSequence.length() == 0) {
            arrivalTimeIsAvailable = true;
        }
        if (arrivalTimeIsAvailable) {
            LinearLayout arriveByLayout = (LinearLayout) findCachedViewById(de.torvatec.connected.lib.R.id.arrive_by_layout);
            arriveByLayout.setVisibility(View.GONE);
            View arrivalByLayoutDivider = findCachedViewById(de.torvatec.connected.lib.R.id.arrive_by_layout_divider);
            arrivalByLayoutDivider.setVisibility(View.GONE);
        } else {
            TextView shareTripArrivalTime = (TextView) findCachedViewById(de.torvatec.connected.lib.R.id.share_trip_arrive_by_time);
            shareTripArrivalTime.setText(shareTimeCharSequence);
            LinearLayout arriveByLayout2 = (LinearLayout) findCachedViewById(de.torvatec.connected.lib.R.id.arrive_by_layout);
            arriveByLayout2.setVisibility(View.VISIBLE);
            View arrivalByLayoutDivider2 = findCachedViewById(de.torvatec.connected.lib.R.id.arrive_by_layout_divider);
            arrivalByLayoutDivider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The trip-details stream feeds handlers that only log; it is still subscribed so that its
     * lifetime is tied to disposables.
     */
    private Disposable observeFollowMeStatus() {
        return viewModel.getTripDetails().subscribe(FollowMeStatusHandler.INSTANCE, FollowMeStatusErrorHandler.INSTANCE);
    }

    /**
     * The share-status stream likewise only reaches logging handlers.
     */
    private Disposable observeCurrentChecking() {
        return viewModel.getShareStatus()
                .subscribe(CurrentCheckingHandler.INSTANCE, CurrentCheckingErrorHandler.INSTANCE);
    }

    /**
     * Subscribes the view model's actions stream with SubscribeSuccessHandler and
     * ActiveTripErrorHandler, and returns the disposable for disposables.
     */
    private Disposable observeSharingState() {
        return viewModel.getActions()
                .subscribe(SubscribeSuccessHandler.INSTANCE, ActiveTripErrorHandler.INSTANCE);
    }

    /**
     * The static forwarders below let the anonymous consumers in the subscribe methods call the
     * activity's private update methods on the given instance.
     */
    public static final void showArrivalTime(ShareTripActivity receiver, String timeString) {
        receiver.updateArriveBy(timeString);
    }

    public static final void showRoute(ShareTripActivity receiver, ShareLiveTripEvent route) {
        receiver.handleRoute(route);
    }

    public static final void showCreatingLink(ShareTripActivity receiver, boolean isCreatingLink) {
        receiver.showCreatingLinkSnackbar(isCreatingLink);
    }

    /**
     * Lazily created map from view id to view, filled by findCachedViewById; it lives as long as
     * the activity and its content view.
     */
    private HashMap viewCache;

    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
