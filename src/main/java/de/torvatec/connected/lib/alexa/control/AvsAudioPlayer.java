/*
 * Carries out the voice service's audio player directives for the car. handleCarDirectives takes
 * the car's forwarded directives one after another, stores the language they name, fetches the
 * directive for each payload id and passes it to handleDirective. handleDirective runs the
 * directive on the main thread against the first player that observePlayer emits. Play directives
 * are queued according to their play behaviour and started when the player is idle, while the
 * token of the last queued stream is kept in the audio state provider. Every failure is tracked,
 * logged and completed, so one bad directive never ends the directive stream.
 */
package de.torvatec.connected.lib.alexa.control;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.a4a.alexa.model.IpaDirective;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.model.AudioItem;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;
import de.torvatec.connected.lib.apis.avs.model.DirectiveResponse;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;
import de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.playback.QueueCommand;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.content.cache.CachedAudioItem;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The audio player of the voice service: takes the payload ids that the car forwards, fetches
 * their directives and plays, queues, stops or clears the streams they name.
 */
public final class AvsAudioPlayer implements AudioPlayerDirectiveHandler {

    private final Logger logger = LoggerFactory.getLogger("app");
    private final IBonAlexaCommunicatorService communicatorService;
    private final IAvsApi avsApi;
    private final AudioPlayerServiceHandler playerServiceHandler;
    /**
     * Holds the subscriptions of the reports of missing Bluetooth audio.
     */
    private final CompositeDisposable disposables;
    private final AudioStateProvider audioStateProvider;
    private final AvsEventListener eventListener;
    private final LocaleHolder localeHolder;
    private final Analytics analytics;
    private final AudioOutputMonitor audioOutputMonitor;

    public AvsAudioPlayer(IBonAlexaCommunicatorService communicatorService, IAvsApi avsApi,
                          AudioPlayerServiceHandler playerServiceHandler, CompositeDisposable disposables,
                          AudioStateProvider audioStateProvider, AvsEventListener eventListener,
                          LocaleHolder localeHolder, Analytics analytics, AudioOutputMonitor audioOutputMonitor) {
        this.communicatorService = communicatorService;
        this.avsApi = avsApi;
        this.playerServiceHandler = playerServiceHandler;
        this.disposables = disposables;
        this.audioStateProvider = audioStateProvider;
        this.eventListener = eventListener;
        this.localeHolder = localeHolder;
        this.analytics = analytics;
        this.audioOutputMonitor = audioOutputMonitor;
    }

    @Override
    public Completable handleCarDirectives() {
        // concatMapCompletable handles one car directive at a time, in arrival order, and starts
        // the next only after the previous one has completed.
        return communicatorService.directivesObservable().concatMapCompletable(new Function<IpaDirective, Completable>() {
            @Override
            public Completable apply(IpaDirective directive) {
                return handleCarDirective(directive);
            }
        });
    }

    private Completable handleCarDirective(IpaDirective ipaDirective) {
        IpaDirective.DirectivePayload payload = ipaDirective.getIpaThirdParty().getDirectivePayload();
        analytics.track(AnalyticsEvent.ALEXA_IN_CAR_RECEIVED_PAYLOAD_ID);
        // The language is stored before the fetch, whatever its outcome; a payload without a
        // language leaves the stored one in place.
        if (payload.getAlexaLanguage() != null) {
            localeHolder.setLocale(payload.getAlexaLanguage());
        }
        return avsApi.fetchDirectiveForPayloadId(payload.getId())
                .flatMapCompletable(new Function<DirectiveResponse, Completable>() {
                    @Override
                    public Completable apply(DirectiveResponse response) {
                        AvsDirective directive = response.getDirective();
                        // A response without a directive, or with a directive that has no name,
                        // counts as invalid and is skipped rather than raised as an error.
                        if (directive == null || directive.getName() == null) {
                            analytics.track(AnalyticsEvent.ALEXA_IN_CAR_RECEIVED_PAYLOAD_INVALID);
                            logger.warn("No directive stored for payload " + payload.getId());
                            return Completable.complete();
                        }
                        analytics.track(AnalyticsEvent.ALEXA_IN_CAR_RECEIVED_PAYLOAD_VALID);
                        return handleDirective(directive);
                    }
                })
                .doOnError(e -> logger.error("Fetching the directive of payload " + payload.getId() + " failed", e))
                .onErrorComplete();
    }

    @Override
    public Completable handleDirective(final AvsDirective directive) {
        // firstOrError takes only the current player; if observePlayer completes without one, the
        // error is tracked as a failed execution.
        return playerServiceHandler.observePlayer()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(new Function<IAudioPlayer, Completable>() {
                    @Override
                    public Completable apply(IAudioPlayer player) {
                        // The event listener sees the directive before the player acts on it.
                        eventListener.onDirective(directive);
                        // Any exception thrown by execute or play becomes the error below and is
                        // reported as a failed execution.
                        execute(player, directive);
                        return Completable.complete();
                    }
                })
                .doOnComplete(() -> analytics.track(AnalyticsEvent.ALEXA_IN_CAR_EXECUTE_DIRECTIVE_SUCCESSFUL))
                .doOnError(e -> {
                    analytics.track(AnalyticsEvent.ALEXA_IN_CAR_EXECUTE_DIRECTIVE_FAILED);
                    logger.error("Executing directive " + directive + " failed", e);
                })
                .onErrorComplete();
    }

    private void execute(IAudioPlayer player, AvsDirective directive) {
        // Checked again here because switching on a null enum throws a NullPointerException. Names
        // not listed in the switch are ignored.
        if (directive.getName() == null) {
            throw new IllegalArgumentException("Directive without name: " + directive);
        }
        switch (directive.getName()) {
            case PLAY:
                play(player, directive);
                break;
            case STOP:
                player.stop(new PlayerTrigger.AvsDirectiveTrigger(AvsDirective.AvsDirectiveName.STOP));
                break;
            case CLEAR_QUEUE:
                // CLEAR_ALL stops the player and forgets the last queued token. Any other
                // behaviour only drops the queued streams, so the current stream and the token
                // stay.
                if (directive.getPlayBehavior() == AvsDirective.PlayBehavior.CLEAR_ALL) {
                    player.clearQueueAndStop(QueueCommand.CLEAR_QUEUE_COMMAND);
                    audioStateProvider.setLastQueuedToken(null);
                } else {
                    player.clearEnqueued();
                }
                break;
            case RENDER_PLAYER_INFO:
                if (directive.getMetadata() != null) {
                    player.updateMetadata(directive.getMetadata());
                }
                break;
        }
    }

    private void play(IAudioPlayer player, AvsDirective directive) {
        AudioItem audioItem = directive.getAudioItem();
        if (audioItem == null || audioItem.getStreamUri() == null) {
            throw new IllegalArgumentException("Play directive without stream: " + directive);
        }
        // A missing Bluetooth output is reported to the car, but the stream is still queued.
        if (!audioOutputMonitor.isBluetoothOutputConnected()) {
            disposables.add(communicatorService.sendNoBluetoothAudioFound().subscribe(() -> { },
                    e -> logger.error("Reporting the missing Bluetooth audio failed", e)));
        }
        CachedAudioItem item = new CachedAudioItem(audioItem, directive.getMetadata(), null);
        // A directive without a play behaviour is treated as REPLACE_ALL.
        AvsDirective.PlayBehavior behavior = directive.getPlayBehavior() != null
                ? directive.getPlayBehavior() : AvsDirective.PlayBehavior.REPLACE_ALL;
        boolean queued;
        switch (behavior) {
            case ENQUEUE:
                queued = player.enqueue(item);
                break;
            case REPLACE_ENQUEUED:
                queued = player.replaceEnqueued(item);
                break;
            // REPLACE_ALL, and any behaviour not listed, stops the player and clears the queue
            // before the new stream is queued.
            default:
                player.clearQueueAndStop(QueueCommand.PLAY_REPLACE_ALL);
                queued = player.enqueue(item);
                break;
        }
        // Only a stream the player accepted updates the token and may start playback. Example:
        // ENQUEUE while a stream plays gives queued true, so the token is saved, but play is
        // skipped because the player is active; the same directive on an idle player starts it.
        if (queued) {
            audioStateProvider.setLastQueuedToken(audioItem.getToken());
            if (!player.isActive()) {
                player.play(new PlayerTrigger.AvsDirectiveTrigger(AvsDirective.AvsDirectiveName.PLAY));
            }
        }
    }
}
