/*
 * Six states a remote service execution can report, matched by constant name.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

public enum RemoteExecutionStatus {
    INITIATED,
    PENDING,
    EXECUTED,
    NOT_EXECUTED,
    DELIVERED,
    TIMED_OUT
}
