package de.torvatec.connected.lib.a4a

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.sysalio.connected.core.services.accessory.LegacyBtHandler
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory
import javax.inject.Inject

/**
 * Handles the [BluetoothProfile.A2DP] connections and disconnections.
 *
 * This will run on a [FixedBtService] registered as foreground service.
 */
class A4aBluetoothBroadcastReceiver : BroadcastReceiver() {

  /** Listens to a Bluetooth adapter changes when connected to a device */
  private inner class AdapterOffReceiver : BroadcastReceiver() {

    /** Listens to the [BluetoothAdapter.ACTION_STATE_CHANGED] intent filter. Will call [onDisconnected] when the
     * state has changed to [BluetoothAdapter.STATE_OFF], in which case the bluetooth service will be stopped. */
    override fun onReceive(context: Context, intent: Intent?) {
      if (featureToggleManager.store(FeatureToggle.A4aConnectionToggle.INSTANCE).value) {
        // EXTRA_STATE is read from the extras bundle as an untyped value and compared with
        // STATE_OFF; a missing extra yields null and never matches.
        val extra = intent?.extras?.get(BluetoothAdapter.EXTRA_STATE)
        if (extra == BluetoothAdapter.STATE_OFF) {
          onDisconnected(context)
        }
      }
    }
  }

  /**
   * Injection happens in onReceive on the outer receiver, so this field is only set after an A2DP
   * connection-state broadcast.
   */
  @Inject
  lateinit var a4aNotificationProvider: ForegroundNotificationFactory

  @Inject
  lateinit var featureToggleManager: ToggleRepository

  /**
   * Kept in the companion because the system creates a new receiver instance for each broadcast;
   * an instance field would lose the registration between connect and disconnect.
   */
  companion object {

    /**
     * An instance of [AdapterOffReceiver] that is registered as a receiver by [onConnected].
     * It will be unregistered whenever [onDisconnected] is called.
     *
     * @see onConnected
     * @see onDisconnected
     */
    private var adapterOffReceiver: AdapterOffReceiver? = null
  }

  /**  Listens to the intent filter [BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED] and calls [onConnectionStateChange]
   * when the state changes. In this case, we are only interested in those event that involve connection and
   * disconnection. */
  override fun onReceive(context: Context, intent: Intent?) {
    intent ?: return
    when (intent.action) {
      BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
        // Must run before the toggle check, because the lateinit fields are unset until injection
        // and reading them first would throw.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        if (featureToggleManager.store(FeatureToggle.A4aConnectionToggle.INSTANCE).value) {
          val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)!!
          // Defaults to -1 when the state extra is absent, which matches neither connected nor
          // disconnected and is ignored.
          val newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
          onConnectionStateChange(context, device, newState)
        }
      }
      else -> {
      }
    }
  }

  /**
   * Handles the Bluetooth connection state when it changes.
   *
   * @param context The [Context] where the service will be started.
   * @param device the [BluetoothDevice] whose connection state changed
   * @param state The new Bluetooth connection state
   */
  private fun onConnectionStateChange(context: Context, device: BluetoothDevice, state: Int) {
    if (LegacyBtHandler.isValidDevice(device)) {
      when (state) {
        BluetoothProfile.STATE_CONNECTED -> onConnected(context)
        BluetoothProfile.STATE_DISCONNECTED -> onDisconnected(context)
        else -> {
        }
      }
    }
  }

  /** Action performed when the device connects to the A2DP profile. Starts the foreground service and listens for
   * the Bluetooth adapter being switched off. */
  private fun onConnected(context: Context) {
    startBtService(context)
    // A second connect without a disconnect replaces the stored receiver, leaving the earlier one
    // registered.
    adapterOffReceiver = AdapterOffReceiver()
    // Registered on the application context so the receiver outlives this short-lived broadcast
    // receiver.
    context.applicationContext.registerReceiver(adapterOffReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
  }

  /** Action performed when the device disconnects from the A2DP profile. Stops the foreground service and
   * unregisters the adapter receiver, if any. */
  private fun onDisconnected(context: Context) {
    startBtService(context, isStopping = true)
    // Clearing the field before unregistering means a repeated disconnect, such as adapter off
    // after an A2DP disconnect, finds null and does not unregister twice.
    adapterOffReceiver?.apply {
      adapterOffReceiver = null
      context.applicationContext.unregisterReceiver(this)
    }
  }

  /**
   * Start or stops a BT foreground service.
   *
   * @param context The context in which this receiver executes
   * @param isStopping If false, start foreground service. Otherwise, stop it.
   */
  private fun startBtService(context: Context, isStopping: Boolean = false) {
    val serviceIntent = Intent(context, FixedBtService::class.java)
    serviceIntent.putExtra("EXTRA_COMMAND", if (isStopping) "COMMAND_STOP_FOREGROUND" else "COMMAND_START_FOREGROUND")
    serviceIntent.putExtra("EXTRA_NOTIFICATION", a4aNotificationProvider.createNotification().build())
    // Stopping is also sent through startForegroundService, so the service receives the command as
    // an intent extra.
    ContextCompat.startForegroundService(context, serviceIntent)
  }

}
