/*
 * Lists the three accessory provider kinds. Each kind's string is the type given to the SAAgent
 * constructor, and each kind selects its own "started" analytics event.
 */
package de.torvatec.connected.lib.gear_watch.providers;

/**
 * Samsung Watch Gear service provider types.
 */
public enum GearProviderType {

    WATCH_APP("GearApp"), WATCH_WIDGET("GearWidget"), WATCH_FACE("GearWatchFace");

    private final String type;

    GearProviderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
