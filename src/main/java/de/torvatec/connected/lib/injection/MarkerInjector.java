/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package de.torvatec.connected.lib.injection;

public interface MarkerInjector {
}
