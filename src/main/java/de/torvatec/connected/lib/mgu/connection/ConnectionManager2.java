package de.torvatec.connected.lib.mgu.connection;

import de.torvatec.connected.lib.mgu.error.MguConnectionException;
import de.torvatec.connected.lib.mgu.state.ConnectionData;

import io.reactivex.Observable;

/**
 * Interface defining the external API to get callbacks about the Mgu connection state
 */
public interface ConnectionManager2 {

	/**
	 * Gives a [RxStream] you can use to receive callbacks about the connection state.
	 */
	Observable<ConnectionData> getConnectionStateStream();

	/**
	 * Starts the MGU connection detection.
	 * To get callback about the connection state see [getConnectionStateStream]
	 */
	void start() throws MguConnectionException;
}
