package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.ContentType;
import com.sysalio.messaging.HeadUnitTypes.EpgRequestType;
import com.sysalio.messaging.HeadUnitTypes.FmDabFollowingSwitch;
import com.sysalio.messaging.HeadUnitTypes.FrequencyKhz;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.MediaTimeOffset;
import com.sysalio.messaging.HeadUnitTypes.NSteps;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.PlayPositionType;
import com.sysalio.messaging.HeadUnitTypes.SeekDirection;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;
import com.sysalio.messaging.HeadUnitTypes.TjState;
import com.sysalio.messaging.SessionStore2;

import brand.logging.Log2;

import java.util.Map;

/*
 * Forwards media tuner commands to the remote server. Each method logs the call, then
 * delegates it and routes any runtime failure to the shared handler.
 */
public class EtchTouchCommandInternal extends EtchServiceConnection implements
        TouchCommandInternal {

    /**
     * Every method delegates to this one store and never reassigns it, so all tuner commands share
     * the same remote connection and its failure behaviour.
     */
    private final SessionStore2 mRemoteServer;

    @Override
    public void subscribeFmDabFmFollowingSwitchStatus() throws ApiException {
        // Logging comes before the try so the call is recorded even when the remote side fails.
        // Messages here use the MediaTunerFmAmDab prefix; keep it for FM, AM and DAB methods so
        // log filters stay consistent.
        Log2.log("MediaTunerFmAmDab_subscribeFmDabFmFollowingSwitchStatus()");
        try {
            mRemoteServer.subscribeFmDabFmFollowingSwitchStatus();
        } catch (RuntimeException we) {
            // What happens next depends on handleRuntimeException: if it returns, this void method
            // finishes as if the command had been sent.
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeFmDabFmFollowingSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeFmDabFmFollowingSwitchStatus()");
        try {
            mRemoteServer.unsubscribeFmDabFmFollowingSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void setFmDabFmFollowingSwitchStatus(FmDabFollowingSwitch arg) throws ApiException {
        Log2.log("MediaTunerFmAmDab_setFmDabFmFollowingSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setFmDabFmFollowingSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeHdSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeHdSwitchStatus()");
        try {
            mRemoteServer.subscribeHdSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeHdSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeHdSwitchStatus()");
        try {
            mRemoteServer.unsubscribeHdSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void setHdSwitchStatus(OnOff arg) throws ApiException {
        Log2.log("MediaTunerFmAmDab_setHdSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setHdSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeTpSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeTpSwitchStatus()");
        try {
            mRemoteServer.subscribeTpSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeTpSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeTpSwitchStatus()");
        try {
            mRemoteServer.unsubscribeTpSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void setTpSwitchStatus(OnOff arg) throws ApiException {
        Log2.log("MediaTunerFmAmDab_setTpSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setTpSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeRdsSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeRdsSwitchStatus()");
        try {
            mRemoteServer.subscribeRdsSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeRdsSwitchStatus() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeRdsSwitchStatus()");
        try {
            mRemoteServer.unsubscribeRdsSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void setRdsSwitchStatus(OnOff arg) throws ApiException {
        Log2.log("MediaTunerFmAmDab_setRdsSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setRdsSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * A subscription started here stays active until unsubscribeFmAmDabDataStationList is called;
     * each subscribe method in this class has a matching unsubscribe that should be called on
     * teardown.
     */
    @Override
    public void subscribeFmAmDabDataStationList() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeFmAmDabDataStationList()");
        try {
            mRemoteServer.subscribeFmAmDabDataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeFmAmDabDataStationList() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeFmAmDabDataStationList()");
        try {
            mRemoteServer.unsubscribeFmAmDabDataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeFmAmDabDataSeek() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeFmAmDabDataSeek()");
        try {
            mRemoteServer.subscribeFmAmDabDataSeek();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeFmAmDabDataSeek() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeFmAmDabDataSeek()");
        try {
            mRemoteServer.unsubscribeFmAmDabDataSeek();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * This only asks the server to broadcast the list; the data comes back through the station
     * list subscription, not through this call.
     */
    @Override
    public void triggerFmAmDabStationListBroadcast(ListType arg) throws ApiException {
        Log2.log("MediaTunerFmAmDab_triggerFmAmDabStationListBroadcast(%s)", arg);
        try {
            mRemoteServer.triggerFmAmDabStationListBroadcast(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public Map<?, ?> getFmAmDabStationListMetaData(ListType arg0, OnOff arg1,
            EpgRequestType arg2, Integer arg3, Integer arg4) throws ApiException {
        // All five arguments are logged through %s, so null values show as "null" in the log and
        // do not stop the call from being forwarded.
        Log2.log("MediaTunerFmAmDab_getFmAmDabStationListMetaData(%s, %s, %s, %s, %s)", arg0, arg1,
                arg2, arg3, arg4);

        // The return sits inside the try so that a runtime failure skips it and falls through to
        // the null return below.
        try {
            // The five arguments go to the server unchanged and in the same order; no range or
            // null check is made on this side.
            return mRemoteServer.getFmAmDabStationListMetaData(arg0, arg1, arg2, arg3, arg4);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }

        // Reached only when handleRuntimeException returns instead of throwing, so callers must
        // accept a null map as the result of a failed remote call, not just an empty one.
        return null;
    }

    @Override
    public void seekFmAmDab(SeekMode arg0, FrequencyKhz arg1) throws ApiException {
        Log2.log("MediaTunerFmAmDab_seekFmAmDab(%s, %s)", arg0, arg1);
        try {
            mRemoteServer.seekFmAmDab(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void skipFmAmDab(ListType arg0, SeekDirection arg1, NSteps arg2) throws ApiException {
        Log2.log("MediaTunerFmAmDab_skipFmAmDab(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.skipFmAmDab(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void selectFmAmDabStation(ListType arg0, Long arg1, Integer arg2) throws ApiException {
        Log2.log("MediaTunerFmAmDab_selectFmAmDabStation(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.selectFmAmDabStation(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void saveFmAmDabStation(ListType arg0, Long arg1, Integer arg2) throws ApiException {
        Log2.log("MediaTunerFmAmDab_saveFmAmDabStation(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.saveFmAmDabStation(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Same pattern as the other station list commands, with a fourth argument passed through
     * unchanged; no check is made here that the positions lie inside the list.
     */
    @Override
    public void moveFmAmDabStation(ListType arg0, Long arg1, Integer arg2, Integer arg3)
            throws ApiException {
        Log2.log("MediaTunerFmAmDab_moveFmAmDabStation(%s, %s, %s, %s)", arg0, arg1, arg2, arg3);
        try {
            mRemoteServer.moveFmAmDabStation(arg0, arg1, arg2, arg3);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void deleteFmAmDabStation(ListType arg0, Long arg1, Integer arg2) throws ApiException {
        Log2.log("MediaTunerFmAmDab_deleteFmAmDabStation(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.deleteFmAmDabStation(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void deleteAllFmAmDabStations(ListType arg) throws ApiException {
        Log2.log("MediaTunerFmAmDab_deleteAllFmAmDabStations(%s)", arg);
        try {
            mRemoteServer.deleteAllFmAmDabStations(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The station name string is forwarded as given, including null or empty values, and its
     * checks are left to the server.
     */
    @Override
    public void saveFmAmDabListStationName(Long arg0, String arg1) throws ApiException {
        Log2.log("MediaTunerFmAmDab_saveFmAmDabListStationName(%s, %s)", arg0, arg1);
        try {
            mRemoteServer.saveFmAmDabListStationName(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The returned string comes straight from the server; null is also returned when the call
     * fails and the handler does not throw.
     */
    @Override
    public String getFmAmDabEpgEventInformation(Long arg0, String arg1) throws ApiException {
        Log2.log("MediaTunerFmAmDab_getFmAmDabEpgEventInformation(%s, %s)", arg0, arg1);
        try {
            return mRemoteServer.getFmAmDabEpgEventInformation(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
        // Reached only when handleRuntimeException returns normally; a null here means the remote
        // call failed, which callers cannot tell apart from a null answer sent by the server.
        return null;
    }

    @Override
    public void subscribeFmAmDabEpgReferenceTime() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeFmAmDabEpgReferenceTime()");
        try {
            mRemoteServer.subscribeFmAmDabEpgReferenceTime();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeFmAmDabEpgReferenceTime() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeFmAmDabEpgReferenceTime()");
        try {
            mRemoteServer.unsubscribeFmAmDabEpgReferenceTime();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeMissingMetadataStationList() throws ApiException {
        Log2.log("MediaTunerFmAmDab_subscribeMissingMetadataStationList()");
        try {
            mRemoteServer.subscribeMissingMetadataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeMissingMetadataStationList() throws ApiException {
        Log2.log("MediaTunerFmAmDab_unsubscribeMissingMetadataStationList()");
        try {
            mRemoteServer.unsubscribeMissingMetadataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The index is passed as an Integer object, so null reaches the server unchanged rather than
     * failing here.
     */
    @Override
    public void requestMetadataStationList(Integer index) throws ApiException {
        Log2.log("MediaTunerFmAmDab_requestMetadataStationList(%s)", index);
        try {
            mRemoteServer.requestMetadataStationList(index);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeSeekAlert() throws ApiException {
        // From here on the messages use the MediaTunerSdars prefix; new satellite radio methods
        // should follow it so their calls can be told apart from FM, AM and DAB ones.
        Log2.log("MediaTunerSdars_subscribeSeekAlert()");
        try {
            mRemoteServer.subscribeSeekAlert();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeSeekAlert() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeSeekAlert()");
        try {
            mRemoteServer.unsubscribeSeekAlert();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeTimeShiftStatus() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeTimeShiftStatus()");
        try {
            mRemoteServer.subscribeTimeShiftStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeTimeShiftStatus() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeTimeShiftStatus()");
        try {
            mRemoteServer.unsubscribeTimeShiftStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The three position arguments are forwarded together in one call, so the server receives them
     * as a single request.
     */
    @Override
    public void setTimeShiftPlayPosition(PlayPositionType arg0, MediaTimeOffset arg1, Integer arg2)
            throws ApiException {
        Log2.log("MediaTunerSdars_setTimeShiftPlayPosition(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.setTimeShiftPlayPosition(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The Long argument is passed through without being mapped onto any enum on this side.
     */
    @Override
    public Map<?, ?> getSeekInfo(Long seekMode) throws ApiException {
        Log2.log("MediaTunerSdars_getSeekInfo(%s)", seekMode);
        try {
            return mRemoteServer.getSeekInfo(seekMode);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }

        // Reached only after a runtime failure that handleRuntimeException did not turn into a
        // throw, so a null result marks a failed lookup.
        return null;
    }

    /**
     * The favorite is sent with its name, id and content type in that order, matching the
     * removeFavorite pair that uses only id and type.
     */
    @Override
    public void addFavorite(String arg0, Long arg1, ContentType arg2) throws ApiException {
        Log2.log("MediaTunerSdars_addFavorite(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.addFavorite(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void removeFavorite(Long arg0, ContentType arg1) throws ApiException {
        Log2.log("MediaTunerSdars_removeFavorite(%s, %s)", arg0, arg1);
        try {
            mRemoteServer.removeFavorite(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void addSmartFavorite(Long arg) throws ApiException {
        Log2.log("MediaTunerSdars_addSmartFavorite(%s)", arg);
        try {
            mRemoteServer.addSmartFavorite(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void removeSmartFavorite(Long arg) throws ApiException {
        Log2.log("MediaTunerSdars_removeSmartFavorite(%s)", arg);
        try {
            mRemoteServer.removeSmartFavorite(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public Map<?, ?> getSportsTeamList(Long id) throws ApiException {
        Log2.log("MediaTunerSdars_getSportsTeamList(%s)", id);
        try {
            return mRemoteServer.getSportsTeamList(id);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }

        // Reached only after a runtime failure that handleRuntimeException did not rethrow;
        // callers of getSportsTeamList must check for null.
        return null;
    }

    /**
     * Turning a favorite alert on or off goes through the same remote call; the OnOff value picks
     * the state.
     */
    @Override
    public void activateFavoriteAlert(Long arg0, ContentType arg1, OnOff arg2) throws ApiException {
        Log2.log("MediaTunerSdars_activateFavoriteAlert(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.activateFavoriteAlert(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void selectTrafficWeather(Long arg) throws ApiException {
        Log2.log("MediaTunerSdars_selectTrafficWeather(%s)", arg);
        try {
            mRemoteServer.selectTrafficWeather(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeCurrentStationSdars() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeCurrentStationSdars()");
        try {
            mRemoteServer.subscribeCurrentStationSdars();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeCurrentStationSdars() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeCurrentStationSdars()");
        try {
            mRemoteServer.unsubscribeCurrentStationSdars();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeCategoryList() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeCategoryList()");
        try {
            mRemoteServer.subscribeCategoryList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeCategoryList() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeCategoryList()");
        try {
            mRemoteServer.unsubscribeCategoryList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeFavoriteAlertSwitchStatus() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeFavoriteAlertSwitchStatus()");
        try {
            mRemoteServer.subscribeFavoriteAlertSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeFavoriteAlertSwitchStatus() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeFavoriteAlertSwitchStatus()");
        try {
            mRemoteServer.unsubscribeFavoriteAlertSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Sets the switch on the server; listeners subscribed through
     * subscribeFavoriteAlertSwitchStatus see the change on their side.
     */
    @Override
    public void setFavoriteAlertSwitchStatusChanged(OnOff arg) throws ApiException {
        Log2.log("MediaTunerSdars_setFavoriteAlertSwitchStatusChanged(%s)", arg);
        try {
            mRemoteServer.setFavoriteAlertSwitchStatusChanged(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeRadioIdName() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeRadioIdName()");
        try {
            mRemoteServer.subscribeRadioIdName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeRadioIdName() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeRadioIdName()");
        try {
            mRemoteServer.unsubscribeRadioIdName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeServiceProvider() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeServiceProvider()");
        try {
            mRemoteServer.subscribeServiceProvider();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeServiceProvider() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeServiceProvider()");
        try {
            mRemoteServer.unsubscribeServiceProvider();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribePhoneNumberName() throws ApiException {
        Log2.log("MediaTunerSdars_subscribePhoneNumberName()");
        try {
            mRemoteServer.subscribePhoneNumberName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribePhoneNumberName() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribePhoneNumberName()");
        try {
            mRemoteServer.unsubscribePhoneNumberName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeStatusSdarsModule() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeStatusSdarsModule()");
        try {
            mRemoteServer.subscribeStatusSdarsModule();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeStatusSdarsModule() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeStatusSdarsModule()");
        try {
            mRemoteServer.unsubscribeStatusSdarsModule();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void subscribeTrafficJump() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeTrafficJump()");
        try {
            mRemoteServer.subscribeTrafficJump();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    @Override
    public void unsubscribeTrafficJump() throws ApiException {
        Log2.log("MediaTunerSdars_unsubscribeTrafficJump()");
        try {
            mRemoteServer.unsubscribeTrafficJump();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The TjState value is forwarded as is; this class keeps no local copy of the traffic jump
     * state.
     */
    @Override
    public void setTrafficJump(TjState arg) throws ApiException {
        Log2.log("MediaTunerSdars_setTrafficJump(%s)", arg);
        try {
            mRemoteServer.setTrafficJump(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Unlike the other subscriptions in this class, no unsubscribe method for this one exists
     * here, so it stays active once started.
     */
    @Override
    public void subscribeSubscriptionReminderAck() throws ApiException {
        Log2.log("MediaTunerSdars_subscribeSubscriptionReminderAck()");
        try {
            mRemoteServer.subscribeSubscriptionReminderAck();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

}
