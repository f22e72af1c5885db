/*
 * Keeps two switches in step with the SettingsRoute events that RsuViewModel emits. An
 * ActualSettingsRoute redraws the switches, a LoadSettingsRoute asks the user to confirm mobile
 * data use, and a SaveSettingsRoute puts back the settings last shown. The switch listeners send
 * changes to the view model, and shownSettings remembers what the switches last showed so that a
 * declined dialog can restore it. Events are subscribed in onCreate and dropped in onDestroy.
 */
package de.torvatec.connected.lib.settings.views;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_software_update.d.SettingsRoute;
import de.torvatec.connected.lib.settings.model.RsuUserSettings;
import de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The settings of remote software updates: automatic download and download over Wi-Fi only. The
 * switches show the stored settings; turning the download on without Wi-Fi only, or turning
 * Wi-Fi only off, asks first.
 */
public class RemoteSoftwareUpdateSettingsActivity extends LoginAwareActivity {
    private static final Logger logger = LoggerFactory.getLogger("app");

    public RsuViewModel viewModel;
    public Analytics analyticsSender;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private SwitchCompat autoDownloadSwitch;
    private SwitchCompat wifiOnlySwitch;
    /**
     * This stays null until the first ActualSettingsRoute, and the switch listeners are attached
     * only after it is set.
     */
    private RsuUserSettings shownSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getSettingsInjector().inject(this);
        setContentView(R.layout.activity_remote_software_update_settings);
        autoDownloadSwitch = findViewById(R.id.rsu_settings_auto_download_switch);
        wifiOnlySwitch = findViewById(R.id.rsu_settings_wifi_only_switch);
        // On an error the stream ends, so the screen stops following the settings until the
        // activity is created again.
        disposables.add(viewModel.getEvents().subscribe(this::onRoute,
                e -> logger.error("Unable to show remote software update settings", e)));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void onRoute(SettingsRoute route) {
        if (route instanceof SettingsRoute.ActualSettingsRoute) {
            showSettings(((SettingsRoute.ActualSettingsRoute) route).getSettings());
        } else if (route instanceof SettingsRoute.LoadSettingsRoute) {
            // The dialog cannot be cancelled, so the user must pick one of its buttons and the
            // view model always gets an answer.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.rsu_settings_mobile_data_warning)
                    .setPositiveButton(R.string.ok, (dialog, which) -> viewModel.confirmWifiUsage())
                    .setNegativeButton(R.string.cancel, (dialog, which) -> viewModel.cancelWifiWarning())
                    .setCancelable(false)
                    .show();
        } else if (route instanceof SettingsRoute.SaveSettingsRoute && shownSettings != null) {
            // The warning was declined: the switch goes back to the stored value.
            showSettings(shownSettings);
        }
    }

    private void showSettings(RsuUserSettings settings) {
        shownSettings = settings;
        // The listeners come off first because setChecked would otherwise call them, sending the
        // stored values back to the view model or opening the Wi-Fi warning.
        autoDownloadSwitch.setOnCheckedChangeListener(null);
        wifiOnlySwitch.setOnCheckedChangeListener(null);
        autoDownloadSwitch.setChecked(settings.getAutomaticDownloadEnabled());
        wifiOnlySwitch.setChecked(settings.getOnlyOverWifiEnabled());
        autoDownloadSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.setAutoDownloadEnabled(checked));
        wifiOnlySwitch.setOnCheckedChangeListener(this::onWifiOnlyChanged);
    }

    private void onWifiOnlyChanged(CompoundButton button, boolean checked) {
        // Turning Wi-Fi only on needs no confirmation and is stored at once.
        if (checked) {
            viewModel.setWifiOnly(true);
        } else {
            // Turning it off asks first. Cancel redraws shownSettings, which switches it back on
            // without calling this method again, since the listener is detached during setChecked.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.rsu_settings_wifi_off_warning)
                    .setPositiveButton(R.string.ok, (dialog, which) -> viewModel.confirmWifiOffWarning())
                    .setNegativeButton(R.string.cancel, (dialog, which) -> showSettings(shownSettings))
                    .setCancelable(false)
                    .show();
        }
    }
}
