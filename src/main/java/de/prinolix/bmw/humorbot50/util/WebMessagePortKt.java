/*
 * Sends a plain string over a WebMessagePort, wrapped in a WebMessage that carries no ports.
 * @TargetApi(23) only quiets lint and does not guard the call on older devices.
 */
package de.prinolix.bmw.humorbot50.util;

import android.annotation.TargetApi;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import kotlin.jvm.internal.Intrinsics;

public final class WebMessagePortKt {
   @TargetApi(23)
   public static final void sendWebMessage(WebMessagePort $receiver, String message) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$sendWebMessage");
      Intrinsics.checkParameterIsNotNull(message, "message");
      $receiver.postMessage(new WebMessage(message));
   }
}
