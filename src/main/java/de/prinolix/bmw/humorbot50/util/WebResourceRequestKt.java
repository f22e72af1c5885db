/*
 * Tells whether a WebView request targets a tel: link by a case-sensitive prefix test on its URL,
 * so "tel:123" matches but "TEL:123" does not.
 */
package de.prinolix.bmw.humorbot50.util;

import android.webkit.WebResourceRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebResourceRequestKt {
   public static final boolean isPhoneNumber(WebResourceRequest $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$isPhoneNumber");
      String url = $receiver.getUrl().toString();
      Intrinsics.checkExpressionValueIsNotNull(url, "this.url.toString()");
      return StringsKt.startsWith(url, "tel:", false);
   }
}
