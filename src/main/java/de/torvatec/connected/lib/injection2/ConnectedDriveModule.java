/*
 * Builds a PortalUrlProvider that combines the app brand and gateway API with a portal URL taken
 * from the CONNECTED_DRIVE_URL string resource.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.portalurl.gateway.GatewayPortalUrlProvider;
import de.torvatec.connected.lib.portalurl.gateway.PortalUrlProvider;

public final class ConnectedDriveModule {

  public PortalUrlProvider provideConnectedDriveService(Brand appBrand,
                                                        Resources resources,
                                                        IGatewayApi gatewayApi) {
    // The URL is looked up on every call, so it follows the current resource configuration;
    // getString throws Resources.NotFoundException if the resource is absent.
    String portalUrl = resources.getString(R.string.CONNECTED_DRIVE_URL);
    return new GatewayPortalUrlProvider(appBrand, gatewayApi, portalUrl);
  }
}
