/*
 * Gives either a single ConnectionManager or one for each service connection type. Its connection
 * string templates take a host for %s and a port for %d.
 */
package com.sysalio.connected.sdk.remoting;

import java.util.Map;

public interface ConnectionManagerProvider {

	String MGU_CONNECTION_STRING_TEMPLATE = "mgu://%s:%d?Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=8";
	/**
	 * Unlike the mgu template, the TLS and TCP templates set KeepAlive.count to 4 instead of 8.
	 * The TLS template also sets TlsConnection.authReqd=false.
	 */
	String TLS_CONNECTION_STRING_TEMPLATE = "mgu://%s:%d?Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&TlsConnection.authReqd=false&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=4";
	String TCP_CONNECTION_STRING_TEMPLATE = "tcp://%s:%d?Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=4";
	
	String CERTSTORE_BKS_FILENAME = "certstore.bks";

	public static final String APPGW_TEST_APP_ID = "APPGW_TEST_APP_ID";
	
	public enum ServiceConnectionType {
		SERVICE_CONNECTION_AG("AP"),	//AppGateWay
		SERVICE_CONNECTION_AR("AR"), //AR - Augmented Reality Service 
		SERVICE_CONNECTION_TC("TC"),	//TouchCommand
		SERVICE_CONNECTION_PAIRING("PA"),	//Pairing
		SERVICE_CONNECTION_UNKNOWN("UN");

		private final String mShortName;

		private ServiceConnectionType(final String shortName) {
			mShortName = shortName;
		}

		/**
		 * Compares the number with each constant's ordinal, so 0 gives SERVICE_CONNECTION_AG and 2
		 * gives SERVICE_CONNECTION_TC. Values not matched, such as 5 or -1, give
		 * SERVICE_CONNECTION_UNKNOWN. Reordering the constants changes this mapping.
		 */
		public static ServiceConnectionType fromInt(int type) {
			for (final ServiceConnectionType serviceConnectionType : ServiceConnectionType.values()) {
				if (serviceConnectionType.ordinal() == type) {
					return serviceConnectionType;
				}
			}

			return SERVICE_CONNECTION_UNKNOWN;
		}

		public String getShortName() {
			return mShortName;
		}
	}
	
	ConnectionManager get();
	
	Map<ServiceConnectionType,ConnectionManager> getAll();

}
