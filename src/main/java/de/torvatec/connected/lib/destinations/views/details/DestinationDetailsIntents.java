/*
 * Builds the Intent that opens DestinationDetailsActivity and exposes the two extra keys that the
 * activity reads back.
 */
package de.torvatec.connected.lib.destinations.views.details;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationDetailsIntents {
  private static final String EXTRA_DESTINATION;
  private static final String EXTRA_IS_CONTACT_DETAILS;
  public static final String getDestinationExtraKey() {
    return EXTRA_DESTINATION;
  }

  public static final String getContactDetailsExtraKey() {
    return EXTRA_IS_CONTACT_DETAILS;
  }

  /**
   * The destination travels as a Parcelable extra. When isContactDetails is true, the activity
   * watches the contacts and closes when they change. The null check on the context is labelled
   * with the receiver name.
   */
  public static final Intent createIntent(Context context, Destination destination, boolean isContactDetails) {
    Intrinsics.checkParameterIsNotNull(context, "$this$destinationDetailsIntent");
    Intrinsics.checkParameterIsNotNull(destination, "destination");
    Intent intent = new Intent(context, DestinationDetailsActivity.class);
    intent.putExtra(EXTRA_DESTINATION, (Parcelable) destination);
    intent.putExtra(EXTRA_IS_CONTACT_DETAILS, isContactDetails);
    return intent;
  }

  static {
    EXTRA_DESTINATION = "extraSelectedDestination";
    EXTRA_IS_CONTACT_DETAILS = "extraSelectedDestinationIsContactDetails";
  }

}
