/*
 * Reacts to package-removal broadcasts. Unless the removal is part of a replace, it runs an
 * AsyncTask that deletes the package's entry from CarApplicationStore and its folder under
 * external storage, then logs the outcome on the main thread. The package name is taken from the
 * scheme-specific part of the intent's data URI.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.internal.util.Logger;

import java.io.File;

public class CarCorePackageRemovedReceiver extends BroadcastReceiver {
    private static final Logger sLogger = Logger
            .getLogger("connected.car.core");

    /**
     * Same depth-first delete as in the registering receiver, with a null guard added. Failed
     * deletes are only noticed by the caller's exists() check.
     */
    private void rmrf(File f) {
        if (f == null) {
            return;
        }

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

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        String packageName = intent.getData().getSchemeSpecificPart();
        // EXTRA_REPLACING is true when the removal is part of an update, so the store entry and
        // folder are kept across updates.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        if (replacing) {
            sLogger.d("Application Package [%s] gets replaced - do nothing", packageName);
        } else {
            new RemoveAppTask(ctx).execute(packageName);
        }
    }

    /**
     * onPostExecute logs only OK and OTHER. DIR_DOESNT_EXIST and APP_ID_NULL pass silently.
     */
    private enum REMOVE_STATUS {
        OK,
        DIR_DOESNT_EXIST,
        APP_ID_NULL,
        OTHER;
    }

    class RemoveAppTask extends AsyncTask<String, Void, REMOVE_STATUS> {

        private Context mContext;
        private String mAppId;

        public RemoveAppTask(Context ctx) {
            mContext = ctx;
        }

        @Override
        protected REMOVE_STATUS doInBackground(String... params) {
            String appId = params[0];
            // Kept in a field because onPostExecute receives only the status.
            mAppId = appId;

            CarApplicationStore store = CarApplicationStore.getInstance(mContext);
            // The store entry is deleted before any folder check, so it happens even when appId is
            // null or no folder exists.
            store.deleteApp(appId);

            REMOVE_STATUS status = REMOVE_STATUS.OTHER;
            if (appId != null) {
                File dir = new File(Environment.getExternalStorageDirectory(),
                        "/sysalio/" + appId);
                if (dir.exists()) {
                    sLogger.d("Removing directory %s for appId %s",
                            dir.getAbsolutePath(), appId);
                    rmrf(dir);
                    // OTHER means something under the folder survived rmrf.
                    status = !dir.exists() ? REMOVE_STATUS.OK : REMOVE_STATUS.OTHER;
                } else {
                    status = REMOVE_STATUS.DIR_DOESNT_EXIST;
                }
            } else {
                status = REMOVE_STATUS.APP_ID_NULL;
            }
            return status;
        }

        @Override
        protected void onPostExecute(REMOVE_STATUS result) {
            switch (result) {
                case OK:
                    sLogger.d("Directory removed for appId %s", mAppId);
                    break;
                case OTHER:
                    sLogger.d("Something went wrong while removing directory for appId %s", mAppId);
                    break;
                default:
                    break;
            }
        }
    }
}
