/*
 * Injection contract for the remote software update flow: RsuActivity plus RsuUploadFragment,
 * RsuDownloadFragment, ConnectToVehicleFragment and RsuOtaFragment. Each has one inject overload,
 * picked by the argument's compile-time type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote_software_update.views.ConnectToVehicleFragment;
import de.torvatec.connected.lib.remote_software_update.views.RsuActivity;
import de.torvatec.connected.lib.remote_software_update.views.RsuDownloadFragment;
import de.torvatec.connected.lib.remote_software_update.views.RsuOtaFragment;
import de.torvatec.connected.lib.remote_software_update.views.RsuUploadFragment;

public interface RemoteSoftwareUpdateInjector {

  void inject(RsuActivity rsuActivity);

  void inject(RsuUploadFragment rsuUploadFragment);

  void inject(RsuDownloadFragment rsuDownloadFragment);

  void inject(ConnectToVehicleFragment connectToVehicleFragment);

  void inject(RsuOtaFragment rsuOtaFragment);

}
