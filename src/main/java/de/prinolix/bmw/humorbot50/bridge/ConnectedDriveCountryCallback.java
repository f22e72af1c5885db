/*
 * Receives the connected-drive country from UserSettings and passes it unchanged to
 * ResponseCallback.sendResponse. That call answers the bound request, or rejects it with an error
 * when the value is null.
 */
package de.prinolix.bmw.humorbot50.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectedDriveCountryCallback extends Lambda implements Function1 {
	final ResponseCallback responseCallback;
	@Override
	public Object invoke(Object o) {
		forward((String) o);
		return Unit.INSTANCE;
	}

	public final void forward(String result) {
		responseCallback.sendResponse(result);
	}

	ConnectedDriveCountryCallback(ResponseCallback responseCallback) {
		super(1);
		this.responseCallback = responseCallback;
	}
}
