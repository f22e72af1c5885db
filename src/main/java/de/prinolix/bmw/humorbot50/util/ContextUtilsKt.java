/*
 * Android Context helpers that read this app's version data from the PackageManager and launch
 * system activities through implicit intents. The two version readers rethrow any failure
 * unchecked through sneakyThrow, including the checked exception for an unknown package. The two
 * openers that return a boolean first ask canHandleIntent whether any activity matches. They log a
 * warning either way and return whether they started one; openPhoneCallIntent starts its intent
 * without that check.
 */
package de.prinolix.bmw.humorbot50.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContextUtilsKt {
   /**
    * Returns versionName, and a null one makes the expression check throw, so a caller gets either
    * a non-null string or an exception.
    */
   public static final String appVersion(Context $receiver) {
      try {
         Intrinsics.checkParameterIsNotNull($receiver, "$this$appVersion");
         PackageManager packageManager = $receiver.getPackageManager();
         String packageName = $receiver.getPackageName();
         PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
         String versionName = packageInfo.versionName;
         Intrinsics.checkExpressionValueIsNotNull(versionName, "packageManager.getPackag…ckageName, 0).versionName");
         return versionName;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword here only satisfies the compiler's flow
         // analysis.
         throw sneakyThrow(thrown);
      }
   }

   public static final String buildNumber(Context $receiver) {
      try {
         Intrinsics.checkParameterIsNotNull($receiver, "$this$buildNumber");
         PackageManager packageManager = $receiver.getPackageManager();
         String packageName = $receiver.getPackageName();
         PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
         int versionCode = packageInfo.versionCode;
         // The integer version code is returned as text, so 42 becomes "42".
         return String.valueOf(versionCode);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final boolean openInExternalBrowser(Context $receiver, String url) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$openInExternalBrowser");
      // Uri.parse does not validate the url, so whether anything opens depends only on whether
      // some activity accepts the resulting intent.
      Intent it = new Intent("android.intent.action.VIEW", Uri.parse(url));
      boolean opened;
      if (canHandleIntent($receiver, it)) {
         LoggerKt.warn("Opening link in external browser: " + url);
         // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a non-activity context.
         it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         $receiver.startActivity(it);
         opened = true;
      } else {
         LoggerKt.warn("The system cannot handle the external link (" + url + "). Nothing will happen");
         opened = false;
      }

      return opened;
   }

   public static final boolean openAppDetailsSettings(Context $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$openSystemDetailSettingsForHostApplication");
      Intent it = new Intent();
      it.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // Builds a package: URI naming this app, so the settings screen shows this app's own
      // details.
      it.setData(Uri.fromParts("package", $receiver.getPackageName(), (String)null));
      boolean opened;
      if (canHandleIntent($receiver, it)) {
         LoggerKt.warn("Opening system details settings");
         $receiver.startActivity(it);
         opened = true;
      } else {
         LoggerKt.warn("Could not open system detail settings. The intent cannot be handled");
         opened = false;
      }

      return opened;
   }

   public static final void openPhoneCallIntent(Context $receiver, Uri phoneUri) {
      Intrinsics.checkParameterIsNotNull($receiver, "$this$openPhoneCallIntent");
      Intrinsics.checkParameterIsNotNull(phoneUri, "phoneUri");
      // Starts without checking for a handler, so when no activity accepts the URI, the call ends
      // in the exception that startActivity throws.
      Intent intent = new Intent("android.intent.action.VIEW", phoneUri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      $receiver.startActivity(intent);
   }

   private static final boolean canHandleIntent(Context $this$canHandleIntent, Intent intent) {
      // Only activities that accept implicit default intents are counted.
      $this$canHandleIntent.getPackageManager();
      // For example, no matching activity gives a size of 0 and so false, which makes the callers
      // log a warning and return false.
      int matchCount = $this$canHandleIntent.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
      return matchCount > 0;
   }

   // Rethrows checked exceptions without declaring them, as Kotlin code does.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
      // whatever its type.
      throw (T) thrown;
   }
}
