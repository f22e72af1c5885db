/*
 * Contract for choosing the list item that shows a driving summary element, returned as a Groupie
 * Group.
 */
package de.torvatec.connected.lib.ridehistory.util;

import com.xwray.groupie.Group;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;

/**
 * Turns one driving summary element into the list item that shows it.
 */
public interface ElementViewMapper {

    Group mapToItem(DrivingSummaryElement element);
}
