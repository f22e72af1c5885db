/*
 * Three service-due states: ok, pending or overdue.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum CbsState {
    OK,
    PENDING,
    OVERDUE
}
