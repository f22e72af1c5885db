/*
 * Sits between the FindMate library and the rest of the app, in both directions. Outgoing commands
 * go through getFindMate. On first use it creates a FindMateManager with a notification and
 * registers this object as the manager's listener. The library's callbacks then arrive in the
 * on... methods, which pass them unchanged to every listener added through addListener. When no
 * manager can be created, commands do nothing, except that registerTag and isActive return false
 * and startScanning throws. shutdown clears the manager, so the next command builds a new one.
 */
package de.torvatec.connected.lib.find_mate.tag;

import android.app.Notification;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyletro.findmate.FindMateListener;
import com.cyletro.findmate.FindMateManager;
import com.cyletro.findmate.FindMateManager.DistanceRange;
import com.cyletro.findmate.FindMateManager.Profile;
import com.cyletro.findmate.OperationResult;
import com.cyletro.findmate.errors.AppException;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

import java.util.ArrayList;
import java.util.Set;

/**
 * Forwarder for {@link FindMateListener}.
 */
public final class FindMateForwarder implements FindMateListener, FindMateCallbacks
{
    /**
     * Used both to initialize the manager and to read the notification's title and text strings.
     */
    @NonNull private final Context context;
    /**
     * Receives every relayed callback, in the order the listeners were added; addListener keeps it
     * free of null and duplicates.
     */
    @NonNull private final ArrayList<FindMateListener> listeners;
    /**
     * The channel the manager's notification is built for; it is read only in
     * createNotificationInfo.
     */
    @NonNull private final NotificationChannelSpec notificationChannel;
    /**
     * Passed only into NotificationData when the notification is built.
     */
    @NonNull private final DeviceInfo apiLevel;
    /**
     * Stays null until an initialize call succeeds, and again after shutdown; ensureFindMate fills
     * it under this object's lock.
     */
    private FindMateManager findMate;

    /**
     * Stores the collaborators only; no manager exists until the first command or an explicit
     * ensureFindMate call.
     */
    public FindMateForwarder(@NonNull final Context context, @NonNull final NotificationChannelSpec bmwNotificationChannel,
                             @NonNull final DeviceInfo androidApiLevel)
    {
        this.context = context;
        this.notificationChannel = bmwNotificationChannel;
        this.apiLevel = androidApiLevel;

        // Starts empty, so callbacks that arrive before the first addListener reach nobody.
        this.listeners = new ArrayList<>();
    }

    /**
     * Every command fetches the manager here, so it is created on demand; the result is still null
     * when initialization failed.
     */
    @Nullable
    private synchronized FindMateManager getFindMate()
    {
        ensureFindMate();
        return findMate;
    }

    @Override
    public synchronized void ensureFindMate()
    {
        // The null check and the assignment share the synchronized lock, so two threads cannot
        // both initialize the library.
        if (findMate == null)
        {
            // The notification is built first because initialize takes it, along with the
            // FINDMATE_STATE category value.
            NotificationData notificationData = createNotificationInfo();
            Notification notification = notificationData.build();
            try
            {
                findMate = FindMateManager.initialize(context, NotificationCategory.FINDMATE_STATE.getValue(),
                        notification);
                // A null result leaves findMate null, so the next command tries to initialize
                // again.
                if (findMate != null)
                {
                    // From here on the library reports its events to this object, and the methods
                    // below relay them.
                    findMate.setListener(this);
                }
            } catch (AppException e)
            {
                // The library could not start (no Bluetooth LE): callers see a null manager.
                findMate = null;
            }
        }
    }

    @Override
    public void setAddresses(@NonNull Set<String> registeredTagIds)
    {
        // The set is copied into the list form handed to the manager; the list order follows the
        // set's iteration order.
        ArrayList<String> registeredAddresses = new ArrayList<>(registeredTagIds);

        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.setAddresses(registeredAddresses);
        }
    }

    @Override
    public void addListener(FindMateListener fmListener)
    {
        // Duplicates are judged by equals, so a listener added twice still receives each callback
        // once.
        if (fmListener != null && !listeners.contains(fmListener))
        {
            listeners.add(fmListener);
        }
    }

    public boolean hasListeners()
    {
        return !listeners.isEmpty();
    }

    @Override
    public void unregisterTag(@NonNull String tagId)
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            ArrayList<String> deviceAddresses = instance.getDevices();
            // A non-null device list without tagId means the library no longer knows the tag; a
            // null list skips this branch and goes straight to disconnect.
            if (deviceAddresses != null && !deviceAddresses.contains(tagId))
            {
                // With no listeners the method returns here, so disconnectDevice below is not
                // called for such a tag.
                if (!hasListeners())
                {
                    return;
                }
                for (FindMateListener findMateListener : listeners)
                {
                    // Listeners get code 2 (TAG_ALREADY_DELETED) directly, in the same form as the
                    // library's own onTagUnregistered callback.
                    findMateListener.onTagUnregistered(tagId, TagRemovalReason.TAG_ALREADY_DELETED.toIntValue());
                }
            }
        }
        // Reached when the tag is still listed, when the list is null, or after listeners were
        // told; the manager is looked up again before disconnecting.
        FindMateManager findMateManager = getFindMate();
        if (findMateManager != null)
        {
            findMateManager.disconnectDevice(tagId);
        }
    }

    public boolean isActive()
    {
        // Defaults to false, so a missing manager reads the same as Bluetooth being off.
        boolean isActive = false;
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            isActive = instance.isBluetoothEnabled();
        }
        return isActive;
    }

    @Override
    public void getDeviceStatus(@NonNull String tagId)
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.getDeviceStatus(tagId);
        }
    }

    @Override
    public void checkConnection(@NonNull String tagId)
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.checkConnection(tagId);
        }
    }

    @Override
    public void requestDeviceInfo(@NonNull String tagId)
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.requestDeviceInfo(tagId);
        }
    }

    @Override
    public boolean registerTag(@NonNull String tagId)
    {

        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            // The manager's own result is returned; false also covers the case where no manager
            // could be created.
            return instance.registerDevice(tagId);
        }
        return false;
    }

    @Override
    public void configureDevice(@NonNull String tagId, @NonNull Profile profile)
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.configureDevice(tagId, profile);
        }
    }

    @Override
    public void startScanning()
    {
        // isActive also returns false when no manager exists, so that case throws the Bluetooth
        // message. The null branch below is reached only if the second lookup fails after the
        // first succeeded.
        if (!isActive())
        {
            throw new IllegalStateException("Bluetooth was not enabled.");
        }
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.startScanning();
        } else
        {
            throw new IllegalStateException("FindMate instance = null");
        }
    }

    @Override
    public void readData(@NonNull String tagId)
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.readData(tagId);
        }
    }

    @Override
    public void stopScanning()
    {
        // Unlike startScanning, this does nothing when no manager exists.
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.stopScanning();
        }
    }

    @Override
    public void shutdown()
    {
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.shutdown();
        }

        // With the field cleared, the next command runs ensureFindMate again and builds a new
        // manager.
        findMate = null;

    }

    /**
     * Each callback from here on passes its arguments unchanged to every listener in insertion
     * order. With no listeners it does nothing, and an exception thrown by one listener stops
     * delivery to the rest.
     */
    @Override
    public void onAlarmProfileRead(OperationResult fmError, @NonNull String tagId,
                                   @NonNull Profile alarmProfile, int batteryState)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onAlarmProfileRead(fmError, tagId, alarmProfile, batteryState);
        }
    }

    @Override
    public void onBluetoothOn()
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onBluetoothOn();
        }
    }

    @Override
    public void onBluetoothOff()
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onBluetoothOff();
        }
    }

    @Override
    public void onTagRegistered(OperationResult fmError, @NonNull String tagId)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onTagRegistered(fmError, tagId);
        }
    }

    @Override
    public void onTagUnregistered(@NonNull String address, int reason)
    {
        // The library's own unregistration reports arrive here; unregisterTag sends
        // TAG_ALREADY_DELETED to the same listeners without passing through this method.
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onTagUnregistered(address, reason);
        }
    }

    @Override
    public void onStateChanged(@NonNull String tagId, @NonNull DistanceRange oldState, @NonNull DistanceRange newState,
                               int rssi)
    {
        for (FindMateListener findMateListener : listeners)
        {
            // oldState and newState are passed on as library DistanceRange values; no conversion
            // to TagState happens here.
            findMateListener.onStateChanged(tagId, oldState, newState, rssi);
        }
    }

    @Override
    public void onStateRead(OperationResult fmError, @NonNull String tagId,
                            @NonNull DistanceRange distanceRange, int rssi)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onStateRead(fmError, tagId, distanceRange, rssi);
        }
    }

    @Override
    public void onAntiTheftModeWritten(OperationResult fmError, @NonNull String tagId, boolean enabled)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onAntiTheftModeWritten(fmError, tagId, enabled);
        }
    }

    @Override
    public void onAntiTheftModeRead(OperationResult fmError, @NonNull String tagId, boolean enabled)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onAntiTheftModeRead(fmError, tagId, enabled);
        }
    }

    @Override
    public void onRangeThresholdsRead(@NonNull OperationResult fmError, @NonNull String tagId, @NonNull double[] doubles)
    {
        for (FindMateListener findMateListener : listeners)
        {
            // The same array object goes to every listener, so a change made by one listener is
            // seen by the next.
            findMateListener.onRangeThresholdsRead(fmError, tagId, doubles);
        }
    }

    @Override
    public void onBatteryLevelViolated(@NonNull String tagId)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onBatteryLevelViolated(tagId);
        }
    }

    @Override
    public void onAlarmProfileWritten(@NonNull OperationResult fmError, @NonNull String tagId,
                                      @NonNull Profile profile, int batteryState)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onAlarmProfileWritten(fmError, tagId, profile, batteryState);
        }
    }

    @Override
    public void onAlarmStarted(@NonNull OperationResult fmError, @NonNull String tagId)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onAlarmStarted(fmError, tagId);
        }
    }

    @Override
    public void onAlarmStopped(@NonNull OperationResult fmError, @NonNull String tagId)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onAlarmStopped(fmError, tagId);
        }
    }

    @Override
    public void onSoundVolumeWritten(@NonNull OperationResult fmError, @NonNull String tagId, int volume)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onSoundVolumeWritten(fmError, tagId, volume);
        }
    }

    @Override
    public void onBatteryStateChanged(@NonNull String tagId, int level)
    {
        for (FindMateListener findMateListener : listeners)
        {
            // level goes out as the raw integer; no BatteryState conversion happens here.
            findMateListener.onBatteryStateChanged(tagId, level);
        }
    }

    @Override
    public void onBatteryStateRead(@NonNull OperationResult fmError, @NonNull String tagId, int level)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onBatteryStateRead(fmError, tagId, level);
        }
    }

    @Override
    public void onDistanceChanged(@NonNull String tagId, int rssi)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onDistanceChanged(tagId, rssi);
        }
    }

    @Override
    public void onServiceReady()
    {
        // The flag is set before the loop, so listeners learn the service is ready only after the
        // manager has received it. Without a manager the flag is skipped, but listeners are still
        // told.
        FindMateManager instance = getFindMate();
        if (instance != null)
        {
            instance.setDeviceFlag(2, false);
        }

        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onServiceReady();
        }
    }

    @Override
    public void onScanError()
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onScanError();
        }
    }

    @Override
    public void onSoundVolumeRead(@NonNull OperationResult fmError, @NonNull String tagId, int volume)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onSoundVolumeRead(fmError, tagId, volume);
        }
    }

    @Override
    public void onDistanceRead(@NonNull OperationResult fmError, @NonNull String address, int level)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onDistanceRead(fmError, address, level);
        }
    }

    @Override
    public void onLocateRequested(@NonNull String tagId)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onLocateRequested(tagId);
        }
    }

    @Override
    public void onSoftwareVersionRead(@NonNull String address, int major, int minor, @NonNull OperationResult fmError)
    {
        for (FindMateListener findMateListener : listeners)
        {
            // This callback and the interval reads below take the address first and the result
            // last, unlike the other callbacks; the order is kept as received.
            findMateListener.onSoftwareVersionRead(address, major, minor, fmError);
        }
    }

    @Override
    public void onNormalZoneIntervalRead(@NonNull String address, int interval, @NonNull OperationResult fmError)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onNormalZoneIntervalRead(address, interval, fmError);
        }
    }

    @Override
    public void onOutOfConnectionIntervalRead(@NonNull String address, int interval, @NonNull OperationResult fmError)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onOutOfConnectionIntervalRead(address, interval, fmError);
        }
    }

    @Override
    public void onNormalZoneIntervalWritten(@NonNull OperationResult fmError, @NonNull String address, int interval)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onNormalZoneIntervalWritten(fmError, address, interval);
        }
    }

    @Override
    public void onOutOfConnectionIntervalWritten(@NonNull OperationResult fmError, @NonNull String address, int interval)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onOutOfConnectionIntervalWritten(fmError, address, interval);
        }
    }

    @Override
    public void onRssiValue(@NonNull String address, int rssi)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onRssiValue(address, rssi);
        }
    }

    @Override
    public void onFilterParametersSet(@NonNull String address, int normalZoneInterval, int outOfConnectionInterval)
    {
        for (FindMateListener findMateListener : listeners)
        {
            findMateListener.onFilterParametersSet(address, normalZoneInterval, outOfConnectionInterval);
        }
    }

    private NotificationData createNotificationInfo()
    {
        // Most constructor arguments are left null, zero or false; only the context, device info,
        // channel, category and one numeric value are given.
        final NotificationData notificationData = new NotificationData(context, apiLevel, notificationChannel,
                NotificationCategory.FINDMATE_STATE.getValue(), null, null, null, 0, false, false, null, null, null, null, null,
                null, 0, null, 0, false, false, 0x1FFFF0, null);
        // Title and text are read through context.getString, so they follow the device's current
        // locale.
        notificationData.setTitle(context.getString(ResourceIds.StringResources.findmate_notifications_header_title));
        notificationData.setText(context.getString(ResourceIds.StringResources.findmate_notification_description));
        notificationData.setSmallIconId(ResourceIds.DrawableIds.ic_car);
        return notificationData;
    }

}
