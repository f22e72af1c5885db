package de.torvatec.connected.lib.bender.debug;

/**
 * Playback flags; reset is expected to restore their defaults.
 */
public interface DebugFlags {
	void setActive(boolean value);

	boolean isActive();

	void setMuted(boolean value);

	boolean isMuted();

	void setLooping(boolean value);

	boolean isLooping();

	void reset();
}
