/*
 * Reads and stores the selected head unit type.
 */
package de.torvatec.connected.lib.bender.debug;

public interface HeadUnitTypeStore {
	HeadUnitType getHeadUnitType();

	void setHeadUnitType(HeadUnitType headUnitType);
}
