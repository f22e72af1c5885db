package de.torvatec.connected.lib.cararea.model.types;

/**
 * Represents the domain specific type of car lock states.
 */
public enum LockState {

    /**
     * Only two states are known; there is no value for an unknown lock state.
     */
    LOCKED,

    UNLOCKED
}
