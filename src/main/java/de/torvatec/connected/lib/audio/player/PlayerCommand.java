/*
 * Immutable value pairing a TransportControl with the PlayerTrigger that caused it, with equality
 * and hashing over both fields.
 */
package de.torvatec.connected.lib.audio.player;

import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.playback.TransportControl;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCommand {
    private final TransportControl playbackActionType;
    private final PlayerTrigger trigger;

    public final TransportControl getPlaybackActionType() {
        return this.playbackActionType;
    }

    public final PlayerTrigger getTrigger() {
        return this.trigger;
    }

    public PlayerCommand(TransportControl playbackActionType, PlayerTrigger trigger) {
        this.playbackActionType = playbackActionType;
        this.trigger = trigger;
    }

    @Override
    public String toString() {
        return "PlayerCommand(playbackActionType=" + this.playbackActionType + ", trigger=" + this.trigger + ")";
    }

    /**
     * A null field counts as 0. For example, a control hashing to 3 with a null trigger gives 3 *
     * 31 + 0 = 93.
     */
    @Override
    public int hashCode() {
        TransportControl playbackActionType = this.playbackActionType;
        int result = (playbackActionType != null ? playbackActionType.hashCode() : 0) * 31;
        PlayerTrigger trigger = this.trigger;
        return result + (trigger != null ? trigger.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlayerCommand) {
                PlayerCommand command = (PlayerCommand) other;
                if (Intrinsics.areEqual(this.playbackActionType, command.playbackActionType) && Intrinsics.areEqual(this.trigger, command.trigger)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
