/*
 * Turns one user slot's key status into activation routes and a banner for the activation widget,
 * building every stream once in the constructor. The key-status Result stream toggles the
 * initialization indicator, is unwrapped with failures sent to the data-loading error relay, and
 * is replayed and shared. The device-count stream is shared the same way and is consulted only
 * from the completed-preparation branch of the route logic. Routes and banner are registered as
 * route sources, and the prepare-device stream pairs service deactivation with the slot stream
 * wrapped by SuccessMapper.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessWrapperKt;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.presenter.RangeSupported;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class UserSlotPresenter extends AbstractActivationPresenter implements RangeSupported {
    private final Observable<Integer> numberOfDigitalKeysStream;
    private final Observable<SmartAccessActivationRoute> routeStream;
    private final Observable<SmartAccessState> stateStream;
    /**
     * Single shared upstream for routes, banner and preparation; replay(1).refCount() hands late
     * subscribers the latest slot and keeps one key-status subscription alive while any subscriber
     * remains.
     */
    private final Observable<UserSlot> userSlotStream;

    /**
     * Returns stateStream, which is null until the constructor assigns it, so reading it must come
     * after that assignment, as the registration at the end of the constructor does.
     */
    @Override // de.torvatec.connected.lib.smartaccess.activation.AbstractActivationPresenter
    public Observable<SmartAccessState> getNoDigitalKeyUsagePossibleBanner() {
        return stateStream;
    }

    /**
     * Static accessor that lets the anonymous switchMap function reach the private count stream.
     */
    public static final Observable getNumberOfDigitalKeysStream(UserSlotPresenter $this) {
        return $this.numberOfDigitalKeysStream;
    }

    public UserSlotPresenter(SmartAccessService smartAccessService, String userSlotId, final boolean showInstall, PreconditionHandler preconditionHandler, Analytics analyticsSender) {
        super(analyticsSender, preconditionHandler, smartAccessService);
        Intrinsics.checkParameterIsNotNull(smartAccessService, "smartAccessService");
        Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
        Intrinsics.checkParameterIsNotNull(preconditionHandler, "preconditionHandler");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        // Subscribing raises the initialization indicator and every Result, of whatever kind,
        // lowers it, so loading ends on a failure as well as on data.
        Observable<Result<UserSlot>> doOnNext = smartAccessService.observeKeyStatus(userSlotId).doOnSubscribe(new Consumer<Disposable>() {
            public final void handleSubscribe(Disposable disposable) {
                UserSlotPresenter.this.getInitializationIndicatorRelay().accept(true);
            }

            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) {
                handleSubscribe(disposable);
            }
        }).doOnNext(new Consumer<Result<UserSlot>>() {
            public final void handleNext(Result<UserSlot> result) {
                UserSlotPresenter.this.getInitializationIndicatorRelay().accept(false);
            }

            @Override // io.reactivex.functions.Consumer
            public void accept(Result<UserSlot> obj) {
                handleNext(obj);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(doOnNext, "smartAccessService.getUs…y.accept(false)\n        }");
        // Failures are reported to the error relay instead of reaching subscribers, so the streams
        // built on userSlotStream see only UserSlot values.
        Observable<UserSlot> replay = SmartAccessWrapperKt.unwrapAndHandleErrors(doOnNext, getDataLoadingErrorRelay()).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(replay, "smartAccessService.getUs…ay(1)\n        .refCount()");
        this.userSlotStream = replay;
        // The banner is derived from the shared slot stream and therefore adds no second
        // key-status subscription.
        Observable<SmartAccessState> buildWidgetStatusStream = createNoDigitalKeyUsagePossibleBanner(this.userSlotStream);
        this.stateStream = buildWidgetStatusStream;
        // The device count is shared and replayed, so each new slot that reaches the count branch
        // gets the last count at once instead of re-subscribing upstream.
        Observable<Integer> replay2 = RxUtilsKt.handleError(smartAccessService.observeDeviceCount(), getDataLoadingErrorRelay()).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(replay2, "smartAccessService\n     …ay(1)\n        .refCount()");
        this.numberOfDigitalKeysStream = replay2;
        // switchMap disposes the previous slot's inner stream when a new slot arrives, so a
        // count-based route from an older slot stops emitting after the change.
        Observable<SmartAccessActivationRoute> flatMap = this.userSlotStream.switchMap(new Function<UserSlot, Observable<SmartAccessActivationRoute>>() {
            @Override // io.reactivex.functions.Function
            public final Observable<SmartAccessActivationRoute> apply(UserSlot userSlot) {
                Intrinsics.checkParameterIsNotNull(userSlot, "userSlot");
                Device swapDevice = userSlot.getSwapDevice();
                // A missing swap device passes null into the status mapping.
                PreparationStatus status = UserSlotPresenter.this.mapToPreparationStatus(swapDevice != null ? swapDevice.getDeviceStatus() : null);
                // Preparation finished and no install requested: the route depends on the number of digital keys
                if (status == PreparationStatus.DEVICE_PREPARATION_COMPLETE && (status != PreparationStatus.DEVICE_PREPARATION_COMPLETE || !showInstall)) {
                    // For example, a count of 3 emits the digital-keys completion route and later
                    // count changes emit new routes; errors in the mapped stream go to the error
                    // relay.
                    Observable<SmartAccessActivationRoute> map = getNumberOfDigitalKeysStream(UserSlotPresenter.this).map(NumberOfKeysToRoute.INSTANCE);
                    Intrinsics.checkExpressionValueIsNotNull(map, "numberOfDigitalKeysStrea…      }\n                }");
                    return RxUtilsKt.handleError(map, UserSlotPresenter.this.getDataLoadingErrorRelay());
                }
                Device currentDevice = userSlot.getCurrentDevice();
                // An absent current device or any status other than PERMISSION_ACTIVE shows the
                // swap-derived status; e.g. complete status with showInstall true lands here
                // unless the current device holds an active permission.
                if ((currentDevice != null ? currentDevice.getDeviceStatus() : null) != Device.DeviceStatus.PERMISSION_ACTIVE) {
                    Observable<SmartAccessActivationRoute> just = Observable.just(new SmartAccessActivationRoute.ShowWidgetStatusRoute(status, false, false));
                    Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(ShowWidgetStatusRoute(status))");
                    return just;
                } else {
                    // With an active permission, MASTER slots navigate to master details by VIN,
                    // and every other slot type navigates to slave details by slot id.
                    if (userSlot.getSlotType() == UserSlot.SlotType.MASTER) {
                        Observable<SmartAccessActivationRoute> just3 = Observable.just(new SmartAccessActivationRoute.GoToMasterDetailsScreenRoute(userSlot.getVin()));
                        Intrinsics.checkExpressionValueIsNotNull(just3, "Observable.just(GoToMast…creenRoute(userSlot.vin))");
                        return just3;
                    }
                    Observable<SmartAccessActivationRoute> just4 = Observable.just(new SmartAccessActivationRoute.GoToSlaveDetailsScreenRoute(userSlot.getUserSlotId()));
                    Intrinsics.checkExpressionValueIsNotNull(just4, "Observable.just(GoToSlav…ute(userSlot.userSlotId))");
                    return just4;
                }
            }
        });
        this.routeStream = flatMap;
        Completable swapPreparation = smartAccessService.deactivateService();
        ActivationWidgetStatus.ActivationType activationType = ActivationWidgetStatus.ActivationType.SWAPPING;
        Observable map = this.userSlotStream.map(SuccessMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "userSlotStream\n         …apper.Success(userSlot) }");
        // The SWAPPING preparation runs the service deactivation and takes the slot stream,
        // wrapped as Success results, as its result source.
        setPrepareDeviceStream(AbstractActivationPresenter.handlePreparationResult$default(this, swapPreparation, activationType, null, null, map, 2, null));
        // Both route streams are added to the base class's route sources only after stateStream is
        // assigned, since getNoDigitalKeyUsagePossibleBanner would otherwise return null.
        getRouteSources().addAll((Collection) kotlin.collections.CollectionsKt.listOf(new Observable[]{this.routeStream, getNoDigitalKeyUsagePossibleBanner()}));
    }

    @Override // de.torvatec.connected.lib.smartaccess.presenter.RangeSupported
    public void onSwapClick() {
        getLogger().error("Swapping onClick logic not yet implemented! Triggering install…");
        // Emitting Unit on this relay is the signal to confirm starting the installation.
        getConfirmStartInstallationRelay().accept(Unit.INSTANCE);
    }

    @Override // de.torvatec.connected.lib.smartaccess.presenter.RangeSupported
    public void onSwapDetailsClick() {
        getLogger().error("Swapping onClick logic not yet implemented!");
    }
}
