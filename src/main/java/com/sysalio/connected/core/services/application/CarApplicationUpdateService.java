/*
 * Background job that writes an application's details, carried as intent extras, into
 * CarApplicationStore. enqueueWork submits the intent under a fixed job id, and onHandleWork
 * passes each non-null intent to updateDB. updateDB reads every field and takes the stored value
 * by app id for the status, main action, settings action, both icons and RHMI version when those
 * extras are absent. It stamps the current time and writes the record only when
 * LocalizationManager reports availability for the app id. A parcel error while reading extras is
 * logged, and nothing is written.
 */
package com.sysalio.connected.core.services.application;

import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.ParcelFormatException;

import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.app.CarApplicationConstants;
import androidx.core.app.JobIntentService;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;

public class CarApplicationUpdateService extends JobIntentService {
    private static final Logger sLogger = Logger.getLogger("connected.library.appmanager");
    /**
     * Starts true and is set false only when the store rejects an update; nothing in this class
     * sets it back, so once false it stays false for this service instance.
     */
    private boolean mUpdateSucceeded = true;
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService expects all work for one service class to use the same job id, so every
        // caller goes through this shared constant.
        enqueueWork(context, CarApplicationUpdateService.class, CarApplicationConstants.CAR_APPLICATION_UPDATE_SERVICE_JOB_ID, work);
    }
    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            updateDB(intent);
        }
    }

    private void updateDB(final Intent intent) {
        // Declared outside the try so the catch can name the app in its log; it stays null if
        // reading the first extra fails.
        String appID = null;
        try {
            appID = intent.getStringExtra("EXTRA_APPLICATION_ID");
            String appVersion =
                    intent.getStringExtra("EXTRA_APPLICATION_VERSION");
            sLogger.d("onHandleIntent(): %s", appID);

            String appPackageName =
                    intent.getStringExtra("EXTRA_APPLICATION_PKG_NAME");
            String appInfo =
                    intent.getStringExtra("EXTRA_APPLICATION_INFO");
            String appStatus =
                    intent.getStringExtra("EXTRA_APPLICATION_STATUS");
            // The intent value wins, and the store is read only when the extra is absent. The
            // version, package name, info, launch action and hash have no such fallback and reach
            // updateApp as null when missing.
            appStatus = appStatus == null ? CarApplicationStore.getInstance(this).getAppStatus(appID) : appStatus;

            String launchAction =
                    intent.getStringExtra("EXTRA_APPLICATION_LAUNCH_ACTION");

            // if not given, fall back to the value already in the store
            String mainAction = intent
                    .getStringExtra("EXTRA_APPLICATION_MAIN_ACTION");
            mainAction = mainAction == null ? CarApplicationStore.getInstance(this).getAppMainAction(appID) : mainAction;

            // if not given, fall back to the value already in the store
            String settingsAction = intent
                    .getStringExtra("EXTRA_APPLICATION_SETTINGS_ACTION");
            settingsAction = settingsAction != null ? settingsAction : CarApplicationStore.getInstance(this).getAppSettingsAction(appID);


            byte[] iconCompressed = intent
                    .getByteArrayExtra("EXTRA_APPLICATION_APP_ICON");

            // Same rule for both icons: a compressed icon from the intent replaces the stored one,
            // and an absent extra keeps the stored bytes.
            iconCompressed = iconCompressed == null ?
                    CarApplicationStore.getInstance(this).getAppIcon(appID) : iconCompressed;

            byte[] rhmiIconCompressed = intent.
                    getByteArrayExtra("EXTRA_APPLICATION_RHMI_APP_ICON");

            rhmiIconCompressed = rhmiIconCompressed == null ?
                    CarApplicationStore.getInstance(this).getRhmiAppIcon(appID) : rhmiIconCompressed;

            String hashValue =
                    intent.getStringExtra("EXTRA_APPLICATION_HASHVALUE");
            // current timestamp is stored as the update time
            long timeStamp = System.currentTimeMillis();

            String rhmiVersion = intent
                    .getStringExtra("EXTRA_RHMI_VERSION");
            rhmiVersion = rhmiVersion == null ? CarApplicationStore.getInstance(this).getRhmiVersion(appID) : rhmiVersion;

            // Short-circuit: when availability is false, updateApp is never called and the flag is
            // left unchanged; only a false return from updateApp clears it.
            if (LocalizationManager.checkAvailability(appID, getApplicationContext())
                    && !CarApplicationStore.getInstance(this).updateApp(appID,
                                appVersion, appPackageName, appInfo, appStatus, iconCompressed,
                                rhmiIconCompressed, mainAction, settingsAction, launchAction,
                                hashValue, timeStamp, rhmiVersion)) {
                mUpdateSucceeded = false;
            }
        } catch (ParcelFormatException | BadParcelableException e) {
            // Only unparceling failures are caught here, and the update for this intent is
            // dropped; appID may print as null if the failure came before it was read.
            sLogger.e(e, "onHandleIntent(): ignoring outdated car application info of %s", appID);
        }
    }
}
