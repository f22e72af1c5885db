/*
 * Connects the shared settings presenter to the ventilation block of the settings. It maps the
 * driver seat's ventilation trigger from a Settings2 response into SettingsData, and it turns
 * edited SettingsData back into a SeatVentilationTrigger that the automation repository saves.
 * Resource ids, availability and the default trigger set are fixed at construction. The
 * intelligent ventilation option depends on both the loaded data and the intelligent seat
 * ventilation feature toggle.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter.settings;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.apis.settings.model.Climatisation;
import de.torvatec.connected.lib.apis.settings.model.Intelligent;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilation;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.apis.settings.model.Ventilation;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.model.SeatTriggers;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsData;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for seat ventilation settings.
 */

public final class SeatVentilationPresenter extends SettingsPresenter {
    private final int titleResId;
    private final int descriptionResId;
    private final int saveDialogTitleResId;
    private final int iconResId;
    private final int levelsResId;
    private final int intelligentTitleResId;
    private final int intelligentDescriptionResId;
    /**
     * Final and set to true, so ventilation is always reported as available.
     */
    private final boolean available;
    private final AutomationRepository settingsRepository;
    private final ToggleRepository featureToggleManager;
    private final SeatTriggers defaultSettings;

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public int getDescriptionResId() {
        return this.descriptionResId;
    }

    @Override
    public int getSaveDialogTitleResId() {
        return this.saveDialogTitleResId;
    }

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public int getLevelsResId() {
        return this.levelsResId;
    }

    @Override
    public int getIntelligentTitleResId() {
        return this.intelligentTitleResId;
    }

    @Override
    public int getIntelligentDescriptionResId() {
        return this.intelligentDescriptionResId;
    }

    @Override
    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public boolean isIntelligentEnabled() {
        // The option shows only when the cached data has an intelligent flag, whether true or
        // false, and the ventilation toggle's value is true; before any settings load,
        // getCachedEnabled is null and this returns false.
        return this.getCachedEnabled() != null && (Boolean) this.featureToggleManager.store((FeatureToggle) FeatureToggle.AmhIntelligentSeatVentilationToggle.INSTANCE).getValue();
    }

    @Override
    public SeatTriggers getDefaultSettings() {
        return this.defaultSettings;
    }

    @Override
    public SettingsData parseSettings(Settings2 settings) {
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        Climatisation climatisation = settings.getClimatisation();
        SeatVentilationTrigger driver;
        SettingsData data;
        // Follows climatisation, ventilation, seat and driver; if any of them is null the result
        // is null, and observeSettings then leaves the relay as it was.
        if (climatisation != null) {
            Ventilation ventilation = climatisation.getVentilation();
            if (ventilation != null) {
                SeatVentilation seat = ventilation.getSeat();
                if (seat != null) {
                    driver = seat.getDriver();
                    if (driver != null) {
                        Intelligent intelligent;
                        // Only the driver seat's trigger is used. Its threshold fills the
                        // temperature slot, and a missing intelligent block gives a null flag
                        // instead of false.
                        data = new SettingsData(driver.getLevel(), driver.isActivated(), driver.getThreshold(),
                                (intelligent = driver.getIntelligent()) != null ? Boolean.valueOf(intelligent.isActivated()) : null);
                        return data;
                    }
                }
            }
        }

        data = null;
        return data;
    }

    @Override
    public Completable saveSettings(SettingsData settingsData) {
        Intrinsics.checkParameterIsNotNull(settingsData, "settingsData");
        Boolean intelligentActive = settingsData.getIntelligentActive();
        Intelligent intelligent;
        // Without a flag no Intelligent object is sent, matching how parseSettings reads one, so
        // absent stays absent after a save.
        if (intelligentActive != null) {
            boolean active = intelligentActive;
            intelligent = new Intelligent(active);
        } else {
            intelligent = null;
        }

        // The trigger takes active, temperature, level and intelligent in that order, unlike the
        // level-first order of SettingsData.
        SeatVentilationTrigger seatVentilationTrigger = new SeatVentilationTrigger(settingsData.isActive(), settingsData.getTemperature(), settingsData.getLevel(), intelligent);
        return this.settingsRepository.setSeatVentilationTrigger(seatVentilationTrigger);
    }

    public SeatVentilationPresenter(AutomationRepository settingsRepository, ToggleRepository featureToggleManager) {
        // The base constructor runs before these null checks and checks the repository itself as
        // well.
        super(settingsRepository);
        Intrinsics.checkParameterIsNotNull(settingsRepository, "settingsRepository");
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        this.settingsRepository = settingsRepository;
        this.featureToggleManager = featureToggleManager;
        this.titleResId = ResourceIds.StringResources.seat_ventilation;
        this.descriptionResId = ResourceIds.StringResources.seat_ventilation_settings_description;
        this.saveDialogTitleResId = ResourceIds.StringResources.save_amh_changes_dialog_title;
        this.iconResId = ResourceIds.DrawableIds.ic_amh_seat_ventilation;
        this.levelsResId = ResourceIds.StringResources.seat_ventilation_levels;
        this.intelligentTitleResId = ResourceIds.StringResources.intelligent_seat_ventilation;
        this.intelligentDescriptionResId = ResourceIds.StringResources.intelligent_seat_ventilation_description;
        this.available = true;
        // Default trigger set for seat ventilation, returned by getDefaultSettings.
        this.defaultSettings = (SeatTriggers) SeatTriggers.SeatVentilationTriggers.INSTANCE;
    }
}
