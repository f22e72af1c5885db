/*
 * Builds the settings presenter for a climate feature. Seat heating and seat ventilation get both
 * the automation repository and the feature-toggle repository, while steering wheel heating gets
 * only the repository. Each call creates a new presenter, so each one has its own cached settings
 * relay and starts empty until its observeSettings stream sees loaded settings.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter.settings;

import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default factory to create SettingsPresenter depending on climate feature.
 */

public final class DefaultPresenterFactory implements PresenterFactory {
    private final AutomationRepository settingsRepository;
    private final ToggleRepository featureToggleManager;

    @Override
    public SettingsPresenter createPresenter(ClimateFeature screen) {
        // A null screen fails here, before the switch.
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        SettingsPresenter presenter;
        switch (screen) {
            case SEAT_HEATING:
                presenter = new SeatHeatingPresenter(this.settingsRepository, this.featureToggleManager);
                break;
            case SEAT_VENTILATION:
                presenter = new SeatVentilationPresenter(this.settingsRepository, this.featureToggleManager);
                break;
            case STEERING_WHEEL_HEATING:
                presenter = new SteeringWheelHeatingPresenter(this.settingsRepository);
                break;
            // Reached only by a ClimateFeature constant that has no case here, so adding a feature
            // needs a new branch or this factory throws.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return presenter;
    }

    public DefaultPresenterFactory(AutomationRepository settingsRepository, ToggleRepository featureToggleManager) {
        Intrinsics.checkParameterIsNotNull(settingsRepository, "settingsRepository");
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        this.settingsRepository = settingsRepository;
        this.featureToggleManager = featureToggleManager;
    }
}
