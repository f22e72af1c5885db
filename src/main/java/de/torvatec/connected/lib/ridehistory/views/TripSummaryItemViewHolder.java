package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;

import e.g.b.j;

/**
 * Base for list items that are bound to a single, non-null summary element.
 */
public abstract class TripSummaryItemViewHolder extends com.i.a.b.a_2 {

	private final DrivingSummaryElement element;

	public TripSummaryItemViewHolder(DrivingSummaryElement element) {
		super();
		j.b(element, "element");
		this.element = element;
	}
}
