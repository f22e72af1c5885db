/*
 * Callback delivering sports league entries, registered via subscribeSportsLeagueList; teams are
 * fetched separately through getSportsTeamList.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.SportsLeagueListEntryWrapper;

import java.util.Collection;

public interface MediaTunerSdarsSportsLeagueListChangedListener {

    void onSportsLeagueListChanged(Collection<SportsLeagueListEntryWrapper> sportsLeagueList);

}
