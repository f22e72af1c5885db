package com.sysalio.connected.coex.statemachine;

import android.content.Context;
import android.os.Handler;

import com.sysalio.connected.coex.discovery.ComponentDiscovery;
import com.sysalio.connected.coex.discovery.ComponentDiscoveryListener;
import com.sysalio.connected.coex.discovery.MacAddressDBStore;
import com.sysalio.connected.coex.discovery.MacAddressStore;
import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifier;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifierImpl;
import com.sysalio.connected.sdk.util.BackgroundHandler;
import com.sysalio.connected.sdk.util.eventaggregator.EventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;

import timber.log.Timber;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Bluetooth statefull state machine. Uses class ComponentDiscovery to
 * register all Handset Types of Components and spontaneous changes
 * (unregister/register) by core.
 * 
 * 
 * 
 */
public class BtStateMachine {

    /**
     * Milliseconds. Used as the pause after an SPP disconnect before a new handshake is started.
     */
    public static final long WAIT_FOR_BT_DISABLED_DELAY = 3000;

    /**
     * Milliseconds to wait for the handshake to start before the next component is tried.
     */
    public static final long WAIT_FOR_HANDSHAKE_STARTED_DELAY = 3000;

    private final ComponentDiscovery mComponentDiscovery;

    private final InternalComponentDiscoveryListener mListener;

    private BtBaseState mCurrentState;

    private String mCurrentComponent;

    private String mCurrentAddress;

    private BluetoothCoexEventNotifier mCoexServerNotifier;

    private String mNewComponent;

    /**
     * All state changes and events run one at a time on this single thread, so states need no
     * locking against each other.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    private MacAddressStore mMacAddressStore;

    private Handler mHandler;

    /**
     * CTOR.
     * 
     * @param context
     * @param eventAggregator
     */
    public BtStateMachine(Context context,
            EventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> eventAggregator) {
        Timber.v("ctor()");
        // Timers are posted on this handler but executed through mExecutor, which keeps them in
        // order with the other events.
        mHandler = BackgroundHandler.getInstance().getBackgroundHandler();
        mListener = new InternalComponentDiscoveryListener();
        mCoexServerNotifier = new BluetoothCoexEventNotifierImpl(context);
        mMacAddressStore = new MacAddressDBStore(context);

        mComponentDiscovery = new ComponentDiscovery(mCoexServerNotifier, eventAggregator);

        // Runs on the constructor's thread, before any executor work, so the initial STOP
        // notification carries a null component and address.
        mCurrentState = new StateStopped(this);
        mCurrentState.onEntry();
    }

    /**
     * Starts the component discovery and retrieves the first registered caller
     * for the handshake.
     */
    public void start() {
        // onStart runs before discovery fills mCurrentComponent, so StateStopped still sees the
        // old value; the transition it queues runs only after this task has finished.
        mExecutor.execute(() -> {
            mCurrentState.onStart();
            mComponentDiscovery.registerListener(mListener);
            mComponentDiscovery.startDiscovery();
            mCurrentComponent = mComponentDiscovery.getNextComponent();
        });
    }

    /**
     * Stops the component discovery, unregisters all registered components and
     * the listener.
     */
    public void stop() {
        mExecutor.execute(() -> {
            mCurrentState.onStop();
            mComponentDiscovery.stopDiscovery();
            mComponentDiscovery.unregisterListener(mListener);
        });
    }

    /**
     * Assigns a new state to the state machine.
     * 
     * @param state
     */
    void setState(BtBaseState state) {
        // The transition is queued rather than run at once, so onExit/onEntry of the next state
        // always happen after the handler that asked for it returns. Several setState calls from
        // one handler therefore run in call order.
        mExecutor.execute(() -> {
            mCurrentState.onExit();
            mCurrentState = state;
            mCurrentState.onEntry();
        });
    }

    /**
     * Event for the connection start of a serial Bluetooth port.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onSppStarting(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onSppStarting(%s)", componentName);

            // Events for components other than the current one are dropped, as are all events
            // while no component is chosen.
            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onSppStarting();
                } else {
                    Timber.w("onSppStarting(%s): wrong component. Current component: %s",
                            componentName, mCurrentComponent);
                }
            } else {
                Timber.d("onSppStarting(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event for the successful connection of a serial Bluetooth port.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onSppConnected(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onSppConnected(%s)", componentName);

            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onSppConnected();
                } else {
                    Timber.w("onSppConnected(%s): wrong component. Current component: %s",
                            componentName, mCurrentComponent);
                }
            } else {
                Timber.d("onSppConnected(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event for an unsuccessful connection of a serial Bluetooth port.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onSppFailed(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onSppFailed(%s)", componentName);

            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onSppFailed();
                } else {
                    Timber.w("onSppFailed(%s): wrong component. Current component: %s", componentName,
                            mCurrentComponent);
                }
            } else {
                Timber.d("onSppFailed(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event for the disconnection of a serial Bluetooth port.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onSppDisconnected(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onSppDisconnected(%s)", componentName);

            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onSppDisconnected();
                } else {
                    Timber.w("onSppDisconnected(%s): wrong component. Current component: %s",
                            componentName, mCurrentComponent);
                }
            } else {
                Timber.d("onSppDisconnected(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event for the start of the handshake.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onHsStarted(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onHsStarted(%s)", componentName);

            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onHsStarted();
                } else {
                    Timber.w("onHsStarted(%s): wrong component. Current component: %s", componentName,
                            mCurrentComponent);
                }
            } else {
                Timber.d("onHsStarted(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event for the successful handshake.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onHsSuccess(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onHsSuccess(%s)", componentName);
            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onHsSuccess();
                    // handshake succeeded - persist mac address and
                    // assigned component
                    mMacAddressStore.save(mCurrentAddress, mCurrentComponent);
                } else {
                    Timber.w("onHsSuccess(%s): wrong component. Current component: %s", componentName,
                            mCurrentComponent);
                }
            } else {
                Timber.d("onHsSuccess(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event if handshake failed.
     * 
     * @param componentName
     *        the name of the component as string
     */
    public void onHsFailed(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onHsFailed(%s)", componentName);

            if (mCurrentComponent != null) {
                if (mCurrentComponent.equals(componentName)) {
                    mCurrentState.onHsFailed();
                    // A stored mapping is removed only when it names the component that just
                    // failed; a mapping for another component stays.
                    if (componentName != null
                            && componentName.equals(mMacAddressStore
                                    .getHuType(mCurrentAddress))) {
                        mMacAddressStore.delete(mCurrentAddress);
                    }
                } else {
                    Timber.w("onHsFailed(%s): wrong component. Current component: %s", componentName,
                            mCurrentComponent);
                }
            } else {
                Timber.d("onHsFailed(): mCurrentComponent == null. ignore");
            }
        });
    }

    /**
     * Event if a Bluetooth connection to a remote device was successfully
     * established.
     * 
     * @param address
     *        the address of the connected device
     */
    public void onBtConnected(String address) {
        mExecutor.execute(() -> {
            Timber.d("onBtConnected(%s)", address);
            // A null address is ignored completely and leaves the previous address in place.
            if (address != null) {
                mCurrentAddress = address;
                mNewComponent = mMacAddressStore.getHuType(address);

                // A remembered component for this address overrides the discovery order, but only
                // if that component is currently registered; otherwise the event is dropped and
                // the state does not change.
                if (mNewComponent != null) {
                    Timber.d("Stored HU Type for address (%s) found = %s", address, mNewComponent);
                    if (mComponentDiscovery.isComponentRegistered(mNewComponent)) {
                        mCurrentComponent = mNewComponent;
                        mComponentDiscovery.setCurrentComponent(mCurrentComponent);
                        mCurrentState.onBtConnected();
                    } else {
                        Timber.d("Component %s is not yet registered! Do nothing!", mNewComponent);
                    }
                } else {
                    // No stored mapping: the current component from discovery is used as is.
                    mCurrentState.onBtConnected();
                }
            }
        });
    }

    /**
     * Queued, so the component change happens before any transition that the caller queues after
     * this call.
     */
    void goToNextComponent() {
        mExecutor.execute(() -> {
            Timber.d("goToNextComponent(): currentComponent = %s", mCurrentComponent);

            String mappedType = mMacAddressStore
                    .getHuType(mCurrentAddress);

            // Keeps the current component when it is the one stored for this address
            // (case-insensitive); otherwise the next one is taken from discovery.
            if (mappedType == null || !mappedType.equalsIgnoreCase(mCurrentComponent)) {
                mCurrentComponent = mComponentDiscovery.getNextComponent();
            }

            Timber.d("goToNextComponent(); new component = %s", mCurrentComponent);
        });
    }

    /**
     * Event if the Bluetooth functionality on the device is enabled.
     */
    public void onBtEnabled() {
        mExecutor.execute(() -> {
            Timber.d("onBtEnabled()");
            mCurrentState.onBtEnabled();
        });
    }

    /**
     * Event if the Bluetooth functionality on the device is disabled.
     */
    public void onBtDisabled() {
        mExecutor.execute(() -> {
            Timber.d("onBtDisabled()");
            mCurrentState.onBtDisabled();
        });
    }

    /**
     * This will be called every time when a component was successfully
     * registered in {@link ComponentDiscovery}.
     * 
     * @param componentName
     *        name of the component as string
     */
    public void onComponentRegistered(String componentName) {
        mExecutor.execute(() -> {
            Timber.d("onComponentRegistered(%s)", componentName);
            // Only the first registration while no component is chosen triggers anything; it
            // reuses onComponentLost so the waiting state can continue.
            if (mCurrentComponent == null) {
                mCurrentComponent = mComponentDiscovery.getNextComponent();
                mCurrentState.onComponentLost();
            }
        });
    }

    public String getCurrentComponent() {
        return mCurrentComponent;
    }

    public String getCurrentAddress() {
        return mCurrentAddress;
    }

    public void postTimerTriggeredEvent(long timeOut) {
        // The delay runs on the background handler; the event itself goes through the executor to
        // keep the single-thread ordering.
        mHandler.postDelayed(() -> mExecutor.execute(() -> mCurrentState.onTimerTriggeredEvent()),
                timeOut);
    }

    BluetoothCoexEventNotifier getCoexServerNotifier() {
        return mCoexServerNotifier;
    }

    private void handleComponentsChanged(final boolean componentsAreAvailable) {
        mExecutor.execute(() -> {
            // Only the loss of all components is forwarded; becoming available is handled through
            // onComponentRegistered.
            if (!componentsAreAvailable) {
                Timber.d("handleComponentsChanged(%b)", componentsAreAvailable);
                mCurrentState.onComponentLost();
            }
        });
    }

    private class InternalComponentDiscoveryListener implements ComponentDiscoveryListener {

        @Override
        public void onComponentsChanged(boolean areAvailable) {
            handleComponentsChanged(areAvailable);
        }
    }
}
