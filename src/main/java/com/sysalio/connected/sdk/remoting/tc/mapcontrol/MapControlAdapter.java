package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.GestureRecognizedFingerWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MapAppearanceWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Request methods pair a response listener with a caller-chosen correlationId, which comes back in
 * the listener's callback so a caller can match responses to requests. Subscribe and unsubscribe
 * calls are keyed by listener and RSE side, so an unsubscribe should pass the same pair that was
 * subscribed.
 */
public interface MapControlAdapter extends Adapter {

    /**
     * Sets a new {@link HeadUnitTypes.MapType} in MainMap or SmallMap of the specified {@link HeadUnitTypes.RseSide}.
     *
     * @param listener
     *            the listener to get informed about the result of the request
     * @param correlationId
     *            the correlation id to associate the callback and response
     * @param rseSide
     *            the RSE side whose map is affected
     * @param mapType
     *            a new {@link HeadUnitTypes.MapType} for the map of the specified {@link HeadUnitTypes.RseSide}.
     */
    void requestSetMapType(MapControlSetMapTypeResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, HeadUnitTypes.MapType mapType);

    /**
     * Subscribe the passed {@link MapControlMapTypeChangedListener} to get informed about changed map types.
     *
     * @param listener
     *            to receive the callback with the changed map type
     * @param rseSide
     *            the RSE side for which the map types are to be collected.
     */
    void subscribeMapType(MapControlMapTypeChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Unsubscribe the previous registered {@link MapControlMapTypeChangedListener}.
     *
     * @param listener
     *            the listener that previous subscribed to get informed about the changed map type
     * @param rseSide
     *            the RSE side for which the map types are to be collected.
     */
    void unsubscribeMapType(MapControlMapTypeChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Requests to show the map screen.
     *
     * @param listener
     *            the listener to get informed about the result of the request
     * @param correlationId
     *            the correlation id to associate the callback and response
     * @param rseSide
     *            the RSE side on which the map screen is shown
     */
    void requestShowMapScreen(MapControlShowMapScreenResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide);

    /**
     * Subscribe the passed {@link MapControlCurrentContextChangedListener} to get informed about changed graphical
     * contexts.
     *
     * @param listener
     *            to receive the callback with the changed graphical context
     * @param rseSide
     */
    void subscribeCurrentContext(MapControlCurrentContextChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Unsubscribe the previous registered {@link MapControlCurrentContextChangedListener}.
     *
     * @param listener
     *            the listener that previous subscribed to get informed about the changed graphical context
     * @param rseSide
     */
    void unsubscribeCurrentContext(MapControlCurrentContextChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Subscribe the passed {@link MapControlDayNightModeChangedListener} to get informed about changed day/night modes.
     *
     * @param listener
     *            to receive the callback with the changed day/night mode
     * @param rseSide
     */
    void subscribeDayNightMode(MapControlDayNightModeChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Unsubscribe the previous registered {@link MapControlDayNightModeChangedListener}.
     *
     * @param listener
     *            the listener that previous subscribed to get informed about the changed day/night mode
     * @param rseSide
     */
    void unsubscribeDayNightMode(MapControlDayNightModeChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Subscribe the passed {@link MapControlRouteFocusOnChangedListener} to get informed about changed route focus
     * modes.
     *
     * @param listener
     *            to receive the callback with the changed route focus mode
     * @param rseSide
     * @see #requestSetRouteFocusOn
     */
    void subscribeRouteFocusOn(MapControlRouteFocusOnChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Unsubscribe the previous registered {@link MapControlRouteFocusOnChangedListener}.
     *
     * @param listener
     *            the listener that previous subscribed to get informed about the changed route focus mode
     * @param rseSide
     */
    void unsubscribeRouteFocusOn(MapControlRouteFocusOnChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Requests passed scrollOffset to set the vertical map scrolling for the SmallMap or the MainMap in Split View.
     *
     * @param listener
     * @param correlationId
     * @param rseSide
     * @param scrollOffset
     *            parameter "0.0" is the top of the client area and parameter "1.0" is the bottom of the client area.
     * @param scrollDuration
     *            animation in milliseconds
     */
    void requestSetMapScroll(MapControlSetMapScrollResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, Double scrollOffset, Integer scrollDuration);

    /**
     * Requests passed {@link HeadUnitTypes.MapOrientation} for the specified {@link HeadUnitTypes.MapType}.
     *
     * @param listener
     * @param correlationId
     * @param rseSide
     * @param mapType
     * @param mapOrientation
     */
    void requestSetMapOrientation(MapControlSetMapOrientationResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, HeadUnitTypes.MapType mapType, HeadUnitTypes.MapOrientation mapOrientation);

    /**
     * Reports the orientation of every map type as one collection of descriptors, unlike the
     * single-value change listeners.
     */
    void subscribeMapOrientationPerMapType(MapControlMapOrientationPerMapTypeChangedListener listener,
            HeadUnitTypes.RseSide rseSide);

    /**
     * Pass the same listener and RSE side given to subscribeMapOrientationPerMapType.
     */
    void unsubscribeMapOrientationPerMapType(MapControlMapOrientationPerMapTypeChangedListener listener,
            HeadUnitTypes.RseSide rseSide);

    /**
     * @param listener
     * @param correlationId
     * @param rseSide
     * @param eventType
     * @param gestureType
     * @param fingers
     * @param duration
     *            inMilliseconds
     */
    void requestSetRecognizedTouchGesture(MapControlSetRecognizedTouchGestureResponseListener listener,
            Integer correlationId, HeadUnitTypes.RseSide rseSide, HeadUnitTypes.TouchGestureKind eventType,
            HeadUnitTypes.GesturePhase gestureType, Collection<GestureRecognizedFingerWrapper> fingers,
            Double duration);

    /**
     * Its listener receives the scales as an array; subscribeMapScaleList delivers the same kind
     * of entries as a Collection.
     */
    @Deprecated
    void subscribeScaleList(MapControlScaleListChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Pairs with the deprecated subscribeScaleList and takes its listener type, not
     * MapControlMapScaleListChangedListener.
     */
    @Deprecated
    void unsubscribeScaleList(MapControlScaleListChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Takes both a scale id and a value in meters; the expected relation between the two is set by
     * the receiving side.
     */
    void requestSetMapScale(MapControlSetMapScaleResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, Integer scaleId, Long scaleValueInMeters);

    /**
     * Reports the appearance of every map type as one collection of descriptors on each change.
     */
    void subscribeMapAppearancePerMapType(MapControlMapAppearancePerMapTypeChangedListener listener,
            HeadUnitTypes.RseSide rseSide);

    /**
     * Pass the same listener and RSE side given to subscribeMapAppearancePerMapType.
     */
    void unsubscribeMapAppearancePerMapType(MapControlMapAppearancePerMapTypeChangedListener listener,
            HeadUnitTypes.RseSide rseSide);

    /**
     * The outcome comes only through the response listener; changes observed via
     * subscribeDayNightMode arrive separately.
     */
    void requestSetDayNightMode(MapControlSetDayNightModeResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, HeadUnitTypes.DayNightMode dayNightMode);

    /**
     * Delivers the single current scale entry, while subscribeMapScaleList delivers the full list
     * of entries.
     */
    void subscribeMapScale(MapControlMapScaleChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Pass the same listener and RSE side given to subscribeMapScale.
     */
    void unsubscribeMapScale(MapControlMapScaleChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Receives the scale entries as a Collection; this replaces the array-based
     * subscribeScaleList.
     */
    void subscribeMapScaleList(MapControlMapScaleListChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Pass the same listener and RSE side given to subscribeMapScaleList.
     */
    void unsubscribeMapScaleList(MapControlMapScaleListChangedListener listener, HeadUnitTypes.RseSide rseSide);

    /**
     * Targets one requested map type; appearance for all map types is observed through
     * subscribeMapAppearancePerMapType.
     */
    void requestSetMapAppearance(MapControlSetMapAppearanceResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, HeadUnitTypes.MapType requestedMapType, MapAppearanceWrapper mapAppearance);

    /**
     * Notifies when the standard color set for all map elements is switched on or off on the given
     * side.
     */
    void subscribeStandardColorSetOn(MapControlStandardColorSetOnChangedListener listener,
            HeadUnitTypes.RseSide rseSide);

    /**
     * Pass the same listener and RSE side given to subscribeStandardColorSetOn.
     */
    void unsubscribeStandardColorSetOn(MapControlStandardColorSetOnChangedListener listener,
            HeadUnitTypes.RseSide rseSide);

    /**
     * The result arrives asynchronously with the given correlationId and an ApiErrorKind.
     */
    void requestSetStandardColorSetOn(MapControlSetStandardColorSetOnResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, Boolean standardColorSetOn);

    /**
     * The outcome comes through the response listener; the new state is reported to
     * subscribeRouteFocusOn listeners.
     */
    void requestSetRouteFocusOn(MapControlSetRouteFocusOnResponseListener listener, Integer correlationId,
            HeadUnitTypes.RseSide rseSide, Boolean routeFocusOn);
}
