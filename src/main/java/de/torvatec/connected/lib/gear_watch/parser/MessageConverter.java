package de.torvatec.connected.lib.gear_watch.parser;

import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;

/**
 * Parsing and serializing GearWatch models
 */
public interface MessageConverter
{
	/**
	 * Converts raw data stream into GearWatch requests
	 */
	GearWatchRequest parseRequest(byte[] data);

	/**
	 * Converts GearWatch response to byte stream
	 */
	byte[] serializeResponse(GearWatchResponse response);
}
