/*
 * Builds Intents that open RemoteServiceDetailsActivity with a RemoteHistoryDetail as a Parcelable
 * extra, stored under the key that getExtraKey returns.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryDetail;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteServiceDetailIntents {

  public static final Intent createDetailIntentFromValues(Context context, String title, String description, int statusColor) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(description, "description");
   RemoteHistoryDetail details = new RemoteHistoryDetail(title, description, statusColor);
   // Title and description are checked first, so null text throws even when context is null. After
   // that, a null context gives a null Intent instead of an exception.
   return context != null?createDetailIntent(context, details):null;
  }

  public static final Intent createDetailIntent(Context context, RemoteHistoryDetail details){
    Intrinsics.checkParameterIsNotNull(context, "$this$getRemoteServiceDetailIntent");
    Intrinsics.checkParameterIsNotNull(details, "details");
    Intent intent = new Intent(context, RemoteServiceDetailsActivity.class);
    // The cast picks the Parcelable overload of putExtra.
    intent.putExtra(extraKey, (Parcelable) details);
    return intent;
  }

  private static String extraKey = "extraHistoryDetails";
  public static final String getExtraKey(){
    return extraKey;
  }
}
