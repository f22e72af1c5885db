package com.sysalio.connected.sdk.connectivity.lifecycle;

import android.content.Context;

import com.sysalio.connected.sdk.connectivity.internal.PairingHelper;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseCarConnectionProvider;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.CarConnectionBuilder;
import com.sysalio.connected.sdk.internal.remoting.AppgatewayMockConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.ArMockConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandMockConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;
import com.sysalio.connected.sdk.remoting.ConnectionManager;

import timber.log.Timber;

/**
 * This static class provides the main interface between the
 * Connectivity SDK <br/>
 * and the connection protocol between the vehicle and the head unit
 * appliance. <br/>
 * <br/>
 * Connection types used: 0 multi, 1 touch command, 2 ar, 3 voice recognition, 4 appgateway.
 */
public final class CarConnectionProvider extends BaseCarConnectionProvider {
    /**
     * Creates the default CarConnection
     * Is equal to {@link CarConnectionProvider#getAppgatewayMguCarConnection(Context, byte[], String)}
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link android.app.Application#getApplicationContext()}.
     * @param pinCode the PIN code which is set in the setPin Activity
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getDefaultMguCarConnection(Context context, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Delegates unchanged, so the default connection is the appgateway one: connection type 4
        // on port 4004.
        return getAppgatewayMguCarConnection(context, pinCode, appPackageName);
    }

    /**
     * Creates the default CarConnection
     * Is equal to {@link CarConnectionProvider#getAppgatewayMguCarConnection(Context, String, int, byte[], String)}
     * with port 4004
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link android.app.Application#getApplicationContext()}.
     * @param VMHostIp IP of the VM environment
     * @param pinCode the PIN code which is set in the setPin activity
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getVMCarConnection
            (Context context, String VMHostIp, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Port 4004 is fixed here. Callers that need another port must use the five-argument
        // appgateway method instead.
        return getAppgatewayMguCarConnection(context, VMHostIp, APPGATEWAY_SERVICE_PORT, pinCode, appPackageName);
    }

    /**
     * Creates a car connection which is connecting to a VM on this machine. Only for VM usage.
     * Is equal to {@link CarConnectionProvider#getAppgatewayMockCarConnection(Context, String, int)}
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link Context#getApplicationContext()}.
     * @param agPath for example: serviceIp
     *                example :  IP 4004
     * @param port       example :  IP         4004
     * @return A fully setup car connection
     */
    public static CarConnection getMockCarConnection
            (final Context context, final String agPath, final int port) {

        // Only the host and port are logged. The pin code and package name are never passed to
        // this method.
        Timber.d("getMockCarConnection(IP: %s, port: %d)", agPath, port);
        // The returned connection is built around whatever createAgMockConnectionManager returns,
        // and that may be null.
        return getAppgatewayMockCarConnection(context, agPath, port);
    }

    /**
     * Creates an appgateway car connection which is connecting to a real MGU .
     * Should be used when the PIN code should be set manually
     * Is equal to {@link CarConnectionProvider#getAppgatewayMguCarConnection(Context, String, int, byte[], String)}
     * and using again the default port and default ip
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link android.app.Application#getApplicationContext()}.
     * @param pinCode the PIN code which is set in the setPin activity
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getAppgatewayMguCarConnection
    (Context context, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Connection type 4 is appgateway in the class's type table. No service ip is set, so the
        // builder's own default ip applies.
        return new CarConnectionBuilder(context, pinCode, appPackageName, AG_SERVICE_TYPE, APPGATEWAY_SERVICE_PORT).build();
    }

    /**
     * Creates an appgateway car connection which is connecting to a real MGU .
     * Should be used when the PIN code should be set manually
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link android.app.Application#getApplicationContext()}.
     * @param pinCode the PIN code which is set in the setPin activity
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @param port the used port
     * @param ip the IP of the MGU
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getAppgatewayMguCarConnection
            (Context context, String ip, int port, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // The caller-supplied ip overrides the builder default. The port is taken as given, with
        // no range check here.
        return new CarConnectionBuilder(context, pinCode, appPackageName, AG_SERVICE_TYPE, port).setServiceIp(ip).build();
    }

    /**
     * creates a VM connection with dedicated VM host ip
     * would use default port.
     * @param context context
     * @param VMHostIp vm host ip
     * @param pinCode  vm pin code
     * @param appPackageName vm app package name
     * @return carConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    public static CarConnection getAppgatewayVMCarConnection
            (Context context, String VMHostIp, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // The VM appgateway path always uses the general capability. Only the touch command and
        // voice recognition VM paths pick another.
        final DeviceCapability defaultCapability = DeviceCapability.GENERAL;
        // Same type and port as the default appgateway connection (4 and 4004), but the VM host ip
        // is set explicitly.
        return getVMCarConnection(context, VMHostIp, pinCode, appPackageName, AG_SERVICE_TYPE, APPGATEWAY_SERVICE_PORT, defaultCapability);
    }

    /**
     * Working with {@link CarConnectionProvider#getMockCarConnection(Context, String, int)} .
     * Creates an Appgateway car connection which is connecting to a VM on this machine.
     * Only for VM usage.
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link Context#getApplicationContext()}.
     * @param agIp for example: serviceIp
     *                example :  IP 4004
     * @param port       example :  IP         4004
     * @return A fully setup car connection
     */
    public static CarConnection getAppgatewayMockCarConnection
            (final Context context, final String agIp, final int port) {
        // The log text names getMockCarConnection even on this path, so log lines from both entry
        // points look the same.
        Timber.d("getMockCarConnection(IP: %s, port: %d)", agIp, port);
        // Any failure while creating the manager has already been swallowed, so the argument here
        // can be null.
        return getMockCarConnectionImpl(createAgMockConnectionManager(context, agIp, port));
    }

    /**
     * Returns null instead of throwing when the provider cannot be built or cannot supply a
     * manager.
     */
    private static ConnectionManager createAgMockConnectionManager
            (final Context context, final String agIp, final int port) {
        // Stays null unless mockProvider.get() returns normally, which makes null the failure result.
        ConnectionManager connectionManager = null;

        // The key store provider and the trust store provider are both fetched inside the try, so
        // an exception from either also ends in null.
        try {
            // The appgateway mock provider, unlike the ar one, gets no socket binder and no data
            // transport observer.
            final AppgatewayMockConnectionManagerProvider mockProvider = new AppgatewayMockConnectionManagerProvider
                    (PairingHelper.getDefaultKeyStoreProvider(context),
                            PairingHelper.getDefaultTrustStoreProvider(),
                            agIp,
                            port,
                            context);
            // Any exception thrown by get() is caught below, so this assignment is skipped and the
            // field keeps null.
            connectionManager = mockProvider.get();
        } catch (Exception e) {
            // The exception is logged and dropped. Callers see only the null result, not the
            // cause.
            Timber.e(e);
        }
        // Null whenever any step above failed.
        return connectionManager;
    }

    /**
     * Creates an ar car connection which is connecting to a real MGU .
     * Should be used when the PIN code should be set manually
     * Is equal to {@link CarConnectionProvider#getArMguCarConnection(Context, String, int, byte[], String, byte[])}
     * Using the default port and default ip
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link android.app.Application#getApplicationContext()}.
     * @param applicationID The application ID
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getArMguCarConnection(Context context, byte[] applicationID,
                                                      String appPackageName) throws IllegalArgumentException {
        // Connection type 2 is ar, on port 4007. The byte array is passed where the appgateway
        // methods pass a pin code.
        return new CarConnectionBuilder(context, applicationID, appPackageName, AR_SERVICE_TYPE, AR_SERVICE_PORT)
                .build();
    }

    /**
     * Creates an ar car connection which is connecting to a real MGU .
     * Should be used when the PIN code should be set manually
     *
     * @param context        Any context. For performance reasons it is recommended to
     *                       pass an 'Application' context. Recommended usage:
     *                       {@link android.app.Application#getApplicationContext()}.
     * @param ip             the IP of the MGU
     * @param port           the used port
     * @param applicationID  the application id which shared between the phone and vehicle
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @param serviceUuid    the service uuid for the vehicle.
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getArMguCarConnection(Context context, String ip, int port,
                                                      byte[] applicationID, String appPackageName, final byte[] serviceUuid) throws IllegalArgumentException {
        // serviceUuid is passed through setMacAddress. This is the only ar variant that sets it,
        // so the short overload leaves it to the builder default.
        return new CarConnectionBuilder(context, applicationID, appPackageName, AR_SERVICE_TYPE, port)
                .setServiceIp(ip)
                .setMacAddress(serviceUuid)
                .build();
    }

    /**
     * creates a VM connection with dedicated VM host ip and the port to 4007.
     *
     * @param context        context
     * @param VMHostIp       vm host ip
     * @param pinCode        vm pin code (applicationID)
     * @param appPackageName vm app package name
     * @return carConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    public static CarConnection getArVMCarConnection
            (Context context, String VMHostIp, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Same default capability as the appgateway VM path.
        final DeviceCapability defaultCapability = DeviceCapability.GENERAL;
        // Type 2 on port 4007, matching the default ar MGU connection.
        return getVMCarConnection(context, VMHostIp, pinCode, appPackageName, AR_SERVICE_TYPE, AR_SERVICE_PORT, defaultCapability);
    }

    /**
     * Creates a ar car connection which is connecting to a VM on this machine. Only for VM usage.
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link Context#getApplicationContext()}.
     * @param ip  for example: serviceIp
     *            example :  IP 4004
     * @param port       example :  IP         4004
     * @return A fully setup car connection
     *
     * @see CarConnectionProvider#getArVMCarConnection(Context, String, byte[], String) connection parameters
     */
    public static CarConnection getArMockCarConnection
    (final Context context, final String ip, final int port) {

        // Shares the log text with the other mock factories.
        Timber.d("getMockCarConnection(IP: %s, port: %d)", ip, port);
        // The ar mock manager may be null after a swallowed failure, exactly as with the
        // appgateway one.
        return getMockCarConnectionImpl(createArMockConnectionManager(context, ip, port));
    }

    /**
     * Like createAgMockConnectionManager, this returns null on any exception instead of
     * propagating it.
     */
    private static ConnectionManager createArMockConnectionManager
            (final Context context, final String arIp, final int port) {
        ConnectionManager connectionManager = null;

        try {
            // Unlike the appgateway and touch command mock providers, this one also takes the
            // socket binder for the context and the shared data transport observer from the base
            // class.
            final ArMockConnectionManagerProvider mockProvider = new ArMockConnectionManagerProvider
                    (PairingHelper.getDefaultKeyStoreProvider(context),
                            PairingHelper.getDefaultTrustStoreProvider(),
                            arIp,
                            port,
                            context,
                            getSocketBinder(context),
                            sDataTransportObserver);
            // Skipped if construction throws, which leaves the result null.
            connectionManager = mockProvider.get();
        } catch (Exception e) {
            // Failure is only logged, never rethrown.
            Timber.e(e);
        }
        return connectionManager;
    }

    /**
     * Creates a car connection to connect to the vehicle.
     * Should be used when the MAC address should be set manually
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link android.app.Application#getApplicationContext()}.
     * @param applicationID The application ID
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @param serviceUuid the service uuid of the MGU.
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getTcMguCarConnection(Context context, byte[] applicationID,
                                                      String appPackageName, byte[] serviceUuid) throws IllegalArgumentException {
        // Touch command is type 1 on port 4006. The capability and service uuid go to the
        // seven-argument builder constructor rather than to setters.
        return new CarConnectionBuilder(context, applicationID, appPackageName,
                TOUCHCOMMAND_SERVICE_TYPE, TOUCHCOMMAND_SERVICE_PORT, TOUCHCOMMAND_DEVICE_CAPABILITY, serviceUuid).build();
    }

    /**
     * Same as the four-argument touch command variant, but with a caller-supplied ip and port.
     */
    public static CarConnection getTcMguCarConnection(Context context, String ip, int port,
                                                      byte[] applicationID, String appPackageName, byte[] serviceUuid) throws IllegalArgumentException {
        return new CarConnectionBuilder(context, applicationID, appPackageName,
                TOUCHCOMMAND_SERVICE_TYPE, port, TOUCHCOMMAND_DEVICE_CAPABILITY,
                serviceUuid).setServiceIp(ip).build();
    }

    /**
     * Creates an touch command car connection which is connecting to a real MGU .
     * Should be used when the PIN code should be set manually
     *
     * @param context        Any context. For performance reasons it is recommended to
     *                       pass an 'Application' context. Recommended usage:
     *                       {@link android.app.Application#getApplicationContext()}.
     * @param applicationID The application ID
     * @param pinCode the PIN code which is set in the setPin activity
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     * @deprecated Please use {@link CarConnectionProvider#getTcMguCarConnection(Context, byte[], String, byte[])} to set
     * the applicationID manually
     */
    @Deprecated
    public static CarConnection getTcMguCarConnection(Context context, byte[] applicationID, String pinCode) throws IllegalArgumentException {
        // The third builder argument is the pinCode string. In the other factories that position
        // takes the package name.
        return new CarConnectionBuilder(context, applicationID, pinCode, TOUCHCOMMAND_SERVICE_TYPE,
                TOUCHCOMMAND_SERVICE_PORT).setDeviceCapability(TOUCHCOMMAND_DEVICE_CAPABILITY).build();
    }

    /**
     * Creates an touch command car connection which is connecting to a real MGU .
     * Should be used when the PIN code should be set manually
     *
     * @param context        Any context. For performance reasons it is recommended to
     *                       pass an 'Application' context. Recommended usage:
     *                       {@link android.app.Application#getApplicationContext()}.
     * @param ip             the IP of the MGU
     * @param port           the used port
     * @param applicationID The application ID
     * @param pinCode the PIN code which is set in the setPin activity
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     * @deprecated Please use {@link CarConnectionProvider#getTcMguCarConnection(Context, String, int, byte[], String, byte[])} to set
     * the applicationID manually
     */
    @Deprecated
    public static CarConnection getTcMguCarConnection
            (Context context, String ip, int port, byte[] applicationID, String pinCode) throws IllegalArgumentException {
        // The capability is set through a setter here, whereas the non-deprecated variants pass it
        // to the constructor, and no service uuid is given.
        return new CarConnectionBuilder(context, applicationID, pinCode, TOUCHCOMMAND_SERVICE_TYPE, port)
                .setDeviceCapability(TOUCHCOMMAND_DEVICE_CAPABILITY)
                .setServiceIp(ip).build();
    }

    /**
     * similar to default method
     * @param context context
     * @param VMHostIp vm host ip
     * @param pinCode vm pin code
     * @param appPackageName vm package name.
     * @return carConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    public static CarConnection getTcVMCarConnection(Context context, String VMHostIp, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Touch command on the VM path: type 1, port 4006, with the touch command capability.
        return getVMCarConnection(context, VMHostIp, pinCode, appPackageName, TOUCHCOMMAND_SERVICE_TYPE, TOUCHCOMMAND_SERVICE_PORT, DeviceCapability.TOUCHCOMMAND);
    }

    /**
     * Creates a car connection which is connecting to a VM on this machine. Only for VM usage.
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link Context#getApplicationContext()}.
     * @param ip   for example: serviceIp
     *            IP 4004
     * @param port       example :         4004
     * @return A fully setup car connection
     */
    public static CarConnection getTcMockCarConnection
    (final Context context, final String ip, final int port) {

        // Shares the log text with the other mock factories.
        Timber.d("getMockCarConnection(IP: %s, port: %d)", ip, port);
        // The result is wrapped even when the manager is null.
        return getMockCarConnectionImpl(getTcMockConnectionManager(context, ip, port));
    }

    /**
     * This one is named get rather than create, but it follows the same pattern: null on any
     * failure.
     */
    private static ConnectionManager getTcMockConnectionManager
            (final Context context, final String tcIp, final int port) {
        // Null unless the provider returns a manager.
        ConnectionManager connectionManager = null;

        // Exceptions from the store providers or from the provider itself are all caught below.
        try {
            // No socket binder or observer is passed, the same as on the appgateway mock path.
            final TouchCommandMockConnectionManagerProvider mockProvider = new
                    TouchCommandMockConnectionManagerProvider
                    (PairingHelper.getDefaultKeyStoreProvider(context),
                            PairingHelper.getDefaultTrustStoreProvider(),
                            tcIp,
                            port,
                            context);
            // The only assignment that can make the result non-null.
            connectionManager = mockProvider.get();
        } catch (Exception e) {
            // The cause is logged and dropped.
            Timber.e(e);
        }

        // Null if any step above failed.
        return connectionManager;
    }

    /**
     * Creates a voice reorganize car connection to connect to the vehicle.
     * Should be used when the MAC address should be set manually
     *
     * @param context        Any context. For performance reasons it is recommended to
     *                       pass an 'Application' context. Recommended usage:
     *                       {@link android.app.Application#getApplicationContext()}.
     * @param appPacketName  For example, the Global App can send app name to the MGU directly.
     * @param applicationID  the application ID which shared between the phone and vehicle
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getVrMguCarConnection
            (Context context, String appPacketName, byte[] applicationID, String appPackageName) throws IllegalArgumentException {
        // Voice recognition is type 3 and shares port 4007 with ar. appPacketName is sent as the
        // device name, separate from appPackageName.
        return new CarConnectionBuilder(context, applicationID, appPackageName, VR_SERVICE_TYPE, VR_SERVICE_PORT)
                .setDeviceName(appPacketName)
                .setDeviceCapability(VR_DEVICE_CAPABILITY).build();
    }

    /**
     * Creates a voice reorganize car connection to connect to the vehicle.
     * Should be used when the PIN code should be set manually
     *
     * @param context        Any context. For performance reasons it is recommended to
     *                       pass an 'Application' context. Recommended usage:
     *                       {@link android.app.Application#getApplicationContext()}.
     * @param appPacketName  For example, the Global App can send app name to the MGU directly.
     * @param ip             the IP of the MGU
     * @param port           the used port
     * @param applicationID  the application ID which shared between the phone and vehicle
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @param serviceUuid    the service uuid for the vehicle.
     * @return A fully setup car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getVrMguCarConnection
            (Context context, String appPacketName, String ip, int port, byte[] applicationID,
             String appPackageName, byte[] serviceUuid) throws IllegalArgumentException {
        // The capability and uuid are given in the constructor; the device name and ip are set
        // afterwards.
        return new CarConnectionBuilder(context, applicationID, appPackageName,
                VR_SERVICE_TYPE, port, VR_DEVICE_CAPABILITY, serviceUuid)
                .setDeviceName(appPacketName)
                .setServiceIp(ip).build();
    }

    /**
     * similar to the default voice reorganize method
     *
     * @param context       context
     * @param appPacketName app package name.
     * @param VMHostIp      vm host ip
     * @param applicationID applicationID
     * @param appPackageName   vm package name
     * @return carConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    public static CarConnection getVrVMCarConnection(Context context, String appPacketName, String VMHostIp, byte[] applicationID, String appPackageName) throws IllegalArgumentException {
        // The only VM path that uses the overload with a device name, because voice recognition
        // needs appPacketName.
        return getVMCarConnection(context, appPacketName, VMHostIp, applicationID, appPackageName, VR_SERVICE_TYPE, VR_SERVICE_PORT, DeviceCapability.VR);
    }

    /**
     * Creates a car connection which is connecting to a VM on this machine. Only for VM usage.
     *
     * @param context
     *            Any context. For performance reasons it is recommended to
     *            pass an 'Application' context. Recommended usage:
     *            {@link Context#getApplicationContext()}.
     * @param ip   for example: serviceIp
     *            IP 4004
     * @param port       example :         4004
     * @return A fully setup car connection
     */
    public static CarConnection getVrMockCarConnection(final Context context, final String ip, final int port) {
        // Shares the log text with the other mock factories.
        Timber.d("getMockCarConnection(IP: %s, port: %d)", ip, port);
        // Voice recognition mocks are built with the ar mock provider, as
        // createVrMockConnectionManager shows.
        return getMockCarConnectionImpl(createVrMockConnectionManager(context, ip, port));
    }

    /**
     * Has the same body as createArMockConnectionManager, so voice recognition and ar mocks
     * produce the same kind of manager.
     */
    private static ConnectionManager createVrMockConnectionManager
            (final Context context, final String arIp, final int port) {
        // Null stays the result on failure.
        ConnectionManager connectionManager = null;

        // Every exception in this block is swallowed below.
        try {
            // The ar provider class is used here too, with the socket binder and the data
            // transport observer.
            final ArMockConnectionManagerProvider mockProvider = new ArMockConnectionManagerProvider
                    (PairingHelper.getDefaultKeyStoreProvider(context),
                            PairingHelper.getDefaultTrustStoreProvider(),
                            arIp,
                            port,
                            context,
                            getSocketBinder(context),
                            sDataTransportObserver);
            // Skipped if construction throws.
            connectionManager = mockProvider.get();
        } catch (Exception e) {
            // Failure is only logged.
            Timber.e(e);
        }
        // May be null.
        return connectionManager;
    }

    /**
     * Creates a multi common configured car connection to connect to the vehicle.
     * <p>Should be used when the PIN code should be set manually.</p>
     *
     * @param context        Any context. For performance reasons it is recommended to
     *                       pass an 'Application' context. Recommended usage:
     *                       {@link android.app.Application#getApplicationContext()}.
     * @param pinCode The PIN code which is set in the setPin1 Activity
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return A fully setup multi car connection
     * @throws IllegalArgumentException Thrown if the setup has failed.
     *                                  The {@link Exception#getMessage()} can be used for details about the issue.
     */
    public static CarConnection getMultiMguCarConnection(Context context, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Multi is type 0, and port 0 is passed as well, so the builder has no fixed service port
        // for this type.
        return new CarConnectionBuilder(context, pinCode, appPackageName, MULTI_SERVICE_TYPE, MULTI_SERVICE_PORT).build();
    }

    /**
     * Create a multi car connection.
     *
     * @param context            Any context. For performance reasons it is recommended to pass an
     *                           'Application' context. Recommended usage:
     *                           {@link android.app.Application#getApplicationContext()}.
     * @param ip                 IP address of the vehicle
     * @param port               port of the vehicle
     * @param applicationID      the application ID which shared between the phone and vehicle
     * @param appPackageName The application package name including {packageId} and {appAlias}
     * @return a fully setup multi car connection.
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    public static CarConnection getMultiMguCarConnection(Context context, String ip, int port,
                                                         byte[] applicationID, String appPackageName) throws IllegalArgumentException {
        // The caller's ip and port replace the defaults. Type 0 still marks the connection as
        // multi.
        return new CarConnectionBuilder(context, applicationID, appPackageName, MULTI_SERVICE_TYPE, port)
                .setServiceIp(ip)
                .build();
    }

    /**
     * similar to the default appgateway method
     *
     * @param context context
     * @param VMHostIp vm host ip
     * @param pinCode vm pin code
     * @param appPackageName vm app package name.
     * @return carConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    public static CarConnection getMultiVMCarConnection(Context context, String VMHostIp, byte[] pinCode, String appPackageName) throws IllegalArgumentException {
        // Port 0 is passed on the VM path too, matching the default multi connection.
        return getVMCarConnection(context, VMHostIp, pinCode, appPackageName, MULTI_SERVICE_TYPE, MULTI_SERVICE_PORT, DeviceCapability.GENERAL);
    }

    /**
     * creates a mock multi car connection which is connecting to a VM on this machine. Only for VM usage.
     *
     * @param context
     *         Any context. For performance reasons it is recommended to
     *         pass an 'Application' context. Recommended usage:
     *         {@link Context#getApplicationContext()}.
     * @param ip   for example: serviceIp
     *            IP 4004
     * @param port       example :         4004
     * @return A fully setup car connection
     */
    public static CarConnection getMultiMockCarConnection(final Context context, final String ip, final int port) {
        // Shares the log text with the other mock factories.
        Timber.d("getMockCarConnection(IP: %s, port: %d)", ip, port);
        // Multi mocks reuse the appgateway mock manager; there is no separate multi mock provider.
        return getMockCarConnectionImpl(createAgMockConnectionManager(context, ip, port));
    }

    /**
     * The common VMCarConnection which would call against multi / voice recognition / appgateway method.
     *
     * @param context    The application context.
     * @param appPacketName The app package name for the vehicle.
     * @param VMHostIp   The IP address of vm environment.
     * @param applicationID          The application ID of the client
     * @param appPackageName The application package name.
     * @param connectionType multi / voice recognition / appgateway .
     * @param port vehicle port.
     * @return The VMCarConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    private static CarConnection getVMCarConnection
    (Context context, String appPacketName, String VMHostIp, byte[] applicationID,
     String appPackageName, int connectionType, int port, final DeviceCapability havingCapability) throws IllegalArgumentException {
        // Uses the three-argument builder, so the type, capability, port and ip all come from
        // setters. The setters run in sequence before build().
        return new CarConnectionBuilder(context, applicationID, appPackageName)
                .setDeviceName(appPacketName)
                .setServiceConnectionType(connectionType)
                .setDeviceCapability(havingCapability)
                .setServicePort(port)
                .setServiceIp(VMHostIp)
                .build();
    }

    /**
     * The common VMCarConnection which would call against multi / voice recognition / appgateway method.
     *
     * @param context    The application context.
     * @param VMHostIp   The IP address of vm environment.
     * @param applicationID          The application ID of the client
     * @param appPackageName The application package name.
     * @param connectionType multi / voice recognition / appgateway .
     * @param port vehicle port.
     * @return The VMCarConnection
     * @throws IllegalArgumentException if the given parameters are not valid.
     */
    private static CarConnection getVMCarConnection
    (Context context, String VMHostIp, byte[] applicationID,
     String appPackageName, int connectionType, int port, final DeviceCapability havingCapability) throws IllegalArgumentException {
        // Same as the overload above, but without setDeviceName, so the builder's default device
        // name is used.
        return new CarConnectionBuilder(context, applicationID, appPackageName)
                .setServiceConnectionType(connectionType)
                .setDeviceCapability(havingCapability)
                .setServicePort(port)
                .setServiceIp(VMHostIp)
                .build();
    }
}
