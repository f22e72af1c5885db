/*
 * Sends events through the API one at a time. Each call is wrapped with retries, logging and
 * analytics and pushed into a serialized relay, and a single concatMap subscription runs the
 * wrapped calls in the order they arrive. Directives from successful answers go to a relay that
 * eventDirectives exposes. The queue subscription is created on the first send and added to the
 * shared disposables, so disposing those stops sending until the next send creates it again.
 */
package de.torvatec.connected.lib.audio.control;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.alexa.control.BackoffPolicy;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerResponse;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;
import de.torvatec.connected.lib.apis.avs.model.PlaybackCommand;
import de.torvatec.connected.lib.apis.avs.model.PlaybackControllerEvent;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Forwards the audio player's events to the voice service, one after the other, retrying a failed
 * call as the backoff policy says, and hands on the directives of each answer.
 */
public final class AvsEventDispatcher implements AvsEventMessenger {

    private final Logger logger = LoggerFactory.getLogger("app");
    private final IAvsApi avsApi;
    private final BackoffPolicy backoffPolicy;
    private final AvsEventListener avsEventListener;
    private final CompositeDisposable disposables;
    private final Analytics analytics;
    private final PublishRelay<AvsDirective> directiveRelay = PublishRelay.create();
    /**
     * Serialized because sendEvent can be called from several threads, and a plain relay must not
     * receive concurrent accepts.
     */
    private final Relay<Maybe<AudioPlayerResponse>> callRelay = PublishRelay.<Maybe<AudioPlayerResponse>>create().toSerialized();
    private Disposable callQueue;

    public AvsEventDispatcher(IAvsApi avsApi, BackoffPolicy backoffPolicy, AudioPlayerServiceHandler audioPlayerServiceHandler,
                              AvsEventListener avsEventListener, CompositeDisposable disposables, Analytics analytics) {
        this.avsApi = avsApi;
        this.backoffPolicy = backoffPolicy;
        this.avsEventListener = avsEventListener;
        this.disposables = disposables;
        this.analytics = analytics;
    }

    @Override
    public Observable<AvsDirective> eventDirectives() {
        return directiveRelay.hide();
    }

    @Override
    public void sendEvent(Object event) {
        final Single<AudioPlayerResponse> call;
        if (event instanceof AudioPlayerEvent) {
            // The local listener is told before the call is made, so it hears every audio player
            // event, whether or not the call succeeds.
            avsEventListener.onEvent((AudioPlayerEvent) event);
            call = avsApi.forwardAudioPlayerEvent((AudioPlayerEvent) event);
        } else if (event instanceof PlaybackControllerEvent) {
            trackControl(((PlaybackControllerEvent) event).getType());
            call = avsApi.forwardPlaybackControllerEvent((PlaybackControllerEvent) event);
        } else {
            // Other types are rejected before the queue is touched, so the caller gets the
            // exception at once.
            throw new IllegalArgumentException("Not an event of the voice service: " + event);
        }
        // The queue must exist before accept: a PublishRelay drops items that arrive while it has
        // no subscriber, so accepting first would lose this event.
        ensureCallQueue();
        // The call runs on the I/O scheduler. toMaybe with onErrorComplete turns a final failure
        // into an empty completion. Without that, one error would end the concatMap queue, and
        // later events would be dropped.
        callRelay.accept(call.retryWhen(this::retries)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    analytics.track(AnalyticsEvent.ALEXA_IN_CAR_SEND_EVENT_SUCCESSFUL);
                    if (response.getDirectives() != null) {
                        for (AvsDirective directive : response.getDirectives()) {
                            directiveRelay.accept(directive);
                        }
                    }
                })
                .doOnError(e -> {
                    analytics.track(AnalyticsEvent.ALEXA_IN_CAR_SEND_EVENT_FAILED);
                    logger.error("Sending event " + event + " failed", e);
                })
                .toMaybe()
                .onErrorComplete());
    }

    private synchronized void ensureCallQueue() {
        if (callQueue == null || callQueue.isDisposed()) {
            // concatMap subscribes to the next call only after the previous one finishes, so
            // events reach the service in the order they were accepted.
            callQueue = callRelay.concatMap(c -> c.toObservable()).subscribe();
            disposables.add(callQueue);
        }
    }

    /**
     * Pairs each error with its retry number, starting at 1. A negative delay from the policy
     * re-emits the error and fails the call. Any other delay starts a timer that triggers the next
     * attempt. With ExponentialBackoffPolicy the waits are 1000, 2000 and 4000 ms, and the fourth
     * error fails the call.
     */
    private Publisher<Long> retries(Flowable<Throwable> errors) {
        return errors.zipWith(Flowable.range(1, Integer.MAX_VALUE), new BiFunction<Throwable, Integer, Object[]>() {
            @Override
            public Object[] apply(Throwable error, Integer retry) {
                return new Object[]{error, retry};
            }
        }).flatMap(new Function<Object[], Publisher<Long>>() {
            @Override
            public Publisher<Long> apply(Object[] pair) {
                long delay = backoffPolicy.delayBeforeRetry((Integer) pair[1]);
                if (delay < 0) {
                    return Flowable.error((Throwable) pair[0]);
                }
                return Flowable.timer(delay, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * Only next and previous are tracked; play and pause send no analytics event.
     */
    private void trackControl(PlaybackCommand command) {
        if (command == PlaybackCommand.NEXT_COMMAND_ISSUED) {
            analytics.track(AnalyticsEvent.ALEXA_IN_CAR_PLAYBACK_CONTROL_NEXT);
        } else if (command == PlaybackCommand.PREV_COMMAND_ISSUED) {
            analytics.track(AnalyticsEvent.ALEXA_IN_CAR_PLAYBACK_CONTROL_PREVIOUS);
        }
    }
}
