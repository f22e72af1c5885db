/*
 * Turns every SessionStore2 method into one ServiceBinding.call that carries this proxy, the
 * inherited _vf, the shared SERVICE name, a string spelling the method name with its parameter
 * types, and then the arguments in parameter order. No method here holds state, checks or converts
 * an argument, or catches anything, so whatever ServiceBinding.call returns or throws reaches the
 * caller directly. Methods with a result only cast the returned Object to their declared type.
 * Overloads such as requestStatus() and requestStatus(Payload2) differ in the call only by that
 * string and the arguments after it, so the two must be kept in step whenever a method is added or
 * edited.
 */
package com.sysalio.messaging;

import java.util.Collection;
import java.util.Map;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;

/**
 * The client's proxy of the touch-command service: each call of {@link SessionStore2} is sent to
 * the head unit and waits for its reply (or the exception that the head unit threw).
 */
@SuppressWarnings("unchecked")
public class ServiceProxy extends TouchCommandClient implements SessionStore2 {
    /**
     * Read from MessageIds.SERVICE and passed by every method below, so all calls name the same
     * service; editing this one line retargets all of them at once.
     */
    private static final String SERVICE = MessageIds.SERVICE;

    /**
     * Passes both arguments to TouchCommandClient unchanged and adds nothing; the _vf used in
     * every call is not declared here and comes from the superclass chain.
     */
    public ServiceProxy(DeliveryService transport, ValueFactory vf) {
        super(transport, vf);
    }

    /**
     * Zero-parameter form: nothing follows the signature string, which is why the string ends in
     * empty parentheses; adding an argument without editing the string would put the two out of
     * step.
     */
    public void requestStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestStatus()");
    }

    /**
     * Besides the extra argument, only the "(Payload2)" suffix tells this call apart from
     * requestStatus(); both address the same SERVICE.
     */
    public void requestStatus(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestStatus(Payload2)", payload);
    }

    /**
     * Same shape as requestStatus(): a bare signature, no arguments, no result, and no checks
     * before the call.
     */
    public void requestCapabilities() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestCapabilities()");
    }

    /**
     * The payload is handed to ServiceBinding.call untouched, null included, because this proxy
     * validates nothing.
     */
    public void requestCapabilities(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestCapabilities(Payload2)", payload);
    }

    /**
     * No arguments follow the string, matching the empty parentheses in "requestVersion()".
     */
    public void requestVersion() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestVersion()");
    }

    /**
     * Overload chosen at compile time by the argument's static type; the string carries the same
     * choice into the call.
     */
    public void requestVersion(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestVersion(Payload2)", payload);
    }

    /**
     * Bare form of requestConfiguration; nothing is returned, so any reply data is dropped here
     * and only a thrown exception reaches the caller.
     */
    public void requestConfiguration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestConfiguration()");
    }

    /**
     * The payload travels as the single argument after the signature, in the one position
     * "(Payload2)" names.
     */
    public void requestConfiguration(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestConfiguration(Payload2)", payload);
    }

    /**
     * Zero-argument call; the string must keep its empty parentheses for the signature and
     * argument list to agree.
     */
    public void requestLanguage() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestLanguage()");
    }

    /**
     * Payload overload of requestLanguage; the suffix "(Payload2)" is the only other difference
     * from the call above.
     */
    public void requestLanguage(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestLanguage(Payload2)", payload);
    }

    /**
     * Sends only the signature; nothing is cached, so calling twice sends twice.
     */
    public void requestUnits() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestUnits()");
    }

    /**
     * Forwards the payload unchanged; a null payload is passed on as null rather than rejected
     * here.
     */
    public void requestUnits(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestUnits(Payload2)", payload);
    }

    /**
     * No-argument call with no result; any exception from ServiceBinding.call propagates, since
     * nothing here catches it.
     */
    public void requestTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestTime()");
    }

    /**
     * Same path as requestTime() plus one argument, which the "(Payload2)" in the string accounts
     * for.
     */
    public void requestTime(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestTime(Payload2)", payload);
    }

    /**
     * Nothing but the signature is sent, matching the empty parameter list.
     */
    public void requestLocation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestLocation()");
    }

    /**
     * The payload is the only argument; its position must match the single type in the string.
     */
    public void requestLocation(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestLocation(Payload2)", payload);
    }

    /**
     * Bare form; the method name and the string are written separately, so renaming one without
     * the other makes them differ.
     */
    public void requestVehicleInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestVehicleInfo()");
    }

    /**
     * Payload overload of requestVehicleInfo; compile-time overload resolution picks this form
     * when a Payload2 is passed.
     */
    public void requestVehicleInfo(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestVehicleInfo(Payload2)", payload);
    }

    /**
     * Signature only, no arguments and no result.
     */
    public void requestDisplayInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestDisplayInfo()");
    }

    /**
     * Passes the payload unchanged, null included.
     */
    public void requestDisplayInfo(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestDisplayInfo(Payload2)", payload);
    }

    /**
     * Zero-argument call; the empty parentheses in the string match the empty argument list.
     */
    public void requestAudioState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestAudioState()");
    }

    /**
     * Differs from requestAudioState() only in the "(Payload2)" suffix and the argument that
     * follows it.
     */
    public void requestAudioState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestAudioState(Payload2)", payload);
    }

    /**
     * Signature only; no state is kept between calls, so repeats are sent again.
     */
    public void requestVideoState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestVideoState()");
    }

    /**
     * The payload is forwarded as is as the single argument.
     */
    public void requestVideoState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestVideoState(Payload2)", payload);
    }

    /**
     * Bare form with no arguments and no result.
     */
    public void requestMediaState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestMediaState()");
    }

    /**
     * Payload overload; the string's suffix and the single argument go together.
     */
    public void requestMediaState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestMediaState(Payload2)", payload);
    }

    /**
     * Zero-argument call; nothing is returned to the caller.
     */
    public void requestPhoneState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestPhoneState()");
    }

    /**
     * Payload overload of requestPhoneState, forwarded without checks.
     */
    public void requestPhoneState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestPhoneState(Payload2)", payload);
    }

    /**
     * The reply is cast to Map<?, ?>: a null reply comes back as null and a reply of another type
     * fails here with ClassCastException. The wildcard lets callers read entries as Object but not
     * add entries without a cast.
     */
    public Map<?, ?> readProperties() throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "readProperties()");
    }

    /**
     * Only a payload form exists for writeProperties; the payload is sent unchanged as the sole
     * argument.
     */
    public void writeProperties(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "writeProperties(Payload2)", payload);
    }

    /**
     * Zero-argument call with no result.
     */
    public void requestNavigationState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestNavigationState()");
    }

    /**
     * Payload overload; the string's "(Payload2)" matches the one argument after it.
     */
    public void requestNavigationState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestNavigationState(Payload2)", payload);
    }

    /**
     * Signature only; nothing is returned.
     */
    public void requestClimateState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestClimateState()");
    }

    /**
     * Forwards the payload as is, null included.
     */
    public void requestClimateState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestClimateState(Payload2)", payload);
    }

    /**
     * Bare form; empty parentheses, empty argument list.
     */
    public void requestSeatState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSeatState()");
    }

    /**
     * Payload overload of requestSeatState; only the string suffix and the argument differ from
     * the call above.
     */
    public void requestSeatState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSeatState(Payload2)", payload);
    }

    /**
     * Zero-argument call; any exception from ServiceBinding.call reaches the caller unchanged.
     */
    public void requestLightState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestLightState()");
    }

    /**
     * The payload is the single argument, in the position the string names.
     */
    public void requestLightState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestLightState(Payload2)", payload);
    }

    /**
     * Signature only, nothing returned.
     */
    public void requestDoorState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestDoorState()");
    }

    /**
     * Payload overload, forwarded unchanged.
     */
    public void requestDoorState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestDoorState(Payload2)", payload);
    }

    /**
     * Bare form with no arguments.
     */
    public void requestWindowState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestWindowState()");
    }

    /**
     * Payload overload of requestWindowState; the suffix in the string and the argument must
     * agree.
     */
    public void requestWindowState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestWindowState(Payload2)", payload);
    }

    /**
     * Zero-argument call; nothing is kept between calls.
     */
    public void requestRseState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestRseState()");
    }

    /**
     * Passes the payload as is.
     */
    public void requestRseState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestRseState(Payload2)", payload);
    }

    /**
     * Signature only, no result.
     */
    public void requestBatteryState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestBatteryState()");
    }

    /**
     * Payload overload; a null payload is passed on rather than refused.
     */
    public void requestBatteryState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestBatteryState(Payload2)", payload);
    }

    /**
     * Bare form; nothing follows the string.
     */
    public void requestFuelState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestFuelState()");
    }

    /**
     * Same call plus one Payload2 argument, matching "(Payload2)".
     */
    public void requestFuelState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestFuelState(Payload2)", payload);
    }

    /**
     * Zero-argument call with no result.
     */
    public void requestTirePressure() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestTirePressure()");
    }

    /**
     * Payload overload of requestTirePressure, forwarded unchanged.
     */
    public void requestTirePressure(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestTirePressure(Payload2)", payload);
    }

    /**
     * Signature only; repeats are sent again since nothing is cached.
     */
    public void requestServiceState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestServiceState()");
    }

    /**
     * The payload is the single argument after the string.
     */
    public void requestServiceState(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestServiceState(Payload2)", payload);
    }

    /**
     * Declares no ApiException, unlike most methods here, so the compiler does not push callers to
     * handle one. The reply is cast to Integer; assigning it to an int unboxes it, which throws
     * NullPointerException if the reply was null.
     */
    public Integer getProtocolVersion() {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "getProtocolVersion()");
    }

    /**
     * screenId goes first and side second, the order the string lists their types. The reply is
     * cast to Integer, so a reply of 3 returns Integer 3, while a reply of another type throws
     * ClassCastException.
     */
    public Integer getScreenValue(Integer screenId, RseSide side) throws ApiException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "getScreenValue(Integer,RseSide)", screenId, side);
    }

    /**
     * Five types in the string, five arguments after it in the same order. maxItemCount and
     * entryOffset are boxed, so literals such as 20 and 0 box automatically and null is sent as
     * is; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> requestList(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "requestList(ListType,OnOff,EpgRequestType,Integer,Integer)", listType, resultDetails, epgRequestType, maxItemCount, entryOffset);
    }

    /**
     * itemId is a Long, so getItem(5) does not compile; write getItem(5L), because Java will not
     * widen an int literal and then box it to Long. The reply is cast to Map<?, ?>.
     */
    public Map<?, ?> getItem(Long itemId) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "getItem(Long)", itemId);
    }

    /**
     * One settings object as the only argument; this proxy neither inspects nor builds it.
     */
    public void setClimateScentSettings(ClimateScentSettings settings) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setClimateScentSettings(ClimateScentSettings)", settings);
    }

    /**
     * Sent under its own string even though setFondSettings further down takes the same parameter
     * type; the two calls are not interchangeable here.
     */
    public void setClimateFondSettings(ClimateFondSettings settings) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setClimateFondSettings(ClimateFondSettings)", settings);
    }

    /**
     * Two arguments, sessionType then payload, in the order the string lists them.
     */
    public void startSession(SessionType sessionType, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startSession(SessionType,Payload2)", sessionType, payload);
    }

    /**
     * One RseTarget argument; releaseRseTarget below sends the matching release under its own
     * string.
     */
    public void selectRseTarget(RseTarget rseTarget) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectRseTarget(RseTarget)", rseTarget);
    }

    /**
     * Sends the DtcProperty alone; unsubscribeDtcProperty is a separate call, and nothing here
     * records whether a subscription is active.
     */
    public void subscribeDtcProperty(DtcProperty dtcProperty) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeDtcProperty(DtcProperty)", dtcProperty);
    }

    /**
     * Three arguments in string order; the array's type is spelled "byte[]" in the string. A null
     * array is passed on unchanged.
     */
    public void setDtcProperty(DtcProperty dtcProperty, DtcStatus dtcStatus, byte[] data) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setDtcProperty(DtcProperty,DtcStatus,byte[])", dtcProperty, dtcStatus, data);
    }

    /**
     * screenMode first, side second, matching the two types in the string.
     */
    public void setScreenMode(ScreenMode screenMode, RseSide side) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setScreenMode(ScreenMode,RseSide)", screenMode, side);
    }

    /**
     * Same parameter type as setSeatSettings further down, but a different string, so each reaches
     * ServiceBinding.call under its own name.
     */
    public void setClimateSeatSettings(ClimateSeatSettings settings) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setClimateSeatSettings(ClimateSeatSettings)", settings);
    }

    /**
     * itemId is a Long, so callers must write 7L, not 7; interactionType goes first.
     */
    public void startInteraction(InteractionType interactionType, Long itemId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startInteraction(InteractionType,Long)", interactionType, itemId);
    }

    /**
     * One enum argument; setFmDabFmFollowingSwitchStatus below takes the same type under a
     * different string.
     */
    public void setFmDabFollowing(FmDabFollowingSwitch followingSwitch) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setFmDabFollowing(FmDabFollowingSwitch)", followingSwitch);
    }

    /**
     * Sends a LightsSettings; resetLightsSettings further down sends one under its own string.
     */
    public void setLightsSettings(LightsSettings lightsSettings) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setLightsSettings(LightsSettings)", lightsSettings);
    }

    /**
     * Single-mode form; setDayNightModes below sends two modes, first then second.
     */
    public void setDayNightMode(DayNightMode mode) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setDayNightMode(DayNightMode)", mode);
    }

    /**
     * Two arguments of the same type, so swapping them compiles silently; the order is first, then
     * second, as written in the string.
     */
    public void setDayNightModes(DayNightMode first, DayNightMode second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setDayNightModes(DayNightMode,DayNightMode)", first, second);
    }

    /**
     * One ListType; closeList is the matching call with its own string.
     */
    public void openList(ListType listType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openList(ListType)", listType);
    }

    /**
     * Three arguments in string order: listType, direction, steps.
     */
    public void scrollList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "scrollList(ListType,SeekDirection,NSteps)", listType, direction, steps);
    }

    /**
     * listItemId is a Long and level an Integer, so a literal call reads selectListItem(type, 12L,
     * 0).
     */
    public void selectListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * Four arguments; the string lists ListType, Long, Integer, Integer, and the arguments follow
     * in that order.
     */
    public void expandListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "expandListLevels(ListType,Long,Integer,Integer)", listType, listItemId, level, numberOfLevels);
    }

    /**
     * One ControlSource argument; deactivateSource below is a separate call.
     */
    public void activateSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "activateSource(ControlSource)", controlSource);
    }

    /**
     * Same parameter type as setTrafficJump further down, but sent under a different string.
     */
    public void setTjState(TjState tjState) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTjState(TjState)", tjState);
    }

    /**
     * One ContentType argument; hideContent, openContent and several others below take the same
     * type under their own strings.
     */
    public void showContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showContent(ContentType)", contentType);
    }

    /**
     * The payload is the only argument.
     */
    public void submitPayload(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "submitPayload(Payload2)", payload);
    }

    /**
     * One RseSide; releaseSide and resetSide below take the same type.
     */
    public void selectSide(RseSide side) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectSide(RseSide)", side);
    }

    /**
     * enabled is a Boolean, so null is a third possible value and is passed on unchanged.
     */
    public void enableSide(RseSide side, Boolean enabled) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "enableSide(RseSide,Boolean)", side, enabled);
    }

    /**
     * One OnOff argument; several setters below take the same type under their own strings.
     */
    public void setPowerState(OnOff onOff) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPowerState(OnOff)", onOff);
    }

    /**
     * localTimeOffset is an Integer sent third, after type and mediaTimeOffset, as the string
     * orders them.
     */
    public void setPlayPosition(PlayPositionType type, MediaTimeOffset mediaTimeOffset, Integer localTimeOffset) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPlayPosition(PlayPositionType,MediaTimeOffset,Integer)", type, mediaTimeOffset, localTimeOffset);
    }

    /**
     * playbackSpeed first, payload second, as listed in the string.
     */
    public void setPlaybackSpeed(PlaybackSpeed playbackSpeed, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPlaybackSpeed(PlaybackSpeed,Payload2)", playbackSpeed, payload);
    }

    /**
     * Query first, payload second; createQuery below returns a Query2 that can be passed here.
     */
    public void sendQuery(Query2 query, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendQuery(Query2,Payload2)", query, payload);
    }

    /**
     * One RoofShadeSide; toggleShade further down takes the same type under another string.
     */
    public void moveRoofShade(RoofShadeSide roofShadeSide) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveRoofShade(RoofShadeSide)", roofShadeSide);
    }

    /**
     * Four arguments ending with an Integer speed; a literal such as 2 boxes automatically.
     */
    public void adjustSeat(SeatPosition seat, SeatAdjustmentFunction function, SeatAdjustmentDirection direction, Integer speed) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "adjustSeat(SeatPosition,SeatAdjustmentFunction,SeatAdjustmentDirection,Integer)", seat, function, direction, speed);
    }

    /**
     * seat, massageProgram, ventilationLevel in string order; setMassageSettings further down
     * takes the same three types under another string.
     */
    public void setSeatComfort(SeatPosition seat, SeatMassageProgram massageProgram, SeatVentilationLevel ventilationLevel) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSeatComfort(SeatPosition,SeatMassageProgram,SeatVentilationLevel)", seat, massageProgram, ventilationLevel);
    }

    /**
     * seat then memory slot; recallSeatMemory below takes the same two types.
     */
    public void storeSeatMemory(SeatPosition seat, SeatMemorySlot memory) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "storeSeatMemory(SeatPosition,SeatMemorySlot)", seat, memory);
    }

    /**
     * seat then button, matching the string's two types.
     */
    public void pressSeatTrainingButton(SeatPosition seat, SeatTrainingButton button) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pressSeatTrainingButton(SeatPosition,SeatTrainingButton)", seat, button);
    }

    /**
     * seekMode then frequencyKhz; seekFrequency and scanFrequency below share this parameter list
     * but use their own strings.
     */
    public void tuneFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "tuneFrequency(SeekMode,FrequencyKhz)", seekMode, frequencyKhz);
    }

    /**
     * One RemoteButtonCode; mediaTunerTvControlBrowser further down takes the same type.
     */
    public void pressRemoteButton(RemoteButtonCode remoteButtonCode) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pressRemoteButton(RemoteButtonCode)", remoteButtonCode);
    }

    /**
     * Same parameter type as mediaControlSetSystemProperty further down, but a different string.
     */
    public void setMediaControlProperty(MediaControlSystemProperty systemProperty) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setMediaControlProperty(MediaControlSystemProperty)", systemProperty);
    }

    /**
     * Three arguments: key, option, payload, in the order the string names them.
     */
    public void loadResource(ResourceKey resourceKey, ResourceOption resourceOption, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "loadResource(ResourceKey,ResourceOption,Payload2)", resourceKey, resourceOption, payload);
    }

    /**
     * Same parameter type as sendDialButton further down, under a different string.
     */
    public void pressDialKey(TelephonyDialKey dialKey) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pressDialKey(TelephonyDialKey)", dialKey);
    }

    /**
     * Same parameter type as mediaTunerSdarsSetTimeShiftMode further down, under a different
     * string.
     */
    public void setTimeShiftMode(TsMode timeShiftMode) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTimeShiftMode(TsMode)", timeShiftMode);
    }

    /**
     * One ConfigMode; several later methods take a ConfigMode next to other arguments.
     */
    public void setConfigMode(ConfigMode configMode) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setConfigMode(ConfigMode)", configMode);
    }

    /**
     * One SwitchState argument, forwarded unchanged.
     */
    public void setSwitchState(SwitchState switchState) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSwitchState(SwitchState)", switchState);
    }

    /**
     * One VehicleSetting, forwarded without inspection.
     */
    public void applyVehicleSetting(VehicleSetting setting) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "applyVehicleSetting(VehicleSetting)", setting);
    }

    /**
     * Boolean wrapper, so true, false or null can be sent; null is not replaced here.
     */
    public void setEnabled(Boolean enabled) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setEnabled(Boolean)", enabled);
    }

    /**
     * enabled first, payload second.
     */
    public void enableFeature(Boolean enabled, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "enableFeature(Boolean,Payload2)", enabled, payload);
    }

    /**
     * subscriptionId is a Byte, so subscribe(3, p) does not compile; an int literal must be cast
     * as subscribe((byte) 3, p).
     */
    public void subscribe(Byte subscriptionId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribe(Byte,Payload2)", subscriptionId, payload);
    }

    /**
     * One Integer screenId; releaseScreen, openScreen and others below take the same argument.
     */
    public void selectScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectScreen(Integer)", screenId);
    }

    /**
     * screenId then rseTarget, matching the string.
     */
    public void assignRseTarget(Integer screenId, RseTarget rseTarget) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "assignRseTarget(Integer,RseTarget)", screenId, rseTarget);
    }

    /**
     * Declares no ApiException, unlike its neighbours, so callers are not prompted by the compiler
     * to handle one; three arguments in string order.
     */
    public void setGraphicalContext(Integer screenId, RseTarget rseTarget, GraphicalContext graphicalContext) {
        ServiceBinding.call(this, _vf, SERVICE, "setGraphicalContext(Integer,RseTarget,GraphicalContext)", screenId, rseTarget, graphicalContext);
    }

    /**
     * screenId then controlSource.
     */
    public void assignSource(Integer screenId, ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "assignSource(Integer,ControlSource)", screenId, controlSource);
    }

    /**
     * screenId, controlSource, mapType, in string order.
     */
    public void setMapType(Integer screenId, ControlSource controlSource, MapType mapType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setMapType(Integer,ControlSource,MapType)", screenId, controlSource, mapType);
    }

    /**
     * Six arguments in string order. The string spells the map type as plain Map, and valueScaling
     * is a Double, so a literal must be written 1.0, not 1.
     */
    public void sendGesture(Integer screenId, ControlSource controlSource, TouchGestureKind gestureKind, GestureType gestureType, Map<?, ?> gestureData, Double valueScaling) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendGesture(Integer,ControlSource,TouchGestureKind,GestureType,Map,Double)", screenId, controlSource, gestureKind, gestureType, gestureData, valueScaling);
    }

    /**
     * screenId, controlSource, viewType.
     */
    public void openView(Integer screenId, ControlSource controlSource, ViewType viewType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openView(Integer,ControlSource,ViewType)", screenId, controlSource, viewType);
    }

    /**
     * Four arguments; viewOption travels last.
     */
    public void configureView(Integer screenId, ControlSource controlSource, ViewType viewType, ViewOption viewOption) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "configureView(Integer,ControlSource,ViewType,ViewOption)", screenId, controlSource, viewType, viewOption);
    }

    /**
     * Four arguments; viewFilter travels last.
     */
    public void filterView(Integer screenId, ControlSource controlSource, ViewType viewType, ViewFilter viewFilter) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "filterView(Integer,ControlSource,ViewType,ViewFilter)", screenId, controlSource, viewType, viewFilter);
    }

    /**
     * Boolean enabled last; setSourceVisible below has the same types under another string.
     */
    public void setSourceEnabled(Integer screenId, ControlSource controlSource, Boolean enabled) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSourceEnabled(Integer,ControlSource,Boolean)", screenId, controlSource, enabled);
    }

    /**
     * baseScale is a Double, so 1 does not compile where 1.0 is needed; priority is an Integer
     * sent last.
     */
    public void setSourceScale(Integer screenId, ControlSource controlSource, Double baseScale, Integer priority) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSourceScale(Integer,ControlSource,Double,Integer)", screenId, controlSource, baseScale, priority);
    }

    /**
     * duration is a Long sent last, so a literal needs the L suffix, as in 500L.
     */
    public void setSourcePosition(Integer screenId, ControlSource controlSource, Integer position, Long duration) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSourcePosition(Integer,ControlSource,Integer,Long)", screenId, controlSource, position, duration);
    }

    /**
     * menuType is an Integer sent first; stopSunprotectBlind below takes the same two types.
     */
    public void moveSunprotectBlind(Integer menuType, SunprotectBlindPosition position) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveSunprotectBlind(Integer,SunprotectBlindPosition)", menuType, position);
    }

    /**
     * windowId first, position second.
     */
    public void moveWindow(Integer windowId, WindowPosition position) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveWindow(Integer,WindowPosition)", windowId, position);
    }

    /**
     * unitId first, lockState second; resetLockState below mirrors it.
     */
    public void setLockState(Integer unitId, LockState lockState) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setLockState(Integer,LockState)", unitId, lockState);
    }

    /**
     * screenId then contentType.
     */
    public void assignContent(Integer screenId, ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "assignContent(Integer,ContentType)", screenId, contentType);
    }

    /**
     * screenId then payload.
     */
    public void sendToScreen(Integer screenId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendToScreen(Integer,Payload2)", screenId, payload);
    }

    /**
     * zoneId then level.
     */
    public void setTemperature(Integer zoneId, TemperatureLevel level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTemperature(Integer,TemperatureLevel)", zoneId, level);
    }

    /**
     * Four arguments: screenId, query, scope, payload.
     */
    public void sendQueryToScreen(Integer screenId, Query2 query, QueryScope scope, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendQueryToScreen(Integer,Query2,QueryScope,Payload2)", screenId, query, scope, payload);
    }

    /**
     * Six arguments in string order; the String name sits fourth, between enabled and scope, and
     * is sent as is.
     */
    public void sendNamedQuery(Integer screenId, Query2 query, Boolean enabled, String name, QueryScope scope, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendNamedQuery(Integer,Query2,Boolean,String,QueryScope,Payload2)", screenId, query, enabled, name, scope, payload);
    }

    /**
     * screenId then seat.
     */
    public void selectSeat(Integer screenId, SeatPosition seat) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectSeat(Integer,SeatPosition)", screenId, seat);
    }

    /**
     * width and height are Integers sent third and fourth, after screenId and layout.
     */
    public void setWindowLayout(Integer screenId, WindowLayout layout, Integer width, Integer height) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setWindowLayout(Integer,WindowLayout,Integer,Integer)", screenId, layout, width, height);
    }

    /**
     * Two Integers of the same type, so swapping them compiles silently; first is sent before
     * second.
     */
    public void setRange(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setRange(Integer,Integer)", first, second);
    }

    /**
     * screenId, padNumber, inputState, payload, as ordered in the string.
     */
    public void sendTouchInput(Integer screenId, Integer padNumber, TouchCommandInputState inputState, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendTouchInput(Integer,Integer,TouchCommandInputState,Payload2)", screenId, padNumber, inputState, payload);
    }

    /**
     * Three Integers; their order in the call is the only thing telling them apart.
     */
    public void setValues(Integer first, Integer second, Integer third) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setValues(Integer,Integer,Integer)", first, second, third);
    }

    /**
     * itemId is a Long in the middle position, so a literal needs the L suffix.
     */
    public void sendItem(Integer screenId, Long itemId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendItem(Integer,Long,Payload2)", screenId, itemId, payload);
    }

    /**
     * screenId then text; setTitle below has the same types under another string.
     */
    public void setText(Integer screenId, String text) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setText(Integer,String)", screenId, text);
    }

    /**
     * positionX then positionY, after screenId and text.
     */
    public void showText(Integer screenId, String text, Integer positionX, Integer positionY) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showText(Integer,String,Integer,Integer)", screenId, text, positionX, positionY);
    }

    /**
     * labelId is a Long sent last.
     */
    public void setLabel(Integer screenId, String label, Long labelId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setLabel(Integer,String,Long)", screenId, label, labelId);
    }

    /**
     * byte[] in the middle, spelled "byte[]" in the string.
     */
    public void sendData(Integer screenId, byte[] data, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendData(Integer,byte[],Payload2)", screenId, data, payload);
    }

    /**
     * itemId then itemKind.
     */
    public void openItem(Long itemId, ItemKind itemKind) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openItem(Long,ItemKind)", itemId, itemKind);
    }

    /**
     * itemId, itemKind, state.
     */
    public void setItemState(Long itemId, ItemKind itemKind, OnOff state) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setItemState(Long,ItemKind,OnOff)", itemId, itemKind, state);
    }

    /**
     * itemId then contentType; unlinkContent below mirrors it.
     */
    public void linkContent(Long itemId, ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "linkContent(Long,ContentType)", itemId, contentType);
    }

    /**
     * itemId then payload; updateForItem below has the same types.
     */
    public void sendForItem(Long itemId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendForItem(Long,Payload2)", itemId, payload);
    }

    /**
     * desId is a Long and padNumber an Integer; respondStatusTouchCommandId further down takes the
     * same three types under another string.
     */
    public void reportIdResult(Long desId, Integer padNumber, StatusTouchCommandIdResult result) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reportIdResult(Long,Integer,StatusTouchCommandIdResult)", desId, padNumber, result);
    }

    /**
     * Same three-position shape as reportIdResult, with a battery result last.
     */
    public void reportBatteryResult(Long desId, Integer padNumber, StatusTouchCommandBatteryResult result) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reportBatteryResult(Long,Integer,StatusTouchCommandBatteryResult)", desId, padNumber, result);
    }

    /**
     * Same shape, with a memory result last.
     */
    public void reportMemoryResult(Long desId, Integer padNumber, StatusTouchCommandMemoryResult result) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reportMemoryResult(Long,Integer,StatusTouchCommandMemoryResult)", desId, padNumber, result);
    }

    /**
     * Same shape, with an info result last.
     */
    public void reportInfoResult(Long desId, Integer padNumber, StatusTouchCommandInfoResult result) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reportInfoResult(Long,Integer,StatusTouchCommandInfoResult)", desId, padNumber, result);
    }

    /**
     * desId, trackIndex, position; setPlayTime and setElapsedTime below share these types.
     */
    public void setTrackPosition(Long desId, Integer trackIndex, Long position) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTrackPosition(Long,Integer,Long)", desId, trackIndex, position);
    }

    /**
     * Two Longs, so their order matters and a swap would compile; first is sent before second.
     */
    public void linkItems(Long firstId, Long secondId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "linkItems(Long,Long)", firstId, secondId);
    }

    /**
     * itemId then name.
     */
    public void renameItem(Long itemId, String name) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "renameItem(Long,String)", itemId, name);
    }

    /**
     * One String; closeUri below takes the same argument.
     */
    public void openUri(String uri) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openUri(String)", uri);
    }

    /**
     * text, languageCode, payload; playFile further down takes the same three types.
     */
    public void speakText(String text, LanguageCode languageCode, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "speakText(String,LanguageCode,Payload2)", text, languageCode, payload);
    }

    /**
     * name first, then itemId and itemKind.
     */
    public void openItemByName(String name, Long itemId, ItemKind itemKind) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openItemByName(String,Long,ItemKind)", name, itemId, itemKind);
    }

    /**
     * The string spells the map as plain Map; payload follows it.
     */
    public void sendProperties(Map<?, ?> propertyList, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendProperties(Map,Payload2)", propertyList, payload);
    }

    /**
     * Map, then Long, then payload, in string order.
     */
    public void sendItemProperties(Map<?, ?> propertyList, Long itemId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendItemProperties(Map,Long,Payload2)", propertyList, itemId, payload);
    }

    /**
     * byte[] then payload; appendBytes below shares these types.
     */
    public void sendBytes(byte[] data, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendBytes(byte[],Payload2)", data, payload);
    }

    /**
     * A primitive long[] array, spelled "long[]" in the string, not a Long list.
     */
    public void sendIds(long[] ids, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendIds(long[],Payload2)", ids, payload);
    }

    /**
     * Zero-argument form.
     */
    public void startMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startMedia()");
    }

    /**
     * Payload overload; "(Payload2)" in the string and the argument go together.
     */
    public void startMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startMedia(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void stopMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopMedia()");
    }

    /**
     * Payload overload, forwarded unchanged.
     */
    public void stopMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopMedia(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void pauseMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseMedia()");
    }

    /**
     * Payload overload of pauseMedia.
     */
    public void pauseMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseMedia(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void resumeMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeMedia()");
    }

    /**
     * Payload overload of resumeMedia.
     */
    public void resumeMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeMedia(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void nextMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "nextMedia()");
    }

    /**
     * Payload overload of nextMedia.
     */
    public void nextMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "nextMedia(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void previousMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "previousMedia()");
    }

    /**
     * Payload overload of previousMedia.
     */
    public void previousMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "previousMedia(Payload2)", payload);
    }

    /**
     * Zero-argument form; nothing local records a toggled state.
     */
    public void toggleMedia() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleMedia()");
    }

    /**
     * Payload overload of toggleMedia.
     */
    public void toggleMedia(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleMedia(Payload2)", payload);
    }

    /**
     * Signature only, no arguments.
     */
    public void openSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openSettings()");
    }

    /**
     * Signature only.
     */
    public void closeSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeSettings()");
    }

    /**
     * Signature only.
     */
    public void saveSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "saveSettings()");
    }

    /**
     * Signature only.
     */
    public void restoreSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "restoreSettings()");
    }

    /**
     * Signature only; any exception from ServiceBinding.call propagates.
     */
    public void resetSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetSettings()");
    }

    /**
     * Signature only.
     */
    public void openClimate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openClimate()");
    }

    /**
     * Signature only.
     */
    public void closeClimate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeClimate()");
    }

    /**
     * Signature only.
     */
    public void startClimate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startClimate()");
    }

    /**
     * Signature only.
     */
    public void stopClimate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopClimate()");
    }

    /**
     * Signature only.
     */
    public void startDefrost() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startDefrost()");
    }

    /**
     * Signature only.
     */
    public void stopDefrost() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopDefrost()");
    }

    /**
     * Signature only.
     */
    public void startVentilation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startVentilation()");
    }

    /**
     * Signature only.
     */
    public void stopVentilation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopVentilation()");
    }

    /**
     * Signature only.
     */
    public void startHeating() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startHeating()");
    }

    /**
     * Signature only.
     */
    public void stopHeating() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopHeating()");
    }

    /**
     * Signature only.
     */
    public void startCooling() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startCooling()");
    }

    /**
     * Signature only.
     */
    public void stopCooling() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopCooling()");
    }

    /**
     * Signature only.
     */
    public void openSunroof() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openSunroof()");
    }

    /**
     * Signature only.
     */
    public void closeSunroof() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeSunroof()");
    }

    /**
     * Zero-argument form.
     */
    public void startNavigation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startNavigation()");
    }

    /**
     * Payload overload of startNavigation.
     */
    public void startNavigation(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startNavigation(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void stopNavigation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopNavigation()");
    }

    /**
     * Payload overload of stopNavigation.
     */
    public void stopNavigation(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopNavigation(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void pauseNavigation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseNavigation()");
    }

    /**
     * Payload overload of pauseNavigation.
     */
    public void pauseNavigation(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseNavigation(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void resumeNavigation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeNavigation()");
    }

    /**
     * Payload overload of resumeNavigation.
     */
    public void resumeNavigation(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeNavigation(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void repeatGuidance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "repeatGuidance()");
    }

    /**
     * Payload overload of repeatGuidance.
     */
    public void repeatGuidance(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "repeatGuidance(Payload2)", payload);
    }

    /**
     * Zero-argument form; unmuteGuidance below is a separate call.
     */
    public void muteGuidance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "muteGuidance()");
    }

    /**
     * Payload overload of muteGuidance.
     */
    public void muteGuidance(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "muteGuidance(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void unmuteGuidance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unmuteGuidance()");
    }

    /**
     * Payload overload of unmuteGuidance.
     */
    public void unmuteGuidance(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unmuteGuidance(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void showMap() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showMap()");
    }

    /**
     * Payload overload of showMap.
     */
    public void showMap(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showMap(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void hideMap() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideMap()");
    }

    /**
     * Payload overload of hideMap.
     */
    public void hideMap(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideMap(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void zoomIn() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "zoomIn()");
    }

    /**
     * Payload overload of zoomIn.
     */
    public void zoomIn(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "zoomIn(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void zoomOut() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "zoomOut()");
    }

    /**
     * Payload overload of zoomOut.
     */
    public void zoomOut(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "zoomOut(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void centerMap() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "centerMap()");
    }

    /**
     * Payload overload of centerMap.
     */
    public void centerMap(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "centerMap(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void showRoute() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showRoute()");
    }

    /**
     * Payload overload of showRoute.
     */
    public void showRoute(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showRoute(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void hideRoute() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideRoute()");
    }

    /**
     * Payload overload of hideRoute.
     */
    public void hideRoute(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideRoute(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void showTraffic() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showTraffic()");
    }

    /**
     * Payload overload of showTraffic.
     */
    public void showTraffic(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showTraffic(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void hideTraffic() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideTraffic()");
    }

    /**
     * Payload overload of hideTraffic.
     */
    public void hideTraffic(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideTraffic(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void acceptCall() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "acceptCall()");
    }

    /**
     * Payload overload of acceptCall.
     */
    public void acceptCall(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "acceptCall(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void rejectCall() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "rejectCall()");
    }

    /**
     * Payload overload of rejectCall.
     */
    public void rejectCall(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "rejectCall(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void endCall() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "endCall()");
    }

    /**
     * Payload overload of endCall.
     */
    public void endCall(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "endCall(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void holdCall() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "holdCall()");
    }

    /**
     * Payload overload of holdCall.
     */
    public void holdCall(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "holdCall(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void resumeCall() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeCall()");
    }

    /**
     * Payload overload of resumeCall.
     */
    public void resumeCall(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeCall(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void muteMicrophone() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "muteMicrophone()");
    }

    /**
     * Payload overload of muteMicrophone.
     */
    public void muteMicrophone(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "muteMicrophone(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void unmuteMicrophone() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unmuteMicrophone()");
    }

    /**
     * Payload overload of unmuteMicrophone.
     */
    public void unmuteMicrophone(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unmuteMicrophone(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void redial() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "redial()");
    }

    /**
     * Payload overload of redial.
     */
    public void redial(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "redial(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void startVoiceInput() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startVoiceInput()");
    }

    /**
     * Payload overload of startVoiceInput.
     */
    public void startVoiceInput(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startVoiceInput(Payload2)", payload);
    }

    /**
     * Zero-argument form.
     */
    public void stopVoiceInput() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopVoiceInput()");
    }

    /**
     * Payload overload of stopVoiceInput.
     */
    public void stopVoiceInput(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopVoiceInput(Payload2)", payload);
    }

    /**
     * itemId then key; the reply is cast to String, so a null reply returns null and a non-String
     * reply throws ClassCastException.
     */
    public String getItemText(Long itemId, String key) throws ApiException {
        return (String) ServiceBinding.call(this, _vf, SERVICE, "getItemText(Long,String)", itemId, key);
    }

    /**
     * Same five parameter types as requestList but its own string; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> requestListUpdate(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "requestListUpdate(ListType,OnOff,EpgRequestType,Integer,Integer)", listType, resultDetails, epgRequestType, maxItemCount, entryOffset);
    }

    /**
     * Zero-argument form; connect(Payload2) below is the other overload.
     */
    public void connect() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "connect()");
    }

    /**
     * Counterpart string to selectRseTarget; nothing here checks that a target was selected first.
     */
    public void releaseRseTarget(RseTarget rseTarget) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "releaseRseTarget(RseTarget)", rseTarget);
    }

    /**
     * Counterpart to subscribeDtcProperty; this proxy keeps no record of active subscriptions.
     */
    public void unsubscribeDtcProperty(DtcProperty dtcProperty) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeDtcProperty(DtcProperty)", dtcProperty);
    }

    /**
     * interactionType then itemId, as in startInteraction.
     */
    public void stopInteraction(InteractionType interactionType, Long itemId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopInteraction(InteractionType,Long)", interactionType, itemId);
    }

    /**
     * Same parameter type as setLightsSettings, under its own string.
     */
    public void resetLightsSettings(LightsSettings lightsSettings) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetLightsSettings(LightsSettings)", lightsSettings);
    }

    /**
     * One ListType, mirroring openList.
     */
    public void closeList(ListType listType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeList(ListType)", listType);
    }

    /**
     * Same three types as scrollList, under its own string.
     */
    public void pageList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pageList(ListType,SeekDirection,NSteps)", listType, direction, steps);
    }

    /**
     * Same three types as selectListItem.
     */
    public void focusListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "focusListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * Same four types as expandListLevels.
     */
    public void collapseListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "collapseListLevels(ListType,Long,Integer,Integer)", listType, listItemId, level, numberOfLevels);
    }

    /**
     * Mirrors activateSource.
     */
    public void deactivateSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "deactivateSource(ControlSource)", controlSource);
    }

    /**
     * Mirrors showContent.
     */
    public void hideContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideContent(ContentType)", contentType);
    }

    /**
     * Payload overload of connect; a literal null argument is enough for the compiler to pick this
     * one, since it is the only one-argument connect.
     */
    public void connect(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "connect(Payload2)", payload);
    }

    /**
     * One RseSide, mirroring selectSide.
     */
    public void releaseSide(RseSide side) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "releaseSide(RseSide)", side);
    }

    /**
     * One OnOff argument.
     */
    public void setBacklight(OnOff onOff) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setBacklight(OnOff)", onOff);
    }

    /**
     * Same two types as storeSeatMemory, under its own string.
     */
    public void recallSeatMemory(SeatPosition seat, SeatMemorySlot memory) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "recallSeatMemory(SeatPosition,SeatMemorySlot)", seat, memory);
    }

    /**
     * Same two types as tuneFrequency.
     */
    public void seekFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "seekFrequency(SeekMode,FrequencyKhz)", seekMode, frequencyKhz);
    }

    /**
     * Boolean wrapper, so null can be sent.
     */
    public void setVisible(Boolean visible) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setVisible(Boolean)", visible);
    }

    /**
     * visible then payload.
     */
    public void showFeature(Boolean visible, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showFeature(Boolean,Payload2)", visible, payload);
    }

    /**
     * subscriptionId is a Byte, so an int literal needs a (byte) cast; mirrors subscribe.
     */
    public void unsubscribe(Byte subscriptionId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribe(Byte,Payload2)", subscriptionId, payload);
    }

    /**
     * One Integer screenId.
     */
    public void releaseScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "releaseScreen(Integer)", screenId);
    }

    /**
     * Same types as setSourceEnabled, under its own string.
     */
    public void setSourceVisible(Integer screenId, ControlSource controlSource, Boolean visible) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSourceVisible(Integer,ControlSource,Boolean)", screenId, controlSource, visible);
    }

    /**
     * Same two types as moveSunprotectBlind.
     */
    public void stopSunprotectBlind(Integer menuType, SunprotectBlindPosition position) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopSunprotectBlind(Integer,SunprotectBlindPosition)", menuType, position);
    }

    /**
     * Same two types as setLockState.
     */
    public void resetLockState(Integer unitId, LockState lockState) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetLockState(Integer,LockState)", unitId, lockState);
    }

    /**
     * first then second, both Integers.
     */
    public void setSize(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSize(Integer,Integer)", first, second);
    }

    /**
     * screenId then title.
     */
    public void setTitle(Integer screenId, String title) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTitle(Integer,String)", screenId, title);
    }

    /**
     * Same four types as showText.
     */
    public void showTitle(Integer screenId, String title, Integer positionX, Integer positionY) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showTitle(Integer,String,Integer,Integer)", screenId, title, positionX, positionY);
    }

    /**
     * itemId is a Long, so a literal needs the L suffix.
     */
    public void deleteItem(Long itemId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "deleteItem(Long)", itemId);
    }

    /**
     * Mirrors linkContent.
     */
    public void unlinkContent(Long itemId, ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlinkContent(Long,ContentType)", itemId, contentType);
    }

    /**
     * Same types as sendForItem.
     */
    public void updateForItem(Long itemId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "updateForItem(Long,Payload2)", itemId, payload);
    }

    /**
     * desId, trackIndex, playTime; same types as setTrackPosition.
     */
    public void setPlayTime(Long desId, Integer trackIndex, Long playTime) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPlayTime(Long,Integer,Long)", desId, trackIndex, playTime);
    }

    /**
     * Mirrors linkItems; order of the two Longs must match.
     */
    public void unlinkItems(Long firstId, Long secondId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlinkItems(Long,Long)", firstId, secondId);
    }

    /**
     * One String, mirroring openUri.
     */
    public void closeUri(String uri) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeUri(String)", uri);
    }

    /**
     * Same types as sendProperties.
     */
    public void updateProperties(Map<?, ?> propertyList, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "updateProperties(Map,Payload2)", propertyList, payload);
    }

    /**
     * Same types as sendBytes.
     */
    public void appendBytes(byte[] data, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "appendBytes(byte[],Payload2)", data, payload);
    }

    /**
     * Signature only.
     */
    public void openPhonebook() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openPhonebook()");
    }

    /**
     * Signature only.
     */
    public void closePhonebook() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closePhonebook()");
    }

    /**
     * Signature only.
     */
    public void syncPhonebook() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "syncPhonebook()");
    }

    /**
     * Signature only.
     */
    public void openMessages() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openMessages()");
    }

    /**
     * Signature only.
     */
    public void closeMessages() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeMessages()");
    }

    /**
     * Signature only.
     */
    public void syncMessages() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "syncMessages()");
    }

    /**
     * Signature only.
     */
    public void openCalendar() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openCalendar()");
    }

    /**
     * Signature only.
     */
    public void closeCalendar() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeCalendar()");
    }

    /**
     * Signature only.
     */
    public void syncCalendar() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "syncCalendar()");
    }

    /**
     * Signature only.
     */
    public void openEmails() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openEmails()");
    }

    /**
     * Signature only.
     */
    public void closeEmails() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeEmails()");
    }

    /**
     * Signature only.
     */
    public void syncEmails() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "syncEmails()");
    }

    /**
     * Signature only.
     */
    public void openBrowser() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openBrowser()");
    }

    /**
     * Signature only.
     */
    public void closeBrowser() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeBrowser()");
    }

    /**
     * Signature only.
     */
    public void reloadBrowser() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reloadBrowser()");
    }

    /**
     * Signature only.
     */
    public void openApps() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openApps()");
    }

    /**
     * Signature only.
     */
    public void closeApps() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeApps()");
    }

    /**
     * Signature only; no app is named, since the call carries no arguments.
     */
    public void startApp() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startApp()");
    }

    /**
     * Signature only.
     */
    public void stopApp() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopApp()");
    }

    /**
     * Signature only.
     */
    public void suspendApp() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "suspendApp()");
    }

    /**
     * Signature only.
     */
    public void resumeApp() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeApp()");
    }

    /**
     * Signature only.
     */
    public void openKeyboard() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openKeyboard()");
    }

    /**
     * Signature only.
     */
    public void closeKeyboard() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeKeyboard()");
    }

    /**
     * Signature only.
     */
    public void clearInput() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearInput()");
    }

    /**
     * Signature only.
     */
    public void confirmInput() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "confirmInput()");
    }

    /**
     * Signature only.
     */
    public void cancelInput() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "cancelInput()");
    }

    /**
     * Signature only.
     */
    public void lockDoors() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "lockDoors()");
    }

    /**
     * Signature only.
     */
    public void unlockDoors() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlockDoors()");
    }

    /**
     * Signature only.
     */
    public void openTrunk() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openTrunk()");
    }

    /**
     * Signature only.
     */
    public void closeTrunk() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeTrunk()");
    }

    /**
     * Signature only.
     */
    public void flashLights() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "flashLights()");
    }

    /**
     * Signature only.
     */
    public void honkHorn() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "honkHorn()");
    }

    /**
     * Signature only.
     */
    public void openWindows() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openWindows()");
    }

    /**
     * Signature only.
     */
    public void closeWindows() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeWindows()");
    }

    /**
     * Signature only.
     */
    public void foldMirrors() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "foldMirrors()");
    }

    /**
     * Signature only.
     */
    public void unfoldMirrors() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unfoldMirrors()");
    }

    /**
     * Signature only.
     */
    public void startEngine() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startEngine()");
    }

    /**
     * Signature only.
     */
    public void stopEngine() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopEngine()");
    }

    /**
     * Signature only.
     */
    public void startCharging() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startCharging()");
    }

    /**
     * Signature only.
     */
    public void stopCharging() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopCharging()");
    }

    /**
     * Signature only.
     */
    public void showCamera() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showCamera()");
    }

    /**
     * Signature only.
     */
    public void hideCamera() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideCamera()");
    }

    /**
     * Signature only.
     */
    public void startParking() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startParking()");
    }

    /**
     * Signature only.
     */
    public void stopParking() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopParking()");
    }

    /**
     * Signature only.
     */
    public void openGarage() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openGarage()");
    }

    /**
     * Signature only.
     */
    public void closeGarage() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeGarage()");
    }

    /**
     * Signature only.
     */
    public void showOverview() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showOverview()");
    }

    /**
     * Signature only.
     */
    public void hideOverview() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideOverview()");
    }

    /**
     * Signature only.
     */
    public void showNotifications() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showNotifications()");
    }

    /**
     * Signature only.
     */
    public void hideNotifications() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideNotifications()");
    }

    /**
     * Signature only.
     */
    public void clearNotifications() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearNotifications()");
    }

    /**
     * Signature only; no notification is named, since nothing follows the string.
     */
    public void dismissNotification() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "dismissNotification()");
    }

    /**
     * The reply is cast to DtcState; a reply of another type fails here with ClassCastException.
     */
    public DtcState getDtcState(DtcProperty dtcProperty) throws ApiException {
        return (DtcState) ServiceBinding.call(this, _vf, SERVICE, "getDtcState(DtcProperty)", dtcProperty);
    }

    /**
     * Same five parameter types as requestList; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> requestListDetails(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "requestListDetails(ListType,OnOff,EpgRequestType,Integer,Integer)", listType, resultDetails, epgRequestType, maxItemCount, entryOffset);
    }

    /**
     * Zero-argument form; disconnect(Payload2) below is the other overload.
     */
    public void disconnect() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "disconnect()");
    }

    /**
     * One ListType argument.
     */
    public void refreshList(ListType listType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshList(ListType)", listType);
    }

    /**
     * Same three types as scrollList and pageList.
     */
    public void jumpList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "jumpList(ListType,SeekDirection,NSteps)", listType, direction, steps);
    }

    /**
     * Same three types as selectListItem.
     */
    public void expandListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "expandListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * Same four types as expandListLevels but no result, although the name starts with request.
     */
    public void requestListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestListLevels(ListType,Long,Integer,Integer)", listType, listItemId, level, numberOfLevels);
    }

    /**
     * One ControlSource.
     */
    public void playSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "playSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void openContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openContent(ContentType)", contentType);
    }

    /**
     * Payload overload of disconnect.
     */
    public void disconnect(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "disconnect(Payload2)", payload);
    }

    /**
     * One RseSide.
     */
    public void resetSide(RseSide side) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetSide(RseSide)", side);
    }

    /**
     * One OnOff.
     */
    public void setAutoMode(OnOff onOff) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setAutoMode(OnOff)", onOff);
    }

    /**
     * Same two types as tuneFrequency.
     */
    public void scanFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "scanFrequency(SeekMode,FrequencyKhz)", seekMode, frequencyKhz);
    }

    /**
     * Byte subscriptionId, so an int literal needs a (byte) cast.
     */
    public void refreshSubscription(Byte subscriptionId, Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshSubscription(Byte,Payload2)", subscriptionId, payload);
    }

    /**
     * One Integer screenId.
     */
    public void openScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openScreen(Integer)", screenId);
    }

    /**
     * Two Integers; their order is the only thing telling them apart.
     */
    public void setOffset(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setOffset(Integer,Integer)", first, second);
    }

    /**
     * Same four types as showText and showTitle.
     */
    public void showLabel(Integer screenId, String label, Integer positionX, Integer positionY) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showLabel(Integer,String,Integer,Integer)", screenId, label, positionX, positionY);
    }

    /**
     * Long itemId; a literal needs the L suffix.
     */
    public void restoreItem(Long itemId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "restoreItem(Long)", itemId);
    }

    /**
     * Same three types as setTrackPosition.
     */
    public void setElapsedTime(Long desId, Integer trackIndex, Long elapsedTime) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setElapsedTime(Long,Integer,Long)", desId, trackIndex, elapsedTime);
    }

    /**
     * itemId then tag.
     */
    public void tagItem(Long itemId, String tag) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "tagItem(Long,String)", itemId, tag);
    }

    /**
     * One String.
     */
    public void sendText(String text) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendText(String)", text);
    }

    /**
     * Signature only.
     */
    public void openOnlineServices() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openOnlineServices()");
    }

    /**
     * Signature only.
     */
    public void closeOnlineServices() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeOnlineServices()");
    }

    /**
     * Signature only.
     */
    public void refreshOnlineServices() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshOnlineServices()");
    }

    /**
     * Signature only.
     */
    public void openWeather() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openWeather()");
    }

    /**
     * Signature only.
     */
    public void closeWeather() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeWeather()");
    }

    /**
     * Signature only.
     */
    public void refreshWeather() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshWeather()");
    }

    /**
     * Signature only.
     */
    public void openNews() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openNews()");
    }

    /**
     * Signature only.
     */
    public void closeNews() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeNews()");
    }

    /**
     * Signature only.
     */
    public void refreshNews() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshNews()");
    }

    /**
     * Signature only.
     */
    public void openTrip() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openTrip()");
    }

    /**
     * Signature only.
     */
    public void closeTrip() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeTrip()");
    }

    /**
     * Signature only.
     */
    public void resetTrip() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetTrip()");
    }

    /**
     * Signature only.
     */
    public void openEfficiency() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openEfficiency()");
    }

    /**
     * Signature only.
     */
    public void closeEfficiency() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeEfficiency()");
    }

    /**
     * Signature only.
     */
    public void resetEfficiency() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetEfficiency()");
    }

    /**
     * Signature only.
     */
    public void openServiceInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openServiceInfo()");
    }

    /**
     * Signature only.
     */
    public void closeServiceInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeServiceInfo()");
    }

    /**
     * Signature only.
     */
    public void requestServiceAppointment() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestServiceAppointment()");
    }

    /**
     * Signature only.
     */
    public void openManual() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openManual()");
    }

    /**
     * Signature only.
     */
    public void closeManual() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeManual()");
    }

    /**
     * Signature only.
     */
    public void openAssistance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openAssistance()");
    }

    /**
     * Signature only.
     */
    public void closeAssistance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeAssistance()");
    }

    /**
     * Signature only.
     */
    public void requestAssistance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestAssistance()");
    }

    /**
     * Signature only.
     */
    public void cancelAssistance() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "cancelAssistance()");
    }

    /**
     * Signature only; startDiagnostics and the related calls below use their own strings.
     */
    public void openDiagnostics() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openDiagnostics()");
    }

    /**
     * Signature only.
     */
    public void closeDiagnostics() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeDiagnostics()");
    }

    /**
     * Signature only.
     */
    public void openRadio() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openRadio()");
    }

    /**
     * Signature only.
     */
    public void closeRadio() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeRadio()");
    }

    /**
     * Signature only.
     */
    public void seekUp() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "seekUp()");
    }

    /**
     * Signature only.
     */
    public void seekDown() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "seekDown()");
    }

    /**
     * Signature only.
     */
    public void scanStations() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "scanStations()");
    }

    /**
     * Signature only; no station is named, since nothing follows the string.
     */
    public void storeStation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "storeStation()");
    }

    /**
     * Signature only.
     */
    public void openTv() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openTv()");
    }

    /**
     * Signature only.
     */
    public void closeTv() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeTv()");
    }

    /**
     * Signature only.
     */
    public void nextChannel() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "nextChannel()");
    }

    /**
     * Signature only.
     */
    public void previousChannel() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "previousChannel()");
    }

    /**
     * Signature only.
     */
    public void openDvd() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openDvd()");
    }

    /**
     * Signature only.
     */
    public void closeDvd() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeDvd()");
    }

    /**
     * Signature only.
     */
    public void ejectDisc() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "ejectDisc()");
    }

    /**
     * Signature only.
     */
    public void openUsb() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openUsb()");
    }

    /**
     * Signature only.
     */
    public void closeUsb() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeUsb()");
    }

    /**
     * Signature only.
     */
    public void openBluetoothAudio() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openBluetoothAudio()");
    }

    /**
     * Signature only.
     */
    public void closeBluetoothAudio() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeBluetoothAudio()");
    }

    /**
     * Signature only.
     */
    public void startPairing() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startPairing()");
    }

    /**
     * Signature only.
     */
    public void stopPairing() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopPairing()");
    }

    /**
     * Signature only.
     */
    public void acceptPairing() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "acceptPairing()");
    }

    /**
     * Signature only.
     */
    public void rejectPairing() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "rejectPairing()");
    }

    /**
     * Signature only.
     */
    public void openRearEntertainment() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openRearEntertainment()");
    }

    /**
     * Signature only.
     */
    public void closeRearEntertainment() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeRearEntertainment()");
    }

    /**
     * Signature only.
     */
    public void lockRearControls() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "lockRearControls()");
    }

    /**
     * Signature only.
     */
    public void unlockRearControls() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlockRearControls()");
    }

    /**
     * Signature only.
     */
    public void syncRearScreens() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "syncRearScreens()");
    }

    /**
     * Same types as getItemText; the reply is cast to String.
     */
    public String getItemValue(Long itemId, String key) throws ApiException {
        return (String) ServiceBinding.call(this, _vf, SERVICE, "getItemValue(Long,String)", itemId, key);
    }

    /**
     * The reply is cast to Map<?, ?>; itemId needs the L suffix as a literal.
     */
    public Map<?, ?> getItemDetails(Long itemId) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "getItemDetails(Long)", itemId);
    }

    /**
     * Zero-argument form.
     */
    public void reconnect() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reconnect()");
    }

    /**
     * One ListType.
     */
    public void clearList(ListType listType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearList(ListType)", listType);
    }

    /**
     * Same three types as selectListItem.
     */
    public void collapseListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "collapseListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * One ControlSource.
     */
    public void pauseSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void closeContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeContent(ContentType)", contentType);
    }

    /**
     * Payload overload of reconnect.
     */
    public void reconnect(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reconnect(Payload2)", payload);
    }

    /**
     * One OnOff.
     */
    public void setSyncMode(OnOff onOff) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSyncMode(OnOff)", onOff);
    }

    /**
     * One Integer screenId.
     */
    public void closeScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeScreen(Integer)", screenId);
    }

    /**
     * Two Integers in string order.
     */
    public void setPositionValue(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPositionValue(Integer,Integer)", first, second);
    }

    /**
     * Same three types as setTrackPosition.
     */
    public void setTrackOffset(Long desId, Integer trackIndex, Long trackOffset) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTrackOffset(Long,Integer,Long)", desId, trackIndex, trackOffset);
    }

    /**
     * Signature only.
     */
    public void startDiagnostics() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startDiagnostics()");
    }

    /**
     * Signature only.
     */
    public void stopDiagnostics() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopDiagnostics()");
    }

    /**
     * No result is returned despite the name; any reply data is dropped here.
     */
    public void readDiagnostics() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "readDiagnostics()");
    }

    /**
     * Signature only.
     */
    public void clearDiagnostics() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearDiagnostics()");
    }

    /**
     * Signature only.
     */
    public void openLog() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openLog()");
    }

    /**
     * Signature only.
     */
    public void closeLog() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeLog()");
    }

    /**
     * Signature only.
     */
    public void clearLog() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearLog()");
    }

    /**
     * Signature only.
     */
    public void openEnergy() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openEnergy()");
    }

    /**
     * Signature only.
     */
    public void closeEnergy() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeEnergy()");
    }

    /**
     * Signature only.
     */
    public void startDemo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startDemo()");
    }

    /**
     * Signature only.
     */
    public void stopDemo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopDemo()");
    }

    /**
     * Zero-argument form; startStream(Payload2) further down is the other overload.
     */
    public void startStream() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startStream()");
    }

    /**
     * One ListType; unlockList below mirrors it.
     */
    public void lockList(ListType listType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "lockList(ListType)", listType);
    }

    /**
     * Same three types as selectListItem.
     */
    public void deleteListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "deleteListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * One ControlSource.
     */
    public void stopSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void refreshContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshContent(ContentType)", contentType);
    }

    /**
     * Payload overload of startStream.
     */
    public void startStream(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startStream(Payload2)", payload);
    }

    /**
     * One OnOff.
     */
    public void setKeyLock(OnOff onOff) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setKeyLock(OnOff)", onOff);
    }

    /**
     * One Integer screenId.
     */
    public void showScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "showScreen(Integer)", screenId);
    }

    /**
     * Two Integers in string order.
     */
    public void setLimit(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setLimit(Integer,Integer)", first, second);
    }

    /**
     * Long itemId.
     */
    public void refreshItem(Long itemId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshItem(Long)", itemId);
    }

    /**
     * itemId then description.
     */
    public void describeItem(Long itemId, String description) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "describeItem(Long,String)", itemId, description);
    }

    /**
     * Same types as getItemText; the reply is cast to String.
     */
    public String getItemUri(Long itemId, String key) throws ApiException {
        return (String) ServiceBinding.call(this, _vf, SERVICE, "getItemUri(Long,String)", itemId, key);
    }

    /**
     * Zero-argument form.
     */
    public void stopStream() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopStream()");
    }

    /**
     * Mirrors lockList.
     */
    public void unlockList(ListType listType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlockList(ListType)", listType);
    }

    /**
     * Same three types as selectListItem.
     */
    public void playListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "playListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * One ControlSource.
     */
    public void nextInSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "nextInSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void playContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "playContent(ContentType)", contentType);
    }

    /**
     * Payload overload of stopStream.
     */
    public void stopStream(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopStream(Payload2)", payload);
    }

    /**
     * One OnOff.
     */
    public void setNotifications(OnOff onOff) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setNotifications(OnOff)", onOff);
    }

    /**
     * One Integer screenId.
     */
    public void hideScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hideScreen(Integer)", screenId);
    }

    /**
     * Two Integers in string order.
     */
    public void setInterval(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setInterval(Integer,Integer)", first, second);
    }

    /**
     * Zero-argument form.
     */
    public void pauseStream() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseStream()");
    }

    /**
     * Same three types as selectListItem.
     */
    public void queueListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "queueListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * One ControlSource.
     */
    public void previousInSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "previousInSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void pauseContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseContent(ContentType)", contentType);
    }

    /**
     * Payload overload of pauseStream.
     */
    public void pauseStream(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "pauseStream(Payload2)", payload);
    }

    /**
     * One Integer screenId; unlockScreen below mirrors it.
     */
    public void lockScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "lockScreen(Integer)", screenId);
    }

    /**
     * Two Integers in string order.
     */
    public void setPriority(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPriority(Integer,Integer)", first, second);
    }

    /**
     * Zero-argument form.
     */
    public void resumeStream() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeStream()");
    }

    /**
     * Same three types as selectListItem.
     */
    public void moveListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * One ControlSource.
     */
    public void fastForwardSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "fastForwardSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void stopContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopContent(ContentType)", contentType);
    }

    /**
     * Payload overload of resumeStream.
     */
    public void resumeStream(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resumeStream(Payload2)", payload);
    }

    /**
     * Mirrors lockScreen.
     */
    public void unlockScreen(Integer screenId) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlockScreen(Integer)", screenId);
    }

    /**
     * Two Integers in string order.
     */
    public void setLevel(Integer first, Integer second) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setLevel(Integer,Integer)", first, second);
    }

    /**
     * Zero-argument form.
     */
    public void flush() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "flush()");
    }

    /**
     * Same three types as selectListItem.
     */
    public void markListItem(ListType listType, Long listItemId, Integer level) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "markListItem(ListType,Long,Integer)", listType, listItemId, level);
    }

    /**
     * One ControlSource.
     */
    public void rewindSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "rewindSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void selectContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectContent(ContentType)", contentType);
    }

    /**
     * Payload overload of flush.
     */
    public void flush(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "flush(Payload2)", payload);
    }

    /**
     * Boxed Integer, so a literal like 70 boxes automatically and null is sent as is.
     */
    public void setBrightness(Integer brightness) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setBrightness(Integer)", brightness);
    }

    /**
     * Zero-argument form.
     */
    public void sync() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sync()");
    }

    /**
     * One ControlSource; unmuteSource below mirrors it.
     */
    public void muteSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "muteSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void deselectContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "deselectContent(ContentType)", contentType);
    }

    /**
     * Payload overload of sync.
     */
    public void sync(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sync(Payload2)", payload);
    }

    /**
     * Boxed Integer argument.
     */
    public void setContrast(Integer contrast) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setContrast(Integer)", contrast);
    }

    /**
     * The reply is cast to Integer; int n = countItems(p) unboxes it and throws
     * NullPointerException if the reply was null.
     */
    public Integer countItems(Payload2 payload) throws ApiException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "countItems(Payload2)", payload);
    }

    /**
     * Signature only; nothing here schedules repeats, so callers decide how often to send it.
     */
    public void keepAlive() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "keepAlive()");
    }

    /**
     * Mirrors muteSource.
     */
    public void unmuteSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unmuteSource(ControlSource)", controlSource);
    }

    /**
     * One ContentType; unlockContent below mirrors it.
     */
    public void lockContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "lockContent(ContentType)", contentType);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setVolume(Integer volume) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setVolume(Integer)", volume);
    }

    /**
     * Zero-argument form.
     */
    public void login() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "login()");
    }

    /**
     * One ControlSource; nothing local records a toggled state.
     */
    public void toggleRepeat(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleRepeat(ControlSource)", controlSource);
    }

    /**
     * Mirrors lockContent.
     */
    public void unlockContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlockContent(ContentType)", contentType);
    }

    /**
     * Payload overload of login.
     */
    public void login(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "login(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setBalance(Integer balance) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setBalance(Integer)", balance);
    }

    /**
     * Zero-argument form.
     */
    public void logout() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "logout()");
    }

    /**
     * One ControlSource; nothing local records a toggled state.
     */
    public void toggleShuffle(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleShuffle(ControlSource)", controlSource);
    }

    /**
     * One ContentType.
     */
    public void favoriteContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "favoriteContent(ContentType)", contentType);
    }

    /**
     * Payload overload of logout.
     */
    public void logout(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "logout(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setFader(Integer fader) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setFader(Integer)", fader);
    }

    /**
     * Zero-argument form.
     */
    public void register() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "register()");
    }

    /**
     * One ControlSource.
     */
    public void seekUpSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "seekUpSource(ControlSource)", controlSource);
    }

    /**
     * Mirrors favoriteContent.
     */
    public void unfavoriteContent(ContentType contentType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unfavoriteContent(ContentType)", contentType);
    }

    /**
     * Payload overload of register.
     */
    public void register(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "register(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setBass(Integer bass) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setBass(Integer)", bass);
    }

    /**
     * Zero-argument form.
     */
    public void unregister() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unregister()");
    }

    /**
     * One ControlSource.
     */
    public void seekDownSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "seekDownSource(ControlSource)", controlSource);
    }

    /**
     * Payload overload of unregister.
     */
    public void unregister(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unregister(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setTreble(Integer treble) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTreble(Integer)", treble);
    }

    /**
     * Zero-argument form.
     */
    public void enableUpdates() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "enableUpdates()");
    }

    /**
     * One ControlSource.
     */
    public void scanSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "scanSource(ControlSource)", controlSource);
    }

    /**
     * Payload overload of enableUpdates.
     */
    public void enableUpdates(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "enableUpdates(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setZoom(Integer zoom) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setZoom(Integer)", zoom);
    }

    /**
     * Zero-argument form.
     */
    public void disableUpdates() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "disableUpdates()");
    }

    /**
     * One ControlSource.
     */
    public void refreshSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refreshSource(ControlSource)", controlSource);
    }

    /**
     * Payload overload of disableUpdates.
     */
    public void disableUpdates(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "disableUpdates(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setScale(Integer scale) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setScale(Integer)", scale);
    }

    /**
     * Zero-argument form.
     */
    public void startRecording() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startRecording()");
    }

    /**
     * One ControlSource.
     */
    public void resetSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetSource(ControlSource)", controlSource);
    }

    /**
     * Payload overload of startRecording.
     */
    public void startRecording(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startRecording(Payload2)", payload);
    }

    /**
     * Boxed Integer; no unit is applied or checked here.
     */
    public void setTimeout(Integer timeout) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTimeout(Integer)", timeout);
    }

    /**
     * Zero-argument form.
     */
    public void stopRecording() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopRecording()");
    }

    /**
     * One ControlSource; unlockSource below mirrors it.
     */
    public void lockSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "lockSource(ControlSource)", controlSource);
    }

    /**
     * Payload overload of stopRecording.
     */
    public void stopRecording(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopRecording(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setRepeatCount(Integer repeatCount) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setRepeatCount(Integer)", repeatCount);
    }

    /**
     * Zero-argument form.
     */
    public void takeSnapshot() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "takeSnapshot()");
    }

    /**
     * Mirrors lockSource.
     */
    public void unlockSource(ControlSource controlSource) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unlockSource(ControlSource)", controlSource);
    }

    /**
     * Payload overload of takeSnapshot.
     */
    public void takeSnapshot(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "takeSnapshot(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setTrackIndex(Integer trackIndex) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTrackIndex(Integer)", trackIndex);
    }

    /**
     * Zero-argument form.
     */
    public void openMenu() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openMenu()");
    }

    /**
     * Payload overload of openMenu.
     */
    public void openMenu(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openMenu(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setChannel(Integer channel) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setChannel(Integer)", channel);
    }

    /**
     * Zero-argument form.
     */
    public void closeMenu() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeMenu()");
    }

    /**
     * Payload overload of closeMenu.
     */
    public void closeMenu(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeMenu(Payload2)", payload);
    }

    /**
     * Boxed Integer, forwarded without range checks.
     */
    public void setPreset(Integer preset) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setPreset(Integer)", preset);
    }

    /**
     * Zero-argument form.
     */
    public void goBack() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "goBack()");
    }

    /**
     * Payload overload of goBack.
     */
    public void goBack(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "goBack(Payload2)", payload);
    }

    /**
     * Boxed Integer; the same kind of value is sent first by moveSunprotectBlind.
     */
    public void setMenuType(Integer menuType) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setMenuType(Integer)", menuType);
    }

    /**
     * Zero-argument form.
     */
    public void goHome() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "goHome()");
    }

    /**
     * Payload overload of goHome.
     */
    public void goHome(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "goHome(Payload2)", payload);
    }

    /**
     * The reply is cast to Query2; the returned object can be handed to sendQuery or
     * mediaPlayerSetPlaylist, since those take a Query2.
     */
    public Query2 createQuery(Payload2 payload) throws ApiException {
        return (Query2) ServiceBinding.call(this, _vf, SERVICE, "createQuery(Payload2)", payload);
    }

    /**
     * Signature only.
     */
    public void refresh() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "refresh()");
    }

    /**
     * Zero-argument form.
     */
    public void reset() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reset()");
    }

    /**
     * Payload overload of reset.
     */
    public void reset(Payload2 payload) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "reset(Payload2)", payload);
    }

    /**
     * Three arguments in string order: Long first, then ContentType, then OnOff; a literal Long
     * needs the L suffix.
     */
    public void activateFavoriteAlert(Long p0, ContentType p1, OnOff p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "activateFavoriteAlert(Long,ContentType,OnOff)", p0, p1, p2);
    }

    /**
     * String first, then Long, then ContentType.
     */
    public void addFavorite(String p0, Long p1, ContentType p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "addFavorite(String,Long,ContentType)", p0, p1, p2);
    }

    /**
     * Single Long argument; removeSmartFavorite further down takes the same type.
     */
    public void addSmartFavorite(Long p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "addSmartFavorite(Long)", p0);
    }

    /**
     * One DtcTouchCommandError; resetDtcStatus and readDtcStatus further down take the same type.
     */
    public void clearModeDtc(DtcTouchCommandError p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearModeDtc(DtcTouchCommandError)", p0);
    }

    /**
     * The payload is the only argument.
     */
    public void clearPlayerCache(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "clearPlayerCache(Payload2)", p0);
    }

    /**
     * Signature only; openAll further down is a separate call.
     */
    public void closeAll() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "closeAll()");
    }

    /**
     * Integer first, ConfigMode second; the reply is cast to Integer and unboxing a null reply
     * into an int throws NullPointerException.
     */
    public Integer connectMainConnection(Integer p0, ConfigMode p1) throws ApiException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "connectMainConnection(Integer,ConfigMode)", p0, p1);
    }

    /**
     * Six arguments in string order: Integer, Query2, Boolean, String, WindowProperties, Payload2.
     */
    public void createPlaylistFromQuery(Integer p0, Query2 p1, Boolean p2, String p3, WindowProperties p4, Payload2 p5) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "createPlaylistFromQuery(Integer,Query2,Boolean,String,WindowProperties,Payload2)", p0, p1, p2, p3, p4, p5);
    }

    /**
     * The reply is cast to Integer; destroyView below takes an Integer first, which is where a
     * returned value can be passed back.
     */
    public Integer createView(Payload2 p0) throws ApiException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "createView(Payload2)", p0);
    }

    /**
     * One ConfigMode; increaseVolume further down takes the same type.
     */
    public void decreaseVolume(ConfigMode p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "decreaseVolume(ConfigMode)", p0);
    }

    /**
     * One ListType argument.
     */
    public void deleteAllFmAmDabStations(ListType p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "deleteAllFmAmDabStations(ListType)", p0);
    }

    /**
     * ListType, Long, Integer in string order, the same types as selectListItem.
     */
    public void deleteFmAmDabStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "deleteFmAmDabStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * Integer then payload; its string differs from createView's, which takes only a payload.
     */
    public void destroyView(Integer p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "destroyView(Integer,Payload2)", p0, p1);
    }

    /**
     * Single Integer argument; connectMainConnection above returns an Integer of the same type.
     */
    public void disconnectMainConnection(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "disconnectMainConnection(Integer)", p0);
    }

    /**
     * Long then String; the reply is cast to String.
     */
    public String getFmAmDabEpgEventInformation(Long p0, String p1) throws ApiException {
        return (String) ServiceBinding.call(this, _vf, SERVICE, "getFmAmDabEpgEventInformation(Long,String)", p0, p1);
    }

    /**
     * Same five parameter types as requestList; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> getFmAmDabStationListMetaData(ListType p0, OnOff p1, EpgRequestType p2, Integer p3, Integer p4) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "getFmAmDabStationListMetaData(ListType,OnOff,EpgRequestType,Integer,Integer)", p0, p1, p2, p3, p4);
    }

    /**
     * No arguments; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> getListOfMainConnections() throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "getListOfMainConnections()");
    }

    /**
     * Single Long argument; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> getSeekInfo(Long p0) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "getSeekInfo(Long)", p0);
    }

    /**
     * Single Long argument; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> getSportsTeamList(Long p0) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "getSportsTeamList(Long)", p0);
    }

    /**
     * Declares no ApiException, like getProtocolVersion; the reply is cast to Integer and unboxing
     * a null reply throws NullPointerException.
     */
    public Integer getVersion() {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "getVersion()");
    }

    /**
     * One String argument; hold and resume further down take a String too.
     */
    public void hangup(String p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hangup(String)", p0);
    }

    /**
     * One String argument.
     */
    public void hold(String p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "hold(String)", p0);
    }

    /**
     * Mirrors decreaseVolume.
     */
    public void increaseVolume(ConfigMode p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "increaseVolume(ConfigMode)", p0);
    }

    /**
     * One Integer argument.
     */
    public void keepaliveAdjustment(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "keepaliveAdjustment(Integer)", p0);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlDisconnect(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlDisconnect(Integer)", p0);
    }

    /**
     * Three Integers; only their order tells them apart, and a swap would compile.
     */
    public void mediaControlRequestConnect(Integer p0, Integer p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestConnect(Integer,Integer,Integer)", p0, p1, p2);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlRequestListMainConnections(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainConnections(Integer)", p0);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlRequestListMainSinkNotificationConfigurations(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainSinkNotificationConfigurations(Integer,Integer)", p0, p1);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlRequestListMainSinkSoundProperties(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainSinkSoundProperties(Integer,Integer)", p0, p1);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlRequestListMainSinks(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainSinks(Integer)", p0);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlRequestListMainSourceNotificationConfigurations(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainSourceNotificationConfigurations(Integer,Integer)", p0, p1);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlRequestListMainSourceSoundProperties(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainSourceSoundProperties(Integer,Integer)", p0, p1);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlRequestListMainSources(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListMainSources(Integer)", p0);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlRequestListSinkClasses(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListSinkClasses(Integer)", p0);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlRequestListSourceClasses(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListSourceClasses(Integer)", p0);
    }

    /**
     * One Integer argument.
     */
    public void mediaControlRequestListSystemProperties(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestListSystemProperties(Integer)", p0);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlRequestSinkMuteState(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestSinkMuteState(Integer,Integer)", p0, p1);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlRequestTimingInformation(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlRequestTimingInformation(Integer,Integer)", p0, p1);
    }

    /**
     * Integer first, then the configuration object.
     */
    public void mediaControlSetMainSinkNotificationConfiguration(Integer p0, MediaControlNotificationConfiguration p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetMainSinkNotificationConfiguration(Integer,MediaControlNotificationConfiguration)", p0, p1);
    }

    /**
     * Integer first, then the sound property.
     */
    public void mediaControlSetMainSinkSoundProperty(Integer p0, MediaControlMainSoundProperty p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetMainSinkSoundProperty(Integer,MediaControlMainSoundProperty)", p0, p1);
    }

    /**
     * Same types as the sink form above, under the source string.
     */
    public void mediaControlSetMainSourceNotificationConfiguration(Integer p0, MediaControlNotificationConfiguration p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetMainSourceNotificationConfiguration(Integer,MediaControlNotificationConfiguration)", p0, p1);
    }

    /**
     * Same types as the sink form above, under the source string.
     */
    public void mediaControlSetMainSourceSoundProperty(Integer p0, MediaControlMainSoundProperty p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetMainSourceSoundProperty(Integer,MediaControlMainSoundProperty)", p0, p1);
    }

    /**
     * Integer first, then MuteState.
     */
    public void mediaControlSetSinkMuteState(Integer p0, MuteState p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetSinkMuteState(Integer,MuteState)", p0, p1);
    }

    /**
     * Same parameter type as setMediaControlProperty, under its own string.
     */
    public void mediaControlSetSystemProperty(MediaControlSystemProperty p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetSystemProperty(MediaControlSystemProperty)", p0);
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlSetVolume(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSetVolume(Integer,Integer)", p0, p1);
    }

    /**
     * Starts the run of mediaControlSubscribe calls; each is a bare signature, and each has a
     * matching mediaControlUnsubscribe call further down. This proxy keeps no record of which are
     * active, so repeats are sent again.
     */
    public void mediaControlSubscribeListOfMainConnection() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeListOfMainConnection()");
    }

    /**
     * Bare subscribe call; its unsubscribe counterpart follows later.
     */
    public void mediaControlSubscribeMainConnectionState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeMainConnectionState()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeMainSinkNotificationConfiguration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeMainSinkNotificationConfiguration()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeMainSinkSoundProperty() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeMainSinkSoundProperty()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeMainSourceNotificationConfiguration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeMainSourceNotificationConfiguration()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeMainSourceSoundProperty() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeMainSourceSoundProperty()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeNewMainConnection() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeNewMainConnection()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeNewSink() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeNewSink()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeNewSource() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeNewSource()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeNumberOfSinkClasses() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeNumberOfSinkClasses()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeNumberOfSourceClasses() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeNumberOfSourceClasses()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeRemovedMainConnection() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeRemovedMainConnection()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeRemovedSink() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeRemovedSink()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeRemovedSource() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeRemovedSource()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSinkAvailability() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSinkAvailability()");
    }

    /**
     * Bare subscribe call; mediaControlRequestSinkMuteState above is a separate call with two
     * Integers.
     */
    public void mediaControlSubscribeSinkMuteState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSinkMuteState()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSinkNotification() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSinkNotification()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSinkUpdate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSinkUpdate()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSourceAvailability() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSourceAvailability()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSourceNotification() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSourceNotification()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSourceUpdate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSourceUpdate()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeSystemProperty() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeSystemProperty()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeTimingInformation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeTimingInformation()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaControlSubscribeVolume() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlSubscribeVolume()");
    }

    /**
     * Starts the run of mediaControlUnsubscribe calls, each the bare counterpart of a subscribe
     * call above; nothing checks that the matching subscribe was sent first.
     */
    public void mediaControlUnsubscribeListOfMainConnection() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeListOfMainConnection()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeMainConnectionState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeMainConnectionState()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeMainSinkNotificationConfiguration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeMainSinkNotificationConfiguration()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeMainSinkSoundProperty() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeMainSinkSoundProperty()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeMainSourceNotificationConfiguration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeMainSourceNotificationConfiguration()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeMainSourceSoundProperty() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeMainSourceSoundProperty()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeNewMainConnection() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeNewMainConnection()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeNewSink() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeNewSink()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeNewSource() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeNewSource()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeNumberOfSinkClasses() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeNumberOfSinkClasses()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeNumberOfSourceClasses() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeNumberOfSourceClasses()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeRemovedMainConnection() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeRemovedMainConnection()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeRemovedSink() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeRemovedSink()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeRemovedSource() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeRemovedSource()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSinkAvailability() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSinkAvailability()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSinkMuteState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSinkMuteState()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSinkNotification() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSinkNotification()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSinkUpdate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSinkUpdate()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSourceAvailability() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSourceAvailability()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSourceNotification() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSourceNotification()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSourceUpdate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSourceUpdate()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeSystemProperty() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeSystemProperty()");
    }

    /**
     * Bare unsubscribe call.
     */
    public void mediaControlUnsubscribeTimingInformation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeTimingInformation()");
    }

    /**
     * Bare unsubscribe call; last of the mediaControl run.
     */
    public void mediaControlUnsubscribeVolume() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlUnsubscribeVolume()");
    }

    /**
     * Two Integers in string order.
     */
    public void mediaControlVolumeStep(Integer p0, Integer p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaControlVolumeStep(Integer,Integer)", p0, p1);
    }

    /**
     * Long first, then ControlSource; a literal Long needs the L suffix.
     */
    public void mediaCrossSelectMenuEntry(Long p0, ControlSource p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSelectMenuEntry(Long,ControlSource)", p0, p1);
    }

    /**
     * Same two types as mediaCrossSelectMenuEntry, under its own string.
     */
    public void mediaCrossSelectTrack(Long p0, ControlSource p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSelectTrack(Long,ControlSource)", p0, p1);
    }

    /**
     * Starts the mediaCrossSubscribe run; each takes one ControlSource and has a
     * mediaCrossUnsubscribe counterpart further down.
     */
    public void mediaCrossSubscribeCoverArt(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribeCoverArt(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossSubscribeMainMenuMetadata(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribeMainMenuMetadata(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossSubscribeMediaTrackSelection(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribeMediaTrackSelection(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossSubscribeMediaTracks(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribeMediaTracks(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossSubscribeMenuEntries(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribeMenuEntries(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossSubscribePlayerMetadata(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribePlayerMetadata(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossSubscribeTrackProgress(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSubscribeTrackProgress(ControlSource)", p0);
    }

    /**
     * Integer first, then ControlSource.
     */
    public void mediaCrossSwitchTracklistWindow(Integer p0, ControlSource p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossSwitchTracklistWindow(Integer,ControlSource)", p0, p1);
    }

    /**
     * Unsubscribe counterpart of mediaCrossSubscribeCoverArt, with the same single ControlSource.
     */
    public void mediaCrossUnsubscribeCoverArt(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribeCoverArt(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossUnsubscribeMainMenuMetadata(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribeMainMenuMetadata(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossUnsubscribeMediaTrackSelection(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribeMediaTrackSelection(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossUnsubscribeMediaTracks(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribeMediaTracks(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossUnsubscribeMenuEntries(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribeMenuEntries(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossUnsubscribePlayerMetadata(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribePlayerMetadata(ControlSource)", p0);
    }

    /**
     * One ControlSource.
     */
    public void mediaCrossUnsubscribeTrackProgress(ControlSource p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaCrossUnsubscribeTrackProgress(ControlSource)", p0);
    }

    /**
     * Map, Long, Payload2 in string order; the string spells the map as plain Map.
     */
    public void mediaPlayerAddToPlaylist(Map<?, ?> p0, Long p1, Payload2 p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerAddToPlaylist(Map,Long,Payload2)", p0, p1, p2);
    }

    /**
     * Map then payload.
     */
    public void mediaPlayerCreatePlaylist(Map<?, ?> p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerCreatePlaylist(Map,Payload2)", p0, p1);
    }

    /**
     * The reply is cast to Query2; a null reply returns null.
     */
    public Query2 mediaPlayerGetSongsPlayedInLUM(Payload2 p0) throws ApiException {
        return (Query2) ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerGetSongsPlayedInLUM(Payload2)", p0);
    }

    /**
     * A primitive long[] first, spelled "long[]" in the string, then the payload.
     */
    public void mediaPlayerRemoveFromPlaylist(long[] p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerRemoveFromPlaylist(long[],Payload2)", p0, p1);
    }

    /**
     * Boolean then payload.
     */
    public void mediaPlayerSetNextLifecycleAutoplay(Boolean p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSetNextLifecycleAutoplay(Boolean,Payload2)", p0, p1);
    }

    /**
     * Boolean then payload.
     */
    public void mediaPlayerSetPipEnabled(Boolean p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSetPipEnabled(Boolean,Payload2)", p0, p1);
    }

    /**
     * Query2 then payload.
     */
    public void mediaPlayerSetPlaylist(Query2 p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSetPlaylist(Query2,Payload2)", p0, p1);
    }

    /**
     * Byte index, so an int literal needs a (byte) cast, as in
     * mediaPlayerSetSelectedAngleIndex((byte) 1, p).
     */
    public void mediaPlayerSetSelectedAngleIndex(Byte p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSetSelectedAngleIndex(Byte,Payload2)", p0, p1);
    }

    /**
     * Byte index, so an int literal needs a (byte) cast.
     */
    public void mediaPlayerSetSelectedAudioStreamIndex(Byte p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSetSelectedAudioStreamIndex(Byte,Payload2)", p0, p1);
    }

    /**
     * Byte index, so an int literal needs a (byte) cast.
     */
    public void mediaPlayerSetSelectedSubtitleIndex(Byte p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSetSelectedSubtitleIndex(Byte,Payload2)", p0, p1);
    }

    /**
     * Starts the mediaPlayerSubscribe run; each takes only a payload and has a
     * mediaPlayerUnsubscribe counterpart further down.
     */
    public void mediaPlayerSubscribeAvailableAudioStreams(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeAvailableAudioStreams(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeAvailableCameraAngles(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeAvailableCameraAngles(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeAvailableSubtitles(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeAvailableSubtitles(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeChapter(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeChapter(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentItemId(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentItemId(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentItemMetadata(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentItemMetadata(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentItemMetadataConfig(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentItemMetadataConfig(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentItemPath(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentItemPath(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentItemPosition(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentItemPosition(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentItemTime(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentItemTime(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentPlayerCacheStatus(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentPlayerCacheStatus(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentRandomMode(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentRandomMode(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentRepeatMode(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentRepeatMode(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeCurrentShuffleMode(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeCurrentShuffleMode(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeDeviceInfo(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeDeviceInfo(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeNextItemMetadata(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeNextItemMetadata(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeNextLifecycleAutoplay(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeNextLifecycleAutoplay(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePipEnabled(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePipEnabled(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePlaybackSpeed(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePlaybackSpeed(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePlayerCacheSize(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePlayerCacheSize(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePlayerCapabilities(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePlayerCapabilities(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePlayerState(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePlayerState(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePlaylistNumAlbums(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePlaylistNumAlbums(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePlaylistNumArtists(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePlaylistNumArtists(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribePrevItemMetadata(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribePrevItemMetadata(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeQueryOfCurrentPlaylist(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeQueryOfCurrentPlaylist(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeSelectedAngleIndex(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeSelectedAngleIndex(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeSelectedAudioStreamIndex(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeSelectedAudioStreamIndex(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerSubscribeSelectedSubtitleIndex(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeSelectedSubtitleIndex(Payload2)", p0);
    }

    /**
     * Payload only; last of the mediaPlayerSubscribe run.
     */
    public void mediaPlayerSubscribeThirdPartyModeActivity(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerSubscribeThirdPartyModeActivity(Payload2)", p0);
    }

    /**
     * Starts the mediaPlayerUnsubscribe run, each a payload-only counterpart of a subscribe call
     * above.
     */
    public void mediaPlayerUnsubscribeAvailableAudioStreams(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeAvailableAudioStreams(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeAvailableCameraAngles(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeAvailableCameraAngles(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeAvailableSubtitles(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeAvailableSubtitles(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeChapter(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeChapter(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentItemId(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentItemId(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentItemMetadata(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentItemMetadata(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentItemMetadataConfig(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentItemMetadataConfig(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentItemPath(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentItemPath(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentItemPosition(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentItemPosition(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentItemTime(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentItemTime(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentPlayerCacheStatus(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentPlayerCacheStatus(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentRandomMode(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentRandomMode(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentRepeatMode(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentRepeatMode(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeCurrentShuffleMode(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeCurrentShuffleMode(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeDeviceInfo(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeDeviceInfo(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeNextItemMetadata(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeNextItemMetadata(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeNextLifecycleAutoplay(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeNextLifecycleAutoplay(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePipEnabled(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePipEnabled(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePlaybackSpeed(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePlaybackSpeed(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePlayerCacheSize(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePlayerCacheSize(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePlayerCapabilities(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePlayerCapabilities(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePlayerState(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePlayerState(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePlaylistNumAlbums(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePlaylistNumAlbums(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePlaylistNumArtists(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePlaylistNumArtists(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribePrevItemMetadata(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribePrevItemMetadata(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeQueryOfCurrentPlaylist(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeQueryOfCurrentPlaylist(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeSelectedAngleIndex(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeSelectedAngleIndex(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeSelectedAudioStreamIndex(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeSelectedAudioStreamIndex(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void mediaPlayerUnsubscribeSelectedSubtitleIndex(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeSelectedSubtitleIndex(Payload2)", p0);
    }

    /**
     * Payload only; last of the mediaPlayerUnsubscribe run.
     */
    public void mediaPlayerUnsubscribeThirdPartyModeActivity(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaPlayerUnsubscribeThirdPartyModeActivity(Payload2)", p0);
    }

    /**
     * Signature only.
     */
    public void mediaTunerFmAmDabStopTA() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabStopTA()");
    }

    /**
     * Bare subscribe call; its unsubscribe counterpart follows below.
     */
    public void mediaTunerFmAmDabSubscribeCurrentStationAm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabSubscribeCurrentStationAm()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerFmAmDabSubscribeCurrentStationFmDab() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabSubscribeCurrentStationFmDab()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerFmAmDabSubscribeCurrentStationFmDabAm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabSubscribeCurrentStationFmDabAm()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerFmAmDabSubscribeDataTrafficAnnouncement() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabSubscribeDataTrafficAnnouncement()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerFmAmDabSubscribeFrequencyManualSeekAm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabSubscribeFrequencyManualSeekAm()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerFmAmDabSubscribeFrequencyManualSeekFm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabSubscribeFrequencyManualSeekFm()");
    }

    /**
     * Signature only.
     */
    public void mediaTunerFmAmDabTuneBestTrfStation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabTuneBestTrfStation()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerFmAmDabUnsubscribeCurrentStationAm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabUnsubscribeCurrentStationAm()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerFmAmDabUnsubscribeCurrentStationFmDab() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabUnsubscribeCurrentStationFmDab()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerFmAmDabUnsubscribeCurrentStationFmDabAm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabUnsubscribeCurrentStationFmDabAm()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerFmAmDabUnsubscribeDataTrafficAnnouncement() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabUnsubscribeDataTrafficAnnouncement()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerFmAmDabUnsubscribeFrequencyManualSeekAm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabUnsubscribeFrequencyManualSeekAm()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerFmAmDabUnsubscribeFrequencyManualSeekFm() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerFmAmDabUnsubscribeFrequencyManualSeekFm()");
    }

    /**
     * One ListType, like deleteAllFmAmDabStations.
     */
    public void mediaTunerSdarsDeleteAllSdarsStations(ListType p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsDeleteAllSdarsStations(ListType)", p0);
    }

    /**
     * Same three types as deleteFmAmDabStation.
     */
    public void mediaTunerSdarsDeleteSdarsStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsDeleteSdarsStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * Long then String; the reply is cast to String.
     */
    public String mediaTunerSdarsGetSdarsEpgEventInformation(Long p0, String p1) throws ApiException {
        return (String) ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsGetSdarsEpgEventInformation(Long,String)", p0, p1);
    }

    /**
     * Same five parameter types as requestList; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> mediaTunerSdarsGetSdarsStationListMetaData(ListType p0, OnOff p1, EpgRequestType p2, Integer p3, Integer p4) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsGetSdarsStationListMetaData(ListType,OnOff,EpgRequestType,Integer,Integer)", p0, p1, p2, p3, p4);
    }

    /**
     * Four arguments: ListType, Long, Integer, Integer.
     */
    public void mediaTunerSdarsMoveSdarsStation(ListType p0, Long p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsMoveSdarsStation(ListType,Long,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * Long then String.
     */
    public void mediaTunerSdarsSaveSdarsListStationName(Long p0, String p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSaveSdarsListStationName(Long,String)", p0, p1);
    }

    /**
     * ListType, Long, Integer.
     */
    public void mediaTunerSdarsSaveSdarsStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSaveSdarsStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * Same two types as tuneFrequency.
     */
    public void mediaTunerSdarsSeekSdars(SeekMode p0, FrequencyKhz p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSeekSdars(SeekMode,FrequencyKhz)", p0, p1);
    }

    /**
     * ListType, Long, Integer.
     */
    public void mediaTunerSdarsSelectSdarsStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSelectSdarsStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * One OnOff.
     */
    public void mediaTunerSdarsSetSubscriptionReminderAck(OnOff p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSetSubscriptionReminderAck(OnOff)", p0);
    }

    /**
     * Same parameter type as setTimeShiftMode, under its own string.
     */
    public void mediaTunerSdarsSetTimeShiftMode(TsMode p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSetTimeShiftMode(TsMode)", p0);
    }

    /**
     * One TsSeekWindowState.
     */
    public void mediaTunerSdarsSetTimeShiftSwitchStatus(TsSeekWindowState p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSetTimeShiftSwitchStatus(TsSeekWindowState)", p0);
    }

    /**
     * Same three types as scrollList.
     */
    public void mediaTunerSdarsSkipSdars(ListType p0, SeekDirection p1, NSteps p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSkipSdars(ListType,SeekDirection,NSteps)", p0, p1, p2);
    }

    /**
     * Starts the mediaTunerSdarsSubscribe run of bare calls; each has an unsubscribe counterpart
     * below.
     */
    public void mediaTunerSdarsSubscribeFavorites() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeFavorites()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeSdarsDataSeek() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeSdarsDataSeek()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeSdarsDataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeSdarsDataStationList()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeSdarsEpgReferenceTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeSdarsEpgReferenceTime()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeSmartFavorites() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeSmartFavorites()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeSportsLeagueList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeSportsLeagueList()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeSubscriptionReminderDayToExpire() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeSubscriptionReminderDayToExpire()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeTimeShiftMode() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeTimeShiftMode()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeTimeShiftSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeTimeShiftSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerSdarsSubscribeTrafficWeatherList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsSubscribeTrafficWeatherList()");
    }

    /**
     * One ListType.
     */
    public void mediaTunerSdarsTriggerSdarsStationListBroadcast(ListType p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsTriggerSdarsStationListBroadcast(ListType)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeFavorites() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeFavorites()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeSdarsDataSeek() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSdarsDataSeek()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeSdarsDataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSdarsDataStationList()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeSdarsEpgReferenceTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSdarsEpgReferenceTime()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeSmartFavorites() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSmartFavorites()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeSportsLeagueList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSportsLeagueList()");
    }

    /**
     * Bare call; its name matches subscribeSubscriptionReminderAck further down, which is a
     * separate string.
     */
    public void mediaTunerSdarsUnsubscribeSubscriptionReminderAck() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSubscriptionReminderAck()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeSubscriptionReminderDayToExpire() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeSubscriptionReminderDayToExpire()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeTimeShiftMode() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeTimeShiftMode()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeTimeShiftSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeTimeShiftSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerSdarsUnsubscribeTrafficWeatherList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerSdarsUnsubscribeTrafficWeatherList()");
    }

    /**
     * One RemoteButtonCode, the same type as pressRemoteButton.
     */
    public void mediaTunerTvControlBrowser(RemoteButtonCode p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvControlBrowser(RemoteButtonCode)", p0);
    }

    /**
     * One ListType.
     */
    public void mediaTunerTvDeleteAllTvStations(ListType p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvDeleteAllTvStations(ListType)", p0);
    }

    /**
     * ListType, Long, Integer.
     */
    public void mediaTunerTvDeleteTvStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvDeleteTvStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * Long then String; the reply is cast to String.
     */
    public String mediaTunerTvGetTvEpgEventInformation(Long p0, String p1) throws ApiException {
        return (String) ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvGetTvEpgEventInformation(Long,String)", p0, p1);
    }

    /**
     * Same five parameter types as requestList; the reply is cast to Map<?, ?>.
     */
    public Map<?, ?> mediaTunerTvGetTvStationListMetaData(ListType p0, OnOff p1, EpgRequestType p2, Integer p3, Integer p4) throws ApiException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvGetTvStationListMetaData(ListType,OnOff,EpgRequestType,Integer,Integer)", p0, p1, p2, p3, p4);
    }

    /**
     * Four arguments: ListType, Long, Integer, Integer.
     */
    public void mediaTunerTvMoveTvStation(ListType p0, Long p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvMoveTvStation(ListType,Long,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * Long then String.
     */
    public void mediaTunerTvSaveTvListStationName(Long p0, String p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSaveTvListStationName(Long,String)", p0, p1);
    }

    /**
     * ListType, Long, Integer.
     */
    public void mediaTunerTvSaveTvStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSaveTvStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * Same two types as tuneFrequency.
     */
    public void mediaTunerTvSeekTv(SeekMode p0, FrequencyKhz p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSeekTv(SeekMode,FrequencyKhz)", p0, p1);
    }

    /**
     * Two ListPosition arguments of the same type, so a swap compiles silently.
     */
    public void mediaTunerTvSelectOperatorProfile(ListPosition p0, ListPosition p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSelectOperatorProfile(ListPosition,ListPosition)", p0, p1);
    }

    /**
     * One Integer.
     */
    public void mediaTunerTvSelectSubtitleId(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSelectSubtitleId(Integer)", p0);
    }

    /**
     * One Integer.
     */
    public void mediaTunerTvSelectTvAudioFormatId(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSelectTvAudioFormatId(Integer)", p0);
    }

    /**
     * ListType, Long, Integer.
     */
    public void mediaTunerTvSelectTvStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSelectTvStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * One ListPosition.
     */
    public void mediaTunerTvSetRegionCode(ListPosition p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSetRegionCode(ListPosition)", p0);
    }

    /**
     * One OnOff.
     */
    public void mediaTunerTvSetStationNameFollowingSwitchStatus(OnOff p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSetStationNameFollowingSwitchStatus(OnOff)", p0);
    }

    /**
     * Same three types as scrollList.
     */
    public void mediaTunerTvSkipTv(ListType p0, SeekDirection p1, NSteps p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSkipTv(ListType,SeekDirection,NSteps)", p0, p1, p2);
    }

    /**
     * Starts the mediaTunerTvSubscribe run of bare calls, each with an unsubscribe counterpart
     * below.
     */
    public void mediaTunerTvSubscribeBrowserMode() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeBrowserMode()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeBrowserPicture() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeBrowserPicture()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeCaModuleStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeCaModuleStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeCurrentChannelInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeCurrentChannelInfo()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeCurrentStationTv() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeCurrentStationTv()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeDataErrorRate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeDataErrorRate()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeEwsMessageList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeEwsMessageList()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeOperatorProfiles() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeOperatorProfiles()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeRegionCodesList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeRegionCodesList()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeStationNameFollowingSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeStationNameFollowingSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeTvAntennaInfoList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeTvAntennaInfoList()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeTvDataSeek() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeTvDataSeek()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeTvDataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeTvDataStationList()");
    }

    /**
     * Bare subscribe call.
     */
    public void mediaTunerTvSubscribeTvEpgReferenceTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvSubscribeTvEpgReferenceTime()");
    }

    /**
     * One ListType.
     */
    public void mediaTunerTvTriggerTvStationListBroadcast(ListType p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvTriggerTvStationListBroadcast(ListType)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeBrowserMode() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeBrowserMode()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeBrowserPicture() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeBrowserPicture()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeCaModuleStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeCaModuleStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeCurrentChannelInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeCurrentChannelInfo()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeCurrentStationTv() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeCurrentStationTv()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeDataErrorRate() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeDataErrorRate()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeEwsMessageList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeEwsMessageList()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeOperatorProfiles() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeOperatorProfiles()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeRegionCodesList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeRegionCodesList()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeStationNameFollowingSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeStationNameFollowingSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeTvAntennaInfoList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeTvAntennaInfoList()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeTvDataSeek() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeTvDataSeek()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeTvDataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeTvDataStationList()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void mediaTunerTvUnsubscribeTvEpgReferenceTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "mediaTunerTvUnsubscribeTvEpgReferenceTime()");
    }

    /**
     * Four arguments: ListType, Long, Integer, Integer.
     */
    public void moveFmAmDabStation(ListType p0, Long p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveFmAmDabStation(ListType,Long,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * Integer, Long, Payload2 in string order.
     */
    public void moveView(Integer p0, Long p1, Payload2 p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveView(Integer,Long,Payload2)", p0, p1, p2);
    }

    /**
     * Same positions as moveView, but a byte[] where moveView has a Long.
     */
    public void moveViewByItem(Integer p0, byte[] p1, Payload2 p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "moveViewByItem(Integer,byte[],Payload2)", p0, p1, p2);
    }

    /**
     * One Integer.
     */
    public void navigationRequestNavigationVariant(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationRequestNavigationVariant(Integer)", p0);
    }

    /**
     * Integer first, then the coordinate object.
     */
    public void navigationRequestReverseGeoCode(Integer p0, Navigation3dCoordinate p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationRequestReverseGeoCode(Integer,Navigation3dCoordinate)", p0, p1);
    }

    /**
     * Starts the navigationSubscribe run of bare calls, each with an unsubscribe counterpart
     * below.
     */
    public void navigationSubscribeAverageConsumption() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationSubscribeAverageConsumption()");
    }

    /**
     * Bare subscribe call.
     */
    public void navigationSubscribeAverageSpeed() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationSubscribeAverageSpeed()");
    }

    /**
     * Bare subscribe call.
     */
    public void navigationSubscribeCurrentLocation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationSubscribeCurrentLocation()");
    }

    /**
     * Bare subscribe call.
     */
    public void navigationSubscribeDrivingInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationSubscribeDrivingInfo()");
    }

    /**
     * Bare subscribe call.
     */
    public void navigationSubscribeGuidanceState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationSubscribeGuidanceState()");
    }

    /**
     * Bare subscribe call.
     */
    public void navigationSubscribeNextDestinationInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationSubscribeNextDestinationInfo()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void navigationUnsubscribeAverageConsumption() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationUnsubscribeAverageConsumption()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void navigationUnsubscribeAverageSpeed() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationUnsubscribeAverageSpeed()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void navigationUnsubscribeCurrentLocation() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationUnsubscribeCurrentLocation()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void navigationUnsubscribeDrivingInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationUnsubscribeDrivingInfo()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void navigationUnsubscribeGuidanceState() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationUnsubscribeGuidanceState()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void navigationUnsubscribeNextDestinationInfo() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "navigationUnsubscribeNextDestinationInfo()");
    }

    /**
     * Signature only.
     */
    public void openAll() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "openAll()");
    }

    /**
     * Same three types as speakText, under its own string.
     */
    public void playFile(String p0, LanguageCode p1, Payload2 p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "playFile(String,LanguageCode,Payload2)", p0, p1, p2);
    }

    /**
     * Integer, Query2, WindowProperties, Payload2 in string order.
     */
    public void queryView(Integer p0, Query2 p1, WindowProperties p2, Payload2 p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "queryView(Integer,Query2,WindowProperties,Payload2)", p0, p1, p2, p3);
    }

    /**
     * The reply is cast to DtcState, as in getDtcState.
     */
    public DtcState readDtcStatus(DtcTouchCommandError p0) throws ApiException {
        return (DtcState) ServiceBinding.call(this, _vf, SERVICE, "readDtcStatus(DtcTouchCommandError)", p0);
    }

    /**
     * Long then ContentType.
     */
    public void removeFavorite(Long p0, ContentType p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "removeFavorite(Long,ContentType)", p0, p1);
    }

    /**
     * Mirrors addSmartFavorite with a single Long.
     */
    public void removeSmartFavorite(Long p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "removeSmartFavorite(Long)", p0);
    }

    /**
     * One Integer.
     */
    public void requestAccentLightCapabilities(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestAccentLightCapabilities(Integer)", p0);
    }

    /**
     * Integer then String.
     */
    public void requestAsset(Integer p0, String p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestAsset(Integer,String)", p0, p1);
    }

    /**
     * Integer, TelephonyCallType, Integer, Integer.
     */
    public void requestCallHistory(Integer p0, TelephonyCallType p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestCallHistory(Integer,TelephonyCallType,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * Third overload of requestCapabilities. A call with a bare null literal is ambiguous between
     * this and the Payload2 form and fails to compile, so a cast such as (Integer) null is needed.
     */
    public void requestCapabilities(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestCapabilities(Integer)", p0);
    }

    /**
     * Integer, String, Integer, Integer.
     */
    public void requestContactPicture(Integer p0, String p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestContactPicture(Integer,String,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * Same four types as requestContactPicture, under its own string.
     */
    public void requestContactsList(Integer p0, String p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestContactsList(Integer,String,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * Integer, String, Long.
     */
    public void requestDialAction(Integer p0, String p1, Long p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestDialAction(Integer,String,Long)", p0, p1, p2);
    }

    /**
     * One Integer.
     */
    public void requestFmAmDabCodings(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestFmAmDabCodings(Integer)", p0);
    }

    /**
     * Integer then String.
     */
    public void requestIndexItem(Integer p0, String p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestIndexItem(Integer,String)", p0, p1);
    }

    /**
     * One Integer.
     */
    public void requestInteriorLightCapabilities(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestInteriorLightCapabilities(Integer)", p0);
    }

    /**
     * One Integer.
     */
    public void requestMetadataStationList(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestMetadataStationList(Integer)", p0);
    }

    /**
     * Integer, String, Integer, Integer.
     */
    public void requestNumberCompletionResult(Integer p0, String p1, Integer p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestNumberCompletionResult(Integer,String,Integer,Integer)", p0, p1, p2, p3);
    }

    /**
     * One Integer.
     */
    public void requestSdarsCodings(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSdarsCodings(Integer)", p0);
    }

    /**
     * One-argument overload; the two-argument form below adds a SeatPosition.
     */
    public void requestSeatCapabilities(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSeatCapabilities(Integer)", p0);
    }

    /**
     * Integer then SeatPosition.
     */
    public void requestSeatCapabilities(Integer p0, SeatPosition p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSeatCapabilities(Integer,SeatPosition)", p0, p1);
    }

    /**
     * Integer, RseSide, DayNightMode.
     */
    public void requestSetDayNightMode(Integer p0, RseSide p1, DayNightMode p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetDayNightMode(Integer,RseSide,DayNightMode)", p0, p1, p2);
    }

    /**
     * Declares no ApiException, like setGraphicalContext, so the compiler does not push callers to
     * handle one.
     */
    public void requestSetGraphicalContext(Integer p0, RseTarget p1, GraphicalContext p2) {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetGraphicalContext(Integer,RseTarget,GraphicalContext)", p0, p1, p2);
    }

    /**
     * Four arguments: Integer, RseSide, MapType, MapAppearance.
     */
    public void requestSetMapAppearance(Integer p0, RseSide p1, MapType p2, MapAppearance p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetMapAppearance(Integer,RseSide,MapType,MapAppearance)", p0, p1, p2, p3);
    }

    /**
     * Four arguments: Integer, RseSide, MapType, MapOrientation.
     */
    public void requestSetMapOrientation(Integer p0, RseSide p1, MapType p2, MapOrientation p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetMapOrientation(Integer,RseSide,MapType,MapOrientation)", p0, p1, p2, p3);
    }

    /**
     * The last argument is a Long, so a literal needs the L suffix.
     */
    public void requestSetMapScale(Integer p0, RseSide p1, Integer p2, Long p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetMapScale(Integer,RseSide,Integer,Long)", p0, p1, p2, p3);
    }

    /**
     * The third argument is a Double, so 1 does not compile where 1.0 is needed.
     */
    public void requestSetMapScroll(Integer p0, RseSide p1, Double p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetMapScroll(Integer,RseSide,Double,Integer)", p0, p1, p2, p3);
    }

    /**
     * Integer, RseSide, MapType.
     */
    public void requestSetMapType(Integer p0, RseSide p1, MapType p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetMapType(Integer,RseSide,MapType)", p0, p1, p2);
    }

    /**
     * Six arguments in string order. The map is spelled plain Map in the string, and the last
     * argument is a Double needing a decimal literal.
     */
    public void requestSetRecognizedTouchGesture(Integer p0, RseSide p1, TouchGestureKind p2, GesturePhase p3, Map<?, ?> p4, Double p5) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetRecognizedTouchGesture(Integer,RseSide,TouchGestureKind,GesturePhase,Map,Double)", p0, p1, p2, p3, p4, p5);
    }

    /**
     * Boolean last.
     */
    public void requestSetRouteFocusOn(Integer p0, RseSide p1, Boolean p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetRouteFocusOn(Integer,RseSide,Boolean)", p0, p1, p2);
    }

    /**
     * Boolean last.
     */
    public void requestSetStandardColorSetOn(Integer p0, RseSide p1, Boolean p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSetStandardColorSetOn(Integer,RseSide,Boolean)", p0, p1, p2);
    }

    /**
     * Integer then RseSide.
     */
    public void requestShowMapScreen(Integer p0, RseSide p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestShowMapScreen(Integer,RseSide)", p0, p1);
    }

    /**
     * One Integer.
     */
    public void requestSpeakerLightCapabilities(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestSpeakerLightCapabilities(Integer)", p0);
    }

    /**
     * One Integer.
     */
    public void requestStaticConfig(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestStaticConfig(Integer)", p0);
    }

    /**
     * Integer then RseTarget.
     */
    public void requestTurnOnDisplay(Integer p0, RseTarget p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestTurnOnDisplay(Integer,RseTarget)", p0, p1);
    }

    /**
     * One Integer.
     */
    public void requestTvCodings(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "requestTvCodings(Integer)", p0);
    }

    /**
     * One DtcTouchCommandError.
     */
    public void resetDtcStatus(DtcTouchCommandError p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resetDtcStatus(DtcTouchCommandError)", p0);
    }

    /**
     * Long, Integer, result, the same types as reportBatteryResult.
     */
    public void respondStatusTouchCommandBattery(Long p0, Integer p1, StatusTouchCommandBatteryResult p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondStatusTouchCommandBattery(Long,Integer,StatusTouchCommandBatteryResult)", p0, p1, p2);
    }

    /**
     * Same types as reportIdResult.
     */
    public void respondStatusTouchCommandId(Long p0, Integer p1, StatusTouchCommandIdResult p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondStatusTouchCommandId(Long,Integer,StatusTouchCommandIdResult)", p0, p1, p2);
    }

    /**
     * Same types as reportInfoResult.
     */
    public void respondStatusTouchCommandInfo(Long p0, Integer p1, StatusTouchCommandInfoResult p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondStatusTouchCommandInfo(Long,Integer,StatusTouchCommandInfoResult)", p0, p1, p2);
    }

    /**
     * Same types as reportMemoryResult.
     */
    public void respondStatusTouchCommandMemory(Long p0, Integer p1, StatusTouchCommandMemoryResult p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondStatusTouchCommandMemory(Long,Integer,StatusTouchCommandMemoryResult)", p0, p1, p2);
    }

    /**
     * Three numeric arguments, Long, Integer, Long; the two Longs need L suffixes as literals.
     */
    public void respondSteuernTouchCommandBattery(Long p0, Integer p1, Long p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondSteuernTouchCommandBattery(Long,Integer,Long)", p0, p1, p2);
    }

    /**
     * Same three types as the battery form above.
     */
    public void respondSteuernTouchCommandId(Long p0, Integer p1, Long p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondSteuernTouchCommandId(Long,Integer,Long)", p0, p1, p2);
    }

    /**
     * Same three types.
     */
    public void respondSteuernTouchCommandInfo(Long p0, Integer p1, Long p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondSteuernTouchCommandInfo(Long,Integer,Long)", p0, p1, p2);
    }

    /**
     * Same three types.
     */
    public void respondSteuernTouchCommandMemory(Long p0, Integer p1, Long p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "respondSteuernTouchCommandMemory(Long,Integer,Long)", p0, p1, p2);
    }

    /**
     * Same two types as recallSeatMemory.
     */
    public void restoreAdjustment(SeatPosition p0, SeatMemorySlot p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "restoreAdjustment(SeatPosition,SeatMemorySlot)", p0, p1);
    }

    /**
     * One String.
     */
    public void resume(String p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "resume(String)", p0);
    }

    /**
     * Same two types as storeSeatMemory.
     */
    public void saveAdjustment(SeatPosition p0, SeatMemorySlot p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "saveAdjustment(SeatPosition,SeatMemorySlot)", p0, p1);
    }

    /**
     * Long then String.
     */
    public void saveFmAmDabListStationName(Long p0, String p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "saveFmAmDabListStationName(Long,String)", p0, p1);
    }

    /**
     * ListType, Long, Integer.
     */
    public void saveFmAmDabStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "saveFmAmDabStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * Same two types as tuneFrequency.
     */
    public void seekFmAmDab(SeekMode p0, FrequencyKhz p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "seekFmAmDab(SeekMode,FrequencyKhz)", p0, p1);
    }

    /**
     * ListType, Long, Integer.
     */
    public void selectFmAmDabStation(ListType p0, Long p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectFmAmDabStation(ListType,Long,Integer)", p0, p1, p2);
    }

    /**
     * One Long.
     */
    public void selectTrafficWeather(Long p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "selectTrafficWeather(Long)", p0);
    }

    /**
     * PlayerKey, KeyAction, Payload2.
     */
    public void sendButtonEvent(PlayerKey p0, KeyAction p1, Payload2 p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendButtonEvent(PlayerKey,KeyAction,Payload2)", p0, p1, p2);
    }

    /**
     * Same parameter type as pressDialKey.
     */
    public void sendDialButton(TelephonyDialKey p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendDialButton(TelephonyDialKey)", p0);
    }

    /**
     * Integer, Integer, TouchEventType, Payload2; the two Integers are told apart only by order.
     */
    public void sendTouchEvent(Integer p0, Integer p1, TouchEventType p2, Payload2 p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "sendTouchEvent(Integer,Integer,TouchEventType,Payload2)", p0, p1, p2, p3);
    }

    /**
     * One LightsSettings, the same type as setSpeakerLight.
     */
    public void setAccentLight(LightsSettings p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setAccentLight(LightsSettings)", p0);
    }

    /**
     * byte[] then payload.
     */
    public void setChapter(byte[] p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setChapter(byte[],Payload2)", p0, p1);
    }

    /**
     * CombiListMode then payload.
     */
    public void setCombiListMode(CombiListMode p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setCombiListMode(CombiListMode,Payload2)", p0, p1);
    }

    /**
     * byte[] then payload, the same types as setChapter.
     */
    public void setCurrentItem(byte[] p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setCurrentItem(byte[],Payload2)", p0, p1);
    }

    /**
     * Long then payload.
     */
    public void setCurrentItemPosition(Long p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setCurrentItemPosition(Long,Payload2)", p0, p1);
    }

    /**
     * Same positions as setDtcProperty, with a DtcTouchCommandError first.
     */
    public void setDtcStatus(DtcTouchCommandError p0, DtcStatus p1, byte[] p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setDtcStatus(DtcTouchCommandError,DtcStatus,byte[])", p0, p1, p2);
    }

    /**
     * EntertainmentMode then ConfigMode.
     */
    public void setEntertainmentMode(EntertainmentMode p0, ConfigMode p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setEntertainmentMode(EntertainmentMode,ConfigMode)", p0, p1);
    }

    /**
     * One OnOff.
     */
    public void setFavoriteAlertSwitchStatusChanged(OnOff p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setFavoriteAlertSwitchStatusChanged(OnOff)", p0);
    }

    /**
     * Same parameter type as setFmDabFollowing.
     */
    public void setFmDabFmFollowingSwitchStatus(FmDabFollowingSwitch p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setFmDabFmFollowingSwitchStatus(FmDabFollowingSwitch)", p0);
    }

    /**
     * Same parameter type as setClimateFondSettings.
     */
    public void setFondSettings(ClimateFondSettings p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setFondSettings(ClimateFondSettings)", p0);
    }

    /**
     * One OnOff.
     */
    public void setHdSwitchStatus(OnOff p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setHdSwitchStatus(OnOff)", p0);
    }

    /**
     * One LightsInteriorSettings.
     */
    public void setInteriorLight(LightsInteriorSettings p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setInteriorLight(LightsInteriorSettings)", p0);
    }

    /**
     * Same three types as setSeatComfort.
     */
    public void setMassageSettings(SeatPosition p0, SeatMassageProgram p1, SeatVentilationLevel p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setMassageSettings(SeatPosition,SeatMassageProgram,SeatVentilationLevel)", p0, p1, p2);
    }

    /**
     * Map then payload.
     */
    public void setMetadataConfig(Map<?, ?> p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setMetadataConfig(Map,Payload2)", p0, p1);
    }

    /**
     * ConfigMode then Boolean.
     */
    public void setMuted(ConfigMode p0, Boolean p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setMuted(ConfigMode,Boolean)", p0, p1);
    }

    /**
     * One OnOff.
     */
    public void setRdsSwitchStatus(OnOff p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setRdsSwitchStatus(OnOff)", p0);
    }

    /**
     * Same parameter type as setClimateScentSettings.
     */
    public void setScentSettings(ClimateScentSettings p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setScentSettings(ClimateScentSettings)", p0);
    }

    /**
     * Same parameter type as setClimateSeatSettings.
     */
    public void setSeatSettings(ClimateSeatSettings p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSeatSettings(ClimateSeatSettings)", p0);
    }

    /**
     * Same parameter type as setAccentLight.
     */
    public void setSpeakerLight(LightsSettings p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setSpeakerLight(LightsSettings)", p0);
    }

    /**
     * One Boolean, so null can be sent.
     */
    public void setTabletChargingState(Boolean p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTabletChargingState(Boolean)", p0);
    }

    /**
     * Long then payload.
     */
    public void setTime(Long p0, Payload2 p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTime(Long,Payload2)", p0, p1);
    }

    /**
     * Same three types as setPlayPosition.
     */
    public void setTimeShiftPlayPosition(PlayPositionType p0, MediaTimeOffset p1, Integer p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTimeShiftPlayPosition(PlayPositionType,MediaTimeOffset,Integer)", p0, p1, p2);
    }

    /**
     * One OnOff.
     */
    public void setTpSwitchStatus(OnOff p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTpSwitchStatus(OnOff)", p0);
    }

    /**
     * Same parameter type as setTjState.
     */
    public void setTrafficJump(TjState p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTrafficJump(TjState)", p0);
    }

    /**
     * Same two types as pressSeatTrainingButton.
     */
    public void setTrainingSettings(SeatPosition p0, SeatTrainingButton p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setTrainingSettings(SeatPosition,SeatTrainingButton)", p0, p1);
    }

    /**
     * One Boolean.
     */
    public void setVentilationIoniser(Boolean p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "setVentilationIoniser(Boolean)", p0);
    }

    /**
     * One ConfigMode.
     */
    public void shareSourceWithCar(ConfigMode p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "shareSourceWithCar(ConfigMode)", p0);
    }

    /**
     * Same three types as scrollList.
     */
    public void skipFmAmDab(ListType p0, SeekDirection p1, NSteps p2) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "skipFmAmDab(ListType,SeekDirection,NSteps)", p0, p1, p2);
    }

    /**
     * Same four types as adjustSeat.
     */
    public void startAdjustment(SeatPosition p0, SeatAdjustmentFunction p1, SeatAdjustmentDirection p2, Integer p3) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startAdjustment(SeatPosition,SeatAdjustmentFunction,SeatAdjustmentDirection,Integer)", p0, p1, p2, p3);
    }

    /**
     * Signature only.
     */
    public void startConference() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "startConference()");
    }

    /**
     * InteractionType then Long.
     */
    public void statusInfotainmentFunctionExtended(InteractionType p0, Long p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "statusInfotainmentFunctionExtended(InteractionType,Long)", p0, p1);
    }

    /**
     * Same types as the call above, under its own string.
     */
    public void statusRseInfotainmentFunctionExtended(InteractionType p0, Long p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "statusRseInfotainmentFunctionExtended(InteractionType,Long)", p0, p1);
    }

    /**
     * A single Integer, whereas startAdjustment takes four arguments.
     */
    public void stopAdjustment(Integer p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "stopAdjustment(Integer)", p0);
    }

    /**
     * Starts the plain subscribe run; each call has an unsubscribe counterpart further down, and
     * nothing local tracks which are active.
     */
    public void subscribeAccentLight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeAccentLight()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeBlindStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeBlindStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeCallDuration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCallDuration()");
    }

    /**
     * Payload only.
     */
    public void subscribeCandidates(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCandidates(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void subscribeCapabilities(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCapabilities(Payload2)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeCategoryList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCategoryList()");
    }

    /**
     * Payload only.
     */
    public void subscribeCopyProtectionEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCopyProtectionEvent(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void subscribeCreatePlaylistFromQueryResult(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCreatePlaylistFromQueryResult(Payload2)", p0);
    }

    /**
     * One RseSide.
     */
    public void subscribeCurrentContext(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCurrentContext(RseSide)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeCurrentStationSdars() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeCurrentStationSdars()");
    }

    /**
     * One RseSide.
     */
    public void subscribeDayNightMode(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeDayNightMode(RseSide)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeDynamicConfig() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeDynamicConfig()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeFavoriteAlertSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeFavoriteAlertSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeFmAmDabDataSeek() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeFmAmDabDataSeek()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeFmAmDabDataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeFmAmDabDataStationList()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeFmAmDabEpgReferenceTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeFmAmDabEpgReferenceTime()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeFmDabFmFollowingSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeFmDabFmFollowingSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeFondSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeFondSettings()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeGlobalAudioStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeGlobalAudioStatus()");
    }

    /**
     * One RseTarget.
     */
    public void subscribeGraphicalContext(RseTarget p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeGraphicalContext(RseTarget)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeHdSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeHdSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeIVAFlags() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeIVAFlags()");
    }

    /**
     * Payload only.
     */
    public void subscribeInitials(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeInitials(Payload2)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeInstanceAudioStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeInstanceAudioStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeInteriorLight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeInteriorLight()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeListOfMainConnections() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeListOfMainConnections()");
    }

    /**
     * One RseSide.
     */
    public void subscribeMapAppearancePerMapType(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMapAppearancePerMapType(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void subscribeMapOrientationPerMapType(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMapOrientationPerMapType(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void subscribeMapScale(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMapScale(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void subscribeMapScaleList(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMapScaleList(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void subscribeMapType(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMapType(RseSide)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeMissingMetadataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMissingMetadataStationList()");
    }

    /**
     * Payload only.
     */
    public void subscribeMmpRequestFocusEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeMmpRequestFocusEvent(Payload2)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeNewSinkEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeNewSinkEvent()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeNewSourceEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeNewSourceEvent()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribePhoneNumberName() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribePhoneNumberName()");
    }

    /**
     * Payload only.
     */
    public void subscribePipSuppressedEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribePipSuppressedEvent(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void subscribePlaybackErrorEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribePlaybackErrorEvent(Payload2)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribePowerStateDetailedLeft() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribePowerStateDetailedLeft()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribePowerStateDetailedRight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribePowerStateDetailedRight()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeRadioIdName() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRadioIdName()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeRdsSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRdsSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeRearPhone() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRearPhone()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeRemovedSinkEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRemovedSinkEvent()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeRemovedSourceEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRemovedSourceEvent()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeRoofShadeStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRoofShadeStatus()");
    }

    /**
     * One RseSide.
     */
    public void subscribeRouteFocusOn(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeRouteFocusOn(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void subscribeScaleList(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeScaleList(RseSide)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeScentStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeScentStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeSeatMassageEvents() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeSeatMassageEvents()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeSeatSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeSeatSettings()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeSeatTrainingEvents() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeSeatTrainingEvents()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeSeekAlert() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeSeekAlert()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeServiceProvider() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeServiceProvider()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeSpeakerLight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeSpeakerLight()");
    }

    /**
     * One RseSide.
     */
    public void subscribeStandardColorSetOn(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeStandardColorSetOn(RseSide)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeStatusInfotainmentFrontDetail() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeStatusInfotainmentFrontDetail()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeStatusSdarsModule() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeStatusSdarsModule()");
    }

    /**
     * Bare subscribe call; the unsubscribe form is
     * mediaTunerSdarsUnsubscribeSubscriptionReminderAck, not a plain unsubscribe call.
     */
    public void subscribeSubscriptionReminderAck() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeSubscriptionReminderAck()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeTimeShiftStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeTimeShiftStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeTpSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeTpSwitchStatus()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeTrafficJump() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeTrafficJump()");
    }

    /**
     * Payload only.
     */
    public void subscribeUopRestrictionEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeUopRestrictionEvent(Payload2)", p0);
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeVehicleCondition() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeVehicleCondition()");
    }

    /**
     * Bare subscribe call.
     */
    public void subscribeVentilationIoniser() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeVentilationIoniser()");
    }

    /**
     * Payload only.
     */
    public void subscribeView(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeView(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void subscribeWindow(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "subscribeWindow(Payload2)", p0);
    }

    /**
     * Signature only.
     */
    public void swapCalls() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "swapCalls()");
    }

    /**
     * One SunprotectBlindPosition.
     */
    public void toggleBlind(SunprotectBlindPosition p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleBlind(SunprotectBlindPosition)", p0);
    }

    /**
     * Signature only; nothing local records the mute state.
     */
    public void toggleMuteStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleMuteStatus()");
    }

    /**
     * Same parameter type as moveRoofShade.
     */
    public void toggleShade(RoofShadeSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "toggleShade(RoofShadeSide)", p0);
    }

    /**
     * Two Longs, told apart only by order; literals need L suffixes.
     */
    public void triggerApplicationPartialNetwork(Long p0, Long p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "triggerApplicationPartialNetwork(Long,Long)", p0, p1);
    }

    /**
     * One ListType.
     */
    public void triggerFmAmDabStationListBroadcast(ListType p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "triggerFmAmDabStationListBroadcast(ListType)", p0);
    }

    /**
     * Two Longs, under its own string.
     */
    public void triggerRseApplicationPartialNetworkExtended(Long p0, Long p1) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "triggerRseApplicationPartialNetworkExtended(Long,Long)", p0, p1);
    }

    /**
     * Starts the plain unsubscribe run, each the counterpart of a subscribe call above with the
     * same arguments.
     */
    public void unsubscribeAccentLight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeAccentLight()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeBlindStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeBlindStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeCallDuration() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCallDuration()");
    }

    /**
     * Payload only.
     */
    public void unsubscribeCandidates(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCandidates(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void unsubscribeCapabilities(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCapabilities(Payload2)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeCategoryList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCategoryList()");
    }

    /**
     * Payload only.
     */
    public void unsubscribeCopyProtectionEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCopyProtectionEvent(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void unsubscribeCreatePlaylistFromQueryResult(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCreatePlaylistFromQueryResult(Payload2)", p0);
    }

    /**
     * One RseSide.
     */
    public void unsubscribeCurrentContext(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCurrentContext(RseSide)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeCurrentStationSdars() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeCurrentStationSdars()");
    }

    /**
     * One RseSide.
     */
    public void unsubscribeDayNightMode(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeDayNightMode(RseSide)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeDynamicConfig() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeDynamicConfig()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeFavoriteAlertSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeFavoriteAlertSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeFmAmDabDataSeek() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeFmAmDabDataSeek()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeFmAmDabDataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeFmAmDabDataStationList()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeFmAmDabEpgReferenceTime() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeFmAmDabEpgReferenceTime()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeFmDabFmFollowingSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeFmDabFmFollowingSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeFondSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeFondSettings()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeGlobalAudioStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeGlobalAudioStatus()");
    }

    /**
     * One RseTarget.
     */
    public void unsubscribeGraphicalContext(RseTarget p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeGraphicalContext(RseTarget)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeHdSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeHdSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeIVAFlags() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeIVAFlags()");
    }

    /**
     * Payload only.
     */
    public void unsubscribeInitials(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeInitials(Payload2)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeInstanceAudioStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeInstanceAudioStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeInteriorLight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeInteriorLight()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeListOfMainConnections() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeListOfMainConnections()");
    }

    /**
     * One RseSide.
     */
    public void unsubscribeMapAppearancePerMapType(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMapAppearancePerMapType(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void unsubscribeMapOrientationPerMapType(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMapOrientationPerMapType(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void unsubscribeMapScale(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMapScale(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void unsubscribeMapScaleList(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMapScaleList(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void unsubscribeMapType(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMapType(RseSide)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeMissingMetadataStationList() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMissingMetadataStationList()");
    }

    /**
     * Payload only.
     */
    public void unsubscribeMmpRequestFocusEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeMmpRequestFocusEvent(Payload2)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeNewSinkEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeNewSinkEvent()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeNewSourceEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeNewSourceEvent()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribePhoneNumberName() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribePhoneNumberName()");
    }

    /**
     * Payload only.
     */
    public void unsubscribePipSuppressedEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribePipSuppressedEvent(Payload2)", p0);
    }

    /**
     * Payload only.
     */
    public void unsubscribePlaybackErrorEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribePlaybackErrorEvent(Payload2)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribePowerStateDetailedLeft() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribePowerStateDetailedLeft()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribePowerStateDetailedRight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribePowerStateDetailedRight()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeRadioIdName() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRadioIdName()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeRdsSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRdsSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeRearPhone() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRearPhone()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeRemovedSinkEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRemovedSinkEvent()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeRemovedSourceEvent() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRemovedSourceEvent()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeRoofShadeStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRoofShadeStatus()");
    }

    /**
     * One RseSide.
     */
    public void unsubscribeRouteFocusOn(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeRouteFocusOn(RseSide)", p0);
    }

    /**
     * One RseSide.
     */
    public void unsubscribeScaleList(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeScaleList(RseSide)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeScentStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeScentStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeSeatMassageEvents() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeSeatMassageEvents()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeSeatSettings() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeSeatSettings()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeSeatTrainingEvents() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeSeatTrainingEvents()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeSeekAlert() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeSeekAlert()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeServiceProvider() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeServiceProvider()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeSpeakerLight() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeSpeakerLight()");
    }

    /**
     * One RseSide.
     */
    public void unsubscribeStandardColorSetOn(RseSide p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeStandardColorSetOn(RseSide)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeStatusInfotainmentFrontDetail() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeStatusInfotainmentFrontDetail()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeStatusSdarsModule() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeStatusSdarsModule()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeTimeShiftStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeTimeShiftStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeTpSwitchStatus() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeTpSwitchStatus()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeTrafficJump() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeTrafficJump()");
    }

    /**
     * Payload only.
     */
    public void unsubscribeUopRestrictionEvent(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeUopRestrictionEvent(Payload2)", p0);
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeVehicleCondition() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeVehicleCondition()");
    }

    /**
     * Bare unsubscribe counterpart.
     */
    public void unsubscribeVentilationIoniser() throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeVentilationIoniser()");
    }

    /**
     * Payload only.
     */
    public void unsubscribeView(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeView(Payload2)", p0);
    }

    /**
     * Payload only; last of the plain unsubscribe run.
     */
    public void unsubscribeWindow(Payload2 p0) throws ApiException {
        ServiceBinding.call(this, _vf, SERVICE, "unsubscribeWindow(Payload2)", p0);
    }
}
