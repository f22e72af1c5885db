/*
 * Plays a tag for tests on Robolectric's Bluetooth shadows. The constructor builds the tag's four
 * primary services and their characteristics. acceptConnection then exposes them on the phone's
 * newest GATT connection and marks the device connected. notify and setRssi drive the phone's
 * callbacks from that point on. Tests read the public characteristics to see what the phone wrote,
 * for example the phone id, the alarm bytes or the register command.
 */
package com.cyletro.findmate;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * A tag as the radio sees it, on Robolectric's Bluetooth shadows: its GATT services, its answers to
 * reads and writes, and the notifications it sends.
 */
public final class FakeTag {
    /**
     * Descriptor that add attaches to every characteristic with the notify property.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Taken from the adapter by address, so it is the same device object that scans and
     * connections use.
     */
    public final BluetoothDevice device;
    public final BluetoothGattCharacteristic registerState;
    public final BluetoothGattCharacteristic registerCmd;
    public final BluetoothGattCharacteristic phoneId;
    public final BluetoothGattCharacteristic alarm;
    public final BluetoothGattCharacteristic battery;
    public final BluetoothGattCharacteristic softwareVersion;
    /**
     * Filled by service() in creation order and handed to every new connection in
     * acceptConnection.
     */
    private final List<BluetoothGattService> services = new ArrayList<>();
    /**
     * The characteristics with the notify property, collected by add so acceptConnection can
     * enable notifications on each one.
     */
    private final List<BluetoothGattCharacteristic> notifying = new ArrayList<>();
    /**
     * Null until acceptConnection runs, so setRssi and notify need a connection first.
     */
    public BluetoothGatt gatt;

    public FakeTag(BluetoothManager manager, String address) {
        device = manager.getAdapter().getRemoteDevice(address);
        BluetoothGattService config = service(BluetoothLeService.configurationServiceUuid);
        // The anti-theft and locate-smartphone characteristics keep no handle; they exist so
        // discovery finds them.
        add(config, BluetoothLeService.antiTheftModeUuid, BluetoothGattCharacteristic.PROPERTY_READ);
        softwareVersion = add(config, BluetoothLeService.tagSoftwareVersionUuid, BluetoothGattCharacteristic.PROPERTY_READ);
        // When the phone reads this value, FindMateManagerTest sees onSoftwareVersionRead
        // [address, 2, 7, null].
        softwareVersion.setValue(new byte[] {2, 7});
        BluetoothGattService registering = service(BluetoothLeService.registeringServiceUuid);
        registerState = add(registering, BluetoothLeService.registerStateUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        registerCmd = add(registering, BluetoothLeService.registerCmdUuid, BluetoothGattCharacteristic.PROPERTY_WRITE);
        phoneId = add(registering, BluetoothLeService.registerPhoneIdUuid, BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGattService data = service(BluetoothLeService.dataServiceUuid);
        // Readable and notifying, so it gets the descriptor and goes into the notifying list.
        battery = add(data, BluetoothLeService.batteryLevelUuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGattService command = service(BluetoothLeService.commandServiceUuid);
        alarm = add(command, BluetoothLeService.alarmUuid, BluetoothGattCharacteristic.PROPERTY_WRITE);
        add(command, BluetoothLeService.locateSmartphoneUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    /** Accepts the phone's latest connection attempt, with the given signal strength. */
    public void acceptConnection(BluetoothManager manager, int rssi) {
        // Every connection attempt adds a BluetoothGatt, and the newest one is the attempt being
        // answered. After a reconnect the list holds two, and index 1 is taken.
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // Services are registered before the connection is reported, so the discovery that follows
        // the connection finds them.
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
        }
        for (BluetoothGattCharacteristic characteristic : notifying) {
            // Without this, the phone could not enable notifications on the tag's notifying
            // characteristics.
            shadow.allowCharacteristicNotification(characteristic);
        }
        // Set before the connection, so the phone's first RSSI reading already returns this value.
        shadow.setRssi(rssi);
        // Makes the manager list the device as connected for the GATT profile.
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        // Comes last and fires the phone's connection callback once everything above is ready.
        shadow.notifyConnection(device.getAddress());
    }

    public void setRssi(int rssi) {
        // Only later RSSI reads return the new value; nothing is pushed to the phone.
        shadowOf(gatt).setRssi(rssi);
    }

    public void notify(BluetoothGattCharacteristic characteristic, byte... value) {
        // The value is set before the callback so that the phone's handler reads the new bytes
        // from the characteristic.
        characteristic.setValue(value);
        // Calls the phone's GATT callback directly, as the radio would on a change notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }

    private BluetoothGattService service(UUID uuid) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    private BluetoothGattCharacteristic add(BluetoothGattService service, UUID uuid, int properties) {
        // Every characteristic allows both reading and writing, whatever its properties are.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        // Only characteristics with the notify property get the descriptor and join the notifying
        // list.
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            notifying.add(characteristic);
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }
}
