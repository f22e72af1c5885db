/*
 * Exposes the Configuration held by a ConfigurationModule as a provider, so every get() returns
 * that same instance.
 */
package de.prinolix.bmw.humorbot50.di.module;

import de.prinolix.bmw.humorbot50.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationFactory implements Factory<Configuration> {
    private final ConfigurationModule module;

    public ConfigurationFactory(ConfigurationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Configuration get() {
        return provideConfiguration();
    }

    public Configuration provideConfiguration() {
        // ConfigurationModule already rejects a null configuration in its constructor, so this
        // check passes for any module built through it.
        return Preconditions.checkNotNull(module.getConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Configuration> create(ConfigurationModule module) {
        return new ConfigurationFactory(module);
    }
}
