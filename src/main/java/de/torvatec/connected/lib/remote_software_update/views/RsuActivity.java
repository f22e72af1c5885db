/*
 * Subscribes to the presenter's route stream only while resumed and turns each route into an
 * Android action: swapping the phase fragment, finishing, starting the release notes screen or
 * showing a toast. The screens inside it reach the activity through the callback interfaces it
 * implements. Their answers either start other screens or call start and stop on the presenter.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.remote_software_update.d.CloseRoute;
import de.torvatec.connected.lib.remote_software_update.d.Route2;
import de.torvatec.connected.lib.remote_software_update.d.ShowCancelUpgradeFailedRoute;
import de.torvatec.connected.lib.remote_software_update.d.ShowReleaseNotesRoute;
import de.torvatec.connected.lib.remote_software_update.d.UpdateUiRoute;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuActionHandler;
import de.torvatec.connected.lib.settings.views.RemoteSoftwareUpdateSettingsIntents;
import io.reactivex.disposables.CompositeDisposable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Host of the remote software update flow: shows the screen of the current update phase
 * (download, connect to the vehicle, upload, OTA upload) and carries out what those screens ask
 * for (cancel the upgrade, release notes, settings, back to the vehicle screen).
 */
public final class RsuActivity extends LoginAwareActivity
        implements ICancelUpgradeListener, SettingsView, UpgradeRefreshView, INavigateToParentViewListener {

    private final Logger logger = LoggerFactory.getLogger("rsu");

    /** Phase of the flow and the answers to cancel and release notes requests. */
    public RsuActionHandler presenter;

    /**
     * Receives the cancel-abort event sent from onBack.
     */
    public Analytics analyticsSender;

    /**
     * Cleared, not disposed, in onPause, so the same container takes the next subscription in
     * onResume.
     */
    public CompositeDisposable disposables;

    private UpdateUiRoute.UpdatePhase shownPhase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are injected before setContentView and before any route can arrive.
        AppComponentHolder.getInstance().getRemoteSoftwareUpdateInjector().inject(this);
        setContentView(R.layout.activity_rsu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routes emitted while the activity is paused are not handled by this subscription.
        disposables.add(presenter.observeActions().subscribe(
                this::handleRoute,
                error -> logger.error("Error in the RSU route stream", error)));
    }

    @Override
    protected void onPause() {
        disposables.clear();
        super.onPause();
    }

    /**
     * Route types other than the four checked here are ignored.
     */
    private void handleRoute(Route2 route) {
        if (route instanceof UpdateUiRoute) {
            showPhase(((UpdateUiRoute) route).getPhase());
        } else if (route instanceof CloseRoute) {
            finish();
        } else if (route instanceof ShowReleaseNotesRoute) {
            startActivity(ReleaseNotesIntents.rsuReleaseNotesActivity(this,
                    ((ShowReleaseNotesRoute) route).getReleaseNotesWebAppUrl()));
        } else if (route instanceof ShowCancelUpgradeFailedRoute) {
            Toast.makeText(this, ((ShowCancelUpgradeFailedRoute) route).getReason(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the screen only when the phase changes, so the shown fragment keeps its state while
     * the phase stays the same.
     */
    private void showPhase(UpdateUiRoute.UpdatePhase phase) {
        // shownPhase is null again after recreation, and the container check also covers a
        // container left empty. A matching phase is therefore skipped only while a fragment is
        // really shown.
        if (phase == shownPhase && getSupportFragmentManager().findFragmentById(R.id.rsu_fragment_container) != null) {
            return;
        }
        shownPhase = phase;
        Fragment fragment;
        switch (phase) {
            case CONNECT_TO_VEHICLE:
                fragment = ConnectToVehicleFragment.Companion.newInstance();
                break;
            // UPLOAD and UPLOAD_FINISHED share a fragment type, yet moving from one to the other
            // still replaces it with a new instance, because the phases differ.
            case UPLOAD:
            case UPLOAD_FINISHED:
                fragment = RsuUploadFragment.Factory.create();
                break;
            case UPLOAD_OTA:
            case UPLOAD_FINISHED_OTA:
                fragment = RsuOtaFragment.Companion.newInstance();
                break;
            // Any phase not listed falls back to the download screen.
            case DOWNLOAD:
            default:
                fragment = RsuDownloadFragment.Factory.createFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rsu_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBack() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rsu_cancel_upgrade_dialog_title)
                .setMessage(R.string.rsu_cancel_upgrade_dialog_message)
                .setPositiveButton(R.string.rsu_cancel_upgrade_dialog_confirm, (dialog, which) -> presenter.start())
                .setNegativeButton(R.string.rsu_cancel_upgrade_dialog_abort,
                        (dialog, which) -> analyticsSender.track(AnalyticsEvent.RSU_CANCEL_UPGRADE_ABORTED))
                .show();
    }

    @Override
    public void openSettings() {
        startActivity(RemoteSoftwareUpdateSettingsIntents.createIntent(this));
    }

    @Override
    public void refreshUpdateState() {
        // Handled by stopping the presenter.
        presenter.stop();
    }

    @Override
    public void navigateUpToVehicleDrawer() {
        Intent intent = NavigationDrawerActivityIntentsKt.createRecreateStackIntent(this, R.id.vehicle_drawer_item);
        // Finishing removes this screen after the drawer screen was started.
        startActivity(intent);
        finish();
    }
}
