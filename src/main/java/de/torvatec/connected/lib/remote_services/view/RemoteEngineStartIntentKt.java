/*
 * Builds the explicit Intent that opens RemoteEngineStartActivity, carrying two boolean flags and
 * the start type as extras.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.content.Intent;
import de.torvatec.connected.lib.remote_services.events.ClimateServiceOption;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extension function for creating a configured intent to start
 * the {@link RemoteEngineStartActivity}
 */
public final class RemoteEngineStartIntentKt {
	
	public static final Intent createRemoteEngineStartIntent(Context context, boolean startTimer,
			boolean forwardedFromDepartureTimer, ClimateServiceOption remoteEngineStartType) {
		// Context and type must not be null, or the Kotlin intrinsic checks throw.
		Intrinsics.checkParameterIsNotNull(context, "$this$remoteEngineStartIntent");
		Intrinsics.checkParameterIsNotNull(remoteEngineStartType, "remoteEngineStartType");
		Intent intent = new Intent(context, RemoteEngineStartActivity.class);
		intent
				.putExtra("actionRemoteEngineStartDepartureTimer",
						startTimer);
		// The forwardedFromDepartureTimer argument is stored under the key
		// extraIsDisclaimerRequired.
		intent.putExtra("extraIsDisclaimerRequired",
				forwardedFromDepartureTimer);
		// The type is sent as its name string, so the reader has to turn it back into a
		// ClimateServiceOption by that name.
		intent.putExtra("extraRemoteEngineStartType", remoteEngineStartType.name());
		
		return intent;
	}
}
