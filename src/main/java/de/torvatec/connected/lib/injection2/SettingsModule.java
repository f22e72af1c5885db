/*
 * Static creators that turn collaborators into the settings screens' view models and the provider
 * of which settings are shown. Each creator forwards its arguments to a concrete constructor and
 * returns the result through an interface type, so the Factory classes in this package depend only
 * on that interface. Because the creators are static, they need no module instance and keep no
 * state. Each call builds a new object.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.DefaultShownSettingsProvider;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.settings.provider.ShownSettingsProvider;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModelImpl;
import de.torvatec.connected.lib.settings.view_models.about.AboutContract;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModel;
import de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModel;
import de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModelImpl;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettings;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettingsViewModel;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class SettingsModule {

    /**
     * Arguments pass straight through in the order DefaultShownSettingsProvider's constructor
     * receives them. The position, not the parameter name, decides which constructor slot each
     * value fills.
     */
    public static ShownSettingsProvider createSettingsRepository(DeviceInfo common, ToggleRepository store, SmartAccessFeatureToggleManager smartAccessManager, VehicleRepository vehicleListService, FeatureFlags bender, SmartAccessService smartAccessFeatureFlagChecker) {
        return new DefaultShownSettingsProvider(common, store, smartAccessManager, vehicleListService, bender, smartAccessFeatureFlagChecker);
    }

    public static SettingsViewModel createSettingsViewModel(ShownSettingsProvider settingsRepository, ToggleRepository store, SessionController settingsStore, Analytics events) {
        // The Analytics argument is passed third and the SessionController fourth, the reverse of
        // this method's parameter list. Keep the two orders in step if either one changes.
        return new SettingsViewModelImpl(settingsRepository, store, events, settingsStore);
    }

    public static AboutContract createAboutViewModel(Context context, LocaleProvider settings, Resources resources) {
        return new AboutViewModel(context, settings, resources);
    }

    /**
     * The SessionController parameter, named settingsRepository here, fills the second constructor
     * slot.
     */
    public static RsuViewModel createSettingsCategoryViewModel(RsuSettingsRepository settingsCategory, SessionController settingsRepository, Analytics events) {
        return new RsuViewModelImpl(settingsCategory, settingsRepository, events);
    }

    public static UnitSettings createSettingsDisplayViewModel(PreferenceStore settingsDisplayStore, LocaleProvider localeProvider) {
        return new UnitSettingsViewModel(settingsDisplayStore, localeProvider);
    }
}
