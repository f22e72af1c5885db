/*
 * Used by OperationStart, OperationProgress and OperationEnd, and by the listener's operation
 * start and end callbacks.
 */
package com.brilavio.deviceagent;

/**
 * Operation the notification server runs on the secure element (lower case on the wire).
 */
public enum OperationType {
    INSTALL, DELETE, UPDATE, LOCK, UNLOCK
}
