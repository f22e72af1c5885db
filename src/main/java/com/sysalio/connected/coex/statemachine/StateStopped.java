/*
 * Idle state that reports a stop and, on start, routes the machine onward. Its onEntry sends a
 * STOP notification with the current component and address; it runs directly from the machine's
 * constructor, when both are still null, and again whenever onStop installs a new instance.
 */
package com.sysalio.connected.coex.statemachine;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Initial state of the class StateMachine. Waits for the onStart event to continue. <br/>
 * <br/>
 * <br/>
 */
public class StateStopped extends BtBaseState {

    /**
     * CTOR.
     * 
     * @param statemachine The statemachine.
     */
    StateStopped(BtStateMachine statemachine) {
        super(statemachine);
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.coex.statemachine.BtBaseState#onEntry() */
    @Override
    void onEntry() {
        super.onEntry();

        Map<String, Serializable> notificationData = new HashMap<>();
        notificationData.put("COMPONENT_COEX_EXTRA", getStatemachine()
                .getCurrentComponent());
        notificationData.put("BT_ADDRESS_EXTRA", getStatemachine()
                .getCurrentAddress());

        getStatemachine().getCoexServerNotifier().sendNotification(BluetoothCoexEvent.STOP,
                notificationData);
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.coex.statemachine.BtBaseState#onStart() */
    @Override
    void onStart() {
        super.onStart();

        // Within the machine's start task this runs before discovery supplies the next component,
        // so the check sees the component held before this start; with none, the machine waits in
        // StateWaitingForRegisteringComponent.
        checkCurrentComponent();
    }

    private synchronized void checkCurrentComponent() {
        if (getStatemachine().getCurrentComponent() != null) {
            getStatemachine().setState(new StateCheckBluetoothEnabled(getStatemachine()));
        } else {
            getStatemachine().setState(new StateWaitingForRegisteringComponent(getStatemachine()));
        }
    }
}
