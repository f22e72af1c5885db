/*
 * Routes the machine on entry: to waiting for Bluetooth to be enabled when the default adapter is
 * missing or off, otherwise to waiting for a remote connection.
 */
package com.sysalio.connected.coex.statemachine;

import android.bluetooth.BluetoothAdapter;

import timber.log.Timber;

/**  
 * Checks if Bluetooth is enabled.
 * 
 */
class StateCheckBluetoothEnabled extends BtBaseState {

    private static final BluetoothAdapter BLUETOOTH_ADAPTER = BluetoothAdapter.getDefaultAdapter();

    StateCheckBluetoothEnabled(BtStateMachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (BLUETOOTH_ADAPTER == null || !BLUETOOTH_ADAPTER.isEnabled()) {
            Timber.d("onEntry(): BluetoothAdapter is null or disabled");
            getStatemachine().setState(new StateWaitingForBtEnabled(getStatemachine()));
            // setState only queues the change, so without this return the move below would also be
            // queued and applied last.
            return;
        } else {
            Timber.d("onEntry(): BluetoothAdapter is enabled");
        }
        getStatemachine().setState(new StateWaitingForBtConnected(getStatemachine()));

    }
}
