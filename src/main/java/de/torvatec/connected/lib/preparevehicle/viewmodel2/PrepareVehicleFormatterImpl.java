/*
 * Builds the climate display items from a settings tree. Each item needs a full non-null path from
 * the settings down to its trigger; any missing link simply leaves that item out. Feature toggles
 * decide whether the steering wheel item appears at all and whether the intelligent modes are
 * shown. Text comes from Android string resources and from the temperature formatter. Each item
 * carries its feature constant and the caller's tap callback, so a tap reports which feature was
 * chosen.
 */
package de.torvatec.connected.lib.preparevehicle.viewmodel2;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.settings.model.Climatisation;
import de.torvatec.connected.lib.apis.settings.model.Heating;
import de.torvatec.connected.lib.apis.settings.model.Intelligent;
import de.torvatec.connected.lib.apis.settings.model.SeatHeating;
import de.torvatec.connected.lib.apis.settings.model.SeatHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilation;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.Ventilation;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PrepareVehicleFormatterImpl implements PrepareVehicleFormatter {
    private final Resources resources;
    private final TemperatureFormatter temperatureConverter;
    /**
     * Read only through isFeatureEnabled, once for each toggle the formatting needs.
     */
    private final ToggleRepository featureToggleManager;

    public PrepareVehicleFormatterImpl(Resources resources, TemperatureFormatter temperatureConverter, ToggleRepository featureToggleManager) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(temperatureConverter, "temperatureConverter");
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        this.resources = resources;
        this.temperatureConverter = temperatureConverter;
        this.featureToggleManager = featureToggleManager;
    }

    @Override
    public List<PrepareVehicleItem.AmhItem> formatItems(Settings2 settings, Function1<? super ClimateFeature, Unit> onFeatureTapped) {
        // Items are appended in a fixed order: seat heating, then seat ventilation, then steering
        // wheel. A null settings object gives an empty list.
        List<PrepareVehicleItem.AmhItem> items = new ArrayList<>();
        if(settings != null) {
            Climatisation climatisation = settings.getClimatisation();
            if(climatisation != null) {
                Heating heating = climatisation.getHeating();
                if(heating != null) {
                    SeatHeating seatHeating = heating.getSeat();
                    if(seatHeating != null) {
                        SeatHeatingTrigger trigger = seatHeating.getDriver();
                        if(trigger != null) {
                            items.add(this.createSeatHeatingItem(trigger, onFeatureTapped));
                        }
                    }
                }
            }
        }

        if(settings != null) {
            Climatisation climatisation = settings.getClimatisation();
            if(climatisation != null) {
                Ventilation ventilation = climatisation.getVentilation();
                if(ventilation != null) {
                    SeatVentilation seatVentilation = ventilation.getSeat();
                    if(seatVentilation != null) {
                        SeatVentilationTrigger trigger = seatVentilation.getDriver();
                        if(trigger != null) {
                            items.add(this.createSeatVentilationItem(trigger, onFeatureTapped));
                        }
                    }
                }
            }
        }

        // The steering wheel item needs its toggle on and a full settings path; if either is
        // missing the list ends after the seat items.
        if(this.isFeatureEnabled((FeatureToggle) FeatureToggle.AmhSteeringWheelHeatingToggle.INSTANCE)) {
            if(settings != null) {
                Climatisation climatisation = settings.getClimatisation();
                if(climatisation != null) {
                    Heating heating = climatisation.getHeating();
                    if(heating != null) {
                        SteeringWheelHeatingTrigger trigger = heating.getSteeringWheel();
                        if(trigger != null) {
                            items.add(this.createSteeringWheelItem(trigger, onFeatureTapped));
                        }
                    }
                }
            }
        }

        return items;
    }

    private final PrepareVehicleItem.AmhItem createSeatHeatingItem(SeatHeatingTrigger trigger, Function1<? super ClimateFeature, Unit> onFeatureTapped) {
        boolean intelligentActive;
        // The threshold is formatted even when the intelligent or switched-off text is chosen
        // instead.
        String threshold = this.temperatureConverter.formatTemperature(trigger.getThreshold());
        Intrinsics.checkExpressionValueIsNotNull(threshold, "temperatureConverter.get…redTemperature(threshold)");
        // With the toggle off, an activated intelligent mode is ignored and the item falls through
        // to the normal activated or off text.
        if(this.isFeatureEnabled((FeatureToggle) FeatureToggle.AmhIntelligentSeatHeatingToggle.INSTANCE)) {
            Intelligent intelligent = trigger.getIntelligent();
            intelligentActive = intelligent != null?intelligent.isActivated():false;
        } else {
            intelligentActive = false;
        }

        String value;
        // Intelligent mode outranks the trigger's own activated flag. For example, toggle on,
        // intelligent activated and trigger not activated still gives the intelligent text.
        if(intelligentActive) {
            value = this.resources.getString(R.string.intelligent_seat_heating_on);
        } else if(trigger.isActivated()) {
            // The settings_value resource is filled with the formatted threshold as its first
            // argument and the level as its second.
            value = this.resources.getString(R.string.settings_value, new Object[]{threshold, Integer.valueOf(trigger.getLevel())});
        } else {
            value = this.resources.getString(R.string.switch_off_value);
        }

        Intrinsics.checkExpressionValueIsNotNull(value, "when {\n            intel…itch_off_value)\n        }");
        // The item carries its label, the chosen text, an icon, the feature constant and the tap
        // callback that later receives SEAT_HEATING.
        return new PrepareVehicleItem.AmhItem(R.string.seat_heating, value, R.drawable.ic_amh_seat_heating, ClimateFeature.SEAT_HEATING, onFeatureTapped);
    }

    /**
     * Same steps as seat heating, but with its own toggle, its own intelligent string and the
     * SEAT_VENTILATION constant.
     */
    private final PrepareVehicleItem.AmhItem createSeatVentilationItem(SeatVentilationTrigger trigger, Function1<? super ClimateFeature, Unit> onFeatureTapped) {
        boolean intelligentActive;
        String threshold = this.temperatureConverter.formatTemperature(trigger.getThreshold());
        Intrinsics.checkExpressionValueIsNotNull(threshold, "temperatureConverter.get…redTemperature(threshold)");
        if(this.isFeatureEnabled((FeatureToggle) FeatureToggle.AmhIntelligentSeatVentilationToggle.INSTANCE)) {
            Intelligent intelligent = trigger.getIntelligent();
            intelligentActive = intelligent != null?intelligent.isActivated():false;
        } else {
            intelligentActive = false;
        }

        String value;
        if(intelligentActive) {
            value = this.resources.getString(R.string.intelligent_seat_ventilation_on);
        } else if(trigger.isActivated()) {
            value = this.resources.getString(R.string.settings_value, new Object[]{threshold, Integer.valueOf(trigger.getLevel())});
        } else {
            value = this.resources.getString(R.string.switch_off_value);
        }

        Intrinsics.checkExpressionValueIsNotNull(value, "when {\n            intel…itch_off_value)\n        }");
        return new PrepareVehicleItem.AmhItem(R.string.seat_ventilation, value, R.drawable.ic_amh_seat_ventilation, ClimateFeature.SEAT_VENTILATION, onFeatureTapped);
    }

    private final PrepareVehicleItem.AmhItem createSteeringWheelItem(SteeringWheelHeatingTrigger trigger, Function1<? super ClimateFeature, Unit> onFeatureTapped) {
        String value = this.temperatureConverter.formatTemperature(trigger.getThreshold());
        Intrinsics.checkExpressionValueIsNotNull(value, "temperatureConverter.get…redTemperature(threshold)");
        // The steering wheel text is only the formatted threshold or the off text; it has no level
        // and no intelligent mode.
        if(!trigger.getActivated()) {
            value = this.resources.getString(R.string.switch_off_value);
            Intrinsics.checkExpressionValueIsNotNull(value, "resources.getString(R.string.switch_off_value)");
        }

        return new PrepareVehicleItem.AmhItem(R.string.steering_wheel_heating, value, R.drawable.ic_amh_steering_wheel_heating, ClimateFeature.STEERING_WHEEL_HEATING, onFeatureTapped);
    }

    private final boolean isFeatureEnabled(FeatureToggle<Boolean> toggle) {
        // The toggle value the repository stores is cast to Boolean and unboxed to the primitive
        // result.
        return (Boolean)this.featureToggleManager.store(toggle).getValue();
    }
}
