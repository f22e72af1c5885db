/*
 * Watches the car data property hmi.tts, turns each JSON update into a SpeechEngineInformation and
 * rebroadcasts the engine state as Android intents. The last state seen is cached, so an
 * ACTION_TTS_ENGINE_QUERY broadcast is answered at once with its ordinal. The constructor
 * registers the query receiver and starts observing. releaseObserver must be called to unregister
 * the receiver and destroy the base observer.
 */
package com.sysalio.connected.core.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.car.CdsObserver;
import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Allows the App to query the current state of the TTS engine or subscribe to speech engine state
 * changes.
 */
public class CdsSpeechEngineObserver extends CdsObserver {

    /**
     * Answers queries with the cached state, which stays UNDEFINED until the first valid update
     * arrives.
     */
    private final BroadcastReceiver mSpeechEngineQueryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent response = new Intent("ACTION_TTS_ENGINE_NOTIFICATION");
            response.putExtra("EXTRA_TTS_NOTIFICATION_STATE",
                    mSpeechEngineState.ordinal());
            mCarContext.getAndroidContext().sendBroadcast(response);
        }
    };

    private SpeechManager.SpeechEngineState mSpeechEngineState = SpeechManager.SpeechEngineState.UNDEFINED;

    public CdsSpeechEngineObserver(CarContext carContext) {
        super(carContext);
        mCarContext.registerReceiver(mSpeechEngineQueryReceiver, new IntentFilter(
                "ACTION_TTS_ENGINE_QUERY"));
        startObservingProperty("hmi.tts", 100);
    }

    public void releaseObserver() {
        mCarContext.unregisterReceiver(mSpeechEngineQueryReceiver);
        destroy();
    }

    @Override
    protected void notifyValueChanged(String key, String value) {
        if ("hmi.tts".equalsIgnoreCase(key)) {
            SpeechEngineInformation info = SpeechHelper.convertFromJson(value);

            // Null means the JSON was malformed or carried an error code; such updates leave the
            // cached state unchanged.
            if (info != null) {
                sLogger.d(info.toString());
                notifyStatusChanged(info);
            }
        }
    }

    private void notifyStatusChanged(SpeechEngineInformation info) {
        mSpeechEngineState = info.state;

        // The type-specific action appends the engine type, so type X gives
        // ACTION_TTS_ENGINE_NOTIFICATION_X; this intent also carries the block count and current
        // block index.
        String action = "ACTION_TTS_ENGINE_NOTIFICATION" + "_" + info.type;
        sLogger.d("Notify TTS status changed a=%s, s=%d", action, info.state.ordinal());
        Intent intent = new Intent(action);
        intent.putExtra("EXTRA_TTS_NOTIFICATION_STATE", info.state.ordinal());
        intent.putExtra("EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT", info.blocks);
        intent.putExtra("EXTRA_TTS_NOTIFICATION_BLOCK_INDEX", info.currentBlock);

        mCarContext.getAndroidContext().sendBroadcast(intent);

        // A generic notification without the type suffix, carrying only the state, follows unless
        // the type is the literal UNDEFINED.
        if (!info.type.equals("UNDEFINED")) {
            Intent notifyIntent = new Intent(
                    "ACTION_TTS_ENGINE_NOTIFICATION");
            notifyIntent.putExtra("EXTRA_TTS_NOTIFICATION_STATE", info.state.ordinal());
            mCarContext.getAndroidContext().sendBroadcast(notifyIntent);
        }
    }
}
