package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.beta_testing.views.BetaTestingSignupFragment;

/**
 * This Injector defines all injections points which are needed by the
 * {@link de.torvatec.connected.lib.beta_testing}-module.
 */
public interface BetaTestingInjector {

    /**
     * Entry point for injecting into the {@link BetaTestingSignupFragment}.
     * @param injectee The fragment to inject into.
     */
    void inject(BetaTestingSignupFragment injectee);

    /**
     * Builder for {@link BetaTestingInjector}.
     */
    public interface BetaTestingBuilder {
        /**
         * Sets the feature id handed to the {@link BetaTestingInjector}.
         * @param featureId The feature id to set.
         * @return This builder.
         */
        BetaTestingBuilder featureId(String featureId);

        /**
         * Build the {@link BetaTestingInjector} instance.
         * @return The completed instance of {@link BetaTestingInjector}.
         */
        BetaTestingInjector build();
    }
}
