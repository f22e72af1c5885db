/*
 * Pairs a player state with the trigger that caused it; both must be non-null at construction and
 * neither can change afterwards. It defines no equals, so instances compare by identity.
 */
package de.torvatec.connected.lib.audio.playback;

import kotlin.jvm.internal.Intrinsics;

public final class StateChange {

    private final PlayerState playerState;
    private final PlayerTrigger trigger;

    public StateChange(PlayerState playerState, PlayerTrigger trigger) {
        Intrinsics.checkParameterIsNotNull(playerState, "playerState");
        Intrinsics.checkParameterIsNotNull(trigger, "trigger");
        this.playerState = playerState;
        this.trigger = trigger;
    }

    public final PlayerState getPlayerState() {
        return this.playerState;
    }

    public final PlayerTrigger getTrigger() {
        return this.trigger;
    }
}
