/*
 * Turns an implicit service Intent into an explicit one by asking the PackageManager which
 * installed services match it. The result targets that single service and keeps every other field
 * of the original intent.
 */
package com.sysalio.connected.util.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Utility class for working with Intent objects.
 * 
 * 
 */
public class IntentHelper {
	/**
	 * Create an explicit Intent object for the given implicit Intent object.
	 * 
	 * @param context	The application context
	 * @param implicitIntent	The implicit intent to query.
	 * @return An explicit Intent object or <code>null</code>.
	 */
	public static Intent createExplicitFromImplicitIntent(Context context,
			Intent implicitIntent) {
		// Retrieve all services that can match the given intent
		PackageManager pm = context.getPackageManager();
		// Only services are queried, so activities or receivers that match the same intent play no
		// part in the count.
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

		// Exactly one result must be found
		if (resolveInfo != null && resolveInfo.size() == 1) {
			// Get component info and create ComponentName 
			ResolveInfo serviceInfo = resolveInfo.get(0);
			String packageName = serviceInfo.serviceInfo.packageName;
			String className = serviceInfo.serviceInfo.name;
			// The package and class name of the single matching service together identify the
			// component to bind.
			ComponentName component = new ComponentName(packageName, className);

			// Create a new intent as a copy of the implicit one
			Intent explicitIntent = new Intent(implicitIntent);

			// Set the component to pass intent explicitly
			explicitIntent.setComponent(component);
			// Only the copy carries the component; the caller's implicit intent is left unchanged.
			return explicitIntent;
		}
		// No unique matching service
		return null;
	}

}
