package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.EpgRequestType;
import com.sysalio.messaging.HeadUnitTypes.FrequencyKhz;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.NSteps;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.SeekDirection;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;
import com.sysalio.messaging.HeadUnitTypes.TsMode;
import com.sysalio.messaging.HeadUnitTypes.TsSeekWindowState;
import com.sysalio.messaging.SessionStore2;

import brand.logging.Log2;

import java.util.Map;

/**
 * Implementation of the {@link TouchCommandInternal} that forwards each call to the remote Etch server.
 */
public class EtchTouchCommandInternal extends EtchServiceConnection implements TouchCommandInternal {

    /**
     * Every method forwards to this one remote session. No method here checks it for null or
     * changes it; it is final, so all calls on one instance share the same session.
     */
    private final SessionStore2 mRemoteServer;

    /**
     * Subscribe and unsubscribe calls are forwarded one to one. No local record of active
     * subscriptions is kept, so a duplicate subscribe or an unsubscribe without a subscribe goes
     * to the server as is.
     */
    @Override
    public void unsubscribeSubscriptionReminderAck() throws ApiException {
        // The log tag "MediaTunerSdars_" plus the method name matches the remote operation's
        // prefix, so a log line can be traced to the forwarded call. Keep the tag and the
        // mRemoteServer method in step when renaming.
        Log2.debug("MediaTunerSdars_unsubscribeSubscriptionReminderAck()");
        // Only RuntimeException is caught. An ApiException from the remote side passes straight
        // through to the caller, and so do Errors. Every method below follows this same shape:
        // log, forward, hand any RuntimeException to handleRuntimeException.
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSubscriptionReminderAck();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void setSubscriptionReminderAck(OnOff subscriptionReminderAck) throws ApiException {
        // The argument is logged before forwarding, so the log shows the requested value even when
        // the remote call then fails.
        Log2.debug("MediaTunerSdars_setSubscriptionReminderAck(%s)",subscriptionReminderAck);
        try {
            mRemoteServer.mediaTunerSdarsSetSubscriptionReminderAck(subscriptionReminderAck);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSubscriptionReminderDayToExpire() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeSubscriptionReminderDayToExpire()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSubscriptionReminderDayToExpire();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSubscriptionReminderDayToExpire() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeSubscriptionReminderDayToExpire()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSubscriptionReminderDayToExpire();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeTimeShiftSwitchStatus() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeTimeShiftSwitchStatus()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeTimeShiftSwitchStatus();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeTimeShiftSwitchStatus() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeTimeShiftSwitchStatus()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeTimeShiftSwitchStatus();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void setTimeShiftSwitchStatus(TsSeekWindowState timeShiftSwitchStatus) throws ApiException {
        Log2.debug("MediaTunerSdars_setTimeShiftSwitchStatus(%s)",timeShiftSwitchStatus);
        try {
            mRemoteServer.mediaTunerSdarsSetTimeShiftSwitchStatus(timeShiftSwitchStatus);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeTimeShiftMode() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeTimeShiftMode()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeTimeShiftMode();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeTimeShiftMode() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeTimeShiftMode()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeTimeShiftMode();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void setTimeShiftMode(TsMode timeShiftMode) throws ApiException {
        Log2.debug("MediaTunerSdars_setTimeShiftMode(%s)",timeShiftMode);
        try {
            mRemoteServer.mediaTunerSdarsSetTimeShiftMode(timeShiftMode);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeTrafficWeatherList() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeTrafficWeatherList()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeTrafficWeatherList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeTrafficWeatherList() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeTrafficWeatherList()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeTrafficWeatherList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSportsLeagueList() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeSportsLeagueList()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSportsLeagueList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSportsLeagueList() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeSportsLeagueList()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSportsLeagueList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeFavorites() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeFavorites() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSmartFavorites() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeSmartFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSmartFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSmartFavorites() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeSmartFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSmartFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSdarsDataStationList() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeSdarsDataStationList()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSdarsDataStationList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSdarsDataStationList() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeSdarsDataStationList()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSdarsDataStationList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSdarsDataSeek() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeSdarsDataSeek()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSdarsDataSeek();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSdarsDataSeek() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeSdarsDataSeek()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSdarsDataSeek();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void triggerSdarsStationListBroadcast(ListType sdarsTuneListType) throws ApiException {
        Log2.debug("MediaTunerSdars_triggerSdarsStationListBroadcast(%s)",sdarsTuneListType);
        try {
            mRemoteServer.mediaTunerSdarsTriggerSdarsStationListBroadcast(sdarsTuneListType);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public Map<?, ?> getSdarsStationListMetaData(ListType sdarsTuneListType, OnOff showEpgChannelsOnly,
            EpgRequestType requestType, Integer numStations, Integer startPosition) throws ApiException {
        // All five arguments are logged before the call, including nulls, so a failed request can
        // be matched to its parameters. numStations and startPosition are boxed Integers and are
        // passed on unchecked, null included.
        Log2.debug("MediaTunerSdars_getSdarsStationListMetaData(%s, %s, %s, %s, %s)", sdarsTuneListType,
            showEpgChannelsOnly, requestType, numStations, startPosition);
        try {
            // The map is passed back exactly as received from the remote side. No keys are checked
            // or converted here, so its contents are whatever the server sends.
            return mRemoteServer.mediaTunerSdarsGetSdarsStationListMetaData(sdarsTuneListType, showEpgChannelsOnly,
                requestType, numStations, startPosition);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
        // Reached only when the remote call threw a RuntimeException and handleRuntimeException
        // returned without throwing. Callers must then be ready for a null map rather than an
        // empty one.
        return null;
    }

    @Override
    public void seekSdars(SeekMode mode, FrequencyKhz seekIncrement) throws ApiException {
        Log2.debug("MediaTunerSdars_seekSdars(%s, %s)", mode, seekIncrement);
        try {
            mRemoteServer.mediaTunerSdarsSeekSdars(mode, seekIncrement);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void skipSdars(ListType sdarsTuneListType, SeekDirection direction, NSteps nSteps)
            throws ApiException {
        Log2.debug("MediaTunerSdars_skipSdars(%s, %s, %s)", sdarsTuneListType, direction, nSteps);
        try {
            mRemoteServer.mediaTunerSdarsSkipSdars(sdarsTuneListType, direction, nSteps);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void selectSdarsStation(ListType sdarsTuneListType, Long stationId, Integer positionInList)
            throws ApiException {
        Log2.debug("MediaTunerSdars_selectSdarsStation(%s, %s, %s)", sdarsTuneListType, stationId, positionInList);
        try {
            mRemoteServer.mediaTunerSdarsSelectSdarsStation(sdarsTuneListType, stationId, positionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void saveSdarsStation(ListType sdarsTuneListType, Long stationId, Integer positionInList)
            throws ApiException {
        Log2.debug("MediaTunerSdars_saveSdarsStation(%s, %s, %s)", sdarsTuneListType, stationId, positionInList);
        try {
            mRemoteServer.mediaTunerSdarsSaveSdarsStation(sdarsTuneListType, stationId, positionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void moveSdarsStation(ListType sdarsTuneListType, Long stationId, Integer oldPositionInList,
            Integer newPositionInList) throws ApiException {
        Log2.debug("MediaTunerSdars_moveSdarsStation(%s, %s, %s, %s)", sdarsTuneListType, stationId,
            oldPositionInList, newPositionInList);
        try {
            mRemoteServer.mediaTunerSdarsMoveSdarsStation(sdarsTuneListType, stationId, oldPositionInList,
                newPositionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void deleteSdarsStation(ListType sdarsTuneListType, Long stationId, Integer positionInList)
            throws ApiException {
        Log2.debug("MediaTunerSdars_deleteSdarsStation(%s, %s, %s)", sdarsTuneListType, stationId, positionInList);
        try {
            mRemoteServer.mediaTunerSdarsDeleteSdarsStation(sdarsTuneListType, stationId, positionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void deleteAllSdarsStations(ListType sdarsTuneListType) throws ApiException {
        Log2.debug("MediaTunerSdars_deleteAllSdarsStations(%s)", sdarsTuneListType);
        try {
            mRemoteServer.mediaTunerSdarsDeleteAllSdarsStations(sdarsTuneListType);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void saveSdarsListStationName(Long stationId, String name) throws ApiException {
        Log2.debug("MediaTunerSdars_saveSdarsListStationName(%s, %s)", stationId, name);
        try {
            mRemoteServer.mediaTunerSdarsSaveSdarsListStationName(stationId, name);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public String getSdarsEpgEventInformation(Long stationId, String eventId) throws ApiException {
        Log2.debug("MediaTunerSdars_getSdarsEpgEventInformation(%s, %s)", stationId, eventId);
        try {
            return mRemoteServer.mediaTunerSdarsGetSdarsEpgEventInformation(stationId, eventId);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
        // As in getSdarsStationListMetaData, this null is returned only when the remote call
        // failed and handleRuntimeException returned normally, so callers must check for null.
        return null;
    }

    @Override
    public void subscribeSdarsEpgReferenceTime() throws ApiException {
        Log2.debug("MediaTunerSdars_subscribeSdarsEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSdarsEpgReferenceTime();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSdarsEpgReferenceTime() throws ApiException {
        Log2.debug("MediaTunerSdars_unsubscribeSdarsEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSdarsEpgReferenceTime();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * From here the same forwarding pattern covers Navigation; the log tag changes to
     * "Navigation_" to match the remote method prefix.
     */
    @Override
    public void subscribeDrivingInfo() throws ApiException {
        Log2.debug("Navigation_subscribeDrivingInfo()");
        try {
            mRemoteServer.navigationSubscribeDrivingInfo();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeDrivingInfo() throws ApiException {
        Log2.debug("Navigation_unsubscribeDrivingInfo()");
        try {
            mRemoteServer.navigationUnsubscribeDrivingInfo();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * From here the methods cover MediaControl and log with the "MediaControl_" tag. Each
     * subscribe has an unsubscribe that forwards the matching remote call.
     */
    @Override
    public void subscribeNewMainConnection() throws ApiException {
        Log2.debug("MediaControl_subscribeNewMainConnection()");
        try {
            mRemoteServer.mediaControlSubscribeNewMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeNewMainConnection() throws ApiException {
        Log2.debug("MediaControl_unsubscribeNewMainConnection()");
        try {
            mRemoteServer.mediaControlUnsubscribeNewMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeRemovedMainConnection() throws ApiException {
        Log2.debug("MediaControl_subscribeRemovedMainConnection()");
        try {
            mRemoteServer.mediaControlSubscribeRemovedMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeRemovedMainConnection() throws ApiException {
        Log2.debug("MediaControl_unsubscribeRemovedMainConnection()");
        try {
            mRemoteServer.mediaControlUnsubscribeRemovedMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeNewSink() throws ApiException {
        Log2.debug("MediaControl_subscribeNewSink()");
        try {
            mRemoteServer.mediaControlSubscribeNewSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeNewSink() throws ApiException {
        Log2.debug("MediaControl_unsubscribeNewSink()");
        try {
            mRemoteServer.mediaControlUnsubscribeNewSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeRemovedSink() throws ApiException {
        Log2.debug("MediaControl_subscribeRemovedSink()");
        try {
            mRemoteServer.mediaControlSubscribeRemovedSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeRemovedSink() throws ApiException {
        Log2.debug("MediaControl_unsubscribeRemovedSink()");
        try {
            mRemoteServer.mediaControlUnsubscribeRemovedSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeNewSource() throws ApiException {
        Log2.debug("MediaControl_subscribeNewSource()");
        try {
            mRemoteServer.mediaControlSubscribeNewSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeNewSource() throws ApiException {
        Log2.debug("MediaControl_unsubscribeNewSource()");
        try {
            mRemoteServer.mediaControlUnsubscribeNewSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeRemovedSource() throws ApiException {
        Log2.debug("MediaControl_subscribeRemovedSource()");
        try {
            mRemoteServer.mediaControlSubscribeRemovedSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeRemovedSource() throws ApiException {
        Log2.debug("MediaControl_unsubscribeRemovedSource()");
        try {
            mRemoteServer.mediaControlUnsubscribeRemovedSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeNumberOfSinkClasses() throws ApiException {
        Log2.debug("MediaControl_subscribeNumberOfSinkClasses()");
        try {
            mRemoteServer.mediaControlSubscribeNumberOfSinkClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeNumberOfSinkClasses() throws ApiException {
        Log2.debug("MediaControl_unsubscribeNumberOfSinkClasses()");
        try {
            mRemoteServer.mediaControlUnsubscribeNumberOfSinkClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeNumberOfSourceClasses() throws ApiException {
        Log2.debug("MediaControl_subscribeNumberOfSourceClasses()");
        try {
            mRemoteServer.mediaControlSubscribeNumberOfSourceClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeNumberOfSourceClasses() throws ApiException {
        Log2.debug("MediaControl_unsubscribeNumberOfSourceClasses()");
        try {
            mRemoteServer.mediaControlUnsubscribeNumberOfSourceClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeMainConnectionState() throws ApiException {
        Log2.debug("MediaControl_subscribeMainConnectionState()");
        try {
            mRemoteServer.mediaControlSubscribeMainConnectionState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeMainConnectionState() throws ApiException {
        Log2.debug("MediaControl_unsubscribeMainConnectionState()");
        try {
            mRemoteServer.mediaControlUnsubscribeMainConnectionState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeMainSinkSoundProperty() throws ApiException {
        Log2.debug("MediaControl_subscribeMainSinkSoundProperty()");
        try {
            mRemoteServer.mediaControlSubscribeMainSinkSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeMainSinkSoundProperty() throws ApiException {
        Log2.debug("MediaControl_unsubscribeMainSinkSoundProperty()");
        try {
            mRemoteServer.mediaControlUnsubscribeMainSinkSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeMainSourceSoundProperty() throws ApiException {
        Log2.debug("MediaControl_subscribeMainSourceSoundProperty()");
        try {
            mRemoteServer.mediaControlSubscribeMainSourceSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeMainSourceSoundProperty() throws ApiException {
        Log2.debug("MediaControl_unsubscribeMainSourceSoundProperty()");
        try {
            mRemoteServer.mediaControlUnsubscribeMainSourceSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSinkAvailability() throws ApiException {
        Log2.debug("MediaControl_subscribeSinkAvailability()");
        try {
            mRemoteServer.mediaControlSubscribeSinkAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSinkAvailability() throws ApiException {
        Log2.debug("MediaControl_unsubscribeSinkAvailability()");
        try {
            mRemoteServer.mediaControlUnsubscribeSinkAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSourceAvailability() throws ApiException {
        Log2.debug("MediaControl_subscribeSourceAvailability()");
        try {
            mRemoteServer.mediaControlSubscribeSourceAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSourceAvailability() throws ApiException {
        Log2.debug("MediaControl_unsubscribeSourceAvailability()");
        try {
            mRemoteServer.mediaControlUnsubscribeSourceAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeVolume() throws ApiException {
        Log2.debug("MediaControl_subscribeVolume()");
        try {
            mRemoteServer.mediaControlSubscribeVolume();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeVolume() throws ApiException {
        Log2.debug("MediaControl_unsubscribeVolume()");
        try {
            mRemoteServer.mediaControlUnsubscribeVolume();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSinkMuteState() throws ApiException {
        Log2.debug("MediaControl_subscribeSinkMuteState()");
        try {
            mRemoteServer.mediaControlSubscribeSinkMuteState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSinkMuteState() throws ApiException {
        Log2.debug("MediaControl_unsubscribeSinkMuteState()");
        try {
            mRemoteServer.mediaControlUnsubscribeSinkMuteState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void subscribeSystemProperty() throws ApiException {
        Log2.debug("MediaControl_subscribeSystemProperty()");
        try {
            mRemoteServer.mediaControlSubscribeSystemProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    @Override
    public void unsubscribeSystemProperty() throws ApiException {
        Log2.debug("MediaControl_unsubscribeSystemProperty()");
        try {
            mRemoteServer.mediaControlUnsubscribeSystemProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

}
