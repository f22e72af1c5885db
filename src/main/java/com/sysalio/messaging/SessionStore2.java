/*
 * Declares a single interface that gathers hundreds of operations on the system whose types it
 * inherits from HeadUnitTypes. The operations cover state and property requests, list and station
 * browsing, media transport, tuner, navigation, seat, climate, light and telephony commands, and
 * paired subscribe and unsubscribe calls. It holds no state and no method bodies, so what a call
 * sends, when results arrive and in what order calls must come are all decided by the implementing
 * class. Most methods return void and declare ApiException, so callers learn of failure through
 * that exception rather than through a return code.
 */
package com.sysalio.messaging;

import java.util.Map;

/**
 * Map is the only import, so every other type named below that is not in java.lang must come from
 * this package or be a member type inherited through HeadUnitTypes. No default or static methods
 * are declared here, so an implementing class has to supply a body for each method listed, and a
 * call through this type always runs that class's code.
 */
public interface SessionStore2 extends HeadUnitTypes {

    /**
     * The state requests come in pairs: a no-argument form and a form that also takes a Payload2.
     * Both return void, so whatever the implementation fetches cannot come back through the return
     * value; a normal return tells the caller only that no ApiException was thrown.
     */
    void requestStatus() throws ApiException;

    /**
     * Only one single-argument overload of requestStatus exists, so requestStatus(null) compiles
     * and passes a null Payload2 to the implementation; whether that behaves like the no-argument
     * form is not fixed by this interface.
     */
    void requestStatus(Payload2 payload) throws ApiException;

    void requestCapabilities() throws ApiException;

    /**
     * requestCapabilities has a third overload, taking an Integer, declared further down. A bare
     * requestCapabilities(null) matches both one-argument forms, and since neither Payload2 nor
     * Integer is a subtype of the other, the compiler rejects the call as ambiguous; write
     * requestCapabilities((Payload2) null) or requestCapabilities((Integer) null) to choose one.
     */
    void requestCapabilities(Payload2 payload) throws ApiException;

    void requestVersion() throws ApiException;

    void requestVersion(Payload2 payload) throws ApiException;

    void requestConfiguration() throws ApiException;

    void requestConfiguration(Payload2 payload) throws ApiException;

    void requestLanguage() throws ApiException;

    void requestLanguage(Payload2 payload) throws ApiException;

    void requestUnits() throws ApiException;

    void requestUnits(Payload2 payload) throws ApiException;

    void requestTime() throws ApiException;

    void requestTime(Payload2 payload) throws ApiException;

    void requestLocation() throws ApiException;

    void requestLocation(Payload2 payload) throws ApiException;

    void requestVehicleInfo() throws ApiException;

    void requestVehicleInfo(Payload2 payload) throws ApiException;

    void requestDisplayInfo() throws ApiException;

    void requestDisplayInfo(Payload2 payload) throws ApiException;

    void requestAudioState() throws ApiException;

    void requestAudioState(Payload2 payload) throws ApiException;

    void requestVideoState() throws ApiException;

    void requestVideoState(Payload2 payload) throws ApiException;

    void requestMediaState() throws ApiException;

    void requestMediaState(Payload2 payload) throws ApiException;

    void requestPhoneState() throws ApiException;

    void requestPhoneState(Payload2 payload) throws ApiException;

    /**
     * Among the state requests around it, only this method returns a value: a Map<?, ?>. Keys and
     * values therefore come out typed as Object and must be cast, and only null can be put into
     * the map through this reference. Its write counterpart, writeProperties, takes a Payload2
     * rather than a map, so a map read here cannot be handed straight back to it.
     */
    Map<?, ?> readProperties() throws ApiException;

    void writeProperties(Payload2 payload) throws ApiException;

    void requestNavigationState() throws ApiException;

    void requestNavigationState(Payload2 payload) throws ApiException;

    void requestClimateState() throws ApiException;

    void requestClimateState(Payload2 payload) throws ApiException;

    void requestSeatState() throws ApiException;

    void requestSeatState(Payload2 payload) throws ApiException;

    void requestLightState() throws ApiException;

    void requestLightState(Payload2 payload) throws ApiException;

    void requestDoorState() throws ApiException;

    void requestDoorState(Payload2 payload) throws ApiException;

    void requestWindowState() throws ApiException;

    void requestWindowState(Payload2 payload) throws ApiException;

    void requestRseState() throws ApiException;

    void requestRseState(Payload2 payload) throws ApiException;

    void requestBatteryState() throws ApiException;

    void requestBatteryState(Payload2 payload) throws ApiException;

    void requestFuelState() throws ApiException;

    void requestFuelState(Payload2 payload) throws ApiException;

    void requestTirePressure() throws ApiException;

    void requestTirePressure(Payload2 payload) throws ApiException;

    void requestServiceState() throws ApiException;

    void requestServiceState(Payload2 payload) throws ApiException;

    /**
     * Returns a boxed Integer and, like getVersion, setGraphicalContext and
     * requestSetGraphicalContext, has no throws clause, so callers are not made to handle
     * ApiException. If an implementation returns null, assigning the result to an int throws
     * NullPointerException on unboxing, so check for null first.
     */
    Integer getProtocolVersion();

    /**
     * Returns a boxed Integer for a screen id and side; the null-unboxing caution on
     * getProtocolVersion applies here too. Both arguments are reference types, so a null for
     * either compiles and reaches the implementation unchecked.
     */
    Integer getScreenValue(Integer screenId, RseSide side) throws ApiException;

    /**
     * Has the same parameter list (ListType, OnOff, EpgRequestType, Integer, Integer) and the same
     * Map<?, ?> result as requestListUpdate, requestListDetails, getFmAmDabStationListMetaData,
     * mediaTunerSdarsGetSdarsStationListMetaData and mediaTunerTvGetTvStationListMetaData. The
     * last two arguments are both Integer, so swapping them compiles silently: requestList(t, d,
     * e, 40, 20) passes 40 as maxItemCount and 20 as entryOffset, and the reverse order is equally
     * accepted.
     */
    Map<?, ?> requestList(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException;

    /**
     * Takes a Long id, so an int literal does not compile: getItem(5) fails because Java does not
     * widen and then box an int to Long, while getItem(5L) works. The same holds for every Long
     * parameter in this interface. getItemDetails has the identical signature and result type.
     */
    Map<?, ?> getItem(Long itemId) throws ApiException;

    /**
     * Takes the same ClimateScentSettings type as setScentSettings further down. In the same way,
     * setClimateFondSettings and setClimateSeatSettings share their argument types with
     * setFondSettings and setSeatSettings, though the interface itself does not link the members
     * of each pair.
     */
    void setClimateScentSettings(ClimateScentSettings settings) throws ApiException;

    void setClimateFondSettings(ClimateFondSettings settings) throws ApiException;

    void startSession(SessionType sessionType, Payload2 payload) throws ApiException;

    void selectRseTarget(RseTarget rseTarget) throws ApiException;

    /**
     * subscribeDtcProperty and unsubscribeDtcProperty take the same DtcProperty, and getDtcState
     * reads a DtcState keyed by that type, so a caller holding one DtcProperty value can pass it
     * to all three.
     */
    void subscribeDtcProperty(DtcProperty dtcProperty) throws ApiException;

    /**
     * Passes raw bytes along with a DtcProperty and a DtcStatus; setDtcStatus has the same shape
     * but with DtcTouchCommandError as its first type. The array is passed by reference, and
     * nothing declared here says whether an implementation keeps or copies it, so a caller that
     * refills the buffer after the call should not rely on either.
     */
    void setDtcProperty(DtcProperty dtcProperty, DtcStatus dtcStatus, byte[] data) throws ApiException;

    /**
     * setScreenMode pairs a ScreenMode with an RseSide; selectSide, enableSide, releaseSide and
     * resetSide take the RseSide alone, with enableSide adding a Boolean.
     */
    void setScreenMode(ScreenMode screenMode, RseSide side) throws ApiException;

    void setClimateSeatSettings(ClimateSeatSettings settings) throws ApiException;

    void startInteraction(InteractionType interactionType, Long itemId) throws ApiException;

    void setFmDabFollowing(FmDabFollowingSwitch followingSwitch) throws ApiException;

    void setLightsSettings(LightsSettings lightsSettings) throws ApiException;

    void setDayNightMode(DayNightMode mode) throws ApiException;

    /**
     * Both arguments have the type DayNightMode, so swapping first and second is not caught at
     * compile time. setDayNightMode is the single-value form, and requestSetDayNightMode puts an
     * Integer and an RseSide before the mode.
     */
    void setDayNightModes(DayNightMode first, DayNightMode second) throws ApiException;

    void openList(ListType listType) throws ApiException;

    /**
     * The (ListType, SeekDirection, NSteps) shape recurs in pageList, jumpList, skipFmAmDab,
     * mediaTunerSdarsSkipSdars and mediaTunerTvSkipTv. All of them return void, so the position a
     * list ends at is not reported back through these calls.
     */
    void scrollList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException;

    /**
     * The (ListType, Long, Integer) shape is shared by focusListItem, expandListItem,
     * collapseListItem, deleteListItem, playListItem, queueListItem, moveListItem and
     * markListItem, and by the station calls selectFmAmDabStation, saveFmAmDabStation and
     * deleteFmAmDabStation and their Sdars and Tv forms. Because the id is a Long,
     * selectListItem(t, 7, 0) does not compile while selectListItem(t, 7L, 0) does.
     */
    void selectListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    /**
     * Adds numberOfLevels as a second Integer after level; collapseListLevels, requestListLevels,
     * moveFmAmDabStation, mediaTunerSdarsMoveSdarsStation and mediaTunerTvMoveTvStation declare
     * the same four types. With two adjacent Integers, reversing level and numberOfLevels compiles
     * without any warning.
     */
    void expandListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException;

    /**
     * Takes a ControlSource alone, as do deactivateSource, playSource, pauseSource, stopSource,
     * nextInSource, previousInSource, fastForwardSource, rewindSource, muteSource, unmuteSource,
     * toggleRepeat, toggleShuffle, seekUpSource, seekDownSource, scanSource, refreshSource,
     * resetSource, lockSource and unlockSource; these differ only in name.
     */
    void activateSource(ControlSource controlSource) throws ApiException;

    void setTjState(TjState tjState) throws ApiException;

    /**
     * Takes a ContentType alone, like hideContent, openContent, closeContent, refreshContent,
     * playContent, pauseContent, stopContent, selectContent, deselectContent, lockContent,
     * unlockContent, favoriteContent and unfavoriteContent. assignContent, linkContent and
     * unlinkContent add an Integer screen id or a Long item id in front of it.
     */
    void showContent(ContentType contentType) throws ApiException;

    void submitPayload(Payload2 payload) throws ApiException;

    void selectSide(RseSide side) throws ApiException;

    void enableSide(RseSide side, Boolean enabled) throws ApiException;

    void setPowerState(OnOff onOff) throws ApiException;

    /**
     * setPlayPosition and setTimeShiftPlayPosition declare identical parameters: a
     * PlayPositionType, a MediaTimeOffset and an Integer local offset. Only the last is a plain
     * numeric wrapper, so the two offsets cannot be mixed up without a compile error.
     */
    void setPlayPosition(PlayPositionType type, MediaTimeOffset mediaTimeOffset, Integer localTimeOffset) throws ApiException;

    void setPlaybackSpeed(PlaybackSpeed playbackSpeed, Payload2 payload) throws ApiException;

    /**
     * Takes a Query2 with a Payload2, the same pair as mediaPlayerSetPlaylist; createQuery and
     * mediaPlayerGetSongsPlayedInLUM are the methods here that return a Query2.
     */
    void sendQuery(Query2 query, Payload2 payload) throws ApiException;

    void moveRoofShade(RoofShadeSide roofShadeSide) throws ApiException;

    /**
     * adjustSeat and startAdjustment take the same four types in the same order, ending in an
     * Integer speed that an int autoboxes into. stopAdjustment takes a single Integer and no
     * SeatPosition, so its signature does not name a seat.
     */
    void adjustSeat(SeatPosition seat, SeatAdjustmentFunction function, SeatAdjustmentDirection direction, Integer speed) throws ApiException;

    /**
     * setSeatComfort and setMassageSettings share SeatPosition, SeatMassageProgram and
     * SeatVentilationLevel; storeSeatMemory, recallSeatMemory, saveAdjustment and
     * restoreAdjustment share SeatPosition with SeatMemorySlot; pressSeatTrainingButton and
     * setTrainingSettings share SeatPosition with SeatTrainingButton.
     */
    void setSeatComfort(SeatPosition seat, SeatMassageProgram massageProgram, SeatVentilationLevel ventilationLevel) throws ApiException;

    void storeSeatMemory(SeatPosition seat, SeatMemorySlot memory) throws ApiException;

    void pressSeatTrainingButton(SeatPosition seat, SeatTrainingButton button) throws ApiException;

    /**
     * tuneFrequency, seekFrequency, scanFrequency, seekFmAmDab, mediaTunerSdarsSeekSdars and
     * mediaTunerTvSeekTv all take a SeekMode followed by a FrequencyKhz. The frequency is its own
     * type rather than a bare number, so a raw int cannot be passed where it is expected.
     */
    void tuneFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException;

    /**
     * pressRemoteButton and mediaTunerTvControlBrowser both take a RemoteButtonCode; pressDialKey
     * and sendDialButton both take a TelephonyDialKey; setMediaControlProperty and
     * mediaControlSetSystemProperty both take a MediaControlSystemProperty.
     */
    void pressRemoteButton(RemoteButtonCode remoteButtonCode) throws ApiException;

    void setMediaControlProperty(MediaControlSystemProperty systemProperty) throws ApiException;

    void loadResource(ResourceKey resourceKey, ResourceOption resourceOption, Payload2 payload) throws ApiException;

    void pressDialKey(TelephonyDialKey dialKey) throws ApiException;

    /**
     * setTimeShiftMode and mediaTunerSdarsSetTimeShiftMode take a TsMode; setTjState and
     * setTrafficJump take a TjState; setFmDabFollowing and setFmDabFmFollowingSwitchStatus take a
     * FmDabFollowingSwitch.
     */
    void setTimeShiftMode(TsMode timeShiftMode) throws ApiException;

    void setConfigMode(ConfigMode configMode) throws ApiException;

    void setSwitchState(SwitchState switchState) throws ApiException;

    void applyVehicleSetting(VehicleSetting setting) throws ApiException;

    /**
     * setEnabled, setVisible and the Boolean first argument of enableFeature and showFeature are
     * boxed, so true or false autobox while null also compiles and is passed through unchanged.
     */
    void setEnabled(Boolean enabled) throws ApiException;

    void enableFeature(Boolean enabled, Payload2 payload) throws ApiException;

    /**
     * The id is a boxed Byte, and Java does not narrow an int constant when matching a method
     * call, so subscribe(3, payload) does not compile while subscribe((byte) 3, payload) does.
     * unsubscribe and refreshSubscription take the same Byte and Payload2 pair and need the same
     * cast.
     */
    void subscribe(Byte subscriptionId, Payload2 payload) throws ApiException;

    void selectScreen(Integer screenId) throws ApiException;

    void assignRseTarget(Integer screenId, RseTarget rseTarget) throws ApiException;

    /**
     * Has no throws clause, unlike nearly all its neighbours, so callers are not made to catch
     * ApiException; requestSetGraphicalContext takes the same three types and likewise lacks one.
     * The screen id is an Integer, so an int argument autoboxes.
     */
    void setGraphicalContext(Integer screenId, RseTarget rseTarget, GraphicalContext graphicalContext);

    /**
     * The screen-addressed source calls, from assignSource through setSourcePosition plus
     * setSourceVisible, all start with an Integer screen id and a ControlSource, then add values
     * specific to each call.
     */
    void assignSource(Integer screenId, ControlSource controlSource) throws ApiException;

    void setMapType(Integer screenId, ControlSource controlSource, MapType mapType) throws ApiException;

    /**
     * Gesture data travels as a Map<?, ?> whose contents the compiler does not check, and the
     * scaling is a Double, so an int literal is rejected: pass 1.0, not 1.
     * requestSetRecognizedTouchGesture has six parameters in the same pattern but uses RseSide in
     * place of ControlSource and GesturePhase in place of GestureType.
     */
    void sendGesture(Integer screenId, ControlSource controlSource, TouchGestureKind gestureKind, GestureType gestureType, Map<?, ?> gestureData, Double valueScaling) throws ApiException;

    void openView(Integer screenId, ControlSource controlSource, ViewType viewType) throws ApiException;

    void configureView(Integer screenId, ControlSource controlSource, ViewType viewType, ViewOption viewOption) throws ApiException;

    void filterView(Integer screenId, ControlSource controlSource, ViewType viewType, ViewFilter viewFilter) throws ApiException;

    void setSourceEnabled(Integer screenId, ControlSource controlSource, Boolean enabled) throws ApiException;

    /**
     * setSourceScale ends in (Double, Integer), like requestSetMapScroll, and setSourcePosition
     * ends in (Integer, Long), like requestSetMapScale; the map calls take an RseSide where these
     * take a ControlSource. Since duration is a Long, a value such as 300 must be written 300L.
     */
    void setSourceScale(Integer screenId, ControlSource controlSource, Double baseScale, Integer priority) throws ApiException;

    void setSourcePosition(Integer screenId, ControlSource controlSource, Integer position, Long duration) throws ApiException;

    /**
     * moveSunprotectBlind and stopSunprotectBlind pair an Integer with a SunprotectBlindPosition,
     * while toggleBlind takes the position alone. moveWindow, setLockState, resetLockState and
     * setTemperature likewise lead with an Integer id and follow with one typed value.
     */
    void moveSunprotectBlind(Integer menuType, SunprotectBlindPosition position) throws ApiException;

    void moveWindow(Integer windowId, WindowPosition position) throws ApiException;

    void setLockState(Integer unitId, LockState lockState) throws ApiException;

    void assignContent(Integer screenId, ContentType contentType) throws ApiException;

    void sendToScreen(Integer screenId, Payload2 payload) throws ApiException;

    void setTemperature(Integer zoneId, TemperatureLevel level) throws ApiException;

    /**
     * sendQueryToScreen and queryView both start with Integer and Query2 and end with Payload2,
     * but the third type differs, QueryScope against WindowProperties, so an argument list built
     * for one does not compile for the other.
     */
    void sendQueryToScreen(Integer screenId, Query2 query, QueryScope scope, Payload2 payload) throws ApiException;

    /**
     * sendNamedQuery and createPlaylistFromQuery list Integer, Query2, Boolean, String, a fifth
     * type, then Payload2; the fifth is QueryScope here and WindowProperties there. The Boolean
     * and String are reference types, so null for either compiles.
     */
    void sendNamedQuery(Integer screenId, Query2 query, Boolean enabled, String name, QueryScope scope, Payload2 payload) throws ApiException;

    void selectSeat(Integer screenId, SeatPosition seat) throws ApiException;

    /**
     * Width and height are both Integer, so setWindowLayout(id, layout, 600, 800) and
     * setWindowLayout(id, layout, 800, 600) both compile; only the order tells them apart.
     */
    void setWindowLayout(Integer screenId, WindowLayout layout, Integer width, Integer height) throws ApiException;

    /**
     * setRange, setSize, setOffset, setPositionValue, setLimit, setInterval, setPriority and
     * setLevel each take two Integers named only first and second. With both of one type, the
     * compiler cannot catch reversed arguments: setRange(10, 0) and setRange(0, 10) are both
     * accepted, and how either is treated is up to the implementation.
     */
    void setRange(Integer first, Integer second) throws ApiException;

    /**
     * sendTouchInput and sendTouchEvent both begin with two Integers and end with a Payload2; only
     * the third parameter differs, TouchCommandInputState against TouchEventType. Swapping
     * screenId and padNumber produces no compile error.
     */
    void sendTouchInput(Integer screenId, Integer padNumber, TouchCommandInputState inputState, Payload2 payload) throws ApiException;

    /**
     * Three Integers named first, second and third give the compiler nothing to check their order
     * by; every one of the six orderings compiles.
     */
    void setValues(Integer first, Integer second, Integer third) throws ApiException;

    void sendItem(Integer screenId, Long itemId, Payload2 payload) throws ApiException;

    /**
     * setText and setTitle take an Integer and a String; showText, showTitle and showLabel add two
     * Integer positions after the string, while setLabel adds a Long labelId instead. positionX
     * comes before positionY, and since both are Integers a swap goes unnoticed by the compiler.
     */
    void setText(Integer screenId, String text) throws ApiException;

    void showText(Integer screenId, String text, Integer positionX, Integer positionY) throws ApiException;

    void setLabel(Integer screenId, String label, Long labelId) throws ApiException;

    /**
     * sendData and moveViewByItem share (Integer, byte[], Payload2); an empty array and null both
     * compile, and the handling of either is up to the implementation.
     */
    void sendData(Integer screenId, byte[] data, Payload2 payload) throws ApiException;

    /**
     * openItem, setItemState and openItemByName all carry a Long item id and an ItemKind;
     * openItemByName puts a String name first, and setItemState adds an OnOff last.
     */
    void openItem(Long itemId, ItemKind itemKind) throws ApiException;

    void setItemState(Long itemId, ItemKind itemKind, OnOff state) throws ApiException;

    void linkContent(Long itemId, ContentType contentType) throws ApiException;

    void sendForItem(Long itemId, Payload2 payload) throws ApiException;

    /**
     * reportIdResult, reportBatteryResult, reportMemoryResult and reportInfoResult have the same
     * parameter types as respondStatusTouchCommandId, respondStatusTouchCommandBattery,
     * respondStatusTouchCommandMemory and respondStatusTouchCommandInfo: a Long, an Integer and a
     * result type specific to each. The respondSteuern forms keep the Long and Integer but end in
     * another Long.
     */
    void reportIdResult(Long desId, Integer padNumber, StatusTouchCommandIdResult result) throws ApiException;

    void reportBatteryResult(Long desId, Integer padNumber, StatusTouchCommandBatteryResult result) throws ApiException;

    void reportMemoryResult(Long desId, Integer padNumber, StatusTouchCommandMemoryResult result) throws ApiException;

    void reportInfoResult(Long desId, Integer padNumber, StatusTouchCommandInfoResult result) throws ApiException;

    /**
     * setTrackPosition, setPlayTime, setElapsedTime and setTrackOffset share (Long, Integer,
     * Long). The first and third are both Long, so setTrackPosition(position, 2, desId) is
     * accepted by the compiler just as the intended order is.
     */
    void setTrackPosition(Long desId, Integer trackIndex, Long position) throws ApiException;

    /**
     * linkItems and unlinkItems take two Long ids with nothing but order to tell them apart, as do
     * triggerApplicationPartialNetwork and triggerRseApplicationPartialNetworkExtended; a swap
     * compiles.
     */
    void linkItems(Long firstId, Long secondId) throws ApiException;

    void renameItem(Long itemId, String name) throws ApiException;

    /**
     * openUri and closeUri take the target as a plain String, so the compiler accepts any text, an
     * empty string or null.
     */
    void openUri(String uri) throws ApiException;

    /**
     * speakText and playFile share String, LanguageCode and Payload2; sendText takes the String
     * alone.
     */
    void speakText(String text, LanguageCode languageCode, Payload2 payload) throws ApiException;

    void openItemByName(String name, Long itemId, ItemKind itemKind) throws ApiException;

    /**
     * sendProperties, updateProperties, mediaPlayerCreatePlaylist and setMetadataConfig take a
     * Map<?, ?> followed by a Payload2; sendItemProperties and mediaPlayerAddToPlaylist put a Long
     * between them. A wildcard map parameter accepts a map of any key and value types, so its
     * contents are checked only by the implementation.
     */
    void sendProperties(Map<?, ?> propertyList, Payload2 payload) throws ApiException;

    void sendItemProperties(Map<?, ?> propertyList, Long itemId, Payload2 payload) throws ApiException;

    /**
     * sendBytes, appendBytes, setChapter and setCurrentItem take a byte[] with a Payload2; an
     * empty array and null both compile.
     */
    void sendBytes(byte[] data, Payload2 payload) throws ApiException;

    /**
     * The ids are a primitive long[], so a List<Long> must first be converted into a new array,
     * and no element can be null. mediaPlayerRemoveFromPlaylist takes the same long[] and Payload2
     * pair.
     */
    void sendIds(long[] ids, Payload2 payload) throws ApiException;

    /**
     * startMedia, stopMedia, pauseMedia, resumeMedia, nextMedia, previousMedia and toggleMedia
     * each come as a no-argument form and a Payload2 form, all returning void.
     */
    void startMedia() throws ApiException;

    void startMedia(Payload2 payload) throws ApiException;

    void stopMedia() throws ApiException;

    void stopMedia(Payload2 payload) throws ApiException;

    void pauseMedia() throws ApiException;

    void pauseMedia(Payload2 payload) throws ApiException;

    void resumeMedia() throws ApiException;

    void resumeMedia(Payload2 payload) throws ApiException;

    void nextMedia() throws ApiException;

    void nextMedia(Payload2 payload) throws ApiException;

    void previousMedia() throws ApiException;

    void previousMedia(Payload2 payload) throws ApiException;

    void toggleMedia() throws ApiException;

    void toggleMedia(Payload2 payload) throws ApiException;

    /**
     * The settings calls, like most open, close and sync calls that follow, take no argument and
     * have no Payload2 overload, so they cannot carry any extra data.
     */
    void openSettings() throws ApiException;

    void closeSettings() throws ApiException;

    void saveSettings() throws ApiException;

    void restoreSettings() throws ApiException;

    void resetSettings() throws ApiException;

    void openClimate() throws ApiException;

    void closeClimate() throws ApiException;

    void startClimate() throws ApiException;

    void stopClimate() throws ApiException;

    void startDefrost() throws ApiException;

    void stopDefrost() throws ApiException;

    void startVentilation() throws ApiException;

    void stopVentilation() throws ApiException;

    void startHeating() throws ApiException;

    void stopHeating() throws ApiException;

    void startCooling() throws ApiException;

    void stopCooling() throws ApiException;

    void openSunroof() throws ApiException;

    void closeSunroof() throws ApiException;

    /**
     * Each navigation call from startNavigation through hideTraffic has both a no-argument form
     * and a Payload2 form.
     */
    void startNavigation() throws ApiException;

    void startNavigation(Payload2 payload) throws ApiException;

    void stopNavigation() throws ApiException;

    void stopNavigation(Payload2 payload) throws ApiException;

    void pauseNavigation() throws ApiException;

    void pauseNavigation(Payload2 payload) throws ApiException;

    void resumeNavigation() throws ApiException;

    void resumeNavigation(Payload2 payload) throws ApiException;

    void repeatGuidance() throws ApiException;

    void repeatGuidance(Payload2 payload) throws ApiException;

    void muteGuidance() throws ApiException;

    void muteGuidance(Payload2 payload) throws ApiException;

    void unmuteGuidance() throws ApiException;

    void unmuteGuidance(Payload2 payload) throws ApiException;

    void showMap() throws ApiException;

    void showMap(Payload2 payload) throws ApiException;

    void hideMap() throws ApiException;

    void hideMap(Payload2 payload) throws ApiException;

    void zoomIn() throws ApiException;

    void zoomIn(Payload2 payload) throws ApiException;

    void zoomOut() throws ApiException;

    void zoomOut(Payload2 payload) throws ApiException;

    void centerMap() throws ApiException;

    void centerMap(Payload2 payload) throws ApiException;

    void showRoute() throws ApiException;

    void showRoute(Payload2 payload) throws ApiException;

    void hideRoute() throws ApiException;

    void hideRoute(Payload2 payload) throws ApiException;

    void showTraffic() throws ApiException;

    void showTraffic(Payload2 payload) throws ApiException;

    void hideTraffic() throws ApiException;

    void hideTraffic(Payload2 payload) throws ApiException;

    /**
     * acceptCall, rejectCall, endCall, holdCall, resumeCall, muteMicrophone, unmuteMicrophone,
     * redial, startVoiceInput and stopVoiceInput each come in a no-argument and a Payload2 form;
     * hangup, hold and resume further down take a String instead.
     */
    void acceptCall() throws ApiException;

    void acceptCall(Payload2 payload) throws ApiException;

    void rejectCall() throws ApiException;

    void rejectCall(Payload2 payload) throws ApiException;

    void endCall() throws ApiException;

    void endCall(Payload2 payload) throws ApiException;

    void holdCall() throws ApiException;

    void holdCall(Payload2 payload) throws ApiException;

    void resumeCall() throws ApiException;

    void resumeCall(Payload2 payload) throws ApiException;

    void muteMicrophone() throws ApiException;

    void muteMicrophone(Payload2 payload) throws ApiException;

    void unmuteMicrophone() throws ApiException;

    void unmuteMicrophone(Payload2 payload) throws ApiException;

    void redial() throws ApiException;

    void redial(Payload2 payload) throws ApiException;

    void startVoiceInput() throws ApiException;

    void startVoiceInput(Payload2 payload) throws ApiException;

    void stopVoiceInput() throws ApiException;

    void stopVoiceInput(Payload2 payload) throws ApiException;

    /**
     * getItemText, getItemValue and getItemUri share (Long, String) returning String, as do
     * getFmAmDabEpgEventInformation, mediaTunerSdarsGetSdarsEpgEventInformation and
     * mediaTunerTvGetTvEpgEventInformation. The String type allows a null result, so check it
     * before calling methods on it.
     */
    String getItemText(Long itemId, String key) throws ApiException;

    Map<?, ?> requestListUpdate(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException;

    /**
     * connect, disconnect and reconnect each exist with and without a Payload2. The interface
     * declares no order between them or with any other call, so whether a call made before connect
     * fails is not visible here.
     */
    void connect() throws ApiException;

    void releaseRseTarget(RseTarget rseTarget) throws ApiException;

    void unsubscribeDtcProperty(DtcProperty dtcProperty) throws ApiException;

    void stopInteraction(InteractionType interactionType, Long itemId) throws ApiException;

    void resetLightsSettings(LightsSettings lightsSettings) throws ApiException;

    void closeList(ListType listType) throws ApiException;

    void pageList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException;

    void focusListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void collapseListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException;

    void deactivateSource(ControlSource controlSource) throws ApiException;

    void hideContent(ContentType contentType) throws ApiException;

    void connect(Payload2 payload) throws ApiException;

    void releaseSide(RseSide side) throws ApiException;

    void setBacklight(OnOff onOff) throws ApiException;

    void recallSeatMemory(SeatPosition seat, SeatMemorySlot memory) throws ApiException;

    void seekFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException;

    void setVisible(Boolean visible) throws ApiException;

    void showFeature(Boolean visible, Payload2 payload) throws ApiException;

    void unsubscribe(Byte subscriptionId, Payload2 payload) throws ApiException;

    void releaseScreen(Integer screenId) throws ApiException;

    void setSourceVisible(Integer screenId, ControlSource controlSource, Boolean visible) throws ApiException;

    void stopSunprotectBlind(Integer menuType, SunprotectBlindPosition position) throws ApiException;

    void resetLockState(Integer unitId, LockState lockState) throws ApiException;

    void setSize(Integer first, Integer second) throws ApiException;

    void setTitle(Integer screenId, String title) throws ApiException;

    void showTitle(Integer screenId, String title, Integer positionX, Integer positionY) throws ApiException;

    void deleteItem(Long itemId) throws ApiException;

    void unlinkContent(Long itemId, ContentType contentType) throws ApiException;

    void updateForItem(Long itemId, Payload2 payload) throws ApiException;

    void setPlayTime(Long desId, Integer trackIndex, Long playTime) throws ApiException;

    void unlinkItems(Long firstId, Long secondId) throws ApiException;

    void closeUri(String uri) throws ApiException;

    void updateProperties(Map<?, ?> propertyList, Payload2 payload) throws ApiException;

    void appendBytes(byte[] data, Payload2 payload) throws ApiException;

    /**
     * Phonebook, messages, calendar and emails each have an open, a close and a sync call, all
     * without arguments.
     */
    void openPhonebook() throws ApiException;

    void closePhonebook() throws ApiException;

    void syncPhonebook() throws ApiException;

    void openMessages() throws ApiException;

    void closeMessages() throws ApiException;

    void syncMessages() throws ApiException;

    void openCalendar() throws ApiException;

    void closeCalendar() throws ApiException;

    void syncCalendar() throws ApiException;

    void openEmails() throws ApiException;

    void closeEmails() throws ApiException;

    void syncEmails() throws ApiException;

    void openBrowser() throws ApiException;

    void closeBrowser() throws ApiException;

    void reloadBrowser() throws ApiException;

    void openApps() throws ApiException;

    void closeApps() throws ApiException;

    void startApp() throws ApiException;

    void stopApp() throws ApiException;

    void suspendApp() throws ApiException;

    void resumeApp() throws ApiException;

    void openKeyboard() throws ApiException;

    void closeKeyboard() throws ApiException;

    void clearInput() throws ApiException;

    void confirmInput() throws ApiException;

    void cancelInput() throws ApiException;

    /**
     * The vehicle commands from lockDoors through dismissNotification take no argument, so nothing
     * in the call names a door, window or mirror; any choice of target is made by the
     * implementation.
     */
    void lockDoors() throws ApiException;

    void unlockDoors() throws ApiException;

    void openTrunk() throws ApiException;

    void closeTrunk() throws ApiException;

    void flashLights() throws ApiException;

    void honkHorn() throws ApiException;

    void openWindows() throws ApiException;

    void closeWindows() throws ApiException;

    void foldMirrors() throws ApiException;

    void unfoldMirrors() throws ApiException;

    void startEngine() throws ApiException;

    void stopEngine() throws ApiException;

    void startCharging() throws ApiException;

    void stopCharging() throws ApiException;

    void showCamera() throws ApiException;

    void hideCamera() throws ApiException;

    void startParking() throws ApiException;

    void stopParking() throws ApiException;

    void openGarage() throws ApiException;

    void closeGarage() throws ApiException;

    void showOverview() throws ApiException;

    void hideOverview() throws ApiException;

    void showNotifications() throws ApiException;

    void hideNotifications() throws ApiException;

    void clearNotifications() throws ApiException;

    void dismissNotification() throws ApiException;

    /**
     * getDtcState and readDtcStatus both return a DtcState, one keyed by a DtcProperty and the
     * other by a DtcTouchCommandError; setDtcProperty and setDtcStatus write with the same split
     * of key types.
     */
    DtcState getDtcState(DtcProperty dtcProperty) throws ApiException;

    Map<?, ?> requestListDetails(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException;

    void disconnect() throws ApiException;

    void refreshList(ListType listType) throws ApiException;

    void jumpList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException;

    void expandListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void requestListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException;

    void playSource(ControlSource controlSource) throws ApiException;

    void openContent(ContentType contentType) throws ApiException;

    void disconnect(Payload2 payload) throws ApiException;

    void resetSide(RseSide side) throws ApiException;

    void setAutoMode(OnOff onOff) throws ApiException;

    void scanFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException;

    void refreshSubscription(Byte subscriptionId, Payload2 payload) throws ApiException;

    void openScreen(Integer screenId) throws ApiException;

    void setOffset(Integer first, Integer second) throws ApiException;

    void showLabel(Integer screenId, String label, Integer positionX, Integer positionY) throws ApiException;

    void restoreItem(Long itemId) throws ApiException;

    void setElapsedTime(Long desId, Integer trackIndex, Long elapsedTime) throws ApiException;

    void tagItem(Long itemId, String tag) throws ApiException;

    void sendText(String text) throws ApiException;

    void openOnlineServices() throws ApiException;

    void closeOnlineServices() throws ApiException;

    void refreshOnlineServices() throws ApiException;

    void openWeather() throws ApiException;

    void closeWeather() throws ApiException;

    void refreshWeather() throws ApiException;

    void openNews() throws ApiException;

    void closeNews() throws ApiException;

    void refreshNews() throws ApiException;

    void openTrip() throws ApiException;

    void closeTrip() throws ApiException;

    void resetTrip() throws ApiException;

    void openEfficiency() throws ApiException;

    void closeEfficiency() throws ApiException;

    void resetEfficiency() throws ApiException;

    void openServiceInfo() throws ApiException;

    void closeServiceInfo() throws ApiException;

    void requestServiceAppointment() throws ApiException;

    void openManual() throws ApiException;

    void closeManual() throws ApiException;

    void openAssistance() throws ApiException;

    void closeAssistance() throws ApiException;

    void requestAssistance() throws ApiException;

    void cancelAssistance() throws ApiException;

    void openDiagnostics() throws ApiException;

    void closeDiagnostics() throws ApiException;

    void openRadio() throws ApiException;

    void closeRadio() throws ApiException;

    void seekUp() throws ApiException;

    void seekDown() throws ApiException;

    void scanStations() throws ApiException;

    void storeStation() throws ApiException;

    void openTv() throws ApiException;

    void closeTv() throws ApiException;

    void nextChannel() throws ApiException;

    void previousChannel() throws ApiException;

    void openDvd() throws ApiException;

    void closeDvd() throws ApiException;

    void ejectDisc() throws ApiException;

    void openUsb() throws ApiException;

    void closeUsb() throws ApiException;

    void openBluetoothAudio() throws ApiException;

    void closeBluetoothAudio() throws ApiException;

    void startPairing() throws ApiException;

    void stopPairing() throws ApiException;

    void acceptPairing() throws ApiException;

    void rejectPairing() throws ApiException;

    void openRearEntertainment() throws ApiException;

    void closeRearEntertainment() throws ApiException;

    void lockRearControls() throws ApiException;

    void unlockRearControls() throws ApiException;

    void syncRearScreens() throws ApiException;

    String getItemValue(Long itemId, String key) throws ApiException;

    Map<?, ?> getItemDetails(Long itemId) throws ApiException;

    void reconnect() throws ApiException;

    void clearList(ListType listType) throws ApiException;

    void collapseListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void pauseSource(ControlSource controlSource) throws ApiException;

    void closeContent(ContentType contentType) throws ApiException;

    void reconnect(Payload2 payload) throws ApiException;

    void setSyncMode(OnOff onOff) throws ApiException;

    void closeScreen(Integer screenId) throws ApiException;

    void setPositionValue(Integer first, Integer second) throws ApiException;

    void setTrackOffset(Long desId, Integer trackIndex, Long trackOffset) throws ApiException;

    void startDiagnostics() throws ApiException;

    void stopDiagnostics() throws ApiException;

    void readDiagnostics() throws ApiException;

    void clearDiagnostics() throws ApiException;

    void openLog() throws ApiException;

    void closeLog() throws ApiException;

    void clearLog() throws ApiException;

    void openEnergy() throws ApiException;

    void closeEnergy() throws ApiException;

    void startDemo() throws ApiException;

    void stopDemo() throws ApiException;

    void startStream() throws ApiException;

    void lockList(ListType listType) throws ApiException;

    void deleteListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void stopSource(ControlSource controlSource) throws ApiException;

    void refreshContent(ContentType contentType) throws ApiException;

    void startStream(Payload2 payload) throws ApiException;

    void setKeyLock(OnOff onOff) throws ApiException;

    void showScreen(Integer screenId) throws ApiException;

    void setLimit(Integer first, Integer second) throws ApiException;

    void refreshItem(Long itemId) throws ApiException;

    void describeItem(Long itemId, String description) throws ApiException;

    String getItemUri(Long itemId, String key) throws ApiException;

    void stopStream() throws ApiException;

    void unlockList(ListType listType) throws ApiException;

    void playListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void nextInSource(ControlSource controlSource) throws ApiException;

    void playContent(ContentType contentType) throws ApiException;

    void stopStream(Payload2 payload) throws ApiException;

    void setNotifications(OnOff onOff) throws ApiException;

    void hideScreen(Integer screenId) throws ApiException;

    void setInterval(Integer first, Integer second) throws ApiException;

    void pauseStream() throws ApiException;

    void queueListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void previousInSource(ControlSource controlSource) throws ApiException;

    void pauseContent(ContentType contentType) throws ApiException;

    void pauseStream(Payload2 payload) throws ApiException;

    void lockScreen(Integer screenId) throws ApiException;

    void setPriority(Integer first, Integer second) throws ApiException;

    void resumeStream() throws ApiException;

    void moveListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void fastForwardSource(ControlSource controlSource) throws ApiException;

    void stopContent(ContentType contentType) throws ApiException;

    void resumeStream(Payload2 payload) throws ApiException;

    void unlockScreen(Integer screenId) throws ApiException;

    void setLevel(Integer first, Integer second) throws ApiException;

    /**
     * flush, sync, login, logout, register, unregister, enableUpdates, disableUpdates,
     * startRecording, stopRecording, takeSnapshot, openMenu, closeMenu, goBack, goHome and reset
     * each have a no-argument and a Payload2 form.
     */
    void flush() throws ApiException;

    void markListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void rewindSource(ControlSource controlSource) throws ApiException;

    void selectContent(ContentType contentType) throws ApiException;

    void flush(Payload2 payload) throws ApiException;

    void setBrightness(Integer brightness) throws ApiException;

    void sync() throws ApiException;

    void muteSource(ControlSource controlSource) throws ApiException;

    void deselectContent(ContentType contentType) throws ApiException;

    void sync(Payload2 payload) throws ApiException;

    void setContrast(Integer contrast) throws ApiException;

    /**
     * Returns a boxed Integer, so a null result throws NullPointerException if unboxed into an
     * int.
     */
    Integer countItems(Payload2 payload) throws ApiException;

    /**
     * keepAlive takes nothing, while keepaliveAdjustment further down takes a single Integer.
     */
    void keepAlive() throws ApiException;

    void unmuteSource(ControlSource controlSource) throws ApiException;

    void lockContent(ContentType contentType) throws ApiException;

    /**
     * setVolume and the other single-Integer setters, from setBrightness to setMenuType, declare
     * no range; an int argument autoboxes, so setVolume(5) compiles, and any out-of-range value
     * reaches the implementation without a compile-time check.
     */
    void setVolume(Integer volume) throws ApiException;

    void login() throws ApiException;

    void toggleRepeat(ControlSource controlSource) throws ApiException;

    void unlockContent(ContentType contentType) throws ApiException;

    void login(Payload2 payload) throws ApiException;

    void setBalance(Integer balance) throws ApiException;

    void logout() throws ApiException;

    void toggleShuffle(ControlSource controlSource) throws ApiException;

    void favoriteContent(ContentType contentType) throws ApiException;

    void logout(Payload2 payload) throws ApiException;

    void setFader(Integer fader) throws ApiException;

    void register() throws ApiException;

    void seekUpSource(ControlSource controlSource) throws ApiException;

    void unfavoriteContent(ContentType contentType) throws ApiException;

    void register(Payload2 payload) throws ApiException;

    void setBass(Integer bass) throws ApiException;

    void unregister() throws ApiException;

    void seekDownSource(ControlSource controlSource) throws ApiException;

    void unregister(Payload2 payload) throws ApiException;

    void setTreble(Integer treble) throws ApiException;

    void enableUpdates() throws ApiException;

    void scanSource(ControlSource controlSource) throws ApiException;

    void enableUpdates(Payload2 payload) throws ApiException;

    void setZoom(Integer zoom) throws ApiException;

    void disableUpdates() throws ApiException;

    void refreshSource(ControlSource controlSource) throws ApiException;

    void disableUpdates(Payload2 payload) throws ApiException;

    void setScale(Integer scale) throws ApiException;

    void startRecording() throws ApiException;

    void resetSource(ControlSource controlSource) throws ApiException;

    void startRecording(Payload2 payload) throws ApiException;

    void setTimeout(Integer timeout) throws ApiException;

    void stopRecording() throws ApiException;

    void lockSource(ControlSource controlSource) throws ApiException;

    void stopRecording(Payload2 payload) throws ApiException;

    void setRepeatCount(Integer repeatCount) throws ApiException;

    void takeSnapshot() throws ApiException;

    void unlockSource(ControlSource controlSource) throws ApiException;

    void takeSnapshot(Payload2 payload) throws ApiException;

    void setTrackIndex(Integer trackIndex) throws ApiException;

    void openMenu() throws ApiException;

    void openMenu(Payload2 payload) throws ApiException;

    void setChannel(Integer channel) throws ApiException;

    void closeMenu() throws ApiException;

    void closeMenu(Payload2 payload) throws ApiException;

    void setPreset(Integer preset) throws ApiException;

    void goBack() throws ApiException;

    void goBack(Payload2 payload) throws ApiException;

    void setMenuType(Integer menuType) throws ApiException;

    void goHome() throws ApiException;

    void goHome(Payload2 payload) throws ApiException;

    /**
     * One of two methods here that return a Query2, the other being
     * mediaPlayerGetSongsPlayedInLUM; Query2 is taken by sendQuery, sendQueryToScreen,
     * sendNamedQuery, createPlaylistFromQuery, queryView and mediaPlayerSetPlaylist.
     */
    Query2 createQuery(Payload2 payload) throws ApiException;

    void refresh() throws ApiException;

    void reset() throws ApiException;

    void reset(Payload2 payload) throws ApiException;

    // The calls that the SDK makes on the touch-command service (EtchTouchCommandInternal).

    void activateFavoriteAlert(Long p0, ContentType p1, OnOff p2) throws ApiException;
    /**
     * Parameters from here on are named p0, p1 and so on, so only the types and their order tell
     * what goes where. addFavorite takes String, Long and ContentType, while removeFavorite takes
     * only the Long and ContentType; addSmartFavorite and removeSmartFavorite take just a Long.
     */
    void addFavorite(String p0, Long p1, ContentType p2) throws ApiException;
    void addSmartFavorite(Long p0) throws ApiException;
    /**
     * clearModeDtc, readDtcStatus and resetDtcStatus take a DtcTouchCommandError alone; only
     * readDtcStatus returns something, a DtcState.
     */
    void clearModeDtc(DtcTouchCommandError p0) throws ApiException;
    void clearPlayerCache(Payload2 p0) throws ApiException;
    /**
     * closeAll and openAll take no arguments and return void.
     */
    void closeAll() throws ApiException;
    /**
     * Returns a boxed Integer; disconnectMainConnection and mediaControlDisconnect each take a
     * single Integer, but the types do not link that argument to this result. The ConfigMode
     * parameter also appears in decreaseVolume, increaseVolume, setMuted, shareSourceWithCar and,
     * in second position, setEntertainmentMode.
     */
    Integer connectMainConnection(Integer p0, ConfigMode p1) throws ApiException;
    void createPlaylistFromQuery(Integer p0, Query2 p1, Boolean p2, String p3, WindowProperties p4, Payload2 p5) throws ApiException;
    /**
     * Returns a boxed Integer, while destroyView, moveView, moveViewByItem and queryView each take
     * an Integer first; the types alone do not tie these together, and unboxing a null result into
     * an int throws NullPointerException.
     */
    Integer createView(Payload2 p0) throws ApiException;
    void decreaseVolume(ConfigMode p0) throws ApiException;
    /**
     * deleteAllFmAmDabStations, triggerFmAmDabStationListBroadcast and their Sdars and Tv forms
     * take a ListType alone.
     */
    void deleteAllFmAmDabStations(ListType p0) throws ApiException;
    void deleteFmAmDabStation(ListType p0, Long p1, Integer p2) throws ApiException;
    void destroyView(Integer p0, Payload2 p1) throws ApiException;
    void disconnectMainConnection(Integer p0) throws ApiException;
    String getFmAmDabEpgEventInformation(Long p0, String p1) throws ApiException;
    Map<?, ?> getFmAmDabStationListMetaData(ListType p0, OnOff p1, EpgRequestType p2, Integer p3, Integer p4) throws ApiException;
    Map<?, ?> getListOfMainConnections() throws ApiException;
    /**
     * getSeekInfo and getSportsTeamList map a Long to a Map<?, ?>, and getListOfMainConnections
     * takes nothing; entries come out as Object in each case.
     */
    Map<?, ?> getSeekInfo(Long p0) throws ApiException;
    Map<?, ?> getSportsTeamList(Long p0) throws ApiException;
    /**
     * Like getProtocolVersion, returns a boxed Integer without a throws clause; the interface does
     * not relate the two values.
     */
    Integer getVersion();
    /**
     * hangup, hold and resume take a String, unlike endCall, holdCall and resumeCall; swapCalls
     * and startConference take no argument at all.
     */
    void hangup(String p0) throws ApiException;
    void hold(String p0) throws ApiException;
    void increaseVolume(ConfigMode p0) throws ApiException;
    void keepaliveAdjustment(Integer p0) throws ApiException;
    void mediaControlDisconnect(Integer p0) throws ApiException;
    /**
     * Three Integers in a row, so any ordering of them compiles; the mediaControlRequestList calls
     * that take two Integers are open to the same silent swap.
     */
    void mediaControlRequestConnect(Integer p0, Integer p1, Integer p2) throws ApiException;
    void mediaControlRequestListMainConnections(Integer p0) throws ApiException;
    void mediaControlRequestListMainSinkNotificationConfigurations(Integer p0, Integer p1) throws ApiException;
    void mediaControlRequestListMainSinkSoundProperties(Integer p0, Integer p1) throws ApiException;
    void mediaControlRequestListMainSinks(Integer p0) throws ApiException;
    void mediaControlRequestListMainSourceNotificationConfigurations(Integer p0, Integer p1) throws ApiException;
    void mediaControlRequestListMainSourceSoundProperties(Integer p0, Integer p1) throws ApiException;
    void mediaControlRequestListMainSources(Integer p0) throws ApiException;
    void mediaControlRequestListSinkClasses(Integer p0) throws ApiException;
    void mediaControlRequestListSourceClasses(Integer p0) throws ApiException;
    void mediaControlRequestListSystemProperties(Integer p0) throws ApiException;
    void mediaControlRequestSinkMuteState(Integer p0, Integer p1) throws ApiException;
    void mediaControlRequestTimingInformation(Integer p0, Integer p1) throws ApiException;
    /**
     * The mediaControlSet calls pair an Integer with a typed value, a notification configuration,
     * a sound property or a MuteState; mediaControlSetVolume and mediaControlVolumeStep take two
     * Integers instead.
     */
    void mediaControlSetMainSinkNotificationConfiguration(Integer p0, MediaControlNotificationConfiguration p1) throws ApiException;
    void mediaControlSetMainSinkSoundProperty(Integer p0, MediaControlMainSoundProperty p1) throws ApiException;
    void mediaControlSetMainSourceNotificationConfiguration(Integer p0, MediaControlNotificationConfiguration p1) throws ApiException;
    void mediaControlSetMainSourceSoundProperty(Integer p0, MediaControlMainSoundProperty p1) throws ApiException;
    void mediaControlSetSinkMuteState(Integer p0, MuteState p1) throws ApiException;
    void mediaControlSetSystemProperty(MediaControlSystemProperty p0) throws ApiException;
    void mediaControlSetVolume(Integer p0, Integer p1) throws ApiException;
    /**
     * Every mediaControlSubscribe call has a mediaControlUnsubscribe call with the same suffix,
     * and all of them take no arguments, so nothing passed identifies the subscriber; whether
     * repeated subscribes stack is not stated here.
     */
    void mediaControlSubscribeListOfMainConnection() throws ApiException;
    void mediaControlSubscribeMainConnectionState() throws ApiException;
    void mediaControlSubscribeMainSinkNotificationConfiguration() throws ApiException;
    void mediaControlSubscribeMainSinkSoundProperty() throws ApiException;
    void mediaControlSubscribeMainSourceNotificationConfiguration() throws ApiException;
    void mediaControlSubscribeMainSourceSoundProperty() throws ApiException;
    void mediaControlSubscribeNewMainConnection() throws ApiException;
    void mediaControlSubscribeNewSink() throws ApiException;
    void mediaControlSubscribeNewSource() throws ApiException;
    void mediaControlSubscribeNumberOfSinkClasses() throws ApiException;
    void mediaControlSubscribeNumberOfSourceClasses() throws ApiException;
    void mediaControlSubscribeRemovedMainConnection() throws ApiException;
    void mediaControlSubscribeRemovedSink() throws ApiException;
    void mediaControlSubscribeRemovedSource() throws ApiException;
    void mediaControlSubscribeSinkAvailability() throws ApiException;
    void mediaControlSubscribeSinkMuteState() throws ApiException;
    void mediaControlSubscribeSinkNotification() throws ApiException;
    void mediaControlSubscribeSinkUpdate() throws ApiException;
    void mediaControlSubscribeSourceAvailability() throws ApiException;
    void mediaControlSubscribeSourceNotification() throws ApiException;
    void mediaControlSubscribeSourceUpdate() throws ApiException;
    void mediaControlSubscribeSystemProperty() throws ApiException;
    void mediaControlSubscribeTimingInformation() throws ApiException;
    void mediaControlSubscribeVolume() throws ApiException;
    void mediaControlUnsubscribeListOfMainConnection() throws ApiException;
    void mediaControlUnsubscribeMainConnectionState() throws ApiException;
    void mediaControlUnsubscribeMainSinkNotificationConfiguration() throws ApiException;
    void mediaControlUnsubscribeMainSinkSoundProperty() throws ApiException;
    void mediaControlUnsubscribeMainSourceNotificationConfiguration() throws ApiException;
    void mediaControlUnsubscribeMainSourceSoundProperty() throws ApiException;
    void mediaControlUnsubscribeNewMainConnection() throws ApiException;
    void mediaControlUnsubscribeNewSink() throws ApiException;
    void mediaControlUnsubscribeNewSource() throws ApiException;
    void mediaControlUnsubscribeNumberOfSinkClasses() throws ApiException;
    void mediaControlUnsubscribeNumberOfSourceClasses() throws ApiException;
    void mediaControlUnsubscribeRemovedMainConnection() throws ApiException;
    void mediaControlUnsubscribeRemovedSink() throws ApiException;
    void mediaControlUnsubscribeRemovedSource() throws ApiException;
    void mediaControlUnsubscribeSinkAvailability() throws ApiException;
    void mediaControlUnsubscribeSinkMuteState() throws ApiException;
    void mediaControlUnsubscribeSinkNotification() throws ApiException;
    void mediaControlUnsubscribeSinkUpdate() throws ApiException;
    void mediaControlUnsubscribeSourceAvailability() throws ApiException;
    void mediaControlUnsubscribeSourceNotification() throws ApiException;
    void mediaControlUnsubscribeSourceUpdate() throws ApiException;
    void mediaControlUnsubscribeSystemProperty() throws ApiException;
    void mediaControlUnsubscribeTimingInformation() throws ApiException;
    void mediaControlUnsubscribeVolume() throws ApiException;
    void mediaControlVolumeStep(Integer p0, Integer p1) throws ApiException;
    /**
     * mediaCrossSelectMenuEntry and mediaCrossSelectTrack put a Long before the ControlSource,
     * while mediaCrossSwitchTracklistWindow puts an Integer there.
     */
    void mediaCrossSelectMenuEntry(Long p0, ControlSource p1) throws ApiException;
    void mediaCrossSelectTrack(Long p0, ControlSource p1) throws ApiException;
    /**
     * Each mediaCrossSubscribe call has a mediaCrossUnsubscribe call with the same suffix, and
     * both take only a ControlSource.
     */
    void mediaCrossSubscribeCoverArt(ControlSource p0) throws ApiException;
    void mediaCrossSubscribeMainMenuMetadata(ControlSource p0) throws ApiException;
    void mediaCrossSubscribeMediaTrackSelection(ControlSource p0) throws ApiException;
    void mediaCrossSubscribeMediaTracks(ControlSource p0) throws ApiException;
    void mediaCrossSubscribeMenuEntries(ControlSource p0) throws ApiException;
    void mediaCrossSubscribePlayerMetadata(ControlSource p0) throws ApiException;
    void mediaCrossSubscribeTrackProgress(ControlSource p0) throws ApiException;
    void mediaCrossSwitchTracklistWindow(Integer p0, ControlSource p1) throws ApiException;
    void mediaCrossUnsubscribeCoverArt(ControlSource p0) throws ApiException;
    void mediaCrossUnsubscribeMainMenuMetadata(ControlSource p0) throws ApiException;
    void mediaCrossUnsubscribeMediaTrackSelection(ControlSource p0) throws ApiException;
    void mediaCrossUnsubscribeMediaTracks(ControlSource p0) throws ApiException;
    void mediaCrossUnsubscribeMenuEntries(ControlSource p0) throws ApiException;
    void mediaCrossUnsubscribePlayerMetadata(ControlSource p0) throws ApiException;
    void mediaCrossUnsubscribeTrackProgress(ControlSource p0) throws ApiException;
    /**
     * The mediaPlayer calls end in a Payload2; the ones that carry data place it before the
     * Payload2 as a map, a Long, a long[], a Query2, a Boolean or a Byte.
     */
    void mediaPlayerAddToPlaylist(Map<?, ?> p0, Long p1, Payload2 p2) throws ApiException;
    void mediaPlayerCreatePlaylist(Map<?, ?> p0, Payload2 p1) throws ApiException;
    Query2 mediaPlayerGetSongsPlayedInLUM(Payload2 p0) throws ApiException;
    void mediaPlayerRemoveFromPlaylist(long[] p0, Payload2 p1) throws ApiException;
    /**
     * Both take a boxed Boolean first, so null compiles, along with true and false.
     */
    void mediaPlayerSetNextLifecycleAutoplay(Boolean p0, Payload2 p1) throws ApiException;
    void mediaPlayerSetPipEnabled(Boolean p0, Payload2 p1) throws ApiException;
    void mediaPlayerSetPlaylist(Query2 p0, Payload2 p1) throws ApiException;
    /**
     * The three selected-index setters take a boxed Byte, so
     * mediaPlayerSetSelectedAngleIndex((byte) 1, payload) compiles while passing a plain 1 does
     * not.
     */
    void mediaPlayerSetSelectedAngleIndex(Byte p0, Payload2 p1) throws ApiException;
    void mediaPlayerSetSelectedAudioStreamIndex(Byte p0, Payload2 p1) throws ApiException;
    void mediaPlayerSetSelectedSubtitleIndex(Byte p0, Payload2 p1) throws ApiException;
    /**
     * Each mediaPlayerSubscribe call has a mediaPlayerUnsubscribe call with the same suffix, and
     * both take a single Payload2.
     */
    void mediaPlayerSubscribeAvailableAudioStreams(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeAvailableCameraAngles(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeAvailableSubtitles(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeChapter(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentItemId(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentItemMetadata(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentItemMetadataConfig(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentItemPath(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentItemPosition(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentItemTime(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentPlayerCacheStatus(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentRandomMode(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentRepeatMode(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeCurrentShuffleMode(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeDeviceInfo(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeNextItemMetadata(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeNextLifecycleAutoplay(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePipEnabled(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePlaybackSpeed(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePlayerCacheSize(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePlayerCapabilities(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePlayerState(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePlaylistNumAlbums(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePlaylistNumArtists(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribePrevItemMetadata(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeQueryOfCurrentPlaylist(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeSelectedAngleIndex(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeSelectedAudioStreamIndex(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeSelectedSubtitleIndex(Payload2 p0) throws ApiException;
    void mediaPlayerSubscribeThirdPartyModeActivity(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeAvailableAudioStreams(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeAvailableCameraAngles(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeAvailableSubtitles(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeChapter(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentItemId(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentItemMetadata(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentItemMetadataConfig(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentItemPath(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentItemPosition(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentItemTime(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentPlayerCacheStatus(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentRandomMode(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentRepeatMode(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeCurrentShuffleMode(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeDeviceInfo(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeNextItemMetadata(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeNextLifecycleAutoplay(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePipEnabled(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePlaybackSpeed(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePlayerCacheSize(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePlayerCapabilities(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePlayerState(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePlaylistNumAlbums(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePlaylistNumArtists(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribePrevItemMetadata(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeQueryOfCurrentPlaylist(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeSelectedAngleIndex(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeSelectedAudioStreamIndex(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeSelectedSubtitleIndex(Payload2 p0) throws ApiException;
    void mediaPlayerUnsubscribeThirdPartyModeActivity(Payload2 p0) throws ApiException;
    /**
     * mediaTunerFmAmDabStopTA and mediaTunerFmAmDabTuneBestTrfStation take no arguments and return
     * void.
     */
    void mediaTunerFmAmDabStopTA() throws ApiException;
    /**
     * Each mediaTunerFmAmDabSubscribe call has a mediaTunerFmAmDabUnsubscribe call with the same
     * suffix, and all take no arguments.
     */
    void mediaTunerFmAmDabSubscribeCurrentStationAm() throws ApiException;
    void mediaTunerFmAmDabSubscribeCurrentStationFmDab() throws ApiException;
    void mediaTunerFmAmDabSubscribeCurrentStationFmDabAm() throws ApiException;
    void mediaTunerFmAmDabSubscribeDataTrafficAnnouncement() throws ApiException;
    void mediaTunerFmAmDabSubscribeFrequencyManualSeekAm() throws ApiException;
    void mediaTunerFmAmDabSubscribeFrequencyManualSeekFm() throws ApiException;
    void mediaTunerFmAmDabTuneBestTrfStation() throws ApiException;
    void mediaTunerFmAmDabUnsubscribeCurrentStationAm() throws ApiException;
    void mediaTunerFmAmDabUnsubscribeCurrentStationFmDab() throws ApiException;
    void mediaTunerFmAmDabUnsubscribeCurrentStationFmDabAm() throws ApiException;
    void mediaTunerFmAmDabUnsubscribeDataTrafficAnnouncement() throws ApiException;
    void mediaTunerFmAmDabUnsubscribeFrequencyManualSeekAm() throws ApiException;
    void mediaTunerFmAmDabUnsubscribeFrequencyManualSeekFm() throws ApiException;
    /**
     * The Sdars station calls reuse the list shapes: ListType alone, (ListType, Long, Integer) and
     * (ListType, Long, Integer, Integer), as the FmAmDab and Tv station calls do.
     */
    void mediaTunerSdarsDeleteAllSdarsStations(ListType p0) throws ApiException;
    void mediaTunerSdarsDeleteSdarsStation(ListType p0, Long p1, Integer p2) throws ApiException;
    String mediaTunerSdarsGetSdarsEpgEventInformation(Long p0, String p1) throws ApiException;
    Map<?, ?> mediaTunerSdarsGetSdarsStationListMetaData(ListType p0, OnOff p1, EpgRequestType p2, Integer p3, Integer p4) throws ApiException;
    void mediaTunerSdarsMoveSdarsStation(ListType p0, Long p1, Integer p2, Integer p3) throws ApiException;
    /**
     * mediaTunerSdarsSaveSdarsListStationName takes a Long and a String, the same types as
     * saveFmAmDabListStationName, mediaTunerTvSaveTvListStationName, renameItem, tagItem and
     * describeItem.
     */
    void mediaTunerSdarsSaveSdarsListStationName(Long p0, String p1) throws ApiException;
    void mediaTunerSdarsSaveSdarsStation(ListType p0, Long p1, Integer p2) throws ApiException;
    void mediaTunerSdarsSeekSdars(SeekMode p0, FrequencyKhz p1) throws ApiException;
    void mediaTunerSdarsSelectSdarsStation(ListType p0, Long p1, Integer p2) throws ApiException;
    /**
     * Takes an OnOff, while the time-shift switch setter below takes a TsSeekWindowState, so the
     * two cannot be swapped.
     */
    void mediaTunerSdarsSetSubscriptionReminderAck(OnOff p0) throws ApiException;
    void mediaTunerSdarsSetTimeShiftMode(TsMode p0) throws ApiException;
    void mediaTunerSdarsSetTimeShiftSwitchStatus(TsSeekWindowState p0) throws ApiException;
    void mediaTunerSdarsSkipSdars(ListType p0, SeekDirection p1, NSteps p2) throws ApiException;
    /**
     * Each mediaTunerSdarsSubscribe call has a mediaTunerSdarsUnsubscribe call with the same
     * suffix, and all take no arguments.
     */
    void mediaTunerSdarsSubscribeFavorites() throws ApiException;
    void mediaTunerSdarsSubscribeSdarsDataSeek() throws ApiException;
    void mediaTunerSdarsSubscribeSdarsDataStationList() throws ApiException;
    void mediaTunerSdarsSubscribeSdarsEpgReferenceTime() throws ApiException;
    void mediaTunerSdarsSubscribeSmartFavorites() throws ApiException;
    void mediaTunerSdarsSubscribeSportsLeagueList() throws ApiException;
    void mediaTunerSdarsSubscribeSubscriptionReminderDayToExpire() throws ApiException;
    void mediaTunerSdarsSubscribeTimeShiftMode() throws ApiException;
    void mediaTunerSdarsSubscribeTimeShiftSwitchStatus() throws ApiException;
    void mediaTunerSdarsSubscribeTrafficWeatherList() throws ApiException;
    void mediaTunerSdarsTriggerSdarsStationListBroadcast(ListType p0) throws ApiException;
    void mediaTunerSdarsUnsubscribeFavorites() throws ApiException;
    void mediaTunerSdarsUnsubscribeSdarsDataSeek() throws ApiException;
    void mediaTunerSdarsUnsubscribeSdarsDataStationList() throws ApiException;
    void mediaTunerSdarsUnsubscribeSdarsEpgReferenceTime() throws ApiException;
    void mediaTunerSdarsUnsubscribeSmartFavorites() throws ApiException;
    void mediaTunerSdarsUnsubscribeSportsLeagueList() throws ApiException;
    void mediaTunerSdarsUnsubscribeSubscriptionReminderAck() throws ApiException;
    void mediaTunerSdarsUnsubscribeSubscriptionReminderDayToExpire() throws ApiException;
    void mediaTunerSdarsUnsubscribeTimeShiftMode() throws ApiException;
    void mediaTunerSdarsUnsubscribeTimeShiftSwitchStatus() throws ApiException;
    void mediaTunerSdarsUnsubscribeTrafficWeatherList() throws ApiException;
    void mediaTunerTvControlBrowser(RemoteButtonCode p0) throws ApiException;
    void mediaTunerTvDeleteAllTvStations(ListType p0) throws ApiException;
    void mediaTunerTvDeleteTvStation(ListType p0, Long p1, Integer p2) throws ApiException;
    String mediaTunerTvGetTvEpgEventInformation(Long p0, String p1) throws ApiException;
    Map<?, ?> mediaTunerTvGetTvStationListMetaData(ListType p0, OnOff p1, EpgRequestType p2, Integer p3, Integer p4) throws ApiException;
    void mediaTunerTvMoveTvStation(ListType p0, Long p1, Integer p2, Integer p3) throws ApiException;
    void mediaTunerTvSaveTvListStationName(Long p0, String p1) throws ApiException;
    void mediaTunerTvSaveTvStation(ListType p0, Long p1, Integer p2) throws ApiException;
    void mediaTunerTvSeekTv(SeekMode p0, FrequencyKhz p1) throws ApiException;
    /**
     * Both arguments are ListPosition, so their order is not checked by the compiler;
     * mediaTunerTvSetRegionCode takes a single ListPosition.
     */
    void mediaTunerTvSelectOperatorProfile(ListPosition p0, ListPosition p1) throws ApiException;
    /**
     * mediaTunerTvSelectSubtitleId and mediaTunerTvSelectTvAudioFormatId take a plain Integer id,
     * so an int autoboxes and null also compiles.
     */
    void mediaTunerTvSelectSubtitleId(Integer p0) throws ApiException;
    void mediaTunerTvSelectTvAudioFormatId(Integer p0) throws ApiException;
    void mediaTunerTvSelectTvStation(ListType p0, Long p1, Integer p2) throws ApiException;
    void mediaTunerTvSetRegionCode(ListPosition p0) throws ApiException;
    void mediaTunerTvSetStationNameFollowingSwitchStatus(OnOff p0) throws ApiException;
    void mediaTunerTvSkipTv(ListType p0, SeekDirection p1, NSteps p2) throws ApiException;
    /**
     * Each mediaTunerTvSubscribe call has a mediaTunerTvUnsubscribe call with the same suffix, and
     * all take no arguments.
     */
    void mediaTunerTvSubscribeBrowserMode() throws ApiException;
    void mediaTunerTvSubscribeBrowserPicture() throws ApiException;
    void mediaTunerTvSubscribeCaModuleStatus() throws ApiException;
    void mediaTunerTvSubscribeCurrentChannelInfo() throws ApiException;
    void mediaTunerTvSubscribeCurrentStationTv() throws ApiException;
    void mediaTunerTvSubscribeDataErrorRate() throws ApiException;
    void mediaTunerTvSubscribeEwsMessageList() throws ApiException;
    void mediaTunerTvSubscribeOperatorProfiles() throws ApiException;
    void mediaTunerTvSubscribeRegionCodesList() throws ApiException;
    void mediaTunerTvSubscribeStationNameFollowingSwitchStatus() throws ApiException;
    void mediaTunerTvSubscribeTvAntennaInfoList() throws ApiException;
    void mediaTunerTvSubscribeTvDataSeek() throws ApiException;
    void mediaTunerTvSubscribeTvDataStationList() throws ApiException;
    void mediaTunerTvSubscribeTvEpgReferenceTime() throws ApiException;
    void mediaTunerTvTriggerTvStationListBroadcast(ListType p0) throws ApiException;
    void mediaTunerTvUnsubscribeBrowserMode() throws ApiException;
    void mediaTunerTvUnsubscribeBrowserPicture() throws ApiException;
    void mediaTunerTvUnsubscribeCaModuleStatus() throws ApiException;
    void mediaTunerTvUnsubscribeCurrentChannelInfo() throws ApiException;
    void mediaTunerTvUnsubscribeCurrentStationTv() throws ApiException;
    void mediaTunerTvUnsubscribeDataErrorRate() throws ApiException;
    void mediaTunerTvUnsubscribeEwsMessageList() throws ApiException;
    void mediaTunerTvUnsubscribeOperatorProfiles() throws ApiException;
    void mediaTunerTvUnsubscribeRegionCodesList() throws ApiException;
    void mediaTunerTvUnsubscribeStationNameFollowingSwitchStatus() throws ApiException;
    void mediaTunerTvUnsubscribeTvAntennaInfoList() throws ApiException;
    void mediaTunerTvUnsubscribeTvDataSeek() throws ApiException;
    void mediaTunerTvUnsubscribeTvDataStationList() throws ApiException;
    void mediaTunerTvUnsubscribeTvEpgReferenceTime() throws ApiException;
    void moveFmAmDabStation(ListType p0, Long p1, Integer p2, Integer p3) throws ApiException;
    /**
     * moveView and moveViewByItem differ in name as well as in the middle type, Long against
     * byte[], so a null middle argument is never ambiguous between them.
     */
    void moveView(Integer p0, Long p1, Payload2 p2) throws ApiException;
    void moveViewByItem(Integer p0, byte[] p1, Payload2 p2) throws ApiException;
    void navigationRequestNavigationVariant(Integer p0) throws ApiException;
    /**
     * navigationRequestReverseGeoCode and navigationRequestNavigationVariant both lead with an
     * Integer; only the first adds a Navigation3dCoordinate.
     */
    void navigationRequestReverseGeoCode(Integer p0, Navigation3dCoordinate p1) throws ApiException;
    /**
     * Each navigationSubscribe call has a navigationUnsubscribe call with the same suffix, and all
     * take no arguments.
     */
    void navigationSubscribeAverageConsumption() throws ApiException;
    void navigationSubscribeAverageSpeed() throws ApiException;
    void navigationSubscribeCurrentLocation() throws ApiException;
    void navigationSubscribeDrivingInfo() throws ApiException;
    void navigationSubscribeGuidanceState() throws ApiException;
    void navigationSubscribeNextDestinationInfo() throws ApiException;
    void navigationUnsubscribeAverageConsumption() throws ApiException;
    void navigationUnsubscribeAverageSpeed() throws ApiException;
    void navigationUnsubscribeCurrentLocation() throws ApiException;
    void navigationUnsubscribeDrivingInfo() throws ApiException;
    void navigationUnsubscribeGuidanceState() throws ApiException;
    void navigationUnsubscribeNextDestinationInfo() throws ApiException;
    void openAll() throws ApiException;
    void playFile(String p0, LanguageCode p1, Payload2 p2) throws ApiException;
    void queryView(Integer p0, Query2 p1, WindowProperties p2, Payload2 p3) throws ApiException;
    DtcState readDtcStatus(DtcTouchCommandError p0) throws ApiException;
    void removeFavorite(Long p0, ContentType p1) throws ApiException;
    void removeSmartFavorite(Long p0) throws ApiException;
    /**
     * The capability, coding, static-config and metadata requests take a single Integer and return
     * void, so any requested data does not come back through these calls.
     */
    void requestAccentLightCapabilities(Integer p0) throws ApiException;
    /**
     * requestAsset and requestIndexItem take an Integer and a String; requestDialAction keeps both
     * and ends in a Long.
     */
    void requestAsset(Integer p0, String p1) throws ApiException;
    /**
     * Takes an Integer, a TelephonyCallType and two more Integers; the trailing pair can be
     * swapped without a compile error.
     */
    void requestCallHistory(Integer p0, TelephonyCallType p1, Integer p2, Integer p3) throws ApiException;
    void requestCapabilities(Integer p0) throws ApiException;
    /**
     * requestContactPicture, requestContactsList and requestNumberCompletionResult share (Integer,
     * String, Integer, Integer), so a list built for one compiles for the others.
     */
    void requestContactPicture(Integer p0, String p1, Integer p2, Integer p3) throws ApiException;
    void requestContactsList(Integer p0, String p1, Integer p2, Integer p3) throws ApiException;
    void requestDialAction(Integer p0, String p1, Long p2) throws ApiException;
    void requestFmAmDabCodings(Integer p0) throws ApiException;
    void requestIndexItem(Integer p0, String p1) throws ApiException;
    void requestInteriorLightCapabilities(Integer p0) throws ApiException;
    void requestMetadataStationList(Integer p0) throws ApiException;
    void requestNumberCompletionResult(Integer p0, String p1, Integer p2, Integer p3) throws ApiException;
    void requestSdarsCodings(Integer p0) throws ApiException;
    /**
     * requestSeatCapabilities has a one-argument and a two-argument form, so
     * requestSeatCapabilities(null) resolves to the one-argument form without ambiguity.
     */
    void requestSeatCapabilities(Integer p0) throws ApiException;
    void requestSeatCapabilities(Integer p0, SeatPosition p1) throws ApiException;
    /**
     * requestSetDayNightMode, the requestSetMap calls, requestSetRouteFocusOn,
     * requestSetStandardColorSetOn and requestShowMapScreen all start with an Integer and an
     * RseSide. requestSetMapType matches setMapType except that its second type is RseSide rather
     * than ControlSource.
     */
    void requestSetDayNightMode(Integer p0, RseSide p1, DayNightMode p2) throws ApiException;
    void requestSetGraphicalContext(Integer p0, RseTarget p1, GraphicalContext p2);
    void requestSetMapAppearance(Integer p0, RseSide p1, MapType p2, MapAppearance p3) throws ApiException;
    void requestSetMapOrientation(Integer p0, RseSide p1, MapType p2, MapOrientation p3) throws ApiException;
    /**
     * The third argument is an Integer and the fourth a Long, so requestSetMapScale(0, side, 5,
     * 200) does not compile and needs 200L.
     */
    void requestSetMapScale(Integer p0, RseSide p1, Integer p2, Long p3) throws ApiException;
    void requestSetMapScroll(Integer p0, RseSide p1, Double p2, Integer p3) throws ApiException;
    void requestSetMapType(Integer p0, RseSide p1, MapType p2) throws ApiException;
    void requestSetRecognizedTouchGesture(Integer p0, RseSide p1, TouchGestureKind p2, GesturePhase p3, Map<?, ?> p4, Double p5) throws ApiException;
    /**
     * requestSetRouteFocusOn and requestSetStandardColorSetOn end in a boxed Boolean, and each has
     * a subscribe and an unsubscribe form keyed by RseSide.
     */
    void requestSetRouteFocusOn(Integer p0, RseSide p1, Boolean p2) throws ApiException;
    void requestSetStandardColorSetOn(Integer p0, RseSide p1, Boolean p2) throws ApiException;
    void requestShowMapScreen(Integer p0, RseSide p1) throws ApiException;
    void requestSpeakerLightCapabilities(Integer p0) throws ApiException;
    void requestStaticConfig(Integer p0) throws ApiException;
    void requestTurnOnDisplay(Integer p0, RseTarget p1) throws ApiException;
    void requestTvCodings(Integer p0) throws ApiException;
    void resetDtcStatus(DtcTouchCommandError p0) throws ApiException;
    /**
     * The respondStatusTouchCommand calls end in a result type specific to each, while the
     * respondSteuernTouchCommand calls end in a Long, so the two sets do not take each other's
     * arguments.
     */
    void respondStatusTouchCommandBattery(Long p0, Integer p1, StatusTouchCommandBatteryResult p2) throws ApiException;
    void respondStatusTouchCommandId(Long p0, Integer p1, StatusTouchCommandIdResult p2) throws ApiException;
    void respondStatusTouchCommandInfo(Long p0, Integer p1, StatusTouchCommandInfoResult p2) throws ApiException;
    void respondStatusTouchCommandMemory(Long p0, Integer p1, StatusTouchCommandMemoryResult p2) throws ApiException;
    void respondSteuernTouchCommandBattery(Long p0, Integer p1, Long p2) throws ApiException;
    void respondSteuernTouchCommandId(Long p0, Integer p1, Long p2) throws ApiException;
    void respondSteuernTouchCommandInfo(Long p0, Integer p1, Long p2) throws ApiException;
    void respondSteuernTouchCommandMemory(Long p0, Integer p1, Long p2) throws ApiException;
    void restoreAdjustment(SeatPosition p0, SeatMemorySlot p1) throws ApiException;
    void resume(String p0) throws ApiException;
    void saveAdjustment(SeatPosition p0, SeatMemorySlot p1) throws ApiException;
    /**
     * Takes a Long and a String, so saveFmAmDabListStationName(12, name) fails to compile and
     * needs 12L.
     */
    void saveFmAmDabListStationName(Long p0, String p1) throws ApiException;
    void saveFmAmDabStation(ListType p0, Long p1, Integer p2) throws ApiException;
    void seekFmAmDab(SeekMode p0, FrequencyKhz p1) throws ApiException;
    void selectFmAmDabStation(ListType p0, Long p1, Integer p2) throws ApiException;
    void selectTrafficWeather(Long p0) throws ApiException;
    /**
     * Takes a PlayerKey and a KeyAction before the Payload2, keeping the key and its action as
     * separate arguments.
     */
    void sendButtonEvent(PlayerKey p0, KeyAction p1, Payload2 p2) throws ApiException;
    void sendDialButton(TelephonyDialKey p0) throws ApiException;
    void sendTouchEvent(Integer p0, Integer p1, TouchEventType p2, Payload2 p3) throws ApiException;
    /**
     * setAccentLight and setSpeakerLight take a LightsSettings, the same type as setLightsSettings
     * and resetLightsSettings, while setInteriorLight takes a LightsInteriorSettings.
     */
    void setAccentLight(LightsSettings p0) throws ApiException;
    void setChapter(byte[] p0, Payload2 p1) throws ApiException;
    void setCombiListMode(CombiListMode p0, Payload2 p1) throws ApiException;
    void setCurrentItem(byte[] p0, Payload2 p1) throws ApiException;
    /**
     * setCurrentItemPosition and setTime share (Long, Payload2), so the same 5L rule for Long
     * arguments applies.
     */
    void setCurrentItemPosition(Long p0, Payload2 p1) throws ApiException;
    void setDtcStatus(DtcTouchCommandError p0, DtcStatus p1, byte[] p2) throws ApiException;
    void setEntertainmentMode(EntertainmentMode p0, ConfigMode p1) throws ApiException;
    /**
     * setFavoriteAlertSwitchStatusChanged, setHdSwitchStatus, setRdsSwitchStatus and
     * setTpSwitchStatus each take an OnOff, and each has a subscribe and an unsubscribe call whose
     * names share its switch name.
     */
    void setFavoriteAlertSwitchStatusChanged(OnOff p0) throws ApiException;
    void setFmDabFmFollowingSwitchStatus(FmDabFollowingSwitch p0) throws ApiException;
    void setFondSettings(ClimateFondSettings p0) throws ApiException;
    void setHdSwitchStatus(OnOff p0) throws ApiException;
    void setInteriorLight(LightsInteriorSettings p0) throws ApiException;
    void setMassageSettings(SeatPosition p0, SeatMassageProgram p1, SeatVentilationLevel p2) throws ApiException;
    void setMetadataConfig(Map<?, ?> p0, Payload2 p1) throws ApiException;
    /**
     * Pairs a ConfigMode with a boxed Boolean; toggleMuteStatus further down takes no argument at
     * all.
     */
    void setMuted(ConfigMode p0, Boolean p1) throws ApiException;
    void setRdsSwitchStatus(OnOff p0) throws ApiException;
    void setScentSettings(ClimateScentSettings p0) throws ApiException;
    void setSeatSettings(ClimateSeatSettings p0) throws ApiException;
    void setSpeakerLight(LightsSettings p0) throws ApiException;
    /**
     * setTabletChargingState and setVentilationIoniser take a boxed Boolean, so null compiles;
     * setVentilationIoniser has a subscribe and an unsubscribe counterpart.
     */
    void setTabletChargingState(Boolean p0) throws ApiException;
    void setTime(Long p0, Payload2 p1) throws ApiException;
    void setTimeShiftPlayPosition(PlayPositionType p0, MediaTimeOffset p1, Integer p2) throws ApiException;
    void setTpSwitchStatus(OnOff p0) throws ApiException;
    void setTrafficJump(TjState p0) throws ApiException;
    void setTrainingSettings(SeatPosition p0, SeatTrainingButton p1) throws ApiException;
    void setVentilationIoniser(Boolean p0) throws ApiException;
    void shareSourceWithCar(ConfigMode p0) throws ApiException;
    void skipFmAmDab(ListType p0, SeekDirection p1, NSteps p2) throws ApiException;
    void startAdjustment(SeatPosition p0, SeatAdjustmentFunction p1, SeatAdjustmentDirection p2, Integer p3) throws ApiException;
    void startConference() throws ApiException;
    /**
     * statusInfotainmentFunctionExtended and statusRseInfotainmentFunctionExtended take an
     * InteractionType and a Long, like startInteraction and stopInteraction.
     */
    void statusInfotainmentFunctionExtended(InteractionType p0, Long p1) throws ApiException;
    void statusRseInfotainmentFunctionExtended(InteractionType p0, Long p1) throws ApiException;
    void stopAdjustment(Integer p0) throws ApiException;
    /**
     * Most unprefixed subscribe calls take no argument; the rest take an RseSide, an RseTarget or
     * a Payload2, and the unsubscribe calls below take the same type for the same suffix.
     */
    void subscribeAccentLight() throws ApiException;
    void subscribeBlindStatus() throws ApiException;
    void subscribeCallDuration() throws ApiException;
    /**
     * The Payload2 subscriptions, Candidates, Capabilities, CopyProtectionEvent,
     * CreatePlaylistFromQueryResult, Initials, MmpRequestFocusEvent, PipSuppressedEvent,
     * PlaybackErrorEvent, UopRestrictionEvent, View and Window, have unsubscribe forms that also
     * take a Payload2.
     */
    void subscribeCandidates(Payload2 p0) throws ApiException;
    void subscribeCapabilities(Payload2 p0) throws ApiException;
    void subscribeCategoryList() throws ApiException;
    void subscribeCopyProtectionEvent(Payload2 p0) throws ApiException;
    void subscribeCreatePlaylistFromQueryResult(Payload2 p0) throws ApiException;
    /**
     * The RseSide subscriptions, CurrentContext, DayNightMode, MapAppearancePerMapType,
     * MapOrientationPerMapType, MapScale, MapScaleList, MapType, RouteFocusOn, ScaleList and
     * StandardColorSetOn, have unsubscribe forms that take an RseSide too.
     */
    void subscribeCurrentContext(RseSide p0) throws ApiException;
    void subscribeCurrentStationSdars() throws ApiException;
    void subscribeDayNightMode(RseSide p0) throws ApiException;
    void subscribeDynamicConfig() throws ApiException;
    void subscribeFavoriteAlertSwitchStatus() throws ApiException;
    void subscribeFmAmDabDataSeek() throws ApiException;
    void subscribeFmAmDabDataStationList() throws ApiException;
    void subscribeFmAmDabEpgReferenceTime() throws ApiException;
    void subscribeFmDabFmFollowingSwitchStatus() throws ApiException;
    void subscribeFondSettings() throws ApiException;
    void subscribeGlobalAudioStatus() throws ApiException;
    /**
     * subscribeGraphicalContext and unsubscribeGraphicalContext take an RseTarget, the type also
     * used by setGraphicalContext and requestSetGraphicalContext.
     */
    void subscribeGraphicalContext(RseTarget p0) throws ApiException;
    void subscribeHdSwitchStatus() throws ApiException;
    void subscribeIVAFlags() throws ApiException;
    void subscribeInitials(Payload2 p0) throws ApiException;
    void subscribeInstanceAudioStatus() throws ApiException;
    void subscribeInteriorLight() throws ApiException;
    void subscribeListOfMainConnections() throws ApiException;
    void subscribeMapAppearancePerMapType(RseSide p0) throws ApiException;
    void subscribeMapOrientationPerMapType(RseSide p0) throws ApiException;
    void subscribeMapScale(RseSide p0) throws ApiException;
    void subscribeMapScaleList(RseSide p0) throws ApiException;
    void subscribeMapType(RseSide p0) throws ApiException;
    void subscribeMissingMetadataStationList() throws ApiException;
    void subscribeMmpRequestFocusEvent(Payload2 p0) throws ApiException;
    void subscribeNewSinkEvent() throws ApiException;
    void subscribeNewSourceEvent() throws ApiException;
    void subscribePhoneNumberName() throws ApiException;
    void subscribePipSuppressedEvent(Payload2 p0) throws ApiException;
    void subscribePlaybackErrorEvent(Payload2 p0) throws ApiException;
    void subscribePowerStateDetailedLeft() throws ApiException;
    void subscribePowerStateDetailedRight() throws ApiException;
    void subscribeRadioIdName() throws ApiException;
    void subscribeRdsSwitchStatus() throws ApiException;
    void subscribeRearPhone() throws ApiException;
    void subscribeRemovedSinkEvent() throws ApiException;
    void subscribeRemovedSourceEvent() throws ApiException;
    void subscribeRoofShadeStatus() throws ApiException;
    void subscribeRouteFocusOn(RseSide p0) throws ApiException;
    void subscribeScaleList(RseSide p0) throws ApiException;
    void subscribeScentStatus() throws ApiException;
    void subscribeSeatMassageEvents() throws ApiException;
    void subscribeSeatSettings() throws ApiException;
    void subscribeSeatTrainingEvents() throws ApiException;
    void subscribeSeekAlert() throws ApiException;
    void subscribeServiceProvider() throws ApiException;
    void subscribeSpeakerLight() throws ApiException;
    void subscribeStandardColorSetOn(RseSide p0) throws ApiException;
    void subscribeStatusInfotainmentFrontDetail() throws ApiException;
    void subscribeStatusSdarsModule() throws ApiException;
    void subscribeSubscriptionReminderAck() throws ApiException;
    void subscribeTimeShiftStatus() throws ApiException;
    void subscribeTpSwitchStatus() throws ApiException;
    void subscribeTrafficJump() throws ApiException;
    void subscribeUopRestrictionEvent(Payload2 p0) throws ApiException;
    void subscribeVehicleCondition() throws ApiException;
    void subscribeVentilationIoniser() throws ApiException;
    void subscribeView(Payload2 p0) throws ApiException;
    void subscribeWindow(Payload2 p0) throws ApiException;
    void swapCalls() throws ApiException;
    /**
     * toggleBlind takes a SunprotectBlindPosition with no Integer, unlike moveSunprotectBlind and
     * stopSunprotectBlind; toggleShade takes the same RoofShadeSide as moveRoofShade.
     */
    void toggleBlind(SunprotectBlindPosition p0) throws ApiException;
    void toggleMuteStatus() throws ApiException;
    void toggleShade(RoofShadeSide p0) throws ApiException;
    /**
     * Two Long values with nothing but order to separate them, so an int literal needs the L
     * suffix and a swap compiles.
     */
    void triggerApplicationPartialNetwork(Long p0, Long p1) throws ApiException;
    /**
     * triggerFmAmDabStationListBroadcast takes a ListType, like
     * mediaTunerSdarsTriggerSdarsStationListBroadcast and
     * mediaTunerTvTriggerTvStationListBroadcast.
     */
    void triggerFmAmDabStationListBroadcast(ListType p0) throws ApiException;
    void triggerRseApplicationPartialNetworkExtended(Long p0, Long p1) throws ApiException;
    /**
     * Unsubscribe calls take the same argument type as the subscribe call of the same suffix; the
     * no-argument ones carry nothing that names a subscriber.
     */
    void unsubscribeAccentLight() throws ApiException;
    void unsubscribeBlindStatus() throws ApiException;
    void unsubscribeCallDuration() throws ApiException;
    void unsubscribeCandidates(Payload2 p0) throws ApiException;
    void unsubscribeCapabilities(Payload2 p0) throws ApiException;
    void unsubscribeCategoryList() throws ApiException;
    void unsubscribeCopyProtectionEvent(Payload2 p0) throws ApiException;
    void unsubscribeCreatePlaylistFromQueryResult(Payload2 p0) throws ApiException;
    void unsubscribeCurrentContext(RseSide p0) throws ApiException;
    void unsubscribeCurrentStationSdars() throws ApiException;
    void unsubscribeDayNightMode(RseSide p0) throws ApiException;
    void unsubscribeDynamicConfig() throws ApiException;
    void unsubscribeFavoriteAlertSwitchStatus() throws ApiException;
    void unsubscribeFmAmDabDataSeek() throws ApiException;
    void unsubscribeFmAmDabDataStationList() throws ApiException;
    void unsubscribeFmAmDabEpgReferenceTime() throws ApiException;
    void unsubscribeFmDabFmFollowingSwitchStatus() throws ApiException;
    void unsubscribeFondSettings() throws ApiException;
    void unsubscribeGlobalAudioStatus() throws ApiException;
    void unsubscribeGraphicalContext(RseTarget p0) throws ApiException;
    void unsubscribeHdSwitchStatus() throws ApiException;
    void unsubscribeIVAFlags() throws ApiException;
    void unsubscribeInitials(Payload2 p0) throws ApiException;
    void unsubscribeInstanceAudioStatus() throws ApiException;
    void unsubscribeInteriorLight() throws ApiException;
    void unsubscribeListOfMainConnections() throws ApiException;
    void unsubscribeMapAppearancePerMapType(RseSide p0) throws ApiException;
    void unsubscribeMapOrientationPerMapType(RseSide p0) throws ApiException;
    void unsubscribeMapScale(RseSide p0) throws ApiException;
    void unsubscribeMapScaleList(RseSide p0) throws ApiException;
    void unsubscribeMapType(RseSide p0) throws ApiException;
    void unsubscribeMissingMetadataStationList() throws ApiException;
    void unsubscribeMmpRequestFocusEvent(Payload2 p0) throws ApiException;
    void unsubscribeNewSinkEvent() throws ApiException;
    void unsubscribeNewSourceEvent() throws ApiException;
    void unsubscribePhoneNumberName() throws ApiException;
    void unsubscribePipSuppressedEvent(Payload2 p0) throws ApiException;
    void unsubscribePlaybackErrorEvent(Payload2 p0) throws ApiException;
    void unsubscribePowerStateDetailedLeft() throws ApiException;
    void unsubscribePowerStateDetailedRight() throws ApiException;
    void unsubscribeRadioIdName() throws ApiException;
    void unsubscribeRdsSwitchStatus() throws ApiException;
    void unsubscribeRearPhone() throws ApiException;
    void unsubscribeRemovedSinkEvent() throws ApiException;
    void unsubscribeRemovedSourceEvent() throws ApiException;
    void unsubscribeRoofShadeStatus() throws ApiException;
    void unsubscribeRouteFocusOn(RseSide p0) throws ApiException;
    void unsubscribeScaleList(RseSide p0) throws ApiException;
    void unsubscribeScentStatus() throws ApiException;
    void unsubscribeSeatMassageEvents() throws ApiException;
    void unsubscribeSeatSettings() throws ApiException;
    void unsubscribeSeatTrainingEvents() throws ApiException;
    void unsubscribeSeekAlert() throws ApiException;
    void unsubscribeServiceProvider() throws ApiException;
    void unsubscribeSpeakerLight() throws ApiException;
    void unsubscribeStandardColorSetOn(RseSide p0) throws ApiException;
    void unsubscribeStatusInfotainmentFrontDetail() throws ApiException;
    void unsubscribeStatusSdarsModule() throws ApiException;
    void unsubscribeTimeShiftStatus() throws ApiException;
    void unsubscribeTpSwitchStatus() throws ApiException;
    void unsubscribeTrafficJump() throws ApiException;
    void unsubscribeUopRestrictionEvent(Payload2 p0) throws ApiException;
    void unsubscribeVehicleCondition() throws ApiException;
    void unsubscribeVentilationIoniser() throws ApiException;
    /**
     * unsubscribeView and unsubscribeWindow take a Payload2 like their subscribe forms.
     */
    void unsubscribeView(Payload2 p0) throws ApiException;
    void unsubscribeWindow(Payload2 p0) throws ApiException;
}
