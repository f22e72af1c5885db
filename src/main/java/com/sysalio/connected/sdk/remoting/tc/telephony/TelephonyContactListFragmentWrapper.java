package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.TelephonyContact;
import com.sysalio.messaging.HeadUnitTypes.TelephonyContactListFragment;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TelephonyContactListFragment wrapper to be used for remoting.
 */
public class TelephonyContactListFragmentWrapper implements Serializable {

    /** List of  telephony contacts. */
    private List<TelephonyContactWrapper> contacts;

    /** Total length of the contact list. */
    private Integer totalLength;

    /** Start position. */
    private Integer startPosition;

    /** Creates an empty TelephonyContactListFragmentWrapper. */
    public TelephonyContactListFragmentWrapper() {
    }

    /**
     * Creates TelephonyContactListFragmentWrapper from
     * TelephonyContactListFragment.
     *
     * @param fragment the fragment
     */
    public TelephonyContactListFragmentWrapper(TelephonyContactListFragment fragment) {
        // A null fragment leaves contacts, totalLength and startPosition all null.
        if (fragment != null) {
            try {
                // Contacts stay null when absent, which unwrap() keeps apart from an empty list.
                if (fragment.contacts != null) {
                    this.contacts = new ArrayList<TelephonyContactWrapper>();
                    // The map's entries come out as a list in key order, and position in the list
                    // follows that order.
                    List<TelephonyContact> list = UntypedMapConverter
                            .<TelephonyContact>convertToSortedList(fragment.contacts);
                    for (TelephonyContact item : list) {
                        if (item != null) {
                            this.contacts.add(new TelephonyContactWrapper(item));
                        } else {
                            // A null contact keeps a null slot so the following contacts keep
                            // their index.
                            this.contacts.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // A ClassCastException is only logged; contacts may be left partly filled, and the
                // lengths below are still copied.
                Timber.w(e);
            }
            this.totalLength = fragment.totalLength;
            this.startPosition = fragment.startPosition;
        }
    }

    @Override
    public String toString() {
        return String.format("TelephonyContactListFragment(contacts=%s; totalLength=%s; startPosition=%s)",
                this.contacts, this.totalLength, this.startPosition);
    }

    /**
     * Returns the contacts.
     *
     * @return List<TelephonyContactWrapper> of items.
     */
    public List<TelephonyContactWrapper> getContacts() {
        return contacts;
    }

    /**
     * Configures the telephony contact.
     *
     * @param contacts the contacts to set
     */
    public void setContacts(List<TelephonyContactWrapper> contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns the totalLength.
     *
     * @return Integer. Total length of the contact list.
     */
    public Integer getTotalLength() {
        return totalLength;
    }

    /**
     * Sets a the total length of the contact list.
     *
     * @param totalLength the total length of the contact list to set
     */
    public void setTotalLength(Integer totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * Returns the offset start position.
     *
     * @return Integer. Start position.
     */
    public Integer getStartPosition() {
        return startPosition;
    }

    /**
     * Sets the start position.
     *
     * @param startPosition the startPosition to set
     */
    public void setStartPosition(Integer startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Unwraps TelephonyContactListFragmentWrapper to TelephonyContactListFragment.
     *
     * @return TelephonyContactListFragment
     */
    public TelephonyContactListFragment unwrap() {
        TelephonyContactListFragment wrappedObject = new TelephonyContactListFragment();
        if (this.contacts != null) {
            // Contacts go back into a map keyed by list index, e.g. [x, null] becomes {0=x}; null
            // entries leave no key.
            Map<Integer, TelephonyContact> localMap = new HashMap<Integer, TelephonyContact>();
            List<TelephonyContactWrapper> array = this.contacts;
            if (array != null) {
                // The loop runs over a copy of the list.
                List<TelephonyContactWrapper> list = new ArrayList<TelephonyContactWrapper>(array);
                for (int counter = 0; counter < list.size(); counter++) {
                    if (list.get(counter) != null) {
                        localMap.put(counter, list.get(counter).unwrap());
                    }
                }
            }
            wrappedObject.setContacts(localMap);
        }
        // Null lengths are not set, so the target keeps its defaults.
        if (this.totalLength != null) {
            wrappedObject.setTotalLength(this.totalLength);
        }
        if (this.startPosition != null) {
            wrappedObject.setStartPosition(this.startPosition);
        }
        return wrappedObject;
    }

    /**
     * Indicates whether some other object is equal to this
     * TelephonyContactListFragmentWrapper.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelephonyContactListFragmentWrapper)) {
            return false;
        }
        TelephonyContactListFragmentWrapper other = (TelephonyContactListFragmentWrapper) obj;
        // & makes every field comparison run.
        return (EqualsUtil.equals(this.contacts, this, other.getContacts(), other)
                & EqualsUtil.equals(this.totalLength, this, other.getTotalLength(), other)
                & EqualsUtil.equals(this.startPosition, this, other.getStartPosition(), other));
    }

    @Override
    public int hashCode() {
        // The same fields as equals(), in the same order.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.contacts, this);
        hash = HashCodeUtil.hash(hash, this.totalLength, this);
        hash = HashCodeUtil.hash(hash, this.startPosition, this);
        return hash;
    }
}
