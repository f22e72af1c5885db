/*
 * Declares no methods; ClipboardDestinationListener implements it only as a type.
 */
package de.torvatec.connected.lib.clipboard;

public interface DestinationHandler {
}
