package com.sysalio.messaging;

import java.util.Map;

/**
 * Every operation on this interface is declared abstract, so each implementer must supply all of
 * them. Only getProtocolVersion and setGraphicalContext leave out the checked ApiException clause,
 * so every other call site must catch or declare it.
 */
public interface SessionStore2 extends HeadUnitTypes {

    /**
     * Many operations come in pairs: a no-argument form and a form taking a Payload2. The
     * interface does not say how the two forms relate, so an implementer has to keep each pair
     * consistent.
     */
    void requestStatus() throws ApiException;

    void requestStatus(Payload2 payload) throws ApiException;

    void requestCapabilities() throws ApiException;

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
     * The Map<?, ?> return type fixes neither the key type nor the value type. Callers can read
     * entries only as Object, and the compiler blocks them from putting entries back into the
     * returned map.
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
     * This method declares no checked exception. An implementation therefore cannot throw
     * ApiException from it and must handle any such failure internally.
     */
    Integer getProtocolVersion();

    Integer getScreenValue(Integer screenId, RseSide side) throws ApiException;

    /**
     * This method takes the same five parameters as requestListUpdate and requestListDetails. If
     * one signature changes, the other two should change with it so callers can switch between
     * them without rewriting arguments.
     */
    Map<?, ?> requestList(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException;

    Map<?, ?> getItem(Long itemId) throws ApiException;

    void setClimateScentSettings(ClimateScentSettings settings) throws ApiException;

    void setClimateFondSettings(ClimateFondSettings settings) throws ApiException;

    void startSession(SessionType sessionType, Payload2 payload) throws ApiException;

    void selectRseTarget(RseTarget rseTarget) throws ApiException;

    void subscribeDtcProperty(DtcProperty dtcProperty) throws ApiException;

    void setDtcProperty(DtcProperty dtcProperty, DtcStatus dtcStatus, byte[] data) throws ApiException;

    void setScreenMode(ScreenMode screenMode, RseSide side) throws ApiException;

    void setClimateSeatSettings(ClimateSeatSettings settings) throws ApiException;

    void startInteraction(InteractionType interactionType, Long itemId) throws ApiException;

    void setFmDabFollowing(FmDabFollowingSwitch followingSwitch) throws ApiException;

    void setLightsSettings(LightsSettings lightsSettings) throws ApiException;

    void setDayNightMode(DayNightMode mode) throws ApiException;

    void setDayNightModes(DayNightMode first, DayNightMode second) throws ApiException;

    void openList(ListType listType) throws ApiException;

    void scrollList(ListType listType, SeekDirection direction, NSteps steps) throws ApiException;

    void selectListItem(ListType listType, Long listItemId, Integer level) throws ApiException;

    void expandListLevels(ListType listType, Long listItemId, Integer level, Integer numberOfLevels) throws ApiException;

    void activateSource(ControlSource controlSource) throws ApiException;

    void setTjState(TjState tjState) throws ApiException;

    void showContent(ContentType contentType) throws ApiException;

    void submitPayload(Payload2 payload) throws ApiException;

    void selectSide(RseSide side) throws ApiException;

    void enableSide(RseSide side, Boolean enabled) throws ApiException;

    void setPowerState(OnOff onOff) throws ApiException;

    void setPlayPosition(PlayPositionType type, MediaTimeOffset mediaTimeOffset, Integer localTimeOffset) throws ApiException;

    void setPlaybackSpeed(PlaybackSpeed playbackSpeed, Payload2 payload) throws ApiException;

    void sendQuery(Query2 query, Payload2 payload) throws ApiException;

    void moveRoofShade(RoofShadeSide roofShadeSide) throws ApiException;

    void adjustSeat(SeatPosition seat, SeatAdjustmentFunction function, SeatAdjustmentDirection direction, Integer speed) throws ApiException;

    void setSeatComfort(SeatPosition seat, SeatMassageProgram massageProgram, SeatVentilationLevel ventilationLevel) throws ApiException;

    void storeSeatMemory(SeatPosition seat, SeatMemorySlot memory) throws ApiException;

    void pressSeatTrainingButton(SeatPosition seat, SeatTrainingButton button) throws ApiException;

    void tuneFrequency(SeekMode seekMode, FrequencyKhz frequencyKhz) throws ApiException;

    void pressRemoteButton(RemoteButtonCode remoteButtonCode) throws ApiException;

    void setMediaControlProperty(MediaControlSystemProperty systemProperty) throws ApiException;

    void loadResource(ResourceKey resourceKey, ResourceOption resourceOption, Payload2 payload) throws ApiException;

    void pressDialKey(TelephonyDialKey dialKey) throws ApiException;

    void setTimeShiftMode(TsMode timeShiftMode) throws ApiException;

    void setConfigMode(ConfigMode configMode) throws ApiException;

    void setSwitchState(SwitchState switchState) throws ApiException;

    void applyVehicleSetting(VehicleSetting setting) throws ApiException;

    void setEnabled(Boolean enabled) throws ApiException;

    void enableFeature(Boolean enabled, Payload2 payload) throws ApiException;

    void subscribe(Byte subscriptionId, Payload2 payload) throws ApiException;

    void selectScreen(Integer screenId) throws ApiException;

    void assignRseTarget(Integer screenId, RseTarget rseTarget) throws ApiException;

    /**
     * This is the only command-style method here without "throws ApiException". An implementation
     * that hits a checked ApiException must handle it or wrap it in an unchecked exception,
     * because the signature does not let it propagate.
     */
    void setGraphicalContext(Integer screenId, RseTarget rseTarget, GraphicalContext graphicalContext);

    void assignSource(Integer screenId, ControlSource controlSource) throws ApiException;

    void setMapType(Integer screenId, ControlSource controlSource, MapType mapType) throws ApiException;

    /**
     * The gestureData map is typed Map<?, ?>. Callers may pass any map, and the implementation can
     * read its entries only as Object.
     */
    void sendGesture(Integer screenId, ControlSource controlSource, TouchGestureKind gestureKind, GestureType gestureType, Map<?, ?> gestureData, Double valueScaling) throws ApiException;

    void openView(Integer screenId, ControlSource controlSource, ViewType viewType) throws ApiException;

    void configureView(Integer screenId, ControlSource controlSource, ViewType viewType, ViewOption viewOption) throws ApiException;

    void filterView(Integer screenId, ControlSource controlSource, ViewType viewType, ViewFilter viewFilter) throws ApiException;

    void setSourceEnabled(Integer screenId, ControlSource controlSource, Boolean enabled) throws ApiException;

    void setSourceScale(Integer screenId, ControlSource controlSource, Double baseScale, Integer priority) throws ApiException;

    void setSourcePosition(Integer screenId, ControlSource controlSource, Integer position, Long duration) throws ApiException;

    void moveSunprotectBlind(Integer menuType, SunprotectBlindPosition position) throws ApiException;

    void moveWindow(Integer windowId, WindowPosition position) throws ApiException;

    void setLockState(Integer unitId, LockState lockState) throws ApiException;

    void assignContent(Integer screenId, ContentType contentType) throws ApiException;

    void sendToScreen(Integer screenId, Payload2 payload) throws ApiException;

    void setTemperature(Integer zoneId, TemperatureLevel level) throws ApiException;

    void sendQueryToScreen(Integer screenId, Query2 query, QueryScope scope, Payload2 payload) throws ApiException;

    void sendNamedQuery(Integer screenId, Query2 query, Boolean enabled, String name, QueryScope scope, Payload2 payload) throws ApiException;

    void selectSeat(Integer screenId, SeatPosition seat) throws ApiException;

    void setWindowLayout(Integer screenId, WindowLayout layout, Integer width, Integer height) throws ApiException;

    void setRange(Integer first, Integer second) throws ApiException;

    void sendTouchInput(Integer screenId, Integer padNumber, TouchCommandInputState inputState, Payload2 payload) throws ApiException;

    void setValues(Integer first, Integer second, Integer third) throws ApiException;

    void sendItem(Integer screenId, Long itemId, Payload2 payload) throws ApiException;

    void setText(Integer screenId, String text) throws ApiException;

    void showText(Integer screenId, String text, Integer positionX, Integer positionY) throws ApiException;

    void setLabel(Integer screenId, String label, Long labelId) throws ApiException;

    void sendData(Integer screenId, byte[] data, Payload2 payload) throws ApiException;

    void openItem(Long itemId, ItemKind itemKind) throws ApiException;

    void setItemState(Long itemId, ItemKind itemKind, OnOff state) throws ApiException;

    void linkContent(Long itemId, ContentType contentType) throws ApiException;

    void sendForItem(Long itemId, Payload2 payload) throws ApiException;

    void reportIdResult(Long desId, Integer padNumber, StatusTouchCommandIdResult result) throws ApiException;

    void reportBatteryResult(Long desId, Integer padNumber, StatusTouchCommandBatteryResult result) throws ApiException;

    void reportMemoryResult(Long desId, Integer padNumber, StatusTouchCommandMemoryResult result) throws ApiException;

    void reportInfoResult(Long desId, Integer padNumber, StatusTouchCommandInfoResult result) throws ApiException;

    void setTrackPosition(Long desId, Integer trackIndex, Long position) throws ApiException;

    void linkItems(Long firstId, Long secondId) throws ApiException;

    void renameItem(Long itemId, String name) throws ApiException;

    void openUri(String uri) throws ApiException;

    void speakText(String text, LanguageCode languageCode, Payload2 payload) throws ApiException;

    void openItemByName(String name, Long itemId, ItemKind itemKind) throws ApiException;

    /**
     * propertyList is typed Map<?, ?>, so the compiler checks neither the key type nor the value
     * type; any checking falls to the implementation.
     */
    void sendProperties(Map<?, ?> propertyList, Payload2 payload) throws ApiException;

    void sendItemProperties(Map<?, ?> propertyList, Long itemId, Payload2 payload) throws ApiException;

    void sendBytes(byte[] data, Payload2 payload) throws ApiException;

    /**
     * This method takes a primitive long[] array, whereas the single-id methods take boxed Long
     * values.
     */
    void sendIds(long[] ids, Payload2 payload) throws ApiException;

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

    String getItemText(Long itemId, String key) throws ApiException;

    /**
     * The parameter list matches requestList exactly; keep the three list-request signatures
     * aligned.
     */
    Map<?, ?> requestListUpdate(ListType listType, OnOff resultDetails, EpgRequestType epgRequestType, Integer maxItemCount, Integer entryOffset) throws ApiException;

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

    DtcState getDtcState(DtcProperty dtcProperty) throws ApiException;

    /**
     * The parameter list matches requestList exactly; keep the three list-request signatures
     * aligned.
     */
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

    Integer countItems(Payload2 payload) throws ApiException;

    void keepAlive() throws ApiException;

    void unmuteSource(ControlSource controlSource) throws ApiException;

    void lockContent(ContentType contentType) throws ApiException;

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

    Query2 createQuery(Payload2 payload) throws ApiException;

    void refresh() throws ApiException;

    void reset() throws ApiException;

    void reset(Payload2 payload) throws ApiException;
}
