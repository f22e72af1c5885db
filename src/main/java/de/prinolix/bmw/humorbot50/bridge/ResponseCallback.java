/*
 * Wraps one bridge request and converts a string value into that request's JSON response, which it
 * hands to onResponseReady. Every getter and forwarder in the bridge ends here.
 */
package de.prinolix.bmw.humorbot50.bridge;

import static de.prinolix.bmw.humorbot50.logging.LoggerKt.debug;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;
import de.prinolix.bmw.humorbot50.bridge.model.BridgeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResponseCallback extends Lambda implements Function1 {
	final BridgeRequest request;
	final Function1 onResponseReady;
	@Override
	public Object invoke(Object o) {
		sendResponse((String) o);
		return Unit.INSTANCE;
	}

	/**
	 * Builds and sends a response to the web page.
	 *
	 * @receiver [BridgeRequest] The request that must have its response sent.
	 * @param data Data to be sent back to the web page.
	 */
	public final void sendResponse(String data) {

		String uuid = request.getUuid();
		// A request without a uuid is dropped and no response is sent. A null value becomes a
		// rejectWithError response rather than being sent as data.
		if (uuid != null) {String response = null;
			if (data == null) {
				response = new BridgeResponse(
						"rejectWithError",
						uuid,
						"The received value was `null`")
						.toJson();
			} else {
				response = new BridgeResponse(null, uuid, data, 1, null)
						.toJson();
			}

			// Only the uuid is logged, not the response content.
			debug("Sending response for request: " + uuid);
			onResponseReady.invoke(response);
		}
	}

	ResponseCallback(BridgeRequest request, Function1 onResponseReady) {
		super(1);
		this.request = request;
		this.onResponseReady = onResponseReady;
	}
}
