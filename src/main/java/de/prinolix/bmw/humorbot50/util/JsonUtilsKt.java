package de.prinolix.bmw.humorbot50.util;

import com.google.b.l;

public final class JsonUtilsKt {
   // Null when there is no element or reading its string fails.
   public static final String jsonStringOrNull(l $receiver) {
      String value = null;
      if ($receiver != null) {
         try {
            value = $receiver.b();
         } catch (Exception e) {
         }
      }
      return value;
   }
}
