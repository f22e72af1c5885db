/*
 * Constructs the vehicle UI formatting objects: a OneDecimalFormatter, an EdriveUnitFormatter, and
 * a VehicleStatisticsFormatter that combines them with date and distance formatters and Resources.
 * Each method returns a new instance. DecimalFormatterFactory, EfficiencyHelperFactory and
 * VehicleFormatterFactory each call one of these methods.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.edrive.units.EdriveUnitFormatter;
import de.torvatec.connected.lib.edrive.units.EdriveUnits;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.units.consumption.FuelEconomyConversion;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.decimal.DecimalFormatter;
import de.torvatec.connected.lib.units.decimal.OneDecimalFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatisticsFormatter;

public final class VehicleUiModule {

    public final DecimalFormatter createDecimalFormatter() {
        return new OneDecimalFormatter();
    }

    public final StatisticsFormatter createVehicleFormatter(DateTimeFormatter dateFormatter, DistanceFormatter distanceConverter, EdriveUnits efficiencyHelper, DecimalFormatter decimalFormatter, Resources resources) {
        // This method takes the EdriveUnits type that createEfficiencyHelper produces, so building
        // a statistics formatter also requires that method's five inputs.
        return new VehicleStatisticsFormatter(dateFormatter, distanceConverter, efficiencyHelper, decimalFormatter, resources);
    }

    public final EdriveUnits createEfficiencyHelper(Resources resources, FuelEconomyConversion consumptionConverter, DistanceFormatter distanceConverter, LocaleProvider localeProvider, PreferenceStore sharedPreferences) {
        // The arguments pass through to the constructor in the same order they arrive.
        return new EdriveUnitFormatter(resources, consumptionConverter, distanceConverter, localeProvider, sharedPreferences);
    }
}
