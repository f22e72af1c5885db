/*
 * Owns the context-registered receivers and the outgoing broadcasts for BtService. Two receivers,
 * one for transport switches and one for accessory queries, forward to a
 * BtServiceBroadcastCallback. Each receiver has a flag that makes its register and unregister
 * calls idempotent, so repeated calls neither register twice nor unregister a missing receiver.
 * The send methods post the accessory attach, detach, state and transport-switch broadcasts on the
 * same context.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.Connected;

/**
 * Handles broadcasts for the {@link BtService}
 * <br>
 * Used externally for:
 * <ul>
 * <li> the accessory info broadcast
 * </ul>
 */
class BtServiceBroadcastHandler {
    
    public interface BtServiceBroadcastCallback {
        /**
         * Transport switch broadcast received.
         *
         * @param activeTransport the new active transport
         */
        void onTransportSwitch(String activeTransport);

        /**
         * Accessory state query broadcast received.
         */
        void onAccessorryQuery();
    }

    private final Context mContext;
    /**
     * Set before registerReceiver and cleared before unregisterReceiver, so it tracks whether the
     * receiver is currently registered.
     */
    private boolean mAccessoryTransportSwitchReceiverRegistered = false;

    private boolean mAccessoryQueryReceiverRegistered = false;
    private final BtServiceBroadcastCallback mListener;
    
    /**
     * Listen to accessory transport switch broadcasts.
     */
    private final BroadcastReceiver mAccessoryTransportSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra passes null to the callback.
            String transport = intent.getStringExtra("EXTRA_TRANSPORT");
            mListener.onTransportSwitch(transport);
        }
    };
    
    /**
     * Listen to accessory query broadcasts.
     */
    private final BroadcastReceiver mAccessoryQueryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mListener.onAccessorryQuery();
        }
    };
    
    /**
     * The context is only stored here; it is first used when a receiver is registered or a
     * broadcast is sent.
     */
    BtServiceBroadcastHandler(Context context, BtServiceBroadcastCallback listener) {
        mListener = listener;
        mContext = context;
    }
    
    /**
     * Broadcasts an unknown accessory state.
     */
    void publishStateUnknown() {
        final Intent notification =
                new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
        // UNKNOWN is the only state value this class publishes.
        notification.putExtra("EXTRA_STATE",
                "UNKNOWN");
        mContext.sendBroadcast(notification);
    }
    
    void registerAccessoryTransportSwitchReceiver() {
        if (!mAccessoryTransportSwitchReceiverRegistered) {
            mAccessoryTransportSwitchReceiverRegistered = true;
            IntentFilter transportSwitchFilter = new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH");
            mContext.registerReceiver(mAccessoryTransportSwitchReceiver, transportSwitchFilter);
        }
    }
    
    void unregisterAccessoryTransportSwitchReceiver() {
        if (mAccessoryTransportSwitchReceiverRegistered) {
            mAccessoryTransportSwitchReceiverRegistered = false;
            mContext.unregisterReceiver(mAccessoryTransportSwitchReceiver);
        }
    }
    
    void registerAccessoryQueryReceiver() {
        if (!mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = true;
            IntentFilter accessoryQueryFilter = new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY");
            mContext.registerReceiver(mAccessoryQueryReceiver, accessoryQueryFilter);
        }
    }
    
    void unregisterAccessoryQueryReceiver() {
        if (mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = false;
            mContext.unregisterReceiver(mAccessoryQueryReceiver);
        }
    }
    
    /**
     * Uses the same action as mAccessoryTransportSwitchReceiver, so while that receiver is
     * registered, this handler's own switch also reaches onTransportSwitch.
     */
    void sendTransportSwitchBroadcast(String transport) {
        final Intent transportSwitchBroadcast = new Intent(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH");
        transportSwitchBroadcast.putExtra("EXTRA_TRANSPORT", transport);
        mContext.sendBroadcast(transportSwitchBroadcast);
    }
    
    /**
     * port goes into EXTRA_PORT and acPort into EXTRA_INSTANCE_ID, and the brand is written under
     * both brand keys.
     */
    void sendOnAttached(String host, int port, int acPort) {

        Intent notification = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        notification.putExtra("EXTRA_BRAND", Connected.sBrand.getBrand());
        notification.putExtra("EXTRA_ACCESSORY_BRAND",
                Connected.sBrand.getBrand());
        notification.putExtra("EXTRA_HOST", host);
        notification.putExtra("EXTRA_PORT", port);
        notification.putExtra("EXTRA_INSTANCE_ID", acPort);
        mContext.sendBroadcast(notification);
    }

    void sendOnDetached() {

        final Intent notification = new Intent(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED");
        notification.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        mContext.sendBroadcast(notification);
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        unregisterAccessoryQueryReceiver();
        unregisterAccessoryTransportSwitchReceiver();
    }
}
