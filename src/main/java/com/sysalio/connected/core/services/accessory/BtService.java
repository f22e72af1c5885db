/*
 * Runs the Bluetooth coexistence client for the LEGACY component as a service that
 * AclConnectionBroadcastReceiver starts and stops. The constructor builds the broadcast handler
 * and a LegacyBtHandler. onCreate activates the client with that handler, listens for transport
 * switches and starts CoexService and NotificationService. onDestroy unregisters the receivers,
 * deactivates the client and closes the handler's connections.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.Intent;
import android.os.IBinder;

import com.sysalio.connected.Connected;
import com.sysalio.connected.coex.CoexService;
import com.sysalio.connected.coex.client.BluetoothCoexClient;
import com.sysalio.connected.coex.client.BluetoothCoexClientProvider;
import com.sysalio.connected.internal.util.ForegroundCapableService;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;

/**
 * Activates the Bluetooth CoEx client for the legacy component.
 */
public class BtService extends ForegroundCapableService {

    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bt",
            "bt");

    static final int[] PROXY_PORTS = new int[] {
            4007,
            4004
    };

    /**
     * Compared without case against the transport in switch broadcasts; any other transport
     * deactivates the client.
     */
    static final String BT_SERVICE_TRANSPORT = "BT";
    static final String COMPONENT_NAME = "LEGACY";

    static final String EXTRA_CAR_BRAND = "EXTRA_CAR_BRAND";

    private BluetoothCoexClient mClient;

    private LegacyBtHandler mLegacyBtHandler;

    private final BtServiceBroadcastHandler mBtServiceBroadcastHandler;
    private boolean mAreServicesStarted = false;

    public BtService() {
        mBtServiceBroadcastHandler = new BtServiceBroadcastHandler(this,
                new BtServiceBroadcastHandler.BtServiceBroadcastCallback() {
                    @Override
                    public void onTransportSwitch(String activeTransport) {
                        if(!activeTransport.equalsIgnoreCase(BT_SERVICE_TRANSPORT)) {
                            mClient.deactivate();
                        }
                    }

                    @Override
                    public void onAccessorryQuery() {
                        mLegacyBtHandler.reportAccessorryState();
                    }
                });
        sLogger.i("ctor()");

        try {
            mLegacyBtHandler = new LegacyBtHandler(this, mBtServiceBroadcastHandler,
                    COMPONENT_NAME);
        } catch (IOException e) {
            // On failure mLegacyBtHandler stays null, and onCreate then skips activation, receiver
            // registration and the companion services.
            sLogger.e("could not create LegacyBtHandler", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if(mLegacyBtHandler != null) {
            // The client is created once per instance, for this handler and component name.
            if (mClient == null) {
                mClient = BluetoothCoexClientProvider.getClient(getApplicationContext(),
                        mLegacyBtHandler, COMPONENT_NAME);
            }
            mClient.activate();
            sLogger.i("onCreate()");
            mBtServiceBroadcastHandler.registerAccessoryTransportSwitchReceiver();

            // Starting known services
            if (!mAreServicesStarted) {
                // The flag keeps one instance from starting CoexService and NotificationService
                // twice; CoexService gets the brand in EXTRA_CAR_BRAND.
                Intent cService = new Intent(getBaseContext(),
                        CoexService.class);
                cService.putExtra(EXTRA_CAR_BRAND, Connected.sBrand.getBrand());
                startService(cService);

                startService(new Intent(getBaseContext(), NotificationService.class));
                mAreServicesStarted = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        sLogger.i("onDestroy()");
        if (mBtServiceBroadcastHandler != null) {
            mBtServiceBroadcastHandler.unregisterAccessoryTransportSwitchReceiver();
            // The handler's flags make each unregister call do nothing when its receiver isn't
            // registered, and this class never registers the query receiver.
            mBtServiceBroadcastHandler.unregisterAccessoryQueryReceiver();
        }
        if (mClient != null) {
            mClient.deactivate();
        }
        if(mLegacyBtHandler != null) {
            mLegacyBtHandler.closeConnections();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sLogger.v("onStartCommand() -- begin");

        // The intent, with any EXTRA_COMMAND sent by AclConnectionBroadcastReceiver, is passed to
        // the superclass unchanged.
        super.onStartCommand(intent, flags, startId);
        startService(new Intent(this, NotificationService.class));
        // START_STICKY asks the system to recreate the service after it is killed;
        // NotificationService is started again on every command.
        return START_STICKY;
    }
}
