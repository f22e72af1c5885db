/*
 * Answers a broadcast query from another app by reporting each car application bundled in this
 * app's assets, plus extra ones described by folders on external storage. onReceive checks the
 * action and that the requested brand and app type fit the library-wide Connected.sBrand and
 * Connected.sAppType, then passes the known-apps list and the requester's package to
 * processCarApplicationManifests. For each asset folder under "carapplications" that is not
 * ignored, that method reads the manifest info and hash, and fetches icons, actions and status
 * only when the requester does not already know that id and hash. Entries named "basecore" or
 * after this app's package are fanned out per storage folder by start3rdPartyUpdateService, while
 * every other entry goes straight to startUpdateService, which packs the fields into an intent for
 * the requester's update service.
 */
package com.sysalio.connected.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.app.JobIntentService;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Car Application Manifest Query Receiver.
 * 
 */
public class CarApplicationQueryReceiver extends BroadcastReceiver {

    private static final Logger sLogger = Logger
            .getLogger("connected.library.appmanager");

    /**
     * Placeholder in the manifest info text that start3rdPartyUpdateService replaces with the
     * contents of a folder's category.txt; APP_TITLE_TOKEN below is replaced the same way with
     * title.txt.
     */
    private static final String APP_CATEGORY_TOKEN = "<CATEGORY>";

    private static final String APP_TITLE_TOKEN = "<APPTITLE>";

    /*
     * App ids that are skipped when processing the car application manifests.
     */
    private static final String[] sIgnoredAppIds = new String[] {
            "applicationmanager", "audiomanager" };

    /**
     * Each knownApps entry is either "id" or "id:hash", split on ':' and compared ignoring case.
     * With a null hash the id alone decides, so "nav" or "nav:x" both match id "NAV"; otherwise
     * the hash part must also match, so "nav:ab12" matches id "nav" with hash "AB12", but a bare
     * "nav" never matches a non-null hash.
     */
    private boolean isKnownApp(final String id, final String hash,
            final String[] knownApps) {
        for (String knownApp : knownApps) {
            String[] split = knownApp.split(":");

            if (split.length > 0) {
                // This test must come first: when the id matches and hash is null it returns, so
                // the next test only calls hash.equalsIgnoreCase when hash is non-null.
                if (id.equalsIgnoreCase(split[0]) && hash == null) {
                    return true;
                }

                if (id.equalsIgnoreCase(split[0]) && split.length > 1
                        && hash.equalsIgnoreCase(split[1])) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onReceive(final Context pContext, final Intent pIntent) {
        sLogger.d("onReceive");
        String action = pIntent.getAction();
        // Any other action is ignored; the extras below are read only for the car application
        // query.
        if (action.equals("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY")) {
            Bundle bundle = pIntent.getExtras();
            if (bundle != null) {
                final String brand = bundle
                        .getString("EXTRA_REQUESTED_BRAND");

                // CarBrand.ALL accepts any requested brand, otherwise the requested brand must
                // equal the configured brand ignoring case; a missing brand extra drops the query
                // without a reply.
                if (brand != null
                        && (Connected.sBrand == CarBrand.ALL || brand
                                .equalsIgnoreCase(Connected.sBrand.getBrand()))) {

                    final String appType = bundle
                            .getString("EXTRA_REQUESTED_APP_TYPE");

                    // The app type filter works the same way, with AppType.UNKNOWN accepting any
                    // requested type.
                    if (appType != null
                            && (Connected.sAppType == AppType.UNKNOWN || appType
                                    .equalsIgnoreCase(Connected.sAppType
                                            .getType()))) {

                        // The known-apps extra is read untyped and cast to String[] below; the
                        // query is only processed when both it and the requester package are
                        // present.
                        final Object o = bundle
                                .get("EXTRA_KNOWN_APPS");
                        final String pkgName = bundle
                                .getString("EXTRA_QUERY_REQUESTOR_PKG_NAME");
                        if (o != null && pkgName != null) {
                            processCarApplicationManifests(pContext,
                                    (String[]) o, pkgName);
                        }
                    }
                }
            }
        }
    }

    /**
     * process all car application manifests and notify car framework.
     * 
     */
    private void processCarApplicationManifests(final Context pContext,
            final String[] knownApps, final String reqHupName) {

        /* open AssetManager to extract assets. */
        final AssetManager am = pContext.getAssets();

        // reqHupName is the requester's package name; it becomes the target package of every
        // update intent sent for this query.
        sLogger.d("processCarApplicationManifests for %s", reqHupName);
        // An IOException from listing or reading ends the whole loop, so applications after the
        // failing one are not reported for this query.
        try {

            /* list all existing car applications */
            String[] as = (am.list("carapplications"));
            /* process each car application */

            for (String carApplicationId : as) {
                // Ids in sIgnoredAppIds are skipped before any manifest is read for them.
                if (ignoreThisApp(carApplicationId)) {
                    sLogger.d("processCarApplicationManifests ignoring appId %s", carApplicationId);
                    continue;
                }
                // The timestamp is taken per application, so each reported entry carries the time
                // at which its own processing began.
                long timeStamp = System.currentTimeMillis();
                ICarAssetManager carAssetMgr = new CarAssetManagerAndroid(
                        pContext, carApplicationId);


                String name = carAssetMgr.getCarApplicationInfo();
                String hashValue = carAssetMgr.getCarApplicationHashString();

                // isKnown decides how much is sent: a known id and hash gets only info, hash and
                // timestamp, and the heavy fields below stay null.
                boolean isKnown = isKnownApp(carApplicationId, hashValue,
                        knownApps);

                byte[] rhmiIcon = null;
                byte[] appIcon = null;

                String mainActionPath = null;
                String settingsActionPath = null;
                String initialStatus = null;
                // Icons, actions and initial status are read only for applications the requester
                // does not yet have.
                if (!isKnown) {

                    /*
                     * fetch the icon content if the application is not
                     * considered known by the caller.
                     */
                    appIcon = carAssetMgr.getAppIcon();
                    rhmiIcon = carAssetMgr.getRhmiAppIcon();
                    mainActionPath = carAssetMgr.getCarApplicationMainAction();
                    settingsActionPath = carAssetMgr
                            .getCarApplicationSettingsAction();
                    initialStatus = carAssetMgr
                            .getCarApplicationInitialStatus();
                    

                }

                // Both "basecore" and an id equal to this app's package are routed to the
                // storage-folder fan-out, which sends one report per folder instead of one for the
                // asset entry.
                if (carApplicationId.equalsIgnoreCase("basecore") || carApplicationId.equalsIgnoreCase(pContext.getPackageName())) {
                    sLogger.d("processCarApplicationManifests for carapi appId %s, known = %s",
                            carApplicationId, isKnown);
                    start3rdPartyUpdateService(pContext, reqHupName, name, initialStatus,
                            Connected.sLauncherAction, mainActionPath,
                            settingsActionPath, appIcon, rhmiIcon,
                            hashValue, timeStamp);
                } else {
                    sLogger.d("processCarApplicationManifests for appId %s, known = %s", carApplicationId,
                            isKnown);
                    // Bundled applications are reported with a null version, unlike storage-folder
                    // entries which default to "v1".
                    startUpdateService(pContext, reqHupName, carApplicationId, name, initialStatus,
                            Connected.sLauncherAction, mainActionPath,
                            settingsActionPath, appIcon, rhmiIcon,
                            hashValue, timeStamp, null);
                }
            }

            

        } catch (IOException e) {

            /*
             * Report any exception during car application manifest accessing or
             * processing.
             */
            sLogger.w(e,
                    "Error reading car application manifest(s).");

        }
    }

    /**
     * Compares the id against every entry of sIgnoredAppIds ignoring case and stops at the first
     * match.
     */
    private boolean ignoreThisApp(String carApplicationId) {
        boolean ignore = false;
        for (String id : sIgnoredAppIds) {
            if (id.equalsIgnoreCase(carApplicationId)) {
                ignore = true;
                break;
            }
        }
        return ignore;
    }

    /**
     * Builds an explicit intent naming the update service class inside pPkgName, so only that
     * package receives it. EXTRA_APPLICATION_PKG_NAME is always this app's own package, telling
     * the receiver which app owns the reported application; null arguments are put as null extras.
     */
    private void startUpdateService(final Context pContext, final String pPkgName,
            final String pId, final String pName, final String pStatus, final String pLaunchAction,
            final String pMainAction, final String pSettingsAction,
            final byte[] iconContent, final byte[] rhmiIcon,
            final String hashValue, long timeStamp, final String version) {
        sLogger.d("startUpdateService() called with: requestorPkgName = [" + pPkgName + "], id = ["
                + pId + "], appInfo = [" + pName + "], hashValue = [" + hashValue + "], timeStamp = ["
                + timeStamp + "]");
        ComponentName cn = new ComponentName(pPkgName,
                "com.sysalio.connected.core.services.application.CarApplicationUpdateService");
        Intent i = new Intent();
        i.setComponent(cn);
        i.putExtra("EXTRA_APPLICATION_ID", pId);
        i.putExtra("EXTRA_APPLICATION_INFO", pName);
        i.putExtra("EXTRA_APPLICATION_PKG_NAME",
                pContext.getPackageName());

        i.putExtra("EXTRA_APPLICATION_LAUNCH_ACTION",
                pLaunchAction);

        i.putExtra("EXTRA_APPLICATION_MAIN_ACTION", pMainAction);
        i.putExtra("EXTRA_APPLICATION_SETTINGS_ACTION",
                pSettingsAction);
        i.putExtra("EXTRA_APPLICATION_APP_ICON", iconContent);
        i.putExtra("EXTRA_APPLICATION_RHMI_APP_ICON", rhmiIcon);
        // EXTRA_APPLICATION_ICON carries the same RHMI icon bytes as
        // EXTRA_APPLICATION_RHMI_APP_ICON.
        i.putExtra("EXTRA_APPLICATION_ICON", rhmiIcon);
        i.putExtra("EXTRA_APPLICATION_STATUS", pStatus);
        i.putExtra("EXTRA_APPLICATION_HASHVALUE", hashValue);
        i.putExtra("EXTRA_APPLICATION_TIMESTAMP", timeStamp);
        i.putExtra("EXTRA_APPLICATION_VERSION", version);
        // The job scheduler takes jobs for this app's own services only: another app's update
        // service is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pPkgName.equals(pContext.getPackageName())) {
            // 1001 is the job id of the update work
            JobIntentService.enqueueWork(pContext, cn, CarApplicationConstants.CAR_APPLICATION_UPDATE_SERVICE_JOB_ID, i);
        } else {
            // Used below Android O, or whenever the target is another package, where the job queue
            // path is not taken.
            pContext.startService(i);
        }

    }

    /**
     * Here pId is the requester's package, not an application id. Each subfolder of a fixed folder
     * on external storage becomes its own report, named after the folder, with title and category
     * substituted into pName, a version from version.txt and an optional icon override. If the
     * folder is absent or empty, nothing at all is reported for the asset entry that led here.
     */
    private void start3rdPartyUpdateService(final Context pContext, final String pId,
            final String pName, final String pStatus, final String pLaunchAction,
            final String pMainAction, final String pSettingsAction,
            final byte[] iconContent, final byte[] rhmiIcon,
            final String hashValue, long timeStamp) {

        String appInfo = pName;

        // The leading slash in the child name still resolves beneath the external storage root.
        File dir = new File(Environment.getExternalStorageDirectory(), "/sysalio");
        if (dir.exists()) {

            File[] list = dir.listFiles();
            if (list != null && list.length > 0) {
                for (File file : list) {
                    String appName = file.getName();
                    sLogger.d("Appname = %s", appName);
                    File file2 = new File(file, "brand.txt");
                    // brand.txt filters folders: the text must equal Connected.sAccessoryBrand or
                    // "all" ignoring case, otherwise the folder is skipped. A read error only
                    // logs, so that folder is still reported.
                    if (file2.exists()) {
                        try {
                            FileInputStream is = new FileInputStream(file2);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();
                            String brand = new String(buffer, "UTF-8");
                            // The brand text is compared as read, so surrounding whitespace or a
                            // trailing newline in the file makes it differ.
                            if (Connected.sAccessoryBrand.equalsIgnoreCase(brand) || brand.equalsIgnoreCase("all")) {
                                sLogger.d("This app is for my brand %s == %s ", Connected.sAccessoryBrand, brand);
                            } else {
                                sLogger.d("---> This app is NOT my brand %s == %s ", Connected.sAccessoryBrand, brand);
                                continue;
                            }
                        } catch (Exception e) {
                            sLogger.e(e.getMessage());
                        }
                    }

                    // each app starts from the unmodified app info
                    String currentAppInfo = appInfo;

                    file2 = new File(file, "title.txt");
                    if (file2.exists()) {
                        try {
                            FileInputStream is = new FileInputStream(file2);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();
                            String title = new String(buffer, "UTF-8");
                            // With null info there is nothing to substitute, and currentAppInfo
                            // stays null.
                            if (appInfo != null) {
                                currentAppInfo = appInfo.replace(APP_TITLE_TOKEN, title);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // "v1" is kept when version.txt is missing or cannot be read.
                    String appVersion = "v1";
                    // try loading the app version
                    file2 = new File(file, "version.txt");
                    if (file2.exists()) {
                        try {
                            FileInputStream is = new FileInputStream(file2);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();
                            appVersion = new String(buffer, "UTF-8");
                            sLogger.d("reading version.txt - returns %s", appVersion);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    file2 = new File(file, "category.txt");
                    if (file2.exists()) {
                        try {
                            FileInputStream is = new FileInputStream(file2);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();
                            String category = new String(buffer, "UTF-8");
                            // If currentAppInfo is null this throws; the catch logs it and the
                            // folder is still reported without a category.
                            currentAppInfo = currentAppInfo.replace(APP_CATEGORY_TOKEN, category);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    sLogger.d("Before loading icons ...");

                    // Without an icon.png both icons fall back to the bundled ones passed in,
                    // which are null when the requester already knew the application.
                    byte[] appicon = iconContent;

                    byte[] icon = rhmiIcon;

                    // The same icon.png bytes end up as both the RHMI icon and the app icon.
                    File file3 = new File(file, "icon.png");
                    if (file3.exists()) {
                        sLogger.d("Loading icons ...");
                        try {
                            FileInputStream is = new FileInputStream(file3);
                            byte[] buffer = new byte[(int) file3.length()];
                            is.read(buffer);
                            is.close();
                            icon = buffer;
                            sLogger.d("Thirdparty appicon loading from %s", file3.getAbsolutePath());
                            file3 = new File(file, "icon.png");
                            is = new FileInputStream(file3);
                            buffer = new byte[(int) file3.length()];
                            is.read(buffer);
                            is.close();
                            appicon = buffer;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Arguments shift here: the requester package pId becomes the target package,
                    // and the folder name becomes the application id.
                    startUpdateService(pContext, pId, appName, currentAppInfo, pStatus, pLaunchAction,
                            pMainAction, pSettingsAction, appicon, icon, hashValue, timeStamp, appVersion);

                }
            }
        }
    }
}
