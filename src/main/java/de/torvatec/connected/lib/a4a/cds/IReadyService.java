/*
 * Single-method contract that lets callers ask whether a service is ready.
 */
package de.torvatec.connected.lib.a4a.cds;

public interface IReadyService {

    boolean isReady();

}
