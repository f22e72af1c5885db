/*
 * Declares the calls made to the Find Mate library, nearly all keyed by a tag id string.
 * registerTag is the only one that returns a value, a boolean. setAddresses hands over the whole
 * set of registered tag ids in one call.
 */
package de.torvatec.connected.lib.find_mate.tag;

import com.cyletro.findmate.FindMateListener;
import com.cyletro.findmate.FindMateManager.Profile;

import java.util.Set;

/**
 * Commands sent to the Find Mate library; its events reach the listeners added here.
 */
public interface FindMateCallbacks
{
    void ensureFindMate();

    void setAddresses(Set<String> registeredTagIds);

    void addListener(FindMateListener fmListener);

    void unregisterTag(String tagId);

    void getDeviceStatus(String tagId);

    void checkConnection(String tagId);

    void requestDeviceInfo(String tagId);

    boolean registerTag(String tagId);

    void configureDevice(String tagId, Profile profile);

    void startScanning();

    void readData(String tagId);

    void stopScanning();

    void shutdown();
}
