/*
 * Declares every callback the client side of the touch command service implements, each returning
 * void and taking its data only as parameters. TouchCommandConnector.create gets an implementation
 * from ClientFactory.newTouchCommandClient, passing it the new ServiceProxy, and then hands that
 * listener to a ServiceStub together with the delivery service and the queued and free pools.
 * Method names join a group prefix and an event with an underscore. Most end in Changed, carrying
 * new state with no request number, or in Response, leading with an Integer that numbers a
 * request. Only the DiagnosticsJob onRequest methods declare a checked exception.
 */
package com.sysalio.messaging;

import java.util.Map;

/**
 * Callbacks implemented by the client of this service.
 */
public interface TouchCommandListener extends HeadUnitTypes {

   /**
    * Carries only the new GeneralDynamicConfig and no request number, so unlike
    * General_onStaticConfigResponse below, a handler has nothing in the arguments to match it
    * against a call it made.
    */
   void General_onDynamicConfigChanged(
      GeneralDynamicConfig dynamicConfig
   );
   
   /**
    * reqId is a boxed Integer, like the other request numbers here, so compare it with equals and
    * not with ==. Two Integer objects both holding 1000 can be different references and compare
    * unequal with ==, while small cached values happen to match.
    */
   void General_onStaticConfigResponse(
      Integer reqId
      , GeneralStaticConfig staticConfig
   );
   
   /**
    * Keyed by RseTarget, whereas the MapControl callbacks are keyed by RseSide, so a handler that
    * tracks context per screen cannot use one map for both kinds of key.
    */
   void Lifecycle_onGraphicalContextChanged(
      RseTarget rseTarget
      , GraphicalContext context
   );
   
   /**
    * The result arrives as a ResultCode, while Lifecycle_onTurnOnDisplayResponse and every
    * MapControl Set response use ApiErrorKind, so one shared response handler cannot read state as
    * a single type.
    */
   void Lifecycle_onSetGraphicalContextResponse(
      Integer reqId
      , ResultCode state
   );
   
   void Lifecycle_onTurnOnDisplayResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   /**
    * Left and right power states come through two callbacks with the same parameter type. Nothing
    * in the InfotainmentFrontState argument says which side it is, so a handler that keeps both
    * must store them according to which method was called.
    */
   void Lifecycle_onPowerStateDetailedLeftChanged(
      InfotainmentFrontState infotainmentFrontState
   );
   
   void Lifecycle_onPowerStateDetailedRightChanged(
      InfotainmentFrontState infotainmentFrontState
   );
   
   void Lifecycle_onVehicleConditionChanged(
      VehicleCondition condition
   );
   
   void Lifecycle_onStatusInfotainmentFrontDetailChanged(
      StatusInfotainmentFrontDetail status
   );
   
   void Navigation_onNavigationVariantResponse(
      Integer reqId
      , NaviRegion naviVariantTypes
   );
   
   void Navigation_onGuidanceStateChanged(
      RouteCalculationState routeCalculationState
   );
   
   void Navigation_onCurrentLocationChanged(
      NavigationCurrentLocation currentLocation
   );
   
   void Navigation_onNextDestinationInfoChanged(
      NavigationDestinationInfo nextDestinationInfo
   );
   
   void Navigation_onAverageSpeedChanged(
      NavigationAverageSpeed averageSpeed
   );
   
   void Navigation_onAverageConsumptionChanged(
      NavigationAverageConsumption averageConsumption
   );
   
   void Navigation_onDrivingInfoChanged(
      NavigationDrivingInfoState drivingInfo
   );
   
   /**
    * Both location and error are reference types and either may be null at the language level, so
    * a handler should test each one before use instead of assuming that exactly one of them is
    * set.
    */
   void Navigation_onReverseGeoCodeResponse(
      Integer reqId
      , NavigationValidatedLocation location
      , AddressError error
   );
   
   void Climate_onFondSettingsChanged(
      ClimateFondSettings fondSettings
   );
   
   void Climate_onSeatSettingsChanged(
      ClimateSeatSettings seatSettings
   );
   
   void Climate_onSeatCapabilitiesResponse(
      Integer reqId
      , ClimateSeatCapabilities capabilities
   );
   
   void Climate_onScentStatusChanged(
      ClimateScentStatus scentStatus
   );
   
   /**
    * A boxed Boolean has null as a third possible value; using it directly in an if or with !
    * unboxes it and throws NullPointerException on null.
    */
   void Climate_onVentilationIoniserChanged(
      Boolean value
   );
   
   /**
    * Here the identifier comes second, after the duration String, the reverse of the Response
    * callbacks where the Integer leads. Forwarding code must not swap the two arguments.
    */
   void Telephony_onCallDurationChanged(
      String duration
      , Integer callID
   );
   
   /**
    * With Map<?, ?> a handler can read keys and values only as Object and cannot put anything but
    * null into the map. Check entries with instanceof before casting them, as the interface fixes
    * no element types.
    */
   void Telephony_onIndexItemResponse(
      Integer reqId
      , Map<?, ?> indexItem
   );
   
   void Telephony_onCallHistoryResponse(
      Integer reqId
      , TelephonyCallHistoryFragment callHistoryFragment
   );
   
   void Telephony_onContactsListResponse(
      Integer reqId
      , TelephonyContactListFragment contactListFragment
   );
   
   /**
    * minNumberLength and maxNumberLength are boxed, so assigning either one to an int throws
    * NullPointerException if the value is null.
    */
   void Telephony_onNumberCompletionResultResponse(
      Integer reqId
      , Map<?, ?> item
      , Integer minNumberLength
      , Integer maxNumberLength
   );
   
   /**
    * The picture comes as a raw byte array reference. Nothing here states whether it is reused
    * after the call returns, so a handler that stores it can keep a clone() instead.
    */
   void Telephony_onContactPictureResponse(
      Integer reqId
      , byte[] picture
   );
   
   void Telephony_onRearPhoneChanged(
      TelephonyRearPhone data
   );
   
   void Telephony_onDialActionResponse(
      Integer reqId
      , TelephonyResult hkResult
   );
   
   void Sunprotect_onBlindStatusChanged(
      SunprotectBlindStatus status
   );
   
   void Sunprotect_onRoofShadeStatusChanged(
      SunprotectRoofShadeStatus status
   );
   
   /**
    * Uses requestId where most responses use reqId; only the name differs, and the leading Integer
    * plays the same part.
    */
   void Sunprotect_onCapabilitiesResponse(
      Integer requestId
      , SunprotectCapabilities capabilities
   );
   
   void Lights_onInteriorLightCapabilitiesResponse(
      Integer reqId
      , LightsInteriorLightCapabilities interiorLightCapabilities
   );
   
   /**
    * Interior light changes use LightsInteriorSettings, but the accent and speaker callbacks below
    * share LightsSettings, so for those two only the method that was called tells which light
    * changed.
    */
   void Lights_onInteriorLightChanged(
      LightsInteriorSettings hkLightInteriorSettings
   );
   
   void Lights_onAccentLightCapabilitiesResponse(
      Integer reqId
      , LightsAccentLightCapabilities accentLightCapabilities
   );
   
   void Lights_onAccentLightChanged(
      LightsSettings hkLightSettings
   );
   
   void Lights_onSpeakerLightCapabilitiesResponse(
      Integer reqId
      , LightsSpeakerLightCapabilities speakerLightCapabilities
   );
   
   void Lights_onSpeakerLightChanged(
      LightsSettings hkLightSettings
   );
   
   /**
    * All MapControl change callbacks lead with an RseSide, so a handler must filter by side when
    * more than one map is shown.
    */
   void MapControl_onCurrentContextChanged(
      RseSide mapView
      , GraphicalContext context
   );
   
   /**
    * Like the other MapControl change callbacks, this gives the mode for one side only; a two-map
    * display keeps one value per RseSide.
    */
   void MapControl_onDayNightModeChanged(
      RseSide mapView
      , DayNightMode mode
   );
   
   void MapControl_onMapAppearancePerMapTypeChanged(
      RseSide mapView
      , Map<?, ?> appearancePerMapType
   );
   
   void MapControl_onMapOrientationPerMapTypeChanged(
      RseSide mapView
      , Map<?, ?> orientationPerMapType
   );
   
   /**
    * Gives the single current ScaleListEntry. The list of scales comes separately through
    * MapControl_onMapScaleListChanged and MapControl_onScaleListChanged, so nothing links this
    * value to either list.
    */
   void MapControl_onMapScaleChanged(
      RseSide mapView
      , ScaleListEntry scale
   );
   
   void MapControl_onMapScaleListChanged(
      RseSide mapView
      , Map<?, ?> scaleList
   );
   
   void MapControl_onMapTypeChanged(
      RseSide mapView
      , MapType mapType
   );
   
   void MapControl_onRouteFocusOnChanged(
      RseSide mapView
      , Boolean routeFocusOn
   );
   
   /**
    * This passes a typed ScaleListEntry array, while MapControl_onMapScaleListChanged passes an untyped
    * Map. They are separate callbacks and may both fire.
    */
   void MapControl_onScaleListChanged(
      RseSide mapView
      , ScaleListEntry[] scaleList
   );
   
   /**
    * The Set responses carry only reqId and ApiErrorKind, with no RseSide, so the side a request
    * was aimed at can only be recovered from a record the caller kept under that reqId.
    */
   void MapControl_onSetDayNightModeResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetMapAppearanceResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetMapOrientationResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetMapScaleResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetMapScrollResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetMapTypeResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetRecognizedTouchGestureResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetRouteFocusOnResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onSetStandardColorSetOnResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onShowMapScreenResponse(
      Integer reqId
      , ApiErrorKind state
   );
   
   void MapControl_onStandardColorSetOnChanged(
      RseSide mapView
      , Boolean standardColorSetOn
   );
   
   /**
    * Distinct from Climate_onSeatCapabilitiesResponse, which has a similar name but takes
    * ClimateSeatCapabilities; an implementation must supply both methods.
    */
   void SeatControl_onSeatCapabilitiesResponse(
      Integer reqId
      , SeatCapabilities seatCapabilities
   );
   
   /**
    * Passes three separate values for one SeatPosition; each is a reference and may be null, so
    * check them before use.
    */
   void SeatControl_onSeatMassageEventsChanged(
      SeatPosition seatPosition
      , SeatMassageProgram massageProgram
      , SeatVentilationLevel level
   );
   
   void SeatControl_onSeatTrainingEventsChanged(
      SeatPosition seatPosition
      , SeatTrainingStatus trainingStatus
   );
   
   void TunerCoding_onSdarsCodingsResponse(
      Integer reqId
      , SdarsCodings sdarsCodings
   );
   
   void TunerCoding_onFmAmDabCodingsResponse(
      Integer reqId
      , FmAmDabCodings fmAmDabCodings
   );
   
   void TunerCoding_onTvCodingsResponse(
      Integer reqId
      , TvCodings tvCodings
   );
   
   void MediaTunerFmAmDab_onDataTrafficAnnouncementChanged(
      DataTrafficAnnouncement tunerFmAmDabTrafficAnnouncement
   );
   
   /**
    * The TP, RDS and HD switch callbacks all take an OnOff, so the switch concerned is known only
    * from the method name and not from the argument.
    */
   void MediaTunerFmAmDab_onTpSwitchStatusChanged(
      OnOff onOff
   );
   
   void MediaTunerFmAmDab_onRdsSwitchStatusChanged(
      OnOff onOff
   );
   
   /**
    * FM and AM manual seek frequencies share the FrequencyKhz type through two separate callbacks.
    */
   void MediaTunerFmAmDab_onFrequencyManualSeekFmChanged(
      FrequencyKhz frequencykHz
   );
   
   void MediaTunerFmAmDab_onFrequencyManualSeekAmChanged(
      FrequencyKhz frequencykHz
   );
   
   void MediaTunerFmAmDab_onHdSwitchStatusChanged(
      OnOff onOff
   );
   
   void MediaTunerFmAmDab_onFmDabFmFollowingSwitchStatusChanged(
      FmDabFollowingSwitch fmDabFollowingSwitch
   );
   
   /**
    * Three callbacks, FmDab, Am and FmDabAm, share CurrentStationFmDabAm; a handler that keeps
    * station state must decide by method which field to update.
    */
   void MediaTunerFmAmDab_onCurrentStationFmDabChanged(
      CurrentStationFmDabAm currentStationFmDabAm
   );
   
   void MediaTunerFmAmDab_onCurrentStationAmChanged(
      CurrentStationFmDabAm currentStationFmDabAm
   );
   
   void MediaTunerFmAmDab_onCurrentStationFmDabAmChanged(
      CurrentStationFmDabAm currentStationFmDabAm
   );
   
   void MediaTunerFmAmDab_onFmAmDabEpgReferenceTimeChanged(
      Time epgReferenceTime
   );
   
   /**
    * The name ends in lowercase changed, as do the Sdars and Tv station list callbacks, and Java
    * matches method names case-sensitively, so an implementation must spell it exactly. The same
    * three parameters, ListType, an OnOff and an untyped entry map, repeat in all three, so one
    * helper can serve them.
    */
   void MediaTunerFmAmDab_onFmAmDabDataStationListchanged(
      ListType listType
      , OnOff addOrRemove
      , Map<?, ?> stationListEntry
   );
   
   void MediaTunerFmAmDab_onMissingMetadataStationListChanged(
      Map<?, ?> missingMetadataStations
   );
   
   void MediaTunerFmAmDab_onFmAmDabDataSeekChanged(
      SeekData seekData
   );
   
   /**
    * Another response keyed by requestId rather than reqId.
    */
   void MediaTunerFmAmDab_onMetadataStationListResponse(
      Integer requestId
      , Map<?, ?> stationList
   );
   
   void MediaTunerSdars_onSdarsDataSeekChanged(
      SeekData seekData
   );
   
   void MediaTunerSdars_onSdarsDataStationListchanged(
      ListType listType
      , OnOff addOrRemove
      , Map<?, ?> stationListEntry
   );
   
   void MediaTunerSdars_onSdarsEpgReferenceTimeChanged(
      Time epgReferenceTime
   );
   
   void MediaTunerSdars_onSeekAlertChanged(
      StationListEntry stationListEntry
      , String textualRepresentation
      , ContentType contentType
   );
   
   void MediaTunerSdars_onServiceProviderChanged(
      SportsProvider sportsProvider
   );
   
   void MediaTunerSdars_onCategoryListChanged(
      Map<?, ?> sportsCategoryList
   );
   
   void MediaTunerSdars_onSportsLeagueListChanged(
      Map<?, ?> sportsLeagueList
   );
   
   void MediaTunerSdars_onFavoriteAlertSwitchStatusChanged(
      OnOff favoriteAlert
   );
   
   void MediaTunerSdars_onTrafficJumpChanged(
      TjState trafficJump
   );
   
   void MediaTunerSdars_onTrafficWeatherListChanged(
      Map<?, ?> trafficWeatherList
   );
   
   /**
    * All three values are references, two of them boxed Integers, so unboxing either number
    * without a null check can throw.
    */
   void MediaTunerSdars_onTimeShiftStatusChanged(
      Integer recordingIndicatorProgress
      , Integer bufferedPlaytime
      , Time time
   );
   
   void MediaTunerSdars_onTimeShiftSwitchStatusChanged(
      TsSeekWindowState timeShiftSwitchStatus
   );
   
   void MediaTunerSdars_onTimeShiftModeChanged(
      TsMode timeShiftMode
   );
   
   void MediaTunerSdars_onStatusSdarsModuleChanged(
      ModuleStatus sdarsModuleStatus
   );
   
   void MediaTunerSdars_onRadioIdNameChanged(
      String radioIdName
   );
   
   void MediaTunerSdars_onPhoneNumberNameChanged(
      String phoneNumberName
   );
   
   void MediaTunerSdars_onCurrentStationSdarsChanged(
      CurrentStationSdars currentStationSdars
   );
   
   void MediaTunerSdars_onSubscriptionReminderDayToExpireChanged(
      Day subscriptionReminderDay
   );
   
   void MediaTunerSdars_onSubscriptionReminderAckChanged(
      OnOff subscriptionReminderAck
   );
   
   void MediaTunerSdars_onFavoritesChanged(
      Favorites favorites
   );
   
   void MediaTunerSdars_onSmartFavoritesChanged(
      SmartFavorites sdarsSmartFavorites
   );
   
   void MediaTunerTv_onDataErrorRateChanged(
      DataErrorRate dataErrorRateChanged
   );
   
   void MediaTunerTv_onStationNameFollowingSwitchStatusChanged(
      OnOff onOff
   );
   
   void MediaTunerTv_onTvDataStationListchanged(
      ListType listType
      , OnOff addOrRemove
      , Map<?, ?> tvStationListEntry
   );
   
   void MediaTunerTv_onTvDataSeekChanged(
      SeekData seekData
   );
   
   void MediaTunerTv_onTvEpgReferenceTimeChanged(
      Time tvEpgReferenceTime
   );
   
   void MediaTunerTv_onOperatorProfilesChanged(
      Map<?, ?> operatorProfileList
   );
   
   void MediaTunerTv_onCaModuleStatusChanged(
      CaModuleStatus caModuleStatus
   );
   
   void MediaTunerTv_onRegionCodesListChanged(
      Map<?, ?> regionalCodesList
   );
   
   void MediaTunerTv_onEwsMessageListChanged(
      Map<?, ?> ewsMessageList
   );
   
   void MediaTunerTv_onBrowserModeChanged(
      BrowserSupport currentTvMode
   );
   
   void MediaTunerTv_onBrowserPictureChanged(
      byte[] aSID_CurrentTV_PictureCFC
   );
   
   void MediaTunerTv_onTvAntennaInfoListChanged(
      Map<?, ?> tvAntennaInfoList
   );
   
   void MediaTunerTv_onCurrentChannelInfoChanged(
      TvChannelInfo tvChannelInfo
   );
   
   void MediaTunerTv_onCurrentStationTvChanged(
      CurrentStationTv currentStationTv
   );
   
   void MediaAudio_onNewSourceEventChanged(
      SourceDescription newSourceEvent
   );
   
   void MediaAudio_onNewSinkEventChanged(
      SinkDescription newSinkEvent
   );
   
   /**
    * Source removal passes an Integer, but sink removal just below passes a ConfigMode, so the two
    * removal callbacks cannot share one handler signature.
    */
   void MediaAudio_onRemovedSourceEventChanged(
      Integer removedSourceEvent
   );
   
   void MediaAudio_onRemovedSinkEventChanged(
      ConfigMode configModeId
   );
   
   void MediaAudio_onInstanceAudioStatusChanged(
      InstanceAudioStatus instanceAudioStatus
      , ConfigMode configModeId
   );
   
   void MediaAudio_onGlobalAudioStatusChanged(
      GlobalAudioStatus globalAudioStatus
   );
   
   /**
    * The int array holds primitives, so its elements cannot be null, though the array reference
    * itself can be.
    */
   void MediaAudio_onListOfMainConnectionsChanged(
      int[] listOfMainConnections
      , ConfigMode configModeId
   );
   
   /**
    * The Finish callbacks take an Integer named bin0_4, while the Request callbacks name theirs
    * bit0_4; only the names differ, and both are boxed Integers.
    */
   void DiagnosticsJob_onFinishStatusTouchCommandId(
      Integer bin0_4
   );
   
   /**
    * Each DiagnosticsJob onRequest method declares ServiceException. No other callback declares a
    * checked exception, so an implementation of any other callback can throw only unchecked
    * exceptions.
    */
   void DiagnosticsJob_onRequestStatusTouchCommandId(
      Long Timeout
      , Integer bit0_4
   )
      throws ServiceException
      ;

   /**
    * The Steuern request variants add a String val after the same Long Timeout and Integer as the
    * Status variants.
    */
   void DiagnosticsJob_onRequestSteuernTouchCommandId(
      Long Timeout
      , Integer bit0_4
      , String val
   )
      throws ServiceException
      ;

   void DiagnosticsJob_onFinishStatusTouchCommandInfo(
      Integer bin0_4
   );

   void DiagnosticsJob_onFinishSteuernTouchCommandId(
      Integer bin0_4
   );

   void DiagnosticsJob_onFinishSteuernTouchCommandInfo(
      Integer bin0_4
   );

   void DiagnosticsJob_onRequestStatusTouchCommandInfo(
      Long Timeout
      , Integer bit0_4
   )
      throws ServiceException
      ;

   void DiagnosticsJob_onRequestSteuernTouchCommandInfo(
      Long Timeout
      , Integer bit0_4
      , String val
   )
      throws ServiceException
      ;

   /**
    * The Memory group repeats the pattern of the Id and Info groups: two Finish callbacks taking
    * one Integer and two Request callbacks that may throw ServiceException.
    */
   void DiagnosticsJob_onFinishStatusTouchCommandMemory(
      Integer bin0_4
   );

   void DiagnosticsJob_onFinishSteuernTouchCommandMemory(
      Integer bin0_4
   );

   void DiagnosticsJob_onRequestStatusTouchCommandMemory(
      Long Timeout
      , Integer bit0_4
   )
      throws ServiceException
      ;

   void DiagnosticsJob_onRequestSteuernTouchCommandMemory(
      Long Timeout
      , Integer bit0_4
      , String val
   )
      throws ServiceException
      ;

   /**
    * The Battery group follows the same four-method pattern as the Memory group above it.
    */
   void DiagnosticsJob_onFinishStatusTouchCommandBattery(
      Integer bin0_4
   );

   void DiagnosticsJob_onFinishSteuernTouchCommandBattery(
      Integer bin0_4
   );

   void DiagnosticsJob_onRequestStatusTouchCommandBattery(
      Long Timeout
      , Integer bit0_4
   )
      throws ServiceException
      ;

   void DiagnosticsJob_onRequestSteuernTouchCommandBattery(
      Long Timeout
      , Integer bit0_4
      , String val
   )
      throws ServiceException
      ;

   /**
    * Most MediaCross callbacks pair their value with a ControlSource, so a handler can keep
    * separate state for each source.
    */
   void MediaCross_onTrackProgressChanged(
      TrackProgress trackProgressValues
      , ControlSource controlSource
   );

   void MediaCross_onPlayerMetadataChanged(
      PlayerMetadata playerMetadata
      , ControlSource controlSource
   );

   void MediaCross_onMainMenuMetadataChanged(
      MainMenuMetadata hkLabel
      , ControlSource controlSource
   );

   void MediaCross_onMediaTrackSelectionChanged(
      MediaTrackSelection mediaTrackSelection
      , ControlSource controlSource
   );

   void MediaCross_onMenuEntriesChanged(
      MenuEntries hkMenusEntries
      , ControlSource controlSource
   );

   /**
    * Takes only a String array and no ControlSource, unlike the other MediaCross callbacks, so
    * these flags cannot be filtered by source.
    */
   void MediaCross_onIVAFlagsChanged(
      String[] flagList
   );

   void MediaCross_onCoverArtChanged(
      CoverArt coverArtChanged
      , ControlSource controlSource
   );

   void MediaCross_onMediaTracksChanged(
      MediaTracks mediaTracks
      , ControlSource controlSource
   );

   void MediaBrowser_onCreatePlaylistFromQueryResultChanged(
      Integer Query
      , MediaResult result
      , byte[] playlistId
      , Payload2 payload
   );

   void MediaBrowser_onCapabilitiesChanged(
      MediaBrowserCapabilities BrowserCapabilities
      , Payload2 payload
   );

   void MediaBrowser_onInitialsChanged(
      Integer Query
      , Map<?, ?> initialChars
      , Payload2 payload
   );

   void MediaBrowser_onCandidatesChanged(
      Integer Query
      , String[] candidate
      , Payload2 payload
   );

   void MediaBrowser_onViewChanged(
      BrowserView Domain
      , Integer Query
      , Long Totalsize
      , Payload2 payload
   );

   /**
    * Unlike the other MediaBrowser callbacks, this one takes no Payload2; the Query Integer and
    * the asset bytes are all it receives.
    */
   void MediaBrowser_onAssetResponse(
      Integer Query
      , byte[] Asset
   );

   /**
    * A parameter may be called Final because Java keywords are lowercase, so final and Final
    * differ. Final is a boxed Boolean and may be null.
    */
   void MediaBrowser_onWindowChanged(
      Long UniqueId
      , byte[] itemkey
      , Long Offset
      , Boolean Final
      , Map<?, ?> item
      , Payload2 payload
   );

   /**
    * Every MediaPlayer callback ends with a Payload2, and two of them, MmpRequestFocusEventChanged
    * and PipSuppressedEventChanged, take nothing else.
    */
   void MediaPlayer_onDeviceInfoChanged(
      DeviceInfo info
      , Payload2 payload
   );

   void MediaPlayer_onPlaylistNumArtistsChanged(
      Integer nav
      , Payload2 payload
   );

   void MediaPlayer_onQueryOfCurrentPlaylistChanged(
      Query2 query
      , Payload2 payload
   );

   void MediaPlayer_onCurrentItemMetadataConfigChanged(
      Map<?, ?> choice
      , Payload2 payload
   );

   void MediaPlayer_onCurrentRepeatModeChanged(
      RepeatMode mode
      , Payload2 payload
   );

   void MediaPlayer_onCurrentRandomModeChanged(
      RandomMode mode
      , Payload2 payload
   );

   void MediaPlayer_onCurrentShuffleModeChanged(
      ShuffleMode mode
      , Payload2 payload
   );

   void MediaPlayer_onCurrentItemPathChanged(
      Map<?, ?> path
      , Payload2 payload
   );

   void MediaPlayer_onChapterChanged(
      Integer chapterNr
      , Payload2 payload
   );

   void MediaPlayer_onAvailableAudioStreamsChanged(
      Map<?, ?> audioStreams
      , Payload2 payload
   );

   /**
    * Byte is signed in Java. If a sender treats the index as unsigned, a value of 200 arrives as
    * -56, and Byte.toUnsignedInt brings back 200.
    */
   void MediaPlayer_onSelectedAudioStreamIndexChanged(
      Byte SelectedIndex
      , Payload2 payload
   );

   /**
    * Subtitle entries come as a long array and camera angles as a byte array, so the index
    * callbacks that follow each of them refer to arrays of different element types.
    */
   void MediaPlayer_onAvailableSubtitlesChanged(
      long[] subtitleEntries
      , Payload2 payload
   );

   void MediaPlayer_onSelectedSubtitleIndexChanged(
      Byte SelectedIndex
      , Payload2 payload
   );

   void MediaPlayer_onAvailableCameraAnglesChanged(
      byte[] cameraAngles
      , Payload2 payload
   );

   void MediaPlayer_onSelectedAngleIndexChanged(
      Byte SelectedIndex
      , Payload2 payload
   );

   void MediaPlayer_onCurrentItemMetadataChanged(
      Map<?, ?> trackInfo
      , Payload2 payload
   );

   void MediaPlayer_onNextItemMetadataChanged(
      Map<?, ?> trackInfo
      , Payload2 payload
   );

   void MediaPlayer_onPrevItemMetadataChanged(
      Map<?, ?> trackInfo
      , Payload2 payload
   );

   void MediaPlayer_onPlaybackSpeedChanged(
      PlaybackSpeed speed
      , Payload2 payload
   );

   void MediaPlayer_onCurrentItemTimeChanged(
      ItemTime time
      , Payload2 payload
   );

   void MediaPlayer_onCurrentItemIdChanged(
      byte[] itemID
      , Payload2 payload
   );

   void MediaPlayer_onCurrentItemPositionChanged(
      ItemPosition position
      , Payload2 payload
   );

   void MediaPlayer_onPlaylistNumAlbumsChanged(
      Integer nav
      , Payload2 payload
   );

   void MediaPlayer_onPlayerCacheSizeChanged(
      CacheSize playerCacheSize
      , Payload2 payload
   );

   void MediaPlayer_onPlayerStateChanged(
      PlayerState playerMode
      , Payload2 payload
   );

   void MediaPlayer_onCurrentPlayerCacheStatusChanged(
      PlayerCacheStatus currentPlayerStatus
      , Payload2 payload
   );

   void MediaPlayer_onThirdPartyModeActivityChanged(
      ThirdPartyMode thirdPartyModeActivity
      , Payload2 payload
   );

   void MediaPlayer_onUopRestrictionEventChanged(
      UopRestrictionEvent uopRestrictionEvent
      , Payload2 payload
   );

   void MediaPlayer_onPlaybackErrorEventChanged(
      PlaybackError playbackErrorEvent
      , Payload2 payload
   );

   void MediaPlayer_onCopyProtectionEventChanged(
      CopyProtectionEvent copyProtectionEvent
      , Payload2 payload
   );

   void MediaPlayer_onPlayerCapabilitiesChanged(
      MediaPlayerCapabilities mediaPlayerCapabilities
      , Payload2 payload
   );

   void MediaPlayer_onMmpRequestFocusEventChanged(
      Payload2 payload
   );

   void MediaPlayer_onNextLifecycleAutoplayChanged(
      Boolean startMode
      , Payload2 payload
   );

   void MediaPlayer_onPipEnabledChanged(
      Boolean active
      , Payload2 payload
   );

   void MediaPlayer_onPipSuppressedEventChanged(
      Payload2 payload
   );

   /**
    * Distinct from MediaAudio_onListOfMainConnectionsChanged, which takes an int array plus a
    * ConfigMode; this one takes an untyped Map, and the two names differ only by a plural s.
    */
   void MediaControl_onListOfMainConnectionChanged(
      Map<?, ?> listOfMainConnections
   );

   void MediaControl_onMainConnectionStateChanged(
      Integer id
      , ConnectionState2 state
   );

   void MediaControl_onNewMainConnectionChanged(
      MediaControlMainConnectionType value
   );

   void MediaControl_onRemovedMainConnectionChanged(
      Integer value
   );

   void MediaControl_onNewSinkChanged(
      MediaControlSinkType value
   );

   void MediaControl_onRemovedSinkChanged(
      Integer value
   );

   void MediaControl_onNewSourceChanged(
      MediaControlSourceType value
   );

   void MediaControl_onRemovedSourceChanged(
      Integer value
   );

   void MediaControl_onSourceAvailabilityChanged(
      Integer id
      , MediaControlAvailabilityType value
   );

   void MediaControl_onSinkAvailabilityChanged(
      Integer id
      , MediaControlAvailabilityType value
   );

   /**
    * sinkId comes first and the value second, both boxed Integers.
    */
   void MediaControl_onVolumeChanged(
      Integer sinkId
      , Integer value
   );

   void MediaControl_onSinkMuteStateChanged(
      Integer sinkId
      , MuteState muteState
   );

   void MediaControl_onSourceNotificationChanged(
      Integer sourceId
      , MediaControlNotificationPayload payload
   );

   void MediaControl_onSinkNotificationChanged(
      Integer sinkId
      , MediaControlNotificationPayload payload
   );

   void MediaControl_onSourceUpdateChanged(
      Integer sourceId
      , Integer updateID
      , Map<?, ?> Update
   );

   void MediaControl_onSinkUpdateChanged(
      Integer sinkId
      , Integer updateID
      , Map<?, ?> Update
   );

   void MediaControl_onTimingInformationChanged(
      Integer sourceId
      , Integer timingId
   );

   void MediaControl_onSystemPropertyChanged(
      MediaControlSystemProperty property
   );

   void MediaControl_onMainSinkNotificationConfigurationChanged(
      Integer sinkId
      , MediaControlNotificationConfiguration payload
   );

   void MediaControl_onMainSinkSoundPropertyChanged(
      Integer sinkId
      , MediaControlMainSoundProperty payload
   );

   void MediaControl_onMainSourceNotificationConfigurationChanged(
      Integer sourceId
      , MediaControlNotificationConfiguration payload
   );

   void MediaControl_onMainSourceSoundPropertyChanged(
      Integer sourceId
      , MediaControlMainSoundProperty payload
   );

   /**
    * Takes no arguments, so the callback only marks the event; the new count is not passed with
    * it.
    */
   void MediaControl_onNumberOfSourceClassesChanged();

   void MediaControl_onNumberOfSinkClassesChanged();

   /**
    * MediaControl responses form a third response shape: an Integer named OperationNumber and a
    * CommonApiError, instead of reqId with ApiErrorKind.
    */
   void MediaControl_onSinkMuteStateResponse(
      Integer OperationNumber
      , MuteState muteState
      , CommonApiError apiError
   );

   /**
    * Each List response passes one untyped Map together with the error, so the wildcard-read and
    * instanceof rules above apply here too.
    */
   void MediaControl_onListMainConnectionsResponse(
      Integer OperationNumber
      , Map<?, ?> mainConnection
      , CommonApiError apiError
   );

   void MediaControl_onListMainSinksResponse(
      Integer OperationNumber
      , Map<?, ?> mainSinkEntry
      , CommonApiError apiError
   );

   void MediaControl_onListMainSourcesResponse(
      Integer OperationNumber
      , Map<?, ?> mainSourceEntry
      , CommonApiError apiError
   );

   void MediaControl_onListMainSinkNotificationConfigurationsResponse(
      Integer OperationNumber
      , Map<?, ?> configuration
      , CommonApiError apiError
   );

   void MediaControl_onListMainSinkSoundPropertiesResponse(
      Integer OperationNumber
      , Map<?, ?> property
      , CommonApiError apiError
   );

   void MediaControl_onListMainSourceNotificationConfigurationsResponse(
      Integer OperationNumber
      , Map<?, ?> configuration
      , CommonApiError apiError
   );

   void MediaControl_onListMainSourceSoundPropertiesResponse(
      Integer OperationNumber
      , Map<?, ?> property
      , CommonApiError apiError
   );

   void MediaControl_onListSourceClassesResponse(
      Integer OperationNumber
      , Map<?, ?> classNumber
      , CommonApiError apiError
   );

   void MediaControl_onListSinkClassesResponse(
      Integer OperationNumber
      , Map<?, ?> classNumber
      , CommonApiError apiError
   );

   void MediaControl_onTimingInformationResponse(
      Integer OperationNumber
      , Integer timingSupport
      , CommonApiError apiError
   );

   void MediaControl_onListSystemPropertiesResponse(
      Integer OperationNumber
      , Map<?, ?> MediaControlSystemProperty
      , CommonApiError apiError
   );

   /**
    * connectionId is boxed and may be null, so unboxing it without first checking apiError or
    * testing for null can throw NullPointerException.
    */
   void MediaControl_onConnectResponse(
      Integer OperationNumber
      , Integer connectionId
      , CommonApiError apiError
   );

}
