/*
 * Announces a handshake attempt and gives it WAIT_FOR_HANDSHAKE_STARTED_DELAY (3000 ms) to begin.
 * On entry it sends a START notification carrying the current component and Bluetooth address,
 * then posts a timer. If that timer fires while a StateStartHandshake is still current, the
 * machine moves to StateSwitchComponent, which advances the component and re-enters this state, so
 * components are tried in turn until a handshake starts. Handshake events lead to
 * StateDoHandshake, StateSppConnected or StateSwitchComponent, and the inherited handlers deal
 * with Bluetooth being disabled or SPP dropping.
 */
package com.sysalio.connected.coex.statemachine;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This state handles the connected state when a BT connection to the remote
 * device is available.<br/>
 * If the handshake does not start in time, the next component is tried.
 * 
 */
public class StateStartHandshake extends StateConnectedToBt {

    /**
     * Constructor.
     * 
     * @param statemachine
     *        The statemachine.
     */
    public StateStartHandshake(BtStateMachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        Map<String, Serializable> notificationData = new HashMap<>();
        notificationData.put("COMPONENT_COEX_EXTRA", getStatemachine()
                .getCurrentComponent());
        notificationData.put("BT_ADDRESS_EXTRA", getStatemachine()
                .getCurrentAddress());

        getStatemachine().getCoexServerNotifier().sendNotification(BluetoothCoexEvent.START,
                notificationData);

        mShouldHandleTimerTriggeredEvent = true;
        getStatemachine().postTimerTriggeredEvent(BtStateMachine.WAIT_FOR_HANDSHAKE_STARTED_DELAY);
    }

    @Override
    public void onTimerTriggeredEvent() {
        super.onTimerTriggeredEvent();
        if (mShouldHandleTimerTriggeredEvent) {
            getStatemachine().setState(new StateSwitchComponent(getStatemachine()));
        }
    }

    @Override
    void onHsStarted() {
        super.onHsStarted();
        getStatemachine().setState(new StateDoHandshake(getStatemachine()));
    }

    @Override
    void onHsFailed() {
        super.onHsFailed();
        getStatemachine().setState(new StateSwitchComponent(getStatemachine()));
    }

    @Override
    void onHsSuccess() {
        super.onHsSuccess();
        // A success may arrive without a prior started event; it then skips StateDoHandshake and
        // goes straight to the connected state.
        getStatemachine().setState(new StateSppConnected(getStatemachine()));
    }
}
