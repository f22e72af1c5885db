/*
 * Holds two identical lookup tables that turn each PlayerState ordinal into a fixed case number
 * from 1 to 8. Both arrays are sized to the enum, so indexing by any constant's ordinal stays in
 * range. A constant that is not listed below keeps the default 0. For example, PLAYING gives 4 and
 * DESTROYED gives 8.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.audio.playback.PlayerState;

public final class PlayerStateSwitchMap {
	public static final int[] $EnumSwitchMapping$0 = new int[PlayerState.values().length];
	public static final int[] $EnumSwitchMapping$1;

	static {
		$EnumSwitchMapping$0[PlayerState.UNINITIALIZED.ordinal()] = 1;
		$EnumSwitchMapping$0[PlayerState.IDLE.ordinal()] = 2;
		$EnumSwitchMapping$0[PlayerState.FINISHED.ordinal()] = 3;
		$EnumSwitchMapping$0[PlayerState.PLAYING.ordinal()] = 4;
		$EnumSwitchMapping$0[PlayerState.BUFFER_UNDERRUN.ordinal()] = 5;
		$EnumSwitchMapping$0[PlayerState.PAUSED.ordinal()] = 6;
		$EnumSwitchMapping$0[PlayerState.STOPPED.ordinal()] = 7;
		$EnumSwitchMapping$0[PlayerState.DESTROYED.ordinal()] = 8;
		// Created in the static block, after the first table is filled, and given the same values.
		$EnumSwitchMapping$1 = new int[PlayerState.values().length];
		$EnumSwitchMapping$1[PlayerState.UNINITIALIZED.ordinal()] = 1;
		$EnumSwitchMapping$1[PlayerState.IDLE.ordinal()] = 2;
		$EnumSwitchMapping$1[PlayerState.FINISHED.ordinal()] = 3;
		$EnumSwitchMapping$1[PlayerState.PLAYING.ordinal()] = 4;
		$EnumSwitchMapping$1[PlayerState.BUFFER_UNDERRUN.ordinal()] = 5;
		$EnumSwitchMapping$1[PlayerState.PAUSED.ordinal()] = 6;
		$EnumSwitchMapping$1[PlayerState.STOPPED.ordinal()] = 7;
		$EnumSwitchMapping$1[PlayerState.DESTROYED.ordinal()] = 8;
	}
}
