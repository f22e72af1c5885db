/*
 * Builds the VehicleDataSource for the injection graph. provide() takes an ICdsDataHub from the
 * injected provider, passes it to CarAreaModule2.provideCarAreaHub, and rejects a null result.
 * get() is the untyped entry point that delegates to provide().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import javax.inject.Provider;

public final class CarAreaHubFactory implements Factory {
    private final CarAreaModule2 module;

    private final Provider<ICdsDataHub> cdsDataHubProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CarAreaHubFactory(CarAreaModule2 module, Provider<ICdsDataHub> cdsDataHubProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored here and fails only on the first provide().
        assert module != null;
        this.module = module;
        assert cdsDataHubProvider != null;
        this.cdsDataHubProvider = cdsDataHubProvider;
    }

    public VehicleDataSource provide() {
        return Preconditions.checkNotNull(module.provideCarAreaHub(cdsDataHubProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleDataSource> create(CarAreaModule2 module,
            Provider<ICdsDataHub> cdsDataHubProvider) {
        return new CarAreaHubFactory(module, cdsDataHubProvider);
    }
}
