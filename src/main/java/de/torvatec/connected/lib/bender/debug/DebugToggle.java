/*
 * Selection state for a single debug toggle.
 */
package de.torvatec.connected.lib.bender.debug;

public interface DebugToggle {
	void setSelected(boolean selected);

	boolean isSelected();
}
