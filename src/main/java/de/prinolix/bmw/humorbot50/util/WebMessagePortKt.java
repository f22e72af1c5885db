package de.prinolix.bmw.humorbot50.util;

import android.annotation.TargetApi;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import e.g.b.j;

public final class WebMessagePortKt {
   /**
    * WebMessage and postMessage need API 23. Callers must check the version first.
    */
   @TargetApi(23)
   public static final void sendWebMessage(WebMessagePort $receiver, String message) {
      j.b($receiver, "$this$sendWebMessage");
      j.b(message, "message");
      $receiver.postMessage(new WebMessage(message));
   }
}
