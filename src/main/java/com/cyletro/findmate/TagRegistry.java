/*
 * Keeps a process-wide list of tag connections, guarded by the class lock, that other code queries
 * by Bluetooth address. Tags enter through addTag or addTagsFromAddresses; the latter creates a
 * connection for each new, valid address and marks it registered. findConnectedTag and
 * getConnectedAddresses consider only tags whose registered flag is set. removeDisconnectedTags
 * and disconnectAll call finishAsync on every tag they drop from the list.
 */
package com.cyletro.findmate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.HandlerThread;

import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;

import java.util.ArrayList;
import java.util.Iterator;

public final class TagRegistry {
    private static final String TAG = "j";

    static Logger2 logger = new ReleaseLogger();

    private static ArrayList<TagConnection> registeredTags = new ArrayList<>(6);

    private TagRegistry() {
    }

    /**
     * Matches the address case-sensitively, unlike hasTag and findConnectedTag. It removes only
     * the first match and does not call finishAsync on it.
     */
    public static synchronized void removeTag(String address) {
        Iterator<TagConnection> iterator = registeredTags.iterator();
        while (iterator.hasNext()) {
            TagConnection tag = iterator.next();
            if (tag.getAddress().equals(address)) {
                iterator.remove();
                return;
            }
        }
    }

    public static synchronized void addTag(TagConnection tag) {
        registeredTags.add(tag);
    }

    public static synchronized boolean hasTag(String address) {
        for (TagConnection tag : registeredTags) {
            if (address.equalsIgnoreCase(tag.getAddress())) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void removeDisconnectedTags() {
        Iterator<TagConnection> iterator = registeredTags.iterator();
        while (iterator.hasNext()) {
            TagConnection tag = iterator.next();
            if (!tag.isRegistered()) {
                tag.finishAsync();
                iterator.remove();
            }
        }
    }

    public static synchronized ArrayList<String> getConnectedAddresses() {
        ArrayList<String> addresses = new ArrayList<>();
        for (TagConnection tag : registeredTags) {
            if (tag.isRegistered())
                addresses.add(tag.getAddress());
        }
        return addresses;
    }

    public static synchronized TagConnection findConnectedTag(String address) {
        for (TagConnection tag : registeredTags) {
            if (tag.getAddress().equalsIgnoreCase(address) && tag.isRegistered()) {
                return tag;
            }
        }
        return null;
    }

    public static synchronized void disconnectAll() {
        Iterator<TagConnection> iterator = registeredTags.iterator();
        while (iterator.hasNext()) {
            final TagConnection connection = iterator.next();
            connection.finishAsync();
            iterator.remove();
        }
    }

    /**
     * Returns the registry's own list rather than a copy, and without taking the class lock, so
     * changes made through it alter the registry.
     */
    public static ArrayList<TagConnection> getTags() {
       return registeredTags;
    }

    /**
     * Returns false only for a null or empty list, and true otherwise, even if every address was
     * skipped or rejected. An address already present, in any letter case, is skipped. A malformed
     * one gets an INVALID_BT_ADDRESS registration broadcast instead of a connection.
     */
    public static boolean addTagsFromAddresses(ArrayList<String> addresses, BluetoothManager bluetoothManager, HandlerThread handlerThread) {
        if (addresses == null || addresses.isEmpty()) return false;
        for (int i = 0; i < addresses.size(); i++) {
            String address = addresses.get(i);

            if (TagRegistry.hasTag(address))
                continue;

            if (BluetoothAdapter.checkBluetoothAddress(address)) {
                TagConnection tag = new TagConnection(bluetoothManager, address, handlerThread);

                tag.setRegistered(true);

                TagRegistry.addTag(tag);
            } else {
                TagBroadcaster.broadcastTagRegistered(address, OperationResult.ErrorCode.INVALID_BT_ADDRESS);
            }
        }

        return true;
    }
}
