package com.sysalio.connected.car;

/**
 * Base interface for listener callbacks.
 */
public interface Listener {

}
