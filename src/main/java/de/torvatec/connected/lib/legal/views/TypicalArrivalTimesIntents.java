/*
 * Builds the Intent that opens TypicalArrivalTimesActivity with one LearnedDestination attached as
 * an extra, and exposes the extra key so the receiving side can read it back.
 */
package de.torvatec.connected.lib.legal.views;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import de.torvatec.connected.lib.legal.model.LearnedDestination;

import kotlin.jvm.internal.Intrinsics;

public final class TypicalArrivalTimesIntents {
  private static final String EXTRA_LEARNED_DESTINATION = "extraLearnedDestination";

  public static final String getExtraLearnedDestination() {
    return EXTRA_LEARNED_DESTINATION;
  }

  public static final Intent newIntent(Context context,
      LearnedDestination learnedDestination) {
    Intrinsics.checkParameterIsNotNull(context, "$this$typicalArrivalTimesIntent");
    Intrinsics.checkParameterIsNotNull(learnedDestination, "learnedDestination");
    final Intent intent = new Intent(context, TypicalArrivalTimesActivity.class);
    // The cast selects the Parcelable overload of putExtra; a LearnedDestination that is not
    // Parcelable fails here with ClassCastException.
    intent.putExtra(EXTRA_LEARNED_DESTINATION, (Parcelable) learnedDestination);
    return intent;
  }
}
