/*
 * Static checks that decide how an app or connection is treated: whether an app counts as an audio
 * app, judged from the category in the app info parser that CarApplicationStore holds for that ID,
 * and whether an RHMI instance ID is one of those treated as USB.
 */
package com.sysalio.connected.core.am.compatibility;

import android.content.Context;

import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;

import java.util.Arrays;
import java.util.List;

public class CompatibilityHelper {

    private static final Logger sLogger = Logger.getLogger("connected.core.compatibility");

    /**
     * Checks if an application is using car audio, i.e. if
     * <ul>
     * <li>RADIO</li>
     * <li>MULTIMEDIA</li>
     * </ul>
     * was specified as the application category of the application, or if the application
     * is the audio manager itself.
     * @param appId - The application ID.
     * @param context - The Android context.
     * @return true if the application is using car audio
     */
    public static boolean isAppUsingAudio(String appId, Context context) {
        List<String> usingAudioCategoryList = Arrays.asList("RADIO", "MULTIMEDIA");
        AppInfoJsonParser appInfoParser = CarApplicationStore.getInstance(context).getAppInfoParser(appId);
        String category = (appInfoParser != null) ? appInfoParser.getApplicationCategory() : null;

        // Both category and appId must be non-null, so the audiomanager ID also needs a category
        // before this returns true; the category is upper-cased first, e.g. "radio" becomes
        // "RADIO" and matches.
        return category != null && appId != null
                && (usingAudioCategoryList.contains(category.toUpperCase())
                        || appId.equalsIgnoreCase("audiomanager"));
    }

    /**
     * Determines if the device is connected via USB based on the instanceId received.
     *
     * @param instanceId - The RHMI instance ID used.
     * @return boolean - true if the device is connected over USB, otherwise false
     */
    public static boolean isDeviceConnectedViaUsb(int instanceId) {
        // Only IDs 12, 13 and 15 count as USB; e.g. 14 returns false.
        boolean isUSB = (instanceId == 13
                || instanceId == 12 || instanceId == 15);

        sLogger.v("isDeviceConnectedViaUsb : " + isUSB + ", sInstanceId = " + instanceId);

        return isUSB;
    }
}
