/*
 * Holds two lookup tables that turn enum constants into small case numbers for switch statements.
 * One table is indexed by the ordinal of each directive name and the other by the ordinal of each
 * audio player event type. Both arrays are sized to their full enum and filled once in the static
 * initializer when the class loads. Code then switches on the stored number instead of the
 * constant itself, and constants not listed keep the default 0, which matches no numbered case.
 */
package de.torvatec.connected.lib.apis.avs.playback;

import de.torvatec.connected.lib.apis.avs.model.EventType;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;

/**
 * Ordinal lookup tables used by switches over directive types and audio player event types.
 */
public final class AvsEventSwitchMap {
    /**
     * Directive table: it is sized to every directive name, but only PLAY, CLEAR_QUEUE, STOP and
     * RENDER_PLAYER_INFO get cases 1 to 4, so any other name looked up by ordinal yields 0.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$apis$avs$model$AvsDirective$DirectiveType = new int[AvsDirective.AvsDirectiveName.values().length];
    /**
     * Event table: it is declared here but created in the static block, and that block assigns
     * this final field exactly once before any read.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType;

    static {
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AvsDirective$DirectiveType[AvsDirective.AvsDirectiveName.PLAY.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AvsDirective$DirectiveType[AvsDirective.AvsDirectiveName.CLEAR_QUEUE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AvsDirective$DirectiveType[AvsDirective.AvsDirectiveName.STOP.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AvsDirective$DirectiveType[AvsDirective.AvsDirectiveName.RENDER_PLAYER_INFO.ordinal()] = 4;
        // It must be allocated before the event entries below, since each assignment indexes into
        // it; for example PLAYBACK_PAUSED maps to 8 wherever its ordinal falls.
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType = new int[EventType.values().length];
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_STARTED.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_RESUMED.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_STUTTER_FINISHED.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PROGRESS_REPORT_DELAY_ELAPSED.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PROGRESS_REPORT_INTERVAL_ELAPSED.ordinal()] = 5;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_NEARLY_FINISHED.ordinal()] = 6;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_STUTTER_STARTED.ordinal()] = 7;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_PAUSED.ordinal()] = 8;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_STOPPED.ordinal()] = 9;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_FAILED.ordinal()] = 10;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_FINISHED.ordinal()] = 11;
        $SwitchMap$de$bmw$connected$lib$apis$avs$model$AudioPlayerEventType[EventType.PLAYBACK_QUEUE_CLEARED.ordinal()] = 12;
    }
}
