package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.SeekInfoWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.SportsTeamListEntryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Remote interface for the satellite radio tuner of the connected head unit; list, favorite and
 * time-shift changes arrive only through the subscribed listeners, so the methods that change them
 * have no return value.
 */
public interface MediaTunerSdarsAdapter extends Adapter {

    /**
     * Each subscribe call should be matched by an unsubscribe with the same listener instance,
     * since removal is keyed on the listener passed in.
     */
    void subscribeSdarsDataStationList(
            MediaTunerSdarsSdarsDataStationListchangedListener listener);

    /**
     * Pass the very instance given to the subscribe call; a different instance with the same
     * behavior is a separate listener.
     */
    void unsubscribeSdarsDataStationList(
            MediaTunerSdarsSdarsDataStationListchangedListener listener);

    /**
     * Selects a station by a list position.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     * @param listIndex
     *            the station index in list to be selected
     * @param position
     *            the station position
     */
    void selectSdarsStation(HeadUnitTypes.ListType listType, Long listIndex, Integer position);

    /**
     * Deletes a station list entry.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     * @param listIndex
     *            the station index in list to be deleted.
     * @param position
     *            the station position
     */
    void deleteSdarsStation(HeadUnitTypes.ListType listType, Long listIndex, Integer position);

    /**
     * Deletes all station list entries of a given type.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     */
    void deleteAllSdarsStations(HeadUnitTypes.ListType listType);

    /**
     * Saves a station list entry.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     * @param listIndex
     *            the station index in list to be saved.
     * @param position
     *            the station position
     */
    void saveSdarsStation(HeadUnitTypes.ListType listType, Long listIndex, Integer position);

    /**
     * Changes the name of a satellite station list entry.
     * 
     * @param listIndex
     *            station index in list to be renamed.
     * @param name
     *            new name of satellite station list entry.
     */
    void saveSdarsListStationName(Long listIndex, String name);

    /**
     * Changes the position of a satellite station list entry.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     * @param listIndex
     *            station index in list to be moved.
     * @param oldPosition
     *            station old position
     * @param newPosition
     *            station new position
     */
    void moveSdarsStation(HeadUnitTypes.ListType listType, Long listIndex, Integer oldPosition,
            Integer newPosition);

    /**
     * Triggers the broadcast of a requested station list.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     */
    void triggerSdarsStationListBroadcast(HeadUnitTypes.ListType listType);

    /**
     * Skips tuner in satellite mode.
     * 
     * @param listType
     *            see {@link HeadUnitTypes#ListType}
     * @param direction
     *            see {@link HeadUnitTypes#SeekDirection}
     * @param nSteps
     *            the number of steps to skip
     */
    void skipSdars(HeadUnitTypes.ListType listType, HeadUnitTypes.SeekDirection direction,
            NStepsWrapper nSteps);

    /**
     * Seek.
     * 
     * @param mode
     *            see {@link HeadUnitTypes#SeekMode}
     * @param frequency
     *            holds the value on which mode the seek should be executed.
     */
    void seekSdars(HeadUnitTypes.SeekMode mode, FrequencyKhzWrapper frequency);

    /**
     * Returns the seek information for the given station.
     * 
     * @param stationPI
     *            the station identifier
     */
    Collection<SeekInfoWrapper> getSeekInfo(Long stationPI);

    /**
     * Adds a 'Regular' favorite to the connected device, using the given parameters. This does not
     * automatically force a refresh of the connected device's list of favorites - the
     * {@link MediaTunerSdarsFavoritesChangedListener} must be used to determine when a favorite is
     * added and when a favorite has been removed, and what the index and position of a given
     * favorite is.
     * 
     * @param stationName
     *            The name of station which will be added.
     * @param stationPI
     *            The station identifier of station which will be added.
     * @param contentType
     *            see {@link HeadUnitTypes#ContentType}
     */
    void addFavorite(String stationName, Long stationPI, HeadUnitTypes.ContentType contentType);

    /**
     * Adds a 'Smart' favorite to the connected device, using the given parameters. This does not
     * automatically force a refresh of the connected device's list of favorites - the
     * {@link MediaTunerSdarsFavoritesChangedListener} must be used to determine when a favorite is
     * added and when a favorite has been removed, and what the id of a given smart favorite is.
     * 
     * @param categoryId
     *            The category ID which added as smart favorite.
     */
    void addSmartFavorite(Long categoryId);

    /**
     * Removes a 'Regular' or 'Smart' favorite from the connected device, using the given
     * parameters. This does not automatically force a refresh of the connected device's list of
     * favorites - the {@link MediaTunerSdarsFavoritesChangedListener} must be used to determine
     * when a favorite is added and when a favorite has been removed, and what the index and
     * position of a given favorite is.
     * 
     * @param stationPI
     *            The station identifier of station which will be removed.
     * @param contentType
     *            see {@link HeadUnitTypes#ContentType}
     */
    void removeFavorite(Long stationPI, HeadUnitTypes.ContentType contentType);

    /**
     * Removes a 'Smart' favorite from the connected device, using the given parameters. This does
     * not automatically force a refresh of the connected device's list of favorites - the
     * {@link MediaTunerSdarsFavoritesChangedListener} must be used to determine when a favorite is
     * added and when a favorite has been removed, and what the id of a given smart favorite is.
     * 
     * @param categoryId
     *            The category ID which will be removed from smart favorite.
     */
    void removeSmartFavorite(Long categoryId);

    /**
     * Switches the alert for one favorite, identified by station identifier and content type, the
     * same pair that removeFavorite uses.
     */
    void activateFavoriteAlert(Long stationPI, HeadUnitTypes.ContentType contentType,
            HeadUnitTypes.OnOff onOff);

    /**
     * Requests a window of the station list: numberOfEntries entries starting at startIDx, so
     * startIDx 20 with 10 entries asks for entries 20 to 29.
     */
    Collection<StationListEntryWrapper> getSdarsStationListMetaData(HeadUnitTypes.ListType listType,
            HeadUnitTypes.OnOff onValue, HeadUnitTypes.EpgRequestType epgRequestType,
            Integer startIDx, Integer numberOfEntries);

    /**
     * Returns the event text for one program guide entry, identified by the station identifier
     * together with the event id.
     */
    String getSdarsEpgEventInformation(Long sATStationPI, String id);

    /**
     * Seek data changes arrive through this listener, separate from getSeekInfo, which asks once
     * for a single station.
     */
    void subscribeSdarsDataSeek(MediaTunerSdarsSdarsDataSeekChangedListener listener);

    void unsubscribeSdarsDataSeek(MediaTunerSdarsSdarsDataSeekChangedListener listener);

    /**
     * Category entries from this list supply the category IDs that addSmartFavorite and
     * removeSmartFavorite take.
     */
    void subscribeCategoryList(MediaTunerSdarsCategoryListChangedListener listener);

    void unsubscribeCategoryList(MediaTunerSdarsCategoryListChangedListener listener);

    /**
     * Needed to learn the index and position of regular favorites, since adding or removing one
     * does not send back the changed list.
     */
    void subscribeFavorites(MediaTunerSdarsFavoritesChangedListener listener);

    void unsubscribeFavorites(MediaTunerSdarsFavoritesChangedListener listener);

    /**
     * Smart favorites come through their own listener, apart from regular favorites, and carry the
     * IDs used to remove them.
     */
    void subscribeSmartFavorites(MediaTunerSdarsSmartFavoritesChangedListener listener);

    void unsubscribeSmartFavorites(MediaTunerSdarsSmartFavoritesChangedListener listener);

    /**
     * Reports the switch value that setFavoriteAlertSwitchStatusChanged sets.
     */
    void subscribeFavoriteAlertSwitchStatus(
            MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener listener);

    void unsubscribeFavoriteAlertSwitchStatus(
            MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener listener);

    /**
     * The HMI sets the status of favorite alert switch using this method.
     * 
     * @param active
     *            whether the favorite alert should be activated.
     */
    void setFavoriteAlertSwitchStatusChanged(HeadUnitTypes.OnOff active);

    /**
     * Subscribes to changes of the current station of Sirius.
     * 
     * @param listener
     *            the listener
     */
    void subscribeCurrentStationSdars(MediaTunerSdarsCurrentStationSdarsChangedListener listener);

    /**
     * Unsubscribes to changes of the current station of Sirius.
     * 
     * @param listener
     *            the listener
     */
    void unsubscribeCurrentStationSdars(MediaTunerSdarsCurrentStationSdarsChangedListener listener);

    /**
     * Subscribes to changes to the seek alert.
     * 
     * @param listener
     *            the listener
     */
    void subscribeSeekAlert(MediaTunerSdarsSeekAlertChangedListener listener);

    /**
     * Unsubscribes to changes to the seek alert.
     * 
     * @param listener
     *            the listener
     */
    void unsubscribeSeekAlert(MediaTunerSdarsSeekAlertChangedListener listener);

    /**
     * Delivers the Radio ID import name as a string.
     */
    void subscribeRadioIdName(MediaTunerSdarsRadioIdNameChangedListener listener);

    void unsubscribeRadioIdName(MediaTunerSdarsRadioIdNameChangedListener listener);

    /**
     * Delivers the phone number import name as a string.
     */
    void subscribePhoneNumberName(MediaTunerSdarsPhoneNumberNameChangedListener listener);

    void unsubscribePhoneNumberName(MediaTunerSdarsPhoneNumberNameChangedListener listener);

    /**
     * Reports the value that setTimeShiftSwitchStatus sets.
     */
    void subscribeTimeShiftSwitchStatus(
            MediaTunerSdarsTimeShiftSwitchStatusChangedListener listener);

    void unsubscribeTimeShiftSwitchStatus(
            MediaTunerSdarsTimeShiftSwitchStatusChangedListener listener);

    /**
     * Sets the time shift seek window state; subscribers to the time shift switch status get the
     * result.
     */
    void setTimeShiftSwitchStatus(HeadUnitTypes.TsSeekWindowState tsSeekWindowState);

    /**
     * Reports the remaining time forward and backward and the current play position of the time
     * shift.
     */
    void subscribeTimeShiftStatus(MediaTunerSdarsTimeShiftStatusChangedListener listener);

    void unsubscribeTimeShiftStatus(MediaTunerSdarsTimeShiftStatusChangedListener listener);

    /**
     * Reports the mode that setTimeShiftMode sets.
     */
    void subscribeTimeShiftMode(MediaTunerSdarsTimeShiftModeChangedListener listener);

    void unsubscribeTimeShiftMode(MediaTunerSdarsTimeShiftModeChangedListener listener);

    /**
     * Moves the time shift play position; the play position type and media time offset decide how
     * timeShiftPlayPositionTime is read.
     */
    void setTimeShiftPlayPosition(HeadUnitTypes.PlayPositionType playPositionType,
            HeadUnitTypes.MediaTimeOffset mediaTimeOffset, Integer timeShiftPlayPositionTime);

    /**
     * Switches the time shift mode; the outcome arrives through the time shift mode listener.
     */
    void setTimeShiftMode(HeadUnitTypes.TsMode tsModeActivate);

    /**
     * Entries from this list supply the ids that selectTrafficWeather takes.
     */
    void subscribeTrafficWeatherList(MediaTunerSdarsTrafficWeatherListChangedListener listener);

    void unsubscribeTrafficWeatherList(MediaTunerSdarsTrafficWeatherListChangedListener listener);

    /**
     * The id should come from an entry of the traffic and weather list.
     */
    void selectTrafficWeather(Long id);

    /**
     * League entries from this list supply the ids that getSportsTeamList takes.
     */
    void subscribeSportsLeagueList(MediaTunerSdarsSportsLeagueListChangedListener listener);

    void unsubscribeSportsLeagueList(MediaTunerSdarsSportsLeagueListChangedListener listener);

    /**
     * Reports the state that setTrafficJump sets.
     */
    void subscribeTrafficJump(MediaTunerSdarsTrafficJumpChangedListener listener);

    void unsubscribeTrafficJump(MediaTunerSdarsTrafficJumpChangedListener listener);

    /**
     * Sets the traffic jump state; the outcome arrives through the traffic jump listener.
     */
    void setTrafficJump(HeadUnitTypes.TjState tjState);

    /**
     * Returns the teams of one sports league, named by an id from the sports league list.
     */
    Collection<SportsTeamListEntryWrapper> getSportsTeamList(Long sportsLeagueListId);

    /**
     * Reports the sports provider that applies to smart favorite selection.
     */
    void subscribeServiceProvider(MediaTunerSdarsServiceProviderChangedListener listener);

    void unsubscribeServiceProvider(MediaTunerSdarsServiceProviderChangedListener listener);

    /**
     * Reference time for the program guide data, sent as a time value.
     */
    void subscribeSdarsEpgReferenceTime(MediaTunerSdarsSdarsEpgReferenceTimeChangedListener listener);

    void unsubscribeSdarsEpgReferenceTime(
            MediaTunerSdarsSdarsEpgReferenceTimeChangedListener listener);

    /**
     * Reports the value that setSubscriptionReminderAck sets.
     */
    void subscribeSubscriptionReminderAck(
            MediaTunerSdarsSubscriptionReminderAckChangedListener listener);

    void unsubscribeSubscriptionReminderAck(
            MediaTunerSdarsSubscriptionReminderAckChangedListener listener);

    /**
     * Records that the user acknowledged the subscription reminder.
     */
    void setSubscriptionReminderAck(HeadUnitTypes.OnOff subsReminderAck);

    /**
     * Reports the days left before the subscription of the satellite module runs out.
     */
    void subscribeSubscriptionReminderDayToExpire(
            MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener listener);

    void unsubscribeSubscriptionReminderDayToExpire(
            MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener listener);

    /**
     * Reports the status of the satellite module as a whole.
     */
    void subscribeStatusSdarsModule(MediaTunerSdarsStatusSdarsModuleChangedListener listener);

    void unsubscribeStatusSdarsModule(MediaTunerSdarsStatusSdarsModuleChangedListener listener);

}
