/*
 * Lists the replies an attendee can give to an event, each tied to a fixed int code from 0 to 4 in
 * declaration order.
 */
package de.torvatec.connected.lib.calendar.model;

public enum AcceptanceStatus {
    ACCEPTED(0),
    TENTATIVE(1),
    DECLINED(2),
    INVITED(3),
    UNKNOWN(4);
    
    private final int responseQuality;

    private AcceptanceStatus(int responseQuality) {
        this.responseQuality = responseQuality;
    }

    public final int getResponseQuality() {
        return this.responseQuality;
    }
}
