/*
 * Mirrors a head-unit operator profile as serializable fields, including its station list. The
 * station list arrives as a keyed collection and is held here as a Java list of
 * OperatorProfileStationListEntryWrapper. The constructor turns the incoming collection into a
 * list through UntypedMapConverter and wraps each entry. unwrap turns the list back into a map
 * keyed by list position. The profile's list position goes through ListPositionWrapper both ways,
 * and equals and hashCode cover all four fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatorProfileWrapper implements Serializable {

    private HeadUnitTypes.OnOff isSelected;

    private ListPositionWrapper operatorProfileListPosition;

    private String operatorProfileName;

    private List<OperatorProfileStationListEntryWrapper> operatorProfileStationList;

    public OperatorProfileWrapper() {
        // default
    }

    /**
     * Station-list conversion runs first, inside its own try. A ClassCastException is logged as a
     * warning and swallowed, and the other three fields are still copied afterwards. The list is
     * created before the loop, so a failure part-way through leaves it holding only the entries
     * wrapped so far.
     */
    public OperatorProfileWrapper(HeadUnitTypes.OperatorProfile operatorProfile) {
        if (operatorProfile != null) {
            try {
                // A null station collection leaves operatorProfileStationList null rather than
                // empty, so unwrap then sets no station list at all.
                if (operatorProfile.operatorProfileStationList != null) {
                    this.operatorProfileStationList = new ArrayList<OperatorProfileStationListEntryWrapper>();
                    for (HeadUnitTypes.OperatorProfileStationListEntry entry : UntypedMapConverter
                                    .<HeadUnitTypes.OperatorProfileStationListEntry>convertToSortedList(operatorProfile.operatorProfileStationList)) {
                        // Null entries are kept as null placeholders so that later entries keep
                        // their positions, which unwrap relies on when it keys the map by index.
                        if (entry != null) {
                            this.operatorProfileStationList.add(new OperatorProfileStationListEntryWrapper(entry));
                        }
                        else {
                            this.operatorProfileStationList.add(null);
                        }
                    }
                }
            }
            catch (ClassCastException e) {
                Timber.w(e);
            }
            this.isSelected = operatorProfile.isSelected;
            if (operatorProfile.operatorProfileListPosition != null) {
                this.operatorProfileListPosition = new ListPositionWrapper(operatorProfile.operatorProfileListPosition);
            }
            this.operatorProfileName = operatorProfile.operatorProfileName;
        }
    }

    @Override
    public String toString() {
        return String
                        .format("OperatorProfile(isSelected=%s; operatorProfileListPosition=%s; operatorProfileName=%s; operatorProfileStationList=%s)",
                                        this.isSelected,
                                        this.operatorProfileListPosition,
                                        this.operatorProfileName,
                                        this.operatorProfileStationList);
    }

    public HeadUnitTypes.OnOff getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(HeadUnitTypes.OnOff isSelected) {
        this.isSelected = isSelected;
    }

    public ListPositionWrapper getOperatorProfileListPosition() {
        return this.operatorProfileListPosition;
    }

    public void setOperatorProfileListPosition(ListPositionWrapper operatorProfileListPosition) {
        this.operatorProfileListPosition = operatorProfileListPosition;
    }

    public String getOperatorProfileName() {
        return this.operatorProfileName;
    }

    public void setOperatorProfileName(String operatorProfileName) {
        this.operatorProfileName = operatorProfileName;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in unwrap, equals and
     * hashCode.
     */
    public List<OperatorProfileStationListEntryWrapper> getOperatorProfileStationList() {
        return this.operatorProfileStationList;
    }

    public void setOperatorProfileStationList(List<OperatorProfileStationListEntryWrapper> operatorProfileStationList) {
        this.operatorProfileStationList = operatorProfileStationList;
    }

    public HeadUnitTypes.OperatorProfile unwrap() {
        HeadUnitTypes.OperatorProfile operatorProfile = new HeadUnitTypes.OperatorProfile();
        if (this.isSelected != null) {
            operatorProfile.setIsSelected(this.isSelected);
        }
        if (this.operatorProfileListPosition != null) {
            operatorProfile.setOperatorProfileListPosition(this.operatorProfileListPosition.unwrap());
        }
        if (this.operatorProfileName != null) {
            operatorProfile.setOperatorProfileName(this.operatorProfileName);
        }
        // A null list leaves the station list unset on the new struct, while an empty list sends
        // an empty map.
        if (this.operatorProfileStationList != null) {
            Map<Integer, HeadUnitTypes.OperatorProfileStationListEntry> map = new HashMap<Integer, HeadUnitTypes.OperatorProfileStationListEntry>();
            if (this.operatorProfileStationList != null) {
                // Iterates over a copy of the list taken here, so the index loop reads a fixed
                // snapshot of the elements.
                List<OperatorProfileStationListEntryWrapper> rList = new ArrayList<OperatorProfileStationListEntryWrapper>(this.operatorProfileStationList);
                // Keys are list indexes, not any keys the incoming collection had. Null elements
                // are skipped without shifting the rest, which leaves gaps: a list [A, null, B]
                // becomes the map {0: A', 2: B'}, where A' and B' are the unwrapped entries.
                for (int i = 0; i < rList.size(); i++) {
                    if (rList.get(i) != null) {
                        map.put(i, rList.get(i).unwrap());
                    }
                }
            }
            operatorProfile.setOperatorProfileStationList(map);
        }
        return operatorProfile;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof OperatorProfileWrapper)) {
            return false;
        }
        OperatorProfileWrapper other = (OperatorProfileWrapper) otherObject;
        boolean mValid = true;
        // Compares all four fields with non-short-circuit &=, in the same order that hashCode
        // folds them.
        mValid &= EqualsUtil.equals(isSelected, this, other.getIsSelected(), other);
        mValid &= EqualsUtil.equals(operatorProfileListPosition, this, other.getOperatorProfileListPosition(), other);
        mValid &= EqualsUtil.equals(operatorProfileName, this, other.getOperatorProfileName(), other);
        mValid &= EqualsUtil.equals(operatorProfileStationList, this, other.getOperatorProfileStationList(), other);
        return mValid;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, this.isSelected, this);
        result = HashCodeUtil.hash(result, this.operatorProfileListPosition, this);
        result = HashCodeUtil.hash(result, this.operatorProfileName, this);
        result = HashCodeUtil.hash(result, this.operatorProfileStationList, this);
        return result;
    }

}
