/*
 * Turns a bound remote software update service, reached through the inherited getRsuService and
 * boundRelay, into per-VIN Rx streams and commands. Most streams wait on the bound flag from
 * observeReady: they drop false values and then flatMap or switchMap into the service's own
 * streams. observeRsuInfo merges the update request, download progress, download state, upload
 * state and connection state into one RsuUpdateState, and it unbinds the service when an update is
 * aborted or finished. Download progress is saved to the PreferenceStore under a per-VIN key, and
 * observeUpdateInfo replays it first. Only startUpgrade waits for readiness among the commands;
 * pause, resume and cancel call the service at once.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.content.Context;

import de.torvatec.connected.lib.common.extensions.ByteSizeKt;
import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadProgress;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuLog;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RsuService manages the connection with RemoteSoftwareUpdate service and
 * provide streams to
 * retrieve the data needed to show information to the user.
 */

public final class RsuServiceImpl extends RsuServiceBinder
    implements RsuInteractor {

    /**
     * Prefix for the per-VIN progress keys; progressKey adds '_' and the VIN, so VIN "ABC" becomes
     * "sharedPreferencesRsuProgressKey_ABC".
     */
    private static String progressKeyPrefix =
        "sharedPreferencesRsuProgressKey";

    /*
     * Emits whether the service is bound, skipping repeated values.
     */
    private final Observable<Boolean> serviceBoundStream;

    /**
     * Connection states mapped from the connection manager's ConnectionData; observeSettings
     * returns this stream, and observeRsuInfo feeds it into its five-way combineLatest.
     */
    private final Observable<ConnectionState2> connectionStates;

    private final Logger logger = LoggerFactory.getLogger("rsu");


    /**
     * Holds the last computed download progress for each VIN as text in RsuLog's save format;
     * persistProgress writes it and getUpdateInfo reads it.
     */
    private final PreferenceStore sharedPreferencesWrapper;

    /**
     * Within this class it is read only for isAutoInstall, which makes observeUploadState report
     * FINISHED.
     */
    private final RsuSettings rsuSharedPreferences;


    /**
     * RsuService constructor.
     *
     * @param context                     The context passed to the service
     *                                    binder.
     * @param mguConnectionService        Source of the MGU connection
     *                                    states.
     * @param rsuServiceScheduler         Scheduler passed to the service
     *                                    binder.
     * @param sharedPreferencesWrapper    Preferences for
     *                                    caching RSU progress.
     * @param rsuSharedPreferencesWrapper Preferences holding the
     *                                    saved RSU settings.
     */
    public RsuServiceImpl(@NotNull Context context,
        @NotNull ConnectionManager2 mguConnectionService,
        @NotNull RsuEventSource rsuServiceScheduler,
        @NotNull PreferenceStore sharedPreferencesWrapper,
        @NotNull RsuSettings rsuSharedPreferencesWrapper) {
        // The binder receives the context and event source, and the inherited boundRelay and
        // getRsuService used below depend on this call.
        super(context, rsuServiceScheduler);
        this.sharedPreferencesWrapper = sharedPreferencesWrapper;
        rsuSharedPreferences = rsuSharedPreferencesWrapper;
        // Built once and shared by every caller of observeSettings; ConnectionStateMapper runs on
        // each emission once a caller subscribes.
        connectionStates = mguConnectionService
            .getConnectionStateStream()
            .map(ConnectionStateMapper.INSTANCE);
        // distinctUntilChanged keeps repeated flags from starting the downstream flatMap and
        // switchMap again, so a bound sequence of true, true, false reaches them as true, false.
        serviceBoundStream =
            boundRelay()
                .distinctUntilChanged();
    }

    @Override
    public Observable<ConnectionState2> observeSettings() {
        // Returns connectionStates without any readiness gate, so it can emit while the service is
        // unbound.
        return connectionStates;
    }

    @Override
    public Observable<Boolean> observeReady() {
        // Every gated stream and startUpgrade starts from this stream.
        return serviceBoundStream;
    }

    @Override
    @NotNull
    public Observable<RsuDownloadState> observeDownloadState(
        @NotNull final String vin) {
        // Each true flag subscribes to the service's download state. flatMap does not drop an
        // earlier inner stream, so after true, false, true the stream from the first true stays
        // subscribed alongside the new one.
        return
            observeReady()
                .filter(DownloadStateReadyPredicate.INSTANCE)
                .flatMap(
                    new Function<Boolean, Observable<RsuDownloadState>>() {
                        @Override
                        public Observable<RsuDownloadState> apply(
                            @NotNull Boolean it) {
                            // getRsuService is called only after a true flag has arrived, not when
                            // observeDownloadState is called.
                            return getRsuService().observeDownloadState(vin);
                        }
                    }
                );
    }

    @Override
    @NotNull
    public Observable<Boolean> observeUpdateAvailable(
        @NotNull final String vin) {
        // The inner observeRsuInfo stream starts with NoRsuUpgradeAvailable, so the first value
        // after readiness is false, and it becomes true only once an RsuOtaUpgrade state is
        // produced.
        return observeReady()
            .filter(UpgradeInfoReadyPredicate.INSTANCE)
            .flatMap(
                new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(
                        @NotNull Boolean it) {
                        return
                            observeRsuInfo(vin).map(OtaOnlyMapper.INSTANCE);
                    }
                }
            );
    }

    @Override
    @NotNull
    public Observable<TransferState> observeUploadState(
        @NotNull final String vin) {
        return observeReady()
            .filter(UploadStateReadyPredicate.INSTANCE)
            .flatMap(
                new Function<Boolean, Observable<TransferState>>() {
                    @Override
                    public Observable<TransferState> apply(
                        @NotNull Boolean it) {
                        // combineLatest stays silent until both the request stream and the
                        // upload-state stream have emitted once, and then it emits again whenever
                        // either one changes.
                        return
                            Observable.combineLatest(
                                getRsuService().observeUpdateRequest(vin),
                                getRsuService().observeUploadState(),
                                new BiFunction<RsuRequest, TransferState,
                                    TransferState>() {
                                    @NotNull
                                    @Override
                                    public TransferState apply(
                                        @NotNull RsuRequest rsuRequest,
                                        @NotNull TransferState
                                            rsuUploadState) {
                                        // Any of four conditions makes the result FINISHED:
                                        // request status PREPARATION_COMPLETED, request status
                                        // INSTALLATION_FINISHED, upload state
                                        // MGU_PREPARATION_COMPLETED, or auto-install enabled.
                                        // Otherwise the raw upload state passes through. For
                                        // example, with auto-install on, any upload state is
                                        // reported as FINISHED.
                                        return
                                            rsuRequest.getStatus()
                                                == RsuStatus.PREPARATION_COMPLETED
                                                || rsuRequest.getStatus()
                                                == RsuStatus.INSTALLATION_FINISHED
                                                || rsuUploadState
                                                == TransferState.MGU_PREPARATION_COMPLETED
                                                || rsuSharedPreferences.isAutoInstall()
                                                ? TransferState.FINISHED
                                                : rsuUploadState;
                                    }
                                }
                            );
                    }
                }
            );
    }

    @Override
    @NotNull
    public Observable<RsuUpdateState> observeRsuInfo(
        @NotNull final String vin) {
        // switchMap drops the previous combined stream on each readiness change, so an unbind
        // (false) stops all service streams and emits one NoRsuUpgradeAvailable.
        return
            observeReady()
                .switchMap(
                    new Function<Boolean, Observable<RsuUpdateState>>() {
                        @Override
                        @NotNull
                        public Observable<RsuUpdateState> apply(
                            @NotNull Boolean isReady) {
                            Observable<RsuUpdateState> updateStates;
                            if (!isReady) {
                                logger.debug(
                                    "RsuService is not yet ready to use, returning NoUpgradeAvailable");
                                updateStates = Observable.just(
                                    new RsuUpdateState.NoRsuUpgradeAvailable());
                            } else {
                                logger.debug(
                                    "RsuService is ready to use");
                                // The five-way combineLatest emits only after all five sources
                                // have produced a value. observeUpdateInfo can emit its cached
                                // progress at once, but observeDownloadState and
                                // observeUploadState each wait on readiness again and then for the
                                // service.
                                updateStates =
                                    Observable.combineLatest(
                                        getRsuService().observeUpdateRequest(vin),
                                        observeUpdateInfo(vin),
                                        observeDownloadState(vin),
                                        observeUploadState(vin),
                                        observeSettings(),
                                        new Function5<RsuRequest,
                                            RsuDownloadProgress,
                                            RsuDownloadState,
                                            TransferState,
                                            ConnectionState2,
                                            RsuUpdateState>() {
                                            @NotNull
                                            @Override
                                            public RsuUpdateState apply(
                                                @NotNull
                                                    RsuRequest rsuRequest,
                                                @NotNull
                                                    RsuDownloadProgress
                                                    rsuDownloadProgress,
                                                @NotNull
                                                    RsuDownloadState
                                                    rsuDownloadState,
                                                @NotNull
                                                    TransferState rsuUploadState,
                                                @NotNull
                                                    ConnectionState2
                                                    mguConnectionState) {
                                                RsuUpdateState updateState;
                                                // The checks run in a set order and the first match
                                                // wins: abort reason, expiry, OTA-only, finished
                                                // installation, and then full information. For
                                                // example, an expired request with status
                                                // INSTALLATION_FINISHED and no abort reason gives
                                                // RsuInitialState and does not unbind.
                                                if (rsuRequest
                                                    .getUpdateResult()
                                                    .isReasonToAbortRsu()) {
                                                    // unbind runs inside the combiner, so it is called
                                                    // again each time a new combination still carries an
                                                    // abort reason.
                                                    unbind();
                                                    updateState =
                                                        RsuUpdateState.RsuNotStartedState.INSTANCE;
                                                } else if (rsuRequest.isExpired()) {
                                                    // An expired request maps to RsuInitialState
                                                    // regardless of its status, so the later checks and
                                                    // unbind calls are skipped.
                                                    logger.warn(
                                                        "RsuRequest is expired");
                                                    updateState =
                                                        RsuUpdateState.RsuInitialState.INSTANCE;
                                                } else if (!rsuRequest.isDownloadA4A()) {
                                                    // An OTA-only request unbinds the service when its
                                                    // installation is finished, but it still emits an
                                                    // RsuOtaUpgrade with that status.
                                                    if (rsuRequest.getStatus()
                                                        == RsuStatus.INSTALLATION_FINISHED) {
                                                        unbind();
                                                    }
                                                    logger.warn(
                                                        "Current rsu request is OTA only");
                                                    updateState =
                                                        new RsuUpdateState.RsuOtaUpgrade(
                                                            rsuRequest
                                                                .getStatus(),
                                                            rsuRequest
                                                                .getVersionNew(),
                                                            rsuRequest
                                                                .getReleaseNotesWebAppUrl(),
                                                            rsuRequest
                                                                .getUpdateResult()
                                                        );
                                                } else if (rsuRequest.getStatus()
                                                    == RsuStatus.INSTALLATION_FINISHED) {
                                                    // A finished A4A installation unbinds the service
                                                    // and reports NoRsuUpgradeAvailable, which carries
                                                    // the update result.
                                                    unbind();
                                                    updateState =
                                                        new RsuUpdateState.NoRsuUpgradeAvailable(
                                                            rsuRequest
                                                                .getUpdateResult());
                                                } else {
                                                    // Only this branch uses the progress, download,
                                                    // upload and connection values; the others ignore
                                                    // them. The expiry date is formatted as "dd MMM", or
                                                    // as "" when it cannot be formatted.
                                                    updateState =
                                                        new RsuUpdateState.RsuUpdateInformation(
                                                            rsuRequest
                                                                .getStatus(),
                                                            rsuRequest
                                                                .getUpdateResult(),
                                                            formatDateSafely(
                                                                rsuRequest
                                                                    .parseExpiryDate()
                                                            ),
                                                            rsuRequest
                                                                .getVersionNew(),
                                                            rsuRequest
                                                                .getReleaseNotesWebAppUrl(),
                                                            rsuDownloadProgress,
                                                            rsuDownloadState,
                                                            rsuUploadState,
                                                            mguConnectionState,
                                                            rsuRequest
                                                                .isDownloadA4A()
                                                        );
                                                }
                                                return updateState;
                                            }
                                        }
                                    )
                                        .startWith(
                                            new RsuUpdateState.NoRsuUpgradeAvailable())
                                        .onErrorReturnItem(
                                            new RsuUpdateState.NoRsuUpgradeAvailable());
                            }
                            return updateStates;
                        }
                    }
                );
    }

    @Override
    @NotNull
    public Completable startUpgrade(@NotNull final String vin) {
        // firstOrError waits for the first true flag and then runs the start command once. If the
        // readiness stream completes with no true value, the Completable fails and no download is
        // started.
        return
            observeReady()
                .filter(ChunkDownloadReadyPredicate.INSTANCE)
                .firstOrError()
                .flatMapCompletable(
                    new Function<Boolean, Completable>() {
                        @Override
                        public Completable apply(@NotNull Boolean it) {
                            // The debug and error logs below only observe the result; completion
                            // and errors still reach the subscriber.
                            return
                                getRsuService().startDownload(vin)
                                    .doOnComplete(
                                        new Action() {
                                            @Override
                                            public final void run() {
                                                logger.debug(
                                                    "Successfully started "
                                                        + "chunk "
                                                        + "download "
                                                        + "for vin "
                                                        + vin
                                                );
                                            }
                                        }
                                            )
                                    .doOnError(
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(
                                                Throwable throwable) {
                                                // Only the VIN is logged; the throwable is not
                                                // passed to the logger.
                                                logger.error(
                                                    "Error while starting "
                                                        + "chunk download "
                                                        + "for vin "
                                                        + vin
                                                            );
                                            }
                                        }
                                             );
                        }
                    }
                             );
    }

    @Override
    @NotNull
    public Completable pauseUpgrade(@NotNull final String vin) {
        // pauseUpgrade does not wait for readiness, and getRsuService is called when the method is
        // invoked, not when the Completable is subscribed.
        return
            getRsuService().pauseDownload(vin)
                .doOnComplete(
                    new Action() {
                        @Override
                        public final void run() {
                            logger.debug(
                                "Successfully paused chunk download for vin "
                                    +
                                    vin
                                        );
                        }
                    }
                        );
    }

    @Override
    @NotNull
    public Completable resumeUpgrade(@NotNull final String vin) {
        // Like pauseUpgrade, this calls the service right away without waiting for readiness.
        return
            getRsuService().resumeDownload(vin)
                .doOnComplete(
                    new Action() {
                        @Override
                        public final void run() {
                            logger.debug(
                                "Successfully resumed chunk download for vin "
                                    +
                                    vin
                                        );
                        }
                    }
                        );
    }

    @Override
    @NotNull
    public Completable cancelUpgrade(@NotNull final String vin,
        final boolean updateEnabled) {
        // Cancelling is done through setUpdateEnabled with the caller's flag, and the success log
        // reads "cancelled" whatever that flag is.
        return
            getRsuService().setUpdateEnabled(vin, updateEnabled)
                .doOnComplete(
                    new Action() {
                        @Override
                        public final void run() {
                            logger.debug(
                                "Successfully cancelled chunk download for "
                                    +
                                    "vin "
                                    +
                                    vin
                                        );
                        }
                    }
                        );
    }

    @NotNull
    @Override
    public Observable<RsuDownloadProgress> observeUpdateInfo(
        @NotNull final String vin) {
        // startWith(getUpdateInfo(vin)) reads the saved progress when this method is called. That
        // cached value is emitted first, even before the service is bound, and freshly computed
        // values follow once it is ready.
        return observeReady()
            .filter(DownloadProgressReadyPredicate.INSTANCE)
            .switchMap(
                new Function<Boolean,
                    Observable<RsuDownloadProgress>>() {
                    @Override
                    public Observable<RsuDownloadProgress> apply(
                        @NotNull Boolean it) {
                        // switchMap means that on rebinding, the request stream from the earlier
                        // binding is dropped before a new one is subscribed.
                        return
                            RxUtilsKt.subscribeOnIO(
                                getRsuService().observeUpdateRequest(vin))
                                .map(
                                    new
                                        Function<RsuRequest,
                                            RsuDownloadProgress>() {
                                        @Override
                                        @NotNull
                                        public RsuDownloadProgress apply(
                                            @NotNull RsuRequest it) {
                                            long creationTime =
                                                it
                                                    .getCreationTime();
                                            // A request with zero creation time gives an all-zero
                                            // progress, and doOnNext below still saves it.
                                            if (creationTime == 0L) {
                                                return
                                                    new RsuDownloadProgress(
                                                        0L,
                                                        0L,
                                                        0L
                                                    );
                                            }

                                            final long totalSize =
                                                ByteSizeKt.bytesToMegabytes(
                                                    it.getCreationTime());
                                            // When every chunk file is present, the result is
                                            // total, total, 100 without summing the chunks.
                                            if (it.allChunkFilesPresent()) {
                                                return
                                                    new RsuDownloadProgress(
                                                        totalSize,
                                                        totalSize,
                                                        100L
                                                    );
                                            }

                                            // sizes of the chunks that already have a file
                                            List<Long> downloadedChunkSizes =
                                                new ArrayList<>();
                                            // A chunk counts as downloaded when its file path is
                                            // non-null and non-empty, and only then is its volume
                                            // size added.
                                            for (RsuChunkInfo chunk
                                                : it.getDataChunks()) {
                                                String filePath =
                                                    chunk.getFilePath();
                                                if (filePath != null
                                                    && filePath.length() > 0) {
                                                    downloadedChunkSizes.add(
                                                        chunk.getVolumeSize());
                                                }
                                            }
                                            // The chunk sizes are summed first and converted to
                                            // megabytes once, so the downloaded size and the total
                                            // are in the same unit before the division.
                                            long downloadedSize =
                                                ByteSizeKt.bytesToMegabytes(
                                                    CollectionsKt.sumOfLong(
                                                        downloadedChunkSizes));
                                            long downloadPercentage;
                                            // Long division truncates: 30 MB of 120 MB gives 3000
                                            // / 120 = 25, and 1 MB of 3 MB gives 33. A total of
                                            // zero would throw ArithmeticException, so it is
                                            // logged and the percentage set to 0.
                                            if (totalSize != 0) {
                                                downloadPercentage =
                                                    (downloadedSize * 100)
                                                        / totalSize;
                                            } else {
                                                logger
                                                    .warn(
                                                        "Total "
                                                            +
                                                            "download "
                                                            +
                                                            "size "
                                                            +
                                                            "is "
                                                            +
                                                            "0MB "
                                                            +
                                                            "for "
                                                            +
                                                            "some "
                                                            +
                                                            "reasons");
                                                downloadPercentage = 0;
                                            }
                                            return
                                                new RsuDownloadProgress(
                                                totalSize,
                                                downloadedSize,
                                                downloadPercentage
                                            );
                                        }
                                    }
                                        )
                                .doOnNext(
                                    new Consumer<RsuDownloadProgress>() {
                                        @Override
                                        public void accept(
                                            @NotNull RsuDownloadProgress it) {
                                            // Each value is saved as it passes, so the next
                                            // observeUpdateInfo or getUpdateInfo call starts from
                                            // the latest progress.
                                            persistProgress(vin, it);
                                        }
                                    }
                                         );
                    }
                }
                        )
            .startWith(getUpdateInfo(vin));
    }

    @NotNull
    @Override
    public RsuDownloadProgress getUpdateInfo(@NotNull String vin) {
        RsuDownloadProgress.Companion parser =
            RsuDownloadProgress.Companion;
        // Reads the text saved by persistProgress under the same progressKey and parses it with
        // RsuDownloadProgress.Companion; an empty string is passed when nothing is stored.
        String string =
            sharedPreferencesWrapper
                .getString(progressKey(vin), "");
        return parser.parse(string);
    }

    @Override
    @NotNull
    public Observable<String> observeVersion(@NotNull final String vin) {
        // Each true flag starts a switchMap to the update requests, and every request is mapped to
        // the value RequestIdMapper returns.
        return observeReady()
            .filter(RequestIdReadyPredicate.INSTANCE)
            .switchMap(
                new Function<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> apply(
                        @NotNull Boolean it) {
                        return
                            RxUtilsKt.subscribeOnIO(
                                getRsuService().observeUpdateRequest(vin))
                                .map(RequestIdMapper.INSTANCE);
                    }
                }
                      );
    }

    private void persistProgress(String vin, RsuDownloadProgress info) {
        // The format written by RsuLog.toCustomSaveFormat must stay readable by
        // RsuDownloadProgress.Companion.parse in getUpdateInfo.
        sharedPreferencesWrapper
            .putString(
                progressKey(vin),
                RsuLog.toCustomSaveFormat(info)
                      );
    }

    private String progressKey(String vin) {
        // Example: VIN "ABC" gives "sharedPreferencesRsuProgressKey_ABC", one entry per vehicle.
        return progressKeyPrefix + '_' + vin;
    }

    private String formatDateSafely(Date date) {
        // A null date, a null formatted result and an IllegalArgumentException all give "", so
        // RsuUpdateInformation always receives a non-null string.
        try {
            if (date != null) {
                String formatted =
                    DateUtilsKt.asFormattedString(date, "dd MMM");
                if (formatted != null) {
                    return formatted;
                }
            }
            return "";
        } catch (IllegalArgumentException e) {
            logger
                .error("Problem formatting date: " + date, e);
            return "";
        }
    }

}
