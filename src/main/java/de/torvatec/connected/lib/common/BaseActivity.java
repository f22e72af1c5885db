/*
 * Ties the MainView to the activity lifecycle. onPostCreate calls init, and onResume starts the
 * view model and subscribes to its state and loading streams plus the secured-flag stream. onPause
 * clears those subscriptions and stops the view model, and onDestroy calls deinit only if init
 * ran. onAction sends state actions to the dialog, snackbar and logout handlers, and loading
 * states drive one reused loading dialog. Every injected field is null-checked, so a screen whose
 * component injects nothing behaves as a plain AppCompatActivity.
 */
package de.torvatec.connected.lib.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.RsuAction;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.forcedupgrade.ForcedUpgradeDialogFragment;
import de.torvatec.connected.lib.remote_software_update.model.RsuDialogAction;
import de.torvatec.connected.lib.remote_software_update.model.RsuInAppNotification;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens. While a screen is in the foreground it runs the main view model
 * (MainView) and shows what it reports: the forced upgrade, the car display's safety notice, the finished
 * download of a software update and the progress of a logout. It also keeps screenshots out
 * while the secured flag is set. The fields are injected by the screen's component, after
 * onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One logger named "app" shared by all screens; logError tells the streams apart by name, not
     * by class.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");
    static final String FORCED_UPGRADE_TAG = "ForcedUpgrade";

    public MainView baseActivityViewModel;
    public AlertDialogConfigFactory alertDialogInformationFactory;
    /**
     * Emits whether FLAG_SECURE should be set; while it is null, the window flag is never changed.
     */
    public Observable<Boolean> securedFlagObservable;
    /**
     * May be injected or left null. onResume creates it on first need, and onPause only clears it,
     * so the same container serves every resume.
     */
    public CompositeSubscription baseActivitySubscriptions;

    /**
     * Guards onDestroy: deinit runs only if init ran, which needed a non-null view model at
     * onPostCreate.
     */
    private boolean viewModelInitialized;
    /**
     * Created on the first INIT_LOADING and reused afterwards, so repeated logouts show the same
     * dialog instead of adding new ones.
     */
    private LoadingDialog logoutDialog;
    private AlertDialog updateDialog;
    /**
     * The indefinite safety snackbar. It is kept so that a cancel action can dismiss it and a
     * repeated error does not add a second one.
     */
    private Snackbar connectionSnackbar;

    public AlertDialogConfigFactory getAlertDialogInformationFactory() {
        return alertDialogInformationFactory;
    }

    /**
     * Looks a view up by id. The screens keep their own view caches under these names; the base
     * looks up each time.
     */
    public View getCachedView(int id) {
        return findViewById(id);
    }

    public View findCachedView(int id) {
        return findViewById(id);
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    /** Drops a screen's view cache; the base keeps none. */
    public void clearFindViewByIdCache() {
    }

    public void clearViewCache() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (baseActivityViewModel != null) {
            baseActivityViewModel.init();
            viewModelInitialized = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built here only when nothing was injected; the same instance then lives across all pause
        // and resume cycles.
        if (baseActivitySubscriptions == null) {
            baseActivitySubscriptions = new CompositeSubscription();
        }
        if (securedFlagObservable != null) {
            // Each resume adds new subscriptions, while onPause has already cleared the old ones,
            // so no stream is subscribed twice.
            baseActivitySubscriptions.add(securedFlagObservable.subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean secured) {
                    // Only Boolean.TRUE turns the flag on; false and null both clear it.
                    applySecuredFlag(Boolean.TRUE.equals(secured));
                }
            }, logError("secured flag")));
        }
        if (baseActivityViewModel != null) {
            baseActivityViewModel.start();
            baseActivitySubscriptions.add(baseActivityViewModel.observeState().subscribe(new Action1<RsuAction>() {
                @Override
                public void call(RsuAction action) {
                    onAction(action);
                }
            }, logError("state")));
            baseActivitySubscriptions.add(baseActivityViewModel.observeLoading().subscribe(new Action1<LoadingState>() {
                @Override
                public void call(LoadingState state) {
                    onLogoutLoading(state);
                }
            }, logError("loading")));
        }
    }

    @Override
    protected void onPause() {
        if (baseActivitySubscriptions != null) {
            // In RxJava 1, clear unsubscribes everything but leaves the container open, unlike
            // unsubscribe, so onResume can add to it again.
            baseActivitySubscriptions.clear();
        }
        if (baseActivityViewModel != null) {
            // Stopped after the subscriptions are gone, so nothing the view model emits while
            // stopping reaches a paused screen.
            baseActivityViewModel.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are closed before deinit and super.onDestroy, so no dialog window stays open
        // once the activity is gone.
        dismissLogoutDialog();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (viewModelInitialized) {
            baseActivityViewModel.deinit();
            viewModelInitialized = false;
        }
        super.onDestroy();
    }

    /**
     * Both branches are idempotent, so the stream may repeat a value without harm.
     */
    void applySecuredFlag(boolean secured) {
        if (secured) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Checks run in this order; an action of any other type does nothing.
     */
    void onAction(RsuAction action) {
        if (action instanceof RsuAction.RsuStartAction) {
            showForcedUpgrade();
        } else if (action instanceof RsuAction.RsuErrorAction) {
            showSafetyNotice();
        } else if (action instanceof RsuAction.RsuCancelAction) {
            hideSafetyNotice();
        } else if (action instanceof RsuAction.RsuDownloadCompleteAction) {
            showUpdateNotification(((RsuAction.RsuDownloadCompleteAction) action).getRsuInAppNotification());
        } else if (action instanceof RsuAction.RsuDismissAction) {
            dismissLogoutDialog();
            // The logout is done: a screen for logged-in users finds it and returns to the login.
            if (this instanceof LoginAwareActivity) {
                ((LoginAwareActivity) this).loggedInViewModel.checkLoggedIn();
            }
        }
    }

    void onLogoutLoading(LoadingState state) {
        // Only INIT_LOADING shows the dialog; every other state hides it. The two error states
        // also show a long snackbar: LOADING_COMPLETED_WITH_ERROR hides the dialog, then shows the
        // try-again message.
        if (state == LoadingState.INIT_LOADING) {
            if (logoutDialog == null) {
                logoutDialog = new LoadingDialog(this, getString(R.string.loading));
            }
            logoutDialog.show();
        } else {
            dismissLogoutDialog();
            if (state == LoadingState.LOADING_COMPLETED_WITH_ERROR
                    || state == LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE) {
                showSnackbar(getString(R.string.something_went_wrong_please_try_again), Snackbar.LENGTH_LONG);
            }
        }
    }

    private void showForcedUpgrade() {
        // Skips when a dialog with the tag is already attached, so repeated start actions show
        // only one. It also skips once state is saved, because showing a DialogFragment then would
        // throw.
        if (getSupportFragmentManager().findFragmentByTag(FORCED_UPGRADE_TAG) != null
                || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ForcedUpgradeDialogFragment.newInstance(baseActivityViewModel.getMinimumVersion())
                .show(getSupportFragmentManager(), FORCED_UPGRADE_TAG);
    }

    private void showSafetyNotice() {
        // isShownOrQueued turns false once the snackbar is swiped away or dismissed, so a later
        // error shows the notice again.
        if (connectionSnackbar == null || !connectionSnackbar.isShownOrQueued()) {
            // showSnackbar returns null when there is no content view; the null check above then
            // lets the next error try again.
            connectionSnackbar = showSnackbar(getString(R.string.a4a_safety_notice),
                    Snackbar.LENGTH_INDEFINITE);
        }
    }

    private void hideSafetyNotice() {
        if (connectionSnackbar != null) {
            connectionSnackbar.dismiss();
            connectionSnackbar = null;
        }
    }

    /** Shows or removes the in-app dialog of a downloaded software update. */
    private void showUpdateNotification(RsuInAppNotification notification) {
        // Any earlier dialog is closed first, so at most one update dialog exists, and a
        // notification with another action only removes the old one.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (notification == null || notification.getAction() != RsuDialogAction.SHOW_DIALOG) {
            return;
        }
        updateDialog = new AlertDialog.Builder(this)
                .setTitle(notification.getTitle())
                .setMessage(notification.getDescription())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes itself on the positive button; the tap only asks
                        // the view model to retry.
                        baseActivityViewModel.retryUpdate();
                    }
                })
                .show();
    }

    private void dismissLogoutDialog() {
        // Called from both the action and loading paths and from onDestroy, so it allows for a
        // dialog that was never made or is already hidden.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }

    private Snackbar showSnackbar(String message, int duration) {
        // The content frame can be absent before a layout is set; returning null then tells
        // callers that nothing was shown.
        View root = findViewById(android.R.id.content);
        if (root == null) {
            return null;
        }
        Snackbar snackbar = Snackbar.make(root, message, duration);
        snackbar.show();
        return snackbar;
    }

    /**
     * Logs each stream error under its name, for example "Error in the state stream of the
     * screen". Under Rx rules that one subscription then ends, while the others keep running.
     */
    private static Action1<Throwable> logError(final String stream) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logger.error("Error in the " + stream + " stream of the screen", throwable);
            }
        };
    }
}
