/*
 * Connects the shared settings presenter to steering wheel heating, which carries only an on/off
 * flag and a threshold temperature. parseSettings reads heating.getSteeringWheel into SettingsData
 * with a fixed level and no intelligent flag, and saveSettings writes just those two values back
 * through the repository. Unlike the seat presenters, it takes no feature-toggle repository.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter.settings;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.apis.settings.model.Climatisation;
import de.torvatec.connected.lib.apis.settings.model.Heating;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.model.SeatTriggers;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsData;
import de.torvatec.connected.lib.automate_my_habits.presenter.AmhLevel;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for steering wheel heating settings.
 */

public final class SteeringWheelHeatingPresenter extends SettingsPresenter {
    private final int titleResId;
    private final int descriptionResId;
    private final int saveDialogTitleResId;
    private final int iconResId;
    /**
     * levelsResId and the two intelligent resource ids are never assigned in this class, so they
     * keep Java's default of 0.
     */
    private int levelsResId;
    private int intelligentTitleResId;
    private int intelligentDescriptionResId;
    /**
     * enabled and intelligentEnabled are also never assigned and stay false, so isAvailable and
     * isIntelligentEnabled return false.
     */
    private boolean enabled;
    private boolean intelligentEnabled;
    private final AutomationRepository settingsRepository;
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
        return this.enabled;
    }

    @Override
    public boolean isIntelligentEnabled() {
        return this.intelligentEnabled;
    }

    @Override
    public SeatTriggers getDefaultSettings() {
        return this.defaultSettings;
    }

    @Override
    public SettingsData parseSettings(Settings2 settings) {
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        Climatisation climatisation = settings.getClimatisation();
        SteeringWheelHeatingTrigger steeringWheel;
        SettingsData data;
        // A null climatisation, heating or steering wheel block gives null, which leaves the
        // presenter's cached data unchanged.
        if (climatisation != null) {
            Heating heating = climatisation.getHeating();
            if (heating != null) {
                steeringWheel = heating.getSteeringWheel();
                if (steeringWheel != null) {
                    // The level is fixed to AmhLevel.UNKNOWN's value because the response has none
                    // here, and the intelligent flag is null, so getCachedEnabled stays null for
                    // this feature.
                    data = new SettingsData(AmhLevel.UNKNOWN.getValue(), steeringWheel.getActivated(), steeringWheel.getThreshold(), (Boolean) null);
                    return data;
                }
            }
        }

        data = null;
        return data;
    }

    @Override
    public Completable saveSettings(SettingsData settingsData) {
        Intrinsics.checkParameterIsNotNull(settingsData, "settingsData");
        // Level and intelligent flag are dropped, and only isActive and temperature go into the
        // trigger.
        SteeringWheelHeatingTrigger steeringWheelHeatingTrigger = new SteeringWheelHeatingTrigger(settingsData.isActive(), settingsData.getTemperature());
        return this.settingsRepository.setSteeringWheelHeatingTrigger(steeringWheelHeatingTrigger);
    }

    public SteeringWheelHeatingPresenter(AutomationRepository settingsRepository) {
        super(settingsRepository);
        Intrinsics.checkParameterIsNotNull(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
        this.titleResId = ResourceIds.StringResources.steering_wheel_heating;
        this.descriptionResId = ResourceIds.StringResources.steering_wheel_heating_settings_description;
        this.saveDialogTitleResId = ResourceIds.StringResources.save_amh_changes_dialog_title;
        this.iconResId = ResourceIds.DrawableIds.ic_amh_steering_wheel_heating;
        // Default trigger set for steering wheel heating, returned by getDefaultSettings.
        this.defaultSettings = (SeatTriggers) SeatTriggers.SteeringWheelHeatingTriggers.INSTANCE;
    }
}
