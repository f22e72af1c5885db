/*
 * Exercises ServiceConnectionStateMachine for the touch-command service against a local head unit.
 * setUp builds a ServiceConnectionContextImpl with broadcast notifiers and a mock
 * connection-manager provider aimed at the head unit's touch-command port. It registers the
 * machine's listener on a started event aggregator and adds a touch-command Recorder and an
 * ArRecorder. A test announces the car network up by broadcast, which reaches the machine through
 * that listener. Callbacks are recorded as strings in seen and waited on by count, and disconnect
 * reasons are read back from the app's broadcast intents.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysalio.connected.sdk.connectivity.internal.PairingHelper;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseBroadcastNotifierImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.GenericCarConnectionNotifier;
import com.sysalio.connected.sdk.connectivity.lifecycle.ArServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.TouchCommandServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventAggregator;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ThreadPoolEventAggregatorProvider;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandMockConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType;
import com.sysalio.connected.sdk.remoting.ConnectionStateListener;

import headunit.HeadUnitStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The touch-command service connection, run by its state machine once the car network is up:
 * Etch connection, version check with the head unit, connected; the link dropping and coming
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionLifecycleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");
    /**
     * Strings from Recorder in arrival order, such as "connected" or "error
     * ETCH_IDL_VERSION_HIGHER_THAN_CAR". It is copy-on-write because callbacks may come from the
     * notifier's thread pool while the test reads.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Filled only by ArRecorder; the first test asserts that it stays empty.
     */
    private final List<String> seenByAr = new CopyOnWriteArrayList<>();
    private ServiceConnectionStateMachine machine;
    private InternalConnectionEventAggregator events;

    @Before
    public void setUp() throws Exception {
        headUnit.start();
        // joined as BaseCarConnectionProvider joins the service connection of a car connection
        ServiceConnectionContextImpl context = new ServiceConnectionContextImpl(
                new InternalConnectionEventBroadcastNotifier(app),
                new GenericCarConnectionNotifier(Executors.newCachedThreadPool(),
                        new BaseBroadcastNotifierImpl(app)),
                null,
                new TouchCommandMockConnectionManagerProvider(
                        PairingHelper.getDefaultKeyStoreProvider(app),
                        PairingHelper.getDefaultTrustStoreProvider(), "127.0.0.1",
                        headUnit.port(HeadUnitStandIn.TOUCH_COMMAND), app));
        machine = new ServiceConnectionStateMachine(context,
                ServiceConnectionType.SERVICE_CONNECTION_TC);
        events = ThreadPoolEventAggregatorProvider.Companion
                .createInstance().createInternalConnectionEventAggregator(app);
        // The machine's listener is registered before events.start(), so the network-up event sent
        // later reaches it.
        events.register(new ServiceConnectionStateMachineListener(machine, context));
        events.start();
        context.registerCarConnectionListener(new Recorder());
        context.registerCarConnectionListener(new ArRecorder());
    }

    @After
    public void tearDown() throws Exception {
        // The machine is stopped first, ending its connection while the head unit still runs; the
        // aggregator and the head unit follow.
        machine.onStopConnection();
        // the local broadcast manager outlives the test's application
        events.stop();
        headUnit.stop();
    }

    @Test
    public void connectsAfterTheVersionCheckAndReconnectsAfterADrop() throws Exception {
        carNetworkUp();
        waitFor("connected", 1);
        assertNotNull(headUnit.touchCommand.lastCall("getVersion"));

        headUnit.dropConnections();
        // Counts are cumulative, so the second "connected" awaited after the disconnect can only
        // come from a new connection.
        waitFor("disconnected", 1);
        assertEquals("ETCH_DISCONNECTED", lastDisconnectReason());
        waitFor("connected", 2);
        // state changes of the touch-command service reach only its own listeners
        assertEquals("[]", seenByAr.toString());
    }

    @Test
    public void reconnectsAfterADropWhileAnotherServiceHoldsItsManager() throws Exception {
        // one provider for two services, as MultiConnectionManagerProvider gives them; the
        // appgateway one is never started, as none of its listeners is registered
        ConnectionManagerProvider touchCommand = new TouchCommandMockConnectionManagerProvider(
                PairingHelper.getDefaultKeyStoreProvider(app),
                PairingHelper.getDefaultTrustStoreProvider(), "127.0.0.1",
                headUnit.port(HeadUnitStandIn.TOUCH_COMMAND), app);
        // get() and the TC entry both come from touchCommand.get(), while the AG entry is an
        // IdleConnectionManager that does nothing and returns no adapters.
        ConnectionManagerProvider twoServices = new ConnectionManagerProvider() {
            @Override
            public ConnectionManager get() {
                return touchCommand.get();
            }

            @Override
            public Map<ServiceConnectionType, ConnectionManager> getAll() {
                Map<ServiceConnectionType, ConnectionManager> all = new HashMap<>();
                all.put(ServiceConnectionType.SERVICE_CONNECTION_TC, touchCommand.get());
                all.put(ServiceConnectionType.SERVICE_CONNECTION_AG, new IdleConnectionManager());
                return all;
            }
        };
        ServiceConnectionContextImpl context = new ServiceConnectionContextImpl(
                new InternalConnectionEventBroadcastNotifier(app),
                new GenericCarConnectionNotifier(Executors.newCachedThreadPool(),
                        new BaseBroadcastNotifierImpl(app)),
                null, twoServices);
        ServiceConnectionStateMachine touchCommandMachine = new ServiceConnectionStateMachine(
                context, ServiceConnectionType.SERVICE_CONNECTION_TC);
        // Registers on the aggregator started in setUp, so this machine also receives
        // car-connection events.
        events.register(new ServiceConnectionStateMachineListener(touchCommandMachine, context));
        context.registerCarConnectionListener(new Recorder());
        try {
            // Started directly instead of by carNetworkUp, so no network-up broadcast is sent in
            // this test.
            touchCommandMachine.onStartConnection();
            waitForTheHeadUnit();
            waitFor("connected", 1);

            headUnit.dropConnections();
            waitFor("disconnected", 1);
            waitFor("connected", 2);
        } finally {
            // The finally block stops this machine even when an assertion fails, since tearDown
            // stops only the machine from setUp.
            touchCommandMachine.onStopConnection();
        }
    }

    @Test
    public void headUnitOfAnotherVersionIsRefusedWithAnError() throws Exception {
        // With the head unit reporting version 2, the expected order is an error, then a
        // disconnect, and never a connect.
        headUnit.touchCommand.setVersion(2);
        carNetworkUp();
        waitFor("error ETCH_IDL_VERSION_HIGHER_THAN_CAR", 1);
        waitFor("disconnected", 1);
        assertEquals(0, count("connected"));
        assertEquals("ETCH_IDL_VERSION_HIGHER_THAN_CAR", lastDisconnectReason());
    }

    private void carNetworkUp() throws InterruptedException {
        // what the car connection's state machine announces once the car's network is reached
        new InternalConnectionEventBroadcastNotifier(app).sendNotification(
                InternalConnectionEvent.CAR_CONNECTION_SUCCESSFULLY_ESTABLISHED, null);
        // Idling delivers the broadcast on the main looper before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitForTheHeadUnit();
    }

    private void waitForTheHeadUnit() throws InterruptedException {
        // the Etch session reports UP before the SDK's connect() returns: hold the main thread's
        // events until the head unit has the connection, as the version check needs connect() done
        long end = System.currentTimeMillis() + 20000;
        // Sleeps without idling, which holds main-looper events for up to 20 s until the head unit
        // has a client, plus a 300 ms margin; on timeout it returns silently.
        while (headUnit.touchCommand.client() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
    }

    private String lastDisconnectReason() {
        // Scans every broadcast the app has sent and keeps the reason of the last
        // disconnect-reason intent, or null if there was none.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        String reason = null;
        for (Intent intent : sent) {
            if (CarConnectionListener.DISCONNECTED_REASON_ACTION.equals(intent.getAction())) {
                reason = intent.getStringExtra(CarConnectionListener.DISCONNECTED_REASON_KEY);
            }
        }
        return reason;
    }

    private long count(String what) {
        // Counts exact matches only, so "connected" never counts an "error …" or "event …" entry.
        return seen.stream().filter(what::equals).count();
    }

    /**
     * Idles the main looper every 50 ms for up to 20 s; the failure message lists everything seen,
     * e.g. "connected x2 in [connecting, connected, disconnected]".
     */
    private void waitFor(String what, int times) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (count(what) < times && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what + " x" + times + " in " + seen, count(what) >= times);
    }

    /**
     * Accepts every call and never connects, so the service it stands for stays idle.
     */
    private static class IdleConnectionManager implements ConnectionManager {
        @Override
        public void register(ConnectionStateListener listener) {
        }

        @Override
        public void unregister(ConnectionStateListener listener) {
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }

        @Override
        public <T extends Adapter> T getAdapter(Class<T> adapterClass) {
            return null;
        }
    }

    /**
     * Records state changes only and drops errors and events, which is enough to show that
     * touch-command changes never reach it.
     */
    private class ArRecorder implements ArServiceConnectionListener {
        @Override
        public void onConnecting() {
            seenByAr.add("connecting");
        }

        @Override
        public void onConnected() {
            seenByAr.add("connected");
        }

        @Override
        public void onDisconnected() {
            seenByAr.add("disconnected");
        }

        @Override
        public void onConnectionError(CarConnectionError carConnectionError) {
        }

        @Override
        public void onCarConnectionEvent(CarConnectionEvent event, Map<String, Object> params) {
        }
    }

    /**
     * Error entries carry getError() and event entries the event, so tests can wait for one
     * specific error string.
     */
    private class Recorder implements TouchCommandServiceConnectionListener {
        @Override
        public void onConnecting() {
            seen.add("connecting");
        }

        @Override
        public void onConnected() {
            seen.add("connected");
        }

        @Override
        public void onDisconnected() {
            seen.add("disconnected");
        }

        @Override
        public void onConnectionError(CarConnectionError carConnectionError) {
            seen.add("error " + carConnectionError.getError());
        }

        @Override
        public void onCarConnectionEvent(CarConnectionEvent event, Map<String, Object> params) {
            seen.add("event " + event);
        }
    }
}
