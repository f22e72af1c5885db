/*
 * Adapts the host's boolean authentication result into a PIN reply. It pairs the result with the
 * stored request's uuid and passes both to PinCallback, which builds the response.
 */
package de.prinolix.bmw.humorbot50.bridge;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AuthCallback extends Lambda implements Function1 {
	final PinCallback pinCallback;
	final BridgeRequest request;
	@Override
	public Object invoke(Object o) {
		onAuthResult((Boolean) o);
		return Unit.INSTANCE;
	}

	public final void onAuthResult(boolean result) {
		pinCallback.onPinResult(request.getUuid(), result);
	}

	AuthCallback(PinCallback pinCallback, BridgeRequest request) {
		super(1);
		this.pinCallback = pinCallback;
		this.request = request;
	}
}
