/*
 * Outcome of a remote command: success, failure or unknown.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum CommandResult {
    SUCCESS,
    FAILED,
    UNKNOWN
}
