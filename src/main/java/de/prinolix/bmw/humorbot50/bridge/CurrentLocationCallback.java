/*
 * Receives coordinates from UserSettings and sends their JSON form through ResponseCallback.
 */
package de.prinolix.bmw.humorbot50.bridge;

import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CurrentLocationCallback extends Lambda implements Function1 {
	final ResponseCallback responseCallback;
	@Override
	public Object invoke(Object o) {
		onLocation((Coordinates) o);
		return Unit.INSTANCE;
	}

	public final void onLocation(Coordinates coordinates) {
		// A null location is passed on as null instead of calling toJson, and sendResponse turns
		// it into a rejectWithError response.
		responseCallback.sendResponse(coordinates != null ? coordinates.toJson() : null);
	}

	CurrentLocationCallback(ResponseCallback responseCallback) {
		super(1);
		this.responseCallback = responseCallback;
	}
}
