package com.sysalio.connected.core.car.hmi.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.sysalio.connected.car.util.Logger;

import java.util.List;

/**
 * Class to send properties from static to explicit broadcast intent
 * 
 */
public class ExplicitIntentHelper {
	private static final Logger sLogger = Logger
			.getLogger("connected.car.core");

	/**
	 * Sends a broadcast with explicit receiver to the specific receiver based
	 * on the package names
	 * 
	 * @param context
	 *            the application context
	 * @param action
	 *            the action to send broadcast
	 * @param brand
	 *            the vehicle brand
	 * @param language
	 *            the language
	 */
	public static void sendExplicitBroadcast(Context context, String action,
			String brand, String language) {

		Intent intent = new Intent(action);
		// Without this flag, receivers in packages that are in the stopped state would not get the
		// broadcast.
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

		if (language != null) {
			intent.putExtra(
					"com.torvatec.connected.core.car.extraCurrentVehicleLanguage",
					language);
		}

		if (brand != null) {
			intent.putExtra("com.sysalio.connected.extras.vehicle.brand",
					brand);
		}

		// Receivers are resolved from the implicit intent; each one then gets its own copy,
		// addressed by component, so the broadcast reaches receivers that implicit delivery may
		// skip.
		List<ResolveInfo> receivers = context.getPackageManager()
				.queryBroadcastReceivers(intent, 0);

		if (receivers != null && !receivers.isEmpty()) {
			for (ResolveInfo info : receivers) {
				// The extras are copied from the base intent, so every receiver sees the same
				// language and brand.
				Intent explicit = new Intent(intent);

				ComponentName cn = new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name);

				explicit.setComponent(cn);
				sLogger.d(
						"sendExplicitBroadcast: action=%s, cn=%s",
						explicit.getAction(), cn.getClassName());
				context.sendBroadcast(explicit);
			}
		} else {
			sLogger.d(
					"sendExplicitBroadcast: no receiver found for action = %s",
					intent.getAction());
		}

	}
}
