/*
 * Activity for sending a key-sharing invitation for one vehicle, which is identified by the "vin"
 * intent extra. onCreate injects dependencies scoped to that vin. It then wires click and focus
 * listeners that pass form input to the view model, and hands the alias field and send button to
 * the InviteView helper. While the screen is resumed, one subscription to the view model's route
 * stream turns each ScreenEvent into a UI change: a snackbar, dialog, progress state, title,
 * visibility or closing. onPause ends that subscription and onDestroy releases the injector scope
 * opened in onCreate. Views are looked up through a map filled on first use.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.access.helpers.ExternalUrlOpener;
import de.torvatec.connected.lib.smartaccess.access.helpers.InviteView;
import de.torvatec.connected.lib.smartaccess.access.helpers.SnackbarHelper;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessView;
import de.torvatec.connected.lib.smartaccess.route.ScreenEvent;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Screen that allows to invite a friend into a specific vehicleIdentificationNumber while sharing a digital key.
 */
public final class SmartAccessShareAKeyActivity extends LoginAwareActivity {

    /**
     * Filled in by the inject(this) call in onCreate, because nothing in this class assigns it, so
     * it is null before that call.
     */
    public SmartAccessView viewModel;

    public SmartAccessStringProvider smartAccessService;

    /**
     * Receives the alias field and send button in onCreate and is attached to or detached from the
     * friend-id field by route events.
     */
    public InviteView connectedDriveIdWatcher;

    /**
     * Passed to the external URL opener when the compatible-devices link route arrives.
     */
    public IntentFactory externalRouter;

    /**
     * Used only to track back presses, including the toolbar up arrow.
     */
    public Analytics analyticsSender;

    /**
     * Map from view id to the view, created on the first getCachedView call.
     */
    private HashMap viewCache;

    private final Logger logger = LoggerFactory.getLogger("smart_access");
    /**
     * Holds the route subscription made in onResume; clear() in onPause disposes it but leaves the
     * container usable for the next resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Time the "invitation sent" message stays visible before the screen closes
    private final long delayMillis;

    public SmartAccessShareAKeyActivity() {
        super();
        // Two seconds pass between showing the "sent" snackbar and finish().
        delayMillis = 2000;
    }

    public final SmartAccessView getViewModel() {
        return viewModel;
    }

    public final IntentFactory getExternalRouter() {
        return externalRouter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_access_share_a_key);
        // The extra is required, and a missing "vin" throws IllegalArgumentException and stops the
        // screen from opening.
        String vin = getIntent().getStringExtra("vin");
        if (vin == null) {
            throw new IllegalArgumentException("Cannot open smart access invitation activity if servicePackageId is null");
        }
        // Must run before the next lines, which dereference the injected connectedDriveIdWatcher.
        AppComponentHolder.getInstance().createSmartAccessInjector(vin, null, false).inject(this);
        setupListeners();
        connectedDriveIdWatcher.setAliasTextView((TextView) getCachedView(R.id.smart_access_invite_friend_friend_name_edit_text));
        connectedDriveIdWatcher.setSendInviteButton((Button) getCachedView(R.id.smart_access_send_invitation));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new subscription is made on every resume because onPause clears the previous one.
        subscribeRoutes();
    }

    @Override
    protected void onPause() {
        // Clearing before super.onPause stops route events from reaching the UI while the screen
        // is paused.
        disposables.clear();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed so that it also sends the analytics
        // event; super's result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_BACK_PRESSED_SHARE_DIGITAL_KEY);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the injector scope that onCreate created for this vin.
        AppComponentHolder.getInstance().clearSmartAccessInjector();
        super.onDestroy();
    }

    private void setupListeners() {
        // The Send button reads the friend id, alias and checkbox state at tap time and passes
        // them to requestInvitation; no result returns here, and any reaction arrives as a route
        // event.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) getCachedView(R.id.smart_access_send_invitation), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SmartAccessView smartAccessView = getViewModel();
                EditText editText = (EditText) getCachedView(R.id.smart_access_invite_friend_friend_id_edit_text);
                String connectedDriveId = editText.getText().toString();
                EditText editText2 = (EditText) getCachedView(R.id.smart_access_invite_friend_friend_name_edit_text);
                String aliasName = editText2.getText().toString();
                CheckBox checkBox = (CheckBox) getCachedView(R.id.smart_access_enable_ssk_for_your_friend_checkbox);
                smartAccessView.requestInvitation(connectedDriveId, aliasName, checkBox.isChecked());
            }
        });
        // Tapping anywhere on the row flips the checkbox; both lookups return the same cached
        // CheckBox.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) getCachedView(R.id.smart_access_enable_ssk_for_your_friend_layout), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckBox checkBox = (CheckBox) getCachedView(R.id.smart_access_enable_ssk_for_your_friend_checkbox);
                CheckBox checkBox2 = (CheckBox) getCachedView(R.id.smart_access_enable_ssk_for_your_friend_checkbox);
                checkBox.setChecked(!checkBox2.isChecked());
            }
        });
        // Each focus change of the friend-id field is reported to the view model.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnFocusChangeListenerCalled((EditText) getCachedView(R.id.smart_access_invite_friend_friend_id_edit_text), new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                SmartAccessShareAKeyActivity.this.getViewModel().setConnectedDriveIdFocused(hasFocus);
            }
        });
        // The link only notifies the view model, and the URL is opened later when
        // OpenCompatibleDevicesLinkRoute arrives.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((TextView) getCachedView(R.id.smart_access_invite_friend_compatible_devices_link), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SmartAccessShareAKeyActivity.this.getViewModel().viewCompatibleDevices();
            }
        });
    }

    /**
     * When safeShareKey is true, the body becomes the SSK extension text, a blank line, then the
     * standard confirmation text. Otherwise it is the standard text alone. Proceed and Cancel go
     * to createConfirmationListener.
     */
    private final void showInvitationConfirmationDialog(boolean safeShareKey) {
        String string = getString(R.string.smart_access_invitation_confirmation_text);
        if (safeShareKey) {
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.smart_access_invitation_confirmation_text_ssk_extension));
            sb.append("\n\n");
            sb.append(string);
            string = sb.toString();
        }
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory().createConfig(getString(R.string.smart_access_invitation_confirmation_title), string, getString(R.string.proceed), getString(R.string.cancel), Integer.valueOf(R.drawable.ic_digital_key), createConfirmationListener())).show();
    }

    /**
     * Uses the same title, buttons and listener as the confirmation dialog, with only the SSK
     * extension text as its body.
     */
    private final void showSskExtensionDialog() {
        AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory().createConfig(getString(R.string.smart_access_invitation_confirmation_title), getString(R.string.smart_access_invitation_confirmation_text_ssk_extension), getString(R.string.proceed), getString(R.string.cancel), Integer.valueOf(R.drawable.ic_digital_key), createConfirmationListener())).show();
    }

    private final void setMainTitle(String vehicleModel) {
        TextView textView = (TextView) getCachedView(R.id.smart_access_invite_friend_main_title);
        // vehicleModel fills the format argument of the title string resource.
        textView.setText(getString(R.string.smart_access_invitation_main_title, vehicleModel));
    }

    private final void subscribeRoutes() {
        disposables.add(observeNextRoute());
    }

    /**
     * Dispatches each event by its concrete ScreenEvent type, and unknown types are logged as
     * errors. An error from the stream goes to the second consumer and ends the subscription until
     * the next onResume.
     */
    private final Disposable observeNextRoute() {
        SmartAccessView smartAccessView = viewModel;
        Disposable subscribe = smartAccessView.getRoutes().subscribe(new Consumer<ScreenEvent>() {
            @Override
            public final void accept(ScreenEvent routeEvent) {
                if (routeEvent instanceof ScreenEvent.AddConnectedDriveIdChangedListenerRoute) {
                    updateWatcherEnabled(SmartAccessShareAKeyActivity.this, ((ScreenEvent.AddConnectedDriveIdChangedListenerRoute) routeEvent).getAddListener());
                } else if (routeEvent instanceof ScreenEvent.InviteFriendErrorRoute) {
                    showStatus(SmartAccessShareAKeyActivity.this, ((ScreenEvent.InviteFriendErrorRoute) routeEvent).getErrorMessageStringId());
                } else if (routeEvent instanceof ScreenEvent.DismissScreenEvent) {
                    // Hides the send button, shows the "sent" message and closes the screen after
                    // delayMillis.
                    notifyInvitationSent(SmartAccessShareAKeyActivity.this);
                } else if (routeEvent instanceof ScreenEvent.ShareAKeyScreenVehicleErrorRoute) {
                    getLogger(SmartAccessShareAKeyActivity.this).debug("Could not load vehicle.", ((ScreenEvent.ShareAKeyScreenVehicleErrorRoute) routeEvent).getError());
                    SnackbarHelper.companion.showDefaultError((LinearLayout) getCachedView(R.id.smart_access_invite_friend_main_layout));
                } else if (routeEvent instanceof ScreenEvent.UpdateScreenTitleRoute) {
                    updateMainTitle(SmartAccessShareAKeyActivity.this, ((ScreenEvent.UpdateScreenTitleRoute) routeEvent).getVehicleModel());
                } else if (routeEvent instanceof ScreenEvent.ShowInvitationLoadingIndicatorRoute) {
                    setProgressVisibleFor(SmartAccessShareAKeyActivity.this, ((ScreenEvent.ShowInvitationLoadingIndicatorRoute) routeEvent).getShowIndicator());
                } else if (routeEvent instanceof ScreenEvent.ShowSlotLimitConfirmationDialogRoute) {
                    promptInvitationConfirmation(SmartAccessShareAKeyActivity.this, ((ScreenEvent.ShowSlotLimitConfirmationDialogRoute) routeEvent).getSafeShareKey());
                } else if (routeEvent instanceof ScreenEvent.ResetScreenEvent) {
                    // A reset event opens the SSK extension dialog.
                    promptSskExtension(SmartAccessShareAKeyActivity.this);
                } else if (routeEvent instanceof ScreenEvent.OpenCompatibleDevicesLinkRoute) {
                    ExternalUrlOpener.Companion companion = ExternalUrlOpener.companion;
                    Context context = SmartAccessShareAKeyActivity.this;
                    IntentFactory externalRouter = getExternalRouter();
                    String url = ((ScreenEvent.OpenCompatibleDevicesLinkRoute) routeEvent).getUrl();
                    LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.smart_access_invite_friend_main_layout);
                    companion.openExternalWebsite(context, externalRouter, url, (View) linearLayout);
                } else if (routeEvent instanceof ScreenEvent.SafeShareKeyVisibilityRoute) {
                    setSskVisibleFor(SmartAccessShareAKeyActivity.this, ((ScreenEvent.SafeShareKeyVisibilityRoute) routeEvent).getSafeShareKeyVisible());
                } else {
                    getLogger(SmartAccessShareAKeyActivity.this).error("Unknown route received " + routeEvent);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                getLogger(SmartAccessShareAKeyActivity.this).error("Error while handling next route", th);
            }
        });
        return subscribe;
    }

    /**
     * The SSK row and the SSK info container are always shown or hidden together.
     */
    private final void setSskVisible(boolean visible) {
        LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.smart_access_invite_friend_ssk_layout);
        ViewExtensionsKt.showOnlyIf$default((View) linearLayout, visible, false, 2, null);
        LinearLayout linearLayout2 = (LinearLayout) getCachedView(R.id.smart_access_details_ssk_info_container);
        ViewExtensionsKt.showOnlyIf$default((View) linearLayout2, visible, false, 2, null);
    }

    /**
     * true attaches the watcher to the friend-id field, and false detaches it.
     */
    private final void setConnectedDriveIdWatcherEnabled(boolean enabled) {
        if (enabled) {
            InviteView inviteView = connectedDriveIdWatcher;
            EditText editText = (EditText) getCachedView(R.id.smart_access_invite_friend_friend_id_edit_text);
            inviteView.attach(editText);
            return;
        }
        InviteView inviteView2 = connectedDriveIdWatcher;
        EditText editText2 = (EditText) getCachedView(R.id.smart_access_invite_friend_friend_id_edit_text);
        inviteView2.detach(editText2);
    }

    /**
     * A new listener is made for each dialog. Proceed reads the form values when it is tapped, not
     * when the dialog opened, and passes them to confirmInvitation. Cancel calls cancelShareKey.
     */
    private final AlertDialogListener createConfirmationListener() {
        return new AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                SmartAccessView smartAccessView = getViewModel();
                EditText editText = (EditText) getCachedView(R.id.smart_access_invite_friend_friend_id_edit_text);
                String connectedDriveId = editText.getText().toString();
                EditText editText2 = (EditText) getCachedView(R.id.smart_access_invite_friend_friend_name_edit_text);
                String aliasName = editText2.getText().toString();
                CheckBox checkBox = (CheckBox) getCachedView(R.id.smart_access_enable_ssk_for_your_friend_checkbox);
                smartAccessView.confirmInvitation(connectedDriveId, aliasName, checkBox.isChecked());
            }

            @Override
            public void onNegativeClick() {
                getViewModel().cancelShareKey();
            }
        };
    }

    private final void showStatusMessage(int messageResId) {
        // 0 means no message resource was given, so the default error snackbar is shown instead.
        if (messageResId == 0) {
            SnackbarHelper.companion.showDefaultError((LinearLayout) getCachedView(R.id.smart_access_invite_friend_main_layout));
        } else {
            SnackbarHelper.companion.showMessage((LinearLayout) getCachedView(R.id.smart_access_invite_friend_main_layout), messageResId);
        }
        // Always brings back the send button, which setProgressVisible(true) or showInvitationSent
        // hid.
        Button button = (Button) getCachedView(R.id.smart_access_send_invitation);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Showing progress also hides the send button, but hiding progress does not restore it;
     * showStatusMessage does that.
     */
    private final void setProgressVisible(boolean visible) {
        ProgressBar progressBar = (ProgressBar) getCachedView(R.id.smart_access_invitation_progressbar);
        ViewExtensionsKt.showOnlyIf$default((View) progressBar, visible, false, 2, null);
        if (visible) {
            Button button = (Button) getCachedView(R.id.smart_access_send_invitation);
            button.setVisibility(View.GONE);
        }
    }

    private final void showInvitationSent() {
        Button button = (Button) getCachedView(R.id.smart_access_send_invitation);
        button.setVisibility(View.GONE);
        SnackbarHelper.companion.showSecondaryMessage((LinearLayout) getCachedView(R.id.smart_access_invite_friend_main_layout), R.string.smart_access_invitation_sent);
        // The Handler is bound to the calling thread's looper. finish() runs 2000 ms later, so the
        // message stays readable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                finish();
            }
        }, this.delayMillis);
    }

    /**
     * Looks up the view id in the map. A miss calls findViewById and stores the result, but a null
     * result is looked up again on the next call.
     */
    @Override
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Static forwarders used by the route consumer; each one calls the matching private instance
     * method or field on the given activity.
     */
    public static final void updateMainTitle(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity, String vehicleModel) {
        smartAccessShareAKeyActivity.setMainTitle(vehicleModel);
    }

    public static final void updateWatcherEnabled(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity, boolean enabled) {
        smartAccessShareAKeyActivity.setConnectedDriveIdWatcherEnabled(enabled);
    }

    public static final void showStatus(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity, int messageResId) {
        smartAccessShareAKeyActivity.showStatusMessage(messageResId);
    }

    public static final void notifyInvitationSent(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity) {
        smartAccessShareAKeyActivity.showInvitationSent();
    }

    public static final Logger getLogger(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity) {
        return smartAccessShareAKeyActivity.logger;
    }

    public static final void setProgressVisibleFor(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity, boolean visible) {
        smartAccessShareAKeyActivity.setProgressVisible(visible);
    }

    public static final void promptInvitationConfirmation(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity, boolean safeShareKey) {
        smartAccessShareAKeyActivity.showInvitationConfirmationDialog(safeShareKey);
    }

    public static final void promptSskExtension(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity) {
        smartAccessShareAKeyActivity.showSskExtensionDialog();
    }

    public static final void setSskVisibleFor(SmartAccessShareAKeyActivity smartAccessShareAKeyActivity, boolean visible) {
        smartAccessShareAKeyActivity.setSskVisible(visible);
    }
}
