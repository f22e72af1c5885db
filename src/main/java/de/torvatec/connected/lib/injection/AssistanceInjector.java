/*
 * Declares the single inject entry point for a RemoteStatusFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.af.softwareupdate.RemoteStatusFragment;

public interface AssistanceInjector {

  void inject(RemoteStatusFragment RemoteFragment);
}
