/*
 * Dagger factory for EdriveUnits. Every get() fetches Resources, a FuelEconomyConversion, a
 * DistanceFormatter, a LocaleProvider and a PreferenceStore from its providers. It passes them in
 * that order to VehicleUiModule.createEfficiencyHelper, which constructs a new
 * EdriveUnitFormatter. VehicleFormatterFactory takes an EdriveUnits provider, which is the type
 * this factory supplies.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.edrive.units.EdriveUnits;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.units.consumption.FuelEconomyConversion;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import javax.inject.Provider;

public final class EfficiencyHelperFactory implements Factory<EdriveUnits> {
	private final VehicleUiModule module;
	private final Provider<Resources> resourcesProvider;
	private final Provider<FuelEconomyConversion> fuelEconomyConversionProvider;
	private final Provider<DistanceFormatter> distanceConverterProvider;
	private final Provider<LocaleProvider> localeProviderProvider;
	private final Provider<PreferenceStore> sharedPreferencesProvider;

	public EfficiencyHelperFactory(final VehicleUiModule module, final Provider<Resources> resourcesProvider, final Provider<FuelEconomyConversion> fuelEconomyConversionProvider, final Provider<DistanceFormatter> distanceConverterProvider, final Provider<LocaleProvider> localeProviderProvider, final Provider<PreferenceStore> sharedPreferencesProvider) {
		assert module != null;
		this.module = module;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
		assert fuelEconomyConversionProvider != null;
		this.fuelEconomyConversionProvider = fuelEconomyConversionProvider;
		assert distanceConverterProvider != null;
		this.distanceConverterProvider = distanceConverterProvider;
		assert localeProviderProvider != null;
		this.localeProviderProvider = localeProviderProvider;
		assert sharedPreferencesProvider != null;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	@Override
	public EdriveUnits get() {
		return provide();
	}

	public EdriveUnits provide() {
		// The five provider calls run left to right before the module is invoked. If any of them
		// throws, the exception surfaces from this get() before any formatter exists. A null
		// formatter is rejected with NullPointerException.
		return Preconditions.checkNotNull(module.createEfficiencyHelper(resourcesProvider.get(), fuelEconomyConversionProvider.get(), distanceConverterProvider.get(), localeProviderProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<EdriveUnits> create(final VehicleUiModule module, final Provider<Resources> resourcesProvider, final Provider<FuelEconomyConversion> fuelEconomyConversionProvider, final Provider<DistanceFormatter> distanceConverterProvider, final Provider<LocaleProvider> localeProviderProvider, final Provider<PreferenceStore> sharedPreferencesProvider) {
		return new EfficiencyHelperFactory(module, resourcesProvider, fuelEconomyConversionProvider, distanceConverterProvider, localeProviderProvider, sharedPreferencesProvider);
	}
}
