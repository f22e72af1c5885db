/*
 * Marker type for listeners handed to a CrashReporter implementation.
 */
package de.torvatec.connected.lib.common.crash;

public interface CrashListener
{
}
