/*
 * Receives the host's permission answer for one request. It passes the answer, with that request's
 * uuid, to the shared PermissionCallback, which builds the granted, denied or undetermined
 * response.
 */
package de.prinolix.bmw.humorbot50.bridge;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RequestPermissionCallback extends Lambda implements Function1 {
	final PermissionCallback permissionCallback;
	final BridgeRequest request;
	@Override
	public Object invoke(Object o) {
		onPermissionResult((Boolean) o);
		return Unit.INSTANCE;
	}

	public final void onPermissionResult(Boolean result) {
		// The answer stays a boxed Boolean, so a null answer reaches PermissionCallback unchanged.
		permissionCallback.onPermission(request.getUuid(), result);
	}

	RequestPermissionCallback(PermissionCallback permissionCallback, BridgeRequest request) {
		super(1);
		this.permissionCallback = permissionCallback;
		this.request = request;
	}
}
