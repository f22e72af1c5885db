/*
 * States of agent initialization, kept in DeviceAgentManagerImpl's status relay.
 */
package de.torvatec.connected.lib.deviceagent;

public enum InitializationStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED,
    RETRY_FAILED_PERMANENTLY
}
