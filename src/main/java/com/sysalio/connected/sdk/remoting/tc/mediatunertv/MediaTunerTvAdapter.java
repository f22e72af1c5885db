/*
 * Declares the TV tuner side of a remoting adapter. It has fourteen subscribe and unsubscribe
 * pairs, each taking a listener interface with one change callback. It also has commands for
 * station lists, seeking, skipping, audio and subtitle selection, EPG lookups, region codes,
 * operator profiles and browser control. Station entries travel as StationListEntryWrapper both
 * when read through getTvStationListMetaData and when pushed to a station-list listener. Every
 * numeric argument is a boxed Long or Integer, so the signatures accept null.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.ListPositionWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes.EpgRequestType;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.RemoteButtonCode;
import com.sysalio.messaging.HeadUnitTypes.SeekDirection;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;

import java.util.Collection;

public interface MediaTunerTvAdapter extends Adapter {

    /**
     * Each subscribe method has an unsubscribe partner that takes the identical listener type, so
     * the registered instance can be handed back to remove it.
     */
    void subscribeCurrentStationTv(MediaTunerTvCurrentStationTvChangedListener listener);

    void unsubscribeCurrentStationTv(MediaTunerTvCurrentStationTvChangedListener listener);

    void subscribeCurrentChannelInfo(MediaTunerTvCurrentChannelInfoChangedListener listener);

    void unsubscribeCurrentChannelInfo(MediaTunerTvCurrentChannelInfoChangedListener listener);

    /**
     * This is the only listener in this interface whose callback also gets the ListType and an
     * OnOff flag, so one registration can tell apart updates for different lists.
     */
    void subscribeTvDataStationList(MediaTunerTvTvDataStationListchangedListener listener);

    void unsubscribeTvDataStationList(MediaTunerTvTvDataStationListchangedListener listener);

    void subscribeTvAntennaInfoList(MediaTunerTvTvAntennaInfoListChangedListener listener);

    void unsubscribeTvAntennaInfoList(MediaTunerTvTvAntennaInfoListChangedListener listener);

    void subscribeTvDataSeek(MediaTunerTvTvDataSeekChangedListener listener);

    void unsubscribeTvDataSeek(MediaTunerTvTvDataSeekChangedListener listener);

    void subscribeTvEpgReferenceTime(MediaTunerTvTvEpgReferenceTimeChangedListener listener);

    void unsubscribeTvEpgReferenceTime(MediaTunerTvTvEpgReferenceTimeChangedListener listener);

    void subscribeBrowserPicture(MediaTunerTvBrowserPictureChangedListener listener);

    void unsubscribeBrowserPicture(MediaTunerTvBrowserPictureChangedListener listener);

    void subscribeBrowserMode(MediaTunerTvBrowserModeChangedListener listener);

    void unsubscribeBrowserMode(MediaTunerTvBrowserModeChangedListener listener);

    void subscribeEwsMessageList(MediaTunerTvEwsMessageListChangedListener listener);

    void unsubscribeEwsMessageList(MediaTunerTvEwsMessageListChangedListener listener);

    void subscribeRegionCodesList(MediaTunerTvRegionCodesListChangedListener listener);

    void unsubscribeRegionCodesList(MediaTunerTvRegionCodesListChangedListener listener);

    void subscribeDataErrorRate(MediaTunerTvDataErrorRateChangedListener listener);

    void unsubscribeDataErrorRate(MediaTunerTvDataErrorRateChangedListener listener);

    void subscribeStationNameFollowingSwitchStatus(MediaTunerTvStationNameFollowingSwitchStatusChangedListener listener);

    void unsubscribeStationNameFollowingSwitchStatus(MediaTunerTvStationNameFollowingSwitchStatusChangedListener listener);

    void subscribeOperatorProfiles(MediaTunerTvOperatorProfilesChangedListener listener);

    void unsubscribeOperatorProfiles(MediaTunerTvOperatorProfilesChangedListener listener);

    void subscribeCaModuleStatus(MediaTunerTvCaModuleStatusChangedListener listener);

    void unsubscribeCaModuleStatus(MediaTunerTvCaModuleStatusChangedListener listener);

	void triggerTvStationListBroadcast(ListType listType);

	/**
	 * Takes the list type, an OnOff flag, an EPG request type and boxed startIndex and count
	 * values, and hands the StationListEntryWrapper entries straight back to the caller instead of
	 * through a listener.
	 */
	Collection<StationListEntryWrapper> getTvStationListMetaData(
			ListType listType, OnOff onOff, EpgRequestType epgRequestType,
			Integer startIndex, Integer count);

	/**
	 * Move, delete and save each identify the station by list type, station id and position
	 * together; move carries both the old and the new position.
	 */
	void moveTvStation(ListType listType, Long stationId, Integer positionFrom, Integer positionTo);

	void deleteTvStation(ListType listType, Long stationId, Integer position);

	void saveTvStation(ListType listType, Long stationId, Integer position);

	/**
	 * Unlike the neighbouring list operations, this takes no ListType and uses a Long position
	 * rather than an Integer.
	 */
	void saveTvListStationName(Long position, String newName);

	void deleteAllTvStations(ListType listType);

	/**
	 * Skip and seek pass their amounts as wrapper structs, an NStepsWrapper and a
	 * FrequencyKhzWrapper, rather than as raw numbers.
	 */
	void skipTv(ListType listType, SeekDirection seekDirection,
			NStepsWrapper Value);

	void seekTv(SeekMode seekMode, FrequencyKhzWrapper dataWrapper);

	void selectTvStation(ListType listType, Long stationId, Integer position);
	
	void selectTvAudioFormatId(Integer audioFormatId);
	
	void selectSubtitleId(Integer subtitleId);
	
	/**
	 * Returns a String for one station id and a String of event ids; the interface places no
	 * structure on either string.
	 */
	String getTvEpgEventInformation(Long stationId, String eventIds);

	void setRegionCode(ListPositionWrapper region);

	void setStationNameFollowingSwitchStatus(OnOff status);

	/**
	 * Region and operator profile choices are both given as ListPositionWrapper values; this
	 * method takes two, the profile and the user choice.
	 */
	void selectOperatorProfile(ListPositionWrapper profile,
			ListPositionWrapper userChoice);
	
	void controlBrowser(RemoteButtonCode remoteButtonCode);
	
}
