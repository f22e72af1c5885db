/*
 * Converts between raw socket bytes and request or response objects by running JSON through Gson
 * and the injected TextCodec for the byte-to-text step.
 */
package de.torvatec.connected.lib.gear_watch.parser;

import com.google.gson.Gson;

import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gson based implementation of {@link MessageConverter}
 */
public class GsonMessageConverter implements MessageConverter
{
	private static final Logger LOG = LoggerFactory.getLogger("console");

	private TextCodec textCodec;
	private Gson gson;

	public GsonMessageConverter(TextCodec codec, Gson gson)
	{
		textCodec = codec;
		this.gson = gson;
	}

	@Override
	public GearWatchRequest parseRequest(byte[] data)
	{
		// Gson parse errors are not caught here; they propagate to the caller as runtime
		// exceptions.
		String text = textCodec.decode(data);
		LOG.debug("Request parsed: " + text);
		return gson.fromJson(text, GearWatchRequest.class);
	}

	@Override
	public byte[] serializeResponse(GearWatchResponse response)
	{
		// Debug log prints the full JSON text of each message in both directions.
		String text = gson.toJson(response);
		LOG.debug("Response parsed: " + text);
		return textCodec.encode(text);
	}
}
