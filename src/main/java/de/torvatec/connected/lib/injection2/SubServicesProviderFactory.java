/*
 * Dagger factory that produces a SubServicesRepositoryApi. On every get() it fetches an
 * ISubServicesApi, a Session2, an EventBus<Object> and a VehicleRepository from its providers and
 * passes them to SubServicesModule.createSubServicesProvider. The module reads the active vehicle
 * at that moment, so the vehicle a new SubServicesRepository is tied to depends on when get()
 * runs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.sub_services.ISubServicesApi;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class SubServicesProviderFactory implements Factory<SubServicesRepositoryApi> {
	private final SubServicesModule module;
	private final Provider<ISubServicesApi> subServicesApiProvider;
	private final Provider<Session2> session2Provider;
	private final Provider<EventBus<Object>> eventBusProvider;
	private final Provider<VehicleRepository> vehicleListServiceProvider;

	public SubServicesProviderFactory(final SubServicesModule module, final Provider<ISubServicesApi> subServicesApiProvider, final Provider<Session2> session2Provider, final Provider<EventBus<Object>> eventBusProvider, final Provider<VehicleRepository> vehicleListServiceProvider) {
		// These checks only fire when assertions are enabled. Otherwise a missing provider shows
		// up as NullPointerException on the first get().
		assert module != null;
		this.module = module;
		assert subServicesApiProvider != null;
		this.subServicesApiProvider = subServicesApiProvider;
		assert session2Provider != null;
		this.session2Provider = session2Provider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert vehicleListServiceProvider != null;
		this.vehicleListServiceProvider = vehicleListServiceProvider;
	}

	@Override
	public SubServicesRepositoryApi get() {
		return provide();
	}

	public SubServicesRepositoryApi provide() {
		// Each call builds a new repository. Two get() calls made before and after the active
		// vehicle changes can therefore return repositories tied to different vehicles. A null
		// result throws NullPointerException.
		return Preconditions.checkNotNull(module.createSubServicesProvider(subServicesApiProvider.get(), session2Provider.get(), eventBusProvider.get(), vehicleListServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SubServicesRepositoryApi> create(final SubServicesModule module, final Provider<ISubServicesApi> subServicesApiProvider, final Provider<Session2> session2Provider, final Provider<EventBus<Object>> eventBusProvider, final Provider<VehicleRepository> vehicleListServiceProvider) {
		return new SubServicesProviderFactory(module, subServicesApiProvider, session2Provider, eventBusProvider, vehicleListServiceProvider);
	}
}
