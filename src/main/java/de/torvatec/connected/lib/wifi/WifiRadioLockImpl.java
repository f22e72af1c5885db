/*
 * Keeps one WiFi lock that is created from the WiFi manager on first use, then acquired or
 * released only when its held state needs to change, so repeated calls are harmless.
 */
package de.torvatec.connected.lib.wifi;

import android.net.wifi.WifiManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Proxy for WiFi Manager to lock or unlock the WiFi radio.
 */

public final class WifiRadioLockImpl implements WifiRadioLock {

    public static final Companion Companion = new Companion();

    private final Logger logger = LoggerFactory.getLogger("app");
    private final WifiManager wifiManager;
    /**
     * Being lazy, createWifiLock runs on the first acquire or release rather than in the
     * constructor.
     */
    private final Lazy wifiLock$delegate = LazyKt.lazy(new Function0<WifiManager.WifiLock>() {
        @Override
        public WifiManager.WifiLock invoke() {
            return wifiManager.createWifiLock("clientWiFiLock");
        }
    });

    public WifiRadioLockImpl(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public void acquire() {
        // With reference counting off, one release undoes any number of acquires, and the isHeld
        // check skips redundant acquires.
        this.getWifiLock().setReferenceCounted(false);
        if(!this.getWifiLock().isHeld()) {
            this.getWifiLock().acquire();
            logger.debug("WiFi radio is locked.");
        }

    }

    @Override
    public void release() {
        // Without a held lock this does nothing, so it may run before acquire or twice in a row.
        if(this.getWifiLock().isHeld()) {
            this.getWifiLock().release();
            logger.debug("WiFi radio is unlocked.");
        }

    }

    private WifiManager.WifiLock getWifiLock() {
        return (WifiManager.WifiLock) wifiLock$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
