/*
 * Dagger factory for StatisticsFormatter. Every get() gathers a DateTimeFormatter, a
 * DistanceFormatter, an EdriveUnits, a DecimalFormatter and Resources from its providers.
 * VehicleUiModule.createVehicleFormatter wraps them in a new VehicleStatisticsFormatter. Two of
 * these inputs are types supplied by neighbouring factories: EdriveUnits by
 * EfficiencyHelperFactory and DecimalFormatter by DecimalFormatterFactory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.edrive.units.EdriveUnits;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.decimal.DecimalFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import javax.inject.Provider;

public final class VehicleFormatterFactory implements Factory<StatisticsFormatter> {
	private final VehicleUiModule module;
	private final Provider<DateTimeFormatter> dateFormatterProvider;
	private final Provider<DistanceFormatter> distanceConverterProvider;
	/**
	 * The EdriveUnits itself is built from a DistanceFormatter too. With unscoped providers, the
	 * statistics formatter and its EdriveUnits can therefore end up holding separate
	 * DistanceFormatter instances.
	 */
	private final Provider<EdriveUnits> edriveUnitsProvider;
	private final Provider<DecimalFormatter> decimalFormatterProvider;
	private final Provider<Resources> resourcesProvider;

	public VehicleFormatterFactory(final VehicleUiModule module, final Provider<DateTimeFormatter> dateFormatterProvider, final Provider<DistanceFormatter> distanceConverterProvider, final Provider<EdriveUnits> edriveUnitsProvider, final Provider<DecimalFormatter> decimalFormatterProvider, final Provider<Resources> resourcesProvider) {
		assert module != null;
		this.module = module;
		assert dateFormatterProvider != null;
		this.dateFormatterProvider = dateFormatterProvider;
		assert distanceConverterProvider != null;
		this.distanceConverterProvider = distanceConverterProvider;
		assert edriveUnitsProvider != null;
		this.edriveUnitsProvider = edriveUnitsProvider;
		assert decimalFormatterProvider != null;
		this.decimalFormatterProvider = decimalFormatterProvider;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public StatisticsFormatter get() {
		return provide();
	}

	public StatisticsFormatter provide() {
		// Arguments are fetched in parameter order, date formatter first and resources last. A
		// null formatter is rejected with NullPointerException.
		return Preconditions.checkNotNull(module.createVehicleFormatter(dateFormatterProvider.get(), distanceConverterProvider.get(), edriveUnitsProvider.get(), decimalFormatterProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<StatisticsFormatter> create(final VehicleUiModule module, final Provider<DateTimeFormatter> dateFormatterProvider, final Provider<DistanceFormatter> distanceConverterProvider, final Provider<EdriveUnits> edriveUnitsProvider, final Provider<DecimalFormatter> decimalFormatterProvider, final Provider<Resources> resourcesProvider) {
		return new VehicleFormatterFactory(module, dateFormatterProvider, distanceConverterProvider, edriveUnitsProvider, decimalFormatterProvider, resourcesProvider);
	}
}
