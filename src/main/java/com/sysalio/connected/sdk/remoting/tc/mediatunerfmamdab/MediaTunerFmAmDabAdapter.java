/*
 * Declares the tuner adapter's calls: station list editing, station selection, seeking and
 * skipping, switch setters, and subscribe/unsubscribe pairs for change listeners. Only the two get
 * methods return data directly, and every other method returns void. requestMetadataStationList
 * delivers its result through a response listener instead of a return value. Every subscribe
 * method has an unsubscribe counterpart that takes the same listener type.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;

import java.util.Collection;

public interface MediaTunerFmAmDabAdapter extends Adapter {
    /**
     * Takes only a list type, unlike deleteFmAmDabStation, which also names a preset id and an
     * index within that list.
     */
    void deleteAllFmAmDabStations(HeadUnitTypes.ListType listType);

    void deleteFmAmDabStation(HeadUnitTypes.ListType listType, Long presetId, Integer presetIndex);

    /**
     * Returns the event information as a single String, selected by a station's list id and a
     * header string.
     */
    String getFmAmDabEpgEventInformation(Long listIdStation, String header);

    /**
     * firstEntry and numEntries bound the requested window of entries, which comes back
     * synchronously as StationListEntryWrapper items, the same entry type that station-list
     * listeners receive.
     */
    Collection<StationListEntryWrapper> getFmAmDabStationListMetaData(HeadUnitTypes.ListType listType, HeadUnitTypes.OnOff submitPerEntry, HeadUnitTypes.EpgRequestType types, Integer firstEntry, Integer numEntries);

    void moveFmAmDabStation(HeadUnitTypes.ListType listType, Long presetId, Integer fromIndex, Integer toIndex);

    /**
     * Returns nothing itself; the result arrives through the listener's
     * onMetadataStationListResponse, which carries an Integer requestId alongside
     * StationMetadataWrapper items, and maxCount is sent with the request.
     */
    void requestMetadataStationList(MediaTunerFmAmDabMetadataStationListResponseListener listener, Integer maxCount);

    void saveFmAmDabListStationName(Long listIdStation, String listNameStation);

    void saveFmAmDabStation(HeadUnitTypes.ListType listType, Long presetId, Integer index);

    /**
     * The seek frequency is passed as a FrequencyKhzWrapper, the same wrapper type that both
     * manual seek listeners receive.
     */
    void seekFmAmDab(HeadUnitTypes.SeekMode eWaveaband, FrequencyKhzWrapper wSeekFreqku10Hz);

    void selectFmAmDabStation(HeadUnitTypes.ListType listType, Long presetId, Integer index);

    void setFmDabFmFollowingSwitchStatus(HeadUnitTypes.FmDabFollowingSwitch eSeamlessFollowingFmMode);

    /**
     * The Hd, Rds and Tp setters each take an OnOff, and each has a subscribe method whose
     * listener reports an OnOff back.
     */
    void setHdSwitchStatus(HeadUnitTypes.OnOff hdSwitchStatus);

    void setRdsSwitchStatus(HeadUnitTypes.OnOff rdsSwitchStatus);

    void setTpSwitchStatus(HeadUnitTypes.OnOff switchStatus);

    /**
     * Steps through the given list in the given direction, with the count wrapped in an
     * NStepsWrapper.
     */
    void skipFmAmDab(HeadUnitTypes.ListType listType, HeadUnitTypes.SeekDirection direction, NStepsWrapper steps);

    void stopTA();

    /**
     * All three current-station listener types receive the same CurrentStationFmDabAmWrapper, so
     * one handler shape serves the Am, FmDab and FmDabAm subscriptions.
     */
    void subscribeCurrentStationAm(MediaTunerFmAmDabCurrentStationAmChangedListener listener);

    void subscribeCurrentStationFmDab(MediaTunerFmAmDabCurrentStationFmDabChangedListener listener);

    void subscribeCurrentStationFmDabAm(MediaTunerFmAmDabCurrentStationFmDabAmChangedListener listener);

    void subscribeDataTrafficAnnouncement(MediaTunerFmAmDabDataTrafficAnnouncementChangedListener listener);

    void subscribeFmAmDabDataSeek(MediaTunerFmAmDabFmAmDabDataSeekChangedListener listener);

    void subscribeFmAmDabDataStationList(MediaTunerFmAmDabFmAmDabDataStationListchangedListener listener);

    void subscribeFmAmDabEpgReferenceTime(MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener listener);

    void subscribeFmDabFmFollowingSwitchStatus(MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener listener);

    void subscribeFrequencyManualSeekAm(MediaTunerFmAmDabFrequencyManualSeekAmChangedListener listener);

    void subscribeFrequencyManualSeekFm(MediaTunerFmAmDabFrequencyManualSeekFmChangedListener listener);

    void subscribeHdSwitchStatus(MediaTunerFmAmDabHdSwitchStatusChangedListener listener);

    void subscribeMissingMetadataStationList(MediaTunerFmAmDabMissingMetadataStationListChangedListener listener);

    void subscribeRdsSwitchStatus(MediaTunerFmAmDabRdsSwitchStatusChangedListener listener);

    void subscribeTpSwitchStatus(MediaTunerFmAmDabTpSwitchStatusChangedListener listener);

    /**
     * Takes the same ListType that station-list listeners receive as eType.
     */
    void triggerFmAmDabStationListBroadcast(HeadUnitTypes.ListType listType);

    void tuneBestTrfStation();

    void unsubscribeCurrentStationAm(MediaTunerFmAmDabCurrentStationAmChangedListener listener);

    void unsubscribeCurrentStationFmDab(MediaTunerFmAmDabCurrentStationFmDabChangedListener listener);

    void unsubscribeCurrentStationFmDabAm(MediaTunerFmAmDabCurrentStationFmDabAmChangedListener listener);

    void unsubscribeDataTrafficAnnouncement(MediaTunerFmAmDabDataTrafficAnnouncementChangedListener listener);

    void unsubscribeFmAmDabDataSeek(MediaTunerFmAmDabFmAmDabDataSeekChangedListener listener);

    void unsubscribeFmAmDabDataStationList(MediaTunerFmAmDabFmAmDabDataStationListchangedListener listener);

    void unsubscribeFmAmDabEpgReferenceTime(MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener listener);

    void unsubscribeFmDabFmFollowingSwitchStatus(MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener listener);

    void unsubscribeFrequencyManualSeekAm(MediaTunerFmAmDabFrequencyManualSeekAmChangedListener listener);

    void unsubscribeFrequencyManualSeekFm(MediaTunerFmAmDabFrequencyManualSeekFmChangedListener listener);

    void unsubscribeHdSwitchStatus(MediaTunerFmAmDabHdSwitchStatusChangedListener listener);

    void unsubscribeMissingMetadataStationList(MediaTunerFmAmDabMissingMetadataStationListChangedListener listener);

    void unsubscribeRdsSwitchStatus(MediaTunerFmAmDabRdsSwitchStatusChangedListener listener);

    void unsubscribeTpSwitchStatus(MediaTunerFmAmDabTpSwitchStatusChangedListener listener);
}
