/*
 * Serializable copy of one sports league entry from the head-unit message types: the selection
 * flag, the league ID and the league name. The constructor copies the three fields from a
 * HeadUnitTypes.SportsLeagueListEntry and leaves them all null for a null argument. unwrap builds
 * a new head-unit entry from whichever fields are non-null. equals and hashCode use the same three
 * fields in the same order, so a field added to one needs adding to the other.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class SportsLeagueListEntryWrapper implements Serializable {

    /**
     * An OnOff value from the head-unit types; null when not set.
     */
    private HeadUnitTypes.OnOff isSelected;

    private Long leagueId;

    private String leagueName;

    public SportsLeagueListEntryWrapper() {
    }

    public SportsLeagueListEntryWrapper(HeadUnitTypes.SportsLeagueListEntry sportsLeagueListEntry) {
        if (sportsLeagueListEntry != null) {
            // Fields are taken over by plain assignment, without conversion, so the name is the
            // same String reference.
            isSelected = sportsLeagueListEntry.isSelected;
            leagueId = sportsLeagueListEntry.leagueId;
            leagueName = sportsLeagueListEntry.leagueName;
        }
    }

    @Override
    public String toString() {
        return String.format("SportsLeagueListEntry(" + "isSelected=%s; " + "leagueId=%s; "
                + "leagueName=%s)", isSelected, leagueId, leagueName);
    }


    /**
     * Information if league is selected for favorite storage.
     */
    public HeadUnitTypes.OnOff getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HeadUnitTypes.OnOff isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Sports league Id.
     */
    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Sports league name.
     */
    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * Converts this wrapper back into the head unit type.
     */
    public HeadUnitTypes.SportsLeagueListEntry unwrap() {
        // Each setter is called only for a non-null field, so the new entry keeps its initial
        // value wherever this wrapper holds null.
        HeadUnitTypes.SportsLeagueListEntry sportsLeagueListEntry =
                new HeadUnitTypes.SportsLeagueListEntry();
        if (isSelected != null) {
            sportsLeagueListEntry.setIsSelected(isSelected);
        }
        if (leagueId != null) {
            sportsLeagueListEntry.setLeagueId(leagueId);
        }
        if (leagueName != null) {
            sportsLeagueListEntry.setLeagueName(leagueName);
        }
        return sportsLeagueListEntry;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SportsLeagueListEntryWrapper)) {
            return false;
        }

        SportsLeagueListEntryWrapper other = (SportsLeagueListEntryWrapper) obj;

        // All three comparisons run before the result is combined, and each passes both owning
        // objects to EqualsUtil.
        boolean isSelectedEqual =
                EqualsUtil.equals(this.isSelected, this, other.getIsSelected(), other);
        boolean leagueIdEqual =
                EqualsUtil.equals(this.leagueId, this, other.getLeagueId(), other);
        boolean leagueNameEqual =
                EqualsUtil.equals(this.leagueName, this, other.getLeagueName(), other);

        return isSelectedEqual && leagueIdEqual && leagueNameEqual;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in isSelected, leagueId and leagueName in that order; reordering
        // the calls changes the resulting values.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, isSelected, this);
        hash = HashCodeUtil.hash(hash, leagueId, this);
        hash = HashCodeUtil.hash(hash, leagueName, this);
        return hash;
    }
}
