/*
 * Declares the single inject entry point for a RemoteServicesPanel instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote_services.view.RemoteServicesPanel;

public interface RemoteLInjector {

  void inject(RemoteServicesPanel remoteServicesPanel);

}
