/*
 * PreconditionHandler backed by a ConnectivityStatus and a SessionController. The snapshot checks
 * read from these two objects directly, while the two observe methods return streams that are
 * built once in the constructor and handed to every caller.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class SmartAccessPermissionsStatus implements PreconditionHandler {
    private final Observable<Boolean> nfcStateObservable;
    private final boolean nfcSupported;
    private final ConnectivityStatus nfcInformationProvider;
    private final SessionController permissionsService;
    private final Observable<Boolean> phonePermissionsState;

    public SmartAccessPermissionsStatus(ConnectivityStatus nfcInformationProvider, SessionController permissionsService) {
        Intrinsics.checkParameterIsNotNull(nfcInformationProvider, "nfcInformationProvider");
        Intrinsics.checkParameterIsNotNull(permissionsService, "permissionsService");
        this.nfcInformationProvider = nfcInformationProvider;
        this.permissionsService = permissionsService;
        // Read only once, at construction, so isLocalPreconditionFulfilled keeps returning this
        // value even if the underlying state changes later.
        this.nfcSupported = this.nfcInformationProvider.isOnline();
        // Unlike the NFC stream, this one has no replay or refCount, so a subscriber gets no
        // cached last value from it; repeated equal values are suppressed.
        Observable distinctUntilChanged = RxUtilsKt.subscribeOnIO(this.permissionsService.observeState()).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(distinctUntilChanged, "permissionsService.phone…  .distinctUntilChanged()");
        this.phonePermissionsState = distinctUntilChanged;
        // Shared, replaying stream so late subscribers get the last NFC state
        Observable refCounted = RxUtilsKt.subscribeOnIO(this.nfcInformationProvider.connectivityChanges()).distinctUntilChanged().replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(refCounted, "nfcInformationProvider.n…)\n            .refCount()");
        this.nfcStateObservable = refCounted;
    }

    @Override
    public boolean isLocalPreconditionFulfilled() {
        return this.nfcSupported;
    }

    @Override
    public boolean isNfcEnabled() {
        // Unlike nfcSupported, this is queried live on every call.
        return this.nfcInformationProvider.isConnected();
    }

    @Override
    public boolean isPhoneStatePermissionGranted() {
        return this.permissionsService.isActive();
    }

    @Override
    public Observable<Boolean> observePhoneStatePermission() {
        return this.phonePermissionsState;
    }

    @Override
    public Observable<Boolean> observeNfcState() {
        return this.nfcStateObservable;
    }

    @Override
    public void refresh() {
        // refresh only forwards to reset on the SessionController.
        this.permissionsService.reset();
    }
}
