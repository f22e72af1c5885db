/*
 * Builds CarConnection instances for an MGU reached over Wi-Fi, for a virtual target, or as a mock
 * wrapper. The MGU and VM factories assemble a car-level context (device manager service over a
 * Wi-Fi TLS transport, pairing configuration, notifiers, Wi-Fi handler, background Handler), a
 * service connection context with three service state machines, and a car state machine, then hand
 * them all to CarConnectionImpl. Static state is shared by every connection: the data transport
 * observer, one Wi-Fi broadcast receiver, the cached default MGU connection, and fields that
 * helper looper threads fill while the caller waits on a latch.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.coex.client.BluetoothCoexClient;
import com.sysalio.connected.coex.client.BluetoothCoexClientProvider;
import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventAggregator;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifierImpl;
import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.devicemanager.DeviceManagerService;
import com.sysalio.connected.sdk.connectivity.internal.DependencyFactory;
import com.sysalio.connected.sdk.connectivity.internal.DependencyFactoryProvider;
import com.sysalio.connected.sdk.connectivity.internal.PairingHelper;
import com.sysalio.connected.sdk.connectivity.internal.bluetooth.MguHandshake;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContextImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.MockCarConnectionImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.SimplifiedCarConnectionContextImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection.ServiceConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection.ServiceConnectionContextImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection.ServiceConnectionStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.wifi.CarConnectionWifiHandler;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiBroadcastReceiver;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiBroadcastReceiverProvider;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiNetworkStateTracker;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.connectivity.wifiscanner.DeviceStateReceiver;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ThreadPoolEventAggregatorProvider;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStore;
import com.sysalio.connected.sdk.internal.connectivity.protocol.BtPairingHandler;
import com.sysalio.connected.sdk.internal.connectivity.protocol.BtPairingHandlerProvider;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceManagerServiceImpl;
import com.sysalio.connected.sdk.internal.connectivity.protocol.PairingBroadcastReceiver;
import com.sysalio.connected.sdk.internal.connectivity.protocol.transport.DeviceManagerChannelImpl;
import com.sysalio.connected.sdk.internal.connectivity.protocol.util.InstallationProvider;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportService;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceProvider;
import com.sysalio.connected.sdk.internal.connectivity.transport.WifiTlsTransportService;
import com.sysalio.connected.sdk.internal.remoting.ConnectionManagerProviderBase;
import com.sysalio.connected.sdk.internal.remoting.PairingConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.util.ContextWrapper;
import com.sysalio.connected.sdk.util.LooperWrapper;
import com.sysalio.connected.sdk.util.ThreadProvider;
import com.sysalio.connected.sdk.util.eventaggregator.EventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;

import kotlin.Pair;

import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.etch.bindings.java.transport.OnDataTransportObserver;

/**
 * Provider for a generic CarConnection and MGU CarConnection.
 */
public abstract class BaseCarConnectionProvider {
    /**
     * Capabilities offered to subclasses; the factories below take a capability as a parameter and
     * pass it through to DeviceManagerServiceImpl unchanged.
     */
    protected static final DeviceCapability GENERAL_DEVICE_CAPABILITY
            = DeviceCapability.GENERAL;
    protected static final DeviceCapability TOUCHCOMMAND_DEVICE_CAPABILITY
            = DeviceCapability.TOUCHCOMMAND;
    protected static final DeviceCapability VR_DEVICE_CAPABILITY = DeviceCapability.VR;

    /**
     * Service ports for subclasses; AR_SERVICE_PORT is defined as VR_SERVICE_PORT, so AR and VR
     * share one port. The pairing and device-manager ports used in this class come from
     * ConnectionManager instead.
     */
    protected static final int APPGATEWAY_SERVICE_PORT = 4004;
    protected static final int MULTI_SERVICE_PORT = 0;
    protected static final int TOUCHCOMMAND_SERVICE_PORT = 4006;
    protected static final int VR_SERVICE_PORT = 4007;
    protected static final int AR_SERVICE_PORT = VR_SERVICE_PORT;

    /**
     * DEFAULT_SERVICE_TYPE aliases AG_SERVICE_TYPE, so changing the AG code also changes the
     * default.
     */
    protected static final int MULTI_SERVICE_TYPE = 0;
    protected static final int AG_SERVICE_TYPE = 4;
    protected static final int TOUCHCOMMAND_SERVICE_TYPE = 1;
    protected static final int VR_SERVICE_TYPE = 3;
    protected static final int AR_SERVICE_TYPE = 2;
    protected static final int DEFAULT_SERVICE_TYPE = AG_SERVICE_TYPE;

    /**
     * Fixed target used by getDefaultMguCarConnection for both building the connection and
     * logging; the other factories take the address as an argument.
     */
    protected static final String MGU_IP = "172.16.222.97";

    /**
     * Hold the Data Transport or null if not set
     */
    protected static OnDataTransportObserver sDataTransportObserver;

    /**
     * Set the data transport observer
     * @param dataTransportObserver Transport to be observed
     */
    public static void setOnDataTransportObserver(OnDataTransportObserver dataTransportObserver) {
        // One static slot for all subclasses; each call overwrites the previous observer, and
        // passing null clears it.
        sDataTransportObserver = dataTransportObserver;
    }

    /**
     * Written by the looper thread started in getBackgroundHandler and read back by the calling
     * thread after the latch wait; each call replaces it.
     */
    private static Handler sBackgroundHandler;

    /**
     * Hold the DeviceManagerService instance
     */
    private static DeviceManagerService sDeviceManagerService;

    /**
     * Hold the wifiBroadcastReceiver
     */
    private static WifiBroadcastReceiver sWifiBroadcastReceiver =
            WifiBroadcastReceiverProvider.Companion.getWifiBroadcastReceiver();

    /**
     * Lazily created cache behind getDefaultMguCarConnection; nothing here clears it, so all later
     * callers share the same CarConnectionImpl.
     */
    private static CarConnection sDefaultMguCarConnection;

    /**
     * Gets the default {@link CarConnection} for connecting to an MGU. On the first call it is
     * created; on subsequent calls the cached instance is returned with its pairing configuration
     * updated.
     *
     * @param context
     * @param serviceId the service id (i.e. AG port).
     * @param deviceCapability the device capability
     * @param connectionManagerProvider
     * @param genericClientAclEncoding
     * @param genericClientPrivateKey
     * @param bluetoothCoexClient
     * @param coexServiceAcl
     * @param pairingHandlerProvider
     * @param internalConnectionEventAggregatorProvider
     * @param wifiNetworkStateTracker
     * @param installationProvider
     * @return the cached CarConnection instance for the MGU
     */
    /* package */ static CarConnection getDefaultMguCarConnection(Context context, int serviceId,
            DeviceCapability deviceCapability, ConnectionManagerProvider connectionManagerProvider,
            byte[] genericClientAclEncoding, String genericClientPrivateKey,
            BluetoothCoexClient bluetoothCoexClient, byte[] coexServiceAcl,
            BtPairingHandlerProvider pairingHandlerProvider,
            ThreadPoolEventAggregatorProvider internalConnectionEventAggregatorProvider,
            WifiNetworkStateTracker wifiNetworkStateTracker,
            InstallationProvider installationProvider) {

        // initialize on first call
        if (sDefaultMguCarConnection == null) {
            // First call builds the connection with a null brand and the fixed MGU address, and
            // keeps it for every later call.
            sDefaultMguCarConnection = getMguCarConnection(context, null, MGU_IP, serviceId, deviceCapability,
                    connectionManagerProvider, genericClientAclEncoding, genericClientPrivateKey,
                    bluetoothCoexClient, coexServiceAcl, pairingHandlerProvider,
                    internalConnectionEventAggregatorProvider, wifiNetworkStateTracker,
                    installationProvider);
        } else {
            // The cast holds because getMguCarConnection only ever returns a CarConnectionImpl.
            // Later calls refresh only the pairing configuration; serviceId, deviceCapability and the other
            // arguments are ignored once the instance exists.
            CarConnectionImpl carConnectionImpl = (CarConnectionImpl)sDefaultMguCarConnection;
            // The configuration is rebuilt from the new ACL encoding and private key, so changed
            // credentials reach the cached connection.
            carConnectionImpl.setPairingConfig(
                    getPairingConfiguration(context, genericClientAclEncoding,
                            genericClientPrivateKey));
        }
        Timber.d("getDefaultMguCarConnection(IP: %s, port: %d)", MGU_IP, serviceId);
        return sDefaultMguCarConnection;
    }

    /**
     * Builds a fresh CarConnectionImpl on every call. The brand becomes the device-manager
     * identifier, the coex ACL goes to the service connection context, and the same
     * carNetworkContext instance is given both to the car state machine and to CarConnectionImpl.
     */
    static CarConnection getMguCarConnection(Context context, String brand, String address, int serviceId,
            DeviceCapability deviceCapability, ConnectionManagerProvider connectionManagerProvider,
            byte[] genericClientAclEncoding, String genericClientPrivateKey,
            BluetoothCoexClient bluetoothCoexClient, byte[] coexServiceAcl,
            BtPairingHandlerProvider pairingHandlerProvider,
            ThreadPoolEventAggregatorProvider internalConnectionEventAggregatorProvider,
            WifiNetworkStateTracker wifiNetworkStateTracker,
            InstallationProvider installationProvider) {

        Timber.d("getMguCarConnection(IP: %s, port: %d)", address, serviceId);

        // Pairing always targets ConnectionManager.PAIRING_PORT; serviceId is only forwarded,
        // never used as the pairing port.
        CarConnectionContextImpl carNetworkContext = getCarConnectionContextImpl(context.getApplicationContext(),
                brand, address, ConnectionManager.PAIRING_PORT, serviceId, deviceCapability,
                connectionManagerProvider, genericClientAclEncoding, genericClientPrivateKey, coexServiceAcl,
                pairingHandlerProvider, installationProvider, wifiNetworkStateTracker);

        // This one ServiceConnectionContext is shared by CarConnectionImpl and all three service
        // state machines created below.
        ServiceConnectionContext serviceConnectionContext = getServiceConnectionContext(coexServiceAcl, context, connectionManagerProvider);

        DeviceStateReceiver deviceStateReceiver = new DeviceStateReceiver(context);

        // The broadcast notifier and ContextWrapper get the application context, while the event
        // aggregator and DeviceStateReceiver get the context as passed in; the static Wi-Fi
        // broadcast receiver is the same object for every connection.
        return new CarConnectionImpl(
                internalConnectionEventAggregatorProvider.createInternalConnectionEventAggregator(
                        context),
                carNetworkContext,
                new CarConnectionStateMachine(
                        new BroadcastStateMachineStateChangedNotifier(
                                context.getApplicationContext()),
                        carNetworkContext),
                serviceConnectionContext,
                bluetoothCoexClient,
                sWifiBroadcastReceiver,
                getServiceConnectionStateMachines(serviceConnectionContext),
                new ContextWrapper(context.getApplicationContext()),
                deviceStateReceiver,
                wifiNetworkStateTracker
        );
    }

    /**
     * One machine per service connection type, AG, AR and TC in that order, all driven by the same
     * context.
     */
    private static ServiceConnectionStateMachine[] getServiceConnectionStateMachines(ServiceConnectionContext serviceConnectionContext) {
        return new ServiceConnectionStateMachine[]{
                new ServiceConnectionStateMachine(serviceConnectionContext, ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AG),
                new ServiceConnectionStateMachine(serviceConnectionContext, ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AR),
                new ServiceConnectionStateMachine(serviceConnectionContext, ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_TC),
        };
    }

    /**
     * Virtual-target variant: the car context is built with no brand and wrapped in
     * SimplifiedCarConnectionContextImpl, and the service context gets no coex ACL. The
     * bluetoothCoexClient and wifiNetworkStateTracker arguments still reach CarConnectionImpl
     * directly.
     */
    static CarConnection getVMCarConnection(Context context, String ipAddress, int serviceId,
            DeviceCapability deviceCapability, ConnectionManagerProvider connectionManagerProvider,
            byte[] genericClientAclEncoding, String genericClientPrivateKey,
            BluetoothCoexClient bluetoothCoexClient,
            BtPairingHandlerProvider pairingHandlerProvider,
            ThreadPoolEventAggregatorProvider internalConnectionEventAggregatorProvider,
            WifiNetworkStateTracker wifiNetworkStateTracker,
            InstallationProvider installationProvider) {

        Timber.d("getVMCarConnection(IP: %s, port: %d)", ipAddress, serviceId);

        SimplifiedCarConnectionContextImpl simplifiedCarNetworkContext = getSimplifiedCarConnectionContextImpl(
                context.getApplicationContext(), ipAddress, ConnectionManager.PAIRING_PORT, serviceId,
                deviceCapability, connectionManagerProvider, genericClientAclEncoding, genericClientPrivateKey,
                pairingHandlerProvider, installationProvider);

        DeviceStateReceiver deviceStateReceiver = new DeviceStateReceiver(context);

        // The VM path never has a coex ACL, so the service connection context always gets null
        // here.
        ServiceConnectionContext serviceConnectionContext = getServiceConnectionContext(null, context, connectionManagerProvider);

        return new CarConnectionImpl(
                internalConnectionEventAggregatorProvider.createInternalConnectionEventAggregator(
                        context),
                simplifiedCarNetworkContext,
                new CarConnectionStateMachine(
                        new BroadcastStateMachineStateChangedNotifier(
                                context.getApplicationContext()),
                        simplifiedCarNetworkContext),
                serviceConnectionContext,
                bluetoothCoexClient,
                sWifiBroadcastReceiver,
                getServiceConnectionStateMachines(serviceConnectionContext),
                new ContextWrapper(context.getApplicationContext()),
                deviceStateReceiver,
                wifiNetworkStateTracker
        );
    }

    /**
     * @param connectionManager
     * @return a mock CarConnection wrapping the given connection manager.
     */
    protected static CarConnection getMockCarConnectionImpl(
            ConnectionManager connectionManager) {

        // Skips every context, state machine and helper thread built by the other factories; only
        // the given ConnectionManager is used.
        return new MockCarConnectionImpl(connectionManager);
    }

    private static SimplifiedCarConnectionContextImpl getSimplifiedCarConnectionContextImpl(Context context,
            String address, int pairingPort, int serviceId, DeviceCapability deviceCapability,
            ConnectionManagerProvider connectionManagerProvider, byte[] genericClientAclEncoding,
            String genericClientPrivateKey, BtPairingHandlerProvider pairingHandlerProvider,
            InstallationProvider installationProvider) {

        // Wraps a full CarConnectionContextImpl built with a null device-manager identifier, so
        // this path still starts the same looper threads.
        return new SimplifiedCarConnectionContextImpl(
                getCarConnectionContextImpl(context, null, address, pairingPort, serviceId, deviceCapability,
                        connectionManagerProvider, genericClientAclEncoding, genericClientPrivateKey, null,
                        pairingHandlerProvider, installationProvider, null));
    }

    /**
     * Steps run in this order: Wi-Fi TLS transport, shared objects from DependencyFactory, device
     * manager service created on its own looper thread, notifier with its own thread pool, pairing
     * configuration, Wi-Fi handler, and finally the context with a background Handler. Each call
     * starts new looper threads that keep looping after it returns.
     */
    private static CarConnectionContextImpl getCarConnectionContextImpl(Context context,
            String identifier, String address, int pairingPort, int serviceId,
            DeviceCapability deviceCapability, ConnectionManagerProvider connectionManagerProvider,
            byte[] genericClientAclEncoding, String genericClientPrivateKey, byte[] coexServiceAcl,
            BtPairingHandlerProvider pairingHandlerProvider,
            InstallationProvider installationProvider,
            WifiNetworkStateTracker wifiNetworkStateTracker) {

        // setup dependencies
        DependencyFactory dependencyFactory = DependencyFactoryProvider.getInstance()
                .getDependencyFactory(context);

        // Device-manager traffic goes to the target address on
        // ConnectionManager.DEVICEMANAGER_TLS_PORT, with sockets bound to the Wi-Fi network; the
        // pairing provider below receives a second binder of the same kind.
        TransportService wifiTransportService = new WifiTlsTransportService(address,
                ConnectionManager.DEVICEMANAGER_TLS_PORT, getSocketBinder(context));

        Timber.d("getCarNetworkContextImpl: connecting via %s", wifiTransportService.getClass());

        // prepare required objects
        VehicleNetworkInfoStore vniStore = dependencyFactory.getVNIStore();
        InternalConnectionEventNotifier internalConnectionEventNotifier = dependencyFactory
                .createConnectionEventNotifier();
        WifiService wifiService = dependencyFactory.getWifiService();

        // Blocks for up to five seconds while DeviceManagerServiceImpl is created on a separate
        // looper thread.
        DeviceManagerService deviceManager = createWifiDMService(context, identifier, deviceCapability,
                wifiTransportService, vniStore, internalConnectionEventNotifier,
                pairingHandlerProvider, installationProvider);

        // A new cached thread pool for each context; it is handed to the notifier and not shut
        // down here.
        ExecutorService notifierExecutor = Executors.newCachedThreadPool();

        GenericCarConnectionNotifier connectionNotifier = new GenericCarConnectionNotifier(
                notifierExecutor, new BaseBroadcastNotifierImpl(context));

        // The same PairingConfiguration object goes both to the PairingConnectionManagerProvider
        // and to the context itself.
        PairingConfiguration pairingConfiguration = getPairingConfiguration(context,
                genericClientAclEncoding, genericClientPrivateKey);

        // Starts a looper thread and waits for it, but the result is discarded; the constructor
        // call below calls getBackgroundHandler again for the Handler the context stores.
        getBackgroundHandler();

        // The VNI store is the one the device manager received and the notifier is the one the
        // context receives, so Wi-Fi handling reports through the same channels.
        CarConnectionWifiHandler wifiHandler = new CarConnectionWifiHandler(vniStore, wifiService,
                internalConnectionEventNotifier, connectionNotifier, address);

        // create the CarNetworkContext
        CarConnectionContextImpl carConnectionContext = new CarConnectionContextImpl(
                new ContextWrapper(context),
                deviceManager,
                new InternalConnectionEventBroadcastNotifier(context),
                connectionNotifier,
                new PairingConnectionManagerProvider(pairingConfiguration, address, pairingPort,
                        context, getSocketBinder(context)),
                wifiHandler,
                pairingConfiguration, getBackgroundHandler());

        return carConnectionContext;
    }

    /**
     * Starts a thread that prepares a Looper, creates a Handler bound to it, releases the latch
     * and then loops; the caller waits up to 5000 ms and returns whatever sBackgroundHandler holds
     * at that point. If the first call times out this is null; on later calls it can be a handler
     * from an earlier thread.
     */
    private static Handler getBackgroundHandler() {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        new Thread() {
            @Override
            public void run() {
                // A Handler built without arguments binds to the current thread's Looper, so
                // prepare must run first or the constructor throws.
                Looper.prepare();

                sBackgroundHandler = new Handler();
                // Counted down before loop() because loop() does not return while the thread runs;
                // signalling after it would make the caller wait the full timeout.
                countDownLatch.countDown();

                Looper.loop();
            }
        }.start();

        try {
            // The boolean from await is not checked, so a timeout falls through to returning the
            // field as it stands.
            countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Interruption is only logged; the method still returns the field.
            Timber.w(e, "Exception in getting DeviceMangerService");
        }

        return sBackgroundHandler;
    }

    /**
     * Creates the Bluetooth pairing handler, then the device manager service. If creating the
     * handler throws IOException, it is logged and the service is built with a null handler.
     */
    private static DeviceManagerService createWifiDMService(Context context, String identifier,
            DeviceCapability deviceCapability, TransportService wifiTransportService,
            VehicleNetworkInfoStore vniStore,
            InternalConnectionEventNotifier internalConnectionEventNotifier,
            BtPairingHandlerProvider pairingHandlerProvider,
            InstallationProvider installationProvider) {

        BtPairingHandler btPairingHandler = null;

        try {
            // Provide an instance of BtPairingHandler to DMS
            btPairingHandler = pairingHandlerProvider.createBtPairingHandler(
                    new ContextWrapper(context),
                    new PairingBroadcastReceiver(),
                    new InternalConnectionEventBroadcastNotifier(context.getApplicationContext()));
        } catch (IOException e) {
            Timber.i(e, "Error while initializing BtPairingHandler");
        }

        return getDeviceManagerService(internalConnectionEventNotifier, installationProvider,
                context, identifier, deviceCapability, wifiTransportService,
                btPairingHandler, vniStore);
    }

    /**
     * Same latch-and-looper pattern as getBackgroundHandler: DeviceManagerServiceImpl is
     * constructed on a new thread whose Looper is current during construction and which keeps
     * looping afterwards, while the caller waits up to 5000 ms.
     */
    private static DeviceManagerService getDeviceManagerService(
            final InternalConnectionEventNotifier internalConnectionEventNotifier,
            final InstallationProvider installationProvider,
            final Context context, final String identifier, final DeviceCapability deviceCapability,
            final TransportService wifiTransportService, final BtPairingHandler btPairingHandler,
            final VehicleNetworkInfoStore vniStore) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        new Thread() {
            @Override
            public void run() {
                Looper.prepare();

                // The installation id is resolved here, on the new thread, from a freshly created
                // installation.
                sDeviceManagerService = new DeviceManagerServiceImpl(
                        internalConnectionEventNotifier,
                        installationProvider.createInstallation().id(context),
                        identifier,
                        deviceCapability, vniStore, new DeviceManagerChannelImpl(wifiTransportService),
                        btPairingHandler);
                countDownLatch.countDown();
                Looper.loop();
            }
        }.start();

        try {
            countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Timber.w(e, "Exception in getting DeviceMangerService");
        }

        // Static field: if the wait ran out before assignment, this is null on the first call or
        // the service from an earlier call afterwards.
        return sDeviceManagerService;
    }

    /**
     * Delegates to PairingHelper; called for every new car context and again each time the cached
     * MGU connection is reused.
     */
    private static PairingConfiguration getPairingConfiguration(Context context,
            byte[] genericClientAclEncoding, String genericClientPrivateKey) {
        return PairingHelper.getDefaultConfiguration(context, genericClientAclEncoding,
                genericClientPrivateKey);
    }

    /**
     * Checks the ACL arguments for null; validity and permission are then read from the ACL and
     * printed. This method can be used in initial debugging stage.
     *
     * @param clientAcl
     * @throws IllegalArgumentException
     */
    protected static void checkAcl(byte[] clientAcl, String clientAclPrivateKey)
            throws IllegalArgumentException {

        // Only null checks reject input; an ACL whose bytes fail to parse is logged by
        // validityAndPermissionOfAcl and checkAcl still returns normally.
        if (clientAcl == null) {
            throw new IllegalArgumentException("clientAcl == null");
        }

        if (clientAclPrivateKey == null) {
            throw new IllegalArgumentException("clientAclApplicationId == null");
        }

        // handling only to retrieve validity date and permission
        validityAndPermissionOfAcl(clientAcl);
    }

    /**
     * Validity and permission are read from ACL and printed. This method can be used in initial
     * debugging stage.
     *
     * @param clientAcl
     */
    private static void validityAndPermissionOfAcl(byte[] clientAcl) {
        // Only logs; nothing here returns a result, and parsing errors are caught below.
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream bais = new ByteArrayInputStream(clientAcl);

            Collection certificateChain = cf.generateCertificates(bais);
            List aclChain = new ArrayList();

            // With an empty certificate collection nothing at all is logged.
            if (!certificateChain.isEmpty()) {
                aclChain.addAll(certificateChain);

                // Only the first certificate is inspected, through its toString text.
                String acl = String.valueOf(aclChain.get(0));
                // Dot does not match line breaks here, so each pattern captures from its keyword
                // to the end of that line, e.g. a line beginning with Not After and ending in GMT.
                Pattern patternValidity = Pattern.compile("(Not After .* GMT)");
                Matcher matcherValidity = patternValidity.matcher(acl);

                Pattern patternPermission = Pattern.compile("(ACL=.*)");
                Matcher matcherPermission = patternPermission.matcher(acl);

                // Both must be found for the detail message; if either is missing a single
                // fallback message is logged.
                if (matcherValidity.find() && matcherPermission.find()) {
                    Timber.v("validityAndPermissionOfAcl Validity: %s \nACL Permission: %s",
                            matcherValidity.group(), matcherPermission.group());
                } else {
                    Timber.v("validityAndPermissionOfAcl: No Date or Permission found");
                }
            }
        } catch (CertificateException e) {
            // Malformed ACL bytes end here with a warning instead of an exception.
            Timber.w(e, "Error occured at validity check of ACL");
        }
    }

    /**
     * Builds a Bluetooth coex client through BluetoothCoexClientProvider with an MguHandshake that
     * gets the VNI store from the dependency factory, a new installation id, a fresh event
     * aggregator and coex notifier, and a thread provider paired with a transport service
     * provider.
     */
    protected static BluetoothCoexClient getBluetoothCoexClient(Context context,
            ThreadPoolEventAggregatorProvider eventAggregatorProvider) {

        // marker passed to the coex client provider
        String marker = "MGU";

        // Most collaborators get the application context, but the dependency factory, event
        // aggregator and coex event notifier get the context as passed in.
        Context appContext = context.getApplicationContext();
        DependencyFactoryProvider dependencyFactoryProvider = DependencyFactoryProvider
                .getInstance();

        return BluetoothCoexClientProvider
                .getClient(appContext, new MguHandshake(
                        new InternalConnectionEventBroadcastNotifier(appContext),
                        dependencyFactoryProvider.getDependencyFactory(context).getVNIStore(),
                        InstallationProvider.Companion.createInstance()
                                .createInstallation().id(appContext),
                        eventAggregatorProvider.createInternalConnectionEventAggregator(context),
                        new BluetoothCoexEventNotifierImpl(context),
                        new LooperWrapper(),
                        new Pair<>(
                                new ThreadProvider(),
                                TransportServiceProvider.Companion.createTransportServiceProvider())), marker);

    }

    /**
     * Creates a binder which binds sockets to the Wi-Fi network.
     */
    protected static ConnectionManagerProviderBase.SocketBinder getSocketBinder(final Context context) {
        // The dependency factory is looked up on every bind call, so each socket uses whatever
        // WifiService the factory returns at that moment.
        return new ConnectionManagerProviderBase.SocketBinder() {

            @Override
            public void bind(Socket socket) {
                DependencyFactory dependencyFactory = DependencyFactoryProvider.getInstance()
                        .getDependencyFactory(context);
                dependencyFactory.getWifiService().bindSocketToWifiNetwork(socket);
            }
        };
    }

    @SuppressWarnings("unused")
    @Deprecated
    private static EventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> createCoexEventAggregator(
            Context context) {
        return new BluetoothCoexEventAggregator(
                CallbackNotifierProvider.createFilteredThreadPoolCallbackNotifier(), context);
    }

    /**
     * Each call creates a new notifier thread pool and broadcast notifiers; the coex ACL may be
     * null, as on the VM path.
     */
    private static ServiceConnectionContext getServiceConnectionContext(byte[] coexServiceAcl, Context context, ConnectionManagerProvider connectionManagerProvider) {
        InternalConnectionEventBroadcastNotifier eventNotifier =
                new InternalConnectionEventBroadcastNotifier(context);

        ExecutorService notifierExecutor = Executors.newCachedThreadPool();

        GenericCarConnectionNotifier connectionNotifier = new GenericCarConnectionNotifier(
                notifierExecutor, new BaseBroadcastNotifierImpl(context));

        return new ServiceConnectionContextImpl(eventNotifier,
                connectionNotifier,
                coexServiceAcl,
                connectionManagerProvider);
    }

}
