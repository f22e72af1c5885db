/*
 * Builds an explicit Intent that opens DebugWebAppsActivity from the given context, with no
 * extras.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;

public final class DebugWebAppsIntentKt
{
  public static final Intent debugWebAppsIntent(Context context)
  {
    return new Intent(context, DebugWebAppsActivity.class);
  }
}
