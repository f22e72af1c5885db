package de.torvatec.connected.lib.configuration_manager;

/**
 * The `setter` to be used for updating the marketing switch.
 */
public interface MarketingSwitchSetter {

    /**
     * Update the marketing switch, setting it to the desired state.
     *
     * @param enabled {@code true} if the new setting is "enabled", {@code false} otherwise.
     */
    void setEnabled(boolean enabled);
}
