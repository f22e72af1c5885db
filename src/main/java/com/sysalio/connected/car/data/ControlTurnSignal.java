package com.sysalio.connected.car.data;

/**
 * Represents the current left or right turn signal status.
 */
public enum ControlTurnSignal {
    /**
     * Both turn signals are off.
     */
    OFF,
    /**
     * Left turn signal is on.
     */
    LEFT_ON,
    /**
     * Right turn signal is on.
     */
    RIGHT_ON,
    /**
     * Both turn signals are on.
     */
    BOTH_ON,
    /**
     * The invalid signal status.
     */
    INVALID

}
