package de.torvatec.connected.lib.configuration_manager;

/**
 * The `setter` to be used for updating the marketing switch.
 */
public interface MarketingSwitchSetter {

    /**
     * Update the marketing switch, setting it to the desired state.
     *
     * @param gdprConsentRequired {@code true} if GDPR consent is required, {@code false} otherwise.
     */
    void setGdprConsentRequired(boolean gdprConsentRequired);
}
