package de.prinolix.bmw.humorbot50.util;

import android.webkit.WebResourceRequest;
import e.g.b.j;
import e.l.m;

public final class WebResourceRequestKt {
   /**
    * Case-sensitive prefix check, so "TEL:123" is not treated as a phone number.
    */
   public static final boolean isPhoneNumber(WebResourceRequest $receiver) {
      j.b($receiver, "$this$isPhoneNumber");
      String url = $receiver.getUrl().toString();
      j.a(url, "this.url.toString()");
      return m.b(url, "tel:", false, 2, (Object)null);
   }
}
