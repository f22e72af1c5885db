package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallHistoryFragment;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallHistoryItem;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TelephonyCallHistoryFragment wrapper to be used for remoting.
 *
 */
public class TelephonyCallHistoryFragmentWrapper implements Serializable {

    /** List of history items. */
    private List<TelephonyCallHistoryItemWrapper> items;

    /** Total length of the call history. */
    private Integer totalLength;

    /** Start position. */
    private Integer startPosition;

    /** Creates an empty TelephonyCallHistoryFragmentWrapper. */
    public TelephonyCallHistoryFragmentWrapper() {
    }

    /**
     * Creates TelephonyCallHistoryFragmentWrapper from
     * TelephonyCallHistoryFragment.
     *
     * @param fragment
     *            the call history fragment
     */
    public TelephonyCallHistoryFragmentWrapper(TelephonyCallHistoryFragment fragment) {
        // A null fragment leaves every field null, so the result reads the same as one built with
        // the no-argument constructor.
        if (fragment != null) {
            try {
                // Items stay null when the fragment has none, which unwrap() keeps apart from an
                // empty list.
                if (fragment.items != null) {
                    this.items = new ArrayList<TelephonyCallHistoryItemWrapper>();
                    // The map is turned into a list ordered by its keys, so list position follows
                    // key order rather than map order.
                    List<TelephonyCallHistoryItem> list = UntypedMapConverter
                            .<TelephonyCallHistoryItem>convertToSortedList(fragment.items);
                    for (TelephonyCallHistoryItem item : list) {
                        if (item != null) {
                            this.items.add(new TelephonyCallHistoryItemWrapper(item));
                        } else {
                            // A null entry is kept as a null slot so later items keep their
                            // positions.
                            this.items.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // On a ClassCastException the items list may be left partly filled; the error is
                // only logged and totalLength and startPosition are still copied below.
                Timber.w(e);
            }
            this.totalLength = fragment.totalLength;
            this.startPosition = fragment.startPosition;
        }
    }

    @Override
    public String toString() {
        return String
                .format("TelephonyCallHistoryFragment(items=%s; totalLength=%s; startPosition=%s)", this.items,
                        this.totalLength, this.startPosition);
    }

    /**
     * Returns the items.
     *
     * @return List<TelephonyCallHistoryItemWrapper> of items.
     */
    public List<TelephonyCallHistoryItemWrapper> getItems() {
        return items;
    }

    /**
     * Configures a 0-n items.
     *
     * @param items
     *            the items to set
     */
    public void setItems(List<TelephonyCallHistoryItemWrapper> items) {
        this.items = items;
    }

    /**
     * Returns the totalLength.
     *
     * @return Integer. Total length of the call history.
     */
    public Integer getTotalLength() {
        return totalLength;
    }

    /**
     * Sets a the total length of the call history.
     *
     * @param totalLength
     *            the total length of the call history to set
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
     * @param startPosition
     *            the startPosition to set
     */
    public void setStartPosition(Integer startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Unwraps TelephonyCallHistoryFragmentWrapper to TelephonyCallHistoryFragment.
     *
     * @return TelephonyCallHistoryFragment
     */
    public TelephonyCallHistoryFragment unwrap() {
        TelephonyCallHistoryFragment wrappedObject = new TelephonyCallHistoryFragment();
        if (this.items != null) {
            // Items go back into a map keyed by list index, e.g. a list [a, null, c] becomes {0=a,
            // 2=c}; null slots leave gaps in the keys.
            Map<Integer, TelephonyCallHistoryItem> localMap = new HashMap<Integer, TelephonyCallHistoryItem>();
            List<TelephonyCallHistoryItemWrapper> array = this.items;
            if (array != null) {
                // The loop walks a copy, so it does not run over the caller's list directly.
                List<TelephonyCallHistoryItemWrapper> list = new ArrayList<TelephonyCallHistoryItemWrapper>(array);
                for (int counter = 0; counter < list.size(); counter++) {
                    if (list.get(counter) != null) {
                        localMap.put(counter, list.get(counter).unwrap());
                    }
                }
            }
            wrappedObject.setItems(localMap);
        }
        // Null fields are not passed on, so the target object keeps its own defaults for them.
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
     * TelephonyCallHistoryFragmentWrapper.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelephonyCallHistoryFragmentWrapper)) {
            return false;
        }
        TelephonyCallHistoryFragmentWrapper other = (TelephonyCallHistoryFragmentWrapper) obj;
        // The non-short-circuit & evaluates all three comparisons every time; the result is true
        // only if each one holds.
        return (EqualsUtil.equals(this.items, this, other.getItems(), other)
                & EqualsUtil.equals(this.totalLength, this, other.getTotalLength(), other) & EqualsUtil.equals(
                this.startPosition, this, other.getStartPosition(), other));
    }

    @Override
    public int hashCode() {
        // The fields are hashed in the same set and order as equals() compares them, so equal
        // wrappers hash alike.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.items, this);
        hash = HashCodeUtil.hash(hash, this.totalLength, this);
        hash = HashCodeUtil.hash(hash, this.startPosition, this);
        return hash;
    }
}
