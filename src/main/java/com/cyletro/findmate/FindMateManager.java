package com.cyletro.findmate;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.cyletro.findmate.errors.AppException;

import java.util.ArrayList;

/**
 * Manager to be used within target Application to interact with FindMate mobile SDK.
 */
public class FindMateManager {

  private static FindMateManager instance = null;

  private boolean bound = false;
  private Context context = null;
  private FindMateListener listener = null;
  private BluetoothLeService service = null;
  private int mNotificationId;
  private Notification mNotification;

  private ArrayList<String> addresses = null;

  /**
   * On connect the stored listener, addresses and notification are pushed to the service, so
   * settings made before binding still take effect.
   */
  private final ServiceConnection connection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName className, IBinder iBinder) {
      Log.d("FindMate", "onServiceConnected thrd=" + Thread.currentThread().getId());
      service = ((BluetoothLeService.LocalBinder) iBinder).getService();
      service.registerListener(listener);
      service.setRegisteredDevices(addresses);
      service.resetAdapterState();
      service.startForeground(mNotificationId, mNotification);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      service = null;
    }
  };

  /**
   * Initializes FindMateManager and binds FindMate Service to application context given as a parameter.
   *
   * @param context        This should be the running application context
   * @param notificationId id of the notification shown while the service runs in foreground
   * @param notification   notification shown while the service runs in foreground
   * @return Returns FindMateManager
   * @throws AppException when Bluetooth Low Energy is not available or the context is null
   */
  public static FindMateManager initialize(Context context, int notificationId, Notification notification) throws AppException {

    // context is dereferenced here first, so a null context throws NullPointerException before the
    // null check further down is reached.
    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
      throw new AppException("Bluetooth Low Energy not supported");
    }
    BluetoothManager bluetoothManager =
        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    if (bluetoothManager == null) {
      throw new AppException("BluetoothManager is null");
    }
    BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
    if (bluetoothAdapter == null) {
      throw new AppException("BluetoothAdapter is null");
    }
    if (context == null) {
      throw new AppException("Application context is null");
    }
    if (instance == null) {
      instance = new FindMateManager();
    }
    // Called on every initialize, so a repeated call restarts the service with the new
    // notification but binds only once.
    instance.startService(context, notificationId, notification);
    return instance;
  }

  private FindMateManager() {
  }

  private void startService(Context context, int notificationId, Notification notification) {
    mNotification = notification;
    mNotificationId = notificationId;
    this.context = context.getApplicationContext();
    Intent intent = new Intent(this.context, BluetoothLeService.class);
    // From Android O a service started from the background must use startForegroundService and
    // then call startForeground soon, done in onServiceConnected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      this.context.startForegroundService(intent);
    } else {
      this.context.startService(intent);
    }
    if (!bound) {
      this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
      bound = true;
    }
  }

  /**
   * Assigns listener for callbacks.
   *
   * @param listener responsible to handle callback methods
   * @throws AppException when listener is null
   */
  public void setListener(FindMateListener listener) throws AppException {
    if (listener == null) {
      throw new AppException("Listener is null");
    }
    this.listener = listener;
    if (service != null) {
      service.registerListener(this.listener);
    }
  }

  /**
   * Returns true if Bluetooth is enabled, false otherwise.
   *
   * @return result
   */
  public boolean isBluetoothEnabled() {
    BluetoothManager mBluetoothManager =
        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
    return mBluetoothAdapter.isEnabled();
  }

  /**
   * Starts scanning for nearby tags.
   *
   * @throws IllegalStateException when the service is not bound
   * @throws RuntimeException when scanning could not be started
   */
  public void startScanning() {
    if (service == null) {
      throw new IllegalStateException("FindMate service was null");
    }
    // The service's isScanning starts the scan and returns whether it runs; it throws only when
    // the scan could not be started.
    boolean started = service.isScanning();
    if (!started) {
      throw new RuntimeException("Start scanning failed");
    }
  }

  /**
   * Stops scanning.
   */
  public void stopScanning() {
    if (service == null) {
      return;
    }
    service.stopScanImpl();
  }

  /**
   * Asks the service to connect to the given tag.
   *
   * @param deviceId bluetooth device address
   * @return the service's result, false when the service is not bound
   */
  public boolean registerDevice(final String deviceId) {
    if (service != null) {
      return service.reconnectToTag(deviceId);
    }
    return false;
  }

  /**
   * Asks the service to deregister the given device.
   *
   * @param deviceId bluetooth device address
   */
  public void disconnectDevice(final String deviceId) {
    try {
      if (service != null) {
        service.deregisterDevice(deviceId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the status of the given device as reported by the service.
   *
   * @param deviceId bluetooth device address
   * @return the service's result, LIBRARY_SERVICE_NOT_READY_YET when the service is not bound
   */
  public OperationResult getDeviceStatus(final String deviceId) {
    if (service == null) {
      return new OperationResult(OperationResult.ErrorCode.LIBRARY_SERVICE_NOT_READY_YET);
    }
    return service.stopAlarm(deviceId);
  }

  /**
   * Asks the service to check the given tag; a non-null answer from the service, or a missing
   * service, is reported to the listener as an error.
   *
   * @param deviceId bluetooth device address
   */
  public void checkConnection(final String deviceId) {
    try {
      if (service != null) {
        if (service.locateTag(deviceId) != null) {
          // Any non-null answer is reported as a generic ERROR with UNKNOWN range and -1, and the
          // answer itself is not passed on.
          listener.onStateRead(new OperationResult(OperationResult.ErrorCode.ERROR), deviceId, DistanceRange.fromIntValue(DistanceRange.UNKNOWN.toIntValue()), -1);
        }
      } else {
        listener.onStateRead(new OperationResult(OperationResult.ErrorCode.ERROR, "not initialized"), deviceId, DistanceRange.fromIntValue(DistanceRange.UNKNOWN.toIntValue()), -1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Configure tag to accomplish the desired given profile.
   *
   * @param deviceId bluetooth device address
   * @param profile  profile to apply
   */
  public void configureDevice(final String deviceId, final Profile profile) {
    try {
      if (service != null) {
        OperationResult result = service.setProfile(deviceId, profile);
        if (result != null) {
          listener.onAlarmStarted(result, deviceId);
        }
      } else {
        listener.onAlarmStarted(new OperationResult(OperationResult.ErrorCode.ERROR, "not initialized"), deviceId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Asks the service to read data from the given device; a non-null result is reported to the
   * listener.
   *
   * @param deviceId bluetooth device address
   */
  public void readData(final String deviceId) {
    try {
      if (service != null) {
        OperationResult result = service.startAlarm(deviceId);
        if (result != null) {
          listener.onAlarmStopped(result, deviceId);
        }
      } else {
        listener.onAlarmStopped(new OperationResult(OperationResult.ErrorCode.ERROR, "not initialized"), deviceId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Set the list of tags to be managed from the FindMate service.
   *
   * @param deviceIds bluetooth device addresses
   */
  public void setAddresses(ArrayList<String> deviceIds) {
    // Kept even without a service so the list is applied when the service connects.
    this.addresses = deviceIds;
    if (service != null) {
      service.setRegisteredDevices(addresses);
    }
  }

  public ArrayList<String> getDevices() {
    if (service == null) {
      return new ArrayList<String>();
    }
    return service.getRegisteredDevices();
  }

  /**
   * Shutdown the FindMate service.
   */
  public synchronized void shutdown() {
    // Without a bound service nothing happens, and instance stays set.
    if (service != null) {
      service.clearListeners();
      service.stopForeground(true);
      service.stopSelf();
      if (bound) {
        context.unbindService(connection);
        bound = false;
      }
      service = null;
      instance = null;
    }
  }

  /**
   * Requests device info from the service; a non-null result is reported through the listener's
   * onSoftwareVersionRead.
   *
   * @param deviceId bluetooth device address
   */
  public void requestDeviceInfo(final String deviceId) {
    try {
      if (service != null) {
        OperationResult result = service.pingTag(deviceId);
        if (result != null) {
          listener.onSoftwareVersionRead(deviceId, -1, -1, result);
        }
      } else {
        listener.onSoftwareVersionRead(deviceId, -1, -1, new OperationResult(OperationResult.ErrorCode.ERROR, "not initialized"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Passes the given flag to the service.
   *
   * @param aspect flag to change
   * @param isOn   new value of the flag
   * @return null when the service is bound, an error result otherwise
   */
  public OperationResult setDeviceFlag(int aspect, boolean isOn) {
    if (service != null) {
      service.setLogging(aspect, isOn);
      return null;
    }
    return new OperationResult(OperationResult.ErrorCode.ERROR, "Service not initialized");
  }

  /**
   * Type of device profile that can be configured.
   */
  public enum Profile {
    DEFAULT,
    PROFILE_1,
    PROFILE_2,
    PROFILE_3,
    PROFILE_4,
    PROFILE_5,
    PROFILE_6,
    PROFILE_7,
    PROFILE_8,
    PROFILE_9,
    PROFILE_10,
    TEST_PROFILE
  }

  public enum DistanceRange {
    OUT_OF_CONNECTION(0),
    UNKNOWN(3),
    IN_RANGE(4),
    OUT_OF_RANGE(5);

    private int value = 0;

    DistanceRange(int value) {
      this.value = value;
    }

    public int toIntValue() {
      return value;
    }

    /**
     * Any value other than 0, 3, 4 or 5 maps to UNKNOWN, so unknown inputs never throw.
     */
    public static DistanceRange fromIntValue(int value) {
      switch (value) {
        case 0:
          return OUT_OF_CONNECTION;
        case 3:
          return UNKNOWN;
        case 4:
          return IN_RANGE;
        case 5:
          return OUT_OF_RANGE;
        default:
          return UNKNOWN;
      }
    }
  }

  public enum TagType {
    USER_DEREGISTER_TAG(0),
    EXCLUSIVENESS(1);

    private int value = 0;

    TagType(int value) {
      this.value = value;
    }

    public int toIntValue() {
      return value;
    }
  }
}
