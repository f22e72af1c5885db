package de.torvatec.connected.lib.bender.debug;

/**
 * Car cloud debug flags, and a trigger for the walking hint.
 */
public interface DebugFlags {
	void setCarCloudEnabled(boolean value);

	boolean isCarCloudEnabled();

	void setCarCloudFirstMileEnabled(boolean value);

	boolean isCarCloudFirstMileEnabled();

	void setCarCloudLastMileEnabled(boolean value);

	boolean isCarCloudLastMileEnabled();

	void triggerWalkingHint();
}
