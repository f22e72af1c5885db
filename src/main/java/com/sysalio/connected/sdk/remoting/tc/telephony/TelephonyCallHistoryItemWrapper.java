package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallHistoryItem;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallType;

import java.io.Serializable;

/**
 * TelephonyCallHistoryItem wrapper to be used for remoting.
 *
 */
public class TelephonyCallHistoryItemWrapper implements Serializable {

    /** The details of the caller if available. */
    private TelephonyContactWrapper contact;

    /** TelephonyDate of telephony call. */
    private TelephonyTimeStampWrapper telephonyTimeStamp;

    /** calltype of contacts for example outgoing, incoming or missed. */
    private TelephonyCallType callType;

    /** number of caller or target. */
    private String number;

    /** number of caller summary. */
    private Long count;

    /**
     * Empty wrapper TelephonyCallHistoryItem.
     */
    public TelephonyCallHistoryItemWrapper() {
    }

    /**
     * This constructor creates the {@link TelephonyCallHistoryItem} wrapper from
     * the TelephonyCallHistoryItem.
     *
     * @param item
     *            the Telephony call history.
     */
    public TelephonyCallHistoryItemWrapper(TelephonyCallHistoryItem item) {
        // A null item leaves all fields null, so the wrapper unwraps to a default item.
        if (item != null) {
            if (item.contact != null) {
                // Nested contact and timestamp are wrapped only when present; otherwise they stay
                // null.
                this.contact = new TelephonyContactWrapper(item.contact);
            }
            if (item.telephonyTimeStamp != null) {
                this.telephonyTimeStamp = new TelephonyTimeStampWrapper(item.telephonyTimeStamp);
            }
            // callType, number and count are copied as they stand, null included.
            this.callType = item.callType;
            this.number = item.number;
            this.count = item.count;
        }
    }

    @Override
    public String toString() {
        return String
                .format("TelephonyCallHistoryItem(contact=%s; telephonyTimeStamp=%s; callType=%s; number=%s; count=%s)",
                        this.contact, this.telephonyTimeStamp, this.callType, this.number, this.count);
    }

    /**
     * Returns the caller.
     *
     * @return TelephonyContactWrapper
     */
    public TelephonyContactWrapper getContact() {
        return contact;
    }

    /**
     * Configures for this history item the caller or target contact.
     *
     * @param contact
     *            the contact to set
     */
    public void setContact(TelephonyContactWrapper contact) {
        this.contact = contact;
    }

    /**
     * Returns the timestamp.
     *
     * @return TelephonyTimeStampWrapper
     */
    public TelephonyTimeStampWrapper getTelephonyTimeStamp() {
        return telephonyTimeStamp;
    }

    /**
     * Sets the time stamp.
     *
     * @param telephonyTimeStamp
     *            the telephonyTimeStamp to set
     */
    public void setTelephonyTimeStamp(TelephonyTimeStampWrapper telephonyTimeStamp) {
        this.telephonyTimeStamp = telephonyTimeStamp;
    }

    /**
     * Returns the callType for example outgoing, incoming or missed.
     *
     * @return TelephonyCallType
     */
    public TelephonyCallType getCallType() {
        return callType;
    }

    /**
     * Sets the call type.
     *
     * @param callType
     *            the calltype to set
     */
    public void setCallType(TelephonyCallType callType) {
        this.callType = callType;
    }

    /**
     * Returns the number of contact.
     *
     * @return String the number of caller or target.
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the target or caller number.
     *
     * @param number
     *            the number to set
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the number summary for a contact.
     *
     * @return Long the number of events (the call number) to the selected
     *         number.
     */
    public Long getCount() {
        return count;
    }

    /**
     * Sets the call number for the contact.
     *
     * @param count
     *            the call number to set
     */
    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * Unwraps TelephonyCallHistoryItemWrapper to TelephonyCallHistoryItem.
     *
     * @return TelephonyCallHistoryItem
     */
    public TelephonyCallHistoryItem unwrap() {
        // Each field is set only when not null, so null fields leave the target's defaults in
        // place.
        TelephonyCallHistoryItem wrappedObject = new TelephonyCallHistoryItem();
        if (this.contact != null) {
            wrappedObject.setContact(this.contact.unwrap());
        }
        if (this.telephonyTimeStamp != null) {
            wrappedObject.setTelephonyTimeStamp(this.telephonyTimeStamp.unwrap());
        }
        if (this.callType != null) {
            // The call type enum value is passed through unchanged.
            wrappedObject.setCallType(this.callType);
        }
        if (this.number != null) {
            wrappedObject.setNumber(this.number);
        }
        if (this.count != null) {
            wrappedObject.setCount(this.count);
        }
        return wrappedObject;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelephonyCallHistoryItemWrapper)) {
            return false;
        }
        TelephonyCallHistoryItemWrapper other = (TelephonyCallHistoryItemWrapper) obj;
        // & evaluates every field comparison, so all five are always checked.
        return (EqualsUtil.equals(this.contact, this, other.getContact(), other)
                & EqualsUtil.equals(this.telephonyTimeStamp, this, other.getTelephonyTimeStamp(), other)
                & EqualsUtil.equals(this.callType, this, other.getCallType(), other)
                & EqualsUtil.equals(this.number, this, other.getNumber(), other) & EqualsUtil.equals(this.count,
                this, other.getCount(), other));
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals() so the two stay consistent.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.contact, this);
        hash = HashCodeUtil.hash(hash, this.telephonyTimeStamp, this);
        hash = HashCodeUtil.hash(hash, this.callType, this);
        hash = HashCodeUtil.hash(hash, this.number, this);
        hash = HashCodeUtil.hash(hash, this.count, this);
        return hash;
    }
}
