/*
 * Handles a car app's registration broadcast on a single background thread. It first checks that
 * the package named in EXTRA_APPLICATION_ID is installed. If so, it passes the app's data to
 * CarApplicationUpdateService and then deletes that app's folder under external storage.
 * startUpdateService only continues when the brand matches. It stores the app's connect and
 * disconnect receiver action names in a SharedPreferences file named after the app id, and builds
 * the service intent from the broadcast extras plus values read from the "basecore" car assets.
 * Broadcasts with no extras, no id or an uninstalled package are dropped.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.sysalio.connected.Connected;
import com.sysalio.connected.car.app.BrandType;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.util.BrandConverter;
import com.sysalio.connected.core.services.application.CarApplicationUpdateService;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CarApplicationRegisteringReceiver extends BroadcastReceiver {

    private static final Logger sLogger = Logger
            .getLogger("connected.car.registeringbroadcastreceiver");

    /**
     * onReceive returns at once and all work is queued here, so registrations handled by this
     * receiver instance run one after another in the order they arrived.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    private static final String APP_CATEGORY_TOKEN = "<CATEGORY>";
    private static final String APP_TITLE_TOKEN = "<APPTITLE>";

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bundle bundle = intent.getExtras();
                // An intent without any extras is ignored without logging anything.
                if (bundle != null) {
                    String appId = bundle.getString("EXTRA_APPLICATION_ID");
                    if (appId == null) {
                        sLogger.d("onReceive(): Received registering intent but appId == null");
                    } else if (isAppInstalled(appId, ctx)) {
                        sLogger.w("onReceive(%s)", appId);
                        startUpdateService(ctx, bundle);
                        removeFolder(appId);
                    } else {
                        sLogger.e("onReceive(): Received registering intent for appId %s but app is not installed. "
                                + "Going to ignore the intent", appId);
                    }
                }
            }
        });
    }

    /**
     * Scans every installed package and compares exact package names. Any exception from the
     * package manager is logged and counts as not installed, which makes onReceive drop the
     * broadcast.
     */
    private boolean isAppInstalled(String appId, Context ctx) {
        boolean appInstalled = false;
        try {
            final PackageManager pm = ctx.getPackageManager();
            List<PackageInfo> installedApps = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            for (PackageInfo info : installedApps) {
                if (info.packageName.equals(appId)) {
                    appInstalled = true;
                    break;
                }
            }
        } catch (Exception e) {
            sLogger.e(e, "isAppInstalled(): Exception occurred during check for installed Packages");
        }
        sLogger.d("isAppInstalled(%s) -> %h", appId, appInstalled);
        return appInstalled;
    }

    private void startUpdateService(final Context ctx, final Bundle data) {
        final String appId = data
                .getString("EXTRA_APPLICATION_ID");
        BrandType connectedAppBrand = (BrandType) data
                .getSerializable("EXTRA_APPLICATION_BRAND");
        // The host brand is converted from Connected.sBrand so it can be compared with the
        // BrandType sent by the app.
        BrandType hmiBrand = BrandConverter.getBrandTypeFromCarBrand(Connected.sBrand);

        // The app is accepted if it declares BrandType.ALL or its brand equals the host brand.
        // Because this is a reference comparison, a missing brand extra (null) matches only if
        // hmiBrand is also null.
        if (connectedAppBrand == BrandType.ALL || hmiBrand == connectedAppBrand) {
            sLogger.d("startUpdateService - application " + appId + " is registering");

            String appVersion = data.getString("EXTRA_APPLICATION_VERSION");

            // save the receiver action names in shared prefs
            String connectActionName =
                    data.getString("EXTRA_APPLICATION_CONNECT_RECEIVER_ACTION", "");
            String disconnectActionName = data
                    .getString("EXTRA_APPLICATION_DISCONNECT_RECEIVER_ACTION", "");
            // One preferences file per app id. Missing action extras are stored as empty strings.
            // commit() writes synchronously, which is acceptable because this runs on the executor
            // thread.
            SharedPreferences.Editor editor = ctx.getSharedPreferences(appId, Context.MODE_PRIVATE).edit();
            editor.putString("EXTRA_APPLICATION_CONNECT_RECEIVER_ACTION",
                    connectActionName);
            editor.putString("EXTRA_APPLICATION_DISCONNECT_RECEIVER_ACTION",
                    disconnectActionName);
            editor.commit();

            ICarAssetManager assetManager = new CarAssetManagerAndroid(ctx, "basecore");
            String gidInfo = assetManager.getCarApplicationInfo();
            String mainAction = assetManager.getCarApplicationMainAction();
            String settingsAction = assetManager.getCarApplicationSettingsAction();
            String initialStatus = assetManager.getCarApplicationInitialStatus();

            String appTitle = data.getString("EXTRA_APPLICATION_TITLE", "");
            String category = data.getString("EXTRA_APPLICATION_CATEGORY", "");
            // String.replace substitutes every occurrence. For example, a template holding
            // <CATEGORY> and <APPTITLE>, with category "Radio" and title "Player", becomes the
            // same text with "Radio" and "Player" in those places. A missing extra turns its token
            // into an empty string.
            String appInfo = gidInfo.replace(APP_CATEGORY_TOKEN, category).replace(APP_TITLE_TOKEN, appTitle);
            byte[] working = data.getByteArray("EXTRA_APPLICATION_APP_ICON");
            byte[] icon = data
                    .getByteArray("EXTRA_APPLICATION_APP_ICON");
            String launchAction = Connected.sLauncherAction;
            // Registration time in milliseconds, sent to the service with the other extras.
            long timestamp = System.currentTimeMillis();
            String hashValue = assetManager.getCarApplicationHashString();

            final Intent intent = new Intent(ctx.getApplicationContext(), CarApplicationUpdateService.class);
            intent.putExtra("EXTRA_APPLICATION_ID", appId);
            intent.putExtra("EXTRA_APPLICATION_VERSION", appVersion);
            intent.putExtra("EXTRA_APPLICATION_INFO", appInfo);
            intent.putExtra("EXTRA_APPLICATION_PKG_NAME", ctx.getPackageName());

            intent.putExtra("EXTRA_APPLICATION_LAUNCH_ACTION", launchAction);
            intent.putExtra("EXTRA_APPLICATION_MAIN_ACTION", mainAction);
            intent.putExtra("EXTRA_APPLICATION_SETTINGS_ACTION", settingsAction);
            // All three icon extras carry byte arrays read from the same bundle key,
            // EXTRA_APPLICATION_APP_ICON.
            intent.putExtra("EXTRA_APPLICATION_APP_ICON", working);
            intent.putExtra("EXTRA_APPLICATION_RHMI_APP_ICON", icon);
            intent.putExtra("EXTRA_APPLICATION_ICON", icon);
            intent.putExtra("EXTRA_APPLICATION_STATUS", initialStatus);
            intent.putExtra("EXTRA_APPLICATION_HASHVALUE", hashValue);
            intent.putExtra("EXTRA_APPLICATION_TIMESTAMP", timestamp);

            // From Android O on, background service starts are restricted, so the work goes
            // through enqueueWork. Earlier versions start the service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CarApplicationUpdateService.enqueueWork(ctx, intent);
            } else {
                ctx.startService(intent);
            }
        } else {
            sLogger.d("startUpdateService - application %s will not be registered. Invalid Brand " +
                    "%s - connectedAppBrand = %s", appId,
                    connectedAppBrand, hmiBrand);
        }
    }

    /**
     * ok becomes true only if the folder existed and is gone after rmrf. A folder that is missing
     * and one that survives deletion both take the second log branch.
     */
    private void removeFolder(String appId) {
        File dir = null;
        boolean ok = false;
        if (appId != null) {
            // java.io.File resolves the leading slash relative to the parent, so the path is
            // <external storage>/sysalio/<appId>.
            dir = new File(Environment.getExternalStorageDirectory(),
                    "/sysalio/" + appId);
            if (dir.exists()) {
                sLogger.d("Removing directory %s for appId %s",
                        dir.getAbsolutePath(), appId);
                rmrf(dir);
                ok = dir.exists() ? false : true;
            }
        }

        if (ok) {
            sLogger.d("Directory removed for appId %s", appId);
        } else {
            sLogger.d("There is no folder on sdcard for appId %s", appId);
        }
    }

    /**
     * Depth-first: children are deleted before their parent, because File.delete fails on a
     * non-empty directory. listFiles returns null on an I/O error, and the delete is then still
     * attempted. Failed deletes are not reported.
     */
    private void rmrf(File f) {
        if (f.isDirectory()) {
            final File[] files = f.listFiles();
            if (files != null) {
                for (final File child : files) {
                    rmrf(child);
                }
            }
        }
        f.delete();
    }
}
