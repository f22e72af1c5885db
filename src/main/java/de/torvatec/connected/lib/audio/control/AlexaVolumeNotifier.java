package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;

import de.torvatec.connected.lib.audio.control.CallStateProvider.CallState;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An AlexaVolumeNotifier listens for audio volume changes and propagates them to Alexa.
 * Volume level changes are only notified while the playback is ready.
 */
public final class AlexaVolumeNotifier implements Lifecycle {

    /**
     * This emits the current audio volume.
     */
    private final AudioVolumeSource audioVolumeChangeHandler;

    /**
     * This provides information about the connected bluetooth device.
     */
    private final BluetoothStateProvider bluetoothInformationProvider;

    /**
     * This provides the audio player.
     */
    private final AudioPlayerServiceHandler audioPlayerServiceHandler;

    /**
     * The service that receives the volume warnings.
     */
    private final IBonAlexaCommunicatorService bonAlexaCommunicatorService;

    /**
     * The instance that keeps track over the current usage state of the audio output device
     * (phone call, voip, etc.)
     */
    private final CallStateProvider audioManagerService;

    /**
     * A composite for cleaning up subscriptions.
     */
    private final CompositeDisposable disposables;

    /**
     * The logger.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Creates a new instance of this class with the given audio volume change handler.
     *
     * @param audioVolumeChangeHandler The audio volume change handler
     * @param bluetoothInformationProvider The bluetooth information provider
     * @param audioPlayerServiceHandler A handler for communication with the player service.
     * @param bonAlexaCommunicatorService The service that receives the volume warnings.
     * @param audioManagerService The instance that keeps track over the current usage state of the audio output
     *            device (phone call, voip, etc.)
     * @param disposables A composite for cleaning up subscriptions
     */
    public AlexaVolumeNotifier(final AudioVolumeSource audioVolumeChangeHandler,
                               final BluetoothStateProvider bluetoothInformationProvider,
                               final AudioPlayerServiceHandler audioPlayerServiceHandler,
                               final IBonAlexaCommunicatorService bonAlexaCommunicatorService,
                               final CallStateProvider audioManagerService,
                               final CompositeDisposable disposables) {
        this.audioVolumeChangeHandler = audioVolumeChangeHandler;
        this.bluetoothInformationProvider = bluetoothInformationProvider;
        this.audioPlayerServiceHandler = audioPlayerServiceHandler;
        this.bonAlexaCommunicatorService = bonAlexaCommunicatorService;
        this.audioManagerService = audioManagerService;
        this.disposables = disposables;
    }

    @Override
    public void init() {
        // The volume source is started before subscribing so the first volume is available to the
        // combined stream.
        audioVolumeChangeHandler.init();
        disposables.add(subscribe());
    }

    @Override
    public void deinit() {
        audioVolumeChangeHandler.deinit();
        // Disposing the composite is final; any later add is disposed at once, so init after
        // deinit sends no more warnings.
        disposables.dispose();
    }

    // Sends a volume warning for every changed volume level while the playback is ready.
    private Disposable subscribe() {
        // combineLatest emits only after both the playing state and a volume level have emitted,
        // and again whenever either changes.
        final Disposable subscription =
                Observable.combineLatest(observePlaying(), observeVolumeLevel(),
                        VolumeLevelCombiner.INSTANCE)
                        .filter(PlaybackReadyFilter.INSTANCE)
                        .distinctUntilChanged()
                        .flatMapCompletable(new Function<VolumeLevelWithPlaybackState, Completable>() {
                            @Override
                            public Completable apply(final VolumeLevelWithPlaybackState it) {
                                return sendVolumeWarning(it.getVolumeLevel());
                            }
                        })
                        .subscribe(new Action() {
                            @Override
                            public void run() {
                                // Both sources are expected to run forever, so completion is
                                // logged as an error.
                                logger.error("Completed subscription to playback and volume changes unexpectedly");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) {
                                logError(throwable);
                            }

                            private void logError(final Throwable throwable) {
                                logger.error("Error while sending VolumeChange information", throwable);
                            }
                        });
        return subscription;
    }

    private Observable<Boolean> observePlaying() {
        return audioPlayerServiceHandler.observePlayer()
                .switchMap(PlayingStateMapper.INSTANCE).distinctUntilChanged();
    }


    private Observable<VolumeLevel> observeVolumeLevel() {
        Observable<VolumeLevel> volumeLevels = audioVolumeChangeHandler.observeVolume()
                //Skip the volumes above 50% of the media stream volume until the first lower one
                .skipWhile(LoudVolumeFilter.INSTANCE)
                .map(new Function<Float, VolumeLevel>() {
                    @Override
                    public VolumeLevel apply(final Float volume) {
                        logger.debug("Audio volume is " + volume);
                        return toVolumeLevel(volume);
                    }
                })
                //Only emit the volume levels if they have been changed.
                .distinctUntilChanged();
        // The volume stream, and therefore the combined chain, is subscribed on the IO scheduler.
        return RxUtilsKt.subscribeOnIO(volumeLevels);

    }

    /**
     * Sends the warning for the given volume level to the {@link #bonAlexaCommunicatorService}.
     *
     * @param volumeLevel The audio volume level of the connected bluetooth device
     */
    private Completable sendVolumeWarning(final VolumeLevel volumeLevel) {
        // When the service is not ready, the level is dropped and not retried;
        // distinctUntilChanged will not resend it until it changes.
        if (!bonAlexaCommunicatorService.isReady()) {
            logger.warn("BonAlexaCommunicatorService is not ready. Can't notify volume level");
            return Completable.complete();
        }
        final String deviceName = bluetoothInformationProvider.getAdapterName();
        logger.debug("Bluetooth Device '"+deviceName+"' has audio volume level "+volumeLevel);
        switch (volumeLevel) {
            case VERY_LOW:
                return checkNormalAudio()
                        .flatMapCompletable(new Function<Unit, Completable>() {
                            @Override
                            public Completable apply(final Unit it) {
                                return bonAlexaCommunicatorService.sendVeryLowVolumeWarning(deviceName);
                            }
                        });
            case LOW:
                return checkNormalAudio()
                        .flatMapCompletable(new Function<Unit, Completable>() {
                            @Override
                            public Completable apply(final Unit it) {
                                return bonAlexaCommunicatorService.sendLowVolumeWarning(deviceName);
                            }
                        });
            // Normal volume clears any earlier warning, even during a call.
            case NORMAL:
                return bonAlexaCommunicatorService.resetVolumeWarning();
            default:
                // Unreachable while VolumeLevel has three constants; a new constant must get a
                // case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    private Maybe<Unit> checkNormalAudio() {
        final Maybe<Unit> maybe = Maybe.create(new MaybeOnSubscribe<Unit>() {
            @Override
            public void subscribe(final MaybeEmitter<Unit> maybeEmitter) {
                // The call state is read at subscription time, so each warning checks the state
                // afresh.
                if (isInCall()) {
                    // No warning is sent while the audio output is used by a call.
                    maybeEmitter.onComplete();
                } else {
                    maybeEmitter.onSuccess(Unit.INSTANCE);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                logError(throwable);
            }

            private void logError(final Throwable throwable) {
                logger.error("Could not detect the current audio mode", throwable);
            }
        }).onErrorComplete();
        return maybe;
    }

    private boolean isInCall() {
        final CallState callState = audioManagerService.getCallState();
        switch (callState) {
            case PLAYING_RINGTONE:
                logger.info("The ringtone is currently playing!");
                return true;

            case IN_PHONE_CALL:
                logger.info("The user is currently on a phone call!");
                return true;

            case IN_VOIP_CALL:
                logger.info("The user is currently on a VoIP call!");
                return true;

            case NORMAL:
            // An unknown call state counts as no call, so warnings are still sent.
            case UNKNOWN:
                return false;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private VolumeLevel toVolumeLevel(final float volume) {
        // At or below 0.3 gives VERY_LOW, above 0.3 up to 0.5 gives LOW, and above 0.5 NORMAL; for
        // example 0.4 is LOW and 0.3 exactly is VERY_LOW.
        if (volume <= LOUD_AUDIO_THRESHOLD) {
            return VolumeLevel.VERY_LOW;
        } else if (volume >= LOUD_AUDIO_THRESHOLD && volume <= NORMAL_AUDIO_THRESHOLD) {
            return VolumeLevel.LOW;
        } else {
            return VolumeLevel.NORMAL;
        }
    }

    /**
     * Also used by LoudVolumeFilter, so changing it moves both the LOW and NORMAL boundary and the
     * startup skip.
     */
    static final float NORMAL_AUDIO_THRESHOLD = 0.5f;

    static final float LOUD_AUDIO_THRESHOLD = 0.3f;

    enum VolumeLevel {
        NORMAL,
        LOW,
        VERY_LOW
    }

    /**
     * Holds information about the current volume level and if the playback is ready or not.
     */
    static final class VolumeLevelWithPlaybackState {
        private final VolumeLevel volumeLevel;
        private final boolean playbackReady;

        public VolumeLevelWithPlaybackState(final VolumeLevel volumeLevel, final boolean playbackReady) {
            this.volumeLevel = volumeLevel;
            this.playbackReady = playbackReady;
        }

        public VolumeLevel getVolumeLevel() {
            return volumeLevel;
        }

        public boolean isPlaybackReady() {
            return playbackReady;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VolumeLevelWithPlaybackState)) {
                return false;
            }

            final VolumeLevelWithPlaybackState that = (VolumeLevelWithPlaybackState) other;

            return volumeLevel == that.volumeLevel && playbackReady == that.playbackReady;
        }

        @Override
        public int hashCode() {
            int result = volumeLevel.hashCode();
            result = 31 * result + (playbackReady ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "VolumeLevelWithPlaybackState(volumeLevel=" + volumeLevel + ", playbackReady=" + playbackReady + ")";
        }
    }
}
