/*
 * Dagger factory kept as one static instance; get() and createRequestBuilder() return a new
 * ServiceRequestBuilder on each call, so the factory is shared but builders are not.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import androidx.annotation.NonNull;

import dagger.internal.Factory;

public final class RequestBuilderFactory
        implements Factory {
    private static final RequestBuilderFactory instance;

    @Override
    public Object get() {
        return createRequestBuilder();
    }

    public ServiceRequestBuilder createRequestBuilder() {
        return new ServiceRequestBuilder();
    }

    public static Factory<ServiceRequestBuilder> getInstance() {
        return instance;
    }

    static {
        @NonNull final RequestBuilderFactory iSuperclass = new RequestBuilderFactory();
        instance = iSuperclass;
    }
}
