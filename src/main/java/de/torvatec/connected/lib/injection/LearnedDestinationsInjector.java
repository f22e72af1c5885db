/*
 * Declares inject overloads for LearnedDestinationsActivity and LegalFragment, both from the legal
 * views package.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.legal.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.legal.views.LegalFragment;

public interface LearnedDestinationsInjector {

  void inject(LearnedDestinationsActivity activity);

  void inject(LegalFragment activity);

}
