/*
 * Fixed set of five brand constants, the last of them ALL.
 */
package com.torvatec.remote.remoteCommunication.model;

public enum Brand {
    BMW,
    BMW_I,
    MINI,
    RR,
    ALL;
}
