/*
 * Turns a permission outcome into a JSON response and writes it straight to onResponseReady,
 * taking the uuid as an argument instead of from a request. RequestPermissionCallback calls it
 * once the host has answered.
 */
package de.prinolix.bmw.humorbot50.bridge;

import static de.prinolix.bmw.humorbot50.logging.LoggerKt.debug;

import de.prinolix.bmw.humorbot50.bridge.model.PermissionGrantedResponse;
import de.prinolix.bmw.humorbot50.bridge.model.PermissionNotGrantedResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionCallback extends Lambda implements Function2 {
	final Function1 onResponseReady;
	@Override
	public Object invoke(Object o, Object o1) {
		onPermission((String) o, (Boolean) o1);
		return Unit.INSTANCE;
	}

	/**
	 * Checks for the permission's status and prepares the response accordingly.
	 *
	 * @param uuid The request UUID to pair with the response.
	 * @param granted indicates if a permission has been granted.
	 */
	public final void onPermission(String uuid, Boolean granted) {
		// The Boolean has three states. True sends a granted response, false a not-granted one
		// with "Denied", and null a not-granted one with "Not determined".
		if (granted != null) {
			if (granted.booleanValue()) {
				// Unlike PinCallback and ResponseCallback, this class does not filter out a null
				// uuid; the uuid goes into the response as given.
				String response = new PermissionGrantedResponse(null, uuid, false, 5, null)
						.toJson();
				onResponseReady.invoke(response);
			} else {
				PermissionNotGrantedResponse response = new PermissionNotGrantedResponse(
						null,
						uuid,
						new PermissionNotGrantedResponse.ErrorMessage("Denied"),
						1,
						null);

				onResponseReady.invoke(response.toJson());
			}
		} else {
			PermissionNotGrantedResponse response = new PermissionNotGrantedResponse(
					null,
					uuid,
					new PermissionNotGrantedResponse.ErrorMessage("Not determined"),
					1,
					null);

			// Only the undetermined branch logs the response before sending it.
			debug("Sending response: " + response);
			onResponseReady.invoke(response.toJson());
		}
	}

	PermissionCallback(Function1 onResponseReady) {
		super(2);
		this.onResponseReady = onResponseReady;
	}
}
