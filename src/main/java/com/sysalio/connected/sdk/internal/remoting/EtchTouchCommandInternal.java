package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.ClimateFondSettings;
import com.sysalio.messaging.HeadUnitTypes.ClimateScentSettings;
import com.sysalio.messaging.HeadUnitTypes.ClimateSeatSettings;
import com.sysalio.messaging.HeadUnitTypes.DtcState;
import com.sysalio.messaging.HeadUnitTypes.DtcStatus;
import com.sysalio.messaging.HeadUnitTypes.DtcTouchCommandError;
import com.sysalio.messaging.HeadUnitTypes.LightsInteriorSettings;
import com.sysalio.messaging.HeadUnitTypes.LightsSettings;
import com.sysalio.messaging.HeadUnitTypes.RoofShadeSide;
import com.sysalio.messaging.HeadUnitTypes.SeatAdjustmentDirection;
import com.sysalio.messaging.HeadUnitTypes.SeatAdjustmentFunction;
import com.sysalio.messaging.HeadUnitTypes.SeatMassageProgram;
import com.sysalio.messaging.HeadUnitTypes.SeatMemorySlot;
import com.sysalio.messaging.HeadUnitTypes.SeatPosition;
import com.sysalio.messaging.HeadUnitTypes.SeatTrainingButton;
import com.sysalio.messaging.HeadUnitTypes.SeatVentilationLevel;
import com.sysalio.messaging.HeadUnitTypes.SunprotectBlindPosition;
import com.sysalio.messaging.HeadUnitTypes.TelephonyDialKey;
import com.sysalio.etch.messaging.RemoteServer;
import com.sysalio.messaging.ServiceProxy;

import logging.core.Log;

/**
 * Touch-command facade over the remote server. Every method follows one pattern: log the call with
 * a tag of the form "Area_method", forward the arguments unchanged to the remote server, and pass
 * any RuntimeException to handleRuntimeException. Only RuntimeException is caught, so a declared
 * ApiException from the remote call propagates to the caller untouched.
 */
public class EtchTouchCommandInternal extends EtchServiceConnection
        implements TouchCommandInternal {

    /**
     * Reference to the held server instance within the etch framework, which
     * is used for the preparation an execution of server requests.
     */
    private final RemoteServer mRemoteServer;

    /**
     * Create new instance for the given proxy instance and connection notifier.
     * 
     * @param remoteServer
     *            A reference to the proxy used for the service calls.
     * @param notifier
     *            The connection state notifier, which is used to retrieve and
     *            fire connection state changes.
     */
    public EtchTouchCommandInternal(ConnectionStateNotifier notifier,
            ServiceProxy remoteServer) {
        // The same proxy is handed to the base class and kept here as a RemoteServer, so both
        // refer to the one object. Passing a different instance to either would split connection
        // handling from the calls made through this class.
        super(notifier, remoteServer);
        // Kept under the narrower RemoteServer type because that is the only view the forwarding
        // methods need. This compiles only while ServiceProxy remains assignable to RemoteServer.
        mRemoteServer = remoteServer;
    }

    // ----------------------------------------------------------------------------------------------------------
    // Implementation of the interface: TouchCommandInternal
    // ----------------------------------------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#getVersion()
     */
    @Override
    public Integer getVersion() {
        // The log tag uses the "TC_" prefix rather than an area name, unlike the other commands.
        Log.debug("TC_getVersion()");
        try {
            // The Integer return is boxed, so a null from the server reaches the caller unchanged.
            return mRemoteServer.getVersion();
        } catch (RuntimeException e) {
            // If this handler returns normally instead of throwing, execution continues to the
            // null return below.
            handleRuntimeException(e);
        }
        // Reached only when a RuntimeException was handled without being rethrown. Callers must
        // treat null as "no version available" and must not unbox it blindly.
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------
    // Diagnosis commands
    // ----------------------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDtcStatus(DtcTouchCommandError dtcError, DtcStatus status,
            byte[] freezframe) throws ApiException {
        // The freeze-frame bytes are deliberately left out of the log. An empty string fills the
        // third placeholder so that the format still receives three arguments. The array itself is
        // still forwarded in full.
        Log.debug("Diagnosis_setDtcStatus(%s, %s, %s)", dtcError, status, //$NON-NLS-1$
                "");
        try {
            // The byte array is passed by reference. Any change the caller makes to it before the
            // remote call serialises it would be visible here.
            mRemoteServer.setDtcStatus(dtcError, status, freezframe);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetDtcStatus(DtcTouchCommandError dtcError)
            throws ApiException {
        Log.debug("Diagnosis_resetDtcStatus(%s)", dtcError); //$NON-NLS-1$
        try {
            mRemoteServer.resetDtcStatus(dtcError);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearModeDtc(DtcTouchCommandError dtcError)
            throws ApiException {
        Log.debug("Diagnosis_clearModeDtc(%s)", dtcError); //$NON-NLS-1$
        try {
            mRemoteServer.clearModeDtc(dtcError);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DtcState readDtcStatus(DtcTouchCommandError dtcError)
            throws ApiException {
        Log.debug("Diagnosis_readDtcStatus(%s)", dtcError); //$NON-NLS-1$
        try {
            // A null DtcState can come from the server itself, or from the fallback below after a
            // handled RuntimeException. Callers cannot tell the two cases apart.
            return mRemoteServer.readDtcStatus(dtcError);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
        // Returned only after handleRuntimeException returns normally. The same rule applies as
        // for getVersion: check for null before use.
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------
    // General commands
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void requestStaticConfig(Integer requestId) throws ApiException {
        Log.debug("General_requestStaticConfig(%s)", requestId); //$NON-NLS-1$
        try {
            // The requestId is forwarded unchanged. Matching a later reply to this request depends
            // on the caller supplying an id it can recognise. The same holds for every other
            // request* method in this class.
            mRemoteServer.requestStaticConfig(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscribe and unsubscribe pairs in this class hold no local state. Calling either one twice
     * sends two remote calls, and any bookkeeping is left to the server.
     */
    @Override
    public void subscribeDynamicConfig()
            throws ApiException {
        Log.debug("General_subscribeDynamicConfig()"); //$NON-NLS-1$
        try {
            // No local flag records the subscription. If this call fails and the exception is
            // handled, the caller is not told that the subscription was never set up.
            mRemoteServer.subscribeDynamicConfig();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * This is the counterpart of subscribeDynamicConfig. It is sent even when no subscription was
     * made, because nothing here tracks that state.
     */
    @Override
    public void unsubscribeDynamicConfig()
            throws ApiException {
        Log.debug("General_unsubscribeDynamicConfig()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeDynamicConfig();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The Boolean is boxed and forwarded as is. A null value reaches the remote server and is not
     * rejected here.
     */
    @Override
    public void setTabletChargingState(Boolean chargingState)
            throws ApiException {
        Log.debug("General_setTabletChargingState(%s)", chargingState); //$NON-NLS-1$
        try {
            // Failure behaviour is the same as in every other setter: a RuntimeException is handed
            // to handleRuntimeException, while ApiException propagates to the caller.
            mRemoteServer.setTabletChargingState(chargingState);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Climate commands: Fond Area
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void setFondSettings(ClimateFondSettings settings)
            throws ApiException {
        Log.debug("Climate_setFondSettings(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setFondSettings(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscription calls for the rear climate settings. The shape is identical to the
     * dynamic-config pair.
     */
    @Override
    public void subscribeFondSettings()
            throws ApiException {
        Log.debug("Climate_subscribeFondSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeFondSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Not guarded by any check that a subscription exists.
     */
    @Override
    public void unsubscribeFondSettings()
            throws ApiException {
        Log.debug("Climate_unsubscribeFondSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeFondSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Climate commands: Ventilation Ioniser
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void setVentilationIoniser(Boolean state) throws ApiException {
        Log.debug("Climate_setVentilationIoniser(%s)", state); //$NON-NLS-1$
        try {
            mRemoteServer.setVentilationIoniser(state);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscribe call for the ioniser state. It follows the same shape as the other subscription
     * pairs.
     */
    @Override
    public void subscribeVentilationIoniser()
            throws ApiException {
        Log.debug("Climate_subscribeVentilationIoniser()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeVentilationIoniser();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwarded unconditionally. Repeated calls each reach the server.
     */
    @Override
    public void unsubscribeVentilationIoniser()
            throws ApiException {
        Log.debug("Climate_unsubscribeVentilationIoniser()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeVentilationIoniser();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Climate commands: Scent Status
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void setScentSettings(ClimateScentSettings settings) throws ApiException {
        Log.debug("Climate_setScentSettings(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setScentSettings(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The status subscription is named differently from its setter, setScentSettings. Both still
     * go to the same remote server.
     */
    @Override
    public void subscribeScentStatus() throws ApiException {
        Log.debug("Climate_subscribeScentStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeScentStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Unsubscribes from the scent status. No local state is involved.
     */
    @Override
    public void unsubscribeScentStatus()
            throws ApiException {
        Log.debug("Climate_unsubscribeScentStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeScentStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Lights commands: AccentLights
    // ----------------------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestAccentLightCapabilities(Integer requestId)
            throws ApiException {
        Log.debug("Lights_requestAccentLightCapabilities(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestAccentLightCapabilities(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAccentLight(LightsSettings settings)
            throws ApiException {
        Log.debug("Lights_setAccentLight(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setAccentLight(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeAccentLight() throws ApiException {
        Log.debug("Lights_subscribeAccentLight()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeAccentLight();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeAccentLight() throws ApiException {
        Log.debug("Lights_unsubscribeAccentLight()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeAccentLight();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Lights commands: InteriorLights
    // ----------------------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestInteriorLightCapabilities(
            Integer requestId) throws ApiException {
        Log.debug("Lights_requestInteriorLightCapabilities(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestInteriorLightCapabilities(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInteriorLight(LightsInteriorSettings settings)
            throws ApiException {
        Log.debug("Lights_setInteriorLight(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setInteriorLight(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeInteriorLight() throws ApiException {
        Log.debug("Lights_subscribeInteriorLight()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeInteriorLight();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeInteriorLight() throws ApiException {
        Log.debug("Lights_unsubscribeInteriorLight()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeInteriorLight();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Lights commands: SpeakerLights
    // ----------------------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestSpeakerLightCapabilities(final Integer requestId)
            throws ApiException {
        Log.debug("Lights_requestSpeakerLightCapabilities(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestSpeakerLightCapabilities(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpeakerLight(final LightsSettings settings)
            throws ApiException {
        Log.debug("Lights_setSpeakerLight(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setSpeakerLight(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeSpeakerLight() throws ApiException {
        Log.debug("Lights_subscribeSpeakerLight()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSpeakerLight();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeSpeakerLight() throws ApiException {
        Log.debug("Lights_unsubscribeSpeakerLight()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSpeakerLight();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Climate commands: Seat Area
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void subscribeSeatSettings()
            throws ApiException {
        Log.debug("Climate_subscribeSeatSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSeatSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeSeatSettings()
            throws ApiException {
        Log.debug("Climate_unsubscribeSeatSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSeatSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The set, subscribe and capability calls for seat climate share the remote server with the
     * seat control commands below. Only the log tag prefix tells them apart.
     */
    @Override
    public void setSeatSettings(ClimateSeatSettings settings)
            throws ApiException {
        Log.debug("Climate_setSeatSettings(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setSeatSettings(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The single-argument overload belongs to seat climate. The two-argument overload further down
     * belongs to seat control. Both names forward to different remote methods that share one name.
     */
    @Override
    public void requestSeatCapabilities(Integer requestId)
            throws ApiException {
        Log.debug("Climate_requestSeatCapabilities(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestSeatCapabilities(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Seat control commands
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void startAdjustment(SeatPosition seatPosition, SeatAdjustmentFunction function, SeatAdjustmentDirection direction, Integer servoSpeed) throws ApiException {
        // servoSpeed is logged and forwarded without range checking. Any bounds are enforced only
        // by the remote side.
        Log.debug("SeatControl_startAdjustment(%s, %s, %s, %s)", seatPosition, function, direction, servoSpeed); //$NON-NLS-1$
        try {
            mRemoteServer.startAdjustment(seatPosition, function, direction, servoSpeed);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Meant to follow startAdjustment. This class does not link the requestId to an earlier start
     * call or check the order of calls.
     */
    @Override
    public void keepaliveAdjustment(Integer requestId) throws ApiException {
        Log.debug("SeatControl_keepaliveAdjustment(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.keepaliveAdjustment(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The same requestId rule applies as for keepaliveAdjustment. A stop is sent even when no
     * adjustment was started.
     */
    @Override
    public void stopAdjustment(Integer requestId) throws ApiException {
        Log.debug("SeatControl_stopAdjustment(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.stopAdjustment(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Saving and restoring take the same seat position and memory slot pair. Restoring a slot that
     * was never saved is left for the remote side to handle.
     */
    @Override
    public void saveAdjustment(SeatPosition seatPosition, SeatMemorySlot memorySlot) throws ApiException {
        Log.debug("SeatControl_saveAdjustment(%s, %s)", seatPosition, memorySlot); //$NON-NLS-1$
        try {
            mRemoteServer.saveAdjustment(seatPosition, memorySlot);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwarded with no local check that the slot holds a saved position.
     */
    @Override
    public void restoreAdjustment(SeatPosition seatPosition, SeatMemorySlot memorySlot) throws ApiException {
        Log.debug("SeatControl_restoreAdjustment(%s, %s)", seatPosition, memorySlot); //$NON-NLS-1$
        try {
            mRemoteServer.restoreAdjustment(seatPosition, memorySlot);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscription calls for massage events, with the same stateless pattern used throughout this
     * class.
     */
    @Override
    public void subscribeSeatMassageEvents() throws ApiException {
        Log.debug("SeatControl_subscribeSeatMassageEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSeatMassageEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Sent even without an earlier subscribe call.
     */
    @Override
    public void unsubscribeSeatMassageEvents() throws ApiException {
        Log.debug("SeatControl_unsubscribeSeatMassageEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSeatMassageEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Sets massage and ventilation in a single call. A null value for either enum is forwarded as
     * is.
     */
    @Override
    public void setMassageSettings(SeatPosition seatPosition, SeatMassageProgram massageProgram, SeatVentilationLevel ventilationLevel) throws ApiException {
        Log.debug("SeatControl_setMassageSettings(%s, %s, %s)", seatPosition, massageProgram, ventilationLevel); //$NON-NLS-1$
        try {
            mRemoteServer.setMassageSettings(seatPosition, massageProgram, ventilationLevel);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscription calls for training events. No local state is kept.
     */
    @Override
    public void subscribeSeatTrainingEvents() throws ApiException {
        Log.debug("SeatControl_subscribeSeatTrainingEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSeatTrainingEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwarded unconditionally.
     */
    @Override
    public void unsubscribeSeatTrainingEvents() throws ApiException {
        Log.debug("SeatControl_unsubscribeSeatTrainingEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSeatTrainingEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwards one training button press for the given seat.
     */
    @Override
    public void setTrainingSettings(SeatPosition seatPosition, SeatTrainingButton trainingButton) throws ApiException {
        Log.debug("SeatControl_setTrainingSettings(%s, %s)", seatPosition, trainingButton); //$NON-NLS-1$
        try {
            mRemoteServer.setTrainingSettings(seatPosition, trainingButton);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * This overload targets one seat position. The id can be reused here, because this class does
     * not track ids across calls.
     */
    @Override
    public void requestSeatCapabilities(Integer requestId, SeatPosition seatPosition) throws ApiException {
        Log.debug("SeatControl_requestSeatCapabilities(%s, %s)", requestId, seatPosition); //$NON-NLS-1$
        try {
            mRemoteServer.requestSeatCapabilities(requestId, seatPosition);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Sunprotect commands
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void requestCapabilities(Integer requestId)
            throws ApiException {
        // The generic name covers sun-protection capabilities only. The log tag is the only thing
        // that identifies the area.
        Log.debug("Sunprotect_requestCapabilities(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestCapabilities(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscription calls for the blind status.
     */
    @Override
    public void subscribeBlindStatus() throws ApiException {
        Log.debug("Sunprotect_subscribeBlindStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeBlindStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Not guarded against a missing subscription.
     */
    @Override
    public void unsubscribeBlindStatus()
            throws ApiException {
        Log.debug("Sunprotect_unsubscribeBlindStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeBlindStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Subscription calls for the roof shade status.
     */
    @Override
    public void subscribeRoofShadeStatus() throws ApiException {
        Log.debug("Sunprotect_subscribeRoofShadeStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeRoofShadeStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwarded even when no subscription exists.
     */
    @Override
    public void unsubscribeRoofShadeStatus()
            throws ApiException {
        Log.debug("Sunprotect_unsubscribeRoofShadeStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeRoofShadeStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * A toggle sends no target state. The result depends on the current state on the remote side,
     * so two calls in quick succession cancel each other out.
     */
    @Override
    public void toggleShade(RoofShadeSide roofShadeSide) throws ApiException {
        Log.debug("Sunprotect_toggleShade(%s)", roofShadeSide); //$NON-NLS-1$
        try {
            mRemoteServer.toggleShade(roofShadeSide);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * This is the same toggle behaviour as toggleShade, applied to one blind position.
     */
    @Override
    public void toggleBlind(
            SunprotectBlindPosition sunprotectBlindPosition)
            throws ApiException {
        Log.debug("Sunprotect_toggleBlind(%s)", sunprotectBlindPosition); //$NON-NLS-1$
        try {
            mRemoteServer.toggleBlind(sunprotectBlindPosition);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * openAll and closeAll take no arguments. Which elements they cover is decided by the remote
     * side.
     */
    @Override
    public void openAll() throws ApiException {
        Log.debug("Sunprotect_openAll()"); //$NON-NLS-1$
        try {
            mRemoteServer.openAll();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The counterpart of openAll.
     */
    @Override
    public void closeAll() throws ApiException {
        Log.debug("Sunprotect_closeAll()"); //$NON-NLS-1$
        try {
            mRemoteServer.closeAll();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // Telephony commands
    // ----------------------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestContactPicture(Integer requestId, String phoneNumber,
            Integer pictureWidth, Integer pictureHeight) throws ApiException {
        // The phone number is written to the debug log in plain text, as it is in the other
        // telephony calls.
        Log.debug("Telephony_requestContactPicture(%s, %s, %s, %s)", requestId, //$NON-NLS-1$
                phoneNumber, pictureWidth, pictureHeight);

        try {
            // The picture dimensions are forwarded without validation. Zero, negative or null
            // values reach the server as given.
            mRemoteServer.requestContactPicture(requestId, phoneNumber, pictureWidth,
                    pictureHeight);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeRearPhone() throws ApiException {
        Log.debug("Telephony_subscribeRearPhone()"); //$NON-NLS-1$
        try {
            // Subscription calls for the rear phone. No local state is kept.
            mRemoteServer.subscribeRearPhone();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeRearPhone()
            throws ApiException {
        Log.debug("Telephony_unsubscribeRearPhone()"); //$NON-NLS-1$
        try {
            // Sent unconditionally.
            mRemoteServer.unsubscribeRearPhone();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCallDuration() throws ApiException {
        Log.debug("Telephony_subscribeCallDuration()"); //$NON-NLS-1$
        try {
            // Subscription calls for call duration.
            mRemoteServer.subscribeCallDuration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCallDuration()
            throws ApiException {
        Log.debug("Telephony_unsubscribeCallDuration()"); //$NON-NLS-1$
        try {
            // Forwarded even if no subscription exists.
            mRemoteServer.unsubscribeCallDuration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendDialButton(TelephonyDialKey buttonID) throws ApiException {
        Log.debug("Telephony_sendDialButton(%s)", buttonID); //$NON-NLS-1$
        try {
            // Sends one key press per call. Sending a whole sequence takes repeated calls, or
            // requestDialAction.
            mRemoteServer.sendDialButton(buttonID);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestDialAction(Integer requestId,
            String phoneNumberSequence, Long DTMFDuration)
            throws ApiException {
        Log.debug("Telephony_requestDialAction(%s, %s, %s)", requestId, //$NON-NLS-1$
                phoneNumberSequence, DTMFDuration);
        try {
            // DTMFDuration is a boxed Long and is forwarded without a unit check or null check.
            mRemoteServer.requestDialAction(requestId, phoneNumberSequence, DTMFDuration);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hold(String phoneNumber) throws ApiException {
        Log.debug("Telephony_hold(%s)", phoneNumber); //$NON-NLS-1$
        try {
            // hold, resume and hangup identify the call by its phone number string. An empty or
            // unknown number is passed through, and the remote side decides the outcome.
            mRemoteServer.hold(phoneNumber);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resume(String phoneNumber) throws ApiException {
        Log.debug("Telephony_resume(%s)", phoneNumber); //$NON-NLS-1$
        try {
            // Counterpart of hold. It is forwarded even when the call is not on hold.
            mRemoteServer.resume(phoneNumber);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hangup(String phoneNumber) throws ApiException {
        Log.debug("Telephony_hangup(%s)", phoneNumber); //$NON-NLS-1$
        try {
            // Ends the call that the number identifies.
            mRemoteServer.hangup(phoneNumber);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void swapCalls() throws ApiException {
        Log.debug("Telephony_swapCalls()"); //$NON-NLS-1$
        try {
            // The argument-free call-control commands act on whatever calls the remote side
            // currently holds.
            mRemoteServer.swapCalls();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startConference() throws ApiException {
        Log.debug("Telephony_startConference()"); //$NON-NLS-1$
        try {
            // Starts a conference from the current calls.
            mRemoteServer.startConference();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toggleMuteStatus()
            throws ApiException {
        Log.debug("Telephony_toggleMuteStatus()"); //$NON-NLS-1$
        try {
            // A toggle with no target state. The outcome depends on the current mute state on the
            // remote side.
            mRemoteServer.toggleMuteStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestNumberCompletionResult(Integer requestId,
            String phoneNumber, Integer index, Integer amount)
            throws ApiException {
        Log.debug("Telephony_requestNumberCompletionResult(%s, %s, %s, %s)", //$NON-NLS-1$
                requestId, phoneNumber, index, amount);
        try {
            // index and amount page through the results. Neither is checked for range or null
            // here.
            mRemoteServer.requestNumberCompletionResult(requestId, phoneNumber, index, amount);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestContactsList(Integer requestId,
            String alphabeticalCharacter, Integer index, Integer amount)
            throws ApiException {
        Log.debug("Telephony_requestContactsList(%s, %s, %s, %s)", requestId, //$NON-NLS-1$
                alphabeticalCharacter, index, amount);
        try {
            // The same paging pair as in requestNumberCompletionResult. The letter filter is
            // forwarded as a String of any length.
            mRemoteServer.requestContactsList(requestId, alphabeticalCharacter, index, amount);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

}
