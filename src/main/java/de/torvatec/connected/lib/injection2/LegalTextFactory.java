/*
 * Keeps one LearnedDestination chosen at construction. Each call to createLegalText wraps it,
 * together with a date formatter and resources supplied for that call, in a new
 * LearnedDestinationViewModel.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.legal.model.LearnedDestination;
import de.torvatec.connected.lib.legal.presentation.destinations.LearnedDestinationViewModel;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationViewModelSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public final class LegalTextFactory {

    private final LearnedDestination learnedDestination;

    public LegalTextFactory(final LearnedDestination learnedDestination) {

        this.learnedDestination = learnedDestination;
    }

    /**
     * Returns a new view model on each call, and every one of them shares the destination held by
     * this object.
     */
    public LegalDestinationViewModelSource createLegalText(
            final DateTimeFormatter dateFormatter,
            final Resources resources) {
        return new LearnedDestinationViewModel(learnedDestination, dateFormatter, resources);
    }
}
