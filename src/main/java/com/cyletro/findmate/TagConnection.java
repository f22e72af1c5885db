/*
 * Keeps one Bluetooth LE tag's GATT link and walks it through registration, use and teardown. A
 * connect discovers services, checks the required ones and turns on register-state notifications.
 * The tag's register-state replies drive the rest: a phone id is sent, and state 2 marks the tag
 * registered, turns on battery and locate notifications, starts the range tracker and reads the
 * software version. Public calls and every GATT callback are posted to the worker handler, so the
 * shared flags and the gatt field change on one thread, while connectGatt runs on the main looper.
 * Lost links go through scheduleReconnect, which starts the out-of-connection alarm steps and a
 * 60-second failure timeout; finishImpl is the common teardown.
 */
package com.cyletro.findmate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.cyletro.findmate.battery.BatteryMonitor;
import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;
import com.cyletro.findmate.gatt.EnableNotificationOperation;
import com.cyletro.findmate.gatt.GattOperation;
import com.cyletro.findmate.gatt.ReadCharacteristicOperation;
import com.cyletro.findmate.gatt.ReadRssiOperation;
import com.cyletro.findmate.gatt.WriteCharacteristicOperation;

import java.util.ArrayList;
import java.util.UUID;

import static com.cyletro.findmate.BluetoothLeService.alarmProfileUuid;
import static com.cyletro.findmate.BluetoothLeService.alarmUuid;
import static com.cyletro.findmate.BluetoothLeService.antiTheftModeUuid;
import static com.cyletro.findmate.BluetoothLeService.batteryLevelUuid;
import static com.cyletro.findmate.BluetoothLeService.commandServiceUuid;
import static com.cyletro.findmate.BluetoothLeService.configurationServiceUuid;
import static com.cyletro.findmate.BluetoothLeService.dataServiceUuid;
import static com.cyletro.findmate.BluetoothLeService.getServiceForCharacteristic;
import static com.cyletro.findmate.BluetoothLeService.intervalNormalZoneUuid;
import static com.cyletro.findmate.BluetoothLeService.intervalOutOfConnectionUuid;
import static com.cyletro.findmate.BluetoothLeService.locateSmartphoneUuid;
import static com.cyletro.findmate.BluetoothLeService.pingUuid;
import static com.cyletro.findmate.BluetoothLeService.pongUuid;
import static com.cyletro.findmate.BluetoothLeService.registerCmdUuid;
import static com.cyletro.findmate.BluetoothLeService.registerPhoneIdUuid;
import static com.cyletro.findmate.BluetoothLeService.registerStateUuid;
import static com.cyletro.findmate.BluetoothLeService.registeringServiceUuid;
import static com.cyletro.findmate.BluetoothLeService.serviceInfoMap;
import static com.cyletro.findmate.BluetoothLeService.tagSoftwareVersionUuid;
import static com.cyletro.findmate.BluetoothLeService.volumeProfileUuid;

class TagConnection implements DistanceCalculator.Listener2 {
	private final static String TAG = "i";

	/**
	 * Current GATT handle; every callback overwrites it with the gatt it was given.
	 * isGattConnected only tests this reference for null, and finishImpl may keep it after close
	 * while the tag is registered.
	 */
	private BluetoothGatt gatt = null;
	/**
	 * Selects which branch each callback and connection-state handler takes, so it must hold the
	 * right value before the tag's callbacks arrive.
	 */
	private boolean registered = false;
	/**
	 * True from a deregister request until a disconnect handler or finishImpl sends the
	 * unregistered broadcast and clears it, so that broadcast goes out once.
	 */
	private boolean deregistering = false;
	private boolean isEnabled = false;
	private boolean isRunning = false;
	/**
	 * Battery-change notifications are broadcast only while this is true.
	 */
	private boolean batteryNotify = false;
	/**
	 * Set by finishImpl when it disconnects a live link; the next STATE_DISCONNECTED then counts
	 * as local teardown, not a lost link.
	 */
	private boolean pendingDisconnect = false;
	/**
	 * Value of the last connectGatt call, written on the main thread in connectImpl; status 0x85
	 * handling and scheduleReconnect read it.
	 */
	private boolean autoConnect = false;
	/**
	 * True while a requested reconnect is under way; it changes how register state 3 and
	 * disconnect status 0x13 are handled.
	 */
	private boolean reconnecting = false;

	/**
	 * -1 means no level is known yet; finishImpl resets it, so the first battery value after a
	 * reconnect always counts as a change.
	 */
	private int lastBatteryLevel = -1;
	/**
	 * Index of the next alarmTick step (0, 1, then 2 and above); set back to 0 only on a
	 * successful registered connect.
	 */
	private int alarmStep = 0;
	private FindMateManager.DistanceRange rangeState = FindMateManager.DistanceRange.UNKNOWN;
	
	private BluetoothManager bluetoothManager = null;
	private BluetoothDevice device = null;
	private TagGattCallback gattCallback = null;

	/**
	 * Declared by the interface type, but the constructor builds a RangeTracker and many call
	 * sites cast it back to that class.
	 */
	private DistanceCalculator rangeTracker = null;
	private CommandQueue commandQueue = null;
	private BatteryMonitor batteryDecoder = null;
	private Handler mainHandler = null;
	private Handler workHandler = null;
	/**
	 * Only the latest connectDelayed runnable is held, so deregister can cancel only the most
	 * recent pending connect.
	 */
	private Runnable pendingConnect = null;
	private Runnable reconnectTimeout = null;
	private Runnable alarmTick = null;
	private Runnable phoneIdRetry = null;

	static Logger2 LOG = new ReleaseLogger();

	final String deviceName;
	final String address;

	/**
	 * Upper-cases the address before the adapter lookup and stores it in that form, so the logs,
	 * registry and broadcasts all use one spelling.
	 */
	public TagConnection(BluetoothManager bluetoothManager, String address, HandlerThread workerThread) {
		this.bluetoothManager = bluetoothManager;
		this.device = bluetoothManager.getAdapter().getRemoteDevice(address.toUpperCase());
		this.deviceName = device.getName();
		this.address = address.toUpperCase();
		this.commandQueue = CommandQueue.getInstance(workerThread);
		this.batteryDecoder = new BatteryMonitor(this.address);
		this.rangeTracker = new RangeTracker(null, this.address, this.commandQueue, workerThread);
		this.mainHandler = new Handler(BluetoothLeService.appContext.getMainLooper());
		this.workHandler = new Handler(workerThread.getLooper());
		// Registered-only escalation: the first run marks out-of-connection 0 and reposts, 10 s
		// later it marks 2 and reposts, 10 s after that it marks 1 and stops. With
		// scheduleReconnect posting it at once, the marks come at roughly 0, 10 and 20 seconds.
		this.alarmTick = new Runnable() {
			@Override
			public void run() {
				// If the tag was deregistered in between, the tick does nothing and does not
				// repost, which ends the chain.
				if (registered) {
					if (alarmStep == 0) {
						((RangeTracker)rangeTracker).markOutOfConnection(0);
						alarmStep++;
						workHandler.postDelayed(alarmTick, 10000); // every 10 sec
					}
					else if (alarmStep == 1) {
						((RangeTracker)rangeTracker).markOutOfConnection(2);
						alarmStep++;
						workHandler.postDelayed(alarmTick, 10000); // every 10 sec
					}
					else {
						((RangeTracker)rangeTracker).markOutOfConnection(1);
					}
				}
			}
		};
		// Fires 60 seconds after scheduleReconnect unless a successful reconnect or finishImpl
		// removes it first.
		this.reconnectTimeout = new Runnable() {
			@Override
			public void run() {
				TagBroadcaster.broadcastTagRegistered(TagConnection.this.address, OperationResult.ErrorCode.DEVICE_CANNOT_RECONNECTED);
			}
		};
		// Posted 5 seconds after register state 3 while reconnecting; finishImpl, a successful
		// connect or a 0x13 disconnect while reconnecting removes it.
		this.phoneIdRetry = new Runnable() {
			@Override
			public void run() {
				sendPhoneId();
			}
		};
	}

	@Override
	public String toString() {
		return this.getAddress() + " \"" + getDeviceName() + "\"";
	}

	/**
	 * Ends registration according to the platform's link state; for a live link the tag is told
	 * first and the result arrives through onWriteDeregisterCallback.
	 */
	public void deregister() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				int bleConnectionState = BluetoothProfile.STATE_DISCONNECTED;
				// Without a gatt reference the state stays STATE_DISCONNECTED, so the tag is
				// dropped locally without asking the platform.
				if (isGattConnected()) {
					bleConnectionState = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
				}

				LOG.info(TAG, "[%s] Deregister device, ble state = %s", address, AppLog.connectionStateToString(bleConnectionState));

				// Set before finishImpl runs so that it broadcasts the unregistered event and
				// clears the flag.
				deregistering = true;
				if (workHandler != null ) {
					if (pendingConnect != null) {
						LOG.debug(TAG, "[%s] Remove runnable", address);
						workHandler.removeCallbacks(pendingConnect);
					}
				}
				
				// Disconnected or connecting: finishImpl(true) removes the tag and, since
				// deregistering is set, broadcasts the unregistered event. Connected: writes the
				// deregister command. Disconnecting leaves deregistering set for a later
				// disconnect handler.
				switch (bleConnectionState) {
				case BluetoothProfile.STATE_DISCONNECTED:
				case BluetoothProfile.STATE_CONNECTING:
					finishImpl(true);
					break;
				case BluetoothProfile.STATE_CONNECTED:
					if (isGattConnected())
						sendDeregisterCommand();
					break;
				default:
					LOG.warn(TAG, "[%s] No action for internal state %d", address, bleConnectionState);
					break;
				}
			}
		});
	}

	/**
	 * Each call replaces pendingConnect, so an earlier delayed connect can still fire even after
	 * deregister removes the newest one.
	 */
	public void connectDelayed(final boolean autoConnect, int delayMs) {
		pendingConnect = new Runnable() {
			@Override
			public void run() {
				connectImpl(autoConnect);
			}
		};
		workHandler.postDelayed(pendingConnect, delayMs);
	}

	/**
	 * The reconnecting check runs on the caller's thread while the flag is set on the worker, so
	 * two quick calls made before the posted task runs can both return true.
	 */
	public boolean reconnect() {
		if (reconnecting)
			return false;

		workHandler.post(new Runnable() {
			@Override
			public void run() {
				LOG.debug(TAG, "[%s] reconnectIntentionally()", address);
				// finishImpl sets pendingDisconnect when the link is still up; the new connect is
				// then started from the STATE_DISCONNECTED handler instead of here, so two
				// connections are never open at once.
				finishImpl(false);
				reconnecting = true;
				if (!pendingDisconnect)
					connectImpl(false);
			}
		});

		return true;
	}

	/**
	 * Runs on the caller's thread, not the worker. With the adapter off, finishImpl only drops
	 * the gatt reference and never calls disconnect or close.
	 */
	public void onBluetoothOff() {
		LOG.debug(TAG, "[%s] doBluetoothOff()", address);
		((RangeTracker)rangeTracker).markOutOfConnection(1);
		finishImpl(false);
	}

	/**
	 * The alarm is requested only when a gatt reference is held; otherwise the request is dropped
	 * with no broadcast.
	 */
	public void startAlarm(final int profile) {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				LOG.info(TAG, "[%s] startAlarm : profile = %d", address, profile);
				if (isGattConnected())
					startAlarmImpl(profile);
			}
		});
	}

	public void stopAlarm() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				LOG.info(TAG, "[%s] stopAlarm", address);
				if (isGattConnected())
					stopAlarmImpl();
			}
		});
	}

	/**
	 * Unlike the other readers, this does not check for a gatt reference before queueing the read.
	 */
	public void readBatteryState() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				LOG.info(TAG, "[%s] readBatteryState", address);
				readBatteryImpl();
			}
		});
	}

	/**
	 * Broadcasts the range tracker's current range and confidence level, whatever the link state
	 * is.
	 */
	public void readState() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				LOG.info(TAG, "[%s] readState", address);
				reportState();
			}
		});
	}

	public void readTagSoftwareVersion() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				LOG.info(TAG, "[%s] readTagSoftwareVersion", address);
				if (isGattConnected()) {
					readTagSoftwareVersionImpl();
				}
			}
		});
	}

	/**
	 * registered routes every callback, so setting it from outside changes how the next connection
	 * events are handled.
	 */
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public boolean isRegistered() {
		return registered;
	}

	/**
	 * Runs on the caller's thread. It returns true for both IN_RANGE and OUT_OF_RANGE, and false
	 * for every other range and whenever no gatt reference is held.
	 */
	public boolean isInRange() {
		if (isGattConnected()) {
			FindMateManager.DistanceRange range = ((RangeTracker)rangeTracker).dispatchCommand();
			return range == FindMateManager.DistanceRange.IN_RANGE || range == FindMateManager.DistanceRange.OUT_OF_RANGE;
		}

		return false;
	}

	public String getAddress() {
		return address;
	}

	public String getDeviceName() {
		return deviceName;
	}
	
	/**
	 * Tears down without touching the registry, on the worker thread like the other public
	 * actions.
	 */
	public void finishAsync() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				finishImpl(false);
			}
		});
	}

	/**
	 * The distance values from this listener are not used here.
	 */
	@Override
	public void onDistance(int distance) {
	}
	
	/**
	 * One instance is made in connectImpl and reused for every connectGatt, so events from any
	 * gatt this object opened land here. Each handler reposts to the worker thread so it runs in
	 * order with the public actions.
	 */
	private class TagGattCallback extends BluetoothGattCallback {

		@Override
		public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					onConnectionStateChange2(gatt, status, newState);
				}
			});
		}

		@Override
		public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					if (status != BluetoothGatt.GATT_SUCCESS)
						LOG.error(TAG, "[%s] onServicesDiscovered : status = %d (%s)", address, status, AppLog.gattStatusToString(status));

					// Both branches below act the same on the result; they differ only in the log
					// text when services are missing.
					TagConnection.this.gatt = gatt;
					// On success with all required services, only the register-state notification
					// is turned on; a descriptor write then starts the phone-id handshake.
					if (!registered) {
						if (status == BluetoothGatt.GATT_SUCCESS) {
							if (!hasRequiredServices()) {
								finishImpl(true);
							}
							else {
								enableBondNotification();
							}
						}
						else {
							// A failed discovery disconnects, and the STATE_DISCONNECTED handler
							// then decides what to do.
							gatt.disconnect();
						}
					}
					else {
						if (status == BluetoothGatt.GATT_SUCCESS) {
							if (!hasRequiredServices()) {
								LOG.error(TAG, "[%s] FindMateTag corrupted. Ignoring.", address);
								finishImpl(true);
							}
							else {
								enableBondNotification();
							}
						}
						else {
							gatt.disconnect();
						}
					}
				}
			});
		}

		/**
		 * Log only; a descriptor read reports nothing to the command queue.
		 */
		@Override
		public void onDescriptorRead(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					String serviceName = serviceInfoMap.get(descriptor.getCharacteristic().getUuid()).toString();
					LOG.info(TAG, "[%s] onDescriptorRead [%s] : status = %d (%s)", address, serviceName, status, AppLog.gattStatusToString(status));
				}
			});
		}

		/**
		 * Only descriptor writes queued by EnableNotificationOperation are expected here.
		 */
		@Override
		public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					UUID characteristicUuid = descriptor.getCharacteristic().getUuid();
					if (status != BluetoothGatt.GATT_SUCCESS)
						LOG.warn(TAG, "[%s] onDescriptorWrite [%s] : status = %d (%s)", address, BluetoothLeService.serviceInfoMap.get(characteristicUuid), status, AppLog.gattStatusToString(status));

					TagConnection.this.gatt = gatt;
					// Completion is reported to the queue whatever the status, so a failed write
					// does not stop the commands behind it.
					commandQueue.completeCommand(new EnableNotificationOperation(gatt, BluetoothLeService.getServiceForCharacteristic(characteristicUuid), characteristicUuid));
					// The register-state notification is now on, so the tag can report register
					// states; sending the phone id starts that exchange.
					if (registerStateUuid.equals(characteristicUuid)) {
						sendPhoneId();
					}
				}
			});
		}

		/**
		 * Notifications from the tag; characteristics not named here are logged and ignored.
		 */
		@Override
		public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					UUID characteristicUuid = characteristic.getUuid();
					LOG.debug(TAG, "[%s] onCharacteristicChanged [%s]", address, serviceInfoMap.get(characteristicUuid));

					TagConnection.this.gatt = gatt;
					if (registerStateUuid.equals(characteristicUuid)) {
						onRegisterStateCallback(characteristic);
					}
					else if (batteryLevelUuid.equals(characteristicUuid)) {
						onBatteryLevelChangedCallback(characteristic, BluetoothGatt.GATT_SUCCESS);
					}
					else if (pongUuid.equals(characteristicUuid)) {
						if (registered) {
							// RSSI comes as an unsigned byte at offset 4 of the pong payload;
							// pongs that arrive before registration are dropped.
							int rssi = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4);
							rangeTracker.processRssi(rssi);
						}
					}
					else if (locateSmartphoneUuid.equals(characteristicUuid)) {
						// Only the value 1 counts as a locate request; any other value is logged.
						int locateRequest = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
						if (locateRequest == 1) {
							TagBroadcaster.broadcastLocateRequest(address);
						}
						else {
							LOG.error(TAG, "[%s] Locate request value error ", address, locateRequest);
						}
					}
				}
			});
		}

		/**
		 * Read results are dispatched only on success; the per-characteristic callbacks keep their
		 * own failure branches.
		 */
		@Override
		public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					UUID characteristicUuid = characteristic.getUuid();
					if (status != BluetoothGatt.GATT_SUCCESS)
						LOG.warn(TAG, "[%s] onCharacteristicRead [%s] : status = %d (%s)", address, serviceInfoMap.get(characteristicUuid), status, AppLog.gattStatusToString(status));

					TagConnection.this.gatt = gatt;
					if (status == BluetoothGatt.GATT_SUCCESS) {
						if (batteryLevelUuid.equals(characteristicUuid)) {
							onReadBatteryLevelCallback(characteristic, status);
						}
						else if (antiTheftModeUuid.equals(characteristicUuid)) {
							onReadAntiTheftModeCallback(characteristic, status);
						}
						else if (volumeProfileUuid.equals(characteristicUuid)) {
							onReadSoundVolumeCallback(characteristic, status);
						}
						else if (alarmProfileUuid.equals(characteristicUuid)) {
							onReadAlarmProfileCallback(characteristic, status);
						}
						else if (tagSoftwareVersionUuid.equals(characteristicUuid)) {
							onReadTagSoftwareVersionCallback(characteristic, status);
						}
						else if (intervalNormalZoneUuid.equals(characteristicUuid)) {
							onReadIntervalNormalZoneCallback(characteristic, status);
						}
						else if (intervalOutOfConnectionUuid.equals(characteristicUuid)) {
							onReadIntervalOutOfConnectionCallback(characteristic, status);
						}
					}

					// Completion is reported for every read, failed or not, so the queue can move
					// on.
					commandQueue.completeCommand(new ReadCharacteristicOperation(gatt, BluetoothLeService.getServiceForCharacteristic(characteristicUuid), characteristicUuid));
				}
			});
		}

		/**
		 * Before registration only a failed phone-id write is acted on; every other write is just
		 * completed.
		 */
		@Override
		public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					UUID characteristicUuid = characteristic.getUuid();
					if (status != BluetoothGatt.GATT_SUCCESS)
						LOG.warn(TAG, "[%s] onCharacteristicWrite [%s] : status = %d (%s)", address, serviceInfoMap.get(characteristicUuid), status, AppLog.gattStatusToString(status));

					TagConnection.this.gatt = gatt;
					// A failed phone-id write ends the attempt: the tag is removed from the
					// registry and the link is dropped.
					if (!registered) {
						if (registerPhoneIdUuid.equals(characteristicUuid) && status != BluetoothGatt.GATT_SUCCESS) {
							LOG.error(TAG, "[%s] Can't write phone id, registering abort", address);
							TagRegistry.removeTag(address);
							gatt.disconnect();
						}
					}
					else {
						// Each branch broadcasts the result; completion is reported once after the
						// if-chain, except in the deregister branch.
						if (antiTheftModeUuid.equals(characteristicUuid)) {
							onWriteAntiTheftModeCallback(status, characteristic);
						}
						else if (volumeProfileUuid.equals(characteristicUuid)) {
							onWriteSoundVolumeCallback(status, characteristic);
						}
						else if (alarmProfileUuid.equals(characteristicUuid)) {
							onWriteAlarmProfileCallback(status, characteristic);
						}
						else if (alarmUuid.equals(characteristicUuid)) {
							onStartStopAlarmCallback(characteristic, status);
						}
						else if (intervalNormalZoneUuid.equals(characteristicUuid)) {
							onWriteIntervalNormalZoneCallback(status, characteristic);
						}
						else if (intervalOutOfConnectionUuid.equals(characteristicUuid)) {
							onWriteIntervalOutOfConnectionCallback(status, characteristic);
						}
						else if (registerCmdUuid.equals(characteristicUuid)) {
							// Completed before the callback, since the callback can call
							// finishImpl, which cancels this address's queued commands; the return
							// then skips the second completion below.
							commandQueue.completeCommand(new WriteCharacteristicOperation(gatt, getServiceForCharacteristic(characteristicUuid), characteristicUuid, null));
							onWriteDeregisterCallback(characteristic, status);
							return;
						}
					}

					commandQueue.completeCommand(new WriteCharacteristicOperation(gatt, getServiceForCharacteristic(characteristicUuid), characteristicUuid, null));
				}
			});
		}

		/**
		 * RSSI reads are accepted only once registered; before that the reading is dropped.
		 */
		@Override
		public void onReadRemoteRssi(final BluetoothGatt gatt, final int rssi, final int status) {
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					TagConnection.this.gatt = gatt;
					if (!registered) {
						LOG.error(TAG, "[%s] FindMateTag not registered, distance box operation forbidden", address);
						return;
					}

					commandQueue.completeCommand(new ReadRssiOperation(gatt));
					// For a RangeTracker or an RssiDistanceEstimator the RSSI is broadcast and fed
					// to the tracker; the two branches act the same.
					if (rangeTracker instanceof RangeTracker) {
						TagBroadcaster.broadcastRssi(address, rssi);
						rangeTracker.processRssi(rssi);
					}
					else if (rangeTracker instanceof RssiDistanceEstimator) {
						TagBroadcaster.broadcastRssi(address, rssi);
						rangeTracker.processRssi(rssi);
					}
					else {
						// Six-byte ping: bytes 0 to 3 hold the time value, byte 4 the RSSI
						// magnitude and byte 5 is zero.
						byte[] pingCommand = new byte[6];
						// milliseconds since midnight, little endian, followed by |rssi|
						int tick = (int) (System.currentTimeMillis() % (24*60*60*1000L));
						// Example: at noon UTC tick is 43,200,000, which is 0x02932E00, so bytes 0
						// to 3 are 00 2E 93 02; the largest tick, 86,399,999, fits in 27 bits.
						byte tick1 = (byte) (tick & 0xff);
						pingCommand[0] = tick1;
                        pingCommand[1] = (byte) ((tick >> 8) & 0xff);
                        pingCommand[2] = (byte) ((tick >> 16) & 0xff);
                        pingCommand[3] = (byte) ((tick >> 24) & 0xff);
						// An RSSI of -60 becomes 60 (0x3C); the & 0xff keeps only the low byte of
						// the magnitude.
						pingCommand[4] = (byte) (Math.abs(rssi) & 0xff);
                        pingCommand[5] = 0;
						
						// The overridden finish only logs; the last-run time is stamped just
						// before the ping is queued.
						WriteCharacteristicOperation pingOperation = new WriteCharacteristicOperation(gatt, commandServiceUuid, pingUuid, pingCommand) {
							@Override
							public void finish() {
								logger.error(TAG, "[%s] Failed to send PING", address);
							}
						};
						((ThrottledScanWorker)rangeTracker).setLastRunTime(System.currentTimeMillis());
						commandQueue.enqueue(pingOperation);
					}
				}
			});
		}
	}

	/**
	 * Stores the gatt and routes by registration: unregistered tags are simply torn down on loss,
	 * registered ones may reconnect.
	 */
	private void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
		LOG.info(TAG, "[%s] onConnectionStateChange : state=%s, status=%s, tag status=%s", address, AppLog.connectionStateToString(newState), AppLog.gattStatusToString(status), AppLog.registeredToString(registered));
		TagConnection.this.gatt = gatt;
		if (!registered)
			onUnregisteredConnectionState(status, newState);
		else
			onRegisteredConnectionState(status, newState);
	}

	/**
	 * Unregistered tag: any disconnect or failed connect removes it from the registry.
	 */
	private void onUnregisteredConnectionState(int status, int newState) {
		switch (newState) {
		case BluetoothProfile.STATE_DISCONNECTED:
			finishImpl(true);
			// Sent after finishImpl so the scan restarts only once the old link is torn down.
			TagBroadcaster.broadcastAction("com.cyletro.findmate.INTERNAL_ACTION_START_SCANNING");
			break;
		case BluetoothProfile.STATE_CONNECTING:
			break;
		case BluetoothProfile.STATE_CONNECTED:
			if (status == BluetoothGatt.GATT_SUCCESS) {
				gatt.discoverServices();
			}
			else {
				finishImpl(true);
			}
			break;
		case BluetoothProfile.STATE_DISCONNECTING:
			break;
		}
	}

	/**
	 * Decides whether a registered tag's disconnect is local teardown, deregistration, a reconnect
	 * failure or a lost link; only a lost link calls scheduleReconnect.
	 */
	private void onRegisteredConnectionState(int status, int newState) {
		boolean connectionLost = false;

		switch (newState) {
		case BluetoothProfile.STATE_DISCONNECTED:
			// This disconnect was started by finishImpl, so it is local, not a lost link. When a
			// reconnect was requested, it is started only now that the old link is down.
			if (pendingDisconnect) {
				pendingDisconnect = false;
				((RangeTracker)rangeTracker).markOutOfConnection(1);
				finishImpl(false);
				if (reconnecting)
					connectImpl(false);
				return;
			}
			
			// Only status 0x13 keeps the reconnecting flag here, because the 0x13 branch below
			// needs it; every other disconnect ends the reconnect attempt.
			if (0x13 != status)
				reconnecting = false;
			
			// Clean disconnect: if a deregister was requested it finishes here, otherwise it
			// counts as lost only while the adapter is on.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if (deregistering) {
					deregistering = false;
					removeDeviceAndNotifyDeregister();
					finishImpl(false);
					return;
				}
				else {
					// With the adapter off no reconnect is scheduled here; onBluetoothOff tears
					// the connection down instead.
					if (bluetoothManager.getAdapter().isEnabled()) {
						connectionLost = true;
					} 
				}
			}
			else {
				// Status 0x85: with a direct connect it is treated as lost and retried via
				// autoConnect; with autoConnect already on, only a GATT_ERROR broadcast goes out.
				if (0x85 == status) {
					if (!autoConnect)
						connectionLost = true;
					else 
						TagBroadcaster.broadcastTagRegistered(address, OperationResult.ErrorCode.GATT_ERROR);
				}
				else if (0x13 == status) {
					// A 0x13 disconnect during a requested reconnect ends it with
					// IDENTIFICATION_FAILED; outside a reconnect it counts as a lost link.
					if (reconnecting) {
						workHandler.removeCallbacks(phoneIdRetry);
						TagBroadcaster.broadcastTagRegistered(address, OperationResult.ErrorCode.IDENTIFICATION_FAILED);
						reconnecting = false;
						((RangeTracker)rangeTracker).markOutOfConnection(1);
						finishImpl(false);
						return;
					}
					connectionLost = true;
					reconnecting = false;
				}
				else if (0x07 == status) {
					// no action for status 7
				}
				else {
					// deregistering is cleared before finishImpl so that finishImpl does not
					// broadcast too; the broadcast below is the only one.
					if (deregistering) {
						deregistering = false;
						finishImpl(true);
						TagBroadcaster.broadcastTagUnregistered(address, 0);
						return;
					}
					else {
						connectionLost = true;
					}
				}
			}
			
			if (connectionLost) {
				scheduleReconnect();
			}
			break;
		case BluetoothProfile.STATE_CONNECTING:
			break;
		// A successful connect ends the lost-link state: alarm steps restart from 0 and the alarm,
		// timeout and phone-id retry are removed before discovery.
		case BluetoothProfile.STATE_CONNECTED:
			if (status == BluetoothGatt.GATT_SUCCESS) {
				alarmStep = 0;
				workHandler.removeCallbacks(alarmTick);
				workHandler.removeCallbacks(reconnectTimeout);
				workHandler.removeCallbacks(phoneIdRetry);
				gatt.discoverServices();
			}
			else {
				scheduleReconnect();
			}
			break;
		case BluetoothProfile.STATE_DISCONNECTING:
			break;
		}
	}

	/**
	 * Register state is one unsigned byte; values other than 1, 2 and 3 are logged and ignored.
	 */
	private void onRegisterStateCallback(BluetoothGattCharacteristic characteristic) {
		int registerState = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
		LOG.debug(TAG, "[%s] onRegisterStateCallback : tag status=%s, reg state=%s", address, AppLog.registeredToString(registered), AppLog.registerStateToString(registerState));
		
		switch (registerState) {
		case 1:
			sendPhoneId();
			break;
		// Registration done: registered is set before notifications and the tracker start, and the
		// software-version read is posted, so it runs after this task.
		case 2: // registered
			reconnecting = false;
			registered = true;
			TagBroadcaster.broadcastTagRegistered(address, null);
			enableAllNotifications();
			rangeTracker.setGatt(gatt);
			rangeTracker.start();
			readTagSoftwareVersion();
			break;
		case 3: // identification failed
			// Outside a reconnect the failure is final and the tag stays in the registry; during a
			// reconnect the phone id is sent again in 5 seconds.
			if (!reconnecting) {
				TagBroadcaster.broadcastTagRegistered(address, OperationResult.ErrorCode.IDENTIFICATION_FAILED);
				finishImpl(false);
			}
			else {
				workHandler.postDelayed(phoneIdRetry, 5000);
			}
			break;
		}
	}

	/**
	 * Writes the value 2 to the register command characteristic; the result comes back through
	 * onCharacteristicWrite to onWriteDeregisterCallback.
	 */
	private void sendDeregisterCommand() {
		WriteCharacteristicOperation deregisterOperation = new WriteCharacteristicOperation(gatt, BluetoothLeService.registeringServiceUuid, BluetoothLeService.registerCmdUuid, new byte[] { 2 } ) {
			@Override
			public void finish() {
				logger.error(TAG, "[%s] Failed to send deregister command", address);
			}
		};

		commandQueue.enqueue(deregisterOperation);
	}

	/**
	 * Deregistration counts as done only on success with the value 2 read back; any other value
	 * only logs, and deregistering stays set.
	 */
	private void onWriteDeregisterCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			int deviceState = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
			LOG.debug(TAG, "[%s] onWriteDeregisterImplCallback : value = %d", address, deviceState);
			// reconnecting is cleared and finishImpl(true) removes the tag before the unregistered
			// broadcast is sent.
			if (deviceState == 2) {
				reconnecting = false;
				finishImpl(true);
				TagBroadcaster.broadcastTagUnregistered(address, 0);
			}
		}
		else {
			LOG.error(TAG, "[%s] onWriteDeregisterImplCallback : status = %d", address, status);
		}
	}

	/**
	 * Only the value 1 counts as enabled; 0 or any other value is reported as disabled.
	 */
	private void onWriteAntiTheftModeCallback(int status, BluetoothGattCharacteristic characteristic) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			int mode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
			boolean enable = mode == 1;
			LOG.debug(TAG, "[%s] onWriteAntiTheftModeImplCallback : enable = %s", address, (enable ? "true" : "false"));
			TagBroadcaster.broadcastAntiTheftModeWrite(address, enable, true);
		}
		else {
			LOG.error(TAG, "[%s] onWriteAntiTheftModeImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastAntiTheftModeWrite(address, false, false);
		}
	}

	private void onReadAntiTheftModeCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			int mode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
			boolean enabled = mode == 1;
			LOG.debug(TAG, "[%s] onReadAntiTheftModeImplCallback : enabled = %s", address, (enabled ? "true" : "false"));
			TagBroadcaster.broadcastAntiTheftModeRead(address, enabled, true);
		}
		else {
			LOG.error(TAG, "[%s] onReadAntiTheftModeImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastAntiTheftModeRead(address, false, false);
		}
	}

	/**
	 * On failure a level of -1 is broadcast with the success flag false.
	 */
	private void onWriteSoundVolumeCallback(int status, BluetoothGattCharacteristic characteristic) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			int level = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
			LOG.debug(TAG, "[%s] onWriteSoundVolumeImplCallback : level = %d", address, level);
			TagBroadcaster.broadcastSoundVolumeWrite(address, level, true);
		}
		else {
			LOG.error(TAG, "[%s] onWriteSoundVolumeImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastSoundVolumeWrite(address, -1, false);
		}
	}

	private void onReadSoundVolumeCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			int level = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
			LOG.debug(TAG, "[%s] onReadSoundVolumeImplCallback : level = %d", address, level);
			TagBroadcaster.broadcastSoundVolumeRead(address, level, true);
		}
		else {
			LOG.error(TAG, "[%s] onReadSoundVolumeImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastSoundVolumeRead(address, -1, false);
		}
	}

	/**
	 * Casts the tracker to RangeTracker, so this needs the tracker built in the constructor.
	 */
	private void reportState() {
		FindMateManager.DistanceRange lastStateRange = ((RangeTracker)rangeTracker).dispatchCommand();
		
		int internalState = lastStateRange.toIntValue();
		int lastConfidenceLevel = ((RangeTracker)rangeTracker).getConfidenceLevel();
		LOG.debug(TAG, "[%s] readStateImpl : mLastState = %s, lastConfidenceLevel = %d", address, internalState, lastConfidenceLevel);
		TagBroadcaster.broadcastStateUpdate(address, internalState, lastConfidenceLevel);
	}

	/**
	 * Byte 1 holds the profile and byte 0 the volume, as the log shows; the array is broadcast as
	 * received.
	 */
	private void onWriteAlarmProfileCallback(int status, BluetoothGattCharacteristic characteristic) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			byte[] rawData = characteristic.getValue();
			LOG.debug(TAG, "[%s] onWriteAlarmProfileImplCallback : profile = %d, profileVolume = %d", address, rawData[1], rawData[0]);
			TagBroadcaster.broadcastAlarmProfileWrite(address, rawData, true);
		}
		else {
			LOG.error(TAG, "[%s] onWriteAlarmProfileImplCallback : status = %d", address, status);
			// Write failure reports {0xFF, 0}, while a read failure reports {0xFF, 0xFF}.
			TagBroadcaster.broadcastAlarmProfileWrite(address, new byte[] { (byte) 0xFF, 0 }, false);
		}
	}

	private void onReadAlarmProfileCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			byte[] rawData = characteristic.getValue();
			LOG.debug(TAG, "[%s] onReadAlarmProfileImplCallback : profile = %d, profileVolume = %d", address, rawData[1], rawData[0]);
			TagBroadcaster.broadcastAlarmProfileRead(address, rawData, true);
		}
		else {
			LOG.error(TAG, "[%s] onReadAlarmProfileImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastAlarmProfileRead(address, new byte[] { (byte) 0xFF, (byte) 0xFF }, false);
		}
	}
	
	/**
	 * Writes {1, profile} to the alarm characteristic; the result comes back through
	 * onStartStopAlarmCallback, and the override's finish broadcasts a failed start.
	 */
	private void startAlarmImpl(int profile) {
		WriteCharacteristicOperation startAlarmOperation = new WriteCharacteristicOperation(gatt, commandServiceUuid, alarmUuid, new byte[] { 0x01, (byte) profile }) {
			@Override
			public void finish() {
				logger.error(TAG, "[%s] Failed to start alarm with profile", address);
				TagBroadcaster.broadcastAlarmStart(address, false);
			}
		};

		commandQueue.enqueue(startAlarmOperation);
	}

	/**
	 * Writes {0, 0} to the alarm characteristic, so the callback reads it back as a stop.
	 */
	private void stopAlarmImpl() {
		WriteCharacteristicOperation stopAlarmOperation = new WriteCharacteristicOperation(gatt, commandServiceUuid, alarmUuid, new byte[] { 0x00, 0 }) {
			@Override
			public void finish() {
				logger.error(TAG, "[%s] Failed to stop alarm", address);
				TagBroadcaster.broadcastAlarmStop(address, false);
			}
		};

		commandQueue.enqueue(stopAlarmOperation);
	}

	/**
	 * Start or stop is taken from the written value itself: {1, 3} counts as a start, while {0, 0}
	 * or a one-byte value counts as a stop.
	 */
	private void onStartStopAlarmCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			boolean started = characteristic != null && characteristic.getValue().length > 1 && characteristic.getValue()[0] == 1;
			LOG.debug(TAG, "[%s] onStartStopAlarmImplCallback : started = %s", address, (started ? "true" : "false"));
			if (started)
				TagBroadcaster.broadcastAlarmStart(address, true);
			else
				TagBroadcaster.broadcastAlarmStop(address, true);
		}
		else {
			LOG.error(TAG, "[%s] onStartStopAlarmImplCallback : status = %d", address, status);
			// The same test picks which failure broadcast goes out, start or stop.
			boolean fail = characteristic != null && characteristic.getValue().length > 1 && characteristic.getValue()[0] == 1;
			if (fail)
				TagBroadcaster.broadcastAlarmStart(address, false);
			else
				TagBroadcaster.broadcastAlarmStop(address, false);
		}
	}

	/**
	 * Queued even without a gatt reference; the result arrives through onCharacteristicRead, and
	 * this override's finish also calls the base finish before broadcasting -1.
	 */
	private void readBatteryImpl() {
		ReadCharacteristicOperation readBatteryOperation = new ReadCharacteristicOperation(gatt, dataServiceUuid, batteryLevelUuid) {
			@Override
			public void finish() {
				super.finish();
				logger.error(TAG, "[%s] Failed to read battery level", address);
				TagBroadcaster.broadcastBatteryState(address, -1, false);
			}
		};

		commandQueue.enqueue(readBatteryOperation);
	}
	
	/**
	 * Two bytes, major then minor; the result arrives through onReadTagSoftwareVersionCallback.
	 */
	private void readTagSoftwareVersionImpl() {
		ReadCharacteristicOperation readTagSoftwareVersion = new ReadCharacteristicOperation(gatt, configurationServiceUuid, BluetoothLeService.tagSoftwareVersionUuid) {
			@Override
			public void finish() {
				logger.error(TAG, "[%s] Failed to read tag sw version", address);
				TagBroadcaster.broadcastSoftwareVersion(address, -1, -1, false);
			}
		};

		commandQueue.enqueue(readTagSoftwareVersion);
	}
	
	private void onReadTagSoftwareVersionCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			// The NullPointerException is caught and only logged, so no version broadcast goes out
			// in that case.
			try {
				int major = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
				int minor = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1);
				LOG.debug(TAG, "[%s] onReadTagSoftwareVersionImplCallback : tag sw version = %d.%d", address, major, minor);
				TagBroadcaster.broadcastSoftwareVersion(address, major, minor, true);
			} catch(NullPointerException e) {
				LOG.error(TAG, "[%s] onReadTagSoftwareVersionImplCallback : NPE", address);
			}
		}
		else {
			LOG.error(TAG, "[%s] onReadTagSoftwareVersionImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastSoftwareVersion(address, -1, -1, false);
		}
	}

	/**
	 * The interval is big-endian and unsigned: {0x03, 0xE8} gives 0x0300 | 0xE8 = 1000, so the
	 * range is 0 to 65535.
	 */
	private void onWriteIntervalNormalZoneCallback(int status, BluetoothGattCharacteristic characteristic) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			byte[] rawData = characteristic.getValue();
			// The mask drops sign extension: byte 0x80 shifts to -32768, and & 0xFF00 turns that
			// into 0x8000.
			int intervalMs = ((rawData[0] << 8) & 0xFF00) | (rawData[1] & 0x00FF);
			LOG.debug(TAG, "[%s] onWriteIntervalNormalZoneImplCallback : interval = %d", address, intervalMs);
			TagBroadcaster.broadcastNormalZoneIntervalWrite(address, intervalMs, true);
		}
		else {
			LOG.error(TAG, "[%s] onWriteIntervalNormalZoneImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastNormalZoneIntervalWrite(address, -1, false);
		}
	}

	private void onReadIntervalNormalZoneCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			byte[] rawData = characteristic.getValue();
			int intervalMs = ((rawData[0] << 8) & 0xFF00) | (rawData[1] & 0x00FF);
			LOG.debug(TAG, "[%s] onReadIntervalNormalZoneImplCallback : interval = %d", address, intervalMs);
			TagBroadcaster.broadcastNormalZoneIntervalRead(address, intervalMs, true);
		}
		else {
			LOG.error(TAG, "[%s] onReadIntervalNormalZoneImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastNormalZoneIntervalRead(address, -1, false);
		}
	}

	private void onWriteIntervalOutOfConnectionCallback(int status, BluetoothGattCharacteristic characteristic) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			byte[] rawData = characteristic.getValue();
			int intervalMs = ((rawData[0] << 8) & 0xFF00) | (rawData[1] & 0x00FF);
			LOG.debug(TAG, "[%s] onWriteIntervalOutOfConnectionImplCallback : interval = %d", address, intervalMs);
			TagBroadcaster.broadcastOutOfConnectionIntervalWrite(address, intervalMs, true);
		}
		else {
			LOG.error(TAG, "[%s] onWriteIntervalOutOfConnectionImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastOutOfConnectionIntervalWrite(address, -1, false);
		}
	}

	private void onReadIntervalOutOfConnectionCallback(BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			byte[] rawData = characteristic.getValue();
			int intervalMs = ((rawData[0] << 8) & 0xFF00) | (rawData[1] & 0x00FF);
			LOG.debug(TAG, "[%s] onReadIntervalOutOfConnectionImplCallback : interval = %d", address, intervalMs);
			TagBroadcaster.broadcastOutOfConnectionIntervalRead(address, intervalMs, true);
		}
		else {
			LOG.error(TAG, "[%s] onReadIntervalOutOfConnectionImplCallback : status = %d", address, status);
			TagBroadcaster.broadcastOutOfConnectionIntervalRead(address, -1, false);
		}
	}

	/**
	 * Notification path: sentinel results broadcast -1; a real level is stored only when it
	 * differs from the last, and is broadcast only while batteryNotify is true.
	 */
	private void onBatteryLevelChangedCallback(final BluetoothGattCharacteristic characteristic, final int status) {
		int batteryState = parseBatteryLevel(characteristic, status);
		if (batteryState == 1001) {
			LOG.warn(TAG, "[%s] onBatteryLevelChangedCallback : GATT is null", address);
			TagBroadcaster.broadcastBatteryState(address, -1, true);
		}
		else if (batteryState == 1002) {
			TagBroadcaster.broadcastBatteryState(address, -1, true);
		}
		else {
			if (lastBatteryLevel != batteryState) {
				lastBatteryLevel = batteryState;
				if (batteryNotify)
					TagBroadcaster.broadcastBatteryState(address, batteryState, true);
			}
		}
	}

	/**
	 * Explicit read path: it always stores and broadcasts the level, with false where the
	 * notification path passes true.
	 */
	private void onReadBatteryLevelCallback(final BluetoothGattCharacteristic characteristic, final int status) {
		int batteryState = parseBatteryLevel(characteristic, status);
		if (batteryState == 1001) {
			LOG.warn(TAG, "[%s] onBatteryLevelChangedCallback : GATT is null", address);
			TagBroadcaster.broadcastBatteryState(address, -1, false);
		}
		else if (batteryState == 1002) {
			TagBroadcaster.broadcastBatteryState(address, -1, false);
		}
		else {
			lastBatteryLevel = batteryState;
			LOG.debug(TAG, "[%s] onReadBatteryLevelCallback : batteryState = %d", address, batteryState);
			TagBroadcaster.broadcastBatteryState(address, batteryState, false);
		}
	}

	// returns 1001 when there is no GATT, 1002 when the level is not available
	private int parseBatteryLevel(BluetoothGattCharacteristic characteristic, int status) {
		if (!isGattConnected())
			return 1001;

		// A read that failed gives 1002; the two sentinels let each caller broadcast -1 without a
		// second check.
		if (status != BluetoothGatt.GATT_SUCCESS) {
			LOG.error(TAG, "[%s] Battery level not available", address);
			return 1002;
		}

		// Byte 0 carries the voltage in its high nibble and byte 1 the level; both go to the
		// BatteryMonitor.
		int voltage = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
		int level = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1);
		
		// Example: byte 0xA7 keeps 0xA0 and shifts to 10; the low nibble is dropped.
		voltage = (voltage & 0xF0) >> 4;
		int batteryState = batteryDecoder.evaluateBattery(voltage, level);
		
		return batteryState;
	}

	/**
	 * Sends only while the platform reports STATE_CONNECTED; otherwise the call does nothing and
	 * schedules no retry.
	 */
	private void sendPhoneId() {
		if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
			byte[] phoneID = BluetoothLeService.deviceIdBytes;
			LOG.debug(TAG, "[%s] Send phoneID", address);
			commandQueue.enqueue(new WriteCharacteristicOperation(gatt, registeringServiceUuid, registerPhoneIdUuid, phoneID) {
				@Override
				public void finish() {
					logger.error(TAG, "[%s] Falied to send phoneID", address);
				}
			});
		}
	}

	private void enableBondNotification() {
		LOG.debug(TAG, "[%s] Enable registering notification", address);
		// Failure here schedules a reconnect rather than dropping the tag, so registration is
		// tried again on the next connect.
		commandQueue.enqueue(new EnableNotificationOperation(gatt, registeringServiceUuid, registerStateUuid) {
			@Override
			public void finish() {
				logger.error(TAG, "[%s] Falied to enable registering notification, wait for reconnect", address);
				scheduleReconnect();
			}
		});
	}

	/**
	 * Battery first, then locate, queued in one call after registration; without a gatt reference
	 * nothing is queued.
	 */
	private void enableAllNotifications() {
		LOG.info(TAG, "[%s] Enable all notifications", address);
		
		if (!isGattConnected())
			return;
		
		EnableNotificationOperation batteryNotification = new EnableNotificationOperation(gatt, dataServiceUuid, batteryLevelUuid);
		EnableNotificationOperation locateNotification = new EnableNotificationOperation(gatt, commandServiceUuid, locateSmartphoneUuid);

		ArrayList<GattOperation> operations = new ArrayList<>();
		operations.add(batteryNotification);
		operations.add(locateNotification);

		commandQueue.enqueueAll(operations);
	}

	/**
	 * Removes the registry entry before the unregistered broadcast goes out.
	 */
	private void removeDeviceAndNotifyDeregister() {
		LOG.debug(TAG, "[%s] removeDeviceAndNotifyDeregister()", address);

		TagRegistry.removeTag(address);

		TagBroadcaster.broadcastTagUnregistered(address, 0);
	}

	/**
	 * Checks services and characteristics in a fixed order and returns false at the first one
	 * missing, logging its name; the command service is not checked here.
	 */
	private boolean hasRequiredServices() {
		if (!isGattConnected())
			return false;

		BluetoothGattService configurationService = gatt.getService(configurationServiceUuid);
		if (configurationService == null) {
			LOG.error(TAG, "[%s] Can't find ConfigurationService for FindMateTag", address);
			return false;
		}

		BluetoothGattCharacteristic antiTheftMode = configurationService.getCharacteristic(antiTheftModeUuid);
		if (antiTheftMode == null) {
			LOG.error(TAG, "[%s] Can't find AntiTheftMode for FindMateTag", address);
			return false;
		}

		BluetoothGattService bondService = gatt.getService(registeringServiceUuid);
		if (bondService == null) {
			LOG.error(TAG, "[%s] Can't find BondService for FindMateTag", address);
			return false;
		}

		BluetoothGattCharacteristic bondStateCharacteristic = bondService.getCharacteristic(registerStateUuid);
		if (bondStateCharacteristic == null) {
			LOG.error(TAG, "[%s] Can't find BondStateCharacteristic for FindMateTag", address);
			return false;
		}

		BluetoothGattCharacteristic phoneIDCharacteristic = bondService.getCharacteristic(registerPhoneIdUuid);
		if (phoneIDCharacteristic == null) {
			LOG.error(TAG, "[%s] Can't find phoneIDCharacteristic for FindMateTag", address);
			return false;
		}

		BluetoothGattService dataService = gatt.getService(dataServiceUuid);
		if (dataService == null) {
			LOG.error(TAG, "[%s] Can't find DataService for FindMateTag", address);
			return false;
		}

		BluetoothGattCharacteristic batteryLevelCharacteristic = dataService.getCharacteristic(batteryLevelUuid);
		if (batteryLevelCharacteristic == null)	{
			LOG.error(TAG, "[%s] Can't find BatteryLevelCharacteristic for FindMateTag", address);
			return false;
		}

		return true;
	}

	/**
	 * With a direct connect, the old gatt is torn down and an autoConnect connect is started; with
	 * autoConnect already on, the pending connect is left alone.
	 */
	private void scheduleReconnect() {
		if (!autoConnect) {
			finishImpl(false);
			connectImpl(true);
		}
		
		// Posted after finishImpl, which removes both runnables; posted before it, they would be
		// cancelled at once. The timeout fires in 60 s unless a connect succeeds first.
		workHandler.post(alarmTick);
		workHandler.postDelayed(reconnectTimeout, 60000);
	}

	/**
	 * Tests only that a reference is held, not the link state; the platform's state comes from
	 * getConnectionState.
	 */
	private boolean isGattConnected() {
		return gatt != null;
	}

	/**
	 * Common teardown: stops the tracker, cancels this address's queued commands, clears timers,
	 * removes the tag from the registry when asked, sends any pending unregistered broadcast, then
	 * acts on the platform's link state.
	 */
	private void finishImpl(boolean removeFromRegistry) {
		LOG.debug(TAG, "[%s] finishImpl(%s)", address, (removeFromRegistry ? "true" : "false"));

		if (rangeTracker != null)
			rangeTracker.stop();

		// Cancelled before any disconnect, so queued operations are not run on a link that is
		// going away.
		commandQueue.cancelCommands(address);
		lastBatteryLevel = -1;
		workHandler.removeCallbacks(alarmTick);
		workHandler.removeCallbacks(reconnectTimeout);
		workHandler.removeCallbacks(phoneIdRetry);
		
		if (removeFromRegistry)
			TagRegistry.removeTag(address);

		if (deregistering) {
			deregistering = false;
			TagBroadcaster.broadcastTagUnregistered(address, 0);
		}

		if (isGattConnected()) {
			int connectionState = getConnectionState();
			// A live link is only disconnected, not closed; the STATE_DISCONNECTED that follows
			// sees pendingDisconnect and calls finishImpl again, which then closes it.
			if (connectionState == BluetoothProfile.STATE_CONNECTED) {
				pendingDisconnect = true;
				if (bluetoothManager.getAdapter().isEnabled())
					gatt.disconnect();
				else
					gatt = null;
			}
			else if (connectionState == BluetoothProfile.STATE_CONNECTING) {
				// A link that is still connecting is disconnected and closed at once, but the
				// reference is kept.
				if (bluetoothManager.getAdapter().isEnabled()) {
					gatt.disconnect();
					gatt.close();
				}
				else {
					gatt = null;
				}
			}
			else {
				// Already disconnected: the gatt is closed, and the reference is kept only while
				// the tag is registered.
				if (bluetoothManager.getAdapter().isEnabled()) {
					gatt.close();
					if (!registered) {
						gatt = null;
					}
				}
				else {
					gatt = null;
				}
			}
		}
	}

	/**
	 * The connection runs on the main looper, so callers on the worker return before gatt is
	 * replaced.
	 */
	private void connectImpl(final boolean autoConnect) {
		// Created once and reused, so every connection this object opens delivers to the same
		// callback object.
		if (gattCallback == null)
			gattCallback = new TagGattCallback();
		
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				TagConnection.this.autoConnect = autoConnect;
				LOG.debug(TAG, "[%s] connectImpl() : autoConnect=%s", address, (TagConnection.this.autoConnect ? "true" : "false"));

				// From API 23 the LE transport is requested explicitly; earlier versions use the
				// three-argument overload.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					gatt = device.connectGatt(null, TagConnection.this.autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
				else
					gatt = device.connectGatt(null, TagConnection.this.autoConnect, gattCallback);
			}
		});
	}
	
	/**
	 * Asks the platform for the GATT link state instead of relying on the gatt reference.
	 */
	private int getConnectionState() {
		return bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
	}
}
