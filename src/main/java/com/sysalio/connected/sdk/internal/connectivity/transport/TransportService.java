package com.sysalio.connected.sdk.internal.connectivity.transport;

import android.os.Handler;

import java.io.IOException;

/**
 * High level interface which encapsulates different transport interfaces.
 * 
 */
public interface TransportService {

	/**
	 * Bundle key for the text description sent with CONNECTION_LOST and CONNECTION_FAILED
	 * messages.
	 */
	public static final String MESSAGE_DATA = "message_data";

	/**
	 * Message type indicating a changing state.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;

	/**
	 * Message type indicating a message was received.
	 */
	public static final int MESSAGE_READ = 2;

	/**
	 * Message type indicating a message was send.
	 */
	public static final int MESSAGE_WRITE = 3;

	/**
	 * Message type indicating a lost connection.
	 */
	public static final int MESSAGE_CONNECTION_LOST = 5;

	/**
	 * Message type indicating a failed connection attempt
	 */
	public static final int MESSAGE_CONNECTION_FAILED = 6;

	/**
	 * Indicates that the connection state is disconnected.
	 */
	public static final int STATE_DISCONNECTED = 0;

	/**
	 * Indicates that the connection state is connecting.
	 */
	public static final int STATE_CONNECTING = 2;

	/**
	 * Indicates that the connection state is connected.
	 */
	public static final int STATE_CONNECTED = 3;

	/**
	 * @return the transport type supported by this class.
	 */
	public TransportServiceType getTransportServiceType();

	/**
	 * Register a {@link Handler} which is notify on certain events, such as on received messages over the supported transport.
	 * 
	 * @param handler
	 *            The {@link Handler} which gets notified
	 */
	public void register(Handler handler);

	/**
	 * Connect to the supported transport. This method must be asynchronous and the result must be notified to a registered Handler.
	 */
	public void connect();

	/**
	 * Stop the current transport connection.
	 */
	public void stop();

	/**
	 * @param data byte[] which should be send over the current supported transport.
	 * @throws IOException If data could not be sent.
	 */
	public void write(byte[] data) throws IOException;
}
