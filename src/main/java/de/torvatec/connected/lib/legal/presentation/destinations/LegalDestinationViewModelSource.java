/*
 * Read-only view of one destination's display data: a title, a subtitle and per-day arrival-time
 * entries.
 */
package de.torvatec.connected.lib.legal.presentation.destinations;

import de.torvatec.connected.lib.legal.model.TypicalArrivalTimeToDisplay;

import java.util.List;

public interface LegalDestinationViewModelSource {

    String getTitle();

    String getSubtitle();

    List<TypicalArrivalTimeToDisplay> getDays();
}
