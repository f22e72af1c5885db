/*
 * Pairs two integer resource ids in a value object whose fields are set once in the constructor
 * and never changed afterwards. equals and hashCode both use exactly these two fields, so equal
 * pairs always hash alike.
 */
package de.torvatec.connected.lib.settings.model;

/**
 * Holds the resource ids of a phone number and of its display number.
 */
@SuppressWarnings("PMD")
public final class PhoneAndDisplayNumberResIds {
    private int phoneNumberResId;
    private int displayNumberResId;

    public PhoneAndDisplayNumberResIds(int phoneNumberResId,
            int displayNumberResId) {
        this.phoneNumberResId = phoneNumberResId;
        this.displayNumberResId = displayNumberResId;
    }

    public final int getPhoneNumberResId() {
        return phoneNumberResId;
    }

    public final int getDisplayNumberResId() {
        return displayNumberResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhoneAndDisplayNumberResIds) {
                PhoneAndDisplayNumberResIds other = (PhoneAndDisplayNumberResIds) obj;
                // Two instances are equal only when both ids match; the identity check above
                // answers true at once when an object is compared with itself.
                if (phoneNumberResId == other.phoneNumberResId
                        && displayNumberResId == other.displayNumberResId) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: ids 5 and 7 give 5 * 31 + 7 = 162; very large ids simply wrap around in int
        // arithmetic.
        return phoneNumberResId * 31 + displayNumberResId;
    }

    @Override
    public String toString() {
        return "PhoneAndDisplayNumberResIds(phoneNumberResId=" +
                phoneNumberResId +
                ", displayNumberResId=" +
                displayNumberResId +
                ')';
    }
}
