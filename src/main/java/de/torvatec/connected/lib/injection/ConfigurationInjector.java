package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;

/**
 * Injector for the configuration views, reached through configurationComponent of the app
 * injector.
 */
public interface ConfigurationInjector {
    /**
     * Entry point for injecting into the {@link ConfigurationLoadingFragment} class.
     * @param injectee The fragment to inject into
     */
    void inject(ConfigurationLoadingFragment injectee);
}
