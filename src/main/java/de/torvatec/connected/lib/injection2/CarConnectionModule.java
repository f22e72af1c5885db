/*
 * Creates the objects behind the car link: a certificate source read through the app Context, a
 * callback listener, the CarConnection itself, and a ConnectionManager2 that combines connection,
 * listener and a WifiRadioLock. The methods hold no state and build a new object on each call.
 * Callers feed the outputs of createCertificateLoader and createCarConnectionListener into
 * createCarConnection and createCarConnectionService. Every parameter is null-checked up front
 * with Kotlin's Intrinsics, which throws before any object is built.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionProvider;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.mgu.certificate.AssetCertificateProvider;
import de.torvatec.connected.lib.mgu.certificate.CertificateSource;
import de.torvatec.connected.lib.mgu.listener.CallbackConnectionListener;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.mgu.connection.MguConnectionManager;
import de.torvatec.connected.lib.wifi.WifiRadioLock;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds all dependencies related to MGU car connection.
 */
public final class CarConnectionModule {

    public final CallbackConnectionListener createCarConnectionListener() {
        return new CallbackConnectionListener();
    }

    public final CertificateSource createCertificateLoader(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new AssetCertificateProvider(context);
    }

    /**
     * Picks the connection kind from the FeatureFlags. When isMguMockConnectionEnabled() is true,
     * it asks CarConnectionProvider for a mock connection at the flag-supplied IP and port.
     * Otherwise it builds the default connection from the loader's certificate and certificate
     * name. certificateLoader must be non-null even on the mock path, where it is not read.
     */
    public final CarConnection createCarConnection(Context context, FeatureFlags benderStorage, CertificateSource certificateLoader) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
        Intrinsics.checkParameterIsNotNull(certificateLoader, "certificateLoader");
        if (benderStorage.isMguMockConnectionEnabled()) {
            CarConnection mockCarConnection = CarConnectionProvider.getMockCarConnection(context,
                    benderStorage.getMguMockConnectionIp(), benderStorage
                            .getMguMockConnectionPort());
            // A null from the provider raises an exception here rather than being returned.
            Intrinsics.checkExpressionValueIsNotNull(mockCarConnection,
                    "CarConnectionProvider.ge\u2026ge.mguMockConnectionPort)");
            return mockCarConnection;
        } else {
            CarConnection defaultMguCarConnection = CarConnectionProvider.getDefaultMguCarConnection(context,
                    certificateLoader.getCertificate2(),
                    certificateLoader.getCertificateName());
            Intrinsics.checkExpressionValueIsNotNull(defaultMguCarConnection,
                    "CarConnectionProvider.ge\u2026rtificateLoader.aclAppId)");
            return defaultMguCarConnection;
        }
    }

    public final ConnectionManager2 createCarConnectionService(CarConnection carConnection,
        CallbackConnectionListener carConnectionListener,
                                                              WifiRadioLock wiFiLockManager) {
        Intrinsics.checkParameterIsNotNull(carConnection, "carConnection");
        Intrinsics.checkParameterIsNotNull(carConnectionListener, "carConnectionListener");
        Intrinsics.checkParameterIsNotNull(wiFiLockManager, "wiFiLockManager");
        return new MguConnectionManager(carConnection, carConnectionListener,
                wiFiLockManager);
    }
}
