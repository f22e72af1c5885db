/*
 * Enumerates engine run states from OFF through RUNNING, plus INVALID.
 */
package com.sysalio.connected.car.data;

public enum EngineStatus {
    OFF, STARTING, RUNNING, INVALID
}
