/*
 * Injection entry points for the two destination detail screens and the dialog that edits a
 * destination name, obtained through AppInjector.destinationsInjector by passing a
 * DestinationsPresenterModule.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsFragment;
import de.torvatec.connected.lib.destinations.views.details2.DestinationDetailsDialogFragment;
import de.torvatec.connected.lib.destinations.views.editname.EditDestinationNameDialog;

public interface DestinationsInjector {
    void inject(DestinationDetailsDialogFragment injectee);
    void inject(EditDestinationNameDialog injectee);
    void inject(DestinationDetailsFragment injectee);
}
