package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCall;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallState;

import java.io.Serializable;

/**
 * TelephonyCall wrapper to be used for remoting.
 *
 */
public class TelephonyCallWrapper implements Serializable {

    /** Validity mask. */
    private Integer validityMask;

    /** Call id. */
    private String callId;

    /** Call state. */
    private TelephonyCallState state;

    /** Contact information. */
    private TelephonyContactWrapper contact;

    /** The phone number as sent by the caller. */
    private TelephonyNumberWrapper number;

    /** Creates an empty wrapper TelephonyCall. */
    public TelephonyCallWrapper() {
    }

    /**
     * This constructor creates the {@link TelephonyCall} wrapper from the
     * original TelephonyCall.
     *
     * @param telephonyCall
     *            of the call details
     */
    public TelephonyCallWrapper(TelephonyCall telephonyCall) {
        // A null call leaves all fields null, including validityMask.
        if (telephonyCall != null) {
            this.validityMask = telephonyCall.validityMask;
            this.callId = telephonyCall.callId;
            this.state = telephonyCall.state;
            // Nested contact and number get wrappers only when present.
            if (telephonyCall.contact != null) {
                this.contact = new TelephonyContactWrapper(telephonyCall.contact);
            }
            if (telephonyCall.number != null) {
                this.number = new TelephonyNumberWrapper(telephonyCall.number);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("TelephonyCall(validityMask=%s; callId=%s; state=%s; contact=%s; number=%s)",
                this.validityMask, this.callId, this.state, this.contact, this.number);
    }

    /**
     * Returns the validityMask.
     *
     * @return Integer. Bitmask for validity flags.
     */
    public Integer getValidityMask() {
        return validityMask;
    }

    /**
     * Sets validityMask that reflects the valid fields in the remaining attributes.
     *
     * @param validityMask
     *            the validityMask to set
     */
    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    }

    /**
     * Returns the identifier that uniquely identifies the call.
     *
     * @return String. Identifier describes the call.
     */
    public String getCallId() {
        return callId;
    }

    /**
     * Sets the identifier that uniquely identifies the
     * call this can be used to put calls on hold or resume them.
     *
     * @param callId
     *            the callId to set
     */
    public void setCallId(String callId) {
        this.callId = callId;
    }

    /**
     * Returns the current state for this call.
     *
     * @return TelephonyCallState
     */
    public TelephonyCallState getState() {
        return state;
    }

    /**
     * Sets the current state of this call.
     *
     * @param state
     *            the state to set
     */
    public void setState(TelephonyCallState state) {
        this.state = state;
    }

    /**
     * Returns the contact information.
     *
     * @return TelephonyContactWrapper. Contains information about the caller if available.
     */
    public TelephonyContactWrapper getContact() {
        return contact;
    }

    /**
     * Sets the contact information as sent by the caller.
     *
     * @param contact
     *            the contact to set
     */
    public void setContact(TelephonyContactWrapper contact) {
        this.contact = contact;
    }

    /**
     * Returns the number.
     *
     * @return TelephonyNumberWrapper.
     */
    public TelephonyNumberWrapper getNumber() {
        return number;
    }

    /**
     * Sets the phone number as sent by the caller.
     *
     * @param number
     *            the number to set
     */
    public void setNumber(TelephonyNumberWrapper number) {
        this.number = number;
    }

    /**
     * Unwraps TelephonyCallWrapper to TelephonyCall.
     *
     * @return TelephonyCall
     */
    public TelephonyCall unwrap() {
        // Null fields are skipped, so the target keeps its defaults for them.
        TelephonyCall wrappedObject = new TelephonyCall();
        if (this.validityMask != null) {
            wrappedObject.setValidityMask(this.validityMask);
        }
        if (this.callId != null) {
            wrappedObject.setCallId(this.callId);
        }
        if (this.state != null) {
            wrappedObject.setState(this.state);
        }
        if (this.contact != null) {
            wrappedObject.setContact(this.contact.unwrap());
        }
        if (this.number != null) {
            wrappedObject.setNumber(this.number.unwrap());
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
        if (!(obj instanceof TelephonyCallWrapper)) {
            return false;
        }
        TelephonyCallWrapper other = (TelephonyCallWrapper) obj;
        // All five comparisons run because & does not short-circuit.
        return (EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other)
                & EqualsUtil.equals(this.callId, this, other.getCallId(), other)
                & EqualsUtil.equals(this.state, this, other.getState(), other)
                & EqualsUtil.equals(this.contact, this, other.getContact(), other) & EqualsUtil.equals(this.number,
                this, other.getNumber(), other));
    }

    @Override
    public int hashCode() {
        // Fields are hashed in the order equals() compares them, keeping equal objects on equal
        // hashes.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.validityMask, this);
        hash = HashCodeUtil.hash(hash, this.callId, this);
        hash = HashCodeUtil.hash(hash, this.state, this);
        hash = HashCodeUtil.hash(hash, this.contact, this);
        hash = HashCodeUtil.hash(hash, this.number, this);
        return hash;
    }

    /**
     * Returns true if the callId is valid.
     *
     * @return Boolean.
     */
    public Boolean isCallIdValid() {
        // Bit 0 (value 1) of validityMask marks callId. A null validityMask reports the field
        // as not valid, which also holds for the next three checks.
        return this.validityMask != null && (this.validityMask & 1) != 0;
    }

    /**
     * Returns true if the state is valid.
     *
     * @return Boolean.
     */
    public Boolean isStateValid() {
        // Bit 1 (value 2) marks state; e.g. a mask of 3 makes both callId and state valid.
        return this.validityMask != null && (this.validityMask & 2) != 0;
    }

    /**
     * Returns true if the contact is valid.
     *
     * @return Boolean.
     */
    public Boolean isContactValid() {
        // Bit 2 (value 4) marks contact; e.g. a mask of 5 makes callId and contact valid but not
        // state.
        return this.validityMask != null && (this.validityMask & 4) != 0;
    }

    /**
     * Returns true if the phone number is valid.
     *
     * @return Boolean.
     */
    public Boolean isNumberValid() {
        // Bit 3 (value 8) marks number; a mask of 15 makes all four fields valid.
        return this.validityMask != null && (this.validityMask & 8) != 0;
    }
}
