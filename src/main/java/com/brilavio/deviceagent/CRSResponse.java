/*
 * Values that activateCLService of the agent API returns: SUCCESS, or one of five reasons the
 * change did not succeed.
 */
package com.brilavio.deviceagent;

/**
 * Result of changing the state of the contactless service (CRS SET STATUS).
 */
public enum CRSResponse {
    SUCCESS, SE_NOT_ACCESSIBLE, COMMAND_WRONG_PROCESSING, NOT_ACTIVATABLE,
    CONFLICTING_PROTOCOL_PARAMETERS, NOT_ACTIVATED_FOR_POLICY_REASONS
}
