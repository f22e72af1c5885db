package de.torvatec.connected.lib.mgu.state;

/**
 * Enum defining possible states for the connection to the MGU
 */
public enum ConnectionState2 {
	/**
	 * Only these two states are published; connecting and errors do not change the state.
	 */
	CONNECTED,
	DISCONNECTED
}
