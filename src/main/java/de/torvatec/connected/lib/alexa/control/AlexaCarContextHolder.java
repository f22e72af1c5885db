/*
 * Runs the in-car voice streaming for one car connection. setCarContext subscribes to the in-car
 * voice toggle, and the first true value calls start. start hands the car context to the
 * communicator and the audio source control, initialises the playback and volume reporters, and
 * subscribes to car directives, playback errors, the Bluetooth switch and logout events, all into
 * the shared disposables. clearCarContext disposes all of these, the toggle subscription included,
 * and undoes start's setup. A started flag, guarded by the instance lock, keeps start and the
 * teardown from running twice.
 */
package de.torvatec.connected.lib.alexa.control;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.AudioSourceControl;
import de.torvatec.connected.lib.audio.control.CarContextHolder;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.audio.control.Lifecycle;
import de.torvatec.connected.lib.audio.control.PlaybackLifecycle;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The voice service's streaming session of the car application: while the car application runs
 * and the in-car voice toggle is on, it carries out the directives the car forwards, reports the
 * playback, watches volume and errors and keeps the car on Bluetooth audio; a logout ends the
 * session and clears the car's authentication.
 */
public final class AlexaCarContextHolder implements CarContextHolder {

    private final Logger logger = LoggerFactory.getLogger("app");
    private final ToggleRepository toggleRepository;
    private final IBonAlexaCommunicatorService communicatorService;
    private final AudioPlayerDirectiveHandler directiveHandler;
    private final AudioPlayerServiceHandler playerServiceHandler;
    private final PlaybackLifecycle playbackReporter;
    private final EventStreams errorHandler;
    private final Lifecycle volumeNotifier;
    private final Session2 session;
    private final AudioSourceControl audioSourceControl;
    /**
     * Shared by every subscription made here; clearCarContext clears it rather than disposing it,
     * so the holder can be given a car context again and refill it.
     */
    private final CompositeDisposable disposables;
    /**
     * True between a start and the next clearCarContext; read and written only under the instance
     * lock.
     */
    private boolean started;

    public AlexaCarContextHolder(ToggleRepository toggleRepository, IBonAlexaCommunicatorService communicatorService,
                                 AudioPlayerDirectiveHandler directiveHandler, AudioPlayerServiceHandler playerServiceHandler,
                                 PlaybackLifecycle playbackReporter, EventStreams errorHandler, Lifecycle volumeNotifier,
                                 Session2 session, AudioSourceControl audioSourceControl, CompositeDisposable disposables) {
        this.toggleRepository = toggleRepository;
        this.communicatorService = communicatorService;
        this.directiveHandler = directiveHandler;
        this.playerServiceHandler = playerServiceHandler;
        this.playbackReporter = playbackReporter;
        this.errorHandler = errorHandler;
        this.volumeNotifier = volumeNotifier;
        this.session = session;
        this.audioSourceControl = audioSourceControl;
        this.disposables = disposables;
    }

    @Override
    public void setCarContext(final CarContext carContext) {
        // The toggle subscription goes into the same disposables, so clearCarContext also stops
        // watching the toggle. A false value only logs and leaves a running session as it is.
        disposables.add(toggleRepository.observe(FeatureToggle.AlexaInCarToggle.INSTANCE)
                .subscribe(toggle -> {
                    if (Boolean.TRUE.equals(toggle.getValue())) {
                        start(carContext);
                    } else {
                        logger.info("In-car voice streaming is switched off");
                    }
                }, e -> logger.error("Reading the in-car voice toggle failed", e)));
    }

    private synchronized void start(CarContext carContext) {
        // Repeated true values of the toggle land here, and the flag makes every call after the
        // first a no-op.
        if (started) {
            return;
        }
        started = true;
        communicatorService.highFive(carContext);
        audioSourceControl.onCarContextAvailable(carContext);
        // The reporters are initialised before the directive stream is subscribed, so they are in
        // place when the first directive is carried out.
        playbackReporter.init();
        volumeNotifier.init();
        disposables.add(directiveHandler.handleCarDirectives().subscribe(
                () -> logger.warn("Car directives ended"), e -> logger.error("Handling car directives failed", e)));
        disposables.add(errorHandler.getTimeoutStream().subscribe(
                () -> { }, e -> logger.error("Handling playback errors failed", e)));
        disposables.add(audioSourceControl.switchToBluetooth().subscribe(
                () -> { }, e -> logger.error("Switching to Bluetooth audio failed", e)));
        // Each logout stops playback and then clears the car's authentication. That error is
        // logged and completed inside, so a failed clearing does not end the logout stream and
        // later logouts are still handled.
        disposables.add(session.logoutEvents().flatMapCompletable(new Function<Unit, Completable>() {
            @Override
            public Completable apply(Unit unit) {
                playerServiceHandler.stopPlayback("Logout");
                return communicatorService.clearUserAuthentication()
                        .doOnError(e -> logger.error("Clearing the car's authentication failed", e))
                        .onErrorComplete();
            }
        }).subscribe(() -> { }, e -> logger.error("Clearing the car's authentication failed", e)));
    }

    @Override
    public synchronized void clearCarContext() {
        // Cleared before the flag is checked, so the toggle subscription is dropped even when
        // start never ran, e.g. while the toggle stayed off.
        disposables.clear();
        if (!started) {
            return;
        }
        started = false;
        // Teardown mirrors start: reporters deinitialised, player terminated, audio source reset
        // and the communicator told to mop up.
        playbackReporter.deinit();
        volumeNotifier.deinit();
        playerServiceHandler.terminate();
        audioSourceControl.reset();
        communicatorService.mopUp();
    }
}
