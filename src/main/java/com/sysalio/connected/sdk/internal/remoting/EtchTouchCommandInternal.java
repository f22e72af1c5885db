/*
 * Adapts the TouchCommandInternal interface onto one remote SessionStore2 proxy. Each method
 * writes a Timber debug line made of a domain prefix, the method name and its arguments, then
 * passes the same arguments in the same order to the proxy. Any RuntimeException from the proxy
 * goes to handleRuntimeException, which is inherited from EtchServiceConnection. Methods with a
 * result return the proxy's value unchanged, or null when the call failed and the handler returned
 * normally. The class keeps no state besides the proxy reference, so callers and the remote side
 * own all rules about call order, pairing of subscribe and unsubscribe, and argument ranges.
 */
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
import com.sysalio.messaging.HeadUnitTypes.KeyAction;
import com.sysalio.messaging.HeadUnitTypes.PlayerKey;
import com.sysalio.messaging.HeadUnitTypes.CombiListMode;
import com.sysalio.messaging.HeadUnitTypes.ConfigMode;
import com.sysalio.messaging.HeadUnitTypes.ContentType;
import com.sysalio.messaging.HeadUnitTypes.ControlSource;
import com.sysalio.messaging.HeadUnitTypes.DayNightMode;
import com.sysalio.messaging.HeadUnitTypes.EntertainmentMode;
import com.sysalio.messaging.HeadUnitTypes.EpgRequestType;
import com.sysalio.messaging.HeadUnitTypes.FmDabFollowingSwitch;
import com.sysalio.messaging.HeadUnitTypes.FrequencyKhz;
import com.sysalio.messaging.HeadUnitTypes.GesturePhase;
import com.sysalio.messaging.HeadUnitTypes.GraphicalContext;
import com.sysalio.messaging.HeadUnitTypes.InteractionType;
import com.sysalio.messaging.HeadUnitTypes.LanguageCode;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.MapAppearance;
import com.sysalio.messaging.HeadUnitTypes.MapOrientation;
import com.sysalio.messaging.HeadUnitTypes.MapType;
import com.sysalio.messaging.HeadUnitTypes.MediaControlMainSoundProperty;
import com.sysalio.messaging.HeadUnitTypes.MediaControlNotificationConfiguration;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSystemProperty;
import com.sysalio.messaging.HeadUnitTypes.MediaTimeOffset;
import com.sysalio.messaging.HeadUnitTypes.MuteState;
import com.sysalio.messaging.HeadUnitTypes.NSteps;
import com.sysalio.messaging.HeadUnitTypes.Navigation3dCoordinate;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.PlayPositionType;
import com.sysalio.messaging.HeadUnitTypes.PlaybackSpeed;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.HeadUnitTypes.RseSide;
import com.sysalio.messaging.HeadUnitTypes.RseTarget;
import com.sysalio.messaging.HeadUnitTypes.SeekDirection;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandBatteryResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandIdResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandInfoResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandMemoryResult;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallType;
import com.sysalio.messaging.HeadUnitTypes.TjState;
import com.sysalio.messaging.HeadUnitTypes.TouchEventType;
import com.sysalio.messaging.HeadUnitTypes.TouchGestureKind;
import com.sysalio.messaging.HeadUnitTypes.TsMode;
import com.sysalio.messaging.HeadUnitTypes.TsSeekWindowState;
import com.sysalio.messaging.HeadUnitTypes.WindowProperties;
import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.ServiceProxy;
import com.sysalio.messaging.SessionStore2;

import timber.log.Timber;

import java.util.Map;

public class EtchTouchCommandInternal extends EtchServiceConnection
        implements TouchCommandInternal {

    /**
     * Reference to the held server instance within the etch framework, which
     * is used for the preparation an execution of server requests.
     */
    private final SessionStore2 mRemoteServer;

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
        // The same proxy is handed to the base class and kept here as a SessionStore2, so both
        // refer to the one object. Passing a different instance to either would split connection
        // handling from the calls made through this class.
        super(notifier, remoteServer);
        // Kept under the narrower SessionStore2 type because that is the only view the forwarding
        // methods need. This compiles only while ServiceProxy remains assignable to SessionStore2.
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
        // The log line is written before the remote call, so it appears even when the call then
        // fails; this one uses a TC_ prefix where the others name a domain.
        Timber.d("TC_getVersion()");
        try {
            // The proxy's Integer is returned as is; no conversion or default is applied on
            // success.
            return mRemoteServer.getVersion();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here; errors and other throwables leave the method
            // without passing through the handler.
            handleRuntimeException(e);
        }
        // Reached only when handleRuntimeException returns instead of throwing, so callers must be
        // ready for a null version.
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
        // The third %s is filled with an empty string instead of freezframe, so the byte array's
        // contents never reach the log while the format still gets three arguments.
        Timber.d("Diagnosis_setDtcStatus(%s, %s, %s)", dtcError, status, //$NON-NLS-1$
                "");
        try {
            // The unchanged array goes to the remote side together with the error and status, in
            // the same order as in the signature.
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
        // Forwards the single DtcTouchCommandError to the proxy's resetDtcStatus; nothing comes
        // back, so a failure shows only as an exception or through the handler.
        Timber.d("Diagnosis_resetDtcStatus(%s)", dtcError); //$NON-NLS-1$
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
        // Same shape as resetDtcStatus but calls clearModeDtc; both log under the Diagnosis_
        // prefix, which groups these entries when the log is filtered.
        Timber.d("Diagnosis_clearModeDtc(%s)", dtcError); //$NON-NLS-1$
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
        // The only diagnosis call that returns data; the DtcState comes straight from the proxy.
        Timber.d("Diagnosis_readDtcStatus(%s)", dtcError); //$NON-NLS-1$
        try {
            // On success the proxy's state is returned here and the null below is skipped.
            return mRemoteServer.readDtcStatus(dtcError);
        } catch (RuntimeException e) {
            // When the handler returns normally, control falls out of the catch and reaches the
            // null return.
            handleRuntimeException(e);
        }
        // Fallback after a handled failure; a caller that dereferences the state without a null
        // check gets a NullPointerException.
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------
    // General commands
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void requestStaticConfig(Integer requestId) throws ApiException {
        // requestId is passed through unchanged; the method returns nothing, so whatever the
        // remote side does with that id is not seen here.
        Timber.d("General_requestStaticConfig(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestStaticConfig(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Takes no arguments; this class keeps no flag for active subscriptions, so each repeated call
     * reaches the proxy again.
     */
    @Override
    public void subscribeDynamicConfig()
            throws ApiException {
        Timber.d("General_subscribeDynamicConfig()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeDynamicConfig();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwarded even if subscribeDynamicConfig was never called, since nothing here tracks
     * subscription state.
     */
    @Override
    public void unsubscribeDynamicConfig()
            throws ApiException {
        Timber.d("General_unsubscribeDynamicConfig()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeDynamicConfig();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The boxed Boolean is not checked, so a null is logged as null and forwarded as is.
     */
    @Override
    public void setTabletChargingState(Boolean chargingState)
            throws ApiException {
        Timber.d("General_setTabletChargingState(%s)", chargingState); //$NON-NLS-1$
        try {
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
        // The settings object is written through %s, that is through its toString, before it is
        // handed to the proxy unchanged.
        Timber.d("Climate_setFondSettings(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setFondSettings(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to the proxy method of the same name; no local record of the subscription is kept.
     */
    @Override
    public void subscribeFondSettings()
            throws ApiException {
        Timber.d("Climate_subscribeFondSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeFondSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Counterpart of subscribeFondSettings, sent whether or not a subscription was made through
     * this instance.
     */
    @Override
    public void unsubscribeFondSettings()
            throws ApiException {
        Timber.d("Climate_unsubscribeFondSettings()"); //$NON-NLS-1$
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
        // A null state is not rejected; it appears as null in the log and is forwarded.
        Timber.d("Climate_setVentilationIoniser(%s)", state); //$NON-NLS-1$
        try {
            mRemoteServer.setVentilationIoniser(state);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Starts the ioniser subscription on the proxy; this method itself returns no data.
     */
    @Override
    public void subscribeVentilationIoniser()
            throws ApiException {
        Timber.d("Climate_subscribeVentilationIoniser()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeVentilationIoniser();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Ends it with the matching proxy call; both log under the Climate_ prefix.
     */
    @Override
    public void unsubscribeVentilationIoniser()
            throws ApiException {
        Timber.d("Climate_unsubscribeVentilationIoniser()"); //$NON-NLS-1$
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
        // Sets scent settings, while the subscribe pair below is named after ScentStatus rather
        // than ScentSettings, on both this class and the proxy.
        Timber.d("Climate_setScentSettings(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setScentSettings(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The proxy method has exactly this method's name, which holds for every method in the earlier
     * sections.
     */
    @Override
    public void subscribeScentStatus() throws ApiException {
        Timber.d("Climate_subscribeScentStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeScentStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Sent unconditionally; the remote side decides what an unsubscribe without a prior subscribe
     * means.
     */
    @Override
    public void unsubscribeScentStatus()
            throws ApiException {
        Timber.d("Climate_unsubscribeScentStatus()"); //$NON-NLS-1$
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
        // requestId travels to the proxy unchanged; this class keeps no table of outstanding
        // request ids.
        Timber.d("Lights_requestAccentLightCapabilities(%s)", requestId); //$NON-NLS-1$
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
        // Takes LightsSettings, the same type setSpeakerLight uses, whereas the interior-light
        // setter takes LightsInteriorSettings.
        Timber.d("Lights_setAccentLight(%s)", settings); //$NON-NLS-1$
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
        // Accent-light subscription forwarded with no arguments; the Lights_ prefix marks the log
        // line.
        Timber.d("Lights_subscribeAccentLight()"); //$NON-NLS-1$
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
        // Matching unsubscribe for accent lights, forwarded without any local check.
        Timber.d("Lights_unsubscribeAccentLight()"); //$NON-NLS-1$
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
        // Interior-light counterpart of requestAccentLightCapabilities, with the same single
        // requestId argument.
        Timber.d("Lights_requestInteriorLightCapabilities(%s)", requestId); //$NON-NLS-1$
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
        // LightsInteriorSettings is logged through %s and forwarded unchanged to setInteriorLight.
        Timber.d("Lights_setInteriorLight(%s)", settings); //$NON-NLS-1$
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
        // Subscribes to interior-light updates through the proxy method of the same name.
        Timber.d("Lights_subscribeInteriorLight()"); //$NON-NLS-1$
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
        // Ends the interior-light subscription; nothing is cleared locally because nothing is
        // stored.
        Timber.d("Lights_unsubscribeInteriorLight()"); //$NON-NLS-1$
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
        // The parameters in this speaker block are final, which only forbids reassignment inside
        // the body and changes nothing for callers.
        Timber.d("Lights_requestSpeakerLightCapabilities(%s)", requestId); //$NON-NLS-1$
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
        // Uses LightsSettings like setAccentLight; the settings are forwarded as received.
        Timber.d("Lights_setSpeakerLight(%s)", settings); //$NON-NLS-1$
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
        // Speaker-light subscription with no arguments, forwarded to the proxy method of the same
        // name.
        Timber.d("Lights_subscribeSpeakerLight()"); //$NON-NLS-1$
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
        // Speaker-light unsubscribe, the last of the three lighting groups, which all share the
        // same four-method shape.
        Timber.d("Lights_unsubscribeSpeakerLight()"); //$NON-NLS-1$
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
        // Seat-settings calls in this block log with the Climate_ prefix, although the
        // seat-control block below uses SeatControl_.
        Timber.d("Climate_subscribeSeatSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSeatSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Forwarded without checking that subscribeSeatSettings was called first.
     */
    @Override
    public void unsubscribeSeatSettings()
            throws ApiException {
        Timber.d("Climate_unsubscribeSeatSettings()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSeatSettings();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * ClimateSeatSettings is passed on unchanged; no fields are read or validated here.
     */
    @Override
    public void setSeatSettings(ClimateSeatSettings settings)
            throws ApiException {
        Timber.d("Climate_setSeatSettings(%s)", settings); //$NON-NLS-1$
        try {
            mRemoteServer.setSeatSettings(settings);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * One of two overloads: this one takes only requestId and logs as Climate_, while the other
     * also takes a SeatPosition and logs as SeatControl_; Java chooses by argument list at compile
     * time.
     */
    @Override
    public void requestSeatCapabilities(Integer requestId)
            throws ApiException {
        Timber.d("Climate_requestSeatCapabilities(%s)", requestId); //$NON-NLS-1$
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
        // The four arguments go to the proxy in declared order: seat, function, direction,
        // servoSpeed; servoSpeed is a boxed Integer and its range is not checked here.
        Timber.d("SeatControl_startAdjustment(%s, %s, %s, %s)", seatPosition, function, direction, servoSpeed); //$NON-NLS-1$
        try {
            mRemoteServer.startAdjustment(seatPosition, function, direction, servoSpeed);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Takes only a requestId; startAdjustment returns nothing and this class stores no id, so the
     * caller must supply the id itself.
     */
    @Override
    public void keepaliveAdjustment(Integer requestId) throws ApiException {
        Timber.d("SeatControl_keepaliveAdjustment(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.keepaliveAdjustment(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Stops by requestId just as keepaliveAdjustment does; no local state ties the two calls
     * together.
     */
    @Override
    public void stopAdjustment(Integer requestId) throws ApiException {
        Timber.d("SeatControl_stopAdjustment(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.stopAdjustment(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Seat position and memory slot are forwarded as given; restoreAdjustment below takes the same
     * pair of types.
     */
    @Override
    public void saveAdjustment(SeatPosition seatPosition, SeatMemorySlot memorySlot) throws ApiException {
        Timber.d("SeatControl_saveAdjustment(%s, %s)", seatPosition, memorySlot); //$NON-NLS-1$
        try {
            mRemoteServer.saveAdjustment(seatPosition, memorySlot);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Restores from the given slot through the proxy; whether the slot holds anything is decided
     * remotely.
     */
    @Override
    public void restoreAdjustment(SeatPosition seatPosition, SeatMemorySlot memorySlot) throws ApiException {
        Timber.d("SeatControl_restoreAdjustment(%s, %s)", seatPosition, memorySlot); //$NON-NLS-1$
        try {
            mRemoteServer.restoreAdjustment(seatPosition, memorySlot);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Massage-event subscription with no arguments, forwarded under the SeatControl_ prefix.
     */
    @Override
    public void subscribeSeatMassageEvents() throws ApiException {
        Timber.d("SeatControl_subscribeSeatMassageEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSeatMassageEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Matching unsubscribe for massage events, sent unconditionally.
     */
    @Override
    public void unsubscribeSeatMassageEvents() throws ApiException {
        Timber.d("SeatControl_unsubscribeSeatMassageEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSeatMassageEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Three values in declared order: seat position, massage program, ventilation level.
     */
    @Override
    public void setMassageSettings(SeatPosition seatPosition, SeatMassageProgram massageProgram, SeatVentilationLevel ventilationLevel) throws ApiException {
        Timber.d("SeatControl_setMassageSettings(%s, %s, %s)", seatPosition, massageProgram, ventilationLevel); //$NON-NLS-1$
        try {
            mRemoteServer.setMassageSettings(seatPosition, massageProgram, ventilationLevel);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Training-event subscription, forwarded with no arguments.
     */
    @Override
    public void subscribeSeatTrainingEvents() throws ApiException {
        Timber.d("SeatControl_subscribeSeatTrainingEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeSeatTrainingEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Ends the training-event subscription through the proxy method of the same name.
     */
    @Override
    public void unsubscribeSeatTrainingEvents() throws ApiException {
        Timber.d("SeatControl_unsubscribeSeatTrainingEvents()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeSeatTrainingEvents();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Seat position first, then the training button, both forwarded unchanged.
     */
    @Override
    public void setTrainingSettings(SeatPosition seatPosition, SeatTrainingButton trainingButton) throws ApiException {
        Timber.d("SeatControl_setTrainingSettings(%s, %s)", seatPosition, trainingButton); //$NON-NLS-1$
        try {
            mRemoteServer.setTrainingSettings(seatPosition, trainingButton);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Two-argument overload of requestSeatCapabilities; the proxy offers the same overload, so
     * requestId and seatPosition arrive in this order.
     */
    @Override
    public void requestSeatCapabilities(Integer requestId, SeatPosition seatPosition) throws ApiException {
        Timber.d("SeatControl_requestSeatCapabilities(%s, %s)", requestId, seatPosition); //$NON-NLS-1$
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
        // Logged as Sunprotect_, but the proxy method is simply requestCapabilities, so its name
        // alone does not tie it to this domain.
        Timber.d("Sunprotect_requestCapabilities(%s)", requestId); //$NON-NLS-1$
        try {
            mRemoteServer.requestCapabilities(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Blind-status subscription with no arguments.
     */
    @Override
    public void subscribeBlindStatus() throws ApiException {
        Timber.d("Sunprotect_subscribeBlindStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeBlindStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Matching unsubscribe for blind status, forwarded without a local check.
     */
    @Override
    public void unsubscribeBlindStatus()
            throws ApiException {
        Timber.d("Sunprotect_unsubscribeBlindStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeBlindStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Roof-shade status subscription; separate from the blind subscription above.
     */
    @Override
    public void subscribeRoofShadeStatus() throws ApiException {
        Timber.d("Sunprotect_subscribeRoofShadeStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.subscribeRoofShadeStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Ends the roof-shade subscription through the proxy.
     */
    @Override
    public void unsubscribeRoofShadeStatus()
            throws ApiException {
        Timber.d("Sunprotect_unsubscribeRoofShadeStatus()"); //$NON-NLS-1$
        try {
            mRemoteServer.unsubscribeRoofShadeStatus();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The request carries only a RoofShadeSide and no target position.
     */
    @Override
    public void toggleShade(RoofShadeSide roofShadeSide) throws ApiException {
        Timber.d("Sunprotect_toggleShade(%s)", roofShadeSide); //$NON-NLS-1$
        try {
            mRemoteServer.toggleShade(roofShadeSide);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Like toggleShade but keyed by SunprotectBlindPosition; the parameter is forwarded as given.
     */
    @Override
    public void toggleBlind(
            SunprotectBlindPosition sunprotectBlindPosition)
            throws ApiException {
        Timber.d("Sunprotect_toggleBlind(%s)", sunprotectBlindPosition); //$NON-NLS-1$
        try {
            mRemoteServer.toggleBlind(sunprotectBlindPosition);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Takes no arguments and returns nothing; the Sunprotect_ log line is the only trace on this
     * side.
     */
    @Override
    public void openAll() throws ApiException {
        Timber.d("Sunprotect_openAll()"); //$NON-NLS-1$
        try {
            mRemoteServer.openAll();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Mirror of openAll with the same shape.
     */
    @Override
    public void closeAll() throws ApiException {
        Timber.d("Sunprotect_closeAll()"); //$NON-NLS-1$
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
        // Four values in order: requestId, phoneNumber, width, height; no size or format checks
        // are made before forwarding.
        Timber.d("Telephony_requestContactPicture(%s, %s, %s, %s)", requestId, //$NON-NLS-1$
                phoneNumber, pictureWidth, pictureHeight);

        try {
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
        // Rear-phone subscription with no arguments, logged under the Telephony_ prefix.
        Timber.d("Telephony_subscribeRearPhone()"); //$NON-NLS-1$
        try {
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
        // Matching unsubscribe for the rear phone.
        Timber.d("Telephony_unsubscribeRearPhone()"); //$NON-NLS-1$
        try {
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
        // Call-duration subscription forwarded with no arguments.
        Timber.d("Telephony_subscribeCallDuration()"); //$NON-NLS-1$
        try {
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
        // Ends the call-duration subscription through the proxy method of the same name.
        Timber.d("Telephony_unsubscribeCallDuration()"); //$NON-NLS-1$
        try {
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
        // The TelephonyDialKey is forwarded as the single argument and logged via its toString.
        Timber.d("Telephony_sendDialButton(%s)", buttonID); //$NON-NLS-1$
        try {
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
        // DTMFDuration is a boxed Long forwarded as given, null included; the three values keep
        // their declared order.
        Timber.d("Telephony_requestDialAction(%s, %s, %s)", requestId, //$NON-NLS-1$
                phoneNumberSequence, DTMFDuration);
        try {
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
        // hold, resume and hangup share this one-String shape; the phone number string is passed
        // unchanged.
        Timber.d("Telephony_hold(%s)", phoneNumber); //$NON-NLS-1$
        try {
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
        // Same single-argument form as hold, calling the proxy's resume.
        Timber.d("Telephony_resume(%s)", phoneNumber); //$NON-NLS-1$
        try {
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
        // Same form again, calling hangup on the proxy.
        Timber.d("Telephony_hangup(%s)", phoneNumber); //$NON-NLS-1$
        try {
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
        // No arguments; the proxy's swapCalls receives nothing from this side.
        Timber.d("Telephony_swapCalls()"); //$NON-NLS-1$
        try {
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
        // Starts a conference through the proxy with no parameters.
        Timber.d("Telephony_startConference()"); //$NON-NLS-1$
        try {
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
        // A toggle with no argument; the new mute state is not returned by this method.
        Timber.d("Telephony_toggleMuteStatus()"); //$NON-NLS-1$
        try {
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
        // index and amount are forwarded as paging values with no bounds checks; requestId and
        // phoneNumber come first.
        Timber.d("Telephony_requestNumberCompletionResult(%s, %s, %s, %s)", //$NON-NLS-1$
                requestId, phoneNumber, index, amount);
        try {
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
        // Same four-argument layout as requestNumberCompletionResult, with alphabeticalCharacter
        // in place of the phone number.
        Timber.d("Telephony_requestContactsList(%s, %s, %s, %s)", requestId, //$NON-NLS-1$
                alphabeticalCharacter, index, amount);
        try {
            mRemoteServer.requestContactsList(requestId, alphabeticalCharacter, index, amount);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * All calls go through this single remote stub; the class adds no locking of its own, so
     * thread safety depends on the stub and the base class.
     */
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void requestCallHistory(Integer requestId, TelephonyCallType type, Integer startIndex,
                                   Integer limit) throws HeadUnitTypes.ApiException {
        // From here the throws clauses spell HeadUnitTypes.ApiException, the same type imported as
        // ApiException above, and the catch variable is named t; behaviour is unchanged.
        Timber.d("Telephony_requestCallHistory(%s, %s, %s, %s)", requestId, type, startIndex, limit);
        try {
            mRemoteServer.requestCallHistory(requestId, type, startIndex, limit);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Both arguments are forwarded unchanged: the Integer id first, then the String indexId.
     */
    @Override
    public void requestIndexItem(Integer id, String indexId) throws HeadUnitTypes.ApiException {
        Timber.d("Telephony_requestIndexItem(%s, %s)", id, indexId);
        try {
            mRemoteServer.requestIndexItem(id, indexId);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Starts the MediaAudio_ group; its proxy methods have the same names as these methods.
     */
    @Override
    public void subscribeGlobalAudioStatus() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeGlobalAudioStatus()");
        try {
            mRemoteServer.subscribeGlobalAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for global audio status.
     */
    @Override
    public void unsubscribeGlobalAudioStatus() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeGlobalAudioStatus()");
        try {
            mRemoteServer.unsubscribeGlobalAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * entertainmentMode comes before configMode, matching the proxy signature.
     */
    @Override
    public void setEntertainmentMode(EntertainmentMode entertainmentMode, ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_setEntertainmentMode(%s, %s)", entertainmentMode, configMode);
        try {
            mRemoteServer.setEntertainmentMode(entertainmentMode, configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Only a ConfigMode is passed; nothing names the source here.
     */
    @Override
    public void shareSourceWithCar(ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_shareSourceWithCar(%s)", configMode);
        try {
            mRemoteServer.shareSourceWithCar(configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Instance-level audio status, separate from the global subscription above.
     */
    @Override
    public void subscribeInstanceAudioStatus() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeInstanceAudioStatus()");
        try {
            mRemoteServer.subscribeInstanceAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends the instance audio-status subscription.
     */
    @Override
    public void unsubscribeInstanceAudioStatus() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeInstanceAudioStatus()");
        try {
            mRemoteServer.unsubscribeInstanceAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * ConfigMode first, the muted flag second; a null Boolean is forwarded unchanged.
     */
    @Override
    public void setMuted(ConfigMode configMode, Boolean muted) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_setMuted(%s, %s)", configMode, muted);
        try {
            mRemoteServer.setMuted(configMode, muted);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * No amount is passed, only the ConfigMode.
     */
    @Override
    public void increaseVolume(ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_increaseVolume(%s)", configMode);
        try {
            mRemoteServer.increaseVolume(configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Same shape as increaseVolume, calling decreaseVolume on the proxy.
     */
    @Override
    public void decreaseVolume(ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_decreaseVolume(%s)", configMode);
        try {
            mRemoteServer.decreaseVolume(configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Subscription to the list of main connections; getListOfMainConnections below fetches it
     * directly.
     */
    @Override
    public void subscribeListOfMainConnections() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeListOfMainConnections()");
        try {
            mRemoteServer.subscribeListOfMainConnections();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe, forwarded unconditionally.
     */
    @Override
    public void unsubscribeListOfMainConnections() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeListOfMainConnections()");
        try {
            mRemoteServer.unsubscribeListOfMainConnections();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Returns the proxy's map with wildcard types; here the null fallback sits inside the catch
     * block, which has the same effect as a return after it.
     */
    @Override
    public Map<?, ?> getListOfMainConnections() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_getListOfMainConnections()");
        try {
            return mRemoteServer.getListOfMainConnections();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
            // Runs only when handleRuntimeException returns; the caller then gets null instead of
            // a map.
            return null;
        }
    }

    /**
     * New-source event subscription with no arguments.
     */
    @Override
    public void subscribeNewSourceEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeNewSourceEvent()");
        try {
            mRemoteServer.subscribeNewSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends the new-source event subscription.
     */
    @Override
    public void unsubscribeNewSourceEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeNewSourceEvent()");
        try {
            mRemoteServer.unsubscribeNewSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Removed-source event subscription, kept apart from the new-source one.
     */
    @Override
    public void subscribeRemovedSourceEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeRemovedSourceEvent()");
        try {
            mRemoteServer.subscribeRemovedSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for removed-source events.
     */
    @Override
    public void unsubscribeRemovedSourceEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeRemovedSourceEvent()");
        try {
            mRemoteServer.unsubscribeRemovedSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * New-sink event subscription.
     */
    @Override
    public void subscribeNewSinkEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeNewSinkEvent()");
        try {
            mRemoteServer.subscribeNewSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends the new-sink event subscription.
     */
    @Override
    public void unsubscribeNewSinkEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeNewSinkEvent()");
        try {
            mRemoteServer.unsubscribeNewSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Removed-sink event subscription.
     */
    @Override
    public void subscribeRemovedSinkEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_subscribeRemovedSinkEvent()");
        try {
            mRemoteServer.subscribeRemovedSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for removed-sink events.
     */
    @Override
    public void unsubscribeRemovedSinkEvent() throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_unsubscribeRemovedSinkEvent()");
        try {
            mRemoteServer.unsubscribeRemovedSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Returns the Integer from the proxy; the connectionId and configMode are forwarded in that
     * order.
     */
    @Override
    public Integer connectMainConnection(Integer connectionId, ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_connectMainConnection(%s, %s)", connectionId, configMode);
        try {
            return mRemoteServer.connectMainConnection(connectionId, configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
            // Handled-failure path; callers must treat a null return as "no result".
            return null;
        }
    }

    /**
     * Takes only the connection id and forwards it unchanged.
     */
    @Override
    public void disconnectMainConnection(Integer connectionId) throws HeadUnitTypes.ApiException {
        Timber.d("MediaAudio_disconnectMainConnection(%s)", connectionId);
        try {
            mRemoteServer.disconnectMainConnection(connectionId);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Starts the MediaBrowser_ group, where every call carries a Payload2 that is logged via %s
     * and forwarded.
     */
    @Override
    public void subscribeView(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_subscribeView(%s)", payload);
        try {
            mRemoteServer.subscribeView(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * The unsubscribe also needs a Payload2; nothing here remembers the payload used to subscribe.
     */
    @Override
    public void unsubscribeView(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_unsubscribeView(%s)", payload);
        try {
            mRemoteServer.unsubscribeView(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Window subscription keyed by the payload alone.
     */
    @Override
    public void subscribeWindow(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_subscribeWindow(%s)", payload);
        try {
            mRemoteServer.subscribeWindow(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching window unsubscribe with its own payload argument.
     */
    @Override
    public void unsubscribeWindow(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_unsubscribeWindow(%s)", payload);
        try {
            mRemoteServer.unsubscribeWindow(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Candidates subscription, same payload-only form.
     */
    @Override
    public void subscribeCandidates(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_subscribeCandidates(%s)", payload);
        try {
            mRemoteServer.subscribeCandidates(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends the candidates subscription.
     */
    @Override
    public void unsubscribeCandidates(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_unsubscribeCandidates(%s)", payload);
        try {
            mRemoteServer.unsubscribeCandidates(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Initials subscription, payload-only.
     */
    @Override
    public void subscribeInitials(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_subscribeInitials(%s)", payload);
        try {
            mRemoteServer.subscribeInitials(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for initials.
     */
    @Override
    public void unsubscribeInitials(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_unsubscribeInitials(%s)", payload);
        try {
            mRemoteServer.unsubscribeInitials(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Subscribes to results of createPlaylistFromQuery below, going by the name; the call takes
     * only a payload.
     */
    @Override
    public void subscribeCreatePlaylistFromQueryResult(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_subscribeCreatePlaylistFromQueryResult(%s)", payload);
        try {
            mRemoteServer.subscribeCreatePlaylistFromQueryResult(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends that subscription through the same-named proxy method.
     */
    @Override
    public void unsubscribeCreatePlaylistFromQueryResult(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_unsubscribeCreatePlaylistFromQueryResult(%s)", payload);
        try {
            mRemoteServer.unsubscribeCreatePlaylistFromQueryResult(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Returns the Integer produced by the proxy; the payload is the only input.
     */
    @Override
    public Integer createView(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_createView(%s)", payload);
        try {
            return mRemoteServer.createView(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
            // After a handled failure no view id exists, so null is returned.
            return null;
        }
    }

    /**
     * viewId first, then the payload; the id is not checked against ids returned by createView.
     */
    @Override
    public void destroyView(Integer viewId, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_destroyView(%s, %s)", viewId, payload);
        try {
            mRemoteServer.destroyView(viewId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Four values in order: viewId, query, windowProperties, payload.
     */
    @Override
    public void queryView(Integer viewId, Query2 query, WindowProperties windowProperties, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_queryView(%s, %s, %s, %s)", viewId, query, windowProperties, payload);
        try {
            mRemoteServer.queryView(viewId, query, windowProperties, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * delta is a Long forwarded as given; its sign and size are not checked.
     */
    @Override
    public void moveView(Integer viewId, Long delta, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_moveView(%s, %s, %s)", viewId, delta, payload);
        try {
            mRemoteServer.moveView(viewId, delta, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * viewItemId reaches the proxy intact; the empty string in the log only fills the second %s.
     */
    @Override
    public void moveViewByItem(Integer viewId, byte[] viewItemId, Payload2 payload) throws HeadUnitTypes.ApiException {
        // the raw item id is not logged
        Timber.d("MediaBrowser_moveViewByItem(%s, %s, %s)", viewId, "", payload);
        try {
            mRemoteServer.moveViewByItem(viewId, viewItemId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Six arguments in declared order; shuffle is a boxed Boolean and title is logged verbatim.
     */
    @Override
    public void createPlaylistFromQuery(Integer viewId, Query2 query, Boolean shuffle, String title,
                                        WindowProperties windowProperties, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_createPlaylistFromQuery(%s, %s, %s, %s, %s, %s)", viewId, query, shuffle, title, windowProperties, payload);
        try {
            mRemoteServer.createPlaylistFromQuery(viewId, query, shuffle, title, windowProperties, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * connectionId and uri are forwarded unchanged; the uri string is not parsed here.
     */
    @Override
    public void requestAsset(Integer connectionId, String uri) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_requestAsset(%s, %s)", connectionId, uri);
        try {
            mRemoteServer.requestAsset(connectionId, uri);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Browser capabilities subscription keyed by payload.
     */
    @Override
    public void subscribeCapabilities(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_subscribeCapabilities(%s)", payload);
        try {
            mRemoteServer.subscribeCapabilities(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for browser capabilities.
     */
    @Override
    public void unsubscribeCapabilities(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaBrowser_unsubscribeCapabilities(%s)", payload);
        try {
            mRemoteServer.unsubscribeCapabilities(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Starts the payload-based MediaPlayer_ event subscriptions, which still use same-named proxy
     * methods.
     */
    @Override
    public void subscribePlaybackErrorEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribePlaybackErrorEvent(%s)", payload);
        try {
            mRemoteServer.subscribePlaybackErrorEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends the playback-error event subscription.
     */
    @Override
    public void unsubscribePlaybackErrorEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribePlaybackErrorEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribePlaybackErrorEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Copy-protection event subscription, payload-only.
     */
    @Override
    public void subscribeCopyProtectionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribeCopyProtectionEvent(%s)", payload);
        try {
            mRemoteServer.subscribeCopyProtectionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for copy-protection events.
     */
    @Override
    public void unsubscribeCopyProtectionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribeCopyProtectionEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribeCopyProtectionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Subscription to MmpRequestFocus events with a payload.
     */
    @Override
    public void subscribeMmpRequestFocusEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribeMmpRequestFocusEvent(%s)", payload);
        try {
            mRemoteServer.subscribeMmpRequestFocusEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for MmpRequestFocus events.
     */
    @Override
    public void unsubscribeMmpRequestFocusEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribeMmpRequestFocusEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribeMmpRequestFocusEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * UopRestriction event subscription.
     */
    @Override
    public void subscribeUopRestrictionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribeUopRestrictionEvent(%s)", payload);
        try {
            mRemoteServer.subscribeUopRestrictionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Ends the UopRestriction event subscription.
     */
    @Override
    public void unsubscribeUopRestrictionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribeUopRestrictionEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribeUopRestrictionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * PipSuppressed event subscription.
     */
    @Override
    public void subscribePipSuppressedEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribePipSuppressedEvent(%s)", payload);
        try {
            mRemoteServer.subscribePipSuppressedEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Matching unsubscribe for PipSuppressed events.
     */
    @Override
    public void unsubscribePipSuppressedEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribePipSuppressedEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribePipSuppressedEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Clears the player cache named by the payload; nothing is cleared locally.
     */
    @Override
    public void clearPlayerCache(Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_clearPlayerCache(%s)", payload);
        try {
            mRemoteServer.clearPlayerCache(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Button id, action and payload are forwarded in that order.
     */
    @Override
    public void sendButtonEvent(PlayerKey buttonId, KeyAction buttonAction, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_sendButtonEvent(%s, %s, %s)", buttonId, buttonAction, payload);
        try {
            mRemoteServer.sendButtonEvent(buttonId, buttonAction, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * x and y are boxed Integers passed without bounds checks; touchType follows them, then the
     * payload.
     */
    @Override
    public void sendTouchEvent(Integer x, Integer y, TouchEventType touchType, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_sendTouchEvent(%s, %s, %s, %s)", x, y, touchType, payload);
        try {
            mRemoteServer.sendTouchEvent(x, y, touchType, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * layout is a wildcard Map whose entries are neither read nor copied before forwarding, and it
     * is logged through its toString.
     */
    @Override
    public void setMetadataConfig(Map<?, ?> layout, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_setMetadataConfig(%s, %s)", layout, payload);
        try {
            mRemoteServer.setMetadataConfig(layout, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * CombiListMode and payload, forwarded unchanged.
     */
    @Override
    public void setCombiListMode(CombiListMode mode, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_setCombiListMode(%s, %s)", mode, payload);
        try {
            mRemoteServer.setCombiListMode(mode, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * position is a Long passed as given.
     */
    @Override
    public void setTime(Long position, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_setTime(%s, %s)", position, payload);
        try {
            mRemoteServer.setTime(position, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * The item id array reaches the proxy unchanged even though the log shows an empty string for
     * it.
     */
    @Override
    public void setCurrentItem(byte[] itemId, Payload2 payload) throws HeadUnitTypes.ApiException {
        // the raw item id is not logged
        Timber.d("MediaPlayer_setCurrentItem(%s, %s)", "", payload);
        try {
            mRemoteServer.setCurrentItem(itemId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Position-based alternative to setCurrentItem, taking a Long instead of a byte array.
     */
    @Override
    public void setCurrentItemPosition(Long itemPosition, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_setCurrentItemPosition(%s, %s)", itemPosition, payload);
        try {
            mRemoteServer.setCurrentItemPosition(itemPosition, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * chapterId is forwarded intact; only the log omits it.
     */
    @Override
    public void setChapter(byte[] chapterId, Payload2 payload) throws HeadUnitTypes.ApiException {
        // the raw chapter id is not logged
        Timber.d("MediaPlayer_setChapter(%s, %s)", "", payload);
        try {
            mRemoteServer.setChapter(chapterId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * PlaybackSpeed and payload, forwarded in that order.
     */
    @Override
    public void setPlaybackSpeed(PlaybackSpeed speed, Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_setPlaybackSpeed(%s, %s)", speed, payload);
        try {
            mRemoteServer.setPlaybackSpeed(speed, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * fileName, languageCode and payload go to the proxy unchanged.
     */
    @Override
    public void playFile(String fileName, LanguageCode languageCode,
                         Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_playFile(%s, %s, %s)", fileName, languageCode, payload);
        try {
            mRemoteServer.playFile(fileName, languageCode, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Final, so it is assigned once during construction and every call in this class goes through
     * this one SessionStore2 instance.
     */
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void setPlaylist(final Query2 list, final Payload2 sdk) throws ApiException {
        // Remote names now take a mediaPlayer prefix, so this method calls mediaPlayerSetPlaylist;
        // searching the proxy for the short name will not find it.
        Timber.d("MediaPlayer_setPlaylist(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetPlaylist(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerCreatePlaylist; the wildcard Map is forwarded without inspection.
     */
    @Override
    public void createPlaylist(final Map<?, ?> map, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_createPlaylist(%s, %s)", map, sdk);
        try {
            mRemoteServer.mediaPlayerCreatePlaylist(map, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The map comes first and the Long named list second, then the payload, all going to
     * mediaPlayerAddToPlaylist.
     */
    @Override
    public void addToPlaylist(final Map<?, ?> map, final Long list, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_addToPlaylist(%s, %s, %s)", map, list, sdk);
        try {
            mRemoteServer.mediaPlayerAddToPlaylist(map, list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The long array is logged as an empty string, so the first %s shows nothing, but the array
     * itself reaches mediaPlayerRemoveFromPlaylist.
     */
    @Override
    public void removeFromPlaylist(final long[] list, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_removeFromPlaylist(%s, %s)", "", sdk);
        try {
            mRemoteServer.mediaPlayerRemoveFromPlaylist(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerGetSongsPlayedInLUM and returns its Query2, or null after a handled
     * failure.
     */
    @Override
    public Query2 getSongsPlayedInLUM(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_getSongsPlayedInLUM(%s)", sdk);
        try {
            // The local only holds the proxy's result until it is returned unchanged.
            final Query2 response = mRemoteServer.mediaPlayerGetSongsPlayedInLUM(sdk);
            return response;
        } catch (RuntimeException e) {
            handleRuntimeException(e);
            // Fallback when the handler returns normally.
            return null;
        }
    }

    /**
     * Maps to mediaPlayerSubscribePlayerCapabilities; not the same call as the browser's
     * subscribeCapabilities above.
     */
    @Override
    public void subscribePlayerCapabilities(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePlayerCapabilities(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlayerCapabilities(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePlayerCapabilities with the payload.
     */
    @Override
    public void unsubscribePlayerCapabilities(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePlayerCapabilities(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlayerCapabilities(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribePlayerState.
     */
    @Override
    public void subscribePlayerState(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePlayerState(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlayerState(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePlayerState.
     */
    @Override
    public void unsubscribePlayerState(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePlayerState(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlayerState(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeDeviceInfo.
     */
    @Override
    public void subscribeDeviceInfo(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeDeviceInfo(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeDeviceInfo(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeDeviceInfo.
     */
    @Override
    public void unsubscribeDeviceInfo(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeDeviceInfo(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeDeviceInfo(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentItemId.
     */
    @Override
    public void subscribeCurrentItemId(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentItemId(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemId(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentItemId.
     */
    @Override
    public void unsubscribeCurrentItemId(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentItemId(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemId(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribePipEnabled.
     */
    @Override
    public void subscribePipEnabled(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePipEnabled(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePipEnabled(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePipEnabled.
     */
    @Override
    public void unsubscribePipEnabled(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePipEnabled(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePipEnabled(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The Boolean named list goes first to mediaPlayerSetPipEnabled and the payload second; a null
     * Boolean is forwarded.
     */
    @Override
    public void setPipEnabled(final Boolean list, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_setPipEnabled(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetPipEnabled(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentItemMetadataConfig, which relates by name to
     * setMetadataConfig above.
     */
    @Override
    public void subscribeCurrentItemMetadataConfig(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentItemMetadataConfig(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemMetadataConfig(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentItemMetadataConfig.
     */
    @Override
    public void unsubscribeCurrentItemMetadataConfig(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentItemMetadataConfig(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemMetadataConfig(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeQueryOfCurrentPlaylist.
     */
    @Override
    public void subscribeQueryOfCurrentPlaylist(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeQueryOfCurrentPlaylist(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeQueryOfCurrentPlaylist(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeQueryOfCurrentPlaylist.
     */
    @Override
    public void unsubscribeQueryOfCurrentPlaylist(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeQueryOfCurrentPlaylist(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeQueryOfCurrentPlaylist(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribePlaylistNumAlbums.
     */
    @Override
    public void subscribePlaylistNumAlbums(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePlaylistNumAlbums(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlaylistNumAlbums(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePlaylistNumAlbums.
     */
    @Override
    public void unsubscribePlaylistNumAlbums(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePlaylistNumAlbums(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlaylistNumAlbums(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribePlaylistNumArtists.
     */
    @Override
    public void subscribePlaylistNumArtists(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePlaylistNumArtists(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlaylistNumArtists(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePlaylistNumArtists.
     */
    @Override
    public void unsubscribePlaylistNumArtists(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePlaylistNumArtists(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlaylistNumArtists(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentItemPosition.
     */
    @Override
    public void subscribeCurrentItemPosition(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentItemPosition(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemPosition(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentItemPosition.
     */
    @Override
    public void unsubscribeCurrentItemPosition(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentItemPosition(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemPosition(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribePrevItemMetadata.
     */
    @Override
    public void subscribePrevItemMetadata(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePrevItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePrevItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePrevItemMetadata.
     */
    @Override
    public void unsubscribePrevItemMetadata(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePrevItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePrevItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentItemMetadata.
     */
    @Override
    public void subscribeCurrentItemMetadata(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentItemMetadata.
     */
    @Override
    public void unsubscribeCurrentItemMetadata(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeNextItemMetadata.
     */
    @Override
    public void subscribeNextItemMetadata(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeNextItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeNextItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeNextItemMetadata.
     */
    @Override
    public void unsubscribeNextItemMetadata(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeNextItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeNextItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeChapter, which relates by name to setChapter above.
     */
    @Override
    public void subscribeChapter(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeChapter(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeChapter(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeChapter.
     */
    @Override
    public void unsubscribeChapter(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeChapter(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeChapter(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribePlaybackSpeed.
     */
    @Override
    public void subscribePlaybackSpeed(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribePlaybackSpeed(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlaybackSpeed(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribePlaybackSpeed.
     */
    @Override
    public void unsubscribePlaybackSpeed(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribePlaybackSpeed(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlaybackSpeed(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentItemPath.
     */
    @Override
    public void subscribeCurrentItemPath(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentItemPath(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemPath(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentItemPath.
     */
    @Override
    public void unsubscribeCurrentItemPath(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentItemPath(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemPath(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentItemTime.
     */
    @Override
    public void subscribeCurrentItemTime(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentItemTime(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemTime(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentItemTime.
     */
    @Override
    public void unsubscribeCurrentItemTime(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentItemTime(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemTime(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentRepeatMode.
     */
    @Override
    public void subscribeCurrentRepeatMode(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentRepeatMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentRepeatMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentRepeatMode.
     */
    @Override
    public void unsubscribeCurrentRepeatMode(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentRepeatMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentRepeatMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentRandomMode.
     */
    @Override
    public void subscribeCurrentRandomMode(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentRandomMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentRandomMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentRandomMode.
     */
    @Override
    public void unsubscribeCurrentRandomMode(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentRandomMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentRandomMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeCurrentShuffleMode.
     */
    @Override
    public void subscribeCurrentShuffleMode(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeCurrentShuffleMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentShuffleMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentShuffleMode.
     */
    @Override
    public void unsubscribeCurrentShuffleMode(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentShuffleMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentShuffleMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeAvailableAudioStreams.
     */
    @Override
    public void subscribeAvailableAudioStreams(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeAvailableAudioStreams(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeAvailableAudioStreams(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeAvailableAudioStreams.
     */
    @Override
    public void unsubscribeAvailableAudioStreams(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeAvailableAudioStreams(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeAvailableAudioStreams(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeSelectedAudioStreamIndex.
     */
    @Override
    public void subscribeSelectedAudioStreamIndex(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeSelectedAudioStreamIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeSelectedAudioStreamIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeSelectedAudioStreamIndex.
     */
    @Override
    public void unsubscribeSelectedAudioStreamIndex(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeSelectedAudioStreamIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeSelectedAudioStreamIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * The index arrives as a boxed Byte named list and goes first to
     * mediaPlayerSetSelectedAudioStreamIndex; its range is not checked here.
     */
    @Override
    public void setSelectedAudioStreamIndex(final Byte list, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_setSelectedAudioStreamIndex(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetSelectedAudioStreamIndex(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeAvailableSubtitles.
     */
    @Override
    public void subscribeAvailableSubtitles(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeAvailableSubtitles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeAvailableSubtitles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeAvailableSubtitles.
     */
    @Override
    public void unsubscribeAvailableSubtitles(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeAvailableSubtitles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeAvailableSubtitles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeSelectedSubtitleIndex.
     */
    @Override
    public void subscribeSelectedSubtitleIndex(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeSelectedSubtitleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeSelectedSubtitleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeSelectedSubtitleIndex.
     */
    @Override
    public void unsubscribeSelectedSubtitleIndex(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeSelectedSubtitleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeSelectedSubtitleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Same Byte-and-payload form as setSelectedAudioStreamIndex, calling
     * mediaPlayerSetSelectedSubtitleIndex.
     */
    @Override
    public void setSelectedSubtitleIndex(final Byte list, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_setSelectedSubtitleIndex(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetSelectedSubtitleIndex(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeAvailableCameraAngles.
     */
    @Override
    public void subscribeAvailableCameraAngles(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeAvailableCameraAngles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeAvailableCameraAngles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeAvailableCameraAngles.
     */
    @Override
    public void unsubscribeAvailableCameraAngles(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeAvailableCameraAngles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeAvailableCameraAngles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeSelectedAngleIndex.
     */
    @Override
    public void subscribeSelectedAngleIndex(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeSelectedAngleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeSelectedAngleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeSelectedAngleIndex.
     */
    @Override
    public void unsubscribeSelectedAngleIndex(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeSelectedAngleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeSelectedAngleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Byte index first, then the payload, sent to mediaPlayerSetSelectedAngleIndex.
     */
    @Override
    public void setSelectedAngleIndex(final Byte list, final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_setSelectedAngleIndex(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetSelectedAngleIndex(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Maps to mediaPlayerSubscribeThirdPartyModeActivity.
     */
    @Override
    public void subscribeThirdPartyModeActivity(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_subscribeThirdPartyModeActivity(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeThirdPartyModeActivity(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    /**
     * Calls mediaPlayerUnsubscribeThirdPartyModeActivity.
     */
    @Override
    public void unsubscribeThirdPartyModeActivity(final Payload2 sdk) throws ApiException {
        Timber.d("MediaPlayer_unsubscribeThirdPartyModeActivity(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeThirdPartyModeActivity(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Every command goes through this one remote session store, so all methods share its
     * connection state and failure behaviour.
     */
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void subscribeCurrentPlayerCacheStatus(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        // The parameter type is spelled HeadUnitTypes.Payload2, the same type as the imported
        // Payload2; the call maps to mediaPlayerSubscribeCurrentPlayerCacheStatus.
        Timber.d("MediaPlayer_subscribeCurrentPlayerCacheStatus(%s)", payload);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentPlayerCacheStatus(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaPlayerUnsubscribeCurrentPlayerCacheStatus with the payload.
     */
    @Override
    public void unsubscribeCurrentPlayerCacheStatus(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribeCurrentPlayerCacheStatus(%s)", payload);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentPlayerCacheStatus(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaPlayerSubscribePlayerCacheSize; clearPlayerCache above is the related command.
     */
    @Override
    public void subscribePlayerCacheSize(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribePlayerCacheSize(%s)", payload);
        try {
            mRemoteServer.mediaPlayerSubscribePlayerCacheSize(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaPlayerUnsubscribePlayerCacheSize.
     */
    @Override
    public void unsubscribePlayerCacheSize(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribePlayerCacheSize(%s)", payload);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlayerCacheSize(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaPlayerSubscribeNextLifecycleAutoplay.
     */
    @Override
    public void subscribeNextLifecycleAutoplay(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_subscribeNextLifecycleAutoplay(%s)", payload);
        try {
            mRemoteServer.mediaPlayerSubscribeNextLifecycleAutoplay(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaPlayerUnsubscribeNextLifecycleAutoplay.
     */
    @Override
    public void unsubscribeNextLifecycleAutoplay(HeadUnitTypes.Payload2 payload) throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_unsubscribeNextLifecycleAutoplay(%s)", payload);
        try {
            mRemoteServer.mediaPlayerUnsubscribeNextLifecycleAutoplay(payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * The Boolean value comes before the payload in mediaPlayerSetNextLifecycleAutoplay; null is
     * forwarded unchanged.
     */
    @Override
    public void setNextLifecycleAutoplay(Boolean value, HeadUnitTypes.Payload2 payload)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaPlayer_setNextLifecycleAutoplay(%s, %s)", value, payload);
        try {
             mRemoteServer.mediaPlayerSetNextLifecycleAutoplay(value, payload);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Starts the MediaTunerTv_ group; every proxy method here carries a mediaTunerTv prefix, so
     * this calls mediaTunerTvSelectTvAudioFormatId.
     */
    @Override
    public void selectTvAudioFormatId(Integer audioFormatId) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_selectTvAudioFormatId(%s)", audioFormatId);
        try {
            mRemoteServer.mediaTunerTvSelectTvAudioFormatId(audioFormatId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * RemoteButtonCode is written through HeadUnitTypes rather than imported; it goes to
     * mediaTunerTvControlBrowser unchanged.
     */
    @Override
    public void controlBrowser(HeadUnitTypes.RemoteButtonCode buttonCode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_controlBrowser(%s)", buttonCode);
        try {
            mRemoteServer.mediaTunerTvControlBrowser(buttonCode);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * The Integer subtitle id is forwarded to mediaTunerTvSelectSubtitleId; it is separate from
     * the media player's subtitle index.
     */
    @Override
    public void selectSubtitleId(Integer subtitleId) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_selectSubtitleId(%s)", subtitleId);
        try {
            mRemoteServer.mediaTunerTvSelectSubtitleId(subtitleId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Both arguments are ListPosition values; operatorProfile goes first and position second to
     * mediaTunerTvSelectOperatorProfile.
     */
    @Override
    public void selectOperatorProfile(HeadUnitTypes.ListPosition operatorProfile, HeadUnitTypes.ListPosition position)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_selectOperatorProfile(%s, %s)", operatorProfile, position);
        try {
            mRemoteServer.mediaTunerTvSelectOperatorProfile(operatorProfile, position);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * A single ListPosition forwarded to mediaTunerTvSetRegionCode.
     */
    @Override
    public void setRegionCode(HeadUnitTypes.ListPosition regionCode) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_setRegionCode(%s)", regionCode);
        try {
            mRemoteServer.mediaTunerTvSetRegionCode(regionCode);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeCurrentStationTv.
     */
    @Override
    public void subscribeCurrentStationTv() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeCurrentStationTv()");
        try {
            mRemoteServer.mediaTunerTvSubscribeCurrentStationTv();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeCurrentStationTv.
     */
    @Override
    public void unsubscribeCurrentStationTv() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeCurrentStationTv()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeCurrentStationTv();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeStationNameFollowingSwitchStatus.
     */
    @Override
    public void subscribeStationNameFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeStationNameFollowingSwitchStatus()");
        try {
            mRemoteServer.mediaTunerTvSubscribeStationNameFollowingSwitchStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeStationNameFollowingSwitchStatus.
     */
    @Override
    public void unsubscribeStationNameFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeStationNameFollowingSwitchStatus()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeStationNameFollowingSwitchStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * OnOff value forwarded to mediaTunerTvSetStationNameFollowingSwitchStatus.
     */
    @Override
    public void setStationNameFollowingSwitchStatus(HeadUnitTypes.OnOff onOff) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_setStationNameFollowingSwitchStatus(%s)", onOff);
        try {
             mRemoteServer.mediaTunerTvSetStationNameFollowingSwitchStatus(onOff);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeBrowserMode.
     */
    @Override
    public void subscribeBrowserMode() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeBrowserMode()");
        try {
            mRemoteServer.mediaTunerTvSubscribeBrowserMode();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeBrowserMode.
     */
    @Override
    public void unsubscribeBrowserMode() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeBrowserMode()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeBrowserMode();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeCaModuleStatus.
     */
    @Override
    public void subscribeCaModuleStatus() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeCaModuleStatus()");
        try {
            mRemoteServer.mediaTunerTvSubscribeCaModuleStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeCaModuleStatus.
     */
    @Override
    public void unsubscribeCaModuleStatus() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeCaModuleStatus()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeCaModuleStatus();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeCurrentChannelInfo.
     */
    @Override
    public void subscribeCurrentChannelInfo() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeCurrentChannelInfo()");
        try {
            mRemoteServer.mediaTunerTvSubscribeCurrentChannelInfo();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeCurrentChannelInfo.
     */
    @Override
    public void unsubscribeCurrentChannelInfo() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeCurrentChannelInfo()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeCurrentChannelInfo();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeEwsMessageList.
     */
    @Override
    public void subscribeEwsMessageList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeEwsMessageList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeEwsMessageList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeEwsMessageList.
     */
    @Override
    public void unsubscribeEwsMessageList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeEwsMessageList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeEwsMessageList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeTvAntennaInfoList.
     */
    @Override
    public void subscribeTvAntennaInfoList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeTvAntennaInfoList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvAntennaInfoList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeTvAntennaInfoList.
     */
    @Override
    public void unsubscribeTvAntennaInfoList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeTvAntennaInfoList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvAntennaInfoList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeDataErrorRate.
     */
    @Override
    public void subscribeDataErrorRate() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeDataErrorRate()");
        try {
            mRemoteServer.mediaTunerTvSubscribeDataErrorRate();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeDataErrorRate.
     */
    @Override
    public void unsubscribeDataErrorRate() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeDataErrorRate()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeDataErrorRate();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeRegionCodesList; setRegionCode above takes one entry's
     * ListPosition.
     */
    @Override
    public void subscribeRegionCodesList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeRegionCodesList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeRegionCodesList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeRegionCodesList.
     */
    @Override
    public void unsubscribeRegionCodesList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeRegionCodesList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeRegionCodesList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeBrowserPicture.
     */
    @Override
    public void subscribeBrowserPicture() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeBrowserPicture()");
        try {
            mRemoteServer.mediaTunerTvSubscribeBrowserPicture();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeBrowserPicture.
     */
    @Override
    public void unsubscribeBrowserPicture() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeBrowserPicture()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeBrowserPicture();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeOperatorProfiles.
     */
    @Override
    public void subscribeOperatorProfiles() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeOperatorProfiles()");
        try {
            mRemoteServer.mediaTunerTvSubscribeOperatorProfiles();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeOperatorProfiles.
     */
    @Override
    public void unsubscribeOperatorProfiles() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeOperatorProfiles()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeOperatorProfiles();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeTvDataStationList.
     */
    @Override
    public void subscribeTvDataStationList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeTvDataStationList()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvDataStationList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeTvDataStationList.
     */
    @Override
    public void unsubscribeTvDataStationList() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeTvDataStationList()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvDataStationList();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerTvSubscribeTvDataSeek.
     */
    @Override
    public void subscribeTvDataSeek() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeTvDataSeek()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvDataSeek();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeTvDataSeek.
     */
    @Override
    public void unsubscribeTvDataSeek() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeTvDataSeek()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvDataSeek();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * The ListType selects the list; it is forwarded to mediaTunerTvTriggerTvStationListBroadcast
     * and nothing comes back here.
     */
    @Override
    public void triggerTvStationListBroadcast(HeadUnitTypes.ListType listType) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_triggerTvStationListBroadcast(%s)", listType);
        try {
            mRemoteServer.mediaTunerTvTriggerTvStationListBroadcast(listType);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Five values in order, listType, onOff, epgRequestType, startIndex and count, go to
     * mediaTunerTvGetTvStationListMetaData, whose map is returned as is.
     */
    @Override
    public Map<?, ?> getTvStationListMetaData(HeadUnitTypes.ListType listType, HeadUnitTypes.OnOff onOff,
            HeadUnitTypes.EpgRequestType epgRequestType, Integer startIndex, Integer count)
    		throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_getTvStationListMetaData(%s, %s, %s, %s, %s)", listType, onOff, epgRequestType, startIndex, count);
        try {
             return mRemoteServer.mediaTunerTvGetTvStationListMetaData(listType, onOff, epgRequestType, startIndex, count);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
 	   } 
      // Reached after a handled failure; callers must null-check the metadata map.
      return null;
    }

    /**
     * SeekMode and FrequencyKhz are forwarded in that order to mediaTunerTvSeekTv.
     */
    @Override
    public void seekTv(HeadUnitTypes.SeekMode seekMode, HeadUnitTypes.FrequencyKhz frequencyKhz) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_seekTv(%s, %s)", seekMode, frequencyKhz);
        try {
            mRemoteServer.mediaTunerTvSeekTv(seekMode, frequencyKhz);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * listType, direction and step count are forwarded to mediaTunerTvSkipTv without range checks
     * on NSteps.
     */
    @Override
    public void skipTv(HeadUnitTypes.ListType listType, HeadUnitTypes.SeekDirection seekDirection, HeadUnitTypes.NSteps nSteps)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_skipTv(%s, %s, %s)", listType, seekDirection, nSteps);
        try {
            mRemoteServer.mediaTunerTvSkipTv(listType, seekDirection, nSteps);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * stationId (Long) and stationUId (Integer) travel side by side after the list type to
     * mediaTunerTvSelectTvStation.
     */
    @Override
    public void selectTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_selectTvStation(%s, %s, %s)", listType, stationId, stationUId);
        try {
            mRemoteServer.mediaTunerTvSelectTvStation(listType, stationId, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Same three-argument form as selectTvStation, calling mediaTunerTvSaveTvStation.
     */
    @Override
    public void saveTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_saveTvStation(%s, %s, %s)", listType, stationId, stationUId);
        try {
            mRemoteServer.mediaTunerTvSaveTvStation(listType, stationId, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * number sits between stationId and stationUId in the argument order sent to
     * mediaTunerTvMoveTvStation.
     */
    @Override
    public void moveTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer number, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_moveTvStation(%s, %s, %s, %s)", listType, stationId, number, stationUId);
        try {
            mRemoteServer.mediaTunerTvMoveTvStation(listType, stationId, number, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Same triple as selectTvStation, calling mediaTunerTvDeleteTvStation.
     */
    @Override
    public void deleteTvStation(HeadUnitTypes.ListType listType, Long stationId, Integer stationUId)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_deleteTvStation(%s, %s, %s)", listType, stationId, stationUId);
        try {
            mRemoteServer.mediaTunerTvDeleteTvStation(listType, stationId, stationUId);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Only the list type is sent; mediaTunerTvDeleteAllTvStations receives no station ids.
     */
    @Override
    public void deleteAllTvStations(HeadUnitTypes.ListType listType) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_deleteAllTvStations(%s)", listType);
        try {
            mRemoteServer.mediaTunerTvDeleteAllTvStations(listType);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * stationId and the new name are forwarded to mediaTunerTvSaveTvListStationName; the name is
     * not trimmed or checked.
     */
    @Override
    public void saveTvListStationName(Long stationId, String value) throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_saveTvListStationName(%s, %s)", stationId, value);
        try {
            mRemoteServer.mediaTunerTvSaveTvListStationName(stationId, value);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * time is a String passed unparsed to mediaTunerTvGetTvEpgEventInformation, whose String
     * result is returned.
     */
    @Override
    public String getTvEpgEventInformation(Long stationId, String time)
            throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_getTvEpgEventInformation(%s, %s)", stationId, time);
        try {
            return mRemoteServer.mediaTunerTvGetTvEpgEventInformation(stationId, time);
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
        // Handled-failure path returns null in place of the event text.
        return null;
    }

    /**
     * Maps to mediaTunerTvSubscribeTvEpgReferenceTime.
     */
    @Override
    public void subscribeTvEpgReferenceTime() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_subscribeTvEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerTvSubscribeTvEpgReferenceTime();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerTvUnsubscribeTvEpgReferenceTime.
     */
    @Override
    public void unsubscribeTvEpgReferenceTime() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerTv_unsubscribeTvEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerTvUnsubscribeTvEpgReferenceTime();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Logged as MediaTunerFmAmDab_ and mapped to mediaTunerFmAmDabStopTA, although it sits among
     * the TV methods.
     */
    @Override
    public void stopTA() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_stopTA()");
        try {
            mRemoteServer.mediaTunerFmAmDabStopTA();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabTuneBestTrfStation with no arguments.
     */
    @Override
    public void tuneBestTrfStation() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_tuneBestTrfStation()");
        try {
            mRemoteServer.mediaTunerFmAmDabTuneBestTrfStation();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabSubscribeCurrentStationFmDabAm.
     */
    @Override
    public void subscribeCurrentStationFmDabAm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeCurrentStationFmDabAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeCurrentStationFmDabAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerFmAmDabUnsubscribeCurrentStationFmDabAm.
     */
    @Override
    public void unsubscribeCurrentStationFmDabAm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeCurrentStationFmDabAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeCurrentStationFmDabAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabSubscribeCurrentStationFmDab, a narrower name than the FmDabAm
     * subscription above.
     */
    @Override
    public void subscribeCurrentStationFmDab() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeCurrentStationFmDab()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeCurrentStationFmDab();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerFmAmDabUnsubscribeCurrentStationFmDab.
     */
    @Override
    public void unsubscribeCurrentStationFmDab() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeCurrentStationFmDab()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeCurrentStationFmDab();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabSubscribeCurrentStationAm.
     */
    @Override
    public void subscribeCurrentStationAm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeCurrentStationAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeCurrentStationAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerFmAmDabUnsubscribeCurrentStationAm.
     */
    @Override
    public void unsubscribeCurrentStationAm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeCurrentStationAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeCurrentStationAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabSubscribeFrequencyManualSeekFm.
     */
    @Override
    public void subscribeFrequencyManualSeekFm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeFrequencyManualSeekFm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeFrequencyManualSeekFm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerFmAmDabUnsubscribeFrequencyManualSeekFm.
     */
    @Override
    public void unsubscribeFrequencyManualSeekFm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeFrequencyManualSeekFm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeFrequencyManualSeekFm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabSubscribeFrequencyManualSeekAm.
     */
    @Override
    public void subscribeFrequencyManualSeekAm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeFrequencyManualSeekAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeFrequencyManualSeekAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerFmAmDabUnsubscribeFrequencyManualSeekAm.
     */
    @Override
    public void unsubscribeFrequencyManualSeekAm() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeFrequencyManualSeekAm()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeFrequencyManualSeekAm();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Maps to mediaTunerFmAmDabSubscribeDataTrafficAnnouncement.
     */
    @Override
    public void subscribeDataTrafficAnnouncement() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeDataTrafficAnnouncement()");
        try {
            mRemoteServer.mediaTunerFmAmDabSubscribeDataTrafficAnnouncement();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    /**
     * Calls mediaTunerFmAmDabUnsubscribeDataTrafficAnnouncement.
     */
    @Override
    public void unsubscribeDataTrafficAnnouncement() throws HeadUnitTypes.ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeDataTrafficAnnouncement()");
        try {
            mRemoteServer.mediaTunerFmAmDabUnsubscribeDataTrafficAnnouncement();
        } catch (RuntimeException e) {
        	handleRuntimeException(e);
        } 
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Forwards media tuner commands to the remote server. Each method logs the call, then
     * delegates it and routes any runtime failure to the shared handler.
     */
    /*
     * Every method delegates to this one store and never reassigns it, so all tuner commands share
     * the same remote connection and its failure behaviour.
     */
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void subscribeFmDabFmFollowingSwitchStatus() throws ApiException {
        // In this block the proxy methods drop the prefix again and share these methods' names,
        // and the catch variable is named we; the handling is the same.
        Timber.d("MediaTunerFmAmDab_subscribeFmDabFmFollowingSwitchStatus()");
        try {
            mRemoteServer.subscribeFmDabFmFollowingSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Same-named proxy call ends the following-switch subscription.
     */
    @Override
    public void unsubscribeFmDabFmFollowingSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeFmDabFmFollowingSwitchStatus()");
        try {
            mRemoteServer.unsubscribeFmDabFmFollowingSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Takes FmDabFollowingSwitch, not OnOff like the other switch setters below.
     */
    @Override
    public void setFmDabFmFollowingSwitchStatus(FmDabFollowingSwitch arg) throws ApiException {
        Timber.d("MediaTunerFmAmDab_setFmDabFmFollowingSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setFmDabFmFollowingSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * HD switch status subscription, same-named on the proxy.
     */
    @Override
    public void subscribeHdSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeHdSwitchStatus()");
        try {
            mRemoteServer.subscribeHdSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the HD switch status subscription.
     */
    @Override
    public void unsubscribeHdSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeHdSwitchStatus()");
        try {
            mRemoteServer.unsubscribeHdSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * OnOff value forwarded unchanged to setHdSwitchStatus.
     */
    @Override
    public void setHdSwitchStatus(OnOff arg) throws ApiException {
        Timber.d("MediaTunerFmAmDab_setHdSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setHdSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * TP switch status subscription.
     */
    @Override
    public void subscribeTpSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeTpSwitchStatus()");
        try {
            mRemoteServer.subscribeTpSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the TP switch status subscription.
     */
    @Override
    public void unsubscribeTpSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeTpSwitchStatus()");
        try {
            mRemoteServer.unsubscribeTpSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * OnOff value forwarded to setTpSwitchStatus.
     */
    @Override
    public void setTpSwitchStatus(OnOff arg) throws ApiException {
        Timber.d("MediaTunerFmAmDab_setTpSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setTpSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * RDS switch status subscription.
     */
    @Override
    public void subscribeRdsSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeRdsSwitchStatus()");
        try {
            mRemoteServer.subscribeRdsSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the RDS switch status subscription.
     */
    @Override
    public void unsubscribeRdsSwitchStatus() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeRdsSwitchStatus()");
        try {
            mRemoteServer.unsubscribeRdsSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * OnOff value forwarded to setRdsSwitchStatus.
     */
    @Override
    public void setRdsSwitchStatus(OnOff arg) throws ApiException {
        Timber.d("MediaTunerFmAmDab_setRdsSwitchStatus(%s)", arg);
        try {
            mRemoteServer.setRdsSwitchStatus(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * FM/AM/DAB station-list subscription, the counterpart of the TV data-station list above.
     */
    @Override
    public void subscribeFmAmDabDataStationList() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeFmAmDabDataStationList()");
        try {
            mRemoteServer.subscribeFmAmDabDataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the station-list subscription.
     */
    @Override
    public void unsubscribeFmAmDabDataStationList() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeFmAmDabDataStationList()");
        try {
            mRemoteServer.unsubscribeFmAmDabDataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Seek-data subscription for FM/AM/DAB.
     */
    @Override
    public void subscribeFmAmDabDataSeek() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeFmAmDabDataSeek()");
        try {
            mRemoteServer.subscribeFmAmDabDataSeek();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the seek-data subscription.
     */
    @Override
    public void unsubscribeFmAmDabDataSeek() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeFmAmDabDataSeek()");
        try {
            mRemoteServer.unsubscribeFmAmDabDataSeek();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * ListType forwarded to triggerFmAmDabStationListBroadcast; nothing is returned.
     */
    @Override
    public void triggerFmAmDabStationListBroadcast(ListType arg) throws ApiException {
        Timber.d("MediaTunerFmAmDab_triggerFmAmDabStationListBroadcast(%s)", arg);
        try {
            mRemoteServer.triggerFmAmDabStationListBroadcast(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * arg0 to arg4 are forwarded positionally and have the same types in the same order as
     * getTvStationListMetaData.
     */
    @Override
    public Map<?, ?> getFmAmDabStationListMetaData(ListType arg0, OnOff arg1,
            EpgRequestType arg2, Integer arg3, Integer arg4) throws ApiException {
        Timber.d("MediaTunerFmAmDab_getFmAmDabStationListMetaData(%s, %s, %s, %s, %s)", arg0, arg1,
                arg2, arg3, arg4);

        try {
            // The proxy's map is returned untouched on success.
            return mRemoteServer.getFmAmDabStationListMetaData(arg0, arg1, arg2, arg3, arg4);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }

        // Null after a handled failure, as with the other metadata getters.
        return null;
    }

    /**
     * SeekMode then FrequencyKhz, in the same form as seekTv.
     */
    @Override
    public void seekFmAmDab(SeekMode arg0, FrequencyKhz arg1) throws ApiException {
        Timber.d("MediaTunerFmAmDab_seekFmAmDab(%s, %s)", arg0, arg1);
        try {
            mRemoteServer.seekFmAmDab(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * ListType, direction and step count, in the same form as skipTv.
     */
    @Override
    public void skipFmAmDab(ListType arg0, SeekDirection arg1, NSteps arg2) throws ApiException {
        Timber.d("MediaTunerFmAmDab_skipFmAmDab(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.skipFmAmDab(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * List type, Long id and Integer forwarded unchanged to selectFmAmDabStation.
     */
    @Override
    public void selectFmAmDabStation(ListType arg0, Long arg1, Integer arg2) throws ApiException {
        Timber.d("MediaTunerFmAmDab_selectFmAmDabStation(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.selectFmAmDabStation(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Same triple as selectFmAmDabStation, calling saveFmAmDabStation.
     */
    @Override
    public void saveFmAmDabStation(ListType arg0, Long arg1, Integer arg2) throws ApiException {
        Timber.d("MediaTunerFmAmDab_saveFmAmDabStation(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.saveFmAmDabStation(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Four values in order to moveFmAmDabStation; the third and fourth Integers are not compared
     * or validated.
     */
    @Override
    public void moveFmAmDabStation(ListType arg0, Long arg1, Integer arg2, Integer arg3)
            throws ApiException {
        Timber.d("MediaTunerFmAmDab_moveFmAmDabStation(%s, %s, %s, %s)", arg0, arg1, arg2, arg3);
        try {
            mRemoteServer.moveFmAmDabStation(arg0, arg1, arg2, arg3);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Same triple form, calling deleteFmAmDabStation.
     */
    @Override
    public void deleteFmAmDabStation(ListType arg0, Long arg1, Integer arg2) throws ApiException {
        Timber.d("MediaTunerFmAmDab_deleteFmAmDabStation(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.deleteFmAmDabStation(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Only the list type goes to deleteAllFmAmDabStations.
     */
    @Override
    public void deleteAllFmAmDabStations(ListType arg) throws ApiException {
        Timber.d("MediaTunerFmAmDab_deleteAllFmAmDabStations(%s)", arg);
        try {
            mRemoteServer.deleteAllFmAmDabStations(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Long id and String name forwarded to saveFmAmDabListStationName.
     */
    @Override
    public void saveFmAmDabListStationName(Long arg0, String arg1) throws ApiException {
        Timber.d("MediaTunerFmAmDab_saveFmAmDabListStationName(%s, %s)", arg0, arg1);
        try {
            mRemoteServer.saveFmAmDabListStationName(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Returns the proxy's String; the second argument is passed unparsed.
     */
    @Override
    public String getFmAmDabEpgEventInformation(Long arg0, String arg1) throws ApiException {
        Timber.d("MediaTunerFmAmDab_getFmAmDabEpgEventInformation(%s, %s)", arg0, arg1);
        try {
            return mRemoteServer.getFmAmDabEpgEventInformation(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
        // Handled-failure path returns null.
        return null;
    }

    /**
     * EPG reference-time subscription for FM/AM/DAB.
     */
    @Override
    public void subscribeFmAmDabEpgReferenceTime() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeFmAmDabEpgReferenceTime()");
        try {
            mRemoteServer.subscribeFmAmDabEpgReferenceTime();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the EPG reference-time subscription.
     */
    @Override
    public void unsubscribeFmAmDabEpgReferenceTime() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeFmAmDabEpgReferenceTime()");
        try {
            mRemoteServer.unsubscribeFmAmDabEpgReferenceTime();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Subscription to the missing-metadata station list.
     */
    @Override
    public void subscribeMissingMetadataStationList() throws ApiException {
        Timber.d("MediaTunerFmAmDab_subscribeMissingMetadataStationList()");
        try {
            mRemoteServer.subscribeMissingMetadataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the missing-metadata station-list subscription.
     */
    @Override
    public void unsubscribeMissingMetadataStationList() throws ApiException {
        Timber.d("MediaTunerFmAmDab_unsubscribeMissingMetadataStationList()");
        try {
            mRemoteServer.unsubscribeMissingMetadataStationList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The Integer index is forwarded as given to requestMetadataStationList.
     */
    @Override
    public void requestMetadataStationList(Integer index) throws ApiException {
        Timber.d("MediaTunerFmAmDab_requestMetadataStationList(%s)", index);
        try {
            mRemoteServer.requestMetadataStationList(index);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Starts the MediaTunerSdars_ calls; these proxy methods still use unprefixed names.
     */
    @Override
    public void subscribeSeekAlert() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSeekAlert()");
        try {
            mRemoteServer.subscribeSeekAlert();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the seek-alert subscription.
     */
    @Override
    public void unsubscribeSeekAlert() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSeekAlert()");
        try {
            mRemoteServer.unsubscribeSeekAlert();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Time-shift status subscription.
     */
    @Override
    public void subscribeTimeShiftStatus() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeTimeShiftStatus()");
        try {
            mRemoteServer.subscribeTimeShiftStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the time-shift status subscription.
     */
    @Override
    public void unsubscribeTimeShiftStatus() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeTimeShiftStatus()");
        try {
            mRemoteServer.unsubscribeTimeShiftStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Play-position type, time offset and Integer forwarded in declared order.
     */
    @Override
    public void setTimeShiftPlayPosition(PlayPositionType arg0, MediaTimeOffset arg1, Integer arg2)
            throws ApiException {
        Timber.d("MediaTunerSdars_setTimeShiftPlayPosition(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.setTimeShiftPlayPosition(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * seekMode here is a Long, not the SeekMode type used by the seek methods; the proxy's map is
     * returned.
     */
    @Override
    public Map<?, ?> getSeekInfo(Long seekMode) throws ApiException {
        Timber.d("MediaTunerSdars_getSeekInfo(%s)", seekMode);
        try {
            return mRemoteServer.getSeekInfo(seekMode);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }

        // Null after a handled failure.
        return null;
    }

    /**
     * String, Long and ContentType forwarded in that order to addFavorite.
     */
    @Override
    public void addFavorite(String arg0, Long arg1, ContentType arg2) throws ApiException {
        Timber.d("MediaTunerSdars_addFavorite(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.addFavorite(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Long id and ContentType forwarded to removeFavorite.
     */
    @Override
    public void removeFavorite(Long arg0, ContentType arg1) throws ApiException {
        Timber.d("MediaTunerSdars_removeFavorite(%s, %s)", arg0, arg1);
        try {
            mRemoteServer.removeFavorite(arg0, arg1);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The Long argument is sent to addSmartFavorite unchanged.
     */
    @Override
    public void addSmartFavorite(Long arg) throws ApiException {
        Timber.d("MediaTunerSdars_addSmartFavorite(%s)", arg);
        try {
            mRemoteServer.addSmartFavorite(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The Long argument is sent to removeSmartFavorite unchanged.
     */
    @Override
    public void removeSmartFavorite(Long arg) throws ApiException {
        Timber.d("MediaTunerSdars_removeSmartFavorite(%s)", arg);
        try {
            mRemoteServer.removeSmartFavorite(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Returns the proxy's map for the Long id.
     */
    @Override
    public Map<?, ?> getSportsTeamList(Long id) throws ApiException {
        Timber.d("MediaTunerSdars_getSportsTeamList(%s)", id);
        try {
            return mRemoteServer.getSportsTeamList(id);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }

        // Handled-failure path returns null.
        return null;
    }

    /**
     * Long id, ContentType and OnOff forwarded to activateFavoriteAlert.
     */
    @Override
    public void activateFavoriteAlert(Long arg0, ContentType arg1, OnOff arg2) throws ApiException {
        Timber.d("MediaTunerSdars_activateFavoriteAlert(%s, %s, %s)", arg0, arg1, arg2);
        try {
            mRemoteServer.activateFavoriteAlert(arg0, arg1, arg2);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * The Long argument is sent to selectTrafficWeather.
     */
    @Override
    public void selectTrafficWeather(Long arg) throws ApiException {
        Timber.d("MediaTunerSdars_selectTrafficWeather(%s)", arg);
        try {
            mRemoteServer.selectTrafficWeather(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Current SDARS station subscription.
     */
    @Override
    public void subscribeCurrentStationSdars() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeCurrentStationSdars()");
        try {
            mRemoteServer.subscribeCurrentStationSdars();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the current SDARS station subscription.
     */
    @Override
    public void unsubscribeCurrentStationSdars() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeCurrentStationSdars()");
        try {
            mRemoteServer.unsubscribeCurrentStationSdars();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Category-list subscription.
     */
    @Override
    public void subscribeCategoryList() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeCategoryList()");
        try {
            mRemoteServer.subscribeCategoryList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the category-list subscription.
     */
    @Override
    public void unsubscribeCategoryList() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeCategoryList()");
        try {
            mRemoteServer.unsubscribeCategoryList();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Favorite-alert switch subscription.
     */
    @Override
    public void subscribeFavoriteAlertSwitchStatus() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeFavoriteAlertSwitchStatus()");
        try {
            mRemoteServer.subscribeFavoriteAlertSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the favorite-alert switch subscription.
     */
    @Override
    public void unsubscribeFavoriteAlertSwitchStatus() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeFavoriteAlertSwitchStatus()");
        try {
            mRemoteServer.unsubscribeFavoriteAlertSwitchStatus();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * OnOff forwarded to setFavoriteAlertSwitchStatusChanged.
     */
    @Override
    public void setFavoriteAlertSwitchStatusChanged(OnOff arg) throws ApiException {
        Timber.d("MediaTunerSdars_setFavoriteAlertSwitchStatusChanged(%s)", arg);
        try {
            mRemoteServer.setFavoriteAlertSwitchStatusChanged(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Radio id name subscription.
     */
    @Override
    public void subscribeRadioIdName() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeRadioIdName()");
        try {
            mRemoteServer.subscribeRadioIdName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the radio id name subscription.
     */
    @Override
    public void unsubscribeRadioIdName() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeRadioIdName()");
        try {
            mRemoteServer.unsubscribeRadioIdName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Service-provider subscription.
     */
    @Override
    public void subscribeServiceProvider() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeServiceProvider()");
        try {
            mRemoteServer.subscribeServiceProvider();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the service-provider subscription.
     */
    @Override
    public void unsubscribeServiceProvider() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeServiceProvider()");
        try {
            mRemoteServer.unsubscribeServiceProvider();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Phone-number name subscription.
     */
    @Override
    public void subscribePhoneNumberName() throws ApiException {
        Timber.d("MediaTunerSdars_subscribePhoneNumberName()");
        try {
            mRemoteServer.subscribePhoneNumberName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the phone-number name subscription.
     */
    @Override
    public void unsubscribePhoneNumberName() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribePhoneNumberName()");
        try {
            mRemoteServer.unsubscribePhoneNumberName();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * SDARS module status subscription.
     */
    @Override
    public void subscribeStatusSdarsModule() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeStatusSdarsModule()");
        try {
            mRemoteServer.subscribeStatusSdarsModule();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the SDARS module status subscription.
     */
    @Override
    public void unsubscribeStatusSdarsModule() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeStatusSdarsModule()");
        try {
            mRemoteServer.unsubscribeStatusSdarsModule();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Traffic-jump subscription.
     */
    @Override
    public void subscribeTrafficJump() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeTrafficJump()");
        try {
            mRemoteServer.subscribeTrafficJump();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Ends the traffic-jump subscription.
     */
    @Override
    public void unsubscribeTrafficJump() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeTrafficJump()");
        try {
            mRemoteServer.unsubscribeTrafficJump();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * TjState forwarded unchanged to setTrafficJump.
     */
    @Override
    public void setTrafficJump(TjState arg) throws ApiException {
        Timber.d("MediaTunerSdars_setTrafficJump(%s)", arg);
        try {
            mRemoteServer.setTrafficJump(arg);
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    /**
     * Calls the unprefixed subscribeSubscriptionReminderAck, while its unsubscribe below calls a
     * mediaTunerSdars-prefixed method.
     */
    @Override
    public void subscribeSubscriptionReminderAck() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSubscriptionReminderAck()");
        try {
            mRemoteServer.subscribeSubscriptionReminderAck();
        } catch (RuntimeException we) {
            handleRuntimeException(we);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Implementation of the {@link TouchCommandInternal} that forwards each call to the remote Etch server.
     */
    /*
     * Every method forwards to this one remote session. No method here checks it for null or
     * changes it; it is final, so all calls on one instance share the same session.
     */
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void unsubscribeSubscriptionReminderAck() throws ApiException {
        // From here the proxy names carry a mediaTunerSdars prefix, so this maps to
        // mediaTunerSdarsUnsubscribeSubscriptionReminderAck.
        Timber.d("MediaTunerSdars_unsubscribeSubscriptionReminderAck()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSubscriptionReminderAck();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * OnOff forwarded to mediaTunerSdarsSetSubscriptionReminderAck.
     */
    @Override
    public void setSubscriptionReminderAck(OnOff subscriptionReminderAck) throws ApiException {
        Timber.d("MediaTunerSdars_setSubscriptionReminderAck(%s)",subscriptionReminderAck);
        try {
            mRemoteServer.mediaTunerSdarsSetSubscriptionReminderAck(subscriptionReminderAck);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeSubscriptionReminderDayToExpire.
     */
    @Override
    public void subscribeSubscriptionReminderDayToExpire() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSubscriptionReminderDayToExpire()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSubscriptionReminderDayToExpire();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeSubscriptionReminderDayToExpire.
     */
    @Override
    public void unsubscribeSubscriptionReminderDayToExpire() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSubscriptionReminderDayToExpire()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSubscriptionReminderDayToExpire();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeTimeShiftSwitchStatus.
     */
    @Override
    public void subscribeTimeShiftSwitchStatus() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeTimeShiftSwitchStatus()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeTimeShiftSwitchStatus();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeTimeShiftSwitchStatus.
     */
    @Override
    public void unsubscribeTimeShiftSwitchStatus() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeTimeShiftSwitchStatus()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeTimeShiftSwitchStatus();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Takes a TsSeekWindowState and forwards it to mediaTunerSdarsSetTimeShiftSwitchStatus.
     */
    @Override
    public void setTimeShiftSwitchStatus(TsSeekWindowState timeShiftSwitchStatus) throws ApiException {
        Timber.d("MediaTunerSdars_setTimeShiftSwitchStatus(%s)",timeShiftSwitchStatus);
        try {
            mRemoteServer.mediaTunerSdarsSetTimeShiftSwitchStatus(timeShiftSwitchStatus);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeTimeShiftMode.
     */
    @Override
    public void subscribeTimeShiftMode() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeTimeShiftMode()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeTimeShiftMode();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeTimeShiftMode.
     */
    @Override
    public void unsubscribeTimeShiftMode() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeTimeShiftMode()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeTimeShiftMode();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * TsMode forwarded to mediaTunerSdarsSetTimeShiftMode.
     */
    @Override
    public void setTimeShiftMode(TsMode timeShiftMode) throws ApiException {
        Timber.d("MediaTunerSdars_setTimeShiftMode(%s)",timeShiftMode);
        try {
            mRemoteServer.mediaTunerSdarsSetTimeShiftMode(timeShiftMode);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeTrafficWeatherList; selectTrafficWeather above picks an
     * entry.
     */
    @Override
    public void subscribeTrafficWeatherList() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeTrafficWeatherList()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeTrafficWeatherList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeTrafficWeatherList.
     */
    @Override
    public void unsubscribeTrafficWeatherList() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeTrafficWeatherList()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeTrafficWeatherList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeSportsLeagueList.
     */
    @Override
    public void subscribeSportsLeagueList() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSportsLeagueList()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSportsLeagueList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeSportsLeagueList.
     */
    @Override
    public void unsubscribeSportsLeagueList() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSportsLeagueList()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSportsLeagueList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeFavorites.
     */
    @Override
    public void subscribeFavorites() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeFavorites.
     */
    @Override
    public void unsubscribeFavorites() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeSmartFavorites.
     */
    @Override
    public void subscribeSmartFavorites() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSmartFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSmartFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeSmartFavorites.
     */
    @Override
    public void unsubscribeSmartFavorites() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSmartFavorites()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSmartFavorites();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeSdarsDataStationList.
     */
    @Override
    public void subscribeSdarsDataStationList() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSdarsDataStationList()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSdarsDataStationList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeSdarsDataStationList.
     */
    @Override
    public void unsubscribeSdarsDataStationList() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSdarsDataStationList()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSdarsDataStationList();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaTunerSdarsSubscribeSdarsDataSeek.
     */
    @Override
    public void subscribeSdarsDataSeek() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSdarsDataSeek()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSdarsDataSeek();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeSdarsDataSeek.
     */
    @Override
    public void unsubscribeSdarsDataSeek() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSdarsDataSeek()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSdarsDataSeek();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * ListType forwarded to mediaTunerSdarsTriggerSdarsStationListBroadcast.
     */
    @Override
    public void triggerSdarsStationListBroadcast(ListType sdarsTuneListType) throws ApiException {
        Timber.d("MediaTunerSdars_triggerSdarsStationListBroadcast(%s)",sdarsTuneListType);
        try {
            mRemoteServer.mediaTunerSdarsTriggerSdarsStationListBroadcast(sdarsTuneListType);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * The two Integers are named numStations then startPosition, unlike startIndex then count in
     * the TV variant; they reach the proxy in this declared order.
     */
    @Override
    public Map<?, ?> getSdarsStationListMetaData(ListType sdarsTuneListType, OnOff showEpgChannelsOnly,
            EpgRequestType requestType, Integer numStations, Integer startPosition) throws ApiException {
        Timber.d("MediaTunerSdars_getSdarsStationListMetaData(%s, %s, %s, %s, %s)", sdarsTuneListType,
            showEpgChannelsOnly, requestType, numStations, startPosition);
        try {
            // The proxy's map is returned as received.
            return mRemoteServer.mediaTunerSdarsGetSdarsStationListMetaData(sdarsTuneListType, showEpgChannelsOnly,
                requestType, numStations, startPosition);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
        // Null after a handled failure.
        return null;
    }

    /**
     * SeekMode and FrequencyKhz go to mediaTunerSdarsSeekSdars in that order.
     */
    @Override
    public void seekSdars(SeekMode mode, FrequencyKhz seekIncrement) throws ApiException {
        Timber.d("MediaTunerSdars_seekSdars(%s, %s)", mode, seekIncrement);
        try {
            mRemoteServer.mediaTunerSdarsSeekSdars(mode, seekIncrement);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * List type, direction and step count go to mediaTunerSdarsSkipSdars.
     */
    @Override
    public void skipSdars(ListType sdarsTuneListType, SeekDirection direction, NSteps nSteps)
            throws ApiException {
        Timber.d("MediaTunerSdars_skipSdars(%s, %s, %s)", sdarsTuneListType, direction, nSteps);
        try {
            mRemoteServer.mediaTunerSdarsSkipSdars(sdarsTuneListType, direction, nSteps);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * List type, stationId and positionInList go to mediaTunerSdarsSelectSdarsStation.
     */
    @Override
    public void selectSdarsStation(ListType sdarsTuneListType, Long stationId, Integer positionInList)
            throws ApiException {
        Timber.d("MediaTunerSdars_selectSdarsStation(%s, %s, %s)", sdarsTuneListType, stationId, positionInList);
        try {
            mRemoteServer.mediaTunerSdarsSelectSdarsStation(sdarsTuneListType, stationId, positionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Same triple, calling mediaTunerSdarsSaveSdarsStation.
     */
    @Override
    public void saveSdarsStation(ListType sdarsTuneListType, Long stationId, Integer positionInList)
            throws ApiException {
        Timber.d("MediaTunerSdars_saveSdarsStation(%s, %s, %s)", sdarsTuneListType, stationId, positionInList);
        try {
            mRemoteServer.mediaTunerSdarsSaveSdarsStation(sdarsTuneListType, stationId, positionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Old position before new position; neither is checked against the other before
     * mediaTunerSdarsMoveSdarsStation.
     */
    @Override
    public void moveSdarsStation(ListType sdarsTuneListType, Long stationId, Integer oldPositionInList,
            Integer newPositionInList) throws ApiException {
        Timber.d("MediaTunerSdars_moveSdarsStation(%s, %s, %s, %s)", sdarsTuneListType, stationId,
            oldPositionInList, newPositionInList);
        try {
            mRemoteServer.mediaTunerSdarsMoveSdarsStation(sdarsTuneListType, stationId, oldPositionInList,
                newPositionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Same triple, calling mediaTunerSdarsDeleteSdarsStation.
     */
    @Override
    public void deleteSdarsStation(ListType sdarsTuneListType, Long stationId, Integer positionInList)
            throws ApiException {
        Timber.d("MediaTunerSdars_deleteSdarsStation(%s, %s, %s)", sdarsTuneListType, stationId, positionInList);
        try {
            mRemoteServer.mediaTunerSdarsDeleteSdarsStation(sdarsTuneListType, stationId, positionInList);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Only the list type goes to mediaTunerSdarsDeleteAllSdarsStations.
     */
    @Override
    public void deleteAllSdarsStations(ListType sdarsTuneListType) throws ApiException {
        Timber.d("MediaTunerSdars_deleteAllSdarsStations(%s)", sdarsTuneListType);
        try {
            mRemoteServer.mediaTunerSdarsDeleteAllSdarsStations(sdarsTuneListType);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * stationId and name forwarded to mediaTunerSdarsSaveSdarsListStationName.
     */
    @Override
    public void saveSdarsListStationName(Long stationId, String name) throws ApiException {
        Timber.d("MediaTunerSdars_saveSdarsListStationName(%s, %s)", stationId, name);
        try {
            mRemoteServer.mediaTunerSdarsSaveSdarsListStationName(stationId, name);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Returns the String from mediaTunerSdarsGetSdarsEpgEventInformation; eventId is a String
     * passed unparsed.
     */
    @Override
    public String getSdarsEpgEventInformation(Long stationId, String eventId) throws ApiException {
        Timber.d("MediaTunerSdars_getSdarsEpgEventInformation(%s, %s)", stationId, eventId);
        try {
            return mRemoteServer.mediaTunerSdarsGetSdarsEpgEventInformation(stationId, eventId);
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
        // Null after a handled failure.
        return null;
    }

    /**
     * Maps to mediaTunerSdarsSubscribeSdarsEpgReferenceTime.
     */
    @Override
    public void subscribeSdarsEpgReferenceTime() throws ApiException {
        Timber.d("MediaTunerSdars_subscribeSdarsEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerSdarsSubscribeSdarsEpgReferenceTime();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaTunerSdarsUnsubscribeSdarsEpgReferenceTime.
     */
    @Override
    public void unsubscribeSdarsEpgReferenceTime() throws ApiException {
        Timber.d("MediaTunerSdars_unsubscribeSdarsEpgReferenceTime()");
        try {
            mRemoteServer.mediaTunerSdarsUnsubscribeSdarsEpgReferenceTime();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Navigation_ calls map to navigation-prefixed proxy methods, here
     * navigationSubscribeDrivingInfo.
     */
    @Override
    public void subscribeDrivingInfo() throws ApiException {
        Timber.d("Navigation_subscribeDrivingInfo()");
        try {
            mRemoteServer.navigationSubscribeDrivingInfo();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls navigationUnsubscribeDrivingInfo.
     */
    @Override
    public void unsubscribeDrivingInfo() throws ApiException {
        Timber.d("Navigation_unsubscribeDrivingInfo()");
        try {
            mRemoteServer.navigationUnsubscribeDrivingInfo();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * MediaControl_ calls map to mediaControl-prefixed proxy methods, here
     * mediaControlSubscribeNewMainConnection.
     */
    @Override
    public void subscribeNewMainConnection() throws ApiException {
        Timber.d("MediaControl_subscribeNewMainConnection()");
        try {
            mRemoteServer.mediaControlSubscribeNewMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeNewMainConnection.
     */
    @Override
    public void unsubscribeNewMainConnection() throws ApiException {
        Timber.d("MediaControl_unsubscribeNewMainConnection()");
        try {
            mRemoteServer.mediaControlUnsubscribeNewMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeRemovedMainConnection.
     */
    @Override
    public void subscribeRemovedMainConnection() throws ApiException {
        Timber.d("MediaControl_subscribeRemovedMainConnection()");
        try {
            mRemoteServer.mediaControlSubscribeRemovedMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeRemovedMainConnection.
     */
    @Override
    public void unsubscribeRemovedMainConnection() throws ApiException {
        Timber.d("MediaControl_unsubscribeRemovedMainConnection()");
        try {
            mRemoteServer.mediaControlUnsubscribeRemovedMainConnection();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeNewSink, separate from the MediaAudio subscribeNewSinkEvent
     * above.
     */
    @Override
    public void subscribeNewSink() throws ApiException {
        Timber.d("MediaControl_subscribeNewSink()");
        try {
            mRemoteServer.mediaControlSubscribeNewSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeNewSink.
     */
    @Override
    public void unsubscribeNewSink() throws ApiException {
        Timber.d("MediaControl_unsubscribeNewSink()");
        try {
            mRemoteServer.mediaControlUnsubscribeNewSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeRemovedSink.
     */
    @Override
    public void subscribeRemovedSink() throws ApiException {
        Timber.d("MediaControl_subscribeRemovedSink()");
        try {
            mRemoteServer.mediaControlSubscribeRemovedSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeRemovedSink.
     */
    @Override
    public void unsubscribeRemovedSink() throws ApiException {
        Timber.d("MediaControl_unsubscribeRemovedSink()");
        try {
            mRemoteServer.mediaControlUnsubscribeRemovedSink();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeNewSource.
     */
    @Override
    public void subscribeNewSource() throws ApiException {
        Timber.d("MediaControl_subscribeNewSource()");
        try {
            mRemoteServer.mediaControlSubscribeNewSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeNewSource.
     */
    @Override
    public void unsubscribeNewSource() throws ApiException {
        Timber.d("MediaControl_unsubscribeNewSource()");
        try {
            mRemoteServer.mediaControlUnsubscribeNewSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeRemovedSource.
     */
    @Override
    public void subscribeRemovedSource() throws ApiException {
        Timber.d("MediaControl_subscribeRemovedSource()");
        try {
            mRemoteServer.mediaControlSubscribeRemovedSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeRemovedSource.
     */
    @Override
    public void unsubscribeRemovedSource() throws ApiException {
        Timber.d("MediaControl_unsubscribeRemovedSource()");
        try {
            mRemoteServer.mediaControlUnsubscribeRemovedSource();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeNumberOfSinkClasses.
     */
    @Override
    public void subscribeNumberOfSinkClasses() throws ApiException {
        Timber.d("MediaControl_subscribeNumberOfSinkClasses()");
        try {
            mRemoteServer.mediaControlSubscribeNumberOfSinkClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeNumberOfSinkClasses.
     */
    @Override
    public void unsubscribeNumberOfSinkClasses() throws ApiException {
        Timber.d("MediaControl_unsubscribeNumberOfSinkClasses()");
        try {
            mRemoteServer.mediaControlUnsubscribeNumberOfSinkClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeNumberOfSourceClasses.
     */
    @Override
    public void subscribeNumberOfSourceClasses() throws ApiException {
        Timber.d("MediaControl_subscribeNumberOfSourceClasses()");
        try {
            mRemoteServer.mediaControlSubscribeNumberOfSourceClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeNumberOfSourceClasses.
     */
    @Override
    public void unsubscribeNumberOfSourceClasses() throws ApiException {
        Timber.d("MediaControl_unsubscribeNumberOfSourceClasses()");
        try {
            mRemoteServer.mediaControlUnsubscribeNumberOfSourceClasses();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeMainConnectionState.
     */
    @Override
    public void subscribeMainConnectionState() throws ApiException {
        Timber.d("MediaControl_subscribeMainConnectionState()");
        try {
            mRemoteServer.mediaControlSubscribeMainConnectionState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeMainConnectionState.
     */
    @Override
    public void unsubscribeMainConnectionState() throws ApiException {
        Timber.d("MediaControl_unsubscribeMainConnectionState()");
        try {
            mRemoteServer.mediaControlUnsubscribeMainConnectionState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeMainSinkSoundProperty.
     */
    @Override
    public void subscribeMainSinkSoundProperty() throws ApiException {
        Timber.d("MediaControl_subscribeMainSinkSoundProperty()");
        try {
            mRemoteServer.mediaControlSubscribeMainSinkSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeMainSinkSoundProperty.
     */
    @Override
    public void unsubscribeMainSinkSoundProperty() throws ApiException {
        Timber.d("MediaControl_unsubscribeMainSinkSoundProperty()");
        try {
            mRemoteServer.mediaControlUnsubscribeMainSinkSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeMainSourceSoundProperty.
     */
    @Override
    public void subscribeMainSourceSoundProperty() throws ApiException {
        Timber.d("MediaControl_subscribeMainSourceSoundProperty()");
        try {
            mRemoteServer.mediaControlSubscribeMainSourceSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeMainSourceSoundProperty.
     */
    @Override
    public void unsubscribeMainSourceSoundProperty() throws ApiException {
        Timber.d("MediaControl_unsubscribeMainSourceSoundProperty()");
        try {
            mRemoteServer.mediaControlUnsubscribeMainSourceSoundProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeSinkAvailability.
     */
    @Override
    public void subscribeSinkAvailability() throws ApiException {
        Timber.d("MediaControl_subscribeSinkAvailability()");
        try {
            mRemoteServer.mediaControlSubscribeSinkAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeSinkAvailability.
     */
    @Override
    public void unsubscribeSinkAvailability() throws ApiException {
        Timber.d("MediaControl_unsubscribeSinkAvailability()");
        try {
            mRemoteServer.mediaControlUnsubscribeSinkAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeSourceAvailability.
     */
    @Override
    public void subscribeSourceAvailability() throws ApiException {
        Timber.d("MediaControl_subscribeSourceAvailability()");
        try {
            mRemoteServer.mediaControlSubscribeSourceAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeSourceAvailability.
     */
    @Override
    public void unsubscribeSourceAvailability() throws ApiException {
        Timber.d("MediaControl_unsubscribeSourceAvailability()");
        try {
            mRemoteServer.mediaControlUnsubscribeSourceAvailability();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeVolume; setVolume and volumeStep below change it.
     */
    @Override
    public void subscribeVolume() throws ApiException {
        Timber.d("MediaControl_subscribeVolume()");
        try {
            mRemoteServer.mediaControlSubscribeVolume();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeVolume.
     */
    @Override
    public void unsubscribeVolume() throws ApiException {
        Timber.d("MediaControl_unsubscribeVolume()");
        try {
            mRemoteServer.mediaControlUnsubscribeVolume();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeSinkMuteState.
     */
    @Override
    public void subscribeSinkMuteState() throws ApiException {
        Timber.d("MediaControl_subscribeSinkMuteState()");
        try {
            mRemoteServer.mediaControlSubscribeSinkMuteState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeSinkMuteState.
     */
    @Override
    public void unsubscribeSinkMuteState() throws ApiException {
        Timber.d("MediaControl_unsubscribeSinkMuteState()");
        try {
            mRemoteServer.mediaControlUnsubscribeSinkMuteState();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Maps to mediaControlSubscribeSystemProperty.
     */
    @Override
    public void subscribeSystemProperty() throws ApiException {
        Timber.d("MediaControl_subscribeSystemProperty()");
        try {
            mRemoteServer.mediaControlSubscribeSystemProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    /**
     * Calls mediaControlUnsubscribeSystemProperty.
     */
    @Override
    public void unsubscribeSystemProperty() throws ApiException {
        Timber.d("MediaControl_unsubscribeSystemProperty()");
        try {
            mRemoteServer.mediaControlUnsubscribeSystemProperty();
        } catch (RuntimeException re) {
            handleRuntimeException(re);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Every method in this class dereferences this field, so it must be set before any call; the
     * declaration has no initializer.
     */
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void subscribeTimingInformation() throws ApiException {
        // Maps to mediaControlSubscribeTimingInformation; requestTimingInformation below asks for
        // it by sink and request id.
        Timber.d("MediaControl_subscribeTimingInformation()");

        try {
            mRemoteServer.mediaControlSubscribeTimingInformation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeTimingInformation.
     */
    @Override
    public void unsubscribeTimingInformation() throws ApiException {
        Timber.d("MediaControl_unsubscribeTimingInformation()");

        try {
            mRemoteServer.mediaControlUnsubscribeTimingInformation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeSinkUpdate.
     */
    @Override
    public void subscribeSinkUpdate() throws ApiException {
        Timber.d("MediaControl_subscribeSinkUpdate()");

        try {
            mRemoteServer.mediaControlSubscribeSinkUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeSinkUpdate.
     */
    @Override
    public void unsubscribeSinkUpdate() throws ApiException {
        Timber.d("MediaControl_unsubscribeSinkUpdate()");

        try {
            mRemoteServer.mediaControlUnsubscribeSinkUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeSourceUpdate.
     */
    @Override
    public void subscribeSourceUpdate() throws ApiException {
        Timber.d("MediaControl_subscribeSourceUpdate()");

        try {
            mRemoteServer.mediaControlSubscribeSourceUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeSourceUpdate.
     */
    @Override
    public void unsubscribeSourceUpdate() throws ApiException {
        Timber.d("MediaControl_unsubscribeSourceUpdate()");

        try {
            mRemoteServer.mediaControlUnsubscribeSourceUpdate();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeSinkNotification.
     */
    @Override
    public void subscribeSinkNotification() throws ApiException {
        Timber.d("MediaControl_subscribeSinkNotification()");

        try {
            mRemoteServer.mediaControlSubscribeSinkNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeSinkNotification.
     */
    @Override
    public void unsubscribeSinkNotification() throws ApiException {
        Timber.d("MediaControl_unsubscribeSinkNotification()");

        try {
            mRemoteServer.mediaControlUnsubscribeSinkNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeSourceNotification.
     */
    @Override
    public void subscribeSourceNotification() throws ApiException {
        Timber.d("MediaControl_subscribeSourceNotification()");

        try {
            mRemoteServer.mediaControlSubscribeSourceNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeSourceNotification.
     */
    @Override
    public void unsubscribeSourceNotification() throws ApiException {
        Timber.d("MediaControl_unsubscribeSourceNotification()");

        try {
            mRemoteServer.mediaControlUnsubscribeSourceNotification();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeMainSinkNotificationConfiguration.
     */
    @Override
    public void subscribeMainSinkNotificationConfiguration()
            throws ApiException {
        Timber.d("MediaControl_subscribeMainSinkNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlSubscribeMainSinkNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeMainSinkNotificationConfiguration.
     */
    @Override
    public void unsubscribeMainSinkNotificationConfiguration()
            throws ApiException {
        Timber.d("MediaControl_unsubscribeMainSinkNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlUnsubscribeMainSinkNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeMainSourceNotificationConfiguration.
     */
    @Override
    public void subscribeMainSourceNotificationConfiguration()
            throws ApiException {
        Timber.d("MediaControl_subscribeMainSourceNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlSubscribeMainSourceNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeMainSourceNotificationConfiguration.
     */
    @Override
    public void unsubscribeMainSourceNotificationConfiguration()
            throws ApiException {
        Timber.d("MediaControl_unsubscribeMainSourceNotificationConfiguration()");

        try {
            mRemoteServer.mediaControlUnsubscribeMainSourceNotificationConfiguration();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaControlSubscribeListOfMainConnection, singular, unlike the MediaAudio
     * subscribeListOfMainConnections above.
     */
    @Override
    public void subscribeListOfMainConnection() throws ApiException {
        Timber.d("MediaControl_subscribeListOfMainConnection()");

        try {
            mRemoteServer.mediaControlSubscribeListOfMainConnection();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaControlUnsubscribeListOfMainConnection.
     */
    @Override
    public void unsubscribeListOfMainConnection() throws ApiException {
        Timber.d("MediaControl_unsubscribeListOfMainConnection()");

        try {
            mRemoteServer.mediaControlUnsubscribeListOfMainConnection();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id, source id and connect id go to mediaControlRequestConnect in that order; none is
     * checked here.
     */
    @Override
    public void requestConnect(Integer mainSink, Integer mainSource,
            Integer connectId) throws ApiException {
        Timber.d("MediaControl_requestConnect(%s, %s, %s)", mainSink, mainSource, connectId);

        try {
            mRemoteServer.mediaControlRequestConnect(mainSink, mainSource, connectId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The connection id alone goes to mediaControlDisconnect; this is separate from the MediaAudio
     * disconnectMainConnection above.
     */
    @Override
    public void disconnect(Integer connectionId) throws ApiException {
        Timber.d("MediaControl_disconnect(%s)", connectionId);

        try {
            mRemoteServer.mediaControlDisconnect(connectionId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id then absolute volume to mediaControlSetVolume; the volume range is not checked here.
     */
    @Override
    public void setVolume(Integer sinkId, Integer volume) throws ApiException {
        Timber.d("MediaControl_setVolume(%s, %s)", sinkId, volume);

        try {
            mRemoteServer.mediaControlSetVolume(sinkId, volume);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id then a step count to mediaControlVolumeStep; steps is passed unchanged whatever its
     * sign.
     */
    @Override
    public void volumeStep(Integer sinkId, Integer steps) throws ApiException {
        Timber.d("MediaControl_volumeStep(%s, %s)", sinkId, steps);

        try {
            mRemoteServer.mediaControlVolumeStep(sinkId, steps);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id first and request id second, sent to mediaControlRequestSinkMuteState.
     */
    @Override
    public void requestSinkMuteState(Integer sinkId, Integer requestId)
            throws ApiException {
        Timber.d("MediaControl_requestSinkMuteState(%s, %s)", sinkId, requestId);

        try {
            mRemoteServer.mediaControlRequestSinkMuteState(sinkId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id and MuteState forwarded to mediaControlSetSinkMuteState.
     */
    @Override
    public void setSinkMuteState(Integer sinkId, MuteState muteState)
            throws ApiException {
        Timber.d("MediaControl_setSinkMuteState(%s, %s)", sinkId, muteState);

        try {
            mRemoteServer.mediaControlSetSinkMuteState(sinkId, muteState);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id and sound property forwarded to mediaControlSetMainSinkSoundProperty.
     */
    @Override
    public void setMainSinkSoundProperty(Integer sinkId,
            MediaControlMainSoundProperty mainSinkSoundProperty)
            throws ApiException {
        Timber.d("MediaControl_setMainSinkSoundProperty(%s, %s)", sinkId, mainSinkSoundProperty);

        try {
            mRemoteServer.mediaControlSetMainSinkSoundProperty(sinkId, mainSinkSoundProperty);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Source-side counterpart, calling mediaControlSetMainSourceSoundProperty with the same
     * property type.
     */
    @Override
    public void setMainSourceSoundProperty(Integer sourceId,
            MediaControlMainSoundProperty mainSourceSoundProperty)
            throws ApiException {
        Timber.d("MediaControl_setMainSourceSoundProperty(%s, %s)", sourceId,
                mainSourceSoundProperty);

        try {
            mRemoteServer.mediaControlSetMainSourceSoundProperty(sourceId, mainSourceSoundProperty);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The single MediaControlSystemProperty goes to mediaControlSetSystemProperty.
     */
    @Override
    public void setSystemProperty(MediaControlSystemProperty systemProperty)
            throws ApiException {
        Timber.d("MediaControl_setSystemProperty(%s)", systemProperty);

        try {
            mRemoteServer.mediaControlSetSystemProperty(systemProperty);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id only, sent to mediaControlRequestListMainConnections.
     */
    @Override
    public void requestListMainConnections(Integer requestId)
            throws ApiException {
        Timber.d("MediaControl_requestListMainConnections(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListMainConnections(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id only, sent to mediaControlRequestListMainSinks.
     */
    @Override
    public void requestListMainSinks(Integer requestId) throws ApiException {
        Timber.d("MediaControl_requestListMainSinks(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSinks(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id only, sent to mediaControlRequestListMainSources.
     */
    @Override
    public void requestListMainSources(Integer requestId) throws ApiException {
        Timber.d("MediaControl_requestListMainSources(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSources(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Here the request id comes before the sink id in
     * mediaControlRequestListMainSinkSoundProperties.
     */
    @Override
    public void requestListMainSinkSoundProperties(Integer requestId,
            Integer sinkId) throws ApiException {
        Timber.d("MediaControl_requestListMainSinkSoundProperties(%s, %s)", requestId, sinkId);

        try {
            mRemoteServer.mediaControlRequestListMainSinkSoundProperties(requestId, sinkId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id before source id, mirroring the sink variant.
     */
    @Override
    public void requestListMainSourceSoundProperties(Integer requestId,
            Integer sourceId) throws ApiException {
        Timber.d("MediaControl_requestListMainSourceSoundProperties(%s, %s)", requestId, sourceId);

        try {
            mRemoteServer.mediaControlRequestListMainSourceSoundProperties(requestId, sourceId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id only, sent to mediaControlRequestListSinkClasses.
     */
    @Override
    public void requestListSinkClasses(Integer requestId) throws ApiException {
        Timber.d("MediaControl_requestListSinkClasses(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListSinkClasses(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id only, sent to mediaControlRequestListSourceClasses.
     */
    @Override
    public void requestListSourceClasses(Integer requestId) throws ApiException {
        Timber.d("MediaControl_requestListSourceClasses(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListSourceClasses(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id only, sent to mediaControlRequestListSystemProperties.
     */
    @Override
    public void requestListSystemProperties(Integer requestId)
            throws ApiException {
        Timber.d("MediaControl_requestListSystemProperties(%s)", requestId);

        try {
            mRemoteServer.mediaControlRequestListSystemProperties(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id comes before request id here, the reverse of the sound-property list requests.
     */
    @Override
    public void requestTimingInformation(Integer sinkId, Integer requestId)
            throws ApiException {
        Timber.d("MediaControl_requestTimingInformation(%s, %s)", sinkId, requestId);

        try {
            mRemoteServer.mediaControlRequestTimingInformation(sinkId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id then request id, the same order as requestTimingInformation.
     */
    @Override
    public void requestListMainSinkNotificationConfigurations(Integer sinkId,
            Integer requestId) throws ApiException {
        Timber.d("MediaControl_requestListMainSinkNotificationConfigurations(%s, %s)",
                sinkId, requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSinkNotificationConfigurations(sinkId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Source id then request id, mirroring the sink notification request.
     */
    @Override
    public void requestListMainSourceNotificationConfigurations(
            Integer sourceId, Integer requestId) throws ApiException {
        Timber.d("MediaControl_requestListMainSourceNotificationConfigurations(%s, %s)",
                sourceId, requestId);

        try {
            mRemoteServer.mediaControlRequestListMainSourceNotificationConfigurations(sourceId, requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Sink id and notification configuration forwarded to
     * mediaControlSetMainSinkNotificationConfiguration.
     */
    @Override
    public void setMainSinkNotificationConfiguration(Integer sinkId,
            MediaControlNotificationConfiguration mainSinkConfiguration)
            throws ApiException {
        Timber.d("MediaControl_setMainSinkNotificationConfiguration(%s, %s)",
                sinkId, mainSinkConfiguration);

        try {
            mRemoteServer.mediaControlSetMainSinkNotificationConfiguration(sinkId, mainSinkConfiguration);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Source id and configuration forwarded to mediaControlSetMainSourceNotificationConfiguration.
     */
    @Override
    public void setMainSourceNotificationConfiguration(Integer sourceId,
            MediaControlNotificationConfiguration mainSourceConfiguration)
            throws ApiException {
        Timber.d("MediaControl_setMainSourceNotificationConfiguration(%s, %s)",
                sourceId, mainSourceConfiguration);

        try {
            mRemoteServer.mediaControlSetMainSourceNotificationConfiguration(sourceId, mainSourceConfiguration);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to navigationSubscribeCurrentLocation.
     */
    @Override
    public void subscribeCurrentLocation() throws ApiException {
        Timber.d("Navigation_subscribeCurrentLocation()");

        try {
            mRemoteServer.navigationSubscribeCurrentLocation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls navigationUnsubscribeCurrentLocation.
     */
    @Override
    public void unsubscribeCurrentLocation() throws ApiException {
        Timber.d("Navigation_unsubscribeCurrentLocation()");

        try {
            mRemoteServer.navigationUnsubscribeCurrentLocation();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id and Navigation3dCoordinate forwarded to navigationRequestReverseGeoCode; the
     * coordinate is logged through its toString.
     */
    @Override
    public void requestReverseGeoCode(Integer requestId,
            Navigation3dCoordinate position) throws ApiException {
        Timber.d("Navigation_requestReverseGeoCode(%s, %s)", requestId, position);

        try {
            mRemoteServer.navigationRequestReverseGeoCode(requestId, position);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to navigationSubscribeNextDestinationInfo.
     */
    @Override
    public void subscribeNextDestinationInfo() throws ApiException {
        Timber.d("Navigation_subscribeNextDestinationInfo()");

        try {
            mRemoteServer.navigationSubscribeNextDestinationInfo();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls navigationUnsubscribeNextDestinationInfo.
     */
    @Override
    public void unsubscribeNextDestinationInfo() throws ApiException {
        Timber.d("Navigation_unsubscribeNextDestinationInfo()");

        try {
            mRemoteServer.navigationUnsubscribeNextDestinationInfo();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to navigationSubscribeGuidanceState.
     */
    @Override
    public void subscribeGuidanceState() throws ApiException {
        Timber.d("Navigation_subscribeGuidanceState()");

        try {
            mRemoteServer.navigationSubscribeGuidanceState();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls navigationUnsubscribeGuidanceState.
     */
    @Override
    public void unsubscribeGuidanceState() throws ApiException {
        Timber.d("Navigation_unsubscribeGuidanceState()");

        try {
            mRemoteServer.navigationUnsubscribeGuidanceState();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to navigationSubscribeAverageSpeed.
     */
    @Override
    public void subscribeAverageSpeed() throws ApiException {
        Timber.d("Navigation_subscribeAverageSpeed()");

        try {
            mRemoteServer.navigationSubscribeAverageSpeed();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls navigationUnsubscribeAverageSpeed.
     */
    @Override
    public void unsubscribeAverageSpeed() throws ApiException {
        Timber.d("Navigation_unsubscribeAverageSpeed()");

        try {
            mRemoteServer.navigationUnsubscribeAverageSpeed();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to navigationSubscribeAverageConsumption.
     */
    @Override
    public void subscribeAverageConsumption() throws ApiException {
        Timber.d("Navigation_subscribeAverageConsumption()");

        try {
            mRemoteServer.navigationSubscribeAverageConsumption();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls navigationUnsubscribeAverageConsumption.
     */
    @Override
    public void unsubscribeAverageConsumption() throws ApiException {
        Timber.d("Navigation_unsubscribeAverageConsumption()");

        try {
            mRemoteServer.navigationUnsubscribeAverageConsumption();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Request id forwarded to navigationRequestNavigationVariant; the result is not returned here.
     */
    @Override
    public void requestNavigationVariant(Integer requestId)
            throws ApiException, ApiException {
        Timber.d("Navigation_requestNavigationVariant(%s)", requestId);

        try {
            mRemoteServer.navigationRequestNavigationVariant(requestId);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * MediaCross_ calls take a ControlSource and map to mediaCross-prefixed proxy methods, here
     * mediaCrossSubscribeMainMenuMetadata.
     */
    @Override
    public void subscribeMainMenuMetadata(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribeMainMenuMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMainMenuMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribeMainMenuMetadata with the same ControlSource type.
     */
    @Override
    public void unsubscribeMainMenuMetadata(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribeMainMenuMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMainMenuMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaCrossSubscribePlayerMetadata.
     */
    @Override
    public void subscribePlayerMetadata(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribePlayerMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribePlayerMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribePlayerMetadata.
     */
    @Override
    public void unsubscribePlayerMetadata(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribePlayerMetadata(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribePlayerMetadata(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaCrossSubscribeTrackProgress.
     */
    @Override
    public void subscribeTrackProgress(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribeTrackProgress(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeTrackProgress(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribeTrackProgress.
     */
    @Override
    public void unsubscribeTrackProgress(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribeTrackProgress(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeTrackProgress(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaCrossSubscribeCoverArt.
     */
    @Override
    public void subscribeCoverArt(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribeCoverArt(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeCoverArt(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribeCoverArt.
     */
    @Override
    public void unsubscribeCoverArt(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribeCoverArt(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeCoverArt(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaCrossSubscribeMediaTracks.
     */
    @Override
    public void subscribeMediaTracks(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribeMediaTracks(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMediaTracks(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribeMediaTracks.
     */
    @Override
    public void unsubscribeMediaTracks(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribeMediaTracks(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMediaTracks(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaCrossSubscribeMenuEntries; selectMenuEntry below acts on one entry.
     */
    @Override
    public void subscribeMenuEntries(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribeMenuEntries(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMenuEntries(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribeMenuEntries.
     */
    @Override
    public void unsubscribeMenuEntries(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribeMenuEntries(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMenuEntries(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Maps to mediaCrossSubscribeMediaTrackSelection.
     */
    @Override
    public void subscribeMediaTrackSelection(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_subscribeMediaTrackSelection(%s)", controlSource);

        try {
            mRemoteServer.mediaCrossSubscribeMediaTrackSelection(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * Calls mediaCrossUnsubscribeMediaTrackSelection.
     */
    @Override
    public void unsubscribeMediaTrackSelection(ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_unsubscribeMediaTrackSelection(%s)",
                controlSource);

        try {
            mRemoteServer.mediaCrossUnsubscribeMediaTrackSelection(controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The Long entry id comes before the ControlSource in mediaCrossSelectMenuEntry.
     */
    @Override
    public void selectMenuEntry(Long menuEntryId, ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_selectMenuEntry(%s, %s)", menuEntryId, controlSource);

        try {
            mRemoteServer.mediaCrossSelectMenuEntry(menuEntryId, controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The Integer offset is forwarded unchanged whatever its sign, followed by the ControlSource.
     */
    @Override
    public void switchTracklistWindow(Integer offset,
            ControlSource controlSource) throws ApiException {
        Timber.d("MediaCross_switchTracklistWindow(%s, %s)", offset,
                controlSource);

        try {
            mRemoteServer.mediaCrossSwitchTracklistWindow(offset, controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    /**
     * The Long track id comes first, then the ControlSource, for mediaCrossSelectTrack.
     */
    @Override
    public void selectTrack(Long trackId, ControlSource controlSource)
            throws ApiException {
        Timber.d("MediaCross_selectTrack(%s, %s)", trackId, controlSource);

        try {
            mRemoteServer.mediaCrossSelectTrack(trackId, controlSource);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }

    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Forwards calls to the remote server and logs each call. Every method wraps
     * its forwarding call in a try block and passes runtime failures to the shared
     * handler.
     */
    /*
     * Every method forwards to this one store, so all calls share its connection state.
     */
    // ----------------------------------------------------------------------------------------------------------

    /* (non-Javadoc)
         * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeIVAFlags()
         */
    @Override
    public void subscribeIVAFlags() throws ApiException {
        // Still logged as MediaCross_, but the proxy method is the unprefixed subscribeIVAFlags;
        // the catch variable is named runtimeException here.
        Timber.d("MediaCross_subscribeIVAFlags()");
        try {
            mRemoteServer.subscribeIVAFlags();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeIVAFlags()
     */
    @Override
    public void unsubscribeIVAFlags() throws ApiException {
        // Same-named proxy call ends the IVA flags subscription.
        Timber.d("MediaCross_unsubscribeIVAFlags()");
        try {
            mRemoteServer.unsubscribeIVAFlags();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#triggerApplicationPartialNetwork(java.lang.Long, java.lang.Long)
     */
    @Override
    public void triggerApplicationPartialNetwork(Long controllerHandle,
            Long requestId) throws ApiException {
        // Starts the Lifecycle_ calls; controllerHandle and requestId, both Long, go to the proxy
        // in that order.
        Timber.d("Lifecycle_triggerApplicationPartialNetwork(%s, %s)", controllerHandle, requestId);
        try {
            mRemoteServer.triggerApplicationPartialNetwork(controllerHandle, requestId);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#statusInfotainmentFunctionExtended(com.sysalio.messaging.HeadUnitTypes.InteractionType, java.lang.Long)
     */
    @Override
    public void statusInfotainmentFunctionExtended(InteractionType iviFunctionsExtended,
            Long functionStatusExtended) throws ApiException {
        // InteractionType and a Long status forwarded in declared order.
        Timber.d("Lifecycle_statusInfotainmentFunctionExtended(%s, %s)", iviFunctionsExtended, functionStatusExtended);
        try {
            mRemoteServer.statusInfotainmentFunctionExtended(iviFunctionsExtended, functionStatusExtended);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeStatusInfotainmentFrontDetail()
     */
    @Override
    public void subscribeStatusInfotainmentFrontDetail() throws ApiException {
        // Front-detail status subscription, same-named on the proxy.
        Timber.d("Lifecycle_subscribeStatusInfotainmentFrontDetail()");
        try {
            mRemoteServer.subscribeStatusInfotainmentFrontDetail();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeStatusInfotainmentFrontDetail()
     */
    @Override
    public void unsubscribeStatusInfotainmentFrontDetail() throws ApiException {
        // Ends the front-detail status subscription.
        Timber.d("Lifecycle_unsubscribeStatusInfotainmentFrontDetail()");
        try {
            mRemoteServer.unsubscribeStatusInfotainmentFrontDetail();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribePowerStateDetailedLeft()
     */
    @Override
    public void subscribePowerStateDetailedLeft() throws ApiException {
        // Left power-state subscription; a Right variant follows below.
        Timber.d("Lifecycle_subscribePowerStateDetailedLeft()");
        try {
            mRemoteServer.subscribePowerStateDetailedLeft();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribePowerStateDetailedLeft()
     */
    @Override
    public void unsubscribePowerStateDetailedLeft() throws ApiException {
        // Ends the left power-state subscription.
        Timber.d("Lifecycle_unsubscribePowerStateDetailedLeft()");
        try {
            mRemoteServer.unsubscribePowerStateDetailedLeft();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#triggerRseApplicationPartialNetworkExtended(java.lang.Long, java.lang.Long)
     */
    @Override
    public void triggerRseApplicationPartialNetworkExtended(Long controllerHandle,
            Long requestId) throws ApiException {
        // RSE counterpart of triggerApplicationPartialNetwork with the same two Long arguments.
        Timber.d("Lifecycle_triggerRseApplicationPartialNetworkExtended(%s, %s)", controllerHandle, requestId);
        try {
            mRemoteServer.triggerRseApplicationPartialNetworkExtended(controllerHandle, requestId);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#statusRseInfotainmentFunctionExtended(com.sysalio.messaging.HeadUnitTypes.InteractionType, java.lang.Long)
     */
    @Override
    public void statusRseInfotainmentFunctionExtended(InteractionType rseIviFunctionsExtended,
            Long rseFunctionStatusExtended) throws ApiException {
        // RSE counterpart of statusInfotainmentFunctionExtended, with the same argument types and
        // order.
        Timber.d("Lifecycle_statusRseInfotainmentFunctionExtended(%s, %s)", rseIviFunctionsExtended, rseFunctionStatusExtended);
        try {
            mRemoteServer.statusRseInfotainmentFunctionExtended(rseIviFunctionsExtended, rseFunctionStatusExtended);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribePowerStateDetailedRight()
     */
    @Override
    public void subscribePowerStateDetailedRight() throws ApiException {
        // Right power-state subscription.
        Timber.d("Lifecycle_subscribePowerStateDetailedRight()");
        try {
            mRemoteServer.subscribePowerStateDetailedRight();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribePowerStateDetailedRight()
     */
    @Override
    public void unsubscribePowerStateDetailedRight() throws ApiException {
        // Ends the right power-state subscription.
        Timber.d("Lifecycle_unsubscribePowerStateDetailedRight()");
        try {
            mRemoteServer.unsubscribePowerStateDetailedRight();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeVehicleCondition()
     */
    @Override
    public void subscribeVehicleCondition() throws ApiException {
        // Vehicle-condition subscription.
        Timber.d("Lifecycle_subscribeVehicleCondition()");
        try {
            mRemoteServer.subscribeVehicleCondition();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeVehicleCondition()
     */
    @Override
    public void unsubscribeVehicleCondition() throws ApiException {
        // Ends the vehicle-condition subscription.
        Timber.d("Lifecycle_unsubscribeVehicleCondition()");
        try {
            mRemoteServer.unsubscribeVehicleCondition();
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetDayNightMode(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, com.sysalio.messaging.HeadUnitTypes.DayNightMode)
     */
    @Override
    public void requestSetDayNightMode(Integer requestId, RseSide rseSide, DayNightMode dayNightMode)
            throws ApiException {
        // Starts the MapControl_ calls, which mostly take an RseSide; request id, side and
        // DayNightMode go in that order.
        Timber.d("MapControl_requestSetDayNightMode(%s, %s, %s)", requestId, rseSide, dayNightMode);
        try {
            mRemoteServer.requestSetDayNightMode(requestId, rseSide, dayNightMode);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeDayNightMode(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeDayNightMode(RseSide rseSide) throws ApiException {
        // Subscription scoped to one RseSide; each side needs its own call.
        Timber.d("MapControl_subscribeDayNightMode(%s)", rseSide);
        try {
            mRemoteServer.subscribeDayNightMode(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeDayNightMode(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeDayNightMode(RseSide rseSide) throws ApiException {
        // Ends the day/night subscription for the given side only.
        Timber.d("MapControl_unsubscribeDayNightMode(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeDayNightMode(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetMapAppearance(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, com.sysalio.messaging.HeadUnitTypes.MapType, com.sysalio.messaging.HeadUnitTypes.MapAppearance)
     */
    @Override
    public void requestSetMapAppearance(Integer requestId, RseSide rseSide, MapType mapType,
            MapAppearance mapAppearance) throws ApiException {
        // Request id, side, map type and appearance forwarded in declared order.
        Timber.d("MapControl_requestSetMapAppearance(%s, %s, %s, %s)", requestId, rseSide, mapType, mapAppearance);
        try {
            mRemoteServer.requestSetMapAppearance(requestId, rseSide, mapType, mapAppearance);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeMapAppearancePerMapType(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeMapAppearancePerMapType(RseSide rseSide) throws ApiException {
        // Per-side subscription to appearance by map type.
        Timber.d("MapControl_subscribeMapAppearancePerMapType(%s)", rseSide);
        try {
            mRemoteServer.subscribeMapAppearancePerMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeMapAppearancePerMapType(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeMapAppearancePerMapType(RseSide rseSide) throws ApiException {
        // Ends the appearance subscription for that side.
        Timber.d("MapControl_unsubscribeMapAppearancePerMapType(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeMapAppearancePerMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetMapOrientation(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, com.sysalio.messaging.HeadUnitTypes.MapType, com.sysalio.messaging.HeadUnitTypes.MapOrientation)
     */
    @Override
    public void requestSetMapOrientation(Integer requestId, RseSide rseSide, MapType mapType,
            MapOrientation orientation) throws ApiException {
        // Same layout as requestSetMapAppearance, with a MapOrientation in last place.
        Timber.d("MapControl_requestSetMapOrientation(%s, %s, %s, %s)", requestId, rseSide, mapType, orientation);
        try {
            mRemoteServer.requestSetMapOrientation(requestId, rseSide, mapType, orientation);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeMapOrientationPerMapType(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeMapOrientationPerMapType(RseSide rseSide) throws ApiException {
        // Per-side subscription to orientation by map type.
        Timber.d("MapControl_subscribeMapOrientationPerMapType(%s)", rseSide);
        try {
            mRemoteServer.subscribeMapOrientationPerMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeMapOrientationPerMapType(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeMapOrientationPerMapType(RseSide rseSide) throws ApiException {
        // Ends the orientation subscription for that side.
        Timber.d("MapControl_unsubscribeMapOrientationPerMapType(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeMapOrientationPerMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetStandardColorSetOn(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, java.lang.Boolean)
     */
    @Override
    public void requestSetStandardColorSetOn(Integer requestId, RseSide rseSide, Boolean isOn)
            throws ApiException {
        // The boxed isOn flag is forwarded as given, null included.
        Timber.d("MapControl_requestSetStandardColorSetOn(%s, %s, %s)", requestId, rseSide, isOn);
        try {
            mRemoteServer.requestSetStandardColorSetOn(requestId, rseSide, isOn);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeStandardColorSetOn(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeStandardColorSetOn(RseSide rseSide) throws ApiException {
        // Per-side subscription to the standard color-set flag.
        Timber.d("MapControl_subscribeStandardColorSetOn(%s)", rseSide);
        try {
            mRemoteServer.subscribeStandardColorSetOn(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeStandardColorSetOn(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeStandardColorSetOn(RseSide rseSide) throws ApiException {
        // Ends the color-set subscription for that side.
        Timber.d("MapControl_unsubscribeStandardColorSetOn(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeStandardColorSetOn(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetMapType(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, com.sysalio.messaging.HeadUnitTypes.MapType)
     */
    @Override
    public void requestSetMapType(Integer requestId, RseSide rseSide, MapType mapType)
            throws ApiException {
        // Request id, side and map type forwarded to requestSetMapType.
        Timber.d("MapControl_requestSetMapType(%s, %s, %s)", requestId, rseSide, mapType);
        try {
            mRemoteServer.requestSetMapType(requestId, rseSide, mapType);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeMapType(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeMapType(RseSide rseSide) throws ApiException {
        // Per-side map-type subscription.
        Timber.d("MapControl_subscribeMapType(%s)", rseSide);
        try {
            mRemoteServer.subscribeMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeMapType(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeMapType(RseSide rseSide) throws ApiException {
        // Ends the map-type subscription for that side.
        Timber.d("MapControl_unsubscribeMapType(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetRecognizedTouchGesture(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, com.sysalio.messaging.HeadUnitTypes.TouchGestureKind, com.sysalio.messaging.HeadUnitTypes.GesturePhase, java.util.Map, java.lang.Double)
     */
    @Override
    public void requestSetRecognizedTouchGesture(Integer requestId, RseSide rseSide,
            TouchGestureKind touchGestureKind, GesturePhase gestureType, Map<?, ?> gestureData,
            Double gestureRotation) throws ApiException {
        // Six values in declared order; the gestureData map is logged through its toString and
        // forwarded without inspection.
        Timber.d("MapControl_requestSetRecognizedTouchGesture(%s, %s, %s, %s, %s, %s)", requestId, rseSide, touchGestureKind, gestureType, gestureData, gestureRotation);
        try {
            mRemoteServer.requestSetRecognizedTouchGesture(requestId, rseSide, touchGestureKind, gestureType, gestureData, gestureRotation);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetMapScroll(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, java.lang.Double, java.lang.Integer)
     */
    @Override
    public void requestSetMapScroll(Integer requestId, RseSide rseSide, Double x, Integer y)
            throws ApiException {
        // x is a Double while y is an Integer; both are forwarded with no conversion.
        Timber.d("MapControl_requestSetMapScroll(%s, %s, %s, %s)", requestId, rseSide, x, y);
        try {
            mRemoteServer.requestSetMapScroll(requestId, rseSide, x, y);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeScaleList(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeScaleList(RseSide rseSide) throws ApiException {
        // Per-side scale-list subscription; subscribeMapScaleList below is a separate proxy call.
        Timber.d("MapControl_subscribeScaleList(%s)", rseSide);
        try {
            mRemoteServer.subscribeScaleList(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeScaleList(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeScaleList(RseSide rseSide) throws ApiException {
        // Ends the scale-list subscription for that side.
        Timber.d("MapControl_unsubscribeScaleList(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeScaleList(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetMapScale(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, java.lang.Integer, java.lang.Long)
     */
    @Override
    public void requestSetMapScale(Integer requestId, RseSide rseSide, Integer scaleListIndex,
            Long scaleValue) throws ApiException {
        // Both scaleListIndex and scaleValue are sent; this class does not check that they agree.
        Timber.d("MapControl_requestSetMapScale(%s, %s, %s, %s)", requestId, rseSide, scaleListIndex, scaleValue);
        try {
            mRemoteServer.requestSetMapScale(requestId, rseSide, scaleListIndex, scaleValue);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeMapScale(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeMapScale(RseSide rseSide) throws ApiException {
        // Per-side map-scale subscription.
        Timber.d("MapControl_subscribeMapScale(%s)", rseSide);
        try {
            mRemoteServer.subscribeMapScale(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeMapScale(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeMapScale(RseSide rseSide) throws ApiException {
        // Ends the map-scale subscription for that side.
        Timber.d("MapControl_unsubscribeMapScale(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeMapScale(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestShowMapScreen(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void requestShowMapScreen(Integer requestId, RseSide rseSide) throws ApiException {
        // Request id and side only, sent to requestShowMapScreen.
        Timber.d("MapControl_requestShowMapScreen(%s, %s)", requestId, rseSide);
        try {
            mRemoteServer.requestShowMapScreen(requestId, rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetRouteFocusOn(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, java.lang.Boolean)
     */
    @Override
    public void requestSetRouteFocusOn(Integer requestId, RseSide rseSide, Boolean isOn)
            throws ApiException {
        // Same boxed-flag form as requestSetStandardColorSetOn, calling requestSetRouteFocusOn.
        Timber.d("MapControl_requestSetRouteFocusOn(%s, %s, %s)", requestId, rseSide, isOn);
        try {
            mRemoteServer.requestSetRouteFocusOn(requestId, rseSide, isOn);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeRouteFocusOn(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeRouteFocusOn(RseSide rseSide) throws ApiException {
        // Per-side route-focus subscription.
        Timber.d("MapControl_subscribeRouteFocusOn(%s)", rseSide);
        try {
            mRemoteServer.subscribeRouteFocusOn(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeRouteFocusOn(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeRouteFocusOn(RseSide rseSide) throws ApiException {
        // Ends the route-focus subscription for that side.
        Timber.d("MapControl_unsubscribeRouteFocusOn(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeRouteFocusOn(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondStatusTouchCommandBattery(java.lang.Long, java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandBatteryResult)
     */
    @Override
    public void respondStatusTouchCommandBattery(Long batteryStatus, Integer requestToken,
            StatusTouchCommandBatteryResult statusHandler) throws ApiException {
        // DiagnosticsJob_ responses; the status, request token and result object go back to the
        // proxy in declared order.
        Timber.d("DiagnosticsJob_respondStatusTouchCommandBattery(%s, %s, %s)", batteryStatus, requestToken, statusHandler);
        try {
            mRemoteServer.respondStatusTouchCommandBattery(batteryStatus, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondStatusTouchCommandId(java.lang.Long, java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandIdResult)
     */
    @Override
    public void respondStatusTouchCommandId(Long statusUis, Integer requestToken,
            StatusTouchCommandIdResult statusHandler) throws ApiException {
        // Same form as the battery response, for the id status.
        Timber.d("DiagnosticsJob_respondStatusTouchCommandId(%s, %s, %s)", statusUis, requestToken, statusHandler);
        try {
            mRemoteServer.respondStatusTouchCommandId(statusUis, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondStatusTouchCommandInfo(java.lang.Long, java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandInfoResult)
     */
    @Override
    public void respondStatusTouchCommandInfo(Long infoStatus, Integer requestToken,
            StatusTouchCommandInfoResult statusHandler) throws ApiException {
        // Same form, for the info status.
        Timber.d("DiagnosticsJob_respondStatusTouchCommandInfo(%s, %s, %s)", infoStatus, requestToken, statusHandler);
        try {
            mRemoteServer.respondStatusTouchCommandInfo(infoStatus, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondStatusTouchCommandMemory(java.lang.Long, java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandMemoryResult)
     */
    @Override
    public void respondStatusTouchCommandMemory(Long memoryStatus, Integer requestToken,
            StatusTouchCommandMemoryResult statusHandler) throws ApiException {
        // Same form, for the memory status.
        Timber.d("DiagnosticsJob_respondStatusTouchCommandMemory(%s, %s, %s)", memoryStatus, requestToken, statusHandler);
        try {
            mRemoteServer.respondStatusTouchCommandMemory(memoryStatus, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondSteuernTouchCommandBattery(java.lang.Long, java.lang.Integer, java.lang.Long)
     */
    @Override
    public void respondSteuernTouchCommandBattery(Long batteryStatus, Integer requestToken,
            Long statusHandler) throws ApiException {
        // Steuern variants replace the result object with a Long as the third argument, forwarded
        // unchanged.
        Timber.d("DiagnosticsJob_respondSteuernTouchCommandBattery(%s, %s, %s)", batteryStatus, requestToken, statusHandler);
        try {
            mRemoteServer.respondSteuernTouchCommandBattery(batteryStatus, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondSteuernTouchCommandId(java.lang.Long, java.lang.Integer, java.lang.Long)
     */
    @Override
    public void respondSteuernTouchCommandId(Long statusUis, Integer requestToken,
            Long statusHandler) throws ApiException {
        // Steuern id response with a Long third argument.
        Timber.d("DiagnosticsJob_respondSteuernTouchCommandId(%s, %s, %s)", statusUis, requestToken, statusHandler);
        try {
            mRemoteServer.respondSteuernTouchCommandId(statusUis, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondSteuernTouchCommandInfo(java.lang.Long, java.lang.Integer, java.lang.Long)
     */
    @Override
    public void respondSteuernTouchCommandInfo(Long infoStatus, Integer requestToken,
            Long statusHandler) throws ApiException {
        // Steuern info response with a Long third argument.
        Timber.d("DiagnosticsJob_respondSteuernTouchCommandInfo(%s, %s, %s)", infoStatus, requestToken, statusHandler);
        try {
            mRemoteServer.respondSteuernTouchCommandInfo(infoStatus, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#respondSteuernTouchCommandMemory(java.lang.Long, java.lang.Integer, java.lang.Long)
     */
    @Override
    public void respondSteuernTouchCommandMemory(Long memoryStatus, Integer requestToken,
            Long statusHandler) throws ApiException {
        // Steuern memory response with a Long third argument.
        Timber.d("DiagnosticsJob_respondSteuernTouchCommandMemory(%s, %s, %s)", memoryStatus, requestToken, statusHandler);
        try {
            mRemoteServer.respondSteuernTouchCommandMemory(memoryStatus, requestToken, statusHandler);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestFmAmDabCodings(java.lang.Integer)
     */
    @Override
    public void requestFmAmDabCodings(Integer requestToken) throws ApiException {
        // TunerCoding_ requests take only a request token; FM/AM/DAB codings here.
        Timber.d("TunerCoding_requestFmAmDabCodings(%s)", requestToken);
        try {
            mRemoteServer.requestFmAmDabCodings(requestToken);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSdarsCodings(java.lang.Integer)
     */
    @Override
    public void requestSdarsCodings(Integer requestToken) throws ApiException {
        // Same token-only form, for SDARS codings.
        Timber.d("TunerCoding_requestSdarsCodings(%s)", requestToken);
        try {
            mRemoteServer.requestSdarsCodings(requestToken);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestTvCodings(java.lang.Integer)
     */
    @Override
    public void requestTvCodings(Integer requestToken) throws ApiException {
        // Same token-only form, for TV codings.
        Timber.d("TunerCoding_requestTvCodings(%s)", requestToken);
        try {
            mRemoteServer.requestTvCodings(requestToken);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeMapScaleList(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeMapScaleList(RseSide rseSide) throws ApiException {
        // Per-side subscription through the proxy's subscribeMapScaleList, separate from
        // subscribeScaleList above.
        Timber.d("MapControl_subscribeMapScaleList(%s)", rseSide);
        try {
            mRemoteServer.subscribeMapScaleList(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeMapScaleList(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeMapScaleList(RseSide rseSide) throws ApiException {
        // Ends the map-scale-list subscription for that side.
        Timber.d("MapControl_unsubscribeMapScaleList(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeMapScaleList(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeCurrentContext(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void subscribeCurrentContext(RseSide rseSide) throws ApiException {
        // Per-side current-context subscription.
        Timber.d("MapControl_subscribeCurrentContext(%s)", rseSide);
        try {
            mRemoteServer.subscribeCurrentContext(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeCurrentContext(com.sysalio.messaging.HeadUnitTypes.RseSide)
     */
    @Override
    public void unsubscribeCurrentContext(RseSide rseSide) throws ApiException {
        // Ends the current-context subscription for that side.
        Timber.d("MapControl_unsubscribeCurrentContext(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeCurrentContext(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestTurnOnDisplay(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseTarget)
     */
    @Override
    public void requestTurnOnDisplay(Integer requestId, RseTarget rseTarget) throws ApiException {
        // Logged as Lifecycle_; takes an RseTarget instead of the RseSide used by the map calls.
        Timber.d("Lifecycle_requestTurnOnDisplay(%s, %s)", requestId, rseTarget);
        try {
            mRemoteServer.requestTurnOnDisplay(requestId, rseTarget);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetGraphicalContext(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseTarget, com.sysalio.messaging.HeadUnitTypes.GraphicalContext)
     */
    @Override
    public void requestSetGraphicalContext(Integer requestId, RseTarget rseTarget,
            GraphicalContext graphicalContext) {
        // Unlike its neighbours this method declares no checked exception, so callers are not
        // forced to handle ApiException; failures still go to handleRuntimeException.
        Timber.d("Lifecycle_requestSetGraphicalContext(%s, %s, %s)", requestId, rseTarget, graphicalContext);
        try {
            mRemoteServer.requestSetGraphicalContext(requestId, rseTarget, graphicalContext);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeGraphicalContext(com.sysalio.messaging.HeadUnitTypes.RseTarget)
     */
    @Override
    public void subscribeGraphicalContext(RseTarget rseTarget) throws ApiException {
        // Per-target subscription to the graphical context.
        Timber.d("Lifecycle_subscribeGraphicalContext(%s)", rseTarget);
        try {
            mRemoteServer.subscribeGraphicalContext(rseTarget);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#unsubscribeGraphicalContext(com.sysalio.messaging.HeadUnitTypes.RseTarget)
     */
    @Override
    public void unsubscribeGraphicalContext(RseTarget rseTarget) throws ApiException {
        // Ends the graphical-context subscription for that target.
        Timber.d("Lifecycle_unsubscribeGraphicalContext(%s)", rseTarget);
        try {
            mRemoteServer.unsubscribeGraphicalContext(rseTarget);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

}
