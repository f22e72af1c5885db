/*
 * Each get() reads both providers again and calls ApiModule.provideGson, so this factory holds no
 * Gson of its own; create() and the constructor only store the providers.
 */
package de.torvatec.connected.lib.injection2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.vehicle_mapping.model.UserRoleSerializer;

import javax.inject.Provider;

/**
 * Builds Gson from a UserRoleSerializer and a string through ApiModule.provideGson.
 */
public final class GsonFactory implements Factory {
    private final Provider<UserRoleSerializer> userRoleSerializer;
    private final Provider<String> mappingName;

    @Override
    public Object get() {
        return this.provideGson();
    }

    /**
     * Null checks run only with assertions enabled; a null provider otherwise fails later in
     * provideGson.
     */
    public GsonFactory(Provider<UserRoleSerializer> userRoleSerializer, Provider<String> mappingName) {
        super();
        assert userRoleSerializer != null;
        this.userRoleSerializer = userRoleSerializer;
        assert mappingName != null;
        this.mappingName = mappingName;
    }

    /**
     * The serializer is resolved before the string, and a null Gson throws NullPointerException.
     */
    public Gson provideGson() {
        return Preconditions.checkNotNull(ApiModule.provideGson(this.userRoleSerializer.get(), this.mappingName.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(Provider<UserRoleSerializer> userRoleSerializer, Provider<String> mappingName) {
        return new GsonFactory(userRoleSerializer, mappingName);
    }
}
