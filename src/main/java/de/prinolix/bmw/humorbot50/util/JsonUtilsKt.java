package de.prinolix.bmw.humorbot50.util;

import com.google.gson.JsonElement;

public final class JsonUtilsKt {
   // Null when there is no element or reading its string fails.
   public static final String jsonStringOrNull(JsonElement $receiver) {
      String value = null;
      if ($receiver != null) {
         try {
            value = $receiver.getAsString();
         } catch (Exception e) {
         }
      }
      return value;
   }
}
