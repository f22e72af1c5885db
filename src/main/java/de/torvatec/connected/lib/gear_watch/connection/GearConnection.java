package de.torvatec.connected.lib.gear_watch.connection;

import de.torvatec.connected.lib.gear_watch.sockets.IGearSocket;

/**
 * Incoming request processor
 */
public interface GearConnection
{
	/**
	 * Listen incoming requests from specified socket
	 */
	void connect(IGearSocket gearSocket);

	/**
	 * Mark current request handler as inactive
	 */
	void disconnect();
}
