package com.sysalio.connected.car;

/**
 * Either the id or the name is resolved from the other at construction, so both fields are always
 * set consistently with CarData.
 */
public class CarDataEvent {

    /**
     * Holds the event type.
     */
    public final CarDataEventType eventType;

    /**
     * Holds the type of car data that has caused the event being fired.
     */
    public final int type;

    /**
     * Holds the name of car data that has caused the event being fired.
     */
    public final String name;

    /**
     * Holds current value of the car data that has caused the event being
     * fired.
     */
    public final Object value;

    /**
     * @param eventType
     *            defines the type of the event(SET || GET)
     * @param name
     *            Holds the name of car data that has caused the event being
     *            fired.
     */
    public CarDataEvent(String name, Object value, CarDataEventType eventType) {
        this.name = name;
        this.value = value;
        this.eventType = eventType;
        // The type becomes -1 when the name is not a known CDS property.
        this.type = CarData.toType(name);
    }

    /**
     * @param eventType
     *            defines the type of the event(SET || GET)
     * @param type
     *            Holds the type of car data that has caused the event being
     *            fired.
     */
    public CarDataEvent(int type, Object value, CarDataEventType eventType) {
        this.type = type;
        this.value = value;
        this.eventType = eventType;
        // The name becomes null when the type id is not in CarData.
        this.name = CarData.toName(type);
    }

    public enum CarDataEventType {
        SET,
        GET;
    }
}
