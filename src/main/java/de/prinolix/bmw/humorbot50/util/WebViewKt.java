package de.prinolix.bmw.humorbot50.util;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewKt {
   /**
    * Transfers the port to the page, and after that the sender must not use it. The port reaches
    * the page only if the page is of targetOrigin.
    */
   @TargetApi(23)
   public static final void postWebPortMessage(WebView $receiver, String message, WebMessagePort port, Uri targetOrigin) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$postWebPortMessage");
      Intrinsics.checkParameterIsNotNull(message, "message");
      Intrinsics.checkParameterIsNotNull(port, "port");
      $receiver.postWebMessage(new WebMessage(message, new WebMessagePort[]{port}), targetOrigin);
   }
}
