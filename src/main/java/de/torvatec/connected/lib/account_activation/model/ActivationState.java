/*
 * Emitted by the presenter: START when an SMS request begins, CANCEL when it fails.
 */
package de.torvatec.connected.lib.account_activation.model;

public enum ActivationState {
    START,
    CANCEL
}
