package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

/**
 * Holds only key constants for intent extras; it cannot be instantiated.
 */
public final class InternalConnectionEventExtra {

  private InternalConnectionEventExtra() {
  }

  /**
   * <p>Filed for the extra data - Bluetooth address</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link String}
   * with this name in the same intent.
   */
  public static final String BLUETOOTH_DEVICE_ADDRESS = "EXTRA_BLUETOOTH_DEVICE_ADDRESS";

  /**
   * <p>Filed for the extra data - VIN</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link String}
   * with this name in the same intent.
   */
  public static final String VIN = "EXTRA_VIN";

  /**
   * <p>Filed for the extra data - SSID</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link String}
   * with this name in the same intent.
   */
  public static final String SSID = "EXTRA_SSID";

  /**
   * <p>Filed for the extra data - WPA2KEY</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link String}
   * with this name in the same intent.
   */
  public static final String WPA2KEY = "EXTRA_WPA2KEY";

  /**
   * No type is documented for this key; check the sender and receiver for the value they use.
   */
  public static final String PAIRING_ABORT_REASON = "EXTRA_PAIRING_FAIL_REASON";

  /**
   * <p>Filed for the extra data - ssidArray</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link String[]}
   * with this name in the same intent.
   */
  public static final String SSID_ARRAY = "EXTRA_SSID_ARRAY";

  /**
   * <p>Filed for the extra data - connectingServiceInstanceId</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link String}
   * with this name in the same intent.
   */
  public static final String METADATA_SERVICE_INSTANCE_ID = "EXTRA_METADATA_SERVICE_INSTANCE_ID";

  /**
   * <p>Filed for the extra data - scan result SSIDs</p>
   * <b>Extra Data</b><br>
   */
  public static final String SCAN_RESULT_SSIDS = "EXTRA_SCAN_RESULT_SSIDS";

  /**
   * <p>Filed for the extra data - exception</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link java.io.Serializable}
   * with this name in the same intent.
   */
  public static final String EXCEPTION = "EXTRA_EXCEPTION";

  /**
   * <p>Filed for the extra data - SERVICE_CONNECTION_TYPE</p>
   * <b>Extra Data</b><br>
   * If you'd like to receive extra data from the event, you must add|a {@link java.io.Serializable}
   * with this name in the same intent.
   */
  public static final String SERVICE_CONNECTION_TYPE = "EXTRA_SERVICE_CONNECTION_TYPE";

  /**
   * flag that stores whether carnetwork was established via bluetooth or wifi
   */
  public static final String CARNETWORK_EVENT_IS_BLUETOOTH_OR_WIFI = "CARNETWORK_EVENT_IS_BLUETOOTH_OR_WIFI";

}
