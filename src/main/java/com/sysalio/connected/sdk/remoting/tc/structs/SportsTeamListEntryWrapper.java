/*
 * Serializable copy of one sports team entry from the head-unit message types, holding a selection
 * flag, league and team IDs, long and short team names and a driver name. The constructor copies
 * all six fields from a HeadUnitTypes.SportsTeamListEntry. unwrap turns the wrapper back into a
 * new head-unit entry, setting only the fields that are non-null. equals and hashCode walk the
 * same six fields in the same order through EqualsUtil and HashCodeUtil. Adding a field therefore
 * means changing the constructor, toString, unwrap, equals and hashCode together.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class SportsTeamListEntryWrapper implements Serializable {

    private HeadUnitTypes.OnOff isSelected;

    /**
     * Kept alongside teamId, and equals compares the two separately. An entry with the same team
     * ID but a different league ID is therefore not equal.
     */
    private Long leagueId;

    private Long teamId;

    private String teamName;

    private String teamNameShort;

    private String driverName;

    public SportsTeamListEntryWrapper() {
    }

    public SportsTeamListEntryWrapper(HeadUnitTypes.SportsTeamListEntry sportsTeamListEntry) {
        // A null entry leaves all six fields null, as the no-argument constructor does. Otherwise
        // the values are assigned directly, without conversion.
        if (sportsTeamListEntry != null) {
            isSelected = sportsTeamListEntry.isSelected;
            leagueId = sportsTeamListEntry.leagueId;
            teamId = sportsTeamListEntry.teamId;
            teamName = sportsTeamListEntry.teamName;
            teamNameShort = sportsTeamListEntry.teamNameShort;
            driverName = sportsTeamListEntry.driverName;
        }
    }

    @Override
    public String toString() {
        // Null fields appear as the text null through the %s conversions.
        return String.format("SportsTeamListEntry(" + "isSelected=%s; " + "leagueId=%s; "
                + "teamId=%s; " + "teamName=%s; " + "teamNameShort=%s; " + "driverName=%s)",
                isSelected, leagueId, teamId, teamName, teamNameShort, driverName);
    }


    /**
     * Information if team is selected for favorite storage.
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
     * Sport team Id.
     */
    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    /**
     * Sport team name.
     */
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Sport team short name.
     */
    public String getTeamNameShort() {
        return teamNameShort;
    }

    public void setTeamNameShort(String teamNameShort) {
        this.teamNameShort = teamNameShort;
    }

    /**
     * Sport team driver name.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Converts this wrapper back into the head unit type.
     */
    public HeadUnitTypes.SportsTeamListEntry unwrap() {
        // Each field is set only when it is non-null, so null fields leave the new entry at its
        // initial values. For example, a wrapper with only teamId set produces an entry on which
        // only setTeamId was called.
        HeadUnitTypes.SportsTeamListEntry sportsTeamListEntry =
                new HeadUnitTypes.SportsTeamListEntry();
        if (isSelected != null) {
            sportsTeamListEntry.setIsSelected(isSelected);
        }
        if (leagueId != null) {
            sportsTeamListEntry.setLeagueId(leagueId);
        }
        if (teamId != null) {
            sportsTeamListEntry.setTeamId(teamId);
        }
        if (teamName != null) {
            sportsTeamListEntry.setTeamName(teamName);
        }
        if (teamNameShort != null) {
            sportsTeamListEntry.setTeamNameShort(teamNameShort);
        }
        if (driverName != null) {
            sportsTeamListEntry.setDriverName(driverName);
        }
        return sportsTeamListEntry;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SportsTeamListEntryWrapper)) {
            return false;
        }

        SportsTeamListEntryWrapper other = (SportsTeamListEntryWrapper) obj;

        // All six comparisons are evaluated before the final conjunction, so every getter on the
        // other object is called even after a mismatch.
        boolean isSelectedEqual =
                EqualsUtil.equals(this.isSelected, this, other.getIsSelected(), other);
        boolean leagueIdEqual =
                EqualsUtil.equals(this.leagueId, this, other.getLeagueId(), other);
        boolean teamIdEqual = EqualsUtil.equals(this.teamId, this, other.getTeamId(), other);
        boolean teamNameEqual =
                EqualsUtil.equals(this.teamName, this, other.getTeamName(), other);
        boolean teamNameShortEqual =
                EqualsUtil.equals(this.teamNameShort, this, other.getTeamNameShort(), other);
        boolean driverNameEqual =
                EqualsUtil.equals(this.driverName, this, other.getDriverName(), other);

        return isSelectedEqual && leagueIdEqual && teamIdEqual && teamNameEqual
                && teamNameShortEqual && driverNameEqual;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in the six fields in the order that equals compares them. Two
        // wrappers that equals finds equal therefore feed the same values here.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, isSelected, this);
        hash = HashCodeUtil.hash(hash, leagueId, this);
        hash = HashCodeUtil.hash(hash, teamId, this);
        hash = HashCodeUtil.hash(hash, teamName, this);
        hash = HashCodeUtil.hash(hash, teamNameShort, this);
        hash = HashCodeUtil.hash(hash, driverName, this);
        return hash;
    }
}
