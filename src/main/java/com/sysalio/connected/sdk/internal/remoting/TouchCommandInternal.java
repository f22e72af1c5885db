/*
 * Declares the command surface a client uses against a head-unit connection: one abstract method
 * per command, with no fields, bodies, default or static methods, so all behaviour comes from the
 * class that implements it along with ServiceConnection. Most methods are void and declare
 * HeadUnitTypes.ApiException, so the call itself reports only failure. A few return a value
 * directly: a connection or view id, a wildcard Map, a String, a DtcState, a Query2 or the
 * version. Most features come as subscribe/unsubscribe pairs, often with a set or request call,
 * and take boxed numbers, HeadUnitTypes values, arrays or wildcard Maps.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.messaging.HeadUnitTypes;

import java.util.Map;

/**
 * Any implementer must satisfy both this contract and ServiceConnection. Nothing here has a
 * default, so every method below must be written. Java's checked-exception rules let an
 * implementation throw ApiException or a subtype from any method that declares it, or throw
 * nothing, but no wider checked exception.
 */
public interface TouchCommandInternal extends ServiceConnection {
    /**
     * Returns a boxed Integer, so an implementation may return null. A caller that unboxes the
     * result straight into an int would then get a NullPointerException. Along with createView and
     * getVersion, this is one of three methods that return an Integer.
     */
    Integer connectMainConnection(Integer mainConnection,
                                  HeadUnitTypes.ConfigMode spec)
            throws HeadUnitTypes.ApiException;

    /**
     * Takes the same Integer type that connectMainConnection returns, so that value can be passed
     * straight through. The interface does not link the two calls or check that the value came
     * from an earlier connect.
     */
    void disconnectMainConnection(Integer mainConnection)
            throws HeadUnitTypes.ApiException;

    /**
     * The caller chooses requestId and gets nothing back from the call, because the method is
     * void. The interface neither creates nor checks the id, so keeping ids distinct is up to the
     * caller. The same shape recurs across the request* methods that take a requestId or
     * messageId.
     */
    void requestCapabilities(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void requestStaticConfig(Integer requestId)
            throws HeadUnitTypes.ApiException;

    /**
     * This method and disconnectMainConnection each take a single Integer. The compiler therefore
     * will not catch a message id passed where a connection value is meant, or the reverse.
     */
    void disconnect(Integer messageId)
            throws HeadUnitTypes.ApiException;

    /**
     * Three Integers in a row: any order of messageId, mainConnection and sinkConnectionFlags
     * compiles, so swapped arguments go unnoticed until run time.
     */
    void requestConnect(Integer messageId,
                        Integer mainConnection,
                        Integer sinkConnectionFlags)
            throws HeadUnitTypes.ApiException;

    /**
     * Takes no arguments and pairs with closeAll below. The interface does not force openAll to
     * come before closeAll, or forbid calling either one twice.
     */
    void openAll()
            throws HeadUnitTypes.ApiException;

    void closeAll()
            throws HeadUnitTypes.ApiException;

    /**
     * startIndex and maxCount are boxed Integers with no range set here. A negative start, a zero
     * count or a null all compile.
     */
    void requestNumberCompletionResult(Integer messageId,
                                       String partNumber,
                                       Integer startIndex,
                                       Integer maxCount)
            throws HeadUnitTypes.ApiException;

    /**
     * Returns the view id as a boxed Integer, which may be null. Only destroyView, queryView and
     * moveViewByItem take that viewId back. setCurrentItem, setChapter, setCurrentItemPosition,
     * moveView and setCombiListMode reach the view only through the Payload2 argument.
     */
    Integer createView(HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * Takes both the viewId and a Payload2. The signature alone does not tie the two together or
     * say which one identifies the view.
     */
    void destroyView(Integer viewId,
                     HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * Query2 is also the type that getSongsPlayedInLUM returns and that setPlaylist and
     * createPlaylistFromQuery accept. A query obtained from one of them can be passed here without
     * conversion.
     */
    void queryView(Integer viewId,
                   HeadUnitTypes.Query2 query,
                   HeadUnitTypes.WindowProperties windowProperties,
                   HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * The item is a raw byte array with no length or encoding fixed here. Java passes arrays by
     * reference, so if an implementation keeps the array, later changes the caller makes to it are
     * visible there.
     */
    void setCurrentItem(byte[] item,
                        HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    void moveViewByItem(Integer viewId,
                        byte[] item,
                        HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * The chapter is a byte array passed by reference, under the same rules as setCurrentItem
     * above.
     */
    void setChapter(byte[] chapter,
                    HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * The position here is a Long, while moveView takes an Integer position. A value such as
     * 3000000000 fits this parameter but exceeds Integer.MAX_VALUE (2147483647), so it cannot be
     * passed to moveView.
     */
    void setCurrentItemPosition(Long position,
                                HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * position is an Integer and windowSize a Long, so the compiler catches swapping these two.
     * Neither has a sign or range rule at this level.
     */
    void moveView(Integer position,
                  Long windowSize,
                  HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * windowId and touchId are adjacent Integers, so passing them in the wrong order compiles. The
     * touch coordinates travel in a Payload2 rather than as typed numbers.
     */
    void sendTouchEvent(Integer windowId,
                        Integer touchId,
                        HeadUnitTypes.TouchEventType eventType,
                        HeadUnitTypes.Payload2 coordinates)
            throws HeadUnitTypes.ApiException;

    /**
     * Takes a single RemoteButtonCode, so only values of that type can be sent; no free-form key
     * code is accepted.
     */
    void controlBrowser(HeadUnitTypes.RemoteButtonCode button)
            throws HeadUnitTypes.ApiException;

    void setCombiListMode(HeadUnitTypes.CombiListMode mode,
                          HeadUnitTypes.Payload2 view)
            throws HeadUnitTypes.ApiException;

    /**
     * The list position is a Long, and it comes before the ControlSource that selects which source
     * the call targets.
     */
    void selectTrack(Long listPosition,
                     HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    /**
     * From here each ControlSource feature comes as a subscribe/unsubscribe pair with identical
     * parameters. The interface keeps no count of subscriptions and does not match the two calls,
     * so it does not define what happens on a repeated subscribe or an unmatched unsubscribe.
     */
    void subscribeMainMenuMetadata(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMainMenuMetadata(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void subscribePlayerMetadata(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlayerMetadata(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void subscribeCoverArt(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCoverArt(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    /**
     * Mirrors selectTrack: a Long position followed by the ControlSource.
     */
    void selectMenuEntry(Long menuEntry,
                         HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void subscribeMenuEntries(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMenuEntries(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void subscribeMediaTracks(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMediaTracks(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void subscribeMediaTrackSelection(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMediaTrackSelection(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void subscribeTrackProgress(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    void unsubscribeTrackProgress(HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    /**
     * direction is a plain Integer, not an enum, so any 32-bit value compiles. The signature does
     * not fix which values mean which way.
     */
    void switchTracklistWindow(Integer direction,
                               HeadUnitTypes.ControlSource controlSource)
            throws HeadUnitTypes.ApiException;

    /**
     * In the subscriptions from here that take no parameters, neither subscribe nor unsubscribe
     * takes or returns a handle. Through this interface, a caller cannot tell two subscriptions to
     * the same item apart.
     */
    void subscribeNextDestinationInfo()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNextDestinationInfo()
            throws HeadUnitTypes.ApiException;

    void subscribeDrivingInfo()
            throws HeadUnitTypes.ApiException;

    void unsubscribeDrivingInfo()
            throws HeadUnitTypes.ApiException;

    void subscribeGuidanceState()
            throws HeadUnitTypes.ApiException;

    void unsubscribeGuidanceState()
            throws HeadUnitTypes.ApiException;

    void subscribeIVAFlags()
            throws HeadUnitTypes.ApiException;

    void unsubscribeIVAFlags()
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentLocation()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentLocation()
            throws HeadUnitTypes.ApiException;

    /**
     * The reply is not returned: the method is void. Like the other request* methods, it takes a
     * caller-chosen messageId in place of a return value.
     */
    void requestReverseGeoCode(Integer messageId,
                               HeadUnitTypes.Navigation3dCoordinate position)
            throws HeadUnitTypes.ApiException;

    void subscribeServiceProvider()
            throws HeadUnitTypes.ApiException;

    void unsubscribeServiceProvider()
            throws HeadUnitTypes.ApiException;

    void requestNavigationVariant(Integer requestId)
            throws HeadUnitTypes.ApiException;

    /**
     * element1 and element2 are both Long, so swapping them compiles. The Rse variant below takes
     * the same two Longs.
     */
    void triggerApplicationPartialNetwork(Long element1,
                                          Long element2)
            throws HeadUnitTypes.ApiException;

    void triggerRseApplicationPartialNetworkExtended(Long element1,
                                                     Long element2)
            throws HeadUnitTypes.ApiException;

    /**
     * Key identity and action are separate typed values. Any extra context goes in the Payload2,
     * which the signature leaves unstructured.
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey buttonId,
                         HeadUnitTypes.KeyAction buttonEvent,
                         HeadUnitTypes.Payload2 eventContext)
            throws HeadUnitTypes.ApiException;

    /**
     * This switch, like the others that follow, comes as a set call plus a subscribe/unsubscribe
     * pair. The interface does not require a subscription before a set, or the other way round.
     */
    void setStationNameFollowingSwitchStatus(HeadUnitTypes.OnOff switchStatus)
            throws HeadUnitTypes.ApiException;

    void subscribeStationNameFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeStationNameFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException;

    /**
     * Uses the FmDabFollowingSwitch type rather than OnOff as setStationNameFollowingSwitchStatus
     * does. The two setters therefore cannot receive each other's values.
     */
    void setFmDabFmFollowingSwitchStatus(HeadUnitTypes.FmDabFollowingSwitch switchStatus)
            throws HeadUnitTypes.ApiException;

    void subscribeFmDabFmFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFmDabFmFollowingSwitchStatus()
            throws HeadUnitTypes.ApiException;

    /**
     * flags is a plain Integer, so any bit pattern compiles and no combination is checked here.
     * The subscribe/unsubscribe pair below takes no flags.
     */
    void requestTimingInformation(Integer messageId,
                                  Integer flags)
            throws HeadUnitTypes.ApiException;

    void subscribeTimingInformation()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTimingInformation()
            throws HeadUnitTypes.ApiException;

    /**
     * Speaker, interior and accent lights each have a capabilities request, a
     * subscribe/unsubscribe pair and a setter. setSpeakerLight and setAccentLight share
     * LightsSettings, while setInteriorLight takes LightsInteriorSettings.
     */
    void requestSpeakerLightCapabilities(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void subscribeSpeakerLight()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSpeakerLight()
            throws HeadUnitTypes.ApiException;

    void setSpeakerLight(HeadUnitTypes.LightsSettings mode)
            throws HeadUnitTypes.ApiException;

    void requestInteriorLightCapabilities(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void subscribeInteriorLight()
            throws HeadUnitTypes.ApiException;

    void unsubscribeInteriorLight()
            throws HeadUnitTypes.ApiException;

    /**
     * The only light setter with its own settings type, so a LightsSettings value meant for the
     * speaker or accent light will not compile here.
     */
    void setInteriorLight(HeadUnitTypes.LightsInteriorSettings interiorLight)
            throws HeadUnitTypes.ApiException;

    void requestAccentLightCapabilities(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void subscribeAccentLight()
            throws HeadUnitTypes.ApiException;

    void unsubscribeAccentLight()
            throws HeadUnitTypes.ApiException;

    void setAccentLight(HeadUnitTypes.LightsSettings mode)
            throws HeadUnitTypes.ApiException;

    /**
     * The dial key is typed as TelephonyDialKey, so only values of that type can be sent.
     */
    void sendDialButton(HeadUnitTypes.TelephonyDialKey dialKey)
            throws HeadUnitTypes.ApiException;

    /**
     * Fond, seat and scent each have their own settings type for the setter, so the compiler
     * rejects passing one group's settings to another's setter.
     */
    void setFondSettings(HeadUnitTypes.ClimateFondSettings settings)
            throws HeadUnitTypes.ApiException;

    void subscribeFondSettings()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFondSettings()
            throws HeadUnitTypes.ApiException;

    void setSeatSettings(HeadUnitTypes.ClimateSeatSettings settings)
            throws HeadUnitTypes.ApiException;

    void subscribeSeatSettings()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSeatSettings()
            throws HeadUnitTypes.ApiException;

    void setScentSettings(HeadUnitTypes.ClimateScentSettings settings)
            throws HeadUnitTypes.ApiException;

    /**
     * Scent pairs setScentSettings with a Status subscription, while fond and seat pair their
     * setters with a Settings subscription.
     */
    void subscribeScentStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeScentStatus()
            throws HeadUnitTypes.ApiException;

    void subscribeDataTrafficAnnouncement()
            throws HeadUnitTypes.ApiException;

    void unsubscribeDataTrafficAnnouncement()
            throws HeadUnitTypes.ApiException;

    void subscribeAverageConsumption()
            throws HeadUnitTypes.ApiException;

    void unsubscribeAverageConsumption()
            throws HeadUnitTypes.ApiException;

    void subscribeAverageSpeed()
            throws HeadUnitTypes.ApiException;

    void unsubscribeAverageSpeed()
            throws HeadUnitTypes.ApiException;

    /**
     * Six list requests, from source classes through system properties, each take only a requestId
     * and return nothing. The caller picks the id.
     */
    void requestListSourceClasses(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void requestListSinkClasses(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void requestListMainSources(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void requestListMainSinks(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void requestListMainConnections(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void requestListSystemProperties(Integer requestId)
            throws HeadUnitTypes.ApiException;

    /**
     * setSinkMuteState puts sinkIndex first, while requestSinkMuteState puts requestId first and
     * sinkIndex second. Both are Integers, so mixing up the order between the two calls compiles.
     */
    void setSinkMuteState(Integer sinkIndex, HeadUnitTypes.MuteState muteState)
            throws HeadUnitTypes.ApiException;

    void requestSinkMuteState(Integer requestId,
                              Integer sinkIndex)
            throws HeadUnitTypes.ApiException;

    void subscribeSinkMuteState()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSinkMuteState()
            throws HeadUnitTypes.ApiException;

    /**
     * Source and sink notifications, updates, additions and removals each have their own
     * subscribe/unsubscribe pair with no arguments.
     */
    void subscribeSourceNotification()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSourceNotification()
            throws HeadUnitTypes.ApiException;

    void subscribeSinkNotification()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSinkNotification()
            throws HeadUnitTypes.ApiException;

    void subscribeSourceUpdate()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSourceUpdate()
            throws HeadUnitTypes.ApiException;

    void subscribeSinkUpdate()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSinkUpdate()
            throws HeadUnitTypes.ApiException;

    /**
     * subscribeNewSource and subscribeNewSourceEvent, and likewise the Removed and Sink variants,
     * are separate methods, each with its own unsubscribe. The interface does not link them.
     */
    void subscribeNewSource()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNewSource()
            throws HeadUnitTypes.ApiException;

    void subscribeRemovedSource()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRemovedSource()
            throws HeadUnitTypes.ApiException;

    void subscribeNewSink()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNewSink()
            throws HeadUnitTypes.ApiException;

    void subscribeRemovedSink()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRemovedSink()
            throws HeadUnitTypes.ApiException;

    void subscribeNewSourceEvent()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNewSourceEvent()
            throws HeadUnitTypes.ApiException;

    void subscribeRemovedSourceEvent()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRemovedSourceEvent()
            throws HeadUnitTypes.ApiException;

    void subscribeNewSinkEvent()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNewSinkEvent()
            throws HeadUnitTypes.ApiException;

    void subscribeRemovedSinkEvent()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRemovedSinkEvent()
            throws HeadUnitTypes.ApiException;

    /**
     * Both halves of each pair from here take a Payload2 clientContext, so the caller needs one at
     * hand when it unsubscribes as well as when it subscribes.
     */
    void subscribeSelectedAudioStreamIndex(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeSelectedAudioStreamIndex(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * index is a Byte, which holds only -128 to 127. For example, an index of 200 can reach this
     * method only through a cast, and (byte) 200 wraps to -56. The same limit applies to
     * setSelectedSubtitleIndex and setSelectedAngleIndex.
     */
    void setSelectedAudioStreamIndex(Byte index,
                                     HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeAvailableAudioStreams(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeAvailableAudioStreams(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCopyProtectionEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCopyProtectionEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePipEnabled(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePipEnabled(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * pipEnabled is a boxed Boolean, so null compiles alongside true and false. The signature does
     * not say how a null is treated.
     */
    void setPipEnabled(Boolean pipEnabled,
                       HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePlayerCapabilities(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlayerCapabilities(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * width and height are adjacent Integers, so a swapped pair compiles. Nothing here rules out
     * zero or negative sizes.
     */
    void requestContactPicture(Integer requestId,
                               String phoneNumber,
                               Integer width,
                               Integer height)
            throws HeadUnitTypes.ApiException;

    /**
     * Overloaded with the one-argument requestSeatCapabilities further down. Java picks the
     * overload by argument count, so a call with only an id goes to that other method, which takes
     * no SeatPosition.
     */
    void requestSeatCapabilities(Integer mamRequestId, HeadUnitTypes.SeatPosition seatPosition)
            throws HeadUnitTypes.ApiException;

    /**
     * Four Status responders (Id, Info, Memory, Battery) share the shape Long, Integer, result.
     * Each takes its own result type, so a result of the wrong kind fails to compile.
     */
    void respondStatusTouchCommandId(Long cmdId,
                                     Integer statusId,
                                     HeadUnitTypes.StatusTouchCommandIdResult msg)
            throws HeadUnitTypes.ApiException;

    /**
     * The four Steuern responders each take a Long, an Integer and a Long. id_arg1 and id_arg2
     * have the same type, so swapping them compiles.
     */
    void respondSteuernTouchCommandId(Long id_arg1, Integer mamRequestId,
                                      Long id_arg2)
            throws HeadUnitTypes.ApiException;

    void respondStatusTouchCommandInfo(Long cmdInfo,
                                       Integer statusId,
                                       HeadUnitTypes.StatusTouchCommandInfoResult msg)
            throws HeadUnitTypes.ApiException;

    void respondSteuernTouchCommandInfo(Long id_arg1, Integer mamRequestId,
                                        Long id_arg2)
            throws HeadUnitTypes.ApiException;

    void respondStatusTouchCommandMemory(Long cmdMemory,
                                         Integer statusId,
                                         HeadUnitTypes.StatusTouchCommandMemoryResult msg)
            throws HeadUnitTypes.ApiException;

    void respondSteuernTouchCommandMemory(Long id_arg1, Integer mamRequestId,
                                          Long id_arg2)
            throws HeadUnitTypes.ApiException;

    void respondStatusTouchCommandBattery(Long cmdBattery,
                                          Integer statusId,
                                          HeadUnitTypes.StatusTouchCommandBatteryResult msg)
            throws HeadUnitTypes.ApiException;

    void respondSteuernTouchCommandBattery(Long id_arg1, Integer mamRequestId,
                                           Long id_arg2)
            throws HeadUnitTypes.ApiException;

    /**
     * Has the same parameter types as statusInfotainmentFunctionExtended further down. Only the
     * method name tells the two apart.
     */
    void statusRseInfotainmentFunctionExtended(HeadUnitTypes.InteractionType status, Long statusExtension)
            throws HeadUnitTypes.ApiException;

    /**
     * The new, removed and listing subscriptions for main connections each have their own
     * unsubscribe.
     */
    void subscribeNewMainConnection()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNewMainConnection()
            throws HeadUnitTypes.ApiException;

    void subscribeRemovedMainConnection()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRemovedMainConnection()
            throws HeadUnitTypes.ApiException;

    void subscribeListOfMainConnections()
            throws HeadUnitTypes.ApiException;

    void unsubscribeListOfMainConnections()
            throws HeadUnitTypes.ApiException;

    /**
     * subscribeListOfMainConnection differs from subscribeListOfMainConnections only by the final
     * letter, and the two are distinct methods.
     */
    void subscribeListOfMainConnection()
            throws HeadUnitTypes.ApiException;

    void unsubscribeListOfMainConnection()
            throws HeadUnitTypes.ApiException;

    /**
     * The wildcard return type lets a caller read keys and values only as Object, and put nothing
     * into the map except null. Typed use needs casts that are checked only at run time. The same
     * applies to every Map<?, ?> returned below.
     */
    Map<?, ?> getListOfMainConnections()
            throws HeadUnitTypes.ApiException;

    void subscribeMainConnectionState()
            throws HeadUnitTypes.ApiException;

    void unsubscribeMainConnectionState()
            throws HeadUnitTypes.ApiException;

    /**
     * Uses a mamRequestId where most requests use requestId or messageId. The value is still a
     * caller-chosen Integer that the interface does not check.
     */
    void requestMetadataStationList(Integer mamRequestId)
            throws HeadUnitTypes.ApiException;

    void subscribeCategoryList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCategoryList()
            throws HeadUnitTypes.ApiException;

    /**
     * source is a ConfigMode here. setVolume and volumeStep, by contrast, take an Integer source.
     */
    void shareSourceWithCar(HeadUnitTypes.ConfigMode source)
            throws HeadUnitTypes.ApiException;

    /**
     * volume and source are both Integers, so swapping them compiles. Unlike increaseVolume,
     * decreaseVolume, setMuted and setEntertainmentMode, this call identifies the source by an
     * Integer, and the interface gives no conversion between the two forms.
     */
    void setVolume(Integer volume, Integer source)
            throws HeadUnitTypes.ApiException;

    void subscribeVolume()
            throws HeadUnitTypes.ApiException;

    void unsubscribeVolume()
            throws HeadUnitTypes.ApiException;

    void increaseVolume(HeadUnitTypes.ConfigMode source)
            throws HeadUnitTypes.ApiException;

    void decreaseVolume(HeadUnitTypes.ConfigMode source)
            throws HeadUnitTypes.ApiException;

    /**
     * step is a signed Integer with no range set here, so negative steps compile as well as
     * positive ones.
     */
    void volumeStep(Integer step, Integer source)
            throws HeadUnitTypes.ApiException;

    void setEntertainmentMode(HeadUnitTypes.EntertainmentMode entertainmentMode,
                              HeadUnitTypes.ConfigMode source)
            throws HeadUnitTypes.ApiException;

    /**
     * Any Map with any key and value types is accepted, so the compiler checks nothing about the
     * playlist's contents.
     */
    void createPlaylist(Map<?, ?> playlist, HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void setPlaylist(HeadUnitTypes.Query2 query, HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * maxCount and the shuffle flag are boxed, so either may be null at compile time. The result
     * is not returned: it is exposed through the subscribeCreatePlaylistFromQueryResult pair
     * below.
     */
    void createPlaylistFromQuery(Integer maxCount,
                                 HeadUnitTypes.Query2 query,
                                 Boolean shuffle,
                                 String playListName,
                                 HeadUnitTypes.WindowProperties windowProperties,
                                 HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCreatePlaylistFromQueryResult(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCreatePlaylistFromQueryResult(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * maxCount and numberSize are adjacent Integers, so a swap compiles. requestContactsList below
     * has the same trailing pair.
     */
    void requestCallHistory(Integer messageId,
                            HeadUnitTypes.TelephonyCallType callTypeFilter,
                            Integer maxCount,
                            Integer numberSize)
            throws HeadUnitTypes.ApiException;

    void requestContactsList(Integer messageId,
                             String phoneNumber,
                             Integer maxCount,
                             Integer numberSize)
            throws HeadUnitTypes.ApiException;

    /**
     * dialAction is a plain Long rather than a typed value, so any 64-bit number compiles.
     */
    void requestDialAction(Integer messageId,
                           String phoneNumber,
                           Long dialAction)
            throws HeadUnitTypes.ApiException;

    /**
     * startConference and swapCalls take no arguments, while hold, hangup and resume pick a call
     * by its phone-number String.
     */
    void startConference()
            throws HeadUnitTypes.ApiException;

    void hold(String phoneNumber)
            throws HeadUnitTypes.ApiException;

    void swapCalls()
            throws HeadUnitTypes.ApiException;

    void hangup(String phoneNumber)
            throws HeadUnitTypes.ApiException;

    void resume(String phoneNumber)
            throws HeadUnitTypes.ApiException;

    void subscribeCallDuration()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCallDuration()
            throws HeadUnitTypes.ApiException;

    void subscribePhoneNumberName()
            throws HeadUnitTypes.ApiException;

    void unsubscribePhoneNumberName()
            throws HeadUnitTypes.ApiException;

    /**
     * The entry is a Long position. The matching list comes from the subscribeTrafficWeatherList
     * pair.
     */
    void selectTrafficWeather(Long entry)
            throws HeadUnitTypes.ApiException;

    void subscribeTrafficWeatherList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTrafficWeatherList()
            throws HeadUnitTypes.ApiException;

    /**
     * FmAmDab, Sdars and Tv each have their own station-list and seek subscription pairs, all
     * taking no arguments.
     */
    void subscribeFmAmDabDataStationList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFmAmDabDataStationList()
            throws HeadUnitTypes.ApiException;

    void subscribeFmAmDabDataSeek()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFmAmDabDataSeek()
            throws HeadUnitTypes.ApiException;

    void subscribeSdarsDataStationList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSdarsDataStationList()
            throws HeadUnitTypes.ApiException;

    void subscribeSdarsDataSeek()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSdarsDataSeek()
            throws HeadUnitTypes.ApiException;

    void subscribeTvDataStationList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTvDataStationList()
            throws HeadUnitTypes.ApiException;

    void subscribeTvDataSeek()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTvDataSeek()
            throws HeadUnitTypes.ApiException;

    /**
     * Most RSE requests from here take a caller-chosen messageId and then an RseSide, or an
     * RseTarget for the display and graphical-context calls.
     */
    void requestSetDayNightMode(Integer messageId,
                                HeadUnitTypes.RseSide side,
                                HeadUnitTypes.DayNightMode dayNightMode)
            throws HeadUnitTypes.ApiException;

    void requestTurnOnDisplay(Integer messageId,
                              HeadUnitTypes.RseTarget target)
            throws HeadUnitTypes.ApiException;

    /**
     * Declares no throws clause, unlike its neighbours. Callers are not made to handle
     * ApiException here, and an implementation may throw only unchecked exceptions from it.
     */
    void requestSetGraphicalContext(Integer messageId,
                                    HeadUnitTypes.RseTarget target,
                                    HeadUnitTypes.GraphicalContext context);

    /**
     * Day-night mode, graphical context, colour set, route focus, map type, appearance,
     * orientation and scale are each subscribed per RseSide or RseTarget. Each unsubscribe takes
     * the same argument.
     */
    void subscribeDayNightMode(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeDayNightMode(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void subscribeGraphicalContext(HeadUnitTypes.RseTarget target)
            throws HeadUnitTypes.ApiException;

    void unsubscribeGraphicalContext(HeadUnitTypes.RseTarget target)
            throws HeadUnitTypes.ApiException;

    /**
     * A boxed Boolean, so null compiles here too. requestSetRouteFocusOn below takes the same
     * shape.
     */
    void requestSetStandardColorSetOn(Integer messageId,
                                      HeadUnitTypes.RseSide side,
                                      Boolean standardColorSetOn)
            throws HeadUnitTypes.ApiException;

    void subscribeStandardColorSetOn(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeStandardColorSetOn(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void requestShowMapScreen(Integer messageId,
                              HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void requestSetRouteFocusOn(Integer messageId,
                                HeadUnitTypes.RseSide side,
                                Boolean routeFocusOn)
            throws HeadUnitTypes.ApiException;

    void subscribeRouteFocusOn(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeRouteFocusOn(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void requestSetMapType(Integer messageId,
                           HeadUnitTypes.RseSide side,
                           HeadUnitTypes.MapType mapType)
            throws HeadUnitTypes.ApiException;

    void subscribeMapType(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMapType(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    /**
     * The setter takes a MapType as well as the appearance, but the matching subscription takes
     * only the side. requestSetMapOrientation follows the same pattern.
     */
    void requestSetMapAppearance(Integer messageId,
                                 HeadUnitTypes.RseSide side,
                                 HeadUnitTypes.MapType mapType,
                                 HeadUnitTypes.MapAppearance mapAppearance)
            throws HeadUnitTypes.ApiException;

    void subscribeMapAppearancePerMapType(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMapAppearancePerMapType(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void requestSetMapOrientation(Integer messageId,
                                  HeadUnitTypes.RseSide side,
                                  HeadUnitTypes.MapType mapType,
                                  HeadUnitTypes.MapOrientation mapOrientation)
            throws HeadUnitTypes.ApiException;

    void subscribeMapOrientationPerMapType(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMapOrientationPerMapType(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    /**
     * scaleIndex is an Integer index with no range set here. delay is a Long whose unit the
     * signature does not fix.
     */
    void requestSetMapScale(Integer messageId,
                            HeadUnitTypes.RseSide side,
                            Integer scaleIndex,
                            Long delay)
            throws HeadUnitTypes.ApiException;

    void subscribeMapScale(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMapScale(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    /**
     * subscribeMapScaleList and subscribeScaleList are separate methods with identical parameters.
     */
    void subscribeMapScaleList(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMapScaleList(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void subscribeScaleList(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    void unsubscribeScaleList(HeadUnitTypes.RseSide side)
            throws HeadUnitTypes.ApiException;

    /**
     * distanceMeter is a Double, so NaN and the infinities also compile. The bearing is an Integer
     * with no range applied here, so 450 compiles just as 90 does.
     */
    void requestSetMapScroll(Integer messageId,
                             HeadUnitTypes.RseSide side,
                             Double distanceMeter,
                             Integer bearingDegRelativeToVehicle)
            throws HeadUnitTypes.ApiException;

    /**
     * gestureData is an untyped Map and scale a boxed Double, so neither contents nor range is
     * checked at compile time. The gesture kind and phase, by contrast, are typed.
     */
    void requestSetRecognizedTouchGesture(Integer messageId,
                                          HeadUnitTypes.RseSide side,
                                          HeadUnitTypes.TouchGestureKind kind4Check,
                                          HeadUnitTypes.GesturePhase gestureType4Check,
                                          Map<?, ?> gestureData,
                                          Double scale)
            throws HeadUnitTypes.ApiException;

    /**
     * The content type is a plain Long, and the result comes back as a wildcard Map, read as
     * described at getListOfMainConnections.
     */
    Map<?, ?> getSeekInfo(Long contentType)
            throws HeadUnitTypes.ApiException;

    /**
     * minRequestSize and maxRequestSize are separate Integers, and nothing here requires min to be
     * no greater than max. The Sdars and Tv variants take the same parameter types.
     */
    Map<?, ?> getFmAmDabStationListMetaData(HeadUnitTypes.ListType type,
                                            HeadUnitTypes.OnOff sortPi,
                                            HeadUnitTypes.EpgRequestType sortCi,
                                            Integer minRequestSize,
                                            Integer maxRequestSize)
            throws HeadUnitTypes.ApiException;

    /**
     * The (ListType, Long, Integer) shape recurs in select, save and delete for FmAmDab, Sdars and
     * Tv. The Long and the Integer differ in type, so the compiler catches swapping them.
     */
    void selectFmAmDabStation(HeadUnitTypes.ListType type,
                              Long uniqueStationId,
                              Integer entryId)
            throws HeadUnitTypes.ApiException;

    /**
     * The seek and skip signatures are the same for FmAmDab, Sdars and Tv, so code written against
     * one band carries over to the others by name alone.
     */
    void seekFmAmDab(HeadUnitTypes.SeekMode mode,
                     HeadUnitTypes.FrequencyKhz direction)
            throws HeadUnitTypes.ApiException;

    void skipFmAmDab(HeadUnitTypes.ListType type,
                     HeadUnitTypes.SeekDirection steps,
                     HeadUnitTypes.NSteps nSteps)
            throws HeadUnitTypes.ApiException;

    void subscribeRegionCodesList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRegionCodesList()
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentStationFmDab()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentStationFmDab()
            throws HeadUnitTypes.ApiException;

    void setRegionCode(HeadUnitTypes.ListPosition pos)
            throws HeadUnitTypes.ApiException;

    void triggerFmAmDabStationListBroadcast(HeadUnitTypes.ListType type)
            throws HeadUnitTypes.ApiException;

    void tuneBestTrfStation()
            throws HeadUnitTypes.ApiException;

    /**
     * One of three EPG lookups that return a String directly rather than through a subscription.
     * The same shape recurs for Sdars and Tv.
     */
    String getFmAmDabEpgEventInformation(Long type,
                                         String pi)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentStationAm()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentStationAm()
            throws HeadUnitTypes.ApiException;

    void subscribeFrequencyManualSeekAm()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFrequencyManualSeekAm()
            throws HeadUnitTypes.ApiException;

    void subscribeFrequencyManualSeekFm()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFrequencyManualSeekFm()
            throws HeadUnitTypes.ApiException;

    void stopTA()
            throws HeadUnitTypes.ApiException;

    void selectSubtitleId(Integer subtitleId)
            throws HeadUnitTypes.ApiException;

    void setSubscriptionReminderAck(HeadUnitTypes.OnOff reminderAck)
            throws HeadUnitTypes.ApiException;

    void subscribeSubscriptionReminderAck()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSubscriptionReminderAck()
            throws HeadUnitTypes.ApiException;

    void setFavoriteAlertSwitchStatusChanged(HeadUnitTypes.OnOff statusChanged)
            throws HeadUnitTypes.ApiException;

    void subscribeFavoriteAlertSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFavoriteAlertSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void setHdSwitchStatus(HeadUnitTypes.OnOff switchStatus)
            throws HeadUnitTypes.ApiException;

    void subscribeHdSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeHdSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void selectSdarsStation(HeadUnitTypes.ListType type,
                            Long uniqueStationId,
                            Integer entryId)
            throws HeadUnitTypes.ApiException;

    void seekSdars(HeadUnitTypes.SeekMode mode,
                   HeadUnitTypes.FrequencyKhz direction)
            throws HeadUnitTypes.ApiException;

    void skipSdars(HeadUnitTypes.ListType type,
                   HeadUnitTypes.SeekDirection steps,
                   HeadUnitTypes.NSteps nSteps)
            throws HeadUnitTypes.ApiException;

    String getSdarsEpgEventInformation(Long station,
                                       String station2)
            throws HeadUnitTypes.ApiException;

    /**
     * This unsubscribe is declared apart from subscribeFmAmDabEpgReferenceTime, which sits with
     * the Tv and Sdars reference-time pairs further down.
     */
    void unsubscribeFmAmDabEpgReferenceTime()
            throws HeadUnitTypes.ApiException;

    void setRdsSwitchStatus(HeadUnitTypes.OnOff switchStatus)
            throws HeadUnitTypes.ApiException;

    void subscribeRdsSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRdsSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void setTpSwitchStatus(HeadUnitTypes.OnOff switchStatus)
            throws HeadUnitTypes.ApiException;

    void subscribeTpSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTpSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void setTrafficJump(HeadUnitTypes.TjState state)
            throws HeadUnitTypes.ApiException;

    void subscribeTrafficJump()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTrafficJump()
            throws HeadUnitTypes.ApiException;

    /**
     * Save, rename, delete, delete-all and move come as a set for FmAmDab here, and for Sdars and
     * Tv below.
     */
    void saveFmAmDabStation(HeadUnitTypes.ListType type,
                            Long uniqueStationId,
                            Integer entryId)
            throws HeadUnitTypes.ApiException;

    void saveFmAmDabListStationName(Long uniqueStationId,
                                    String name)
            throws HeadUnitTypes.ApiException;

    void deleteFmAmDabStation(HeadUnitTypes.ListType type,
                              Long uniqueStationId,
                              Integer entryId)
            throws HeadUnitTypes.ApiException;

    void deleteAllFmAmDabStations(HeadUnitTypes.ListType type)
            throws HeadUnitTypes.ApiException;

    /**
     * from and to are both Integers, so reversing them compiles and would request the opposite
     * move.
     */
    void moveFmAmDabStation(HeadUnitTypes.ListType type,
                            Long uniqueStationId,
                            Integer from,
                            Integer to)
            throws HeadUnitTypes.ApiException;

    void selectTvStation(HeadUnitTypes.ListType type,
                         Long uniqueStationId,
                         Integer entryId)
            throws HeadUnitTypes.ApiException;

    void selectTvAudioFormatId(Integer audioFormatId)
            throws HeadUnitTypes.ApiException;

    void seekTv(HeadUnitTypes.SeekMode mode,
                HeadUnitTypes.FrequencyKhz direction)
            throws HeadUnitTypes.ApiException;

    void skipTv(HeadUnitTypes.ListType type,
                HeadUnitTypes.SeekDirection steps,
                HeadUnitTypes.NSteps nSteps)
            throws HeadUnitTypes.ApiException;

    void saveSdarsStation(HeadUnitTypes.ListType type,
                          Long uniqueStationId,
                          Integer entryId)
            throws HeadUnitTypes.ApiException;

    void saveSdarsListStationName(Long uniqueStationId,
                                  String name)
            throws HeadUnitTypes.ApiException;

    void deleteSdarsStation(HeadUnitTypes.ListType type,
                            Long uniqueStationId,
                            Integer entryId)
            throws HeadUnitTypes.ApiException;

    void deleteAllSdarsStations(HeadUnitTypes.ListType type)
            throws HeadUnitTypes.ApiException;

    void moveSdarsStation(HeadUnitTypes.ListType type,
                          Long uniqueStationId,
                          Integer from,
                          Integer to)
            throws HeadUnitTypes.ApiException;

    /**
     * Same parameter types as the FmAmDab and Tv metadata calls, returning the same wildcard Map.
     */
    Map<?, ?> getSdarsStationListMetaData(HeadUnitTypes.ListType type,
                                          HeadUnitTypes.OnOff sortPi,
                                          HeadUnitTypes.EpgRequestType sortCi,
                                          Integer minRequestSize,
                                          Integer maxRequestSize)
            throws HeadUnitTypes.ApiException;

    Map<?, ?> getSportsTeamList(Long type)
            throws HeadUnitTypes.ApiException;

    /**
     * Unlike most id-bearing calls, the item id here is a String, while the messageId stays an
     * Integer. requestAsset below has the same shape.
     */
    void requestIndexItem(Integer messageId,
                          String id)
            throws HeadUnitTypes.ApiException;

    void requestAsset(Integer messageId,
                      String id)
            throws HeadUnitTypes.ApiException;

    void subscribeNextLifecycleAutoplay(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeNextLifecycleAutoplay(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void setNextLifecycleAutoplay(Boolean pipEnabled,
                                  HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCandidates(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCandidates(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentShuffleMode(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentShuffleMode(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentRepeatMode(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentRepeatMode(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentRandomMode(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentRandomMode(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeSelectedSubtitleIndex(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeSelectedSubtitleIndex(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * Byte index with the same -128 to 127 limit as setSelectedAudioStreamIndex.
     */
    void setSelectedSubtitleIndex(Byte index,
                                  HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeAvailableSubtitles(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeAvailableSubtitles(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void setTimeShiftMode(HeadUnitTypes.TsMode tsMode)
            throws HeadUnitTypes.ApiException;

    void subscribeTimeShiftMode()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTimeShiftMode()
            throws HeadUnitTypes.ApiException;

    /**
     * Three parameters, and the Integer one is named reserved. The interface sets no value for it.
     */
    void setTimeShiftPlayPosition(HeadUnitTypes.PlayPositionType positionType,
                                  HeadUnitTypes.MediaTimeOffset offset,
                                  Integer reserved)
            throws HeadUnitTypes.ApiException;

    void setTimeShiftSwitchStatus(HeadUnitTypes.TsSeekWindowState tsState)
            throws HeadUnitTypes.ApiException;

    void subscribeTimeShiftSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTimeShiftSwitchStatus()
            throws HeadUnitTypes.ApiException;

    void subscribeTimeShiftStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTimeShiftStatus()
            throws HeadUnitTypes.ApiException;

    /**
     * A boxed Boolean, so null compiles. Power state is subscribed separately for left and right.
     */
    void setTabletChargingState(Boolean state)
            throws HeadUnitTypes.ApiException;

    void subscribePowerStateDetailedLeft()
            throws HeadUnitTypes.ApiException;

    void unsubscribePowerStateDetailedLeft()
            throws HeadUnitTypes.ApiException;

    void subscribePowerStateDetailedRight()
            throws HeadUnitTypes.ApiException;

    void unsubscribePowerStateDetailedRight()
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentItemTime(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentItemTime(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentItemId(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentItemId(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentItemPosition(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentItemPosition(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentItemMetadata(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentItemMetadata(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentItemPath(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentItemPath(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeChapter(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeChapter(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePlaylistNumArtists(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlaylistNumArtists(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePlaylistNumAlbums(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlaylistNumAlbums(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * The speed is a typed PlaybackSpeed value, and the current speed is observed through the pair
     * below.
     */
    void setPlaybackSpeed(HeadUnitTypes.PlaybackSpeed speed, HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePlaybackSpeed(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlaybackSpeed(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCapabilities(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCapabilities(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeVentilationIoniser()
            throws HeadUnitTypes.ApiException;

    void unsubscribeVentilationIoniser()
            throws HeadUnitTypes.ApiException;

    /**
     * The ioniser setter takes a boxed Boolean and sits beside its own subscribe/unsubscribe pair.
     */
    void setVentilationIoniser(Boolean state)
            throws HeadUnitTypes.ApiException;

    void subscribeBrowserMode()
            throws HeadUnitTypes.ApiException;

    void unsubscribeBrowserMode()
            throws HeadUnitTypes.ApiException;

    void subscribeBrowserPicture()
            throws HeadUnitTypes.ApiException;

    void unsubscribeBrowserPicture()
            throws HeadUnitTypes.ApiException;

    void subscribeMissingMetadataStationList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeMissingMetadataStationList()
            throws HeadUnitTypes.ApiException;

    void subscribeFmAmDabEpgReferenceTime()
            throws HeadUnitTypes.ApiException;

    void subscribeTvEpgReferenceTime()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTvEpgReferenceTime()
            throws HeadUnitTypes.ApiException;

    void subscribeSdarsEpgReferenceTime()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSdarsEpgReferenceTime()
            throws HeadUnitTypes.ApiException;

    /**
     * Takes only a ListType and returns nothing. The FmAmDab and Tv triggers have the same shape.
     */
    void triggerSdarsStationListBroadcast(HeadUnitTypes.ListType type)
            throws HeadUnitTypes.ApiException;

    void subscribeStatusSdarsModule()
            throws HeadUnitTypes.ApiException;

    void unsubscribeStatusSdarsModule()
            throws HeadUnitTypes.ApiException;

    void subscribeSubscriptionReminderDayToExpire()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSubscriptionReminderDayToExpire()
            throws HeadUnitTypes.ApiException;

    void subscribeMainSinkNotificationConfiguration()
            throws HeadUnitTypes.ApiException;

    void unsubscribeMainSinkNotificationConfiguration()
            throws HeadUnitTypes.ApiException;

    /**
     * Sink and source notification configurations and sound properties each have a
     * subscribe/unsubscribe pair and a setter that takes an Integer handle plus a typed value.
     */
    void setMainSinkNotificationConfiguration(Integer sourceHandle,
                                              HeadUnitTypes.MediaControlNotificationConfiguration configuration)
            throws HeadUnitTypes.ApiException;

    void subscribeMainSourceNotificationConfiguration()
            throws HeadUnitTypes.ApiException;

    void unsubscribeMainSourceNotificationConfiguration()
            throws HeadUnitTypes.ApiException;

    void setMainSourceNotificationConfiguration(Integer sourceHandle,
                                                HeadUnitTypes.MediaControlNotificationConfiguration configuration)
            throws HeadUnitTypes.ApiException;

    void subscribeMainSinkSoundProperty()
            throws HeadUnitTypes.ApiException;

    void unsubscribeMainSinkSoundProperty()
            throws HeadUnitTypes.ApiException;

    void setMainSinkSoundProperty(Integer sourceHandle,
                                  HeadUnitTypes.MediaControlMainSoundProperty soundProperty)
            throws HeadUnitTypes.ApiException;

    void subscribeMainSourceSoundProperty()
            throws HeadUnitTypes.ApiException;

    void unsubscribeMainSourceSoundProperty()
            throws HeadUnitTypes.ApiException;

    void setMainSourceSoundProperty(Integer sourceHandle,
                                    HeadUnitTypes.MediaControlMainSoundProperty soundProperty)
            throws HeadUnitTypes.ApiException;

    /**
     * The system-property setter takes one typed property and has its own subscribe/unsubscribe
     * pair.
     */
    void setSystemProperty(HeadUnitTypes.MediaControlSystemProperty property)
            throws HeadUnitTypes.ApiException;

    void subscribeSystemProperty()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSystemProperty()
            throws HeadUnitTypes.ApiException;

    void subscribeOperatorProfiles()
            throws HeadUnitTypes.ApiException;

    void unsubscribeOperatorProfiles()
            throws HeadUnitTypes.ApiException;

    /**
     * Both parameters are ListPosition values, so swapping number and configuration compiles.
     */
    void selectOperatorProfile(HeadUnitTypes.ListPosition number,
                               HeadUnitTypes.ListPosition configuration)
            throws HeadUnitTypes.ApiException;

    void statusInfotainmentFunctionExtended(HeadUnitTypes.InteractionType status,
                                            Long statusExtension)
            throws HeadUnitTypes.ApiException;

    void subscribeStatusInfotainmentFrontDetail()
            throws HeadUnitTypes.ApiException;

    void unsubscribeStatusInfotainmentFrontDetail()
            throws HeadUnitTypes.ApiException;

    /**
     * setMuted names a source and an explicit Boolean. toggleMuteStatus takes neither, so it
     * cannot target a source.
     */
    void setMuted(HeadUnitTypes.ConfigMode source, Boolean mute)
            throws HeadUnitTypes.ApiException;

    void toggleMuteStatus()
            throws HeadUnitTypes.ApiException;

    void subscribePlayerState(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlayerState(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentPlayerCacheStatus(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentPlayerCacheStatus(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void requestSdarsCodings(Integer messageId)
            throws HeadUnitTypes.ApiException;

    void subscribeVehicleCondition()
            throws HeadUnitTypes.ApiException;

    void unsubscribeVehicleCondition()
            throws HeadUnitTypes.ApiException;

    /**
     * The current context is subscribed per RseSide, and the unsubscribe takes the same side.
     */
    void subscribeCurrentContext(
            HeadUnitTypes.RseSide rseSide)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentContext(
            HeadUnitTypes.RseSide rseSide)
            throws HeadUnitTypes.ApiException;

    void subscribeNumberOfSourceClasses()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNumberOfSourceClasses()
            throws HeadUnitTypes.ApiException;

    void subscribeNumberOfSinkClasses()
            throws HeadUnitTypes.ApiException;

    void unsubscribeNumberOfSinkClasses()
            throws HeadUnitTypes.ApiException;

    void subscribePlayerCacheSize(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlayerCacheSize(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * Takes only the clientContext. The signature carries no cache size or selection.
     */
    void clearPlayerCache(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * The file is a plain String, and the language comes as a typed LanguageCode.
     */
    void playFile(String file,
                  HeadUnitTypes.LanguageCode languageCode,
                  HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePlaybackErrorEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePlaybackErrorEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeNextItemMetadata(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeNextItemMetadata(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribePrevItemMetadata(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePrevItemMetadata(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeQueryOfCurrentPlaylist(HeadUnitTypes.Payload2 clientSessionId)
            throws HeadUnitTypes.ApiException;

    void unsubscribeQueryOfCurrentPlaylist(HeadUnitTypes.Payload2 clientSessionId)
            throws HeadUnitTypes.ApiException;

    void subscribePipSuppressedEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribePipSuppressedEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentItemMetadataConfig(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentItemMetadataConfig(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * An untyped Map again, so the compiler checks nothing about the metadata configuration's
     * contents.
     */
    void setMetadataConfig(Map<?, ?> metadataConfig, HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * The time is a Long whose unit the signature does not fix.
     */
    void setTime(Long time, HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeAvailableCameraAngles(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeAvailableCameraAngles(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeSelectedAngleIndex(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeSelectedAngleIndex(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * Byte index, so only -128 to 127 can be passed without a wrapping cast.
     */
    void setSelectedAngleIndex(Byte index, HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeEwsMessageList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeEwsMessageList()
            throws HeadUnitTypes.ApiException;

    void subscribeTvAntennaInfoList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeTvAntennaInfoList()
            throws HeadUnitTypes.ApiException;

    void subscribeCaModuleStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCaModuleStatus()
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentChannelInfo()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentChannelInfo()
            throws HeadUnitTypes.ApiException;

    void subscribeDataErrorRate()
            throws HeadUnitTypes.ApiException;

    void unsubscribeDataErrorRate()
            throws HeadUnitTypes.ApiException;

    void subscribeRadioIdName()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRadioIdName()
            throws HeadUnitTypes.ApiException;

    void subscribeSeekAlert()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSeekAlert()
            throws HeadUnitTypes.ApiException;

    /**
     * The Tv station rename, save, delete, delete-all and move calls mirror the FmAmDab and Sdars
     * ones parameter for parameter.
     */
    void saveTvListStationName(Long uniqueStationId, String name)
            throws HeadUnitTypes.ApiException;

    void saveTvStation(HeadUnitTypes.ListType type, Long uniqueStationId, Integer entryId)
            throws HeadUnitTypes.ApiException;

    void deleteTvStation(HeadUnitTypes.ListType type, Long uniqueStationId, Integer entryId)
            throws HeadUnitTypes.ApiException;

    void deleteAllTvStations(HeadUnitTypes.ListType type)
            throws HeadUnitTypes.ApiException;

    void moveTvStation(HeadUnitTypes.ListType type, Long uniqueStationId, Integer from, Integer to)
            throws HeadUnitTypes.ApiException;

    /**
     * nStationsFrom and nStationsUpto are adjacent Integers, so a reversed range compiles. The
     * result is a wildcard Map.
     */
    Map<?, ?> getTvStationListMetaData(HeadUnitTypes.ListType type,
                                       HeadUnitTypes.OnOff onOff,
                                       HeadUnitTypes.EpgRequestType epgType,
                                       Integer nStationsFrom,
                                       Integer nStationsUpto)
            throws HeadUnitTypes.ApiException;

    String getTvEpgEventInformation(Long type, String event)
            throws HeadUnitTypes.ApiException;

    void requestTvCodings(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void subscribeFavorites()
            throws HeadUnitTypes.ApiException;

    void unsubscribeFavorites()
            throws HeadUnitTypes.ApiException;

    /**
     * addFavorite takes a name, while removeFavorite and activateFavoriteAlert take only the Long
     * id and ContentType.
     */
    void addFavorite(String name, Long id, HeadUnitTypes.ContentType type)
            throws HeadUnitTypes.ApiException;

    void removeFavorite(Long id, HeadUnitTypes.ContentType type)
            throws HeadUnitTypes.ApiException;

    void subscribeDeviceInfo(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeDeviceInfo(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeGlobalAudioStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeGlobalAudioStatus()
            throws HeadUnitTypes.ApiException;

    void subscribeInstanceAudioStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeInstanceAudioStatus()
            throws HeadUnitTypes.ApiException;

    void subscribeSourceAvailability()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSourceAvailability()
            throws HeadUnitTypes.ApiException;

    void subscribeSinkAvailability()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSinkAvailability()
            throws HeadUnitTypes.ApiException;

    void subscribeSportsLeagueList()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSportsLeagueList()
            throws HeadUnitTypes.ApiException;

    void subscribeDynamicConfig()
            throws HeadUnitTypes.ApiException;

    void unsubscribeDynamicConfig()
            throws HeadUnitTypes.ApiException;

    void requestFmAmDabCodings(Integer requestId)
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentStationFmDabAm()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentStationFmDabAm()
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentStationTv()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentStationTv()
            throws HeadUnitTypes.ApiException;

    void subscribeCurrentStationSdars()
            throws HeadUnitTypes.ApiException;

    void unsubscribeCurrentStationSdars()
            throws HeadUnitTypes.ApiException;

    /**
     * Each of these four requests takes a requestId followed by a source or sink id, both
     * Integers, so swapping them compiles.
     */
    void requestListMainSourceNotificationConfigurations(Integer requestId, Integer sourceId)
            throws HeadUnitTypes.ApiException;

    void requestListMainSourceSoundProperties(Integer requestId, Integer sourceId)
            throws HeadUnitTypes.ApiException;

    void requestListMainSinkNotificationConfigurations(Integer requestId, Integer sinkId)
            throws HeadUnitTypes.ApiException;

    void requestListMainSinkSoundProperties(Integer requestId, Integer sinkId)
            throws HeadUnitTypes.ApiException;

    void subscribeMmpRequestFocusEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeMmpRequestFocusEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeThirdPartyModeActivity(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeThirdPartyModeActivity(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeUopRestrictionEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeUopRestrictionEvent(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeView(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeView(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeWindow(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeWindow(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void subscribeRearPhone()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRearPhone()
            throws HeadUnitTypes.ApiException;

    /**
     * The DTC calls all take a DtcTouchCommandError. Only readDtcStatus returns a value, a
     * DtcState, directly.
     */
    void clearModeDtc(
            HeadUnitTypes.DtcTouchCommandError dtcTouchCommandError)
            throws HeadUnitTypes.ApiException;

    /**
     * The extension is a byte array passed by reference, with no length fixed by the signature.
     */
    void setDtcStatus(HeadUnitTypes.DtcTouchCommandError dtcTouchCommandError,
                      HeadUnitTypes.DtcStatus dtcStatus,
                      byte[] bn_setDtcStatusExtension)
            throws HeadUnitTypes.ApiException;

    HeadUnitTypes.DtcState readDtcStatus(
            HeadUnitTypes.DtcTouchCommandError dtcTouchCommandError)
            throws HeadUnitTypes.ApiException;

    void resetDtcStatus(
            HeadUnitTypes.DtcTouchCommandError dtcTouchCommandError)
            throws HeadUnitTypes.ApiException;

    /**
     * Returns a Query2, the type that setPlaylist, queryView and createPlaylistFromQuery accept,
     * so the result can be passed on to them unchanged.
     */
    HeadUnitTypes.Query2 getSongsPlayedInLUM(
            HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * Smart favorites are added and removed by a Long id alone, with no name or ContentType,
     * unlike addFavorite.
     */
    void addSmartFavorite(Long id)
            throws HeadUnitTypes.ApiException;

    void triggerTvStationListBroadcast(HeadUnitTypes.ListType type)
            throws HeadUnitTypes.ApiException;

    void removeSmartFavorite(Long id)
            throws HeadUnitTypes.ApiException;

    void subscribeSmartFavorites()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSmartFavorites()
            throws HeadUnitTypes.ApiException;

    /**
     * point is an untyped Map and position a boxed Long, so neither is checked at compile time.
     */
    void addToPlaylist(Map<?, ?> point,
                       Long position,
                       HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * Takes a primitive long array, so elements cannot be null, though the array reference itself
     * can be.
     */
    void removeFromPlaylist(long[] source,
                            HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    /**
     * The one-argument overload of requestSeatCapabilities. It carries no SeatPosition, unlike the
     * two-argument form above.
     */
    void requestSeatCapabilities(Integer request)
            throws HeadUnitTypes.ApiException;

    /**
     * The caller supplies adjustmentId here. keepaliveAdjustment and stopAdjustment take nothing
     * else, so the same id is the only way to address the adjustment afterwards.
     */
    void startAdjustment(HeadUnitTypes.SeatPosition seatPosition,
                         HeadUnitTypes.SeatAdjustmentFunction axis,
                         HeadUnitTypes.SeatAdjustmentDirection direction,
                         Integer adjustmentId)
            throws HeadUnitTypes.ApiException;

    void keepaliveAdjustment(Integer adjustmentId)
            throws HeadUnitTypes.ApiException;

    void stopAdjustment(Integer adjustmentId)
            throws HeadUnitTypes.ApiException;

    /**
     * Saving and restoring use the same SeatPosition and SeatMemorySlot pair, so a slot saved for
     * one seat is named the same way when it is restored.
     */
    void saveAdjustment(HeadUnitTypes.SeatPosition seatPosition,
                        HeadUnitTypes.SeatMemorySlot memorySlot)
            throws HeadUnitTypes.ApiException;

    void restoreAdjustment(HeadUnitTypes.SeatPosition seatPosition,
                           HeadUnitTypes.SeatMemorySlot memorySlot)
            throws HeadUnitTypes.ApiException;

    void setMassageSettings(HeadUnitTypes.SeatPosition seatPosition,
                            HeadUnitTypes.SeatMassageProgram program,
                            HeadUnitTypes.SeatVentilationLevel intensity)
            throws HeadUnitTypes.ApiException;

    void subscribeSeatMassageEvents()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSeatMassageEvents()
            throws HeadUnitTypes.ApiException;

    void setTrainingSettings(HeadUnitTypes.SeatPosition seatPosition,
                             HeadUnitTypes.SeatTrainingButton settings)
            throws HeadUnitTypes.ApiException;

    void subscribeSeatTrainingEvents()
            throws HeadUnitTypes.ApiException;

    void unsubscribeSeatTrainingEvents()
            throws HeadUnitTypes.ApiException;

    /**
     * Blind and roof shade each have a single toggle taking a typed action, plus a status
     * subscription pair.
     */
    void toggleBlind(HeadUnitTypes.SunprotectBlindPosition action)
            throws HeadUnitTypes.ApiException;

    void subscribeBlindStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeBlindStatus()
            throws HeadUnitTypes.ApiException;

    void toggleShade(HeadUnitTypes.RoofShadeSide action)
            throws HeadUnitTypes.ApiException;

    void subscribeRoofShadeStatus()
            throws HeadUnitTypes.ApiException;

    void unsubscribeRoofShadeStatus()
            throws HeadUnitTypes.ApiException;

    /**
     * Switches the alert for one favorite by id and type. The state is an OnOff value, not a
     * Boolean.
     */
    void activateFavoriteAlert(Long id, HeadUnitTypes.ContentType type, HeadUnitTypes.OnOff onOff)
            throws HeadUnitTypes.ApiException;

    void subscribeInitials(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;

    void unsubscribeInitials(HeadUnitTypes.Payload2 clientContext)
            throws HeadUnitTypes.ApiException;


    /**
     * The public modifier is implicit for interface methods and changes nothing here. The method
     * declares no throws clause and returns a boxed Integer, which may be null.
     */
    public Integer getVersion();

}
