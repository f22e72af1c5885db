package com.sysalio.connected.car.data;

/**
 * Defines available key numbers.
 */
public enum DrivingKeyNumber {
    /**
     * No key. Personalization off.
     */
    KEY_NUMBER0,
    /**
     * Key number 1.
     */
    KEY_NUMBER1,
    /**
     * Key number 2.
     */
    KEY_NUMBER2,
    /**
     * Key number 3.
     */
    KEY_NUMBER3,
    /**
     * Not personalized
     */
    NOT_PERSONALIZED,
    /**
     * Range BEV default value
     */
    DEFAULT_RANGE,
    /**
     * Invalid
     */
    INVALID
}
