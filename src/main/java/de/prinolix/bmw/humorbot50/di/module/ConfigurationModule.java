/*
 * Wraps one non-null Configuration and exposes it, and its OkHttpClient, to the graph.
 */
package de.prinolix.bmw.humorbot50.di.module;

import de.prinolix.bmw.humorbot50.config.Configuration;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class ConfigurationModule {

    private final Configuration configuration;

    public ConfigurationModule(Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        this.configuration = configuration;
    }

    public final Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Asks the configuration on every call, so whether the same client comes back depends on
     * Configuration.
     */
    public final OkHttpClient provideHttpClient() {
        return configuration.getOkHttpClient();
    }
}
