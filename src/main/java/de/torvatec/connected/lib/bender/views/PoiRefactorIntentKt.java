/*
 * Builds an explicit Intent that opens DebugPoiRefactorActivity from the given context, carrying
 * no extras.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;

public final class PoiRefactorIntentKt
{
  public static final Intent poiRefactorIntent(Context context)
  {
    return new Intent(context, DebugPoiRefactorActivity.class);
  }
}
