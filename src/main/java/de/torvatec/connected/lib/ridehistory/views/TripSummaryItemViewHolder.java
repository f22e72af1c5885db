/*
 * Abstract list item base holding one DrivingSummaryElement; its constructor rejects null, and
 * subclasses supply the layout and binding.
 */
package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;

import kotlin.jvm.internal.Intrinsics;

public abstract class TripSummaryItemViewHolder extends com.xwray.groupie.kotlinandroidextensions.Item {

	private final DrivingSummaryElement element;

	public TripSummaryItemViewHolder(DrivingSummaryElement element) {
		super();
		Intrinsics.checkParameterIsNotNull(element, "element");
		this.element = element;
	}
}
