package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.TelephonyContact;
import com.sysalio.messaging.HeadUnitTypes.TelephonyNumber;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TelephonyContact wrapper to be used for remoting.
 */
public class TelephonyContactWrapper implements Serializable {

    /** Unique id for the contact. */
    private Long contactId;

    /** Name for the contact. */
    private String name;

    /** Source for optional picture to the contact. */
    private TelephonyPictureSourceWrapper pictureSrc;

    /**
     * Numbers for different purposes. Typically for example mobile, work and
     * home.
     */
    private List<TelephonyNumberWrapper> numbers;

    /** Creates an empty TelephonyContactWrapper. */
    public TelephonyContactWrapper() {
    }

    /**
     * Creates a TelephonyContactWrapper from telephonyContact.
     *
     * @param telephonyContact the TelephonyContact
     */
    public TelephonyContactWrapper(TelephonyContact telephonyContact) {
        // A null contact leaves every field null.
        if (telephonyContact != null) {
            try {
                // Numbers stay null when absent; an empty map gives an empty list instead.
                if (telephonyContact.numbers != null) {
                    this.numbers = new ArrayList<TelephonyNumberWrapper>();
                    // Numbers are listed by their map keys in sorted order, so list index follows
                    // key order.
                    List<TelephonyNumber> list = UntypedMapConverter
                            .<TelephonyNumber>convertToSortedList(telephonyContact.numbers);
                    for (TelephonyNumber item : list) {
                        if (item != null) {
                            this.numbers.add(new TelephonyNumberWrapper(item));
                        } else {
                            // A null number keeps a null slot to preserve the positions of the
                            // rest.
                            this.numbers.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // A ClassCastException is only logged, and numbers may be left partly filled;
                // contactId, name and pictureSrc are still copied after it.
                Timber.w(e);
            }
            this.contactId = telephonyContact.contactId;
            this.name = telephonyContact.name;
            // pictureSrc is wrapped only when present.
            if (telephonyContact.pictureSrc != null) {
                this.pictureSrc = new TelephonyPictureSourceWrapper(telephonyContact.pictureSrc);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("TelephonyContact(contactId=%s; name=%s; pictureSrc=%s; numbers=%s)",
                this.contactId, this.name, this.pictureSrc, this.numbers);
    }

    /**
     * Returns the contactId.
     *
     * @return Long. Unique id for the contact.
     */
    public Long getContactId() {
        return contactId;
    }

    /**
     * Sets the unique Long number for the contact.
     *
     * @param contactId the contactId
     */
    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    /**
     * Returns the name.
     *
     * @return String. Name for the contact.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the contact.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns pictureSrc.
     *
     * @return TelephonyPictureSourceWrapper. Source for optional picture to the contact.
     */
    public TelephonyPictureSourceWrapper getPictureSrc() {
        return pictureSrc;
    }

    /**
     * Sets the source of the optional picture of the contact.
     *
     * @param pictureSrc the pictureSrc
     */
    public void setPictureSrc(TelephonyPictureSourceWrapper pictureSrc) {
        this.pictureSrc = pictureSrc;
    }

    /**
     * Returns the numbers.
     *
     * @return List<TelephonyNumberWrapper>. Numbers for different purposes.
     */
    public List<TelephonyNumberWrapper> getNumbers() {
        return numbers;
    }

    /**
     * Sets the numbers for different purposes. Typically for example mobile,
     * work and home.
     *
     * @param numbers the numbers
     */
    public void setNumbers(List<TelephonyNumberWrapper> numbers) {
        this.numbers = numbers;
    }

    /**
     * Unwraps TelephonyContactWrapper to TelephonyContact.
     *
     * @return TelephonyContact
     */
    public TelephonyContact unwrap() {
        TelephonyContact wrappedObject = new TelephonyContact();
        if (this.contactId != null) {
            wrappedObject.setContactId(this.contactId);
        }
        if (this.name != null) {
            wrappedObject.setName(this.name);
        }
        if (this.pictureSrc != null) {
            wrappedObject.setPictureSrc(this.pictureSrc.unwrap());
        }
        if (this.numbers != null) {
            // Numbers are keyed by list index, e.g. [n0, null, n2] becomes {0=n0, 2=n2}.
            Map<Integer, TelephonyNumber> localMap = new HashMap<Integer, TelephonyNumber>();
            List<TelephonyNumberWrapper> array = this.numbers;
            if (array != null) {
                // The loop walks a copy of the list.
                List<TelephonyNumberWrapper> list = new ArrayList<TelephonyNumberWrapper>(array);
                for (int counter = 0; counter < list.size(); counter++) {
                    if (list.get(counter) != null) {
                        localMap.put(counter, list.get(counter).unwrap());
                    }
                }
            }
            wrappedObject.setNumbers(localMap);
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
        if (!(obj instanceof TelephonyContactWrapper)) {
            return false;
        }
        TelephonyContactWrapper other = (TelephonyContactWrapper) obj;
        // & evaluates all four comparisons.
        return (EqualsUtil.equals(this.contactId, this, other.getContactId(), other) & EqualsUtil.equals(this.name,
                this, other.getName(), other)
                & EqualsUtil.equals(this.pictureSrc, this, other.getPictureSrc(), other) & EqualsUtil.equals(
                this.numbers, this, other.getNumbers(), other));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals() compares.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.contactId, this);
        hash = HashCodeUtil.hash(hash, this.name, this);
        hash = HashCodeUtil.hash(hash, this.pictureSrc, this);
        hash = HashCodeUtil.hash(hash, this.numbers, this);
        return hash;
    }
}
