package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.audio.AudioClient;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;

/**
 * Base class for player activities with a toolbar and an audio client.
 */
public abstract class BasePlayerCarActivity extends BaseToolbarCarActivity {

    /**
     * Logger to be used in this class.
     */
    private final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    /**
     * The audio client
     */
    protected AudioClient mAudioClient;

    /** {@inheritDoc} */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /** {@inheritDoc} */
    @Override
    public void onInitialize() {
        super.onInitialize();

        // detect if ID5PLUS or above
        CapabilityManager cm = (CapabilityManager) getCarApplication().getService(
                "CAR_CAPABILITIES_SERVICE");
        // The head unit capability decides which player subclass is registered for this ident.
        boolean isID5PLUS = cm.isID5OrHigher();

        // only the player class to register creates the audio client
        Class playerClassToRegister = getCoreManager().getId5Adapter()
                .getPlayerClassToRegister(isID5PLUS);

        // check if this for registration relevant class
        if (playerClassToRegister == this.getClass()) {
            mAudioClient = new AudioClient(getCarApplication(), mSender);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // This call is made without a null check, so it relies on the audio client having been
        // created in onInitialize for this class.
        mAudioClient.requestAudioFocus();

        registerPlaylistItemClickedListener();
    }

    /**
     * Register click listener for playlist view
     */
    private void registerPlaylistItemClickedListener() {
        runOnCarThread(new Runnable() {

            @Override
            public void run() {
                // This runs on the car thread because the instrument cluster widget is touched
                // here; when no cluster exists, no listener is set.
                CarInstrumentCluster cluster = mCoreManager.getApplication().getHmiManager()
                        .getCarInstrumentCluster();
                if (cluster != null) {
                    cluster.setOnPlaylistItemClickListener(new CarInstrumentCluster.PlaylistItemClickListener() {

                        /** {@inheritDoc} */
                        @Override
                        public void onPlaylistItemClick(int position) {
                            mSender.onPlaylistClick(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Register the player class chosen for the head unit under this
     * activity's ident.
     */
    @Override
    protected void registerActivityClasses() {

        // The same capability check as in onInitialize is used, so the class registered for the
        // ident matches the class that creates the audio client.
        boolean isID5PLUS = ((CapabilityManager) getCarApplication().getService(
                "CAR_CAPABILITIES_SERVICE")).isID5OrHigher();

        // use the player class to register from the adapter
        Class clazz = getCoreManager().getId5Adapter()
                .getPlayerClassToRegister(isID5PLUS);

        sLogger.d("P registerActivityClasses() ident = %s, clazz=%s",
                getIdent(), clazz);

        getCoreManager().putActivityClasses(getIdent(), clazz);
    }
}
