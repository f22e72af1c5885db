package de.torvatec.connected.lib.audio.control;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.player.PlayerCommand;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Default implementation for Audio Source Control.
 */
public final class AudioSourceHandler implements AudioSourceControl {

    private final IAudioSourceService audioSourceService;

    private final AudioPlayerServiceHandler playerServiceHandler;

    /**
     * Creates a new instance of this class with the given audio source service and the given player
     * service handler.
     *
     * @param audioSourceService The audio source service
     * @param playerServiceHandler The player service handler
     */
    public AudioSourceHandler(final IAudioSourceService audioSourceService,
                              final AudioPlayerServiceHandler playerServiceHandler) {
        this.audioSourceService = audioSourceService;
        this.playerServiceHandler = playerServiceHandler;
    }

    @Override
    public void onCarContextAvailable(final CarContext carContext) {
        // The car context is handed on unchanged; this handler keeps no reference to it.
        audioSourceService.highFive(carContext);
    }

    @Override
    public void reset() {
        // Only the audio source service is reset; the player subscription from switchToBluetooth
        // is owned and disposed by its subscriber.
        audioSourceService.mopUp();
    }

    // Switches the audio source to Bluetooth whenever the current player is asked to play.
    @Override
    public Completable switchToBluetooth() {
        // Each newly emitted player cancels the watcher of the previous one, so only the current
        // player's play requests trigger a switch.
        return playerServiceHandler.observePlayer().switchMapCompletable(new Function<IAudioPlayer, Completable>() {
            @Override
            public Completable apply(final IAudioPlayer player) {
                // Every PLAY action starts another switch request; flatMap runs them side by side
                // rather than dropping or queueing repeats.
                return player.observeActions()
                        .filter(PlayingPredicate.INSTANCE)
                        .flatMapCompletable(new Function<PlayerCommand, Completable>() {
                            @Override
                            public Completable apply(final PlayerCommand action) {
                                return audioSourceService.switchAutomaticallyToBluetooth();
                            }
                        });
            }
        });
    }

}
