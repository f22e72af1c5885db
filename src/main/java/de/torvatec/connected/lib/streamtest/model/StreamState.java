/*
 * Names the three states a stream test reports: started, stopped and error.
 */
package de.torvatec.connected.lib.streamtest.model;

public enum StreamState {
    STARTED, STOPPED, ERROR
}
