package de.torvatec.connected.lib.apis.avs.playback;

import de.torvatec.connected.lib.apis.avs.model.AudioItem;
import de.torvatec.connected.lib.apis.avs.model.AudioMetadata;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;
import de.torvatec.connected.lib.apis.avs.model.EventType;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.time.TimeSource;

import kotlin.NoWhenBranchMatchedException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks that the events received from AVS are consistent and correspond to the received directives.
 */
public final class PlaybackEventValidator implements AvsEventListener {

    private final TimeSource clock;
    private final Logger log = LoggerFactory.getLogger("app");
    /**
     * Reports mismatches between events and directives.
     */
    private AvsErrorHandler listener;
    /** Current state of the playback. */
    private PlaybackState state = PlaybackState.IdleState.INSTANCE;
    /** Pending PLAY directives, identified by their stream tokens. */
    private final Map<String, AvsDirective> pendingDirectives = new LinkedHashMap<String, AvsDirective>();
    /** List of all events that have been received from AVS since the current stream started. */
    private final List<AudioPlayerEvent> receivedEvents = new ArrayList<AudioPlayerEvent>();
    /** List of the important events that still have not been received from AVS. */
    private final List<EventExpectation> expectedEvents = new ArrayList<EventExpectation>();
    /** Information about the stream as reported by the last event. */
    private AudioStreamState lastStreamState;
    /** Token of the audio item of the last PLAY directive. */
    private String currentToken;
    /** Token that was expected to be playing by the OEM. New directives should reference that token. */
    private String previousToken;


    /**
     * Creates a new instance.
     * 
     * @param clock Source of the system time. This is used to judge whether events were received too late.
     */
    public PlaybackEventValidator(TimeSource clock) {
        this.clock = clock;
    }

    public AvsErrorHandler getListener() {
        return listener;
    }

    /**
     * Notifies the listener that an error has been found.
     *
     * @param errorCode      Category of the error.
     * @param errorMessage   Description of the error.
     */
    public void reportError(AvsEventListener.AvsErrorCode errorCode, String errorMessage) {
        log.error(errorCode + ": " + errorMessage);
        AvsErrorHandler listener = getListener();
        if(listener != null) {
            listener.handleError(errorCode, errorMessage);
        }
    }

    @Override
    public synchronized void onDirective(AvsDirective directive) {
        expireEvents();

        logDirective(directive);

        // previousToken is shifted on every directive, including those without a name or of other
        // types, so expectedPreviousToken is always compared against the token current before this
        // directive.
        previousToken = currentToken;
        if(directive.getName() == null) {
            return;
        }
        switch(directive.getName()) {
            case PLAY:
                // Only REPLACE_ALL directive instruct the device to immediately start playing
                if(directive.getPlayBehavior() == AvsDirective.PlayBehavior.REPLACE_ALL) {
                    // stopPlayback must run before the PLAYBACK_STARTED expectation is added; it
                    // only registers a PLAYBACK_STOPPED expectation while the state still counts
                    // as playing.
                    stopPlayback();
                    expectEvent(EventType.PLAYBACK_STARTED, 20000L);
                }

                AudioItem audioItem = directive.getAudioItem();
                if(audioItem == null) {
                    reportError(AvsEventListener.AvsErrorCode.BAD_DIRECTIVE_RECEIVED,
                            "PLAY directive without audio item: " + directive);
                    // A rejected PLAY directive is neither registered nor made current, so events
                    // carrying its token are later reported as having no play directive.
                    break;
                } else if(StringUtils.isNotNullOrEmpty(audioItem.getExpectedPreviousToken())
                        && StringUtils.isNotNullOrEmpty(previousToken)
                        && !Objects.equals(audioItem.getExpectedPreviousToken(), previousToken)) {
                    reportError(AvsEventListener.AvsErrorCode.PREVIOUS_TOKEN_MISMATCH,
                            "PLAY directive does not match previousToken=" + previousToken + ": " + directive);
                    break;
                }

                // Register the pending directive
                pendingDirectives.put(audioItem.getToken(), directive);
                currentToken = audioItem.getToken();
                break;
            case CLEAR_QUEUE: {
                if (directive.getPlayBehavior() == AvsDirective.PlayBehavior.CLEAR_ALL) {
                    stopPlayback();
                }
                expectEvent(EventType.PLAYBACK_QUEUE_CLEARED, 20000L);
                break;
            }
            case STOP: {
                stopPlayback();
                break;
            }
            default:
                // These directives do not have side effects in the context of our playback
                // engine, so we can safely ignore them.
                break;
        }
    }

    @Override
    public synchronized void onEvent(AudioPlayerEvent event) {
        // Log all events
        log.debug("Event: " + event.getType() + "  (offset: " + event.getOffsetMillis() + ")");

        // Check expectations
        boolean expectedEvent = matchExpectedEvent(event);

        // Determine next state
        PlaybackState previousState = state;
        PlaybackState nextState;
        try {
            // The state machine is consulted before the history and lastStreamState are updated,
            // so previousState and lastStreamState below still describe the situation before this
            // event.
            nextState = state.nextState(event);
            // Queue reset events are only fine if they were expected
            if(!expectedEvent && queueResetEvents.contains(event.getType())) {
                reportError(AvsEventListener.AvsErrorCode.UNEXPECTED_EVENT,
                        "During " + previousState + " did not expect event " + event);
            }
        } catch(AvsEventListener.UnexpectedEventException ex) {
            // An event the state machine rejects is not dropped: the state is forced to what the
            // event implies, so later events are judged against that assumed state rather than
            // cascading errors.
            nextState = stateAfter(event);

            reportError(AvsEventListener.AvsErrorCode.UNEXPECTED_EVENT, ("During " + previousState + " did not expect event " + event
                    + " -> Assuming new state: " + nextState));
        }

        // Append to received events. Clear for a new stream!
        if(event.getType() == EventType.PLAYBACK_STARTED) {
            // The history restarts at each PLAYBACK_STARTED, so the progress and NearlyFinished
            // checks on PLAYBACK_FINISHED only see events of the current stream.
            receivedEvents.clear();
        }
        receivedEvents.add(event);

        // Change state if necessary.
        if(!Objects.equals(previousState, nextState)) {
            log.debug("Changing state to " + nextState);
            state = nextState;
        }

        // General validations:
        // The progress can never be negative
        if((event.getOffsetMillis() != null) && (event.getOffsetMillis() < 0)) {
            reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET,
                    "Event used negative offset " + event.getOffsetMillis() + ": " + event);
        }
        // Exactly the QueueClearedEvent has no token.
        if (event.getToken() == null) {
            if (event.getType() != EventType.PLAYBACK_QUEUE_CLEARED) {
                reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_TOKEN, "Token is null for event " + event);
            }
            // Token-less events leave lastStreamState unchanged, so the next event is still
            // compared with the last event that had a token.
            return;
        }
        // Each event has a known token
        AvsDirective directive = pendingDirectives.get(event.getToken());
        if(directive == null) {
            reportError(AvsEventListener.AvsErrorCode.UNEXPECTED_EVENT,
                    "Could not find play directive for event: " + event);
        }


        // The progress reported should be in line with the progress reported before.
        if(event.getType() == EventType.PLAYBACK_STARTED) {

            // A new stream after a finished one should not reuse the old token
            if (previousState.equals(PlaybackState.FinishedState.INSTANCE)
                    && (lastStreamState != null && Objects.equals(lastStreamState.getId(), event.getToken()))) {
                log.warn("New stream keeps using the old token: " + event.getToken());
            }

            // The offset PlaybackStarted reports should match what the play directive declared.
            Long expectedOffset = (directive != null && directive.getAudioItem() != null) ? directive.getAudioItem().getOffsetMillis() : null;
            if(event.getOffsetMillis() == null || !Objects.equals(event.getOffsetMillis(), expectedOffset)) {
                // Exception: with no offset in the directive, a start at exactly 0 is accepted; a
                // null offset or any other value is reported.
                if(expectedOffset == null && (event.getOffsetMillis() != null && event.getOffsetMillis() == 0)) {
                    // Without an offset in the directive, the stream may start at zero
                } else {
                    reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET, "PlaybackStarted used offset "
                            + event.getOffsetMillis() + " while the play directive used offset " + expectedOffset);
                }
            }
        } else if(event.getOffsetMillis() != null) {
            // The first event with an offset after construction has no predecessor and is not
            // compared.
            if (lastStreamState != null) {
                // The token should be the same as in the last event
                if(!Objects.equals(event.getToken(), lastStreamState.getId())) {
                    reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_TOKEN, "Received event " + event.getType() + " with different token. Previous token: "
                            + lastStreamState.getId() + ", new: " + event.getToken());
                } else if (lastStreamState.getPositionMillis() != null) {
                    // Offsets must never decrease within one token; for example 30000 followed by
                    // 29000 is reported.
                    if (event.getOffsetMillis() < lastStreamState.getPositionMillis()) {
                        reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET, "Offset decreased from " + lastStreamState.getPositionMillis() + " to "
                                + event.getOffsetMillis() + " in event " + event);
                        // If the player was paused or stopped, the next event should have the exact same offset
                    } else if ((previousState.equals(PlaybackState.PausedState.INSTANCE) || previousState.equals(PlaybackState.StoppedState.INSTANCE))
                            && !Objects.equals(event.getOffsetMillis(), lastStreamState.getPositionMillis())) {
                        reportError( AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET, "Offset of the previous " + previousState + " state ("
                                + lastStreamState.getPositionMillis() + ") was not repeated in the subsequent event: " + event);
                    }
                }
            }
        } else {
            // QueueCleared and Stopped may omit the offset; every other event must carry one.
            if(!queueResetEvents.contains(event.getType())) {
                reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET, "Event has no offset: " + event);
            }
        }

        // Some special cases for individual events
        if(event.getType() == EventType.PLAYBACK_FINISHED && directive != null) {
            validatePlaybackFinished(directive, event);
        }

        // Save info about this event
        lastStreamState = new AudioStreamState(event.getToken(), event.getOffsetMillis(), clock.getCurrentTimeMillis());
    }

    /**
     * Generic checks for the PLAYBACK_FINISHED event plus checks related to various other reports that should only
     * be sent during the playback of the respective track.
     */
    private void validatePlaybackFinished(AvsDirective directive, AudioPlayerEvent event) {
        // Check the known duration, if there is one.
        if(directive.getMetadata() != null && directive.getMetadata().getDuration() != null) {
            long expectedDuration = directive.getMetadata().getDuration();
            // The finish offset must equal the declared media length exactly; there is no
            // tolerance here, unlike the 1000 ms window of progress reports.
            if(event.getOffsetMillis() == null || event.getOffsetMillis() != expectedDuration) {
                reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET, "PlaybackFinished ended at offset " + event.getOffsetMillis()
                        + " while play directive reported a mediaLength of " + expectedDuration);
            }
        }

        // Check delay and interval reports
        AudioItem audioItem = directive.getAudioItem();
        Long durationMillis = event.getOffsetMillis();
        Long delay = (durationMillis != null && audioItem != null) ? audioItem.getProgressReportDelayMillis() : null;
        if(delay != null) {
            validateProgressDelay(audioItem, delay, durationMillis);
        }
        Long interval = (durationMillis != null && audioItem != null) ? audioItem.getProgressReportIntervalMillis() : null;
        if(interval != null) {
            validateProgressInterval(audioItem, interval, durationMillis);
        }

        // Check that NearlyFinished was not sent more than 65 seconds before the track finishes
        List<AudioPlayerEvent> nearlyFinishedEvents = eventsOfType(EventType.PLAYBACK_NEARLY_FINISHED, 1);
        AudioPlayerEvent firstNearlyFinished = nearlyFinishedEvents.isEmpty() ? null : nearlyFinishedEvents.get(0);
        if(firstNearlyFinished != null && firstNearlyFinished.getOffsetMillis() != null && event.getOffsetMillis() != null) {
            // For example a track finishing at 200000 allows the first NearlyFinished no earlier
            // than 135000.
            long expectedNearlyFinishedTime = event.getOffsetMillis() - 65000L;
            if(firstNearlyFinished.getOffsetMillis() < expectedNearlyFinishedTime) {
                reportError(AvsEventListener.AvsErrorCode.WRONG_EVENT_OFFSET, "NearlyFinished was too early: nearly finished at "
                        + firstNearlyFinished.getOffsetMillis() + " while audio finishes at " + event.getOffsetMillis());
            }
        }
    }

    /**
     * Validates that the given ProgressReport=Delay=Elapsed event was received.
     */
    private void validateProgressDelay(AudioItem audioItem, long interval, long audioLength) {
        // Progress reports only trigger if the delay lies between the start offset and the track length
        if(audioItem.getOffsetMillis() <= interval && audioLength >= interval) {

            // Check that the delay events were sent
            List<AudioPlayerEvent> progressReportEvents = new ArrayList<AudioPlayerEvent>();
            for(AudioPlayerEvent event : receivedEvents) {
                if(event.getType() == EventType.PROGRESS_REPORT_DELAY_ELAPSED
                        && Objects.equals(event.getToken(), audioItem.getToken())) {
                    progressReportEvents.add(event);
                }
            }

            // Check that all reports were received
            if(progressReportEvents.isEmpty()) {
                reportError(AvsEventListener.AvsErrorCode.EVENT_MISSING,
                        "Did not receive the progress report! Was expected at " + interval);
            } else if(progressReportEvents.size() != 1) {
                reportError(AvsEventListener.AvsErrorCode.UNEXPECTED_EVENT, "Had received " + progressReportEvents.size()
                        + " progress reports: " + progressReportEvents);
            } else {
                AudioPlayerEvent event = progressReportEvents.get(0);
                long reportTime = event.getOffsetMillis() != null ? event.getOffsetMillis() : -1L;
                // A missing offset becomes -1, so it fails this 1000 ms tolerance unless the delay
                // itself is near zero.
                if(Math.abs(reportTime - interval) > 1000) {
                    reportError(AvsEventListener.AvsErrorCode.EVENT_MISSING, "Expected the progress report delay at "
                            + interval + " but got it at " + reportTime);
                }
            }
        }
    }

    /**
     * Validates that the given ProgressReport=Interval=Elapsed events were received.
     */
    private void validateProgressInterval(AudioItem audioItem, long interval, long audioLength) {
        // A zero or negative step would make the loop below never end, hence the exception instead
        // of an error report.
        if(interval <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + interval + ".");
        }
        // Expected points are interval, 2*interval, ... strictly below the track length; with
        // interval 10000 and length 35000 reports are required at 10000, 20000 and 30000.
        for(long expected = interval; expected < audioLength; expected += interval) {
            // Reports before the start offset of the track are not expected
            if(expected < audioItem.getOffsetMillis()) {
                continue;
            }

            // Check that the interval event was sent
            List<AudioPlayerEvent> progressReportEvents = new ArrayList<AudioPlayerEvent>();
            for(AudioPlayerEvent event : receivedEvents) {
                // Any interval report within 1000 ms counts, so one report can satisfy two
                // expected points when the interval is 2000 ms or less.
                if(event.getType() == EventType.PROGRESS_REPORT_INTERVAL_ELAPSED
                        && Objects.equals(event.getToken(), audioItem.getToken())
                        && event.getOffsetMillis() != null
                        && Math.abs(event.getOffsetMillis() - expected) <= 1000) {
                    progressReportEvents.add(event);
                }
            }

            // Check that this report was received
            if(progressReportEvents.isEmpty()) {
                reportError(AvsEventListener.AvsErrorCode.EVENT_MISSING,
                        "Had not received a progress interval report at " + expected);
            }
        }
    }

    /**
     * Checks if an expected event matches the received event. If found, the corresponding expectation is removed.
     *
     * @param event      Event that was received.
     * @return True if an expected event was found.
     */
    private boolean matchExpectedEvent(AudioPlayerEvent event) {
        // Locks on the list in addition to the instance monitor; onDirective and onEvent already
        // hold the instance lock, so this only matters for other callers.
        synchronized(expectedEvents) {
            // Search for expected events with the correct type
            EventExpectation expectation = null;
            // Only the oldest expectation of a matching type is consumed; duplicates of a type are
            // satisfied one event at a time in registration order.
            for(EventExpectation search : expectedEvents) {
                if(search.getEventType() == event.getType()) {
                    expectation = search;
                    break;
                }
            }
            if(expectation != null) {
                // Found the expected event
                expectedEvents.remove(expectation);
                // Check that it was received in time
                if(clock.getCurrentTimeMillis() - expectation.getTimestamp() > 20000L) {
                    reportError(AvsEventListener.AvsErrorCode.EVENT_MISSING, "Received expected event " + expectation.getEventType()
                            + " very late; was expected at " + describeTime(expectation.getTimestamp()));
                }
            }

            // Check if expected events expired in the meantime
            expireEvents();

            return expectation != null;
        }
    }

    /**
     * Removes the expected events whose timeout has passed and reports each of them as missing.
     */
    private void expireEvents() {
        synchronized(expectedEvents) {
            final long now = clock.getCurrentTimeMillis();
            Iterator<EventExpectation> iterator = expectedEvents.iterator();
            while (iterator.hasNext()) {
                EventExpectation event = iterator.next();
                // The check is strictly greater: an event arriving exactly at the timeout is still
                // in time.
                if (now - event.getTimestamp() > event.getTimeout()) {
                    reportError(AvsEventListener.AvsErrorCode.EVENT_MISSING,
                            "Did not receive event " + event.getEventType() + "! Was expected at "
                                    + describeTime(event.getTimestamp()));
                    iterator.remove();
                }
            }
        }
    }

    /** Types of events that should result in a reset of the queue. */
    private static final List<EventType> queueResetEvents = Arrays.asList(EventType.PLAYBACK_QUEUE_CLEARED,
            EventType.PLAYBACK_STOPPED);

    /**
     * Finds events of the given type in the history of received events.
     *
     * @param eventType  Type of the event to check for.
     * @param expected   How often the event is expected in the current stream.
     * @return Events that were found in the list of received events.
     */
    private List<AudioPlayerEvent> eventsOfType(final EventType eventType, int expected) {
        // Find all events of the given type
        List<AudioPlayerEvent> events = new ArrayList<AudioPlayerEvent>();
        for(AudioPlayerEvent event : receivedEvents) {
            if(event.getType() == eventType) {
                events.add(event);
            }
        }

        // Check if that number matches expectations
        int actual = events.size();
        if(actual < expected) {
            reportError(AvsEventListener.AvsErrorCode.EVENT_MISSING, "Missing event " + eventType
                    + ". It was sent " + actual + " times during this track.");
        } else if(actual > expected) {
            reportError(AvsEventListener.AvsErrorCode.UNEXPECTED_EVENT, "Event " + eventType
                    + " was sent too often (expected " + expected + " events): " + events);
        }

        // Return the events to the caller so they can perform further checks on them
        return events;
    }

    /**
     * Adds an expectation to the queue.
     *
     * @param eventType  Type of event expected.
     * @param timeout    Number of milliseconds until the event is expected to arrive.
     */
    private void expectEvent(EventType eventType, long timeout) {
        synchronized(expectedEvents) {
            expectedEvents.add(new EventExpectation(eventType, clock.getCurrentTimeMillis(), timeout));
        }
    }

    /**
     * Returns the state that the given event leads to.
     *
     * @param event   Event that has just been received.
     * @return State corresponding to the event.
     */
    private PlaybackState stateAfter(AudioPlayerEvent event) {
        // Fallback used only when the state machine rejects an event; failures and clears are
        // treated as stopped.
        switch(event.getType()) {
            case PLAYBACK_STARTED:
            case PLAYBACK_RESUMED:
            case PLAYBACK_STUTTER_FINISHED:
            case PROGRESS_REPORT_DELAY_ELAPSED:
            case PROGRESS_REPORT_INTERVAL_ELAPSED:
            case PLAYBACK_NEARLY_FINISHED:
                return PlaybackState.PlayingState.INSTANCE;
            case PLAYBACK_STUTTER_STARTED:
                return PlaybackState.StutteringState.INSTANCE;
            case PLAYBACK_PAUSED:
                return PlaybackState.PausedState.INSTANCE;
            case PLAYBACK_STOPPED:
                return PlaybackState.StoppedState.INSTANCE;
            case PLAYBACK_FAILED:
                return PlaybackState.StoppedState.INSTANCE;
            case PLAYBACK_FINISHED:
                return PlaybackState.FinishedState.INSTANCE;
            case PLAYBACK_QUEUE_CLEARED:
                return PlaybackState.StoppedState.INSTANCE;
            default:
                // Thrown for any event type not listed, which then propagates out of onEvent
                // without the event being recorded.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Expects the playback to stop. Has no effect when the OEM is not in a playback state.
     */
    private void stopPlayback() {
        // Stutter and pause count as playing, so a stop is expected then as well; idle, stopped
        // and finished states expect nothing.
        if(isPlaying()) {
            // Expect stuff to stop
            expectEvent(EventType.PLAYBACK_STOPPED, 20000L);
        }
    }

    /**
     * Checks if the OEM is in a playback state.
     *
     * @return True if the OEM is currently playing.
     */
    private boolean isPlaying() {
        return state.equals(PlaybackState.PlayingState.INSTANCE)
                || state.equals(PlaybackState.PausedState.INSTANCE)
                || state.equals(PlaybackState.StutteringState.INSTANCE);
    }

    /**
     * Prints information about the received directive to the log files.
     *
     * @param directive   Directive to log.
     */
    private void logDirective(AvsDirective directive) {
        if(directive.getName() == AvsDirective.AvsDirectiveName.RENDER_PLAYER_INFO) {
            AudioMetadata metadata = directive.getMetadata();
            log.debug("Directive: " + directive.getName() + ": "
                    + (metadata != null ? metadata.getTitle() : null) + " - "
                    + (metadata != null ? metadata.getArtist() : null));
        } else {
            log.debug("Directive: " + directive.getName() + " / " + directive.getPlayBehavior());
        }
    }

    /**
     * Formats a timestamp into a human-readable time.
     *
     * @param timestamp   A timestamp representing a point in time.
     * @return            A human-readable representation of the timestamp.
     */
    private String describeTime(long timestamp) {
        // The format shows only the time of day in the default time zone; dates are dropped from
        // the error text.
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(timestamp));
    }


    @RequiredArgsConstructor
    /* The status of the audio stream as reported by the last event. */
    public static final class AudioStreamState {

        @Getter
        /* Token of the audio stream. */
        private final String id;

        @Getter
        /* The position where the event reporting took place in the audio stream. */
        private final Long positionMillis;

        /* The time at which the event was received. */
        private final long timestamp;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof AudioStreamState) {
                AudioStreamState other = (AudioStreamState) o;
                // All three fields take part in equality, so two reports of the same token and
                // position at different times are not equal.
                return Objects.equals(id, other.id) && Objects.equals(positionMillis, other.positionMillis)
                        && timestamp == other.timestamp;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = (id != null ? id.hashCode() : 0) * 31;
            return (result + (positionMillis != null ? positionMillis.hashCode() : 0)) * 31 + Long.hashCode(timestamp);
        }

        @Override
        public String toString() {
            return "AudioStreamState(id=" + id + ", positionMillis=" + positionMillis + ", timestamp=" + timestamp + ")";
        }
    }

    @Value
    /* An event that is expected to arrive within a timeout. */
    public static final class EventExpectation {

        /* Type of the expected event. */
        private final EventType eventType;

        /* The time at which the expectation was registered. */
        private final long timestamp;

        /* Milliseconds after the timestamp until the event is considered missing. */
        private final long timeout;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof EventExpectation) {
                EventExpectation other = (EventExpectation) o;
                return Objects.equals(eventType, other.eventType) && timestamp == other.timestamp
                        && timeout == other.timeout;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return ((eventType != null ? eventType.hashCode() : 0) * 31 + Long.hashCode(timestamp)) * 31
                    + Long.hashCode(timeout);
        }

        @Override
        public String toString() {
            return "EventExpectation(eventType=" + eventType + ", timestamp=" + timestamp + ", timeout=" + timeout + ")";
        }
    }
}
