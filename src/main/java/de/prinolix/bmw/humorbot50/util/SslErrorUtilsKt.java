/*
 * Maps an SslError's primary error code to a short English phrase.
 */
package de.prinolix.bmw.humorbot50.util;

import android.net.http.SslError;
import kotlin.jvm.internal.Intrinsics;

public final class SslErrorUtilsKt {
   public static final String describeSslError(SslError $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$fullErrorMessage");
      String message;
      // Codes 0 to 5 each get a fixed phrase; any other code falls to default, so code 7 yields
      // "unknown SSL error (code 7)".
      switch($receiver.getPrimaryError()) {
      case 0:
         message = "certificate is not yet valid";
         break;
      case 1:
         message = "certificate expired";
         break;
      case 2:
         message = "hostname mismatch";
         break;
      case 3:
         message = "the certificate authority is not trusted";
         break;
      case 4:
         message = "the date of the certificate is invalid";
         break;
      case 5:
         message = "a generic SSL error occurred";
         break;
      default:
         // The code is read again here and embedded, so an unknown code stays visible in the text.
         message = "unknown SSL error (code " + $receiver.getPrimaryError() + ")";
      }

      return message;
   }
}
