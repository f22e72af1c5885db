/*
 * Supplies a PiiInterceptor to the injection graph by resolving a PiiProxyService from its
 * provider on every get() call and passing it to ApiModule's static adapter method.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.pii.PiiInterceptor;
import de.torvatec.connected.lib.apis.pii.PiiProxyService;

import javax.inject.Provider;

/**
 * Produces the PiiInterceptor from a PiiProxyService through ApiModule.provideApiAdapter.
 */
public final class ApiServiceFactory implements Factory {
    private final Provider<PiiProxyService> piiProxyService;

    @Override
    public Object get() {
        return this.provideApiService();
    }

    /**
     * The assert checks the provider only when assertions are enabled; without them a null
     * provider is kept and fails on the first get().
     */
    public ApiServiceFactory(Provider<PiiProxyService> piiProxyService) {
        super();
        assert piiProxyService != null;
        this.piiProxyService = piiProxyService;
    }

    public PiiInterceptor provideApiService() {
        return Preconditions.checkNotNull(ApiModule.provideApiAdapter(this.piiProxyService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PiiInterceptor> create(Provider<PiiProxyService> piiProxyService) {
        return new ApiServiceFactory(piiProxyService);
    }
}
