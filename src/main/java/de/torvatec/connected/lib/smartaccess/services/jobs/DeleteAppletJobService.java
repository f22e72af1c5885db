/*
 * Job that checks whether this device is the one an applet deletion request targets and, if so,
 * starts secure element script polling. One chain waits for the device agent to either initialize
 * or fail permanently, reads the secure element id, compares it with the id in the job extras and
 * pushes the result into deletionRelay. A second chain reads the relay and either starts polling
 * or finishes the job. Errors in either chain are logged and finish the job, and onStopJob stops
 * polling and drops both subscriptions.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import android.app.job.JobParameters;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.deviceagent.InitializationStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteAppletJobService extends SmartAccessJobService {
    public DeviceAgentManager secureElementProxy;
    /**
     * Links the two chains. A BehaviorRelay keeps its latest value, so checkValidDevice still
     * receives a result emitted before it subscribed.
     */
    private final BehaviorRelay<Boolean> deletionRelay;

    public final DeviceAgentManager getSecureElementProxy() {
        DeviceAgentManager deviceAgentManager = this.secureElementProxy;
        if (deviceAgentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secureElementProxy");
        }
        return deviceAgentManager;
    }

    public DeleteAppletJobService() {
        BehaviorRelay<Boolean> relay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create()");
        this.deletionRelay = relay;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // With a null jobParameters there are no extras to read, so the job refuses to start and
        // no injection happens.
        if (jobParameters != null) {
            getLogger().info("Start applet deletion job with checking valid device before starting script polling.");
            AppComponentHolder.getInstance().getAppComponent().inject(this);
            // deleteIfSeIdMatches is subscribed before checkValidDevice, and because the relay
            // keeps its latest value, the result is not lost whichever chain runs first.
            getDisposables().addAll(deleteIfSeIdMatches(jobParameters), checkValidDevice(jobParameters));
            return true;
        }
        getLogger().warn("Could not start DeleteAppletJobService because of missing jobParameters.");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        DeviceAgentManager deviceAgentManager = this.secureElementProxy;
        if (deviceAgentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secureElementProxy");
        }
        // Stops any polling begun by checkValidDevice, then disposes both chains. Using clear
        // rather than dispose keeps the container usable for later additions.
        deviceAgentManager.stopScriptPolling();
        getDisposables().clear();
        getLogger().info("DeleteAppletJobService stopped. Clearing disposables.");
        // Returning true asks the system to reschedule the stopped job.
        return true;
    }

    // Emits into the relay whether the device's secure element id matches the one in the job extras
    private final Disposable deleteIfSeIdMatches(JobParameters jobParameters) {
        // getString returns null when the key is absent, and areEqual then treats the comparison
        // as a mismatch against any real id.
        final String string = jobParameters.getExtras().getString("secureElementIdBundleKey");
        ObservableSource[] sources = new ObservableSource[2];
        DeviceAgentManager deviceAgentManager = this.secureElementProxy;
        if (deviceAgentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secureElementProxy");
        }
        sources[0] = deviceAgentManager.getDeviceAgentInitialized();
        DeviceAgentManager deviceAgentManager2 = this.secureElementProxy;
        if (deviceAgentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secureElementProxy");
        }
        sources[1] = deviceAgentManager2.getDeviceAgentFailedPermanently();
        // ambArray keeps only the source that emits first, so whichever of initialized or
        // failed-permanently arrives first decides, and the other source is disposed.
        Observable flatMapSingle = Observable.ambArray(sources).flatMap(new Function<Unit, BehaviorRelay<InitializationStatus>>() {
            @Override
            public BehaviorRelay<InitializationStatus> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The status relay may emit again, and each emission reruns the id comparison and
                // pushes a new value into deletionRelay.
                return getSecureElementProxy().getInitializationStatus();
            }
        }).flatMapSingle(new Function<InitializationStatus, Single<String>>() {
            @Override
            public Single<String> apply(InitializationStatus secureElementInitializationState) {
                Intrinsics.checkParameterIsNotNull(secureElementInitializationState, "secureElementInitializationState");
                Single<String> seIdSingle;
                if (secureElementInitializationState == InitializationStatus.INITIALIZED) {
                    seIdSingle = getSecureElementProxy().getSecureElementId();
                } else {
                    getLogger().warn("Device Agent did not initialize before uninstalling applet.");
                    // Without initialization no real id is available, so the placeholder "Empty"
                    // is compared instead. It matches only if the extras carry that same string.
                    seIdSingle = Single.just("Empty");
                    Intrinsics.checkExpressionValueIsNotNull(seIdSingle, "Single.just(\"Empty\")");
                }
                return seIdSingle;
            }
        }).flatMapSingle(new Function<String, Single<Boolean>>() {
            @Override
            public Single<Boolean> apply(String actualSeId) {
                Intrinsics.checkParameterIsNotNull(actualSeId, "actualSeId");
                getLogger().debug("Does the seId of the Notification and the local element match? "
                        + Intrinsics.areEqual((Object) actualSeId, (Object) string));
                // Example: a device id equal to the extras id gives true, while a null extras id
                // or the placeholder gives false.
                return Single.just(Boolean.valueOf(Intrinsics.areEqual((Object) actualSeId, (Object) string)));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flatMapSingle, "Observable\n            .…Id == seId)\n            }");
        Observable subscribeOnIO = RxUtilsKt.subscribeOnIO(flatMapSingle);
        Consumer<Boolean> onSeIdChecked = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isMatching) {
                deletionRelay.accept(isMatching.booleanValue());
            }
        };
        Function1<Throwable, Unit> createErrorHandler = createErrorHandler(jobParameters);
        Object errorHandler = createErrorHandler;
        // The handler from createErrorHandler is passed as the error consumer, so a failure
        // anywhere in the chain finishes the job.
        Disposable disposable = subscribeOnIO.subscribe(onSeIdChecked, (Consumer) (errorHandler != null ? new FunctionConsumer(createErrorHandler) : errorHandler));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable\n            .…Parameters)\n            )");
        return disposable;
    }

    private final Disposable checkValidDevice(final JobParameters jobParameters) {
        // Every value the relay holds or later receives is handled here, so repeated true values
        // call startScriptPolling again.
        Observable subscribeOnIO = RxUtilsKt.subscribeOnIO(this.deletionRelay);
        Consumer<Boolean> onValidityChecked = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isValidDevice) {
                Intrinsics.checkExpressionValueIsNotNull(isValidDevice, "isValidDevice");
                if (isValidDevice) {
                    getLogger().debug("Starting the script polling because the DeleteAppletJob was started with valid params");
                    getSecureElementProxy().startScriptPolling();
                } else {
                    final class DeviceMismatchWarning extends Lambda implements Function0 {
                        DeviceMismatchWarning() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            getLogger().warn("The device does not match the requested SE id and the job does not get started.");
                            return Unit.INSTANCE;
                        }
                    }
                    // Mask 2 leaves the flag at its default and supplies the warning as the
                    // callback.
                    finishJobWithDefaults$default(DeleteAppletJobService.this, jobParameters, false, new DeviceMismatchWarning(), 2, null);
                }
            }
        };
        Function1<Throwable, Unit> createErrorHandler = createErrorHandler(jobParameters);
        Object errorHandler = createErrorHandler;
        return subscribeOnIO.subscribe(onValidityChecked, (Consumer) (errorHandler != null ? new FunctionConsumer(createErrorHandler) : errorHandler));
    }

    /**
     * Builds a fresh handler for each chain, bound to the given jobParameters. The handler logs
     * the failure and finishes the job with a callback that stops script polling.
     */
    private final Function1<Throwable, Unit> createErrorHandler(final JobParameters jobParameters) {
        final class ValidationErrorHandler extends Lambda implements Function1 {
            ValidationErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                handle((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                getLogger().error("The validation check for the correct device failed. " + it);
                final class StopScriptPolling extends Lambda implements Function0 {
                    StopScriptPolling() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        getSecureElementProxy().stopScriptPolling();
                        return Unit.INSTANCE;
                    }
                }
                // This uses the same mask as the mismatch path: the flag keeps its default and
                // StopScriptPolling is passed as the callback.
                finishJobWithDefaults$default(DeleteAppletJobService.this, jobParameters, false, new StopScriptPolling(), 2, null);
            }
        }
        return (Function1<Throwable, Unit>) new ValidationErrorHandler();
    }
}
