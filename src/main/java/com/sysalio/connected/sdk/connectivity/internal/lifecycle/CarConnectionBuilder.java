/*
 * Collects connection settings and turns them into a CarConnection. The constructors fix the
 * context, ACL and application id and set defaults; the chained setters change the rest in place.
 * build() checks the ACL and creates the collaborators: coex client, pairing handler, event
 * aggregator, Wi-Fi tracker and installation provider. It picks a connection manager provider from
 * serviceConnectionType and passes everything to BaseCarConnectionProvider's VM or MGU factory,
 * depending on isVM. Nothing is read from the fields until build() runs, so the setters may be
 * called in any order.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Context;
import android.os.Looper;

import com.sysalio.connected.coex.client.BluetoothCoexClient;
import com.sysalio.connected.sdk.connectivity.internal.PairingHelper;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiNetworkStateTracker;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiNetworkStateTrackerProvider;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ThreadPoolEventAggregatorProvider;
import com.sysalio.connected.sdk.internal.connectivity.protocol.BtPairingHandlerProvider;
import com.sysalio.connected.sdk.internal.connectivity.protocol.util.InstallationProvider;
import com.sysalio.connected.sdk.internal.remoting.AppgatewayConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.ArConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.util.ContextWrapper;

import timber.log.Timber;

public final class CarConnectionBuilder {

    private final Context context;

    /**
     * Checked together with clientAclApplicationId by checkAcl in build(); the array reference is
     * stored and returned exactly as passed in.
     */
    private final byte[] clientAcl;

    private final String clientAclApplicationId;

    /**
     * GENERAL unless the seven-argument constructor or setDeviceCapability replaces it, and
     * neither of those rejects null.
     */
    private DeviceCapability deviceCapability;

    /**
     * Stays null unless set, and only the MGU path receives it; when isVM is true it is ignored.
     */
    private byte[] macAddress;

    private String serviceIp;

    /**
     * Read by createConnectionManagerProvider; any value other than the four named service-type
     * constants falls through to the multi provider.
     */
    private int serviceConnectionType;

    /**
     * Stays 0 unless a constructor or setServicePort sets it.
     */
    private int servicePort;

    /**
     * False by default, which sends build() down the MGU path.
     */
    private boolean isVM;

    /**
     * Passed only to the MGU connection and to the debug log; the VM path does not use it.
     */
    private String deviceName;

    public CarConnectionBuilder(final Context context, final byte[] clientAcl,
        final String clientAclApplicationId) {
        this.context = context;
        this.clientAcl = clientAcl;
        this.clientAclApplicationId = clientAclApplicationId;
        this.deviceCapability = DeviceCapability.GENERAL;
        // Defaults: the MGU IP and connection type 4, which
        // createConnectionManagerProvider maps to the Appgateway provider.
        this.serviceIp = BaseCarConnectionProvider.MGU_IP;
        this.serviceConnectionType = BaseCarConnectionProvider.DEFAULT_SERVICE_TYPE;
    }

    public final Context getContext() {
        return this.context;
    }

    public final byte[] getClientAcl() {
        return this.clientAcl;
    }

    public final String getClientAclApplicationId() {
        return this.clientAclApplicationId;
    }

    /**
     * Delegates to the three-argument constructor first, so serviceIp keeps its default and
     * deviceCapability stays GENERAL; only the connection type and port are overridden.
     */
    public CarConnectionBuilder(final Context context,
        final byte[] clientAcl,
        final String clientAclApplicationId,
        final int serviceConnectionType,
        final int servicePort) {

        this(context, clientAcl, clientAclApplicationId);
        this.serviceConnectionType = serviceConnectionType;
        this.servicePort = servicePort;
    }

    /**
     * Builds on the five-argument constructor and then replaces capability and MAC; serviceIp
     * still needs setServiceIp to differ from the default.
     */
    public CarConnectionBuilder(final Context context,
        final byte[] clientAcl,
        final String clientAclApplicationId,
        final int serviceConnectionType,
        final int servicePort,
        final DeviceCapability deviceCapability,
        final byte[] macAddress) {

        this(context,
            clientAcl,
            clientAclApplicationId,
            serviceConnectionType,
            servicePort);

        this.deviceCapability = deviceCapability;
        this.macAddress = macAddress;
    }

    /**
     * Each setter mutates this builder and returns it for chaining; the last value set before
     * build() wins, including over constructor arguments.
     */
    public final CarConnectionBuilder setServiceConnectionType(final int serviceConnectionType) {
        this.serviceConnectionType = serviceConnectionType;
        return this;
    }

    public final CarConnectionBuilder setServicePort(final int servicePort) {
        this.servicePort = servicePort;
        return this;
    }

    public final CarConnectionBuilder setDeviceCapability(final DeviceCapability deviceCapability) {
        this.deviceCapability = deviceCapability;
        return this;
    }

    public final CarConnectionBuilder setMacAddress(final byte[] macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public final CarConnectionBuilder setServiceIp(final String serviceIp) {
        this.serviceIp = serviceIp;
        return this;
    }

    public final CarConnectionBuilder setVM(final boolean isVM) {
        this.isVM = isVM;
        return this;
    }

    public final CarConnectionBuilder setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    /**
     * Each call runs the whole sequence again with the builder's current field values, so settings
     * changed between calls affect only later connections.
     */
    public final CarConnection build() {

        // If checkAcl throws, build() stops here before any collaborator or provider is created.
        BaseCarConnectionProvider.checkAcl(clientAcl, clientAclApplicationId);

        // The coex client is handed the result of its own createInstance call, not the
        // connectionStateEventAggregator variable created below.
        final BluetoothCoexClient bluetoothCoexClient = BaseCarConnectionProvider.
            getBluetoothCoexClient(context, ThreadPoolEventAggregatorProvider.Companion
                .createInstance());

        final BtPairingHandlerProvider btPairingHandlerProvider = BtPairingHandlerProvider
            .Companion.createInstance();

        final ThreadPoolEventAggregatorProvider connectionStateEventAggregator =
            ThreadPoolEventAggregatorProvider.Companion.createInstance();

        final WifiNetworkStateTracker wifiNetworkStateTracker = WifiNetworkStateTrackerProvider
            .Companion.createProvider().createWifiNetworkStateTracker(new ContextWrapper
                (context));

        final InstallationProvider installationProvider = InstallationProvider.Companion
            .createInstance();

        // Building on the main thread is only logged as a warning; construction carries on
        // regardless.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.w("CarConnection called from main thread");
        }

        Timber.d("CarConnection.build() \nDeviceName: %s \nIP-Address: %s \nPort: %d \n" +
            "DeviceCapability: %s \nServiceConnectionType: %s", deviceName, serviceIp, servicePort,
            deviceCapability, serviceConnectionType);

        // Apart from the deviceName and macAddress that only the MGU factory takes, both factories
        // receive the same collaborators and a provider from createConnectionManagerProvider.
        if (isVM) {
            final CarConnection vmCarConnection = BaseCarConnectionProvider.getVMCarConnection(
                context,
                serviceIp,
                servicePort,
                deviceCapability,
                createConnectionManagerProvider(),
                clientAcl,
                clientAclApplicationId,
                bluetoothCoexClient,
                btPairingHandlerProvider,
                connectionStateEventAggregator,
                wifiNetworkStateTracker,
                installationProvider);

            return vmCarConnection;
        } else {
            final CarConnection mguCarConnection = BaseCarConnectionProvider.getMguCarConnection(
                context,
                deviceName,
                serviceIp,
                servicePort,
                deviceCapability,
                createConnectionManagerProvider(),
                clientAcl,
                clientAclApplicationId,
                bluetoothCoexClient,
                macAddress,
                btPairingHandlerProvider,
                connectionStateEventAggregator,
                wifiNetworkStateTracker,
                installationProvider);

            return mguCarConnection;
        }
    }

    /**
     * Example: TOUCHCOMMAND gives the TouchCommand provider, AR and VR both give the Ar provider,
     * AG gives Appgateway, and a type matching none of these four constants gives the multi
     * provider.
     */
    private ConnectionManagerProvider createConnectionManagerProvider() {
        switch (serviceConnectionType) {
            case BaseCarConnectionProvider.TOUCHCOMMAND_SERVICE_TYPE:
                return createTcConnectionManagerProvider();
            case BaseCarConnectionProvider.AR_SERVICE_TYPE:
            case BaseCarConnectionProvider.VR_SERVICE_TYPE:
                return createArAndVrConnectionManagerProvider();
            case BaseCarConnectionProvider.AG_SERVICE_TYPE:
                return createAppgatewayConnectionManagerProvider();
            default:
                return createMultiConnectionManagerProvider();
        }
    }

    /**
     * All four providers get the same key store, trust store, serviceIp, servicePort, context and
     * socket binder; only this one and the AR/VR variant also receive sDataTransportObserver.
     */
    private ConnectionManagerProvider createMultiConnectionManagerProvider() {
        return new MultiConnectionManagerProvider(PairingHelper.getDefaultKeyStoreProvider
            (context), PairingHelper.getDefaultTrustStoreProvider(), this.serviceIp,
            this.servicePort, context, BaseCarConnectionProvider.getSocketBinder(context),
            BaseCarConnectionProvider.sDataTransportObserver);
    }

    private ConnectionManagerProvider createAppgatewayConnectionManagerProvider() {
        return new AppgatewayConnectionManagerProvider(PairingHelper.getDefaultKeyStoreProvider
            (context), PairingHelper.getDefaultTrustStoreProvider(), this.serviceIp, this
            .servicePort, context, BaseCarConnectionProvider.getSocketBinder(context));
    }

    private ConnectionManagerProvider createTcConnectionManagerProvider() {
        return new TouchCommandConnectionManagerProvider(PairingHelper
            .getDefaultKeyStoreProvider(context), PairingHelper
            .getDefaultTrustStoreProvider(), this.serviceIp, this.servicePort,
            context,
            BaseCarConnectionProvider.getSocketBinder(context));
    }

    /**
     * One provider class serves both the AR and VR service types, so the two differ only in the
     * type value stored on the builder.
     */
    private ConnectionManagerProvider createArAndVrConnectionManagerProvider() {
        return new ArConnectionManagerProvider(PairingHelper
            .getDefaultKeyStoreProvider(context), PairingHelper
            .getDefaultTrustStoreProvider(), this.serviceIp,
            this.servicePort, context, BaseCarConnectionProvider.getSocketBinder
            (context),
            BaseCarConnectionProvider.sDataTransportObserver);
    }
}
