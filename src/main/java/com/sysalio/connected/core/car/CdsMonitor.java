/*
 * Bridges car data (CDS) values between an InternalCarDataManager and other components through
 * broadcast intents. initialize registers four receivers. Property updates are written into the
 * data manager. Value requests are answered from the ObservationList cache, or fetched from the
 * manager when not cached. Listener requests add a CdsProperty to the list. Multimedia updates,
 * like the manager's callbacks, update the cache and are rebroadcast as
 * ACTION_QUERY_CDS_VALUE_UPDATE. In debug builds a CdsReplayer may replace the manager and a
 * CdsRecorder may record. initialize must be called before uninitialize, because the list and the
 * receiver registrations are created there.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

public class CdsMonitor {

    private static final Logger sLogger = Logger.getLogger("connected.core.car");

    /**
     * Null until initialize, and stays null while replaying. The update receiver and
     * handleGetValueRequest check for this.
     */
    private InternalCarDataManager mCarDataManager;

    private final CarContext mCarContext;

    private final CdsRecorder mCdsRecorder;
    private final CdsReplayer mCdsReplayer;

    /**
     * Created in initialize. It caches values by property name and is cleared in uninitialize.
     */
    private ObservationList mObservationList;

    /**
     * Given to both the live data manager and the replayer, so real and replayed changes follow
     * the same path. Binary changes are ignored.
     */
    private final CdsAdapterCallback mCdsAdapterCallback = new CdsAdapterCallback() {
        @Override
        public void onPropertyChanged(int appHandle, String appId, String propertyName, String propertyValue) {
            handleOnPropertyChanged(propertyName, propertyValue);
        }

        @Override
        public void onPropertyChangedBinary(int appHandle, String appId, String propertyName, String propertyValue, byte[] binaryValue) {
        }
    };

    /**
     * Unlike the other three receivers, this one does not post to the car thread. It writes into
     * the data manager directly. A value type of -1 (extra absent) selects the raw write keyed by
     * property name.
     */
    private final BroadcastReceiver mCdsUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int valueType = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
            String propertyName = intent.getStringExtra("EXTRA_QUERY_CDS_PROPERTY_NAME");
            String propertyValue = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");
            // Updates that arrive while replaying, when there is no manager, are dropped.
            if (mCarDataManager == null) {
                return;
            }
            if (valueType != -1) {
                mCarDataManager.setValue(valueType, propertyValue);
            } else {
                mCarDataManager.setRawValue(propertyName, propertyValue);
            }
        }
    };

    private final BroadcastReceiver mCdsQueryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Handling runs on the car thread, as in the multimedia and register-listener
            // receivers. The action check repeats the intent filter.
            mCarContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (action.equals("ACTION_QUERY_CDS_VALUE_REQUEST")) {
                        handleGetValueRequest(intent);
                    }
                }
            });
        }
    };

    // receives updates from the Multimedia CDS
    private final BroadcastReceiver mMultimediaUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            mCarContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (action.equals("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE")) {
                        String propertyName = intent.getStringExtra("EXTRA_QUERY_CDS_PROPERTY_NAME");
                        String propertyValue = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");
                        handleOnPropertyChanged(propertyName, propertyValue);
                    }
                }
            });
        }
    };

    private final BroadcastReceiver mCdsRegisterListenerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            mCarContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (action.equals("ACTION_QUERY_CDS_REGISTER_LISTENER")) {
                        handleRegisterListenerRequest(intent);
                    }
                }
            });
        }
    };

    /**
     * The recorder and replayer exist only when Connected.isDebug() is true here. Later calls
     * guarded by isDebug() rely on that result not changing.
     */
    public CdsMonitor(CarContext carContext) {

        sLogger.d("CdsMonitor()");

        mCarContext = carContext;

        // The recording and replay feature is enabled in debug mode only
        if (Connected.isDebug()) {
            sLogger.d("Creating instances for CdsRecorder and CdsReplayer");
            mCdsRecorder = new CdsRecorder(carContext);
            mCdsReplayer = new CdsReplayer(mCdsAdapterCallback);
        } else {
            sLogger.d("Not creating instances for CdsRecorder and CdsReplayer");
            mCdsRecorder = null;
            mCdsReplayer = null;
        }
    }

    public void initialize() {
        sLogger.d("initialize()");

        mCarContext.registerReceiver(mCdsUpdateReceiver, new IntentFilter("ACTION_QUERY_CDS_PROPERTY_UPDATE"));
        mCarContext.registerReceiver(mCdsQueryReceiver, new IntentFilter("ACTION_QUERY_CDS_VALUE_REQUEST"));
        mCarContext.registerReceiver(mMultimediaUpdateReceiver, new IntentFilter("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE"));
        mCarContext.registerReceiver(mCdsRegisterListenerReceiver, new IntentFilter("ACTION_QUERY_CDS_REGISTER_LISTENER"));

        mObservationList = new ObservationList(null);

        // in debug mode replaying may be started instead;
        // in that case no InternalCarDataManager is needed
        if (!Connected.isDebug() || !mCdsReplayer.startReplaying()) {

            // start the actual InternalCarDataManager instance
            mCarDataManager = new InternalCarDataManager(mCarContext, mCdsAdapterCallback);
            // The list is given a data manager only on this live path. While replaying, it keeps
            // the null passed to its constructor.
            mObservationList.setDataManager(mCarDataManager);

            // if recording is actively used start it
            if (Connected.isDebug() && isCdsRecordingEnabled()) {
                // Recording also requires the debug.cds.recording preference, which defaults to
                // false.
                mCdsRecorder.startRecording();
            }
        }

        if (mCdsRecorder != null) {
            sLogger.i("CdsRecorder active: %s for appId: %s", mCdsRecorder.isRunning(),
                    mCarContext.getApplicationName());
        } else {
            sLogger.i("CdsRecorder not initialized for appId: %s ", mCarContext.getApplicationName());
        }

        if (mCdsReplayer != null) {
            sLogger.i("CdsReplayer active: %s for appId: %s ", mCdsReplayer.isRunning(),
                    mCarContext.getApplicationName());
        } else {
            sLogger.i("CdsReplayer not initialized for appId: %s ", mCarContext.getApplicationName());
        }
    }

    private boolean isCdsRecordingEnabled() {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(mCarContext.getAndroidContext());
        return settings.getBoolean("debug.cds.recording", false);
    }

    /**
     * Stops recording or replaying in debug builds, clears the observed properties and unregisters
     * all four receivers registered in initialize.
     */
    public void uninitialize() {
        if (Connected.isDebug()) {
            if (mCdsRecorder.isRunning()) {
                mCdsRecorder.stopRecording();
            }
            if (mCdsReplayer.isRunning()) {
                mCdsReplayer.stopReplaying();
            }
        }

        mObservationList.clear();

        mCarContext.unregisterReceiver(mCdsQueryReceiver);
        mCarContext.unregisterReceiver(mMultimediaUpdateReceiver);
        mCarContext.unregisterReceiver(mCdsRegisterListenerReceiver);
        mCarContext.unregisterReceiver(mCdsUpdateReceiver);
    }

    /**
     * Shared by the manager and replayer callbacks and by multimedia broadcasts. The value is
     * cached first, then rebroadcast to every listener.
     */
    private void handleOnPropertyChanged(String propertyName, String propertyValue) {

        sLogger.v("onPropertyChanged(%s, %s)", propertyName, propertyValue);
        mObservationList.updateValue(propertyName, propertyValue);

        sendUpdateValueResponse(propertyName, propertyValue);
    }

    /**
     * The property name falls back from the explicit extra to CarData.toName of the value type. A
     * cached value is answered immediately with code 0. Otherwise the property is registered and
     * then fetched synchronously from the manager, and the result is cached. With no manager, the
     * value stays null and the code stays 0.
     */
    private void handleGetValueRequest(Intent intent) {
        String propertyName = intent.getStringExtra("EXTRA_QUERY_CDS_PROPERTY_NAME");
        if (propertyName == null) {
            int valueType = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
            propertyName = CarData.toName(valueType);
        }
        String ident = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_IDENT");
        sLogger.v("handleGetValueRequest(%s)", propertyName);
        String value = mObservationList.getLastKnownValue(propertyName);
        // result codes: 0 = ok, 1 = car data error, 2 = illegal argument
        int handleGetValueResult = 0;

        if (value == null) {
            // Registering first puts the property into the observation list before the fetched
            // value is stored for it.
            handleRegisterListenerRequest(intent);
            try {
                if (mCarDataManager != null) {
                    value = mCarDataManager.getRawValue(propertyName, ident);
                    mObservationList.updateValue(propertyName, value);
                }
            } catch (CarDataException e) {
                sLogger.w("InternalCarDataManager.getValue(%s, %s) generates an exception, %s", propertyName, ident, e.getMessage());
                handleGetValueResult = 1;
            } catch (IllegalArgumentException e) {
                sLogger.w("InternalCarDataManager.getValue(%s, %s) generates an exception, %s", propertyName, ident, e.getMessage());
                handleGetValueResult = 2;
            }
        }

        // A response is sent in every case, including errors, where the value may be null.
        sendGetValueResponse(handleGetValueResult, ident, value);
    }

    private void sendGetValueResponse(int resultCode, String ident, String value) {
        Intent intent = new Intent(
                "ACTION_QUERY_CDS_VALUE_RESPONSE" + ident);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT_CODE", resultCode);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_IDENT", ident);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", value);

        mCarContext.getAndroidContext().sendBroadcast(intent);
    }

    private void handleRegisterListenerRequest(Intent intent) {
        String propertyName = intent.getStringExtra("EXTRA_QUERY_CDS_PROPERTY_NAME");
        if (propertyName == null) {
            int valueType = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
            propertyName = CarData.toName(valueType);
        }
        // The interval defaults to 1000 when the extra is absent. Each request puts a new
        // CdsProperty under the resolved name.
        int interval = intent.getIntExtra("EXTRA_QUERY_CDS_UPDATE_INTERVAL", 1000);
        mObservationList.put(propertyName, new CdsProperty(propertyName, interval));
    }

    private void sendUpdateValueResponse(String propertyName, String value) {
        try {
            Intent intent = new Intent(
                    "ACTION_QUERY_CDS_VALUE_UPDATE");
            intent.putExtra("EXTRA_QUERY_CDS_PROPERTY_NAME", propertyName);
            intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", value);
            sLogger.v("sendUpdateValueResponse(%s, %s)", propertyName, value);
            mCarContext.getAndroidContext().sendBroadcast(intent);
        } catch (NumberFormatException e) {
            // ignore
        }
    }
}
