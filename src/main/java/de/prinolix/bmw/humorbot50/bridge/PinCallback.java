/*
 * Builds the reply to a user authentication request and sends it to onResponseReady. AuthCallback
 * calls it with the request uuid and the host's answer.
 */
package de.prinolix.bmw.humorbot50.bridge;

import static de.prinolix.bmw.humorbot50.logging.LoggerKt.debug;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PinCallback extends Lambda implements Function2 {
	final Function1 onResponseReady;
	@Override
	public Object invoke(Object o, Object o1) {
		onPinResult((String) o, (Boolean) o1);
		return Unit.INSTANCE;
	}

	public final void onPinResult(String uuid, Boolean status) {
		// Without a uuid nothing is sent. Only a Boolean equal to true counts as success; false
		// and null both produce the "Invalid PIN" rejection.
		if (uuid != null) {String response = null;
			if (Intrinsics.areEqual(status, true)) {
				response = new BridgeResponse(null, uuid, "success", 1, null)
						.toJson();
			} else {
				response = new BridgeResponse("rejectWithError", uuid, "Invalid PIN")
						.toJson();
			}
			debug("Sending response: " + response);
			onResponseReady.invoke(response);
		}
	}

	PinCallback(Function1 onResponseReady) {
		super(2);
		this.onResponseReady = onResponseReady;
	}

}
