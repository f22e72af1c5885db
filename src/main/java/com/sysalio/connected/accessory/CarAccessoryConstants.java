package com.sysalio.connected.accessory;

/**
 * This class holds constants which used by car accessory. All intents, keys
 * and action strings are defined here.
 */
public class CarAccessoryConstants {
	/**
	 * Broadcast action to query the car accessory for its connection details.
	 */
	public static final String ACTION_CAR_ACCESSORY_QUERY =
		"com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY";

	/**
	 * Broadcast action to indicate that a new car accessory is attached. Talked
	 * only internally by the car accessory.
	 */
	public static final String ACTION_CAR_ACCESSORY_ATTACHED =
		"com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED";

	/**
	 * Broadcast action to indicate that a car accessory is detached. Talked
	 * only internally by the car accessory.
	 */
	public static final String ACTION_CAR_ACCESSORY_DETACHED =
		"com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED";

	/**
	 * Broadcast action carrying the car accessory information.
	 */
	public static final String ACTION_CAR_ACCESSORY_INFO =
		"com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO";

	/**
	 * Broadcast action to indicate that an application wants to switch the
	 * transport method.
	 */
	public static final String ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH =
		"com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH";

	/**
	 * State of the accessory connection. It can be obtained as a string from an
	 * Intent using the key.
	 * <ul>
	 * <li>{@link #STATE_ATTACHED}</li>
	 * <li>{@link #STATE_DETACHED}</li>
	 * <li>{@link #STATE_SELECT_PROTOCOL}</li>
	 * <li>{@link #STATE_GOT_HANDSHAKE}</li>
	 * <li>{@link #STATE_SESSION_INIT_BYTES_SEND}</li>
	 * <li>{@link #STATE_WORKING}</li>
	 * <li>{@link #STATE_HANDSHAKE_FAILED}</li>
	 * <li>{@link #STATE_INITIAL}</li>
	 * <li>{@link #STATE_UNKNOWN}</li>
	 * </ul>
	 */
	public static final String EXTRA_STATE = "EXTRA_STATE";

	/**
	 * Key to retrieve the accessory brand as a string from an Intent.
	 */
	public static final String EXTRA_ACCESSORY_BRAND = "EXTRA_ACCESSORY_BRAND";

	/**
	 * Key to retrieve an identifier for a connected device as a string from an
	 * Intent.
	 */
	public static final String EXTRA_INSTANCE_ID = "EXTRA_INSTANCE_ID";

	/**
	 * Key to retrieve the brand as a string from an Intent.
	 */
	public static final String EXTRA_BRAND = "EXTRA_BRAND";

    /**
     * Key to store information whether fast follower feature should be checked.
     */
    public static final String EXTRA_FAST_FOLLOWER_CHECK =
        "EXTRA_FAST_FOLLOWER_CHECK";

    /**
     * Key to retrieve maximum duration to check fast follower connection
     */
    public static final String EXTRA_FAST_FOLLOWER_MAX_DURATION =
        "EXTRA_FAST_FOLLOWER_MAX_DURATION";

    /**
     * Key to retrieve maximum times to check fast follower connection
     */
    public static final String EXTRA_FAST_FOLLOWER_MAX_ATTEMPTS =
        "EXTRA_FAST_FOLLOWER_MAX_ATTEMPTS";

    /**
     * Key to retrieve waiting time between trying to connect fast follower
     */
    public static final String EXTRA_FAST_FOLLOWER_WAIT_TIME =
        "EXTRA_FAST_FOLLOWER_WAIT_TIME";
    
	/**
	 * Key to retrieve the length (buffer size) of a block sent by accessory as
	 * an integer from an Intent.
	 */
	public static final String EXTRA_BUFFER_SIZE = "EXTRA_BUFFER_SIZE";

	/**
	 * Key to retrieve the length (buffer size) of a block received by
	 * accessory as an integer from an Intent.
	 */
	public static final String EXTRA_HU_BUFFER_SIZE = "EXTRA_HU_BUFFER_SIZE";

	/**
	 * Key to retrieve the number of read bytes from the car via car accessory
	 * as an integer from an Intent.
	 */
	public static final String EXTRA_NUM_BYTES_READ = "EXTRA_NUM_BYTES_READ";

	/**
	 * Key to retrieve the number of written bytes to the car via car accessory
	 * as an integer from an Intent.
	 */
	public static final String EXTRA_NUM_BYTES_WRITTEN =
		"EXTRA_NUM_BYTES_WRITTEN";

	/**
	 * Key to retrieve the transport used between car and car accessory.
	 */
	public static final String EXTRA_TRANSPORT = "EXTRA_TRANSPORT";

	/**
	 * Key to retrieve the port on which the accessory is listening. This is car
	 * specific and not necessarily a TCP port. It is delivered as an integer by
	 * an Intent.
	 */
	public static final String EXTRA_PORT = "EXTRA_PORT";

	/**
	 * Key to retrieve the port on which the accessory is listening for RSE
	 * Right. It is delivered as an integer by an Intent.
	 */
	public static final String EXTRA_PORT_RSE_R = "EXTRA_PORT_RSE_R";

	/**
	 * Key to retrieve the port on which the accessory is listening for RSE
	 * Left. It is delivered as an integer by an Intent.
	 */
	public static final String EXTRA_PORT_RSE_L = "EXTRA_PORT_RSE_L";

	/**
	 * Key to retrieve the start timestamp as a long value from an Intent.
	 */
	public static final String EXTRA_START_TIMESTAMP = "EXTRA_START_TIMESTAMP";

	/**
	 * Key to retrieve the host name as a string from an Intent.
	 */
	public static final String EXTRA_HOST = "EXTRA_HOST";

	/**
	 * Key to retrieve the service mode.
	 */
	public static final String EXTRA_SERVICE_MODE = "EXTRA_SERVICE_MODE";

	/**
	 * Key to retrieve the number of connections from an Intent.
	 */
	public static final String EXTRA_NUM_CONNECTIONS = "EXTRA_NUM_CONNECTIONS";

	/**
	 * Key to retrieve the remaining bytes the infotainmentsyste should still
	 * acknowledged
	 */
	public static final String EXTRA_REMAINING_ACK_BYTES =
		"EXTRA_REMAINING_ACK_BYTES";

	/**
	 * Key to retrieve the watchdog round trip time
	 */
	public static final String EXTRA_WATCHDOG_RTT = "EXTRA_WATCHDOG_RTT";

	/**
	 * These state strings are sent as the value of EXTRA_STATE, and receivers match them exactly,
	 * so the text must stay in step on both ends.
	 */
	public static final String STATE_SELECT_PROTOCOL = "SELECT_PROTOCOL";

	public static final String STATE_GOT_HANDSHAKE = "GOT_HANDSHAKE";

	public static final String STATE_SESSION_INIT_BYTES_SEND =
		"SESSION_INIT_BYTES_SEND";

	public static final String STATE_WORKING = "WORKING";

	public static final String STATE_HANDSHAKE_FAILED = "HANDSHAKE_FAILED";

	/**
	 * DETACHED and ATTACHED also pair with ACTION_CAR_ACCESSORY_DETACHED and
	 * ACTION_CAR_ACCESSORY_ATTACHED.
	 */
	public static final String STATE_DETACHED = "DETACHED";

	public static final String STATE_ATTACHED = "ATTACHED";

	public static final String STATE_INITIAL = "INITIAL";

	/**
	 * Used when the connection state cannot be mapped to any of the other values.
	 */
	public static final String STATE_UNKNOWN = "UNKNOWN";

}
