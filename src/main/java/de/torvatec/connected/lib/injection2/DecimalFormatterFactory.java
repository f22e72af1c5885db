/*
 * Dagger factory whose only input is VehicleUiModule. Each get() returns a new OneDecimalFormatter
 * from createDecimalFormatter, which matches the DecimalFormatter provider type that
 * VehicleFormatterFactory expects.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.units.decimal.DecimalFormatter;

public final class DecimalFormatterFactory implements Factory<DecimalFormatter> {
	private final VehicleUiModule module;

	public DecimalFormatterFactory(final VehicleUiModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DecimalFormatter get() {
		return provide();
	}

	public DecimalFormatter provide() {
		// create() needs only the module, so this factory has no other dependencies to resolve
		// first.
		return Preconditions.checkNotNull(module.createDecimalFormatter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DecimalFormatter> create(final VehicleUiModule module) {
		return new DecimalFormatterFactory(module);
	}
}
