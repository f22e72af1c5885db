/*
 * Interface for starting and stopping a connection, telling registered ConnectionStateListeners
 * about its state, and handing out adapters by class. It also holds fixed ports for the device
 * manager, app gateway, pairing, TouchCommand and AR services.
 */
package com.sysalio.connected.sdk.remoting;

public interface ConnectionManager {

	int DEVICEMANAGER_PORT  = 8282;
	int DEVICEMANAGER_TLS_PORT = 8283;
	boolean DEVICEMANAGER_USE_SECURE_CONNECTION = true;
	int APPGATEWAY_PORT     = 4004;
	int PAIRING_PORT        = 4005;
	int TOUCHCOMMAND_PORT   = 4006;
	int AR_SERVICE_PORT   = 4007;

	/** The MGU IP */
	String MGU_IP = "172.16.222.97";
	
	void register(ConnectionStateListener listener);
	
	void unregister(ConnectionStateListener listener);
	
	void start();
	
	void stop();
	
	<T extends Adapter> T getAdapter(Class<T> adapterClass) throws AdapterConnectionException, IllegalArgumentException;
}
