package com.sysalio.connected.sdk.internal.remoting;
import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.SessionStore2;

import brand.logging.Log2;

import java.util.Map;

/**
 * Each method logs its call and then forwards its arguments unchanged, in the same order, to the
 * matching method on mRemoteServer. Only RuntimeException is routed to handleRuntimeException;
 * ApiException and errors leave the method untouched. Keeping this shape across every method keeps
 * failure behaviour the same for all commands.
 */
public
class EtchTouchCommandInternal extends EtchServiceConnection
        implements TouchCommandInternal {

    /**
     * Every command goes through this one remote session store, so all methods share its
     * connection state and failure behaviour.
     */
    private final SessionStore2 mRemoteServer;

    /**
     * The log line runs before the remote call, so a logged call does not mean the call reached
     * the head unit or succeeded.
     */
    @Override
    public void subscribeCurrentPlayerCacheStatus(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribeCurrentPlayerCacheStatus(%s)", payload);
        // Only RuntimeException is caught here, so a declared ApiException raised by the remote
        // call reaches the caller directly instead of passing through handleRuntimeException.
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentPlayerCacheStatus(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Pairs with subscribeCurrentPlayerCacheStatus. The same payload shape is passed through for
     * both directions, and no local subscription state is kept, so a repeated or unmatched call is
     * passed to the remote side as is.
     */
    @Override
    public void unsubscribeCurrentPlayerCacheStatus(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentPlayerCacheStatus(%s)", payload);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentPlayerCacheStatus(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribePlayerCacheSize(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribePlayerCacheSize(%s)", payload);
        try {
            mRemoteServer.mediaPlayerSubscribePlayerCacheSize(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribePlayerCacheSize(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribePlayerCacheSize(%s)", payload);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlayerCacheSize(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeNextLifecycleAutoplay(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribeNextLifecycleAutoplay(%s)", payload);
        try {
            mRemoteServer.mediaPlayerSubscribeNextLifecycleAutoplay(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeNextLifecycleAutoplay(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribeNextLifecycleAutoplay(%s)", payload);
        try {
            mRemoteServer.mediaPlayerUnsubscribeNextLifecycleAutoplay(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * A null value is logged as "null" and passed on unchanged; this method does no checking of
     * its own.
     */
    @Override
    public void setNextLifecycleAutoplay(Boolean value, HeadUnitTypes.Payload2 payload)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_setNextLifecycleAutoplay(%s, %s)", value, payload);
        try {
             mRemoteServer.mediaPlayerSetNextLifecycleAutoplay(value, payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * The id is forwarded as a boxed Integer, so null is passed through rather than being unboxed
     * here.
     */
    @Override
    public void selectTvAudioFormatId(Integer audioFormatId) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_selectTvAudioFormatId(%s)", audioFormatId);
        try {
            mRemoteServer.mediaTunerTvSelectTvAudioFormatId(audioFormatId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void controlBrowser(HeadUnitTypes.RemoteButtonCode buttonCode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_controlBrowser(%s)", buttonCode);
        try {
            mRemoteServer.mediaTunerTvControlBrowser(buttonCode);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void selectSubtitleId(Integer subtitleId) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_selectSubtitleId(%s)", subtitleId);
        try {
            mRemoteServer.mediaTunerTvSelectSubtitleId(subtitleId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * The two list positions are passed in this order, operatorProfile first, and the remote
     * method takes them in the same order; swapping them would select the wrong entry.
     */
    @Override
    public void selectOperatorProfile(HeadUnitTypes.ListPosition operatorProfile, HeadUnitTypes.ListPosition position)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_selectOperatorProfile(%s, %s)", operatorProfile, position);
        try {
            mRemoteServer.mediaTunerTvSelectOperatorProfile(operatorProfile, position);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void setRegionCode(HeadUnitTypes.ListPosition regionCode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_setRegionCode(%s)", regionCode);
        try {
            mRemoteServer.mediaTunerTvSetRegionCode(regionCode);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * This subscribe call and the others without arguments each open one remote notification
     * stream. The matching unsubscribe method below closes it, and nothing here counts or checks
     * how many are open.
     */
    @Override
    public void subscribeCurrentStationTv() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeCurrentStationTv()");
        try {
            mRemoteServer.mediaTunerTvSubscribeCurrentStationTv();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeCurrentStationTv() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeCurrentStationTv()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeCurrentStationTv();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeStationNameFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeStationNameFollowingSwitchStatus()");
        try {
            mRemoteServer.mediaTunerTvSubscribeStationNameFollowingSwitchStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeStationNameFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeStationNameFollowingSwitchStatus()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeStationNameFollowingSwitchStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void setStationNameFollowingSwitchStatus(HeadUnitTypes.OnOff onOff) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_setStationNameFollowingSwitchStatus(%s)", onOff);
        try {
             mRemoteServer.mediaTunerTvSetStationNameFollowingSwitchStatus(onOff);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeBrowserMode() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeBrowserMode()");
        try {
            mRemoteServer.mediaTunerTvSubscribeBrowserMode();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeBrowserMode() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeBrowserMode()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeBrowserMode();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeCaModuleStatus() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeCaModuleStatus()");
        try {
            mRemoteServer.mediaTunerTvSubscribeCaModuleStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeCaModuleStatus() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeCaModuleStatus()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeCaModuleStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeCurrentChannelInfo() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeCurrentChannelInfo()");
        try {
            mRemoteServer.mediaTunerTvSubscribeCurrentChannelInfo();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeCurrentChannelInfo() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeCurrentChannelInfo()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeCurrentChannelInfo();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeEwsMessageList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeEwsMessageList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeEwsMessageList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeEwsMessageList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeEwsMessageList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeEwsMessageList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeTvAntennaInfoList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeTvAntennaInfoList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvAntennaInfoList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeTvAntennaInfoList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeTvAntennaInfoList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvAntennaInfoList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeDataErrorRate() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeDataErrorRate()");
        try {
            mRemoteServer.mediaTunerTvSubscribeDataErrorRate();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeDataErrorRate() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeDataErrorRate()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeDataErrorRate();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeRegionCodesList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeRegionCodesList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeRegionCodesList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeRegionCodesList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeRegionCodesList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeRegionCodesList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeBrowserPicture() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeBrowserPicture()");
        try {
            mRemoteServer.mediaTunerTvSubscribeBrowserPicture();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeBrowserPicture() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeBrowserPicture()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeBrowserPicture();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeOperatorProfiles() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeOperatorProfiles()");
        try {
            mRemoteServer.mediaTunerTvSubscribeOperatorProfiles();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeOperatorProfiles() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeOperatorProfiles()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeOperatorProfiles();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeTvDataStationList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeTvDataStationList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvDataStationList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeTvDataStationList() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeTvDataStationList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvDataStationList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeTvDataSeek() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeTvDataSeek()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvDataSeek();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeTvDataSeek() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeTvDataSeek()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvDataSeek();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void triggerTvStationListBroadcast(HeadUnitTypes.ListType listType) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_triggerTvStationListBroadcast(%s)", listType);
        try {
            mRemoteServer.mediaTunerTvTriggerTvStationListBroadcast(listType);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * startIndex and count are forwarded as they are, so paging limits and how null or negative
     * values are handled are left to the remote side. For example, startIndex 20 with count 10
     * asks for the next ten entries after the first twenty.
     */
    @Override
    public Map<?, ?> getTvStationListMetaData(HeadUnitTypes.ListType listType, HeadUnitTypes.OnOff onOff,
            HeadUnitTypes.EpgRequestType epgRequestType, Integer startIndex, Integer count)
    		throws HeadUnitTypes.ApiException {
        // All five arguments are logged before the request is sent, which allows a failed page
        // request to be matched to its exact parameters in the log.
        Log2.log("MediaTunerTv_getTvStationListMetaData(%s, %s, %s, %s, %s)", listType, onOff, epgRequestType, startIndex, count);
        try {
             return mRemoteServer.mediaTunerTvGetTvStationListMetaData(listType, onOff, epgRequestType, startIndex, count);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
 	   } 
      // Reached only when handleRuntimeException returns without throwing, so callers of this
      // method must be ready for a null map instead of metadata.
      return null;
    }

    @Override
    public void seekTv(HeadUnitTypes.SeekMode seekMode, HeadUnitTypes.FrequencyKhz frequencyKhz) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_seekTv(%s, %s)", seekMode, frequencyKhz);
        try {
            mRemoteServer.mediaTunerTvSeekTv(seekMode, frequencyKhz);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void skipTv(HeadUnitTypes.ListType listType, HeadUnitTypes.SeekDirection seekDirection, HeadUnitTypes.NSteps nSteps)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_skipTv(%s, %s, %s)", listType, seekDirection, nSteps);
        try {
            mRemoteServer.mediaTunerTvSkipTv(listType, seekDirection, nSteps);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * A station is identified by both stationId and stationUId together. The same pair is passed
     * to select, save, move and delete, so callers must keep the two consistent.
     */
    @Override
    public void selectTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_selectTvStation(%s, %s, %s)", listType, stationId, stationUId);
        try {
            mRemoteServer.mediaTunerTvSelectTvStation(listType, stationId, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void saveTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_saveTvStation(%s, %s, %s)", listType, stationId, stationUId);
        try {
            mRemoteServer.mediaTunerTvSaveTvStation(listType, stationId, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * number is the extra argument that sets where the station is moved to. It goes third, between
     * stationId and stationUId, matching the remote method's order.
     */
    @Override
    public void moveTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer number, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_moveTvStation(%s, %s, %s, %s)", listType, stationId, number, stationUId);
        try {
            mRemoteServer.mediaTunerTvMoveTvStation(listType, stationId, number, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void deleteTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_deleteTvStation(%s, %s, %s)", listType, stationId, stationUId);
        try {
            mRemoteServer.mediaTunerTvDeleteTvStation(listType, stationId, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * This clears the whole list of the given type in one remote call. There is no confirmation or
     * local check before it is sent.
     */
    @Override
    public void deleteAllTvStations(HeadUnitTypes.ListType listType) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_deleteAllTvStations(%s)", listType);
        try {
            mRemoteServer.mediaTunerTvDeleteAllTvStations(listType);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void saveTvListStationName(Long stationId, String value) throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_saveTvListStationName(%s, %s)", stationId, value);
        try {
            mRemoteServer.mediaTunerTvSaveTvListStationName(stationId, value);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * time is passed as a string without parsing here, so its format must match what the remote
     * side expects.
     */
    @Override
    public String getTvEpgEventInformation(Long stationId, String time)
            throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_getTvEpgEventInformation(%s, %s)", stationId, time);
        try {
            return mRemoteServer.mediaTunerTvGetTvEpgEventInformation(stationId, time);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
        // Reached only when handleRuntimeException returns without throwing, so a null EPG string
        // here means the remote call failed with a runtime error, not that the station has no
        // event.
        return null;
    }

    @Override
    public void subscribeTvEpgReferenceTime() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_subscribeTvEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvEpgReferenceTime();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeTvEpgReferenceTime() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerTv_unsubscribeTvEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvEpgReferenceTime();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * The log tag changes to MediaTunerFmAmDab_ from this method on, matching the remote method
     * group that is called, so the log shows which tuner interface was addressed.
     */
    @Override
    public void stopTA() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_stopTA()");
        try {
            mRemoteServer.mediaTunerFmAmDabStopTA();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void tuneBestTrfStation() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_tuneBestTrfStation()");
        try {
            mRemoteServer.mediaTunerFmAmDabTuneBestTrfStation();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeCurrentStationFmDabAm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeCurrentStationFmDabAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeCurrentStationFmDabAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeCurrentStationFmDabAm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeCurrentStationFmDabAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeCurrentStationFmDabAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * This FmDab stream and the FmDabAm and Am streams are separate subscriptions. Each one must
     * be unsubscribed with its own matching method.
     */
    @Override
    public void subscribeCurrentStationFmDab() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeCurrentStationFmDab()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeCurrentStationFmDab();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeCurrentStationFmDab() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeCurrentStationFmDab()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeCurrentStationFmDab();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeCurrentStationAm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeCurrentStationAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeCurrentStationAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeCurrentStationAm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeCurrentStationAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeCurrentStationAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeFrequencyManualSeekFm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeFrequencyManualSeekFm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeFrequencyManualSeekFm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeFrequencyManualSeekFm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeFrequencyManualSeekFm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeFrequencyManualSeekFm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeFrequencyManualSeekAm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeFrequencyManualSeekAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeFrequencyManualSeekAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeFrequencyManualSeekAm() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeFrequencyManualSeekAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeFrequencyManualSeekAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void subscribeDataTrafficAnnouncement() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeDataTrafficAnnouncement()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeDataTrafficAnnouncement();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    @Override
    public void unsubscribeDataTrafficAnnouncement() throws HeadUnitTypes.ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeDataTrafficAnnouncement()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeDataTrafficAnnouncement();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }
}
