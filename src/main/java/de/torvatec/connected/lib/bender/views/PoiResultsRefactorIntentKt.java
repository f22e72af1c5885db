/*
 * Builds an explicit Intent for DebugPoiResultsRefactorActivity that carries the chosen POI type.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;
import de.torvatec.connected.lib.poi.PoiType;

public final class PoiResultsRefactorIntentKt
{
  public static final Intent poiResultsRefactorIntent(Context context, PoiType poiType)
  {
    Intent intent = new Intent(context, DebugPoiResultsRefactorActivity.class);
    // Stores the enum constant's name as a String. A null poiType throws NullPointerException
    // here.
    intent.putExtra("extraPoiType", poiType.name());
    return intent;
  }
}
