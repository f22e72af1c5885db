/*
 * Models audio playback as a state machine of six singleton states, each mapping an
 * AudioPlayerEvent to the state that follows it. The caller keeps the current state and replaces
 * it with whatever nextState returns, so a playback session is a chain such as Idle, then Playing,
 * then Paused, then Playing, then Finished. An event a state does not accept raises
 * AvsEventListener.UnexpectedEventException instead of changing state. PLAYBACK_QUEUE_CLEARED is
 * accepted by every state and leaves it unchanged. The states hold no fields besides their
 * INSTANCE, so one object per state can be shared everywhere.
 */
package de.torvatec.connected.lib.apis.avs.playback;

import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;
import de.torvatec.connected.lib.apis.avs.model.EventType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * States of the audio player. Each state maps an incoming player event to the next state
 * and rejects events that are not expected in that state.
 */
public abstract class PlaybackState {

    private PlaybackState() {
    }

    /**
     * Every nested state passes null here; the argument is never read, so the call only reaches
     * the private no-argument constructor.
     */
    public PlaybackState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the state after the given event, possibly this same instance, or throws
     * UnexpectedEventException when the event is not allowed in this state.
     */
    public abstract PlaybackState nextState(AudioPlayerEvent event);

    @Override
    public String toString() {
        // Gives the nested class name, so PlayingState.INSTANCE prints as "PlayingState", which
        // keeps logged transitions readable.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this.javaClass.simpleName");
        return simpleName;
    }

    /**
     * Accepts only PLAYBACK_STARTED, which moves to PlayingState, and a queue clear, which keeps
     * the idle state.
     */
    public static final class IdleState extends PlaybackState {
        /**
         * The single shared instance; states hold no data, so callers can compare states by
         * identity.
         */
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(null);
        }

        @Override
        public PlaybackState nextState(AudioPlayerEvent event) {
            PlaybackState state;
            try {
                // A null event fails here, before its type is read.
                Intrinsics.checkParameterIsNotNull(event, "event");
                EventType eventType = event.getType();
                // The event type is a Java enum, so a null type throws NullPointerException at
                // this switch instead of reaching the default branch.
                switch(eventType) {
                    case PLAYBACK_STARTED:
                        state = (PlaybackState) PlayingState.INSTANCE;
                        break;
                    case PLAYBACK_QUEUE_CLEARED:
                        state = this;
                        break;
                    default:
                        // For example, PLAYBACK_PAUSED while idle ends up here, because nothing is
                        // playing that could be paused.
                        throw (Throwable) new AvsEventListener.UnexpectedEventException(event);

                }
            } catch (Throwable error) {
                // Rethrows the caught throwable unchanged, so callers receive the original
                // UnexpectedEventException or null-check failure without nextState declaring any
                // checked exception.
                throw sneakyThrow(error);
            }
            return state;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    /**
     * The state with the most exits: it can move to stopped, paused, stuttering or finished, or
     * stay where it is.
     */
    public static final class PlayingState extends PlaybackState {
        public static final PlayingState INSTANCE = new PlayingState();

        private PlayingState() {
            super(null);
        }

        @Override
        public PlaybackState nextState(AudioPlayerEvent event) {
            PlaybackState state;
            try {
                Intrinsics.checkParameterIsNotNull(event, "event");
                EventType eventType = event.getType();
                switch(eventType) {

                    // A failure is treated the same way as an explicit stop, so recovery needs a
                    // new PLAYBACK_STARTED.
                    case PLAYBACK_STOPPED:
                    case PLAYBACK_FAILED:
                        state = (PlaybackState) StoppedState.INSTANCE;
                        break;
                    // Progress reports and the nearly-finished notice arrive while audio is still
                    // playing, so they keep the current state.
                    case PLAYBACK_NEARLY_FINISHED:
                    case PROGRESS_REPORT_DELAY_ELAPSED:
                    case PROGRESS_REPORT_INTERVAL_ELAPSED:
                    case PLAYBACK_QUEUE_CLEARED:
                        state = this;
                        break;
                    case PLAYBACK_PAUSED:
                        state = (PlaybackState) PausedState.INSTANCE;
                        break;
                    case PLAYBACK_STUTTER_STARTED:
                        state = (PlaybackState) StutteringState.INSTANCE;
                        break;
                    // PLAYBACK_FINISHED ends the item; a later PLAYBACK_STARTED from FinishedState
                    // returns to playing.
                    case PLAYBACK_FINISHED:
                        state = (PlaybackState) FinishedState.INSTANCE;
                        break;
                    default:
                        throw (Throwable) new AvsEventListener.UnexpectedEventException(event);

                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
            return state;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

    }

    /**
     * While paused, only a resume returns to playing; a second PLAYBACK_STARTED is rejected as
     * unexpected.
     */
    public static final class PausedState extends PlaybackState {
        public static final PausedState INSTANCE = new PausedState();

        private PausedState() {
            super(null);
        }

        @Override
        public PlaybackState nextState(AudioPlayerEvent event) {
            try{
                Intrinsics.checkParameterIsNotNull(event, "event");
                EventType eventType = event.getType();

                // Each branch returns directly instead of assigning a local, with the same
                // transitions and rethrow behavior as the other states.
                switch(eventType)
                {
                    case PLAYBACK_STOPPED:
                    case PLAYBACK_FAILED:
                        return (PlaybackState) StoppedState.INSTANCE;
                    case PLAYBACK_RESUMED:
                        return (PlaybackState) PlayingState.INSTANCE;
                    case PLAYBACK_QUEUE_CLEARED:
                        return this;
                    default:
                        throw (Throwable) new AvsEventListener.UnexpectedEventException(event);
                }
            }catch (Throwable error){
                // Passes the exception through unchanged, as in the other states.
                throw sneakyThrow(error);
            }

        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T{
            throw (T) throwable;
        }
    }

    /**
     * Has the same transitions as IdleState: only a new start or a queue clear is accepted after a
     * stop or failure.
     */
    public static final class StoppedState extends PlaybackState {
        public static final StoppedState INSTANCE = new StoppedState();

        private StoppedState() {
            super(null);
        }

        @Override
        public PlaybackState nextState(AudioPlayerEvent event) {
            PlaybackState state;
            try {
                Intrinsics.checkParameterIsNotNull(event, "event");
                EventType eventType = event.getType();
                switch (eventType) {
                    case PLAYBACK_STARTED:
                        state = (PlaybackState) PlayingState.INSTANCE;
                        break;
                    case PLAYBACK_QUEUE_CLEARED:
                        state = this;
                        break;
                    default:
                        throw (Throwable) new AvsEventListener.UnexpectedEventException(event);

                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
            return state;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    /**
     * Entered from PlayingState on PLAYBACK_STUTTER_STARTED. For example, Playing on
     * STUTTER_STARTED becomes Stuttering, and then on STUTTER_FINISHED becomes Playing again.
     */
    public static final class StutteringState extends PlaybackState {
        public static final StutteringState INSTANCE = new StutteringState();

        private StutteringState() {
            super(null);
        }

        @Override
        public PlaybackState nextState(AudioPlayerEvent event) {
            PlaybackState state;
            try {
                Intrinsics.checkParameterIsNotNull(event, "event");
                EventType eventType = event.getType();
                switch (eventType) {

                    // A stop or failure during a stutter ends playback directly, without returning
                    // to PlayingState first.
                    case PLAYBACK_STOPPED:
                    case PLAYBACK_FAILED:
                        state = (PlaybackState) StoppedState.INSTANCE;
                        break;
                    case PLAYBACK_STUTTER_FINISHED:
                        state = (PlaybackState) PlayingState.INSTANCE;
                        break;
                    case PLAYBACK_QUEUE_CLEARED:
                        state = this;
                        break;
                    default:
                        // A pause during a stutter is not accepted and throws here.
                        throw (Throwable) new AvsEventListener.UnexpectedEventException(event);

                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
            return state;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    /**
     * Reached only from PlayingState on PLAYBACK_FINISHED; the next item must begin with
     * PLAYBACK_STARTED.
     */
    public static final class FinishedState extends PlaybackState {
        public static final FinishedState INSTANCE = new FinishedState();

        private FinishedState() {
            super(null);
        }

        @Override
        public PlaybackState nextState(AudioPlayerEvent event) {
            PlaybackState state;
            try {
                Intrinsics.checkParameterIsNotNull(event, "event");
                EventType eventType = event.getType();
                switch (eventType) {
                    case PLAYBACK_STARTED:
                        state = (PlaybackState) PlayingState.INSTANCE;
                        break;
                    case PLAYBACK_QUEUE_CLEARED:
                        state = this;
                        break;
                    default:
                        // For example, PLAYBACK_RESUMED after the item has finished is rejected
                        // here.
                        throw (Throwable) new AvsEventListener.UnexpectedEventException(event);
                }
            } catch (Throwable error) {
                // Rethrows unchanged, so an unexpected event leaves the caller's current state as
                // it was.
                throw sneakyThrow(error);
            }
            return state;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
