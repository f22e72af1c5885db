package com.sysalio.connected.sdk.internal.remoting;

import brand.util.Log2;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.ControlSource;
import com.sysalio.messaging.HeadUnitTypes.MediaControlMainSoundProperty;
import com.sysalio.messaging.HeadUnitTypes.MediaControlNotificationConfiguration;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSystemProperty;
import com.sysalio.messaging.HeadUnitTypes.MuteState;
import com.sysalio.messaging.HeadUnitTypes.Navigation3dCoordinate;
import com.sysalio.messaging.SessionStore2;

/**
 * Forwards each call to the remote session as a thin pass-through: every method logs its name and
 * arguments, invokes the matching mRemoteServer operation with the arguments unchanged, and routes
 * any RuntimeException to handleRuntimeException inherited from EtchServiceConnection. Checked
 * ApiException from the remote call is never caught here and reaches the caller directly. No
 * method validates, copies or defaults its arguments, so null Integer, Long or enum values go to
 * the remote side as given.
 */
public class EtchTouchCommandInternal extends EtchServiceConnection implements
        TouchCommandInternal {

    /**
     * Every method in this class dereferences this field, so it must be set before any call; the
     * declaration has no initializer.
     */
    private final SessionStore2 mRemoteServer;

    @Override
    public void subscribeTimingInformation() throws ApiException {
        // Logged before the remote call so the attempt is recorded even when the call fails; the
        // text repeats the interface-prefixed operation name used on the remote side.
        Log2.log("MediaControl_subscribeTimingInformation()");

        // Only RuntimeException is caught; whatever handleRuntimeException does with it decides
        // whether the caller sees an ApiException, a rethrow, or a silent return. Every method
        // below follows this same pattern, so a change to error handling belongs in
        // handleRuntimeException rather than in each wrapper.
        try {
            mRemoteServer.mediaControlSubscribeTimingInformation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Reverses subscribeTimingInformation; nothing here tracks whether a subscription exists, so
     * pairing calls is up to the caller.
     */
    @Override
    public void unsubscribeTimingInformation() throws ApiException {
        Log2.log("MediaControl_unsubscribeTimingInformation()");

        try {
            mRemoteServer.mediaControlUnsubscribeTimingInformation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Subscribe and unsubscribe calls in this class keep no local state, so calling either twice
     * sends two remote requests.
     */
    @Override
    public void subscribeSinkUpdate() throws ApiException {
        Log2.log("MediaControl_subscribeSinkUpdate()");

        try {
            mRemoteServer.mediaControlSubscribeSinkUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeSinkUpdate() throws ApiException {
        Log2.log("MediaControl_unsubscribeSinkUpdate()");

        try {
            mRemoteServer.mediaControlUnsubscribeSinkUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeSourceUpdate() throws ApiException {
        Log2.log("MediaControl_subscribeSourceUpdate()");

        try {
            mRemoteServer.mediaControlSubscribeSourceUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeSourceUpdate() throws ApiException {
        Log2.log("MediaControl_unsubscribeSourceUpdate()");

        try {
            mRemoteServer.mediaControlUnsubscribeSourceUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Notification subscriptions are separate remote operations from the update subscriptions
     * above; subscribing to one does not subscribe to the other here.
     */
    @Override
    public void subscribeSinkNotification() throws ApiException {
        Log2.log("MediaControl_subscribeSinkNotification()");

        try {
            mRemoteServer.mediaControlSubscribeSinkNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeSinkNotification() throws ApiException {
        Log2.log("MediaControl_unsubscribeSinkNotification()");

        try {
            mRemoteServer.mediaControlUnsubscribeSinkNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeSourceNotification() throws ApiException {
        Log2.log("MediaControl_subscribeSourceNotification()");

        try {
            mRemoteServer.mediaControlSubscribeSourceNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeSourceNotification() throws ApiException {
        Log2.log("MediaControl_unsubscribeSourceNotification()");

        try {
            mRemoteServer.mediaControlUnsubscribeSourceNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Covers only the main sink's notification configuration; the source side has its own pair
     * below.
     */
    @Override
    public void subscribeMainSinkNotificationConfiguration()
            throws ApiException {
        Log2.log("MediaControl_subscribeMainSinkNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlSubscribeMainSinkNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeMainSinkNotificationConfiguration()
            throws ApiException {
        Log2.log("MediaControl_unsubscribeMainSinkNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlUnsubscribeMainSinkNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeMainSourceNotificationConfiguration()
            throws ApiException {
        Log2.log("MediaControl_subscribeMainSourceNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlSubscribeMainSourceNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeMainSourceNotificationConfiguration()
            throws ApiException {
        Log2.log("MediaControl_unsubscribeMainSourceNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlUnsubscribeMainSourceNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Subscribes to changes in the main connection list, while requestListMainConnections asks for
     * the list once under a request id.
     */
    @Override
    public void subscribeListOfMainConnection() throws ApiException {
        Log2.log("MediaControl_subscribeListOfMainConnection()");

        try {
            mRemoteServer.mediaControlSubscribeListOfMainConnection();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeListOfMainConnection() throws ApiException {
        Log2.log("MediaControl_unsubscribeListOfMainConnection()");

        try {
            mRemoteServer.mediaControlUnsubscribeListOfMainConnection();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Arguments are forwarded in the order mainSink, mainSource, connectId; swapping the first two
     * would still compile because all are Integer.
     */
    @Override
    public void requestConnect(Integer mainSink, Integer mainSource,
            Integer connectId) throws ApiException {
        // Integer arguments are formatted with %s, so a null argument is logged as "null" instead
        // of failing in the log call.
        Log2.log("MediaControl_requestConnect(%s, %s, %s)", mainSink, mainSource, connectId);

        try {
            mRemoteServer.mediaControlRequestConnect(mainSink, mainSource, connectId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * connectionId is passed through as-is; the class does not check it against ids used in
     * requestConnect.
     */
    @Override
    public void disconnect(Integer connectionId) throws ApiException {
        Log2.log("MediaControl_disconnect(%s)", connectionId);

        try {
            mRemoteServer.mediaControlDisconnect(connectionId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * volume is sent as an absolute value with no range check here, unlike volumeStep, which sends
     * a relative step count.
     */
    @Override
    public void setVolume(Integer sinkId, Integer volume) throws ApiException {
        Log2.log("MediaControl_setVolume(%s, %s)", sinkId, volume);

        try {
            mRemoteServer.mediaControlSetVolume(sinkId, volume);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * steps is forwarded unchanged; its sign and range are interpreted only by the remote side.
     */
    @Override
    public void volumeStep(Integer sinkId, Integer steps) throws ApiException {
        Log2.log("MediaControl_volumeStep(%s, %s)", sinkId, steps);

        try {
            mRemoteServer.mediaControlVolumeStep(sinkId, steps);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * requestId is passed to the remote side untouched; this class does not generate, store or
     * match request ids.
     */
    @Override
    public void requestSinkMuteState(Integer sinkId, Integer requestId)
            throws ApiException {
        Log2.log("MediaControl_requestSinkMuteState(%s, %s)", sinkId, requestId);

        try {
            mRemoteServer.mediaControlRequestSinkMuteState(sinkId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sets the mute state directly, while requestSinkMuteState above sends a request tagged with a
     * requestId.
     */
    @Override
    public void setSinkMuteState(Integer sinkId, MuteState muteState)
            throws ApiException {
        Log2.log("MediaControl_setSinkMuteState(%s, %s)", sinkId, muteState);

        try {
            mRemoteServer.mediaControlSetSinkMuteState(sinkId, muteState);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The sound property object is forwarded by reference and logged through its toString.
     */
    @Override
    public void setMainSinkSoundProperty(Integer sinkId,
            MediaControlMainSoundProperty mainSinkSoundProperty)
            throws ApiException {
        Log2.log("MediaControl_setMainSinkSoundProperty(%s, %s)", sinkId, mainSinkSoundProperty);

        try {
            mRemoteServer.mediaControlSetMainSinkSoundProperty(sinkId, mainSinkSoundProperty);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void setMainSourceSoundProperty(Integer sourceId,
            MediaControlMainSoundProperty mainSourceSoundProperty)
            throws ApiException {
        Log2.log("MediaControl_setMainSourceSoundProperty(%s, %s)", sourceId,
                mainSourceSoundProperty);

        try {
            mRemoteServer.mediaControlSetMainSourceSoundProperty(sourceId, mainSourceSoundProperty);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * System properties carry no sink or source id, unlike the sound property setters above.
     */
    @Override
    public void setSystemProperty(MediaControlSystemProperty systemProperty)
            throws ApiException {
        Log2.log("MediaControl_setSystemProperty(%s)", systemProperty);

        try {
            mRemoteServer.mediaControlSetSystemProperty(systemProperty);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Every requestList* method returns void, so any reply has to come back through a separate
     * path keyed by requestId.
     */
    @Override
    public void requestListMainConnections(Integer requestId)
            throws ApiException {
        Log2.log("MediaControl_requestListMainConnections(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListMainConnections(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void requestListMainSinks(Integer requestId) throws ApiException {
        Log2.log("MediaControl_requestListMainSinks(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSinks(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void requestListMainSources(Integer requestId) throws ApiException {
        Log2.log("MediaControl_requestListMainSources(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSources(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Parameter order is requestId then sinkId here, the reverse of requestTimingInformation and
     * the notification configuration requests below; keep each call matching its own remote
     * signature.
     */
    @Override
    public void requestListMainSinkSoundProperties(Integer requestId,
            Integer sinkId) throws ApiException {
        Log2.log("MediaControl_requestListMainSinkSoundProperties(%s, %s)", requestId, sinkId);

        try {
            mRemoteServer.mediaControlRequestListMainSinkSoundProperties(requestId, sinkId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void requestListMainSourceSoundProperties(Integer requestId,
            Integer sourceId) throws ApiException {
        Log2.log("MediaControl_requestListMainSourceSoundProperties(%s, %s)", requestId, sourceId);

        try {
            mRemoteServer.mediaControlRequestListMainSourceSoundProperties(requestId, sourceId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void requestListSinkClasses(Integer requestId) throws ApiException {
        Log2.log("MediaControl_requestListSinkClasses(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListSinkClasses(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void requestListSourceClasses(Integer requestId) throws ApiException {
        Log2.log("MediaControl_requestListSourceClasses(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListSourceClasses(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void requestListSystemProperties(Integer requestId)
            throws ApiException {
        Log2.log("MediaControl_requestListSystemProperties(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListSystemProperties(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Takes sinkId before requestId, unlike requestListMainSinkSoundProperties.
     */
    @Override
    public void requestTimingInformation(Integer sinkId, Integer requestId)
            throws ApiException {
        Log2.log("MediaControl_requestTimingInformation(%s, %s)", sinkId, requestId);

        try {
            mRemoteServer.mediaControlRequestTimingInformation(sinkId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * sinkId comes before requestId, matching requestTimingInformation.
     */
    @Override
    public void requestListMainSinkNotificationConfigurations(Integer sinkId,
            Integer requestId) throws ApiException {
        Log2.log("MediaControl_requestListMainSinkNotificationConfigurations(%s, %s)",
                sinkId, requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSinkNotificationConfigurations(sinkId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * sourceId comes before requestId, matching the sink variant above.
     */
    @Override
    public void requestListMainSourceNotificationConfigurations(
            Integer sourceId, Integer requestId) throws ApiException {
        Log2.log("MediaControl_requestListMainSourceNotificationConfigurations(%s, %s)",
                sourceId, requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSourceNotificationConfigurations(sourceId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The configuration object is passed through unchanged with sinkId as its target.
     */
    @Override
    public void setMainSinkNotificationConfiguration(Integer sinkId,
            MediaControlNotificationConfiguration mainSinkConfiguration)
            throws ApiException {
        Log2.log("MediaControl_setMainSinkNotificationConfiguration(%s, %s)",
                sinkId, mainSinkConfiguration);

        try {
            mRemoteServer.mediaControlSetMainSinkNotificationConfiguration(sinkId, mainSinkConfiguration);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void setMainSourceNotificationConfiguration(Integer sourceId,
            MediaControlNotificationConfiguration mainSourceConfiguration)
            throws ApiException {
        Log2.log("MediaControl_setMainSourceNotificationConfiguration(%s, %s)",
                sourceId, mainSourceConfiguration);

        try {
            mRemoteServer.mediaControlSetMainSourceNotificationConfiguration(sourceId, mainSourceConfiguration);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Navigation calls use the "Navigation_" log prefix and navigation* remote methods but share
     * the same error handling as the MediaControl calls.
     */
    @Override
    public void subscribeCurrentLocation() throws ApiException {
        Log2.log("Navigation_subscribeCurrentLocation()");

        try {
            mRemoteServer.navigationSubscribeCurrentLocation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeCurrentLocation() throws ApiException {
        Log2.log("Navigation_unsubscribeCurrentLocation()");

        try {
            mRemoteServer.navigationUnsubscribeCurrentLocation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * position is forwarded without any check on its coordinates; requestId is passed through
     * untouched as in the MediaControl requests.
     */
    @Override
    public void requestReverseGeoCode(Integer requestId,
            Navigation3dCoordinate position) throws ApiException {
        Log2.log("Navigation_requestReverseGeoCode(%s, %s)", requestId, position);

        try {
            mRemoteServer.navigationRequestReverseGeoCode(requestId, position);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeNextDestinationInfo() throws ApiException {
        Log2.log("Navigation_subscribeNextDestinationInfo()");

        try {
            mRemoteServer.navigationSubscribeNextDestinationInfo();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeNextDestinationInfo() throws ApiException {
        Log2.log("Navigation_unsubscribeNextDestinationInfo()");

        try {
            mRemoteServer.navigationUnsubscribeNextDestinationInfo();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeGuidanceState() throws ApiException {
        Log2.log("Navigation_subscribeGuidanceState()");

        try {
            mRemoteServer.navigationSubscribeGuidanceState();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeGuidanceState() throws ApiException {
        Log2.log("Navigation_unsubscribeGuidanceState()");

        try {
            mRemoteServer.navigationUnsubscribeGuidanceState();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeAverageSpeed() throws ApiException {
        Log2.log("Navigation_subscribeAverageSpeed()");

        try {
            mRemoteServer.navigationSubscribeAverageSpeed();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeAverageSpeed() throws ApiException {
        Log2.log("Navigation_unsubscribeAverageSpeed()");

        try {
            mRemoteServer.navigationUnsubscribeAverageSpeed();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeAverageConsumption() throws ApiException {
        Log2.log("Navigation_subscribeAverageConsumption()");

        try {
            mRemoteServer.navigationSubscribeAverageConsumption();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeAverageConsumption() throws ApiException {
        Log2.log("Navigation_unsubscribeAverageConsumption()");

        try {
            mRemoteServer.navigationUnsubscribeAverageConsumption();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The throws clause names ApiException twice; this is legal Java and the same as naming it
     * once.
     */
    @Override
    public void requestNavigationVariant(Integer requestId)
            throws ApiException, ApiException {
        Log2.log("Navigation_requestNavigationVariant(%s)", requestId);

        try {
            mRemoteServer.navigationRequestNavigationVariant(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * MediaCross calls are scoped by controlSource; a subscription for one source is a separate
     * remote call from one for another.
     */
    @Override
    public void subscribeMainMenuMetadata(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribeMainMenuMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMainMenuMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Unsubscribing must use the same controlSource as the matching subscribe, since the source is
     * sent with each call.
     */
    @Override
    public void unsubscribeMainMenuMetadata(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribeMainMenuMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMainMenuMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribePlayerMetadata(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribePlayerMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribePlayerMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribePlayerMetadata(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribePlayerMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribePlayerMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeTrackProgress(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribeTrackProgress(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeTrackProgress(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeTrackProgress(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribeTrackProgress(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeTrackProgress(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeCoverArt(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribeCoverArt(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeCoverArt(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeCoverArt(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribeCoverArt(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeCoverArt(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeMediaTracks(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribeMediaTracks(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMediaTracks(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeMediaTracks(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribeMediaTracks(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMediaTracks(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeMenuEntries(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribeMenuEntries(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMenuEntries(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeMenuEntries(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribeMenuEntries(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMenuEntries(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void subscribeMediaTrackSelection(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_subscribeMediaTrackSelection(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMediaTrackSelection(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    @Override
    public void unsubscribeMediaTrackSelection(ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_unsubscribeMediaTrackSelection(%s)",
                controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMediaTrackSelection(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * menuEntryId is a Long, unlike the Integer ids in the MediaControl calls; it is forwarded
     * without conversion.
     */
    @Override
    public void selectMenuEntry(Long menuEntryId, ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_selectMenuEntry(%s, %s)", menuEntryId, controlSource);

        try {
            mRemoteServer.mediaCrossSelectMenuEntry(menuEntryId, controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * offset is forwarded unchanged with no bounds check here, so its meaning and valid range are
     * defined only by the remote side.
     */
    @Override
    public void switchTracklistWindow(Integer offset,
            ControlSource controlSource) throws ApiException {
        Log2.log("MediaCross_switchTracklistWindow(%s, %s)", offset,
                controlSource);

        try {
            mRemoteServer.mediaCrossSwitchTracklistWindow(offset, controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * trackId is a Long passed through as-is, together with the controlSource it belongs to.
     */
    @Override
    public void selectTrack(Long trackId, ControlSource controlSource)
            throws ApiException {
        Log2.log("MediaCross_selectTrack(%s, %s)", trackId, controlSource);

        try {
            mRemoteServer.mediaCrossSelectTrack(trackId, controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }
}
