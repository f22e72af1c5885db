/*
 * Publishes the ordered list of settings entries to show and republishes it whenever the
 * SmartAccess express-mode state or the debug-screen toggle changes. At construction a base list
 * is derived once from every SettingType, with entries removed according to feature toggles,
 * remote config, the device API level and the stored vehicles. That list is combined with the two
 * boolean streams, which add or remove SMART_ACCESS and BENDER. Subscribers first get a separately
 * built base list, then one combined list per change.
 */
package de.torvatec.connected.lib.settings.provider;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.remoteconfig.FinancialServicesConfig;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.settings.model.SettingType;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.Gson;

/**
 * This class provides data on which settings entry is shown in the settings screen.
 * The information includes the device API level, vehicle features and feature toggles.
 * These data are used to compile the lists of which menu items are shown.
 */
public final class DefaultShownSettingsProvider implements ShownSettingsProvider {
    private final DeviceInfo androidApiLevel;
    private final ToggleRepository featureToggleManager;
    private final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;
    private final VehicleRepository vehicleListService;
    private final FeatureFlags benderStorage;
    private final SmartAccessService smartAccessService;
    private final Observable<List<SettingType>> shownSettings;
    private final Observable<Boolean> smartAccessModeEnabled;
    private final Observable<Boolean> featureEnabled;
    private final Logger logger;

    public DefaultShownSettingsProvider(DeviceInfo androidApiLevel,
            ToggleRepository featureToggleManager,
            SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
            VehicleRepository vehicleListService,
            FeatureFlags benderStorage,
            SmartAccessService smartAccessService) {
        this.androidApiLevel = androidApiLevel;
        this.featureToggleManager = featureToggleManager;
        this.smartAccessFeatureToggleManager = smartAccessFeatureToggleManager;
        this.vehicleListService = vehicleListService;
        this.benderStorage = benderStorage;
        this.smartAccessService = smartAccessService;
        logger = LoggerFactory.getLogger("smart_access");
        // Errors become a single false, and repeated equal states are dropped, so the list is
        // recombined only on real transitions.
        Observable<Boolean> smartAccessModeEnabledStream =
                smartAccessService.observeExpressModeState()
                        .onErrorReturnItem(false)
                        .distinctUntilChanged();
        smartAccessModeEnabled = smartAccessModeEnabledStream;
        Observable featureEnabledStream = featureToggleManager.fetch(FeatureToggle.DebugScreenToggle.INSTANCE)
                .map((Function) ToggleValueMapper.INSTANCE);
        featureEnabled = featureEnabledStream;
        // combineLatest waits until all three sources have emitted; startWith puts a second,
        // independently built base list in front so subscribers get a list at once. The base
        // source emits one ArrayList, so every combine call edits that same instance and its edits
        // carry over to later emissions.
        Observable shownSettingsStream = Observable.combineLatest(createBaseSettingsList(), (ObservableSource) smartAccessModeEnabled, (ObservableSource) featureEnabled,
                (Function3) new Function3() {
                    @Override
                    public Object apply(Object shownSettings, Object smartAccessEnabled, Object featureEnabled) {
                        return combine((ArrayList) shownSettings, ((Boolean) smartAccessEnabled), ((Boolean) featureEnabled));
                    }

                    public final List<SettingType> combine(ArrayList<SettingType> shownSettings,
                            boolean smartAccessModeEnabled, boolean featureEnabled) {
                        // SMART_ACCESS goes to the front only when both the stream state and the
                        // toggle manager's current express-mode value are true, and the contains
                        // check adds it once; with the mode on but that value false, the list is
                        // left unchanged.
                        if (smartAccessModeEnabled) {
                            Object smartAccessToggleEnabled = smartAccessFeatureToggleManager.observeExpressModeEnabled().getValue();
                            if ((Boolean) smartAccessToggleEnabled) {
                                if (!shownSettings.contains(SettingType.SMART_ACCESS)) {
                                    logger.info("Adding Digital Key settings entry to settings "
                                            + "because SmartAccess is visible.");
                                    shownSettings.add(0, SettingType.SMART_ACCESS);
                                }
                            }
                        } else {
                            shownSettings.remove(SettingType.SMART_ACCESS);
                        }
                        // The debug-screen toggle decides BENDER here: true appends it at the end
                        // even if BenderMenuToggle removed it from the base list, false removes
                        // it.
                        if (!featureEnabled) {
                            shownSettings.remove(SettingType.BENDER);
                        } else if (!shownSettings.contains(SettingType.BENDER)) {
                            shownSettings.add(SettingType.BENDER);
                        }
                        // Returns a copy, so subscribers keep a snapshot that later in-place edits
                        // of the shared list do not alter.
                        return CollectionsKt.toList((Iterable) shownSettings);
                    }
                }).startWith((ObservableSource) createBaseSettingsList());
        shownSettings = shownSettingsStream;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<List<SettingType>> getShownSettings() {
        return shownSettings;
    }

    /**
     * Provide a list of shown settings, which fulfill a default feature set.
     *
     * @return an observable with a list of the shown default {@link SettingType}.
     */
    private Observable<ArrayList<SettingType>> createBaseSettingsList() {
        SettingType[] allSettings = SettingType.values();
        // Starts from all values in declaration order, copied into a mutable list; removals keep
        // the remaining order.
        ArrayList<SettingType> shownSettings = CollectionsKt.arrayListOf(Arrays.copyOf(allSettings, allSettings.length));
        Boolean benderMenuEnabled = (Boolean) featureToggleManager.store(FeatureToggle.BenderMenuToggle.INSTANCE).getValue();
        // A null toggle value keeps the entry; only an explicit false removes it, and FAQ below
        // follows the same rule.
        if (benderMenuEnabled != null && !benderMenuEnabled) {
            shownSettings.remove(SettingType.BENDER);
        }

        Boolean faqEnabled = (Boolean) featureToggleManager.store(FeatureToggle.FaqToggle.INSTANCE).getValue();
        if (faqEnabled != null && !faqEnabled) {
            shownSettings.remove(SettingType.FAQ);
        }

        if (!isFinancialServicesEnabled()) {
            shownSettings.remove(SettingType.FINANCIAL_SERVICES);
        }

        if (!androidApiLevel.isAtLeastMarshmallow()) {
            shownSettings.remove(SettingType.PERMISSIONS);
        }

        // Without a stored vehicle list the RSU entry is removed; when
        // isRemoteSoftwareUpdateEnabled is true it stays regardless of vehicles and toggle.
        List<Vehicle> vehicleList = vehicleListService.getStoredVehicles();
        if (vehicleList != null) {
            if (!benderStorage.isRemoteSoftwareUpdateEnabled()) {
                // The entry is only shown if at least one vehicle supports remote software updates.
                boolean noVehicleSupportsRsu = true;
                for (Vehicle vehicle : vehicleList) {
                    if (vehicle.supportsRemoteSoftwareUpgrade()) {
                        noVehicleSupportsRsu = false;
                        break;
                    }
                }

                // An empty vehicle list leaves the flag true, so the entry is removed just as when
                // no vehicle supports the upgrade or the RSU toggle is false.
                if (noVehicleSupportsRsu
                        || !(Boolean) featureToggleManager.store(FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE).getValue()) {
                    shownSettings.remove(SettingType.REMOTE_SOFTWARE_UPDATE);
                }
            }
        } else {
            shownSettings.remove(SettingType.REMOTE_SOFTWARE_UPDATE);
        }

        // EDRIVE stays only if an active vehicle exists, is electric and the EDrive toggle is
        // true.
        Vehicle vehicle = vehicleListService.getActiveVehicle();
        if (vehicle == null || !vehicle.isElectric()
                || !(Boolean) featureToggleManager.store(FeatureToggle.EDriveToggle.INSTANCE).getValue()) {
            shownSettings.remove(SettingType.EDRIVE);
        }

        // SMART_ACCESS never stays in the base list; only the combine step adds it.
        shownSettings.remove(SettingType.SMART_ACCESS);
        // The list reflects toggles and vehicles as read during this call; later changes to them
        // do not reach it.
        Observable<ArrayList<SettingType>> baseSettings = Observable.just(shownSettings);
        return baseSettings;
    }

    /**
     * This provides information whether the financial services are activated by the financial
     * services toggle.
     *
     * @return true if the financial services config of the toggle has a relative URI path.
     */
    private boolean isFinancialServicesEnabled() {
        FeatureToggle financialServiceToggle =
                featureToggleManager.store(FeatureToggle.FinancialServicesToggle.INSTANCE);

        // The toggle value is a JSON string parsed into FinancialServicesConfig; the entry is
        // shown only when the parsed config reports a relative URI path.
        return (new Gson()).fromJson((String) financialServiceToggle.getValue(),
                FinancialServicesConfig.class).hasUriRelativePath();
    }
}
