/*
 * Two independent boolean switches, each with its own setter and getter; neither affects the other
 * here.
 */
package de.torvatec.connected.lib.bender.debug;

/**
 * The debug switches of the secure window flag and of overriding the feature toggles.
 */
public interface SecureFlag {
    void setSecureFlag(boolean enabled);

    boolean isSecureFlag();

    /**
     * Whether the feature toggles are overridden by the debug settings.
     */
    boolean isFeatureTogglesOverridden();

    void setFeatureTogglesOverridden(boolean overridden);
}
