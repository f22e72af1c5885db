/*
 * Every callback follows one path: it logs its arguments at verbose level, looks up the notifier
 * for its listener interface in mNotifiers, and hands it a lambda that calls the matching listener
 * method. Responses use shipResponse with the request or operation number as key; media player,
 * browser and most media cross callbacks use filtered notifiers with the payload or control source
 * as key, and that key is never passed to the listener. Structs are wrapped one at a time, untyped
 * maps go through wrap, arrays through wrap and toArray, all inside the lambda, so conversion runs
 * each time the action runs.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.remoting.tc.climate.*;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.*;
import com.sysalio.connected.sdk.remoting.tc.general.*;
import com.sysalio.connected.sdk.remoting.tc.ioniser.*;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.*;
import com.sysalio.connected.sdk.remoting.tc.lights.*;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.*;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.*;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.*;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.*;
import com.sysalio.connected.sdk.remoting.tc.mediacross.*;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.*;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.*;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.*;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.*;
import com.sysalio.connected.sdk.remoting.tc.navigation.*;
import com.sysalio.connected.sdk.remoting.tc.scent.*;
import com.sysalio.connected.sdk.remoting.tc.seat.*;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.*;
import com.sysalio.connected.sdk.remoting.tc.telephony.*;
import com.sysalio.connected.sdk.remoting.tc.structs.*;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.TouchCommandListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Receives the head unit's touch command callbacks and hands each one to the listeners that the tc
 * adapters keep in the shared {@link TouchCommandNotifiers}: a response goes to the listener that
 * asked under its request id, a media player or browser event to the listeners of its media
 * instance, a media cross event to those of its control source, and every other event to all
 * listeners of its kind. Struct values reach the listeners in their wrapper classes.
 */
public class TouchCommandClientImpl extends AbstractEtchObjSession implements TouchCommandListener {

    /**
     * Shared registry of notifiers; this class only looks them up by listener class through get
     * and filtered and never registers listeners itself.
     */
    private final TouchCommandNotifiers mNotifiers;

    /**
     * The connection state notifier goes only to the superclass; the notifiers object is stored as
     * given and must be non-null before the first callback, since every callback dereferences it.
     */
    public TouchCommandClientImpl(ConnectionStateNotifier connectionStateNotifier,
            TouchCommandNotifiers notifiers) {
        super(connectionStateNotifier);
        mNotifiers = notifiers;
    }

    /**
     * The converter supplies the element list, then each element is wrapped in order; null
     * elements stay null and a null map gives a null list, not an empty one. The lambda's declared
     * parameter type fixes T, so wrap(m, (Folder v) -> new FolderWrapper(v)) yields a List of
     * FolderWrapper.
     */
    private static <T, W> List<W> wrap(Map<?, ?> untypedMap, Function<T, W> wrapper) {
        if (untypedMap == null) {
            return null;
        }
        List<T> values = UntypedMapConverter.convertToSortedList(untypedMap);
        // Presized to the element count, and the result always has exactly as many entries as the
        // converted list, nulls included.
        List<W> wrapped = new ArrayList<W>(values.size());
        for (T value : values) {
            wrapped.add(value != null ? wrapper.apply(value) : null);
        }
        return wrapped;
    }

    /**
     * Array counterpart of the map overload with the same null rules and order: {s1, null, s2}
     * becomes [wrapper(s1), null, wrapper(s2)], and a null array gives null.
     */
    private static <T, W> List<W> wrap(T[] array, Function<T, W> wrapper) {
        if (array == null) {
            return null;
        }
        List<W> wrapped = new ArrayList<W>(array.length);
        for (T value : array) {
            wrapped.add(value != null ? wrapper.apply(value) : null);
        }
        return wrapped;
    }

    /**
     * A zero-length typed array lets List.toArray allocate a new array of the wrapper's runtime
     * type sized to the list; a null list gives null, not an empty array.
     */
    private static <W> W[] toArray(List<W> list, W[] type) {
        return list != null ? list.toArray(type) : null;
    }

    /**
     * Goes to the plain notifyListeners path with no key; a null config reaches listeners as null,
     * anything else as a new GeneralDynamicConfigWrapper.
     */
    @Override
    public void General_onDynamicConfigChanged(final GeneralDynamicConfig dynamicConfig) {
        // Each callback logs its raw arguments before any conversion, so the log shows the
        // generated structs rather than their wrappers.
        Timber.v("General_onDynamicConfigChanged(%s)", dynamicConfig);
        mNotifiers.get(GeneralDynamicConfigChangedListener.class).notifyListeners(
                l -> l.onDynamicConfigChanged(
                        dynamicConfig != null ? new GeneralDynamicConfigWrapper(dynamicConfig) : null));
    }

    /**
     * reqId is both the shipResponse key and the listener's first argument, so the listener learns
     * which request the static config answers.
     */
    @Override
    public void General_onStaticConfigResponse(final Integer reqId, final GeneralStaticConfig staticConfig) {
        Timber.v("General_onStaticConfigResponse(%s, %s)", reqId, staticConfig);
        mNotifiers.get(GeneralStaticConfigResponseListener.class).shipResponse(reqId,
                l -> l.onStaticConfigResponse(
                        reqId,
                        staticConfig != null ? new GeneralStaticConfigWrapper(staticConfig) : null));
    }

    /**
     * The RseTarget value passes through unchanged; only the GraphicalContext struct is wrapped,
     * and only when it is non-null.
     */
    @Override
    public void Lifecycle_onGraphicalContextChanged(final RseTarget rseTarget, final GraphicalContext context) {
        Timber.v("Lifecycle_onGraphicalContextChanged(%s, %s)", rseTarget, context);
        mNotifiers.get(LifecycleGraphicalContextChangedListener.class).notifyListeners(
                l -> l.onGraphicalContextChanged(
                        rseTarget,
                        context != null ? new GraphicalContextWrapper(context) : null));
    }

    /**
     * Result-only response: the ResultCode is forwarded as received, keyed by reqId, with nothing
     * to wrap.
     */
    @Override
    public void Lifecycle_onSetGraphicalContextResponse(final Integer reqId, final ResultCode state) {
        Timber.v("Lifecycle_onSetGraphicalContextResponse(%s, %s)", reqId, state);
        mNotifiers.get(LifecycleSetGraphicalContextResponseListener.class).shipResponse(reqId,
                l -> l.onSetGraphicalContextResponse(reqId, state));
    }

    /**
     * Same shape as the graphical context response but carrying an ApiErrorKind; both values pass
     * through unconverted.
     */
    @Override
    public void Lifecycle_onTurnOnDisplayResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("Lifecycle_onTurnOnDisplayResponse(%s, %s)", reqId, state);
        mNotifiers.get(LifecycleTurnOnDisplayResponseListener.class).shipResponse(reqId,
                l -> l.onTurnOnDisplayResponse(reqId, state));
    }

    /**
     * A single value forwarded without conversion to the notifier of the left-side listener class.
     */
    @Override
    public void Lifecycle_onPowerStateDetailedLeftChanged(final InfotainmentFrontState infotainmentFrontState) {
        Timber.v("Lifecycle_onPowerStateDetailedLeftChanged(%s)", infotainmentFrontState);
        mNotifiers.get(LifecyclePowerStateDetailedLeftChangedListener.class).notifyListeners(
                l -> l.onPowerStateDetailedLeftChanged(infotainmentFrontState));
    }

    /**
     * Mirror of the left-side event, looked up under its own listener class, with the value again
     * forwarded raw.
     */
    @Override
    public void Lifecycle_onPowerStateDetailedRightChanged(final InfotainmentFrontState infotainmentFrontState) {
        Timber.v("Lifecycle_onPowerStateDetailedRightChanged(%s)", infotainmentFrontState);
        mNotifiers.get(LifecyclePowerStateDetailedRightChangedListener.class).notifyListeners(
                l -> l.onPowerStateDetailedRightChanged(infotainmentFrontState));
    }

    /**
     * VehicleCondition is wrapped each time the action runs; a null condition is passed on as null
     * rather than dropped.
     */
    @Override
    public void Lifecycle_onVehicleConditionChanged(final VehicleCondition condition) {
        Timber.v("Lifecycle_onVehicleConditionChanged(%s)", condition);
        mNotifiers.get(LifecycleVehicleConditionChangedListener.class).notifyListeners(
                l -> l.onVehicleConditionChanged(
                        condition != null ? new VehicleConditionWrapper(condition) : null));
    }

    /**
     * The status struct becomes a StatusInfotainmentFrontDetailWrapper; the null check sits inside
     * the lambda and is evaluated on every run of the action.
     */
    @Override
    public void Lifecycle_onStatusInfotainmentFrontDetailChanged(final StatusInfotainmentFrontDetail status) {
        Timber.v("Lifecycle_onStatusInfotainmentFrontDetailChanged(%s)", status);
        mNotifiers.get(LifecycleStatusInfotainmentFrontDetailChangedListener.class).notifyListeners(
                l -> l.onStatusInfotainmentFrontDetailChanged(
                        status != null ? new StatusInfotainmentFrontDetailWrapper(status) : null));
    }

    /**
     * NaviRegion response keyed by reqId; the region value is forwarded exactly as received.
     */
    @Override
    public void Navigation_onNavigationVariantResponse(final Integer reqId, final NaviRegion naviVariantTypes) {
        Timber.v("Navigation_onNavigationVariantResponse(%s, %s)", reqId, naviVariantTypes);
        mNotifiers.get(NavigationNavigationVariantResponseListener.class).shipResponse(reqId,
                l -> l.onNavigationVariantResponse(reqId, naviVariantTypes));
    }

    /**
     * RouteCalculationState is passed on unwrapped to the guidance state listeners.
     */
    @Override
    public void Navigation_onGuidanceStateChanged(final RouteCalculationState routeCalculationState) {
        Timber.v("Navigation_onGuidanceStateChanged(%s)", routeCalculationState);
        mNotifiers.get(NavigationGuidanceStateChangedListener.class).notifyListeners(
                l -> l.onGuidanceStateChanged(routeCalculationState));
    }

    /**
     * A non-null NavigationCurrentLocation reaches listeners only inside its wrapper, never as the
     * raw struct.
     */
    @Override
    public void Navigation_onCurrentLocationChanged(final NavigationCurrentLocation currentLocation) {
        Timber.v("Navigation_onCurrentLocationChanged(%s)", currentLocation);
        mNotifiers.get(NavigationCurrentLocationChangedListener.class).notifyListeners(
                l -> l.onCurrentLocationChanged(
                        currentLocation != null ? new NavigationCurrentLocationWrapper(currentLocation) : null));
    }

    /**
     * Only the destination info struct is converted; with a null argument the action still runs
     * and passes null to the listener.
     */
    @Override
    public void Navigation_onNextDestinationInfoChanged(final NavigationDestinationInfo nextDestinationInfo) {
        Timber.v("Navigation_onNextDestinationInfoChanged(%s)", nextDestinationInfo);
        mNotifiers.get(NavigationNextDestinationInfoChangedListener.class).notifyListeners(
                l -> l.onNextDestinationInfoChanged(
                        nextDestinationInfo != null ? new NavigationDestinationInfoWrapper(nextDestinationInfo) : null));
    }

    /**
     * No wrapper is cached, so every run of the action builds a fresh
     * NavigationAverageSpeedWrapper.
     */
    @Override
    public void Navigation_onAverageSpeedChanged(final NavigationAverageSpeed averageSpeed) {
        Timber.v("Navigation_onAverageSpeedChanged(%s)", averageSpeed);
        mNotifiers.get(NavigationAverageSpeedChangedListener.class).notifyListeners(
                l -> l.onAverageSpeedChanged(
                        averageSpeed != null ? new NavigationAverageSpeedWrapper(averageSpeed) : null));
    }

    /**
     * Same conversion rule as the average speed event, applied to NavigationAverageConsumption.
     */
    @Override
    public void Navigation_onAverageConsumptionChanged(final NavigationAverageConsumption averageConsumption) {
        Timber.v("Navigation_onAverageConsumptionChanged(%s)", averageConsumption);
        mNotifiers.get(NavigationAverageConsumptionChangedListener.class).notifyListeners(
                l -> l.onAverageConsumptionChanged(
                        averageConsumption != null ? new NavigationAverageConsumptionWrapper(averageConsumption) : null));
    }

    /**
     * The listener receives a NavigationDrivingInfoStateWrapper around the struct, or null when
     * none arrived.
     */
    @Override
    public void Navigation_onDrivingInfoChanged(final NavigationDrivingInfoState drivingInfo) {
        Timber.v("Navigation_onDrivingInfoChanged(%s)", drivingInfo);
        mNotifiers.get(NavigationDrivingInfoChangedListener.class).notifyListeners(
                l -> l.onDrivingInfoChanged(
                        drivingInfo != null ? new NavigationDrivingInfoStateWrapper(drivingInfo) : null));
    }

    /**
     * Result and error travel side by side: the location is wrapped when present while the
     * AddressError is forwarded untouched, so a listener can receive a null location together with
     * an error value.
     */
    @Override
    public void Navigation_onReverseGeoCodeResponse(final Integer reqId,
            final NavigationValidatedLocation location,
            final AddressError error) {
        Timber.v("Navigation_onReverseGeoCodeResponse(%s, %s, %s)", reqId, location, error);
        mNotifiers.get(NavigationReverseGeoCodeResponseListener.class).shipResponse(reqId,
                l -> l.onReverseGeoCodeResponse(
                        reqId,
                        location != null ? new NavigationValidatedLocationWrapper(location) : null,
                        error));
    }

    /**
     * ClimateFondSettings is wrapped when present and broadcast without any key.
     */
    @Override
    public void Climate_onFondSettingsChanged(final ClimateFondSettings fondSettings) {
        Timber.v("Climate_onFondSettingsChanged(%s)", fondSettings);
        mNotifiers.get(ClimateFondSettingsChangedListener.class).notifyListeners(
                l -> l.onFondSettingsChanged(
                        fondSettings != null ? new ClimateFondSettingsWrapper(fondSettings) : null));
    }

    /**
     * Seat settings follow the same rule: wrapped when present, null otherwise, to every listener
     * of this class.
     */
    @Override
    public void Climate_onSeatSettingsChanged(final ClimateSeatSettings seatSettings) {
        Timber.v("Climate_onSeatSettingsChanged(%s)", seatSettings);
        mNotifiers.get(ClimateSeatSettingsChangedListener.class).notifyListeners(
                l -> l.onSeatSettingsChanged(
                        seatSettings != null ? new ClimateSeatSettingsWrapper(seatSettings) : null));
    }

    /**
     * Climate variant of the seat capabilities response; SeatControl_onSeatCapabilitiesResponse
     * uses a different listener class and wrapper type.
     */
    @Override
    public void Climate_onSeatCapabilitiesResponse(final Integer reqId,
            final ClimateSeatCapabilities capabilities) {
        Timber.v("Climate_onSeatCapabilitiesResponse(%s, %s)", reqId, capabilities);
        mNotifiers.get(ClimateSeatCapabilitiesResponseListener.class).shipResponse(reqId,
                l -> l.onSeatCapabilitiesResponse(
                        reqId,
                        capabilities != null ? new ClimateSeatCapabilitiesWrapper(capabilities) : null));
    }

    /**
     * Scent status struct wrapped in ClimateScentStatusWrapper, or null.
     */
    @Override
    public void Climate_onScentStatusChanged(final ClimateScentStatus scentStatus) {
        Timber.v("Climate_onScentStatusChanged(%s)", scentStatus);
        mNotifiers.get(ClimateScentStatusChangedListener.class).notifyListeners(
                l -> l.onScentStatusChanged(
                        scentStatus != null ? new ClimateScentStatusWrapper(scentStatus) : null));
    }

    /**
     * The Boolean stays boxed, so a null value reaches listeners as null rather than false.
     */
    @Override
    public void Climate_onVentilationIoniserChanged(final Boolean value) {
        Timber.v("Climate_onVentilationIoniserChanged(%s)", value);
        mNotifiers.get(ClimateVentilationIoniserChangedListener.class).notifyListeners(
                l -> l.onVentilationIoniserChanged(value));
    }

    /**
     * Both the duration text and the call id pass through unchanged, in that order.
     */
    @Override
    public void Telephony_onCallDurationChanged(final String duration, final Integer callID) {
        Timber.v("Telephony_onCallDurationChanged(%s, %s)", duration, callID);
        mNotifiers.get(TelephonyCallDurationChangedListener.class).notifyListeners(
                l -> l.onCallDurationChanged(duration, callID));
    }

    /**
     * The untyped map becomes a list of TelephonyIndexItemWrapper through wrap; a null map arrives
     * at the listener as a null list.
     */
    @Override
    public void Telephony_onIndexItemResponse(final Integer reqId, final Map<?, ?> indexItem) {
        Timber.v("Telephony_onIndexItemResponse(%s, %s)", reqId, indexItem);
        mNotifiers.get(TelephonyIndexItemResponseListener.class).shipResponse(reqId,
                l -> l.onIndexItemResponse(
                        reqId,
                        wrap(indexItem, (TelephonyIndexItem v) -> new TelephonyIndexItemWrapper(v))));
    }

    /**
     * Call history fragment wrapped when present and delivered with its reqId.
     */
    @Override
    public void Telephony_onCallHistoryResponse(final Integer reqId,
            final TelephonyCallHistoryFragment callHistoryFragment) {
        Timber.v("Telephony_onCallHistoryResponse(%s, %s)", reqId, callHistoryFragment);
        mNotifiers.get(TelephonyCallHistoryResponseListener.class).shipResponse(reqId,
                l -> l.onCallHistoryResponse(
                        reqId,
                        callHistoryFragment != null ? new TelephonyCallHistoryFragmentWrapper(callHistoryFragment) : null));
    }

    /**
     * Contact list fragment handled like the call history fragment, under its own listener class.
     */
    @Override
    public void Telephony_onContactsListResponse(final Integer reqId,
            final TelephonyContactListFragment contactListFragment) {
        Timber.v("Telephony_onContactsListResponse(%s, %s)", reqId, contactListFragment);
        mNotifiers.get(TelephonyContactsListResponseListener.class).shipResponse(reqId,
                l -> l.onContactsListResponse(
                        reqId,
                        contactListFragment != null ? new TelephonyContactListFragmentWrapper(contactListFragment) : null));
    }

    /**
     * Only the item map is converted; the two length bounds are forwarded unchecked as boxed
     * Integers after the list.
     */
    @Override
    public void Telephony_onNumberCompletionResultResponse(final Integer reqId,
            final Map<?,
            ?> item,
            final Integer minNumberLength,
            final Integer maxNumberLength) {
        Timber.v("Telephony_onNumberCompletionResultResponse(%s, %s, %s, %s)", reqId, item, minNumberLength, maxNumberLength);
        mNotifiers.get(TelephonyNumberCompletionResultResponseListener.class).shipResponse(reqId,
                l -> l.onNumberCompletionResultResponse(
                        reqId,
                        wrap(item, (TelephonyNumberCompletionResult v) -> new TelephonyNumberCompletionResultWrapper(v)),
                        minNumberLength,
                        maxNumberLength));
    }

    /**
     * The byte array reference goes to the listener as is, so every run of the action hands over
     * the same array; the log line shows that reference, not the bytes.
     */
    @Override
    public void Telephony_onContactPictureResponse(final Integer reqId, final byte[] picture) {
        Timber.v("Telephony_onContactPictureResponse(%s, %s)", reqId, picture);
        mNotifiers.get(TelephonyContactPictureResponseListener.class).shipResponse(reqId,
                l -> l.onContactPictureResponse(reqId, picture));
    }

    /**
     * Rear phone data wrapped in TelephonyRearPhoneWrapper when present.
     */
    @Override
    public void Telephony_onRearPhoneChanged(final TelephonyRearPhone data) {
        Timber.v("Telephony_onRearPhoneChanged(%s)", data);
        mNotifiers.get(TelephonyRearPhoneChangedListener.class).notifyListeners(
                l -> l.onRearPhoneChanged(
                        data != null ? new TelephonyRearPhoneWrapper(data) : null));
    }

    /**
     * TelephonyResult is forwarded raw, keyed by reqId.
     */
    @Override
    public void Telephony_onDialActionResponse(final Integer reqId, final TelephonyResult hkResult) {
        Timber.v("Telephony_onDialActionResponse(%s, %s)", reqId, hkResult);
        mNotifiers.get(TelephonyDialActionResponseListener.class).shipResponse(reqId,
                l -> l.onDialActionResponse(reqId, hkResult));
    }

    /**
     * Blind status struct wrapped when present and broadcast to all listeners of the class.
     */
    @Override
    public void Sunprotect_onBlindStatusChanged(final SunprotectBlindStatus status) {
        Timber.v("Sunprotect_onBlindStatusChanged(%s)", status);
        mNotifiers.get(SunprotectBlindStatusChangedListener.class).notifyListeners(
                l -> l.onBlindStatusChanged(
                        status != null ? new SunprotectBlindStatusWrapper(status) : null));
    }

    /**
     * Roof shade status handled like the blind status, under its own listener class.
     */
    @Override
    public void Sunprotect_onRoofShadeStatusChanged(final SunprotectRoofShadeStatus status) {
        Timber.v("Sunprotect_onRoofShadeStatusChanged(%s)", status);
        mNotifiers.get(SunprotectRoofShadeStatusChangedListener.class).notifyListeners(
                l -> l.onRoofShadeStatusChanged(
                        status != null ? new SunprotectRoofShadeStatusWrapper(status) : null));
    }

    /**
     * The key is named requestId here but serves exactly as reqId does elsewhere: shipResponse key
     * and first listener argument.
     */
    @Override
    public void Sunprotect_onCapabilitiesResponse(final Integer requestId,
            final SunprotectCapabilities capabilities) {
        Timber.v("Sunprotect_onCapabilitiesResponse(%s, %s)", requestId, capabilities);
        mNotifiers.get(SunprotectCapabilitiesResponseListener.class).shipResponse(requestId,
                l -> l.onCapabilitiesResponse(
                        requestId,
                        capabilities != null ? new SunprotectCapabilitiesWrapper(capabilities) : null));
    }

    /**
     * Interior light capabilities wrapped when present and keyed by reqId.
     */
    @Override
    public void Lights_onInteriorLightCapabilitiesResponse(final Integer reqId,
            final LightsInteriorLightCapabilities interiorLightCapabilities) {
        Timber.v("Lights_onInteriorLightCapabilitiesResponse(%s, %s)", reqId, interiorLightCapabilities);
        mNotifiers.get(LightsInteriorLightCapabilitiesResponseListener.class).shipResponse(reqId,
                l -> l.onInteriorLightCapabilitiesResponse(
                        reqId,
                        interiorLightCapabilities != null ? new LightsInteriorLightCapabilitiesWrapper(interiorLightCapabilities) : null));
    }

    /**
     * Interior settings use LightsInteriorSettingsWrapper, while the accent and speaker events
     * share LightsSettingsWrapper.
     */
    @Override
    public void Lights_onInteriorLightChanged(final LightsInteriorSettings hkLightInteriorSettings) {
        Timber.v("Lights_onInteriorLightChanged(%s)", hkLightInteriorSettings);
        mNotifiers.get(LightsInteriorLightChangedListener.class).notifyListeners(
                l -> l.onInteriorLightChanged(
                        hkLightInteriorSettings != null ? new LightsInteriorSettingsWrapper(hkLightInteriorSettings) : null));
    }

    /**
     * Accent light capabilities response, wrapped and keyed like the interior one.
     */
    @Override
    public void Lights_onAccentLightCapabilitiesResponse(final Integer reqId,
            final LightsAccentLightCapabilities accentLightCapabilities) {
        Timber.v("Lights_onAccentLightCapabilitiesResponse(%s, %s)", reqId, accentLightCapabilities);
        mNotifiers.get(LightsAccentLightCapabilitiesResponseListener.class).shipResponse(reqId,
                l -> l.onAccentLightCapabilitiesResponse(
                        reqId,
                        accentLightCapabilities != null ? new LightsAccentLightCapabilitiesWrapper(accentLightCapabilities) : null));
    }

    /**
     * LightsSettings wrapped for the accent light listeners.
     */
    @Override
    public void Lights_onAccentLightChanged(final LightsSettings hkLightSettings) {
        Timber.v("Lights_onAccentLightChanged(%s)", hkLightSettings);
        mNotifiers.get(LightsAccentLightChangedListener.class).notifyListeners(
                l -> l.onAccentLightChanged(
                        hkLightSettings != null ? new LightsSettingsWrapper(hkLightSettings) : null));
    }

    /**
     * Speaker light capabilities response, wrapped and keyed by reqId.
     */
    @Override
    public void Lights_onSpeakerLightCapabilitiesResponse(final Integer reqId,
            final LightsSpeakerLightCapabilities speakerLightCapabilities) {
        Timber.v("Lights_onSpeakerLightCapabilitiesResponse(%s, %s)", reqId, speakerLightCapabilities);
        mNotifiers.get(LightsSpeakerLightCapabilitiesResponseListener.class).shipResponse(reqId,
                l -> l.onSpeakerLightCapabilitiesResponse(
                        reqId,
                        speakerLightCapabilities != null ? new LightsSpeakerLightCapabilitiesWrapper(speakerLightCapabilities) : null));
    }

    /**
     * Same LightsSettings struct and wrapper as the accent event, looked up under its own listener
     * class.
     */
    @Override
    public void Lights_onSpeakerLightChanged(final LightsSettings hkLightSettings) {
        Timber.v("Lights_onSpeakerLightChanged(%s)", hkLightSettings);
        mNotifiers.get(LightsSpeakerLightChangedListener.class).notifyListeners(
                l -> l.onSpeakerLightChanged(
                        hkLightSettings != null ? new LightsSettingsWrapper(hkLightSettings) : null));
    }

    /**
     * Map control events carry the RseSide first; it is forwarded unchanged while the
     * GraphicalContext is wrapped as in the lifecycle event.
     */
    @Override
    public void MapControl_onCurrentContextChanged(final RseSide mapView, final GraphicalContext context) {
        Timber.v("MapControl_onCurrentContextChanged(%s, %s)", mapView, context);
        mNotifiers.get(MapControlCurrentContextChangedListener.class).notifyListeners(
                l -> l.onCurrentContextChanged(
                        mapView,
                        context != null ? new GraphicalContextWrapper(context) : null));
    }

    /**
     * Both the side and the DayNightMode pass through without conversion.
     */
    @Override
    public void MapControl_onDayNightModeChanged(final RseSide mapView, final DayNightMode mode) {
        Timber.v("MapControl_onDayNightModeChanged(%s, %s)", mapView, mode);
        mNotifiers.get(MapControlDayNightModeChangedListener.class).notifyListeners(
                l -> l.onDayNightModeChanged(mapView, mode));
    }

    /**
     * The per-map-type appearance map is turned into a list of descriptor wrappers; the side stays
     * the first listener argument.
     */
    @Override
    public void MapControl_onMapAppearancePerMapTypeChanged(final RseSide mapView, final Map<?, ?> appearancePerMapType) {
        Timber.v("MapControl_onMapAppearancePerMapTypeChanged(%s, %s)", mapView, appearancePerMapType);
        mNotifiers.get(MapControlMapAppearancePerMapTypeChangedListener.class).notifyListeners(
                l -> l.onMapAppearancePerMapTypeChanged(
                        mapView,
                        wrap(appearancePerMapType, (MapAppearancePerMapTypeDescriptor v) -> new MapAppearancePerMapTypeDescriptorWrapper(v))));
    }

    /**
     * Orientation descriptors are converted the same way as the appearance descriptors.
     */
    @Override
    public void MapControl_onMapOrientationPerMapTypeChanged(final RseSide mapView, final Map<?, ?> orientationPerMapType) {
        Timber.v("MapControl_onMapOrientationPerMapTypeChanged(%s, %s)", mapView, orientationPerMapType);
        mNotifiers.get(MapControlMapOrientationPerMapTypeChangedListener.class).notifyListeners(
                l -> l.onMapOrientationPerMapTypeChanged(
                        mapView,
                        wrap(orientationPerMapType, (MapOrientationPerMapTypeDescriptor v) -> new MapOrientationPerMapTypeDescriptorWrapper(v))));
    }

    /**
     * A single ScaleListEntry, wrapped when present; both list variants reuse
     * ScaleListEntryWrapper.
     */
    @Override
    public void MapControl_onMapScaleChanged(final RseSide mapView, final ScaleListEntry scale) {
        Timber.v("MapControl_onMapScaleChanged(%s, %s)", mapView, scale);
        mNotifiers.get(MapControlMapScaleChangedListener.class).notifyListeners(
                l -> l.onMapScaleChanged(
                        mapView,
                        scale != null ? new ScaleListEntryWrapper(scale) : null));
    }

    /**
     * Takes the scale list as an untyped map and delivers a List of ScaleListEntryWrapper, unlike
     * onScaleListChanged, which takes and delivers arrays.
     */
    @Override
    public void MapControl_onMapScaleListChanged(final RseSide mapView, final Map<?, ?> scaleList) {
        Timber.v("MapControl_onMapScaleListChanged(%s, %s)", mapView, scaleList);
        mNotifiers.get(MapControlMapScaleListChangedListener.class).notifyListeners(
                l -> l.onMapScaleListChanged(
                        mapView,
                        wrap(scaleList, (ScaleListEntry v) -> new ScaleListEntryWrapper(v))));
    }

    /**
     * Side and MapType are forwarded as received.
     */
    @Override
    public void MapControl_onMapTypeChanged(final RseSide mapView, final MapType mapType) {
        Timber.v("MapControl_onMapTypeChanged(%s, %s)", mapView, mapType);
        mNotifiers.get(MapControlMapTypeChangedListener.class).notifyListeners(
                l -> l.onMapTypeChanged(mapView, mapType));
    }

    /**
     * The boxed Boolean is forwarded as is, null included.
     */
    @Override
    public void MapControl_onRouteFocusOnChanged(final RseSide mapView, final Boolean routeFocusOn) {
        Timber.v("MapControl_onRouteFocusOnChanged(%s, %s)", mapView, routeFocusOn);
        mNotifiers.get(MapControlRouteFocusOnChangedListener.class).notifyListeners(
                l -> l.onRouteFocusOnChanged(mapView, routeFocusOn));
    }

    /**
     * wrap turns the ScaleListEntry array into a wrapper list and toArray turns it back into a
     * ScaleListEntryWrapper array: two entries give a two-element array, a null array gives null.
     */
    @Override
    public void MapControl_onScaleListChanged(final RseSide mapView, final ScaleListEntry[] scaleList) {
        Timber.v("MapControl_onScaleListChanged(%s, %s)", mapView, scaleList);
        mNotifiers.get(MapControlScaleListChangedListener.class).notifyListeners(
                l -> l.onScaleListChanged(
                        mapView,
                        toArray(wrap(scaleList, (ScaleListEntry v) -> new ScaleListEntryWrapper(v)), new ScaleListEntryWrapper[0])));
    }

    /**
     * Setter responses from here on share one shape: reqId is the shipResponse key and the
     * ApiErrorKind is forwarded raw.
     */
    @Override
    public void MapControl_onSetDayNightModeResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetDayNightModeResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetDayNightModeResponseListener.class).shipResponse(reqId,
                l -> l.onSetDayNightModeResponse(reqId, state));
    }

    /**
     * Appearance setter result, looked up under its own listener class like each setter response.
     */
    @Override
    public void MapControl_onSetMapAppearanceResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetMapAppearanceResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetMapAppearanceResponseListener.class).shipResponse(reqId,
                l -> l.onSetMapAppearanceResponse(reqId, state));
    }

    /**
     * Orientation setter result, keyed and forwarded like the other setter responses.
     */
    @Override
    public void MapControl_onSetMapOrientationResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetMapOrientationResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetMapOrientationResponseListener.class).shipResponse(reqId,
                l -> l.onSetMapOrientationResponse(reqId, state));
    }

    /**
     * Scale setter result; no state is kept here, the value is only relayed.
     */
    @Override
    public void MapControl_onSetMapScaleResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetMapScaleResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetMapScaleResponseListener.class).shipResponse(reqId,
                l -> l.onSetMapScaleResponse(reqId, state));
    }

    /**
     * Scroll setter result relayed with its reqId.
     */
    @Override
    public void MapControl_onSetMapScrollResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetMapScrollResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetMapScrollResponseListener.class).shipResponse(reqId,
                l -> l.onSetMapScrollResponse(reqId, state));
    }

    /**
     * Map type setter result relayed with its reqId.
     */
    @Override
    public void MapControl_onSetMapTypeResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetMapTypeResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetMapTypeResponseListener.class).shipResponse(reqId,
                l -> l.onSetMapTypeResponse(reqId, state));
    }

    /**
     * Touch gesture setter result relayed with its reqId.
     */
    @Override
    public void MapControl_onSetRecognizedTouchGestureResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetRecognizedTouchGestureResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetRecognizedTouchGestureResponseListener.class).shipResponse(reqId,
                l -> l.onSetRecognizedTouchGestureResponse(reqId, state));
    }

    /**
     * Route focus setter result relayed with its reqId.
     */
    @Override
    public void MapControl_onSetRouteFocusOnResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetRouteFocusOnResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetRouteFocusOnResponseListener.class).shipResponse(reqId,
                l -> l.onSetRouteFocusOnResponse(reqId, state));
    }

    /**
     * Standard color set setter result relayed with its reqId.
     */
    @Override
    public void MapControl_onSetStandardColorSetOnResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onSetStandardColorSetOnResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlSetStandardColorSetOnResponseListener.class).shipResponse(reqId,
                l -> l.onSetStandardColorSetOnResponse(reqId, state));
    }

    /**
     * Map screen result relayed with its reqId.
     */
    @Override
    public void MapControl_onShowMapScreenResponse(final Integer reqId, final ApiErrorKind state) {
        Timber.v("MapControl_onShowMapScreenResponse(%s, %s)", reqId, state);
        mNotifiers.get(MapControlShowMapScreenResponseListener.class).shipResponse(reqId,
                l -> l.onShowMapScreenResponse(reqId, state));
    }

    /**
     * Side and boxed Boolean forwarded unchanged.
     */
    @Override
    public void MapControl_onStandardColorSetOnChanged(final RseSide mapView, final Boolean standardColorSetOn) {
        Timber.v("MapControl_onStandardColorSetOnChanged(%s, %s)", mapView, standardColorSetOn);
        mNotifiers.get(MapControlStandardColorSetOnChangedListener.class).notifyListeners(
                l -> l.onStandardColorSetOnChanged(mapView, standardColorSetOn));
    }

    /**
     * Seat control capabilities keyed by reqId and wrapped in SeatCapabilitiesWrapper, separate
     * from the climate seat capabilities response.
     */
    @Override
    public void SeatControl_onSeatCapabilitiesResponse(final Integer reqId, final SeatCapabilities seatCapabilities) {
        Timber.v("SeatControl_onSeatCapabilitiesResponse(%s, %s)", reqId, seatCapabilities);
        mNotifiers.get(SeatControlSeatCapabilitiesResponseListener.class).shipResponse(reqId,
                l -> l.onSeatCapabilitiesResponse(
                        reqId,
                        seatCapabilities != null ? new SeatCapabilitiesWrapper(seatCapabilities) : null));
    }

    /**
     * All three values pass through unconverted, with massageProgram and level following
     * seatPosition in the received order.
     */
    @Override
    public void SeatControl_onSeatMassageEventsChanged(final SeatPosition seatPosition,
            final SeatMassageProgram massageProgram,
            final SeatVentilationLevel level) {
        Timber.v("SeatControl_onSeatMassageEventsChanged(%s, %s, %s)", seatPosition, massageProgram, level);
        mNotifiers.get(SeatControlSeatMassageEventsChangedListener.class).notifyListeners(
                l -> l.onSeatMassageEventsChanged(seatPosition, massageProgram, level));
    }

    /**
     * Only the training status is wrapped; the seat position stays raw.
     */
    @Override
    public void SeatControl_onSeatTrainingEventsChanged(final SeatPosition seatPosition,
            final SeatTrainingStatus trainingStatus) {
        Timber.v("SeatControl_onSeatTrainingEventsChanged(%s, %s)", seatPosition, trainingStatus);
        mNotifiers.get(SeatControlSeatTrainingEventsChangedListener.class).notifyListeners(
                l -> l.onSeatTrainingEventsChanged(
                        seatPosition,
                        trainingStatus != null ? new SeatTrainingStatusWrapper(trainingStatus) : null));
    }

    @Override
    public void TunerCoding_onSdarsCodingsResponse(final Integer reqId, final SdarsCodings sdarsCodings) {
        Timber.v("TunerCoding_onSdarsCodingsResponse(%s, %s)", reqId, sdarsCodings);
    }

    @Override
    public void TunerCoding_onFmAmDabCodingsResponse(final Integer reqId, final FmAmDabCodings fmAmDabCodings) {
        Timber.v("TunerCoding_onFmAmDabCodingsResponse(%s, %s)", reqId, fmAmDabCodings);
    }

    @Override
    public void TunerCoding_onTvCodingsResponse(final Integer reqId, final TvCodings tvCodings) {
        Timber.v("TunerCoding_onTvCodingsResponse(%s, %s)", reqId, tvCodings);
    }

    /**
     * Traffic announcement struct wrapped in DataTrafficAnnouncementWrapper when present.
     */
    @Override
    public void MediaTunerFmAmDab_onDataTrafficAnnouncementChanged(final DataTrafficAnnouncement tunerFmAmDabTrafficAnnouncement) {
        Timber.v("MediaTunerFmAmDab_onDataTrafficAnnouncementChanged(%s)", tunerFmAmDabTrafficAnnouncement);
        mNotifiers.get(MediaTunerFmAmDabDataTrafficAnnouncementChangedListener.class).notifyListeners(
                l -> l.onDataTrafficAnnouncementChanged(
                        tunerFmAmDabTrafficAnnouncement != null ? new DataTrafficAnnouncementWrapper(tunerFmAmDabTrafficAnnouncement) : null));
    }

    /**
     * OnOff value forwarded raw to the TP switch listeners.
     */
    @Override
    public void MediaTunerFmAmDab_onTpSwitchStatusChanged(final OnOff onOff) {
        Timber.v("MediaTunerFmAmDab_onTpSwitchStatusChanged(%s)", onOff);
        mNotifiers.get(MediaTunerFmAmDabTpSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onTpSwitchStatusChanged(onOff));
    }

    /**
     * OnOff value forwarded raw to the RDS switch listeners.
     */
    @Override
    public void MediaTunerFmAmDab_onRdsSwitchStatusChanged(final OnOff onOff) {
        Timber.v("MediaTunerFmAmDab_onRdsSwitchStatusChanged(%s)", onOff);
        mNotifiers.get(MediaTunerFmAmDabRdsSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onRdsSwitchStatusChanged(onOff));
    }

    /**
     * FrequencyKhz is wrapped in FrequencyKhzWrapper; the AM event below uses the same wrapper
     * under a different listener class.
     */
    @Override
    public void MediaTunerFmAmDab_onFrequencyManualSeekFmChanged(final FrequencyKhz frequencykHz) {
        Timber.v("MediaTunerFmAmDab_onFrequencyManualSeekFmChanged(%s)", frequencykHz);
        mNotifiers.get(MediaTunerFmAmDabFrequencyManualSeekFmChangedListener.class).notifyListeners(
                l -> l.onFrequencyManualSeekFmChanged(
                        frequencykHz != null ? new FrequencyKhzWrapper(frequencykHz) : null));
    }

    /**
     * AM counterpart of the FM manual seek event.
     */
    @Override
    public void MediaTunerFmAmDab_onFrequencyManualSeekAmChanged(final FrequencyKhz frequencykHz) {
        Timber.v("MediaTunerFmAmDab_onFrequencyManualSeekAmChanged(%s)", frequencykHz);
        mNotifiers.get(MediaTunerFmAmDabFrequencyManualSeekAmChangedListener.class).notifyListeners(
                l -> l.onFrequencyManualSeekAmChanged(
                        frequencykHz != null ? new FrequencyKhzWrapper(frequencykHz) : null));
    }

    /**
     * OnOff value forwarded raw to the HD switch listeners.
     */
    @Override
    public void MediaTunerFmAmDab_onHdSwitchStatusChanged(final OnOff onOff) {
        Timber.v("MediaTunerFmAmDab_onHdSwitchStatusChanged(%s)", onOff);
        mNotifiers.get(MediaTunerFmAmDabHdSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onHdSwitchStatusChanged(onOff));
    }

    /**
     * The following-switch value is forwarded without conversion.
     */
    @Override
    public void MediaTunerFmAmDab_onFmDabFmFollowingSwitchStatusChanged(final FmDabFollowingSwitch fmDabFollowingSwitch) {
        Timber.v("MediaTunerFmAmDab_onFmDabFmFollowingSwitchStatusChanged(%s)", fmDabFollowingSwitch);
        mNotifiers.get(MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onFmDabFmFollowingSwitchStatusChanged(fmDabFollowingSwitch));
    }

    /**
     * The three current-station events share the CurrentStationFmDabAm struct and wrapper and
     * differ only in the listener class they notify.
     */
    @Override
    public void MediaTunerFmAmDab_onCurrentStationFmDabChanged(final CurrentStationFmDabAm currentStationFmDabAm) {
        Timber.v("MediaTunerFmAmDab_onCurrentStationFmDabChanged(%s)", currentStationFmDabAm);
        mNotifiers.get(MediaTunerFmAmDabCurrentStationFmDabChangedListener.class).notifyListeners(
                l -> l.onCurrentStationFmDabChanged(
                        currentStationFmDabAm != null ? new CurrentStationFmDabAmWrapper(currentStationFmDabAm) : null));
    }

    /**
     * AM current-station update, wrapped like the other two.
     */
    @Override
    public void MediaTunerFmAmDab_onCurrentStationAmChanged(final CurrentStationFmDabAm currentStationFmDabAm) {
        Timber.v("MediaTunerFmAmDab_onCurrentStationAmChanged(%s)", currentStationFmDabAm);
        mNotifiers.get(MediaTunerFmAmDabCurrentStationAmChangedListener.class).notifyListeners(
                l -> l.onCurrentStationAmChanged(
                        currentStationFmDabAm != null ? new CurrentStationFmDabAmWrapper(currentStationFmDabAm) : null));
    }

    /**
     * Combined current-station update, wrapped like the other two.
     */
    @Override
    public void MediaTunerFmAmDab_onCurrentStationFmDabAmChanged(final CurrentStationFmDabAm currentStationFmDabAm) {
        Timber.v("MediaTunerFmAmDab_onCurrentStationFmDabAmChanged(%s)", currentStationFmDabAm);
        mNotifiers.get(MediaTunerFmAmDabCurrentStationFmDabAmChangedListener.class).notifyListeners(
                l -> l.onCurrentStationFmDabAmChanged(
                        currentStationFmDabAm != null ? new CurrentStationFmDabAmWrapper(currentStationFmDabAm) : null));
    }

    /**
     * The Time struct is wrapped in TimeWrapper; the SDARS and TV EPG events and the time-shift
     * status reuse it.
     */
    @Override
    public void MediaTunerFmAmDab_onFmAmDabEpgReferenceTimeChanged(final Time epgReferenceTime) {
        Timber.v("MediaTunerFmAmDab_onFmAmDabEpgReferenceTimeChanged(%s)", epgReferenceTime);
        mNotifiers.get(MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener.class).notifyListeners(
                l -> l.onFmAmDabEpgReferenceTimeChanged(
                        epgReferenceTime != null ? new TimeWrapper(epgReferenceTime) : null));
    }

    /**
     * listType and addOrRemove pass through raw; the entries map becomes a list of
     * StationListEntryWrapper, which the SDARS and TV station list events also use.
     */
    @Override
    public void MediaTunerFmAmDab_onFmAmDabDataStationListchanged(final ListType listType,
            final OnOff addOrRemove,
            final Map<?,
            ?> stationListEntry) {
        Timber.v("MediaTunerFmAmDab_onFmAmDabDataStationListchanged(%s, %s, %s)", listType, addOrRemove, stationListEntry);
        mNotifiers.get(MediaTunerFmAmDabFmAmDabDataStationListchangedListener.class).notifyListeners(
                l -> l.onFmAmDabDataStationListchanged(
                        listType,
                        addOrRemove,
                        wrap(stationListEntry, (StationListEntry v) -> new StationListEntryWrapper(v))));
    }

    /**
     * The missing-metadata map becomes a list of StationMetadataWrapper.
     */
    @Override
    public void MediaTunerFmAmDab_onMissingMetadataStationListChanged(final Map<?, ?> missingMetadataStations) {
        Timber.v("MediaTunerFmAmDab_onMissingMetadataStationListChanged(%s)", missingMetadataStations);
        mNotifiers.get(MediaTunerFmAmDabMissingMetadataStationListChangedListener.class).notifyListeners(
                l -> l.onMissingMetadataStationListChanged(
                        wrap(missingMetadataStations, (StationMetadata v) -> new StationMetadataWrapper(v))));
    }

    /**
     * SeekData wrapped in SeekDataWrapper, shared with the SDARS and TV seek events.
     */
    @Override
    public void MediaTunerFmAmDab_onFmAmDabDataSeekChanged(final SeekData seekData) {
        Timber.v("MediaTunerFmAmDab_onFmAmDabDataSeekChanged(%s)", seekData);
        mNotifiers.get(MediaTunerFmAmDabFmAmDabDataSeekChangedListener.class).notifyListeners(
                l -> l.onFmAmDabDataSeekChanged(
                        seekData != null ? new SeekDataWrapper(seekData) : null));
    }

    /**
     * Response keyed by requestId whose map is converted to StationMetadataWrapper entries, as in
     * the missing-metadata event.
     */
    @Override
    public void MediaTunerFmAmDab_onMetadataStationListResponse(final Integer requestId, final Map<?, ?> stationList) {
        Timber.v("MediaTunerFmAmDab_onMetadataStationListResponse(%s, %s)", requestId, stationList);
        mNotifiers.get(MediaTunerFmAmDabMetadataStationListResponseListener.class).shipResponse(requestId,
                l -> l.onMetadataStationListResponse(
                        requestId,
                        wrap(stationList, (StationMetadata v) -> new StationMetadataWrapper(v))));
    }

    /**
     * SDARS seek data, wrapped like the FM/AM/DAB seek event.
     */
    @Override
    public void MediaTunerSdars_onSdarsDataSeekChanged(final SeekData seekData) {
        Timber.v("MediaTunerSdars_onSdarsDataSeekChanged(%s)", seekData);
        mNotifiers.get(MediaTunerSdarsSdarsDataSeekChangedListener.class).notifyListeners(
                l -> l.onSdarsDataSeekChanged(
                        seekData != null ? new SeekDataWrapper(seekData) : null));
    }

    /**
     * SDARS station list change, converted like the FM/AM/DAB one.
     */
    @Override
    public void MediaTunerSdars_onSdarsDataStationListchanged(final ListType listType,
            final OnOff addOrRemove,
            final Map<?,
            ?> stationListEntry) {
        Timber.v("MediaTunerSdars_onSdarsDataStationListchanged(%s, %s, %s)", listType, addOrRemove, stationListEntry);
        mNotifiers.get(MediaTunerSdarsSdarsDataStationListchangedListener.class).notifyListeners(
                l -> l.onSdarsDataStationListchanged(
                        listType,
                        addOrRemove,
                        wrap(stationListEntry, (StationListEntry v) -> new StationListEntryWrapper(v))));
    }

    /**
     * SDARS EPG reference time wrapped in TimeWrapper.
     */
    @Override
    public void MediaTunerSdars_onSdarsEpgReferenceTimeChanged(final Time epgReferenceTime) {
        Timber.v("MediaTunerSdars_onSdarsEpgReferenceTimeChanged(%s)", epgReferenceTime);
        mNotifiers.get(MediaTunerSdarsSdarsEpgReferenceTimeChangedListener.class).notifyListeners(
                l -> l.onSdarsEpgReferenceTimeChanged(
                        epgReferenceTime != null ? new TimeWrapper(epgReferenceTime) : null));
    }

    /**
     * A single StationListEntry is wrapped directly rather than through wrap, and the text and
     * content type follow it unchanged.
     */
    @Override
    public void MediaTunerSdars_onSeekAlertChanged(final StationListEntry stationListEntry,
            final String textualRepresentation,
            final ContentType contentType) {
        Timber.v("MediaTunerSdars_onSeekAlertChanged(%s, %s, %s)", stationListEntry, textualRepresentation, contentType);
        mNotifiers.get(MediaTunerSdarsSeekAlertChangedListener.class).notifyListeners(
                l -> l.onSeekAlertChanged(
                        stationListEntry != null ? new StationListEntryWrapper(stationListEntry) : null,
                        textualRepresentation,
                        contentType));
    }

    /**
     * SportsProvider forwarded as received.
     */
    @Override
    public void MediaTunerSdars_onServiceProviderChanged(final SportsProvider sportsProvider) {
        Timber.v("MediaTunerSdars_onServiceProviderChanged(%s)", sportsProvider);
        mNotifiers.get(MediaTunerSdarsServiceProviderChangedListener.class).notifyListeners(
                l -> l.onServiceProviderChanged(sportsProvider));
    }

    /**
     * Category map converted to CategoryListEntryWrapper entries.
     */
    @Override
    public void MediaTunerSdars_onCategoryListChanged(final Map<?, ?> sportsCategoryList) {
        Timber.v("MediaTunerSdars_onCategoryListChanged(%s)", sportsCategoryList);
        mNotifiers.get(MediaTunerSdarsCategoryListChangedListener.class).notifyListeners(
                l -> l.onCategoryListChanged(
                        wrap(sportsCategoryList, (CategoryListEntry v) -> new CategoryListEntryWrapper(v))));
    }

    /**
     * League map converted to SportsLeagueListEntryWrapper entries.
     */
    @Override
    public void MediaTunerSdars_onSportsLeagueListChanged(final Map<?, ?> sportsLeagueList) {
        Timber.v("MediaTunerSdars_onSportsLeagueListChanged(%s)", sportsLeagueList);
        mNotifiers.get(MediaTunerSdarsSportsLeagueListChangedListener.class).notifyListeners(
                l -> l.onSportsLeagueListChanged(
                        wrap(sportsLeagueList, (SportsLeagueListEntry v) -> new SportsLeagueListEntryWrapper(v))));
    }

    /**
     * OnOff value forwarded raw.
     */
    @Override
    public void MediaTunerSdars_onFavoriteAlertSwitchStatusChanged(final OnOff favoriteAlert) {
        Timber.v("MediaTunerSdars_onFavoriteAlertSwitchStatusChanged(%s)", favoriteAlert);
        mNotifiers.get(MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onFavoriteAlertSwitchStatusChanged(favoriteAlert));
    }

    /**
     * TjState forwarded raw.
     */
    @Override
    public void MediaTunerSdars_onTrafficJumpChanged(final TjState trafficJump) {
        Timber.v("MediaTunerSdars_onTrafficJumpChanged(%s)", trafficJump);
        mNotifiers.get(MediaTunerSdarsTrafficJumpChangedListener.class).notifyListeners(
                l -> l.onTrafficJumpChanged(trafficJump));
    }

    /**
     * Traffic and weather map converted to TrafficWeatherListEntryWrapper entries.
     */
    @Override
    public void MediaTunerSdars_onTrafficWeatherListChanged(final Map<?, ?> trafficWeatherList) {
        Timber.v("MediaTunerSdars_onTrafficWeatherListChanged(%s)", trafficWeatherList);
        mNotifiers.get(MediaTunerSdarsTrafficWeatherListChangedListener.class).notifyListeners(
                l -> l.onTrafficWeatherListChanged(
                        wrap(trafficWeatherList, (TrafficWeatherListEntry v) -> new TrafficWeatherListEntryWrapper(v))));
    }

    /**
     * The two progress Integers are forwarded boxed and unchecked; only the Time value is wrapped.
     */
    @Override
    public void MediaTunerSdars_onTimeShiftStatusChanged(final Integer recordingIndicatorProgress,
            final Integer bufferedPlaytime,
            final Time time) {
        Timber.v("MediaTunerSdars_onTimeShiftStatusChanged(%s, %s, %s)", recordingIndicatorProgress, bufferedPlaytime, time);
        mNotifiers.get(MediaTunerSdarsTimeShiftStatusChangedListener.class).notifyListeners(
                l -> l.onTimeShiftStatusChanged(
                        recordingIndicatorProgress,
                        bufferedPlaytime,
                        time != null ? new TimeWrapper(time) : null));
    }

    /**
     * Time shift switch status forwarded without conversion.
     */
    @Override
    public void MediaTunerSdars_onTimeShiftSwitchStatusChanged(final TsSeekWindowState timeShiftSwitchStatus) {
        Timber.v("MediaTunerSdars_onTimeShiftSwitchStatusChanged(%s)", timeShiftSwitchStatus);
        mNotifiers.get(MediaTunerSdarsTimeShiftSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onTimeShiftSwitchStatusChanged(timeShiftSwitchStatus));
    }

    /**
     * Time shift mode forwarded without conversion.
     */
    @Override
    public void MediaTunerSdars_onTimeShiftModeChanged(final TsMode timeShiftMode) {
        Timber.v("MediaTunerSdars_onTimeShiftModeChanged(%s)", timeShiftMode);
        mNotifiers.get(MediaTunerSdarsTimeShiftModeChangedListener.class).notifyListeners(
                l -> l.onTimeShiftModeChanged(timeShiftMode));
    }

    /**
     * ModuleStatus wrapped in ModuleStatusWrapper when present.
     */
    @Override
    public void MediaTunerSdars_onStatusSdarsModuleChanged(final ModuleStatus sdarsModuleStatus) {
        Timber.v("MediaTunerSdars_onStatusSdarsModuleChanged(%s)", sdarsModuleStatus);
        mNotifiers.get(MediaTunerSdarsStatusSdarsModuleChangedListener.class).notifyListeners(
                l -> l.onStatusSdarsModuleChanged(
                        sdarsModuleStatus != null ? new ModuleStatusWrapper(sdarsModuleStatus) : null));
    }

    /**
     * The name string is forwarded unchanged.
     */
    @Override
    public void MediaTunerSdars_onRadioIdNameChanged(final String radioIdName) {
        Timber.v("MediaTunerSdars_onRadioIdNameChanged(%s)", radioIdName);
        mNotifiers.get(MediaTunerSdarsRadioIdNameChangedListener.class).notifyListeners(
                l -> l.onRadioIdNameChanged(radioIdName));
    }

    /**
     * The name string is forwarded unchanged.
     */
    @Override
    public void MediaTunerSdars_onPhoneNumberNameChanged(final String phoneNumberName) {
        Timber.v("MediaTunerSdars_onPhoneNumberNameChanged(%s)", phoneNumberName);
        mNotifiers.get(MediaTunerSdarsPhoneNumberNameChangedListener.class).notifyListeners(
                l -> l.onPhoneNumberNameChanged(phoneNumberName));
    }

    /**
     * Current SDARS station wrapped in CurrentStationSdarsWrapper when present.
     */
    @Override
    public void MediaTunerSdars_onCurrentStationSdarsChanged(final CurrentStationSdars currentStationSdars) {
        Timber.v("MediaTunerSdars_onCurrentStationSdarsChanged(%s)", currentStationSdars);
        mNotifiers.get(MediaTunerSdarsCurrentStationSdarsChangedListener.class).notifyListeners(
                l -> l.onCurrentStationSdarsChanged(
                        currentStationSdars != null ? new CurrentStationSdarsWrapper(currentStationSdars) : null));
    }

    /**
     * The Day struct becomes a DayWrapper when present.
     */
    @Override
    public void MediaTunerSdars_onSubscriptionReminderDayToExpireChanged(final Day subscriptionReminderDay) {
        Timber.v("MediaTunerSdars_onSubscriptionReminderDayToExpireChanged(%s)", subscriptionReminderDay);
        mNotifiers.get(MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener.class).notifyListeners(
                l -> l.onSubscriptionReminderDayToExpireChanged(
                        subscriptionReminderDay != null ? new DayWrapper(subscriptionReminderDay) : null));
    }

    /**
     * OnOff acknowledgement forwarded raw.
     */
    @Override
    public void MediaTunerSdars_onSubscriptionReminderAckChanged(final OnOff subscriptionReminderAck) {
        Timber.v("MediaTunerSdars_onSubscriptionReminderAckChanged(%s)", subscriptionReminderAck);
        mNotifiers.get(MediaTunerSdarsSubscriptionReminderAckChangedListener.class).notifyListeners(
                l -> l.onSubscriptionReminderAckChanged(subscriptionReminderAck));
    }

    /**
     * Favorites wrapped in FavoritesWrapper when present.
     */
    @Override
    public void MediaTunerSdars_onFavoritesChanged(final Favorites favorites) {
        Timber.v("MediaTunerSdars_onFavoritesChanged(%s)", favorites);
        mNotifiers.get(MediaTunerSdarsFavoritesChangedListener.class).notifyListeners(
                l -> l.onFavoritesChanged(
                        favorites != null ? new FavoritesWrapper(favorites) : null));
    }

    /**
     * Smart favorites wrapped in SmartFavoritesWrapper when present.
     */
    @Override
    public void MediaTunerSdars_onSmartFavoritesChanged(final SmartFavorites sdarsSmartFavorites) {
        Timber.v("MediaTunerSdars_onSmartFavoritesChanged(%s)", sdarsSmartFavorites);
        mNotifiers.get(MediaTunerSdarsSmartFavoritesChangedListener.class).notifyListeners(
                l -> l.onSmartFavoritesChanged(
                        sdarsSmartFavorites != null ? new SmartFavoritesWrapper(sdarsSmartFavorites) : null));
    }

    /**
     * DataErrorRate wrapped in DataErrorRateWrapper when present.
     */
    @Override
    public void MediaTunerTv_onDataErrorRateChanged(final DataErrorRate dataErrorRateChanged) {
        Timber.v("MediaTunerTv_onDataErrorRateChanged(%s)", dataErrorRateChanged);
        mNotifiers.get(MediaTunerTvDataErrorRateChangedListener.class).notifyListeners(
                l -> l.onDataErrorRateChanged(
                        dataErrorRateChanged != null ? new DataErrorRateWrapper(dataErrorRateChanged) : null));
    }

    /**
     * OnOff value forwarded raw.
     */
    @Override
    public void MediaTunerTv_onStationNameFollowingSwitchStatusChanged(final OnOff onOff) {
        Timber.v("MediaTunerTv_onStationNameFollowingSwitchStatusChanged(%s)", onOff);
        mNotifiers.get(MediaTunerTvStationNameFollowingSwitchStatusChangedListener.class).notifyListeners(
                l -> l.onStationNameFollowingSwitchStatusChanged(onOff));
    }

    /**
     * TV station list change, converted to StationListEntryWrapper entries like the radio lists.
     */
    @Override
    public void MediaTunerTv_onTvDataStationListchanged(final ListType listType,
            final OnOff addOrRemove,
            final Map<?,
            ?> tvStationListEntry) {
        Timber.v("MediaTunerTv_onTvDataStationListchanged(%s, %s, %s)", listType, addOrRemove, tvStationListEntry);
        mNotifiers.get(MediaTunerTvTvDataStationListchangedListener.class).notifyListeners(
                l -> l.onTvDataStationListchanged(
                        listType,
                        addOrRemove,
                        wrap(tvStationListEntry, (StationListEntry v) -> new StationListEntryWrapper(v))));
    }

    /**
     * TV seek data, wrapped like the radio seek events.
     */
    @Override
    public void MediaTunerTv_onTvDataSeekChanged(final SeekData seekData) {
        Timber.v("MediaTunerTv_onTvDataSeekChanged(%s)", seekData);
        mNotifiers.get(MediaTunerTvTvDataSeekChangedListener.class).notifyListeners(
                l -> l.onTvDataSeekChanged(
                        seekData != null ? new SeekDataWrapper(seekData) : null));
    }

    /**
     * TV EPG reference time wrapped in TimeWrapper.
     */
    @Override
    public void MediaTunerTv_onTvEpgReferenceTimeChanged(final Time tvEpgReferenceTime) {
        Timber.v("MediaTunerTv_onTvEpgReferenceTimeChanged(%s)", tvEpgReferenceTime);
        mNotifiers.get(MediaTunerTvTvEpgReferenceTimeChangedListener.class).notifyListeners(
                l -> l.onTvEpgReferenceTimeChanged(
                        tvEpgReferenceTime != null ? new TimeWrapper(tvEpgReferenceTime) : null));
    }

    /**
     * Operator profile map converted to OperatorProfileWrapper entries.
     */
    @Override
    public void MediaTunerTv_onOperatorProfilesChanged(final Map<?, ?> operatorProfileList) {
        Timber.v("MediaTunerTv_onOperatorProfilesChanged(%s)", operatorProfileList);
        mNotifiers.get(MediaTunerTvOperatorProfilesChangedListener.class).notifyListeners(
                l -> l.onOperatorProfilesChanged(
                        wrap(operatorProfileList, (OperatorProfile v) -> new OperatorProfileWrapper(v))));
    }

    /**
     * CA module status wrapped in CaModuleStatusWrapper when present.
     */
    @Override
    public void MediaTunerTv_onCaModuleStatusChanged(final CaModuleStatus caModuleStatus) {
        Timber.v("MediaTunerTv_onCaModuleStatusChanged(%s)", caModuleStatus);
        mNotifiers.get(MediaTunerTvCaModuleStatusChangedListener.class).notifyListeners(
                l -> l.onCaModuleStatusChanged(
                        caModuleStatus != null ? new CaModuleStatusWrapper(caModuleStatus) : null));
    }

    /**
     * Region code map converted to RegionCodeWrapper entries.
     */
    @Override
    public void MediaTunerTv_onRegionCodesListChanged(final Map<?, ?> regionalCodesList) {
        Timber.v("MediaTunerTv_onRegionCodesListChanged(%s)", regionalCodesList);
        mNotifiers.get(MediaTunerTvRegionCodesListChangedListener.class).notifyListeners(
                l -> l.onRegionCodesListChanged(
                        wrap(regionalCodesList, (RegionCode v) -> new RegionCodeWrapper(v))));
    }

    /**
     * EWS message map converted to EwsMessageWrapper entries.
     */
    @Override
    public void MediaTunerTv_onEwsMessageListChanged(final Map<?, ?> ewsMessageList) {
        Timber.v("MediaTunerTv_onEwsMessageListChanged(%s)", ewsMessageList);
        mNotifiers.get(MediaTunerTvEwsMessageListChangedListener.class).notifyListeners(
                l -> l.onEwsMessageListChanged(
                        wrap(ewsMessageList, (EwsMessage v) -> new EwsMessageWrapper(v))));
    }

    /**
     * BrowserSupport value forwarded raw.
     */
    @Override
    public void MediaTunerTv_onBrowserModeChanged(final BrowserSupport currentTvMode) {
        Timber.v("MediaTunerTv_onBrowserModeChanged(%s)", currentTvMode);
        mNotifiers.get(MediaTunerTvBrowserModeChangedListener.class).notifyListeners(
                l -> l.onBrowserModeChanged(currentTvMode));
    }

    /**
     * The picture bytes go to listeners as the same array reference the callback received.
     */
    @Override
    public void MediaTunerTv_onBrowserPictureChanged(final byte[] aSID_CurrentTV_PictureCFC) {
        Timber.v("MediaTunerTv_onBrowserPictureChanged(%s)", aSID_CurrentTV_PictureCFC);
        mNotifiers.get(MediaTunerTvBrowserPictureChangedListener.class).notifyListeners(
                l -> l.onBrowserPictureChanged(aSID_CurrentTV_PictureCFC));
    }

    /**
     * Antenna info map converted to TvAntennaInfoWrapper entries.
     */
    @Override
    public void MediaTunerTv_onTvAntennaInfoListChanged(final Map<?, ?> tvAntennaInfoList) {
        Timber.v("MediaTunerTv_onTvAntennaInfoListChanged(%s)", tvAntennaInfoList);
        mNotifiers.get(MediaTunerTvTvAntennaInfoListChangedListener.class).notifyListeners(
                l -> l.onTvAntennaInfoListChanged(
                        wrap(tvAntennaInfoList, (TvAntennaInfo v) -> new TvAntennaInfoWrapper(v))));
    }

    /**
     * Channel info wrapped in TvChannelInfoWrapper when present.
     */
    @Override
    public void MediaTunerTv_onCurrentChannelInfoChanged(final TvChannelInfo tvChannelInfo) {
        Timber.v("MediaTunerTv_onCurrentChannelInfoChanged(%s)", tvChannelInfo);
        mNotifiers.get(MediaTunerTvCurrentChannelInfoChangedListener.class).notifyListeners(
                l -> l.onCurrentChannelInfoChanged(
                        tvChannelInfo != null ? new TvChannelInfoWrapper(tvChannelInfo) : null));
    }

    /**
     * Current TV station wrapped in CurrentStationTvWrapper when present.
     */
    @Override
    public void MediaTunerTv_onCurrentStationTvChanged(final CurrentStationTv currentStationTv) {
        Timber.v("MediaTunerTv_onCurrentStationTvChanged(%s)", currentStationTv);
        mNotifiers.get(MediaTunerTvCurrentStationTvChangedListener.class).notifyListeners(
                l -> l.onCurrentStationTvChanged(
                        currentStationTv != null ? new CurrentStationTvWrapper(currentStationTv) : null));
    }

    /**
     * New source description wrapped in SourceDescriptionWrapper when present.
     */
    @Override
    public void MediaAudio_onNewSourceEventChanged(final SourceDescription newSourceEvent) {
        Timber.v("MediaAudio_onNewSourceEventChanged(%s)", newSourceEvent);
        mNotifiers.get(MediaAudioNewSourceEventChangedListener.class).notifyListeners(
                l -> l.onNewSourceEventChanged(
                        newSourceEvent != null ? new SourceDescriptionWrapper(newSourceEvent) : null));
    }

    /**
     * New sink description wrapped in SinkDescriptionWrapper when present.
     */
    @Override
    public void MediaAudio_onNewSinkEventChanged(final SinkDescription newSinkEvent) {
        Timber.v("MediaAudio_onNewSinkEventChanged(%s)", newSinkEvent);
        mNotifiers.get(MediaAudioNewSinkEventChangedListener.class).notifyListeners(
                l -> l.onNewSinkEventChanged(
                        newSinkEvent != null ? new SinkDescriptionWrapper(newSinkEvent) : null));
    }

    /**
     * The removed source id is forwarded as a boxed Integer.
     */
    @Override
    public void MediaAudio_onRemovedSourceEventChanged(final Integer removedSourceEvent) {
        Timber.v("MediaAudio_onRemovedSourceEventChanged(%s)", removedSourceEvent);
        mNotifiers.get(MediaAudioRemovedSourceEventChangedListener.class).notifyListeners(
                l -> l.onRemovedSourceEventChanged(removedSourceEvent));
    }

    /**
     * The only value is a ConfigMode, forwarded unchanged to the removed-sink listeners.
     */
    @Override
    public void MediaAudio_onRemovedSinkEventChanged(final ConfigMode configModeId) {
        Timber.v("MediaAudio_onRemovedSinkEventChanged(%s)", configModeId);
        mNotifiers.get(MediaAudioRemovedSinkEventChangedListener.class).notifyListeners(
                l -> l.onRemovedSinkEventChanged(configModeId));
    }

    /**
     * The status is wrapped while the ConfigMode that follows it is forwarded raw.
     */
    @Override
    public void MediaAudio_onInstanceAudioStatusChanged(final InstanceAudioStatus instanceAudioStatus,
            final ConfigMode configModeId) {
        Timber.v("MediaAudio_onInstanceAudioStatusChanged(%s, %s)", instanceAudioStatus, configModeId);
        mNotifiers.get(MediaAudioInstanceAudioStatusChangedListener.class).notifyListeners(
                l -> l.onInstanceAudioStatusChanged(
                        instanceAudioStatus != null ? new InstanceAudioStatusWrapper(instanceAudioStatus) : null,
                        configModeId));
    }

    /**
     * Global audio status wrapped in GlobalAudioStatusWrapper when present.
     */
    @Override
    public void MediaAudio_onGlobalAudioStatusChanged(final GlobalAudioStatus globalAudioStatus) {
        Timber.v("MediaAudio_onGlobalAudioStatusChanged(%s)", globalAudioStatus);
        mNotifiers.get(MediaAudioGlobalAudioStatusChangedListener.class).notifyListeners(
                l -> l.onGlobalAudioStatusChanged(
                        globalAudioStatus != null ? new GlobalAudioStatusWrapper(globalAudioStatus) : null));
    }

    /**
     * The int array is forwarded by reference together with the ConfigMode, neither copied nor
     * wrapped.
     */
    @Override
    public void MediaAudio_onListOfMainConnectionsChanged(final int[] listOfMainConnections,
            final ConfigMode configModeId) {
        Timber.v("MediaAudio_onListOfMainConnectionsChanged(%s, %s)", listOfMainConnections, configModeId);
        mNotifiers.get(MediaAudioListOfMainConnectionsChangedListener.class).notifyListeners(
                l -> l.onListOfMainConnectionsChanged(listOfMainConnections, configModeId));
    }

    /**
     * Diagnostics job events carry only boxed numbers and strings, which all go to the unkeyed
     * notifier without conversion.
     */
    @Override
    public void DiagnosticsJob_onFinishStatusTouchCommandId(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishStatusTouchCommandId(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishStatusTouchCommandIdListener.class).notifyListeners(
                l -> l.onFinishStatusTouchCommandId(bin0_4));
    }

    /**
     * Timeout and bit0_4 arrive boxed and are forwarded in the same order, nulls included.
     */
    @Override
    public void DiagnosticsJob_onRequestStatusTouchCommandId(final Long Timeout, final Integer bit0_4) {
        Timber.v("DiagnosticsJob_onRequestStatusTouchCommandId(%s, %s)", Timeout, bit0_4);
        mNotifiers.get(DiagnosticsJobRequestStatusTouchCommandIdListener.class).notifyListeners(
                l -> l.onRequestStatusTouchCommandId(Timeout, bit0_4));
    }

    /**
     * Adds the val string as a third argument after Timeout and bit0_4.
     */
    @Override
    public void DiagnosticsJob_onRequestSteuernTouchCommandId(final Long Timeout, final Integer bit0_4, final String val) {
        Timber.v("DiagnosticsJob_onRequestSteuernTouchCommandId(%s, %s, %s)", Timeout, bit0_4, val);
        mNotifiers.get(DiagnosticsJobRequestSteuernTouchCommandIdListener.class).notifyListeners(
                l -> l.onRequestSteuernTouchCommandId(Timeout, bit0_4, val));
    }

    /**
     * Single boxed value for the info finish-status listeners.
     */
    @Override
    public void DiagnosticsJob_onFinishStatusTouchCommandInfo(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishStatusTouchCommandInfo(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishStatusTouchCommandInfoListener.class).notifyListeners(
                l -> l.onFinishStatusTouchCommandInfo(bin0_4));
    }

    /**
     * Single boxed value for the id finish listeners of the Steuern kind.
     */
    @Override
    public void DiagnosticsJob_onFinishSteuernTouchCommandId(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishSteuernTouchCommandId(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishSteuernTouchCommandIdListener.class).notifyListeners(
                l -> l.onFinishSteuernTouchCommandId(bin0_4));
    }

    /**
     * Single boxed value for the info finish listeners of the Steuern kind.
     */
    @Override
    public void DiagnosticsJob_onFinishSteuernTouchCommandInfo(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishSteuernTouchCommandInfo(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishSteuernTouchCommandInfoListener.class).notifyListeners(
                l -> l.onFinishSteuernTouchCommandInfo(bin0_4));
    }

    /**
     * Timeout and bit0_4 forwarded for the info status request.
     */
    @Override
    public void DiagnosticsJob_onRequestStatusTouchCommandInfo(final Long Timeout, final Integer bit0_4) {
        Timber.v("DiagnosticsJob_onRequestStatusTouchCommandInfo(%s, %s)", Timeout, bit0_4);
        mNotifiers.get(DiagnosticsJobRequestStatusTouchCommandInfoListener.class).notifyListeners(
                l -> l.onRequestStatusTouchCommandInfo(Timeout, bit0_4));
    }

    /**
     * Timeout, bit0_4 and val forwarded for the info Steuern request.
     */
    @Override
    public void DiagnosticsJob_onRequestSteuernTouchCommandInfo(final Long Timeout, final Integer bit0_4, final String val) {
        Timber.v("DiagnosticsJob_onRequestSteuernTouchCommandInfo(%s, %s, %s)", Timeout, bit0_4, val);
        mNotifiers.get(DiagnosticsJobRequestSteuernTouchCommandInfoListener.class).notifyListeners(
                l -> l.onRequestSteuernTouchCommandInfo(Timeout, bit0_4, val));
    }

    /**
     * Single boxed value for the memory finish-status listeners.
     */
    @Override
    public void DiagnosticsJob_onFinishStatusTouchCommandMemory(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishStatusTouchCommandMemory(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishStatusTouchCommandMemoryListener.class).notifyListeners(
                l -> l.onFinishStatusTouchCommandMemory(bin0_4));
    }

    /**
     * Single boxed value for the memory finish listeners of the Steuern kind.
     */
    @Override
    public void DiagnosticsJob_onFinishSteuernTouchCommandMemory(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishSteuernTouchCommandMemory(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishSteuernTouchCommandMemoryListener.class).notifyListeners(
                l -> l.onFinishSteuernTouchCommandMemory(bin0_4));
    }

    /**
     * Timeout and bit0_4 forwarded for the memory status request.
     */
    @Override
    public void DiagnosticsJob_onRequestStatusTouchCommandMemory(final Long Timeout, final Integer bit0_4) {
        Timber.v("DiagnosticsJob_onRequestStatusTouchCommandMemory(%s, %s)", Timeout, bit0_4);
        mNotifiers.get(DiagnosticsJobRequestStatusTouchCommandMemoryListener.class).notifyListeners(
                l -> l.onRequestStatusTouchCommandMemory(Timeout, bit0_4));
    }

    /**
     * Timeout, bit0_4 and val forwarded for the memory Steuern request.
     */
    @Override
    public void DiagnosticsJob_onRequestSteuernTouchCommandMemory(final Long Timeout, final Integer bit0_4, final String val) {
        Timber.v("DiagnosticsJob_onRequestSteuernTouchCommandMemory(%s, %s, %s)", Timeout, bit0_4, val);
        mNotifiers.get(DiagnosticsJobRequestSteuernTouchCommandMemoryListener.class).notifyListeners(
                l -> l.onRequestSteuernTouchCommandMemory(Timeout, bit0_4, val));
    }

    /**
     * Single boxed value for the battery finish-status listeners.
     */
    @Override
    public void DiagnosticsJob_onFinishStatusTouchCommandBattery(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishStatusTouchCommandBattery(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishStatusTouchCommandBatteryListener.class).notifyListeners(
                l -> l.onFinishStatusTouchCommandBattery(bin0_4));
    }

    /**
     * Single boxed value for the battery finish listeners of the Steuern kind.
     */
    @Override
    public void DiagnosticsJob_onFinishSteuernTouchCommandBattery(final Integer bin0_4) {
        Timber.v("DiagnosticsJob_onFinishSteuernTouchCommandBattery(%s)", bin0_4);
        mNotifiers.get(DiagnosticsJobFinishSteuernTouchCommandBatteryListener.class).notifyListeners(
                l -> l.onFinishSteuernTouchCommandBattery(bin0_4));
    }

    /**
     * Timeout and bit0_4 forwarded for the battery status request.
     */
    @Override
    public void DiagnosticsJob_onRequestStatusTouchCommandBattery(final Long Timeout, final Integer bit0_4) {
        Timber.v("DiagnosticsJob_onRequestStatusTouchCommandBattery(%s, %s)", Timeout, bit0_4);
        mNotifiers.get(DiagnosticsJobRequestStatusTouchCommandBatteryListener.class).notifyListeners(
                l -> l.onRequestStatusTouchCommandBattery(Timeout, bit0_4));
    }

    /**
     * Timeout, bit0_4 and val forwarded for the battery Steuern request.
     */
    @Override
    public void DiagnosticsJob_onRequestSteuernTouchCommandBattery(final Long Timeout, final Integer bit0_4, final String val) {
        Timber.v("DiagnosticsJob_onRequestSteuernTouchCommandBattery(%s, %s, %s)", Timeout, bit0_4, val);
        mNotifiers.get(DiagnosticsJobRequestSteuernTouchCommandBatteryListener.class).notifyListeners(
                l -> l.onRequestSteuernTouchCommandBattery(Timeout, bit0_4, val));
    }

    /**
     * Media cross events use the filtered notifier with controlSource as its key; the listener
     * gets only the wrapped TrackProgress, not the control source.
     */
    @Override
    public void MediaCross_onTrackProgressChanged(final TrackProgress trackProgressValues,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onTrackProgressChanged(%s, %s)", trackProgressValues, controlSource);
        mNotifiers.filtered(MediaCrossTrackProgressChangedListener.class).notifyListeners(controlSource,
                l -> l.onTrackProgressChanged(
                        trackProgressValues != null ? new TrackProgressWrapper(trackProgressValues) : null));
    }

    /**
     * Player metadata wrapped and filtered by control source.
     */
    @Override
    public void MediaCross_onPlayerMetadataChanged(final PlayerMetadata playerMetadata,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onPlayerMetadataChanged(%s, %s)", playerMetadata, controlSource);
        mNotifiers.filtered(MediaCrossPlayerMetadataChangedListener.class).notifyListeners(controlSource,
                l -> l.onPlayerMetadataChanged(
                        playerMetadata != null ? new PlayerMetadataWrapper(playerMetadata) : null));
    }

    /**
     * Main menu metadata wrapped in MainMenuMetadataWrapper and filtered by control source.
     */
    @Override
    public void MediaCross_onMainMenuMetadataChanged(final MainMenuMetadata hkLabel,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onMainMenuMetadataChanged(%s, %s)", hkLabel, controlSource);
        mNotifiers.filtered(MediaCrossMainMenuMetadataChangedListener.class).notifyListeners(controlSource,
                l -> l.onMainMenuMetadataChanged(
                        hkLabel != null ? new MainMenuMetadataWrapper(hkLabel) : null));
    }

    /**
     * Track selection wrapped and filtered by control source.
     */
    @Override
    public void MediaCross_onMediaTrackSelectionChanged(final MediaTrackSelection mediaTrackSelection,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onMediaTrackSelectionChanged(%s, %s)", mediaTrackSelection, controlSource);
        mNotifiers.filtered(MediaCrossMediaTrackSelectionChangedListener.class).notifyListeners(controlSource,
                l -> l.onMediaTrackSelectionChanged(
                        mediaTrackSelection != null ? new MediaTrackSelectionWrapper(mediaTrackSelection) : null));
    }

    /**
     * Menu entries wrapped in MenuEntriesWrapper and filtered by control source.
     */
    @Override
    public void MediaCross_onMenuEntriesChanged(final MenuEntries hkMenusEntries,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onMenuEntriesChanged(%s, %s)", hkMenusEntries, controlSource);
        mNotifiers.filtered(MediaCrossMenuEntriesChangedListener.class).notifyListeners(controlSource,
                l -> l.onMenuEntriesChanged(
                        hkMenusEntries != null ? new MenuEntriesWrapper(hkMenusEntries) : null));
    }

    /**
     * No control source arrives with this callback, so it uses the unkeyed notifyListeners
     * overload of the filtered notifier; the String array is passed by reference.
     */
    @Override
    public void MediaCross_onIVAFlagsChanged(final String[] flagList) {
        Timber.v("MediaCross_onIVAFlagsChanged(%s)", flagList);
        mNotifiers.filtered(MediaCrossIVAFlagsChangedListener.class).notifyListeners(
                l -> l.onIVAFlagsChanged(flagList));
    }

    /**
     * Cover art wrapped in CoverArtWrapper and filtered by control source.
     */
    @Override
    public void MediaCross_onCoverArtChanged(final CoverArt coverArtChanged,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onCoverArtChanged(%s, %s)", coverArtChanged, controlSource);
        mNotifiers.filtered(MediaCrossCoverArtChangedListener.class).notifyListeners(controlSource,
                l -> l.onCoverArtChanged(
                        coverArtChanged != null ? new CoverArtWrapper(coverArtChanged) : null));
    }

    /**
     * Media tracks wrapped in MediaTracksWrapper and filtered by control source.
     */
    @Override
    public void MediaCross_onMediaTracksChanged(final MediaTracks mediaTracks,
            final ControlSource controlSource) {
        Timber.v("MediaCross_onMediaTracksChanged(%s, %s)", mediaTracks, controlSource);
        mNotifiers.filtered(MediaCrossMediaTracksChangedListener.class).notifyListeners(controlSource,
                l -> l.onMediaTracksChanged(
                        mediaTracks != null ? new MediaTracksWrapper(mediaTracks) : null));
    }

    /**
     * Payload2 serves only as the filter key; Query, result and playlistId go to listeners raw,
     * with the byte array shared rather than copied.
     */
    @Override
    public void MediaBrowser_onCreatePlaylistFromQueryResultChanged(final Integer Query,
            final MediaResult result,
            final byte[] playlistId,
            final Payload2 payload) {
        Timber.v("MediaBrowser_onCreatePlaylistFromQueryResultChanged(%s, %s, %s, %s)", Query, result, playlistId, payload);
        mNotifiers.filtered(MediaBrowserCreatePlaylistFromQueryResultChangedListener.class).notifyListeners(payload,
                l -> l.onCreatePlaylistFromQueryResultChanged(Query, result, playlistId));
    }

    /**
     * Browser capabilities wrapped when present; the payload is the filter key.
     */
    @Override
    public void MediaBrowser_onCapabilitiesChanged(final MediaBrowserCapabilities BrowserCapabilities,
            final Payload2 payload) {
        Timber.v("MediaBrowser_onCapabilitiesChanged(%s, %s)", BrowserCapabilities, payload);
        mNotifiers.filtered(MediaBrowserCapabilitiesChangedListener.class).notifyListeners(payload,
                l -> l.onCapabilitiesChanged(
                        BrowserCapabilities != null ? new MediaBrowserCapabilitiesWrapper(BrowserCapabilities) : null));
    }

    /**
     * Query passes through, the initials map becomes MediaInitialWrapper entries, and the payload
     * is the filter key.
     */
    @Override
    public void MediaBrowser_onInitialsChanged(final Integer Query,
            final Map<?,
            ?> initialChars,
            final Payload2 payload) {
        Timber.v("MediaBrowser_onInitialsChanged(%s, %s, %s)", Query, initialChars, payload);
        mNotifiers.filtered(MediaBrowserInitialsChangedListener.class).notifyListeners(payload,
                l -> l.onInitialsChanged(
                        Query,
                        wrap(initialChars, (MediaInitial v) -> new MediaInitialWrapper(v))));
    }

    /**
     * Query and the candidate array pass through by reference, filtered by payload.
     */
    @Override
    public void MediaBrowser_onCandidatesChanged(final Integer Query,
            final String[] candidate,
            final Payload2 payload) {
        Timber.v("MediaBrowser_onCandidatesChanged(%s, %s, %s)", Query, candidate, payload);
        mNotifiers.filtered(MediaBrowserCandidatesChangedListener.class).notifyListeners(payload,
                l -> l.onCandidatesChanged(Query, candidate));
    }

    /**
     * Domain, Query and Totalsize go through unconverted; only the payload is held back as the
     * key.
     */
    @Override
    public void MediaBrowser_onViewChanged(final BrowserView Domain,
            final Integer Query,
            final Long Totalsize,
            final Payload2 payload) {
        Timber.v("MediaBrowser_onViewChanged(%s, %s, %s, %s)", Domain, Query, Totalsize, payload);
        mNotifiers.filtered(MediaBrowserViewChangedListener.class).notifyListeners(payload,
                l -> l.onViewChanged(Domain, Query, Totalsize));
    }

    /**
     * With no Payload2 on this callback, the Query value becomes the shipResponse key of the
     * filtered notifier and also the listener's first argument.
     */
    @Override
    public void MediaBrowser_onAssetResponse(final Integer Query, final byte[] Asset) {
        Timber.v("MediaBrowser_onAssetResponse(%s, %s)", Query, Asset);
        mNotifiers.filtered(MediaBrowserAssetResponseListener.class).shipResponse(Query,
                l -> l.onAssetResponse(Query, Asset));
    }

    /**
     * The first four arguments go through raw, the item map becomes MediaListElementWrapper
     * entries, and the payload is the filter key.
     */
    @Override
    public void MediaBrowser_onWindowChanged(final Long UniqueId,
            final byte[] itemkey,
            final Long Offset,
            final Boolean Final,
            final Map<?,
            ?> item,
            final Payload2 payload) {
        Timber.v("MediaBrowser_onWindowChanged(%s, %s, %s, %s, %s, %s)", UniqueId, itemkey, Offset, Final, item, payload);
        mNotifiers.filtered(MediaBrowserWindowChangedListener.class).notifyListeners(payload,
                l -> l.onWindowChanged(
                        UniqueId,
                        itemkey,
                        Offset,
                        Final,
                        wrap(item, (MediaListElement v) -> new MediaListElementWrapper(v))));
    }

    /**
     * Device info wrapped in DeviceInfoWrapper and filtered by payload.
     */
    @Override
    public void MediaPlayer_onDeviceInfoChanged(final DeviceInfo info, final Payload2 payload) {
        Timber.v("MediaPlayer_onDeviceInfoChanged(%s, %s)", info, payload);
        mNotifiers.filtered(MediaPlayerDeviceInfoChangedListener.class).notifyListeners(payload,
                l -> l.onDeviceInfoChanged(info != null ? new DeviceInfoWrapper(info) : null));
    }

    /**
     * The artist count is forwarded as a boxed Integer.
     */
    @Override
    public void MediaPlayer_onPlaylistNumArtistsChanged(final Integer nav, final Payload2 payload) {
        Timber.v("MediaPlayer_onPlaylistNumArtistsChanged(%s, %s)", nav, payload);
        mNotifiers.filtered(MediaPlayerPlaylistNumArtistsChangedListener.class).notifyListeners(payload,
                l -> l.onPlaylistNumArtistsChanged(nav));
    }

    /**
     * The Query2 struct becomes a QueryWrapper when present.
     */
    @Override
    public void MediaPlayer_onQueryOfCurrentPlaylistChanged(final Query2 query, final Payload2 payload) {
        Timber.v("MediaPlayer_onQueryOfCurrentPlaylistChanged(%s, %s)", query, payload);
        mNotifiers.filtered(MediaPlayerQueryOfCurrentPlaylistChangedListener.class).notifyListeners(payload,
                l -> l.onQueryOfCurrentPlaylistChanged(
                        query != null ? new QueryWrapper(query) : null));
    }

    /**
     * The choice map goes straight to the converter instead of through wrap, and the resulting
     * MediaMetadataKey elements reach listeners without a wrapper.
     */
    @Override
    public void MediaPlayer_onCurrentItemMetadataConfigChanged(final Map<?, ?> choice, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentItemMetadataConfigChanged(%s, %s)", choice, payload);
        mNotifiers.filtered(MediaPlayerCurrentItemMetadataConfigChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentItemMetadataConfigChanged(
                        UntypedMapConverter.<MediaMetadataKey>convertToSortedList(choice)));
    }

    /**
     * Repeat mode forwarded raw, filtered by payload.
     */
    @Override
    public void MediaPlayer_onCurrentRepeatModeChanged(final RepeatMode mode, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentRepeatModeChanged(%s, %s)", mode, payload);
        mNotifiers.filtered(MediaPlayerCurrentRepeatModeChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentRepeatModeChanged(mode));
    }

    /**
     * Random mode forwarded raw, filtered by payload.
     */
    @Override
    public void MediaPlayer_onCurrentRandomModeChanged(final RandomMode mode, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentRandomModeChanged(%s, %s)", mode, payload);
        mNotifiers.filtered(MediaPlayerCurrentRandomModeChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentRandomModeChanged(mode));
    }

    /**
     * Shuffle mode forwarded raw, filtered by payload.
     */
    @Override
    public void MediaPlayer_onCurrentShuffleModeChanged(final ShuffleMode mode, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentShuffleModeChanged(%s, %s)", mode, payload);
        mNotifiers.filtered(MediaPlayerCurrentShuffleModeChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentShuffleModeChanged(mode));
    }

    /**
     * The path map becomes a list of FolderWrapper entries in the converter's order.
     */
    @Override
    public void MediaPlayer_onCurrentItemPathChanged(final Map<?, ?> path, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentItemPathChanged(%s, %s)", path, payload);
        mNotifiers.filtered(MediaPlayerCurrentItemPathChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentItemPathChanged(wrap(path, (Folder v) -> new FolderWrapper(v))));
    }

    /**
     * Chapter number forwarded as a boxed Integer.
     */
    @Override
    public void MediaPlayer_onChapterChanged(final Integer chapterNr, final Payload2 payload) {
        Timber.v("MediaPlayer_onChapterChanged(%s, %s)", chapterNr, payload);
        mNotifiers.filtered(MediaPlayerChapterChangedListener.class).notifyListeners(payload,
                l -> l.onChapterChanged(chapterNr));
    }

    /**
     * Audio stream map converted to AudioStreamWrapper entries.
     */
    @Override
    public void MediaPlayer_onAvailableAudioStreamsChanged(final Map<?, ?> audioStreams, final Payload2 payload) {
        Timber.v("MediaPlayer_onAvailableAudioStreamsChanged(%s, %s)", audioStreams, payload);
        mNotifiers.filtered(MediaPlayerAvailableAudioStreamsChangedListener.class).notifyListeners(payload,
                l -> l.onAvailableAudioStreamsChanged(
                        wrap(audioStreams, (AudioStream v) -> new AudioStreamWrapper(v))));
    }

    /**
     * The selected index stays a boxed Byte, null included.
     */
    @Override
    public void MediaPlayer_onSelectedAudioStreamIndexChanged(final Byte SelectedIndex, final Payload2 payload) {
        Timber.v("MediaPlayer_onSelectedAudioStreamIndexChanged(%s, %s)", SelectedIndex, payload);
        mNotifiers.filtered(MediaPlayerSelectedAudioStreamIndexChangedListener.class).notifyListeners(payload,
                l -> l.onSelectedAudioStreamIndexChanged(SelectedIndex));
    }

    /**
     * The long array of subtitle entries is forwarded by reference.
     */
    @Override
    public void MediaPlayer_onAvailableSubtitlesChanged(final long[] subtitleEntries, final Payload2 payload) {
        Timber.v("MediaPlayer_onAvailableSubtitlesChanged(%s, %s)", subtitleEntries, payload);
        mNotifiers.filtered(MediaPlayerAvailableSubtitlesChangedListener.class).notifyListeners(payload,
                l -> l.onAvailableSubtitlesChanged(subtitleEntries));
    }

    /**
     * The selected subtitle index stays a boxed Byte.
     */
    @Override
    public void MediaPlayer_onSelectedSubtitleIndexChanged(final Byte SelectedIndex, final Payload2 payload) {
        Timber.v("MediaPlayer_onSelectedSubtitleIndexChanged(%s, %s)", SelectedIndex, payload);
        mNotifiers.filtered(MediaPlayerSelectedSubtitleIndexChangedListener.class).notifyListeners(payload,
                l -> l.onSelectedSubtitleIndexChanged(SelectedIndex));
    }

    /**
     * The byte array of camera angles is forwarded by reference.
     */
    @Override
    public void MediaPlayer_onAvailableCameraAnglesChanged(final byte[] cameraAngles, final Payload2 payload) {
        Timber.v("MediaPlayer_onAvailableCameraAnglesChanged(%s, %s)", cameraAngles, payload);
        mNotifiers.filtered(MediaPlayerAvailableCameraAnglesChangedListener.class).notifyListeners(payload,
                l -> l.onAvailableCameraAnglesChanged(cameraAngles));
    }

    /**
     * The selected angle index stays a boxed Byte.
     */
    @Override
    public void MediaPlayer_onSelectedAngleIndexChanged(final Byte SelectedIndex, final Payload2 payload) {
        Timber.v("MediaPlayer_onSelectedAngleIndexChanged(%s, %s)", SelectedIndex, payload);
        mNotifiers.filtered(MediaPlayerSelectedAngleIndexChangedListener.class).notifyListeners(payload,
                l -> l.onSelectedAngleIndexChanged(SelectedIndex));
    }

    /**
     * Current, next and previous item metadata share MediaMetadataWrapper and differ only in
     * listener class.
     */
    @Override
    public void MediaPlayer_onCurrentItemMetadataChanged(final Map<?, ?> trackInfo, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentItemMetadataChanged(%s, %s)", trackInfo, payload);
        mNotifiers.filtered(MediaPlayerCurrentItemMetadataChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentItemMetadataChanged(
                        wrap(trackInfo, (MediaMetadata v) -> new MediaMetadataWrapper(v))));
    }

    /**
     * Next item metadata, converted like the current item.
     */
    @Override
    public void MediaPlayer_onNextItemMetadataChanged(final Map<?, ?> trackInfo, final Payload2 payload) {
        Timber.v("MediaPlayer_onNextItemMetadataChanged(%s, %s)", trackInfo, payload);
        mNotifiers.filtered(MediaPlayerNextItemMetadataChangedListener.class).notifyListeners(payload,
                l -> l.onNextItemMetadataChanged(
                        wrap(trackInfo, (MediaMetadata v) -> new MediaMetadataWrapper(v))));
    }

    /**
     * Previous item metadata, converted like the current item.
     */
    @Override
    public void MediaPlayer_onPrevItemMetadataChanged(final Map<?, ?> trackInfo, final Payload2 payload) {
        Timber.v("MediaPlayer_onPrevItemMetadataChanged(%s, %s)", trackInfo, payload);
        mNotifiers.filtered(MediaPlayerPrevItemMetadataChangedListener.class).notifyListeners(payload,
                l -> l.onPrevItemMetadataChanged(
                        wrap(trackInfo, (MediaMetadata v) -> new MediaMetadataWrapper(v))));
    }

    /**
     * Playback speed wrapped in PlaybackSpeedWrapper when present.
     */
    @Override
    public void MediaPlayer_onPlaybackSpeedChanged(final PlaybackSpeed speed, final Payload2 payload) {
        Timber.v("MediaPlayer_onPlaybackSpeedChanged(%s, %s)", speed, payload);
        mNotifiers.filtered(MediaPlayerPlaybackSpeedChangedListener.class).notifyListeners(payload,
                l -> l.onPlaybackSpeedChanged(
                        speed != null ? new PlaybackSpeedWrapper(speed) : null));
    }

    /**
     * Item time wrapped in ItemTimeWrapper when present.
     */
    @Override
    public void MediaPlayer_onCurrentItemTimeChanged(final ItemTime time, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentItemTimeChanged(%s, %s)", time, payload);
        mNotifiers.filtered(MediaPlayerCurrentItemTimeChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentItemTimeChanged(time != null ? new ItemTimeWrapper(time) : null));
    }

    /**
     * The item id bytes are forwarded by reference.
     */
    @Override
    public void MediaPlayer_onCurrentItemIdChanged(final byte[] itemID, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentItemIdChanged(%s, %s)", itemID, payload);
        mNotifiers.filtered(MediaPlayerCurrentItemIdChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentItemIdChanged(itemID));
    }

    /**
     * Item position wrapped in ItemPositionWrapper when present.
     */
    @Override
    public void MediaPlayer_onCurrentItemPositionChanged(final ItemPosition position, final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentItemPositionChanged(%s, %s)", position, payload);
        mNotifiers.filtered(MediaPlayerCurrentItemPositionChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentItemPositionChanged(
                        position != null ? new ItemPositionWrapper(position) : null));
    }

    /**
     * The album count is forwarded as a boxed Integer.
     */
    @Override
    public void MediaPlayer_onPlaylistNumAlbumsChanged(final Integer nav, final Payload2 payload) {
        Timber.v("MediaPlayer_onPlaylistNumAlbumsChanged(%s, %s)", nav, payload);
        mNotifiers.filtered(MediaPlayerPlaylistNumAlbumsChangedListener.class).notifyListeners(payload,
                l -> l.onPlaylistNumAlbumsChanged(nav));
    }

    /**
     * Cache size wrapped in CacheSizeWrapper when present.
     */
    @Override
    public void MediaPlayer_onPlayerCacheSizeChanged(final CacheSize playerCacheSize, final Payload2 payload) {
        Timber.v("MediaPlayer_onPlayerCacheSizeChanged(%s, %s)", playerCacheSize, payload);
        mNotifiers.filtered(MediaPlayerPlayerCacheSizeChangedListener.class).notifyListeners(payload,
                l -> l.onPlayerCacheSizeChanged(
                        playerCacheSize != null ? new CacheSizeWrapper(playerCacheSize) : null));
    }

    /**
     * PlayerState forwarded raw, filtered by payload.
     */
    @Override
    public void MediaPlayer_onPlayerStateChanged(final PlayerState playerMode, final Payload2 payload) {
        Timber.v("MediaPlayer_onPlayerStateChanged(%s, %s)", playerMode, payload);
        mNotifiers.filtered(MediaPlayerPlayerStateChangedListener.class).notifyListeners(payload,
                l -> l.onPlayerStateChanged(playerMode));
    }

    /**
     * Cache status forwarded raw, filtered by payload.
     */
    @Override
    public void MediaPlayer_onCurrentPlayerCacheStatusChanged(final PlayerCacheStatus currentPlayerStatus,
            final Payload2 payload) {
        Timber.v("MediaPlayer_onCurrentPlayerCacheStatusChanged(%s, %s)", currentPlayerStatus, payload);
        mNotifiers.filtered(MediaPlayerCurrentPlayerCacheStatusChangedListener.class).notifyListeners(payload,
                l -> l.onCurrentPlayerCacheStatusChanged(currentPlayerStatus));
    }

    /**
     * Third party mode wrapped in ThirdPartyModeWrapper when present.
     */
    @Override
    public void MediaPlayer_onThirdPartyModeActivityChanged(final ThirdPartyMode thirdPartyModeActivity,
            final Payload2 payload) {
        Timber.v("MediaPlayer_onThirdPartyModeActivityChanged(%s, %s)", thirdPartyModeActivity, payload);
        mNotifiers.filtered(MediaPlayerThirdPartyModeActivityChangedListener.class).notifyListeners(payload,
                l -> l.onThirdPartyModeActivityChanged(
                        thirdPartyModeActivity != null ? new ThirdPartyModeWrapper(thirdPartyModeActivity) : null));
    }

    /**
     * Restriction event forwarded raw.
     */
    @Override
    public void MediaPlayer_onUopRestrictionEventChanged(final UopRestrictionEvent uopRestrictionEvent,
            final Payload2 payload) {
        Timber.v("MediaPlayer_onUopRestrictionEventChanged(%s, %s)", uopRestrictionEvent, payload);
        mNotifiers.filtered(MediaPlayerUopRestrictionEventChangedListener.class).notifyListeners(payload,
                l -> l.onUopRestrictionEventChanged(uopRestrictionEvent));
    }

    /**
     * Playback error forwarded raw.
     */
    @Override
    public void MediaPlayer_onPlaybackErrorEventChanged(final PlaybackError playbackErrorEvent,
            final Payload2 payload) {
        Timber.v("MediaPlayer_onPlaybackErrorEventChanged(%s, %s)", playbackErrorEvent, payload);
        mNotifiers.filtered(MediaPlayerPlaybackErrorEventChangedListener.class).notifyListeners(payload,
                l -> l.onPlaybackErrorEventChanged(playbackErrorEvent));
    }

    /**
     * Copy protection event forwarded raw.
     */
    @Override
    public void MediaPlayer_onCopyProtectionEventChanged(final CopyProtectionEvent copyProtectionEvent,
            final Payload2 payload) {
        Timber.v("MediaPlayer_onCopyProtectionEventChanged(%s, %s)", copyProtectionEvent, payload);
        mNotifiers.filtered(MediaPlayerCopyProtectionEventChangedListener.class).notifyListeners(payload,
                l -> l.onCopyProtectionEventChanged(copyProtectionEvent));
    }

    /**
     * Player capabilities wrapped in MediaPlayerCapabilitiesWrapper when present.
     */
    @Override
    public void MediaPlayer_onPlayerCapabilitiesChanged(final MediaPlayerCapabilities mediaPlayerCapabilities,
            final Payload2 payload) {
        Timber.v("MediaPlayer_onPlayerCapabilitiesChanged(%s, %s)", mediaPlayerCapabilities, payload);
        mNotifiers.filtered(MediaPlayerPlayerCapabilitiesChangedListener.class).notifyListeners(payload,
                l -> l.onPlayerCapabilitiesChanged(
                        mediaPlayerCapabilities != null ? new MediaPlayerCapabilitiesWrapper(mediaPlayerCapabilities) : null));
    }

    /**
     * The callback's only argument is the filter key, so listeners are called with no arguments.
     */
    @Override
    public void MediaPlayer_onMmpRequestFocusEventChanged(final Payload2 payload) {
        Timber.v("MediaPlayer_onMmpRequestFocusEventChanged(%s)", payload);
        mNotifiers.filtered(MediaPlayerMmpRequestFocusEventChangedListener.class).notifyListeners(payload,
                l -> l.onMmpRequestFocusEventChanged());
    }

    /**
     * The autoplay flag stays a boxed Boolean.
     */
    @Override
    public void MediaPlayer_onNextLifecycleAutoplayChanged(final Boolean startMode, final Payload2 payload) {
        Timber.v("MediaPlayer_onNextLifecycleAutoplayChanged(%s, %s)", startMode, payload);
        mNotifiers.filtered(MediaPlayerNextLifecycleAutoplayChangedListener.class).notifyListeners(payload,
                l -> l.onNextLifecycleAutoplayChanged(startMode));
    }

    /**
     * The picture-in-picture flag stays a boxed Boolean.
     */
    @Override
    public void MediaPlayer_onPipEnabledChanged(final Boolean active, final Payload2 payload) {
        Timber.v("MediaPlayer_onPipEnabledChanged(%s, %s)", active, payload);
        mNotifiers.filtered(MediaPlayerPipEnabledChangedListener.class).notifyListeners(payload,
                l -> l.onPipEnabledChanged(active));
    }

    /**
     * Like the focus event, only the key arrives, so the listener method takes no arguments.
     */
    @Override
    public void MediaPlayer_onPipSuppressedEventChanged(final Payload2 payload) {
        Timber.v("MediaPlayer_onPipSuppressedEventChanged(%s)", payload);
        mNotifiers.filtered(MediaPlayerPipSuppressedEventChangedListener.class).notifyListeners(payload,
                l -> l.onPipSuppressedEventChanged());
    }

    /**
     * Media control events return to the unkeyed get path with no filtering; this one converts the
     * map into MediaControlMainConnectionTypeWrapper entries.
     */
    @Override
    public void MediaControl_onListOfMainConnectionChanged(final Map<?, ?> listOfMainConnections) {
        Timber.v("MediaControl_onListOfMainConnectionChanged(%s)", listOfMainConnections);
        mNotifiers.get(MediaControlListOfMainConnectionChangedListener.class).notifyListeners(
                l -> l.onListOfMainConnectionChanged(
                        wrap(listOfMainConnections, (MediaControlMainConnectionType v) -> new MediaControlMainConnectionTypeWrapper(v))));
    }

    /**
     * Connection id and state forwarded raw.
     */
    @Override
    public void MediaControl_onMainConnectionStateChanged(final Integer id, final ConnectionState2 state) {
        Timber.v("MediaControl_onMainConnectionStateChanged(%s, %s)", id, state);
        mNotifiers.get(MediaControlMainConnectionStateChangedListener.class).notifyListeners(
                l -> l.onMainConnectionStateChanged(id, state));
    }

    /**
     * A single main connection is wrapped directly, with the same wrapper type as the list event.
     */
    @Override
    public void MediaControl_onNewMainConnectionChanged(final MediaControlMainConnectionType value) {
        Timber.v("MediaControl_onNewMainConnectionChanged(%s)", value);
        mNotifiers.get(MediaControlNewMainConnectionChangedListener.class).notifyListeners(
                l -> l.onNewMainConnectionChanged(
                        value != null ? new MediaControlMainConnectionTypeWrapper(value) : null));
    }

    /**
     * The removed connection id is forwarded as a boxed Integer.
     */
    @Override
    public void MediaControl_onRemovedMainConnectionChanged(final Integer value) {
        Timber.v("MediaControl_onRemovedMainConnectionChanged(%s)", value);
        mNotifiers.get(MediaControlRemovedMainConnectionChangedListener.class).notifyListeners(
                l -> l.onRemovedMainConnectionChanged(value));
    }

    /**
     * New sink wrapped in MediaControlSinkTypeWrapper when present.
     */
    @Override
    public void MediaControl_onNewSinkChanged(final MediaControlSinkType value) {
        Timber.v("MediaControl_onNewSinkChanged(%s)", value);
        mNotifiers.get(MediaControlNewSinkChangedListener.class).notifyListeners(
                l -> l.onNewSinkChanged(
                        value != null ? new MediaControlSinkTypeWrapper(value) : null));
    }

    /**
     * The removed sink id is forwarded as a boxed Integer.
     */
    @Override
    public void MediaControl_onRemovedSinkChanged(final Integer value) {
        Timber.v("MediaControl_onRemovedSinkChanged(%s)", value);
        mNotifiers.get(MediaControlRemovedSinkChangedListener.class).notifyListeners(
                l -> l.onRemovedSinkChanged(value));
    }

    /**
     * New source wrapped in MediaControlSourceTypeWrapper when present.
     */
    @Override
    public void MediaControl_onNewSourceChanged(final MediaControlSourceType value) {
        Timber.v("MediaControl_onNewSourceChanged(%s)", value);
        mNotifiers.get(MediaControlNewSourceChangedListener.class).notifyListeners(
                l -> l.onNewSourceChanged(
                        value != null ? new MediaControlSourceTypeWrapper(value) : null));
    }

    /**
     * The removed source id is forwarded as a boxed Integer.
     */
    @Override
    public void MediaControl_onRemovedSourceChanged(final Integer value) {
        Timber.v("MediaControl_onRemovedSourceChanged(%s)", value);
        mNotifiers.get(MediaControlRemovedSourceChangedListener.class).notifyListeners(
                l -> l.onRemovedSourceChanged(value));
    }

    /**
     * The id passes through and the availability is wrapped; the sink variant below uses the same
     * wrapper type.
     */
    @Override
    public void MediaControl_onSourceAvailabilityChanged(final Integer id, final MediaControlAvailabilityType value) {
        Timber.v("MediaControl_onSourceAvailabilityChanged(%s, %s)", id, value);
        mNotifiers.get(MediaControlSourceAvailabilityChangedListener.class).notifyListeners(
                l -> l.onSourceAvailabilityChanged(
                        id,
                        value != null ? new MediaControlAvailabilityTypeWrapper(value) : null));
    }

    /**
     * Sink availability, handled like the source variant under its own listener class.
     */
    @Override
    public void MediaControl_onSinkAvailabilityChanged(final Integer id, final MediaControlAvailabilityType value) {
        Timber.v("MediaControl_onSinkAvailabilityChanged(%s, %s)", id, value);
        mNotifiers.get(MediaControlSinkAvailabilityChangedListener.class).notifyListeners(
                l -> l.onSinkAvailabilityChanged(
                        id,
                        value != null ? new MediaControlAvailabilityTypeWrapper(value) : null));
    }

    /**
     * Sink id and volume forwarded as boxed Integers.
     */
    @Override
    public void MediaControl_onVolumeChanged(final Integer sinkId, final Integer value) {
        Timber.v("MediaControl_onVolumeChanged(%s, %s)", sinkId, value);
        mNotifiers.get(MediaControlVolumeChangedListener.class).notifyListeners(
                l -> l.onVolumeChanged(sinkId, value));
    }

    /**
     * Sink id and MuteState forwarded raw.
     */
    @Override
    public void MediaControl_onSinkMuteStateChanged(final Integer sinkId, final MuteState muteState) {
        Timber.v("MediaControl_onSinkMuteStateChanged(%s, %s)", sinkId, muteState);
        mNotifiers.get(MediaControlSinkMuteStateChangedListener.class).notifyListeners(
                l -> l.onSinkMuteStateChanged(sinkId, muteState));
    }

    /**
     * The parameter named payload here is a MediaControlNotificationPayload that is wrapped and
     * forwarded, not a filter key like Payload2 in the media player events.
     */
    @Override
    public void MediaControl_onSourceNotificationChanged(final Integer sourceId,
            final MediaControlNotificationPayload payload) {
        Timber.v("MediaControl_onSourceNotificationChanged(%s, %s)", sourceId, payload);
        mNotifiers.get(MediaControlSourceNotificationChangedListener.class).notifyListeners(
                l -> l.onSourceNotificationChanged(
                        sourceId,
                        payload != null ? new MediaControlNotificationPayloadWrapper(payload) : null));
    }

    /**
     * Sink notification, handled like the source notification.
     */
    @Override
    public void MediaControl_onSinkNotificationChanged(final Integer sinkId,
            final MediaControlNotificationPayload payload) {
        Timber.v("MediaControl_onSinkNotificationChanged(%s, %s)", sinkId, payload);
        mNotifiers.get(MediaControlSinkNotificationChangedListener.class).notifyListeners(
                l -> l.onSinkNotificationChanged(
                        sinkId,
                        payload != null ? new MediaControlNotificationPayloadWrapper(payload) : null));
    }

    /**
     * The Update map becomes MediaControlMainSoundPropertyWrapper entries; sourceId and updateID
     * go first, unchanged.
     */
    @Override
    public void MediaControl_onSourceUpdateChanged(final Integer sourceId,
            final Integer updateID,
            final Map<?,
            ?> Update) {
        Timber.v("MediaControl_onSourceUpdateChanged(%s, %s, %s)", sourceId, updateID, Update);
        mNotifiers.get(MediaControlSourceUpdateChangedListener.class).notifyListeners(
                l -> l.onSourceUpdateChanged(
                        sourceId,
                        updateID,
                        wrap(Update, (MediaControlMainSoundProperty v) -> new MediaControlMainSoundPropertyWrapper(v))));
    }

    /**
     * Sink update, converted like the source update.
     */
    @Override
    public void MediaControl_onSinkUpdateChanged(final Integer sinkId,
            final Integer updateID,
            final Map<?,
            ?> Update) {
        Timber.v("MediaControl_onSinkUpdateChanged(%s, %s, %s)", sinkId, updateID, Update);
        mNotifiers.get(MediaControlSinkUpdateChangedListener.class).notifyListeners(
                l -> l.onSinkUpdateChanged(
                        sinkId,
                        updateID,
                        wrap(Update, (MediaControlMainSoundProperty v) -> new MediaControlMainSoundPropertyWrapper(v))));
    }

    /**
     * Source id and timing id forwarded as boxed Integers.
     */
    @Override
    public void MediaControl_onTimingInformationChanged(final Integer sourceId, final Integer timingId) {
        Timber.v("MediaControl_onTimingInformationChanged(%s, %s)", sourceId, timingId);
        mNotifiers.get(MediaControlTimingInformationChangedListener.class).notifyListeners(
                l -> l.onTimingInformationChanged(sourceId, timingId));
    }

    /**
     * System property wrapped in MediaControlSystemPropertyWrapper when present.
     */
    @Override
    public void MediaControl_onSystemPropertyChanged(final MediaControlSystemProperty property) {
        Timber.v("MediaControl_onSystemPropertyChanged(%s)", property);
        mNotifiers.get(MediaControlSystemPropertyChangedListener.class).notifyListeners(
                l -> l.onSystemPropertyChanged(
                        property != null ? new MediaControlSystemPropertyWrapper(property) : null));
    }

    /**
     * Sink id passes through; the configuration is wrapped in
     * MediaControlNotificationConfigurationWrapper.
     */
    @Override
    public void MediaControl_onMainSinkNotificationConfigurationChanged(final Integer sinkId,
            final MediaControlNotificationConfiguration payload) {
        Timber.v("MediaControl_onMainSinkNotificationConfigurationChanged(%s, %s)", sinkId, payload);
        mNotifiers.get(MediaControlMainSinkNotificationConfigurationChangedListener.class).notifyListeners(
                l -> l.onMainSinkNotificationConfigurationChanged(
                        sinkId,
                        payload != null ? new MediaControlNotificationConfigurationWrapper(payload) : null));
    }

    /**
     * Sink id passes through; the sound property is wrapped in
     * MediaControlMainSoundPropertyWrapper.
     */
    @Override
    public void MediaControl_onMainSinkSoundPropertyChanged(final Integer sinkId,
            final MediaControlMainSoundProperty payload) {
        Timber.v("MediaControl_onMainSinkSoundPropertyChanged(%s, %s)", sinkId, payload);
        mNotifiers.get(MediaControlMainSinkSoundPropertyChangedListener.class).notifyListeners(
                l -> l.onMainSinkSoundPropertyChanged(
                        sinkId,
                        payload != null ? new MediaControlMainSoundPropertyWrapper(payload) : null));
    }

    /**
     * Source counterpart of the sink notification configuration event.
     */
    @Override
    public void MediaControl_onMainSourceNotificationConfigurationChanged(final Integer sourceId,
            final MediaControlNotificationConfiguration payload) {
        Timber.v("MediaControl_onMainSourceNotificationConfigurationChanged(%s, %s)", sourceId, payload);
        mNotifiers.get(MediaControlMainSourceNotificationConfigurationChangedListener.class).notifyListeners(
                l -> l.onMainSourceNotificationConfigurationChanged(
                        sourceId,
                        payload != null ? new MediaControlNotificationConfigurationWrapper(payload) : null));
    }

    /**
     * Source counterpart of the sink sound property event.
     */
    @Override
    public void MediaControl_onMainSourceSoundPropertyChanged(final Integer sourceId,
            final MediaControlMainSoundProperty payload) {
        Timber.v("MediaControl_onMainSourceSoundPropertyChanged(%s, %s)", sourceId, payload);
        mNotifiers.get(MediaControlMainSourceSoundPropertyChangedListener.class).notifyListeners(
                l -> l.onMainSourceSoundPropertyChanged(
                        sourceId,
                        payload != null ? new MediaControlMainSoundPropertyWrapper(payload) : null));
    }

    /**
     * No arguments arrive, so the action calls the listener with none.
     */
    @Override
    public void MediaControl_onNumberOfSourceClassesChanged() {
        Timber.v("MediaControl_onNumberOfSourceClassesChanged()");
        mNotifiers.get(MediaControlNumberOfSourceClassesChangedListener.class).notifyListeners(
                l -> l.onNumberOfSourceClassesChanged());
    }

    /**
     * Sink counterpart of the source class count event, also without arguments.
     */
    @Override
    public void MediaControl_onNumberOfSinkClassesChanged() {
        Timber.v("MediaControl_onNumberOfSinkClassesChanged()");
        mNotifiers.get(MediaControlNumberOfSinkClassesChangedListener.class).notifyListeners(
                l -> l.onNumberOfSinkClassesChanged());
    }

    /**
     * Media control responses are keyed by OperationNumber instead of reqId; the mute state and
     * CommonApiError are forwarded raw.
     */
    @Override
    public void MediaControl_onSinkMuteStateResponse(final Integer OperationNumber,
            final MuteState muteState,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onSinkMuteStateResponse(%s, %s, %s)", OperationNumber, muteState, apiError);
        mNotifiers.get(MediaControlSinkMuteStateResponseListener.class).shipResponse(OperationNumber,
                l -> l.onSinkMuteStateResponse(OperationNumber, muteState, apiError));
    }

    /**
     * The connection map is converted, while OperationNumber and the CommonApiError frame it
     * unchanged.
     */
    @Override
    public void MediaControl_onListMainConnectionsResponse(final Integer OperationNumber,
            final Map<?,
            ?> mainConnection,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainConnectionsResponse(%s, %s, %s)", OperationNumber, mainConnection, apiError);
        mNotifiers.get(MediaControlListMainConnectionsResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainConnectionsResponse(
                        OperationNumber,
                        wrap(mainConnection, (MediaControlMainConnectionType v) -> new MediaControlMainConnectionTypeWrapper(v)),
                        apiError));
    }

    /**
     * Sink map converted to MediaControlSinkTypeWrapper entries, keyed by OperationNumber.
     */
    @Override
    public void MediaControl_onListMainSinksResponse(final Integer OperationNumber,
            final Map<?,
            ?> mainSinkEntry,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainSinksResponse(%s, %s, %s)", OperationNumber, mainSinkEntry, apiError);
        mNotifiers.get(MediaControlListMainSinksResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainSinksResponse(
                        OperationNumber,
                        wrap(mainSinkEntry, (MediaControlSinkType v) -> new MediaControlSinkTypeWrapper(v)),
                        apiError));
    }

    /**
     * Source map converted to MediaControlSourceTypeWrapper entries, keyed by OperationNumber.
     */
    @Override
    public void MediaControl_onListMainSourcesResponse(final Integer OperationNumber,
            final Map<?,
            ?> mainSourceEntry,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainSourcesResponse(%s, %s, %s)", OperationNumber, mainSourceEntry, apiError);
        mNotifiers.get(MediaControlListMainSourcesResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainSourcesResponse(
                        OperationNumber,
                        wrap(mainSourceEntry, (MediaControlSourceType v) -> new MediaControlSourceTypeWrapper(v)),
                        apiError));
    }

    /**
     * Configuration map converted to MediaControlNotificationConfigurationWrapper entries.
     */
    @Override
    public void MediaControl_onListMainSinkNotificationConfigurationsResponse(final Integer OperationNumber,
            final Map<?,
            ?> configuration,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainSinkNotificationConfigurationsResponse(%s, %s, %s)", OperationNumber, configuration, apiError);
        mNotifiers.get(MediaControlListMainSinkNotificationConfigurationsResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainSinkNotificationConfigurationsResponse(
                        OperationNumber,
                        wrap(configuration, (MediaControlNotificationConfiguration v) -> new MediaControlNotificationConfigurationWrapper(v)),
                        apiError));
    }

    /**
     * Property map converted to MediaControlMainSoundPropertyWrapper entries.
     */
    @Override
    public void MediaControl_onListMainSinkSoundPropertiesResponse(final Integer OperationNumber,
            final Map<?,
            ?> property,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainSinkSoundPropertiesResponse(%s, %s, %s)", OperationNumber, property, apiError);
        mNotifiers.get(MediaControlListMainSinkSoundPropertiesResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainSinkSoundPropertiesResponse(
                        OperationNumber,
                        wrap(property, (MediaControlMainSoundProperty v) -> new MediaControlMainSoundPropertyWrapper(v)),
                        apiError));
    }

    /**
     * Source configurations, converted like the sink configurations.
     */
    @Override
    public void MediaControl_onListMainSourceNotificationConfigurationsResponse(final Integer OperationNumber,
            final Map<?,
            ?> configuration,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainSourceNotificationConfigurationsResponse(%s, %s, %s)", OperationNumber, configuration, apiError);
        mNotifiers.get(MediaControlListMainSourceNotificationConfigurationsResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainSourceNotificationConfigurationsResponse(
                        OperationNumber,
                        wrap(configuration, (MediaControlNotificationConfiguration v) -> new MediaControlNotificationConfigurationWrapper(v)),
                        apiError));
    }

    /**
     * Source sound properties, converted like the sink ones.
     */
    @Override
    public void MediaControl_onListMainSourceSoundPropertiesResponse(final Integer OperationNumber,
            final Map<?,
            ?> property,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListMainSourceSoundPropertiesResponse(%s, %s, %s)", OperationNumber, property, apiError);
        mNotifiers.get(MediaControlListMainSourceSoundPropertiesResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListMainSourceSoundPropertiesResponse(
                        OperationNumber,
                        wrap(property, (MediaControlMainSoundProperty v) -> new MediaControlMainSoundPropertyWrapper(v)),
                        apiError));
    }

    /**
     * Class map converted to MediaControlSinkOrSourceClassWrapper entries.
     */
    @Override
    public void MediaControl_onListSourceClassesResponse(final Integer OperationNumber,
            final Map<?,
            ?> classNumber,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListSourceClassesResponse(%s, %s, %s)", OperationNumber, classNumber, apiError);
        mNotifiers.get(MediaControlListSourceClassesResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListSourceClassesResponse(
                        OperationNumber,
                        wrap(classNumber, (MediaControlSinkOrSourceClass v) -> new MediaControlSinkOrSourceClassWrapper(v)),
                        apiError));
    }

    /**
     * Sink classes, converted with the same wrapper as the source classes.
     */
    @Override
    public void MediaControl_onListSinkClassesResponse(final Integer OperationNumber,
            final Map<?,
            ?> classNumber,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListSinkClassesResponse(%s, %s, %s)", OperationNumber, classNumber, apiError);
        mNotifiers.get(MediaControlListSinkClassesResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListSinkClassesResponse(
                        OperationNumber,
                        wrap(classNumber, (MediaControlSinkOrSourceClass v) -> new MediaControlSinkOrSourceClassWrapper(v)),
                        apiError));
    }

    /**
     * timingSupport stays a boxed Integer between the key and the error.
     */
    @Override
    public void MediaControl_onTimingInformationResponse(final Integer OperationNumber,
            final Integer timingSupport,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onTimingInformationResponse(%s, %s, %s)", OperationNumber, timingSupport, apiError);
        mNotifiers.get(MediaControlTimingInformationResponseListener.class).shipResponse(OperationNumber,
                l -> l.onTimingInformationResponse(OperationNumber, timingSupport, apiError));
    }

    /**
     * The map parameter has the same name as the MediaControlSystemProperty type; in the lambda's
     * parameter declaration the name still denotes the type, while the bare name passed to wrap is
     * the map.
     */
    @Override
    public void MediaControl_onListSystemPropertiesResponse(final Integer OperationNumber,
            final Map<?,
            ?> MediaControlSystemProperty,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onListSystemPropertiesResponse(%s, %s, %s)", OperationNumber, MediaControlSystemProperty, apiError);
        mNotifiers.get(MediaControlListSystemPropertiesResponseListener.class).shipResponse(OperationNumber,
                l -> l.onListSystemPropertiesResponse(
                        OperationNumber,
                        wrap(MediaControlSystemProperty, (MediaControlSystemProperty v) -> new MediaControlSystemPropertyWrapper(v)),
                        apiError));
    }

    /**
     * The connection id and error are forwarded raw, keyed by OperationNumber.
     */
    @Override
    public void MediaControl_onConnectResponse(final Integer OperationNumber,
            final Integer connectionId,
            final CommonApiError apiError) {
        Timber.v("MediaControl_onConnectResponse(%s, %s, %s)", OperationNumber, connectionId, apiError);
        mNotifiers.get(MediaControlConnectResponseListener.class).shipResponse(OperationNumber,
                l -> l.onConnectResponse(OperationNumber, connectionId, apiError));
    }
}
