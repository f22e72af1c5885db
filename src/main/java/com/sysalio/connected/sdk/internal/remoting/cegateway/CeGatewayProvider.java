/*
 * Supplies the CeGatewayInternal instance through a single getter.
 */
package com.sysalio.connected.sdk.internal.remoting.cegateway;

public interface CeGatewayProvider {

    CeGatewayInternal getCeGateway();
}
