/*
 * Declares the single inject entry point for an A4AStatusFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a_status.A4AStatusFragment;

public interface CommonInjector {
  void inject(A4AStatusFragment a4aStatusFragment);
}
