package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.DayNightMode;
import com.sysalio.messaging.HeadUnitTypes.GestureType;
import com.sysalio.messaging.HeadUnitTypes.GraphicalContext;
import com.sysalio.messaging.HeadUnitTypes.InteractionType;
import com.sysalio.messaging.HeadUnitTypes.MapAppearance;
import com.sysalio.messaging.HeadUnitTypes.MapOrientation;
import com.sysalio.messaging.HeadUnitTypes.MapType;
import com.sysalio.messaging.HeadUnitTypes.RseSide;
import com.sysalio.messaging.HeadUnitTypes.RseTarget;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandBatteryResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandIdResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandInfoResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandMemoryResult;
import com.sysalio.messaging.HeadUnitTypes.TouchGestureKind;
import com.sysalio.messaging.SessionStore2;

import support.logging.Log2;

import java.util.Map;

/*
 * Forwards calls to the remote server and logs each call. Every method wraps
 * its forwarding call in a try block and passes runtime failures to the shared
 * handler.
 */
public class EtchTouchCommandInternal
extends EtchServiceConnection
    implements TouchCommandInternal {

    /**
     * Every method forwards to this one store, so all calls share its connection state.
     */
    private final SessionStore2 mRemoteServer;

    /* (non-Javadoc)
         * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#subscribeIVAFlags()
         */
    @Override
    public void subscribeIVAFlags() throws ApiException {
        // The log line comes before the try, so a call is logged even when forwarding then fails.
        // The prefix before the underscore groups methods by area (MediaCross, Lifecycle,
        // MapControl, DiagnosticsJob, TunerCoding), and the same scheme is used in every method.
        Log2.log("MediaCross_subscribeIVAFlags()");
        try {
            // Any RuntimeException here goes to the handler; other throwables are not caught by
            // this block.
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
        Log2.log("MediaCross_unsubscribeIVAFlags()");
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
        // Arguments go into %s slots, so null values log as "null" rather than failing here. Both
        // values are passed on unchecked, nulls included.
        Log2.log("Lifecycle_triggerApplicationPartialNetwork(%s, %s)", controllerHandle, requestId);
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
        // The log call and the forward share one argument order; keep them matched when adding
        // parameters.
        Log2.log("Lifecycle_statusInfotainmentFunctionExtended(%s, %s)", iviFunctionsExtended, functionStatusExtended);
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
        Log2.log("Lifecycle_subscribeStatusInfotainmentFrontDetail()");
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
        Log2.log("Lifecycle_unsubscribeStatusInfotainmentFrontDetail()");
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
        Log2.log("Lifecycle_subscribePowerStateDetailedLeft()");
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
        Log2.log("Lifecycle_unsubscribePowerStateDetailedLeft()");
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
        Log2.log("Lifecycle_triggerRseApplicationPartialNetworkExtended(%s, %s)", controllerHandle, requestId);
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
        Log2.log("Lifecycle_statusRseInfotainmentFunctionExtended(%s, %s)", rseIviFunctionsExtended, rseFunctionStatusExtended);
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
        Log2.log("Lifecycle_subscribePowerStateDetailedRight()");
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
        Log2.log("Lifecycle_unsubscribePowerStateDetailedRight()");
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
        Log2.log("Lifecycle_subscribeVehicleCondition()");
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
        Log2.log("Lifecycle_unsubscribeVehicleCondition()");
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
        // requestId is passed through unchanged; matching it to any reply is left to the remote
        // side.
        Log2.log("MapControl_requestSetDayNightMode(%s, %s, %s)", requestId, rseSide, dayNightMode);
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
        // The same rseSide value is used for subscribe and unsubscribe, so a caller must pass the
        // matching side to undo a subscription.
        Log2.log("MapControl_subscribeDayNightMode(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeDayNightMode(%s)", rseSide);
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
        // mapType and mapAppearance are forwarded as one request, so a single call never sets
        // appearance for more than one map type.
        Log2.log("MapControl_requestSetMapAppearance(%s, %s, %s, %s)", requestId, rseSide, mapType, mapAppearance);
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
        Log2.log("MapControl_subscribeMapAppearancePerMapType(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeMapAppearancePerMapType(%s)", rseSide);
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
        Log2.log("MapControl_requestSetMapOrientation(%s, %s, %s, %s)", requestId, rseSide, mapType, orientation);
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
        Log2.log("MapControl_subscribeMapOrientationPerMapType(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeMapOrientationPerMapType(%s)", rseSide);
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
        Log2.log("MapControl_requestSetStandardColorSetOn(%s, %s, %s)", requestId, rseSide, isOn);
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
        Log2.log("MapControl_subscribeStandardColorSetOn(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeStandardColorSetOn(%s)", rseSide);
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
        Log2.log("MapControl_requestSetMapType(%s, %s, %s)", requestId, rseSide, mapType);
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
        Log2.log("MapControl_subscribeMapType(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeMapType(%s)", rseSide);
        try {
            mRemoteServer.unsubscribeMapType(rseSide);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal#requestSetRecognizedTouchGesture(java.lang.Integer, com.sysalio.messaging.HeadUnitTypes.RseSide, com.sysalio.messaging.HeadUnitTypes.TouchGestureKind, com.sysalio.messaging.HeadUnitTypes.GestureType, java.util.Map, java.lang.Double)
     */
    @Override
    public void requestSetRecognizedTouchGesture(Integer requestId, RseSide rseSide,
            TouchGestureKind touchGestureKind, GestureType gestureType, Map<?, ?> gestureData,
            Double gestureRotation) throws ApiException {
        // gestureData is logged through its toString, so every entry of the map is written to the
        // log on each call. Large maps make the log line as large.
        Log2.log("MapControl_requestSetRecognizedTouchGesture(%s, %s, %s, %s, %s, %s)", requestId, rseSide, touchGestureKind, gestureType, gestureData, gestureRotation);
        try {
            // The map is passed on as the caller's own object; changes the caller makes to it
            // during the call can show up in what is sent.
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
        // x is a Double and y an Integer; both reach the remote call with these types unchanged.
        Log2.log("MapControl_requestSetMapScroll(%s, %s, %s, %s)", requestId, rseSide, x, y);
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
        Log2.log("MapControl_subscribeScaleList(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeScaleList(%s)", rseSide);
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
        // scaleListIndex and scaleValue are both forwarded; this method does not check that one
        // matches the other.
        Log2.log("MapControl_requestSetMapScale(%s, %s, %s, %s)", requestId, rseSide, scaleListIndex, scaleValue);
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
        Log2.log("MapControl_subscribeMapScale(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeMapScale(%s)", rseSide);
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
        Log2.log("MapControl_requestShowMapScreen(%s, %s)", requestId, rseSide);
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
        Log2.log("MapControl_requestSetRouteFocusOn(%s, %s, %s)", requestId, rseSide, isOn);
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
        Log2.log("MapControl_subscribeRouteFocusOn(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeRouteFocusOn(%s)", rseSide);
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
        // statusHandler is a result value sent back with the response, not a callback run here.
        Log2.log("DiagnosticsJob_respondStatusTouchCommandBattery(%s, %s, %s)", batteryStatus, requestToken, statusHandler);
        try {
            // requestToken ties this response to an earlier request; it is passed on without any
            // check.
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
        Log2.log("DiagnosticsJob_respondStatusTouchCommandId(%s, %s, %s)", statusUis, requestToken, statusHandler);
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
        Log2.log("DiagnosticsJob_respondStatusTouchCommandInfo(%s, %s, %s)", infoStatus, requestToken, statusHandler);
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
        Log2.log("DiagnosticsJob_respondStatusTouchCommandMemory(%s, %s, %s)", memoryStatus, requestToken, statusHandler);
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
        // Here statusHandler is a plain Long, unlike the typed result in the respondStatus
        // methods.
        Log2.log("DiagnosticsJob_respondSteuernTouchCommandBattery(%s, %s, %s)", batteryStatus, requestToken, statusHandler);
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
        Log2.log("DiagnosticsJob_respondSteuernTouchCommandId(%s, %s, %s)", statusUis, requestToken, statusHandler);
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
        Log2.log("DiagnosticsJob_respondSteuernTouchCommandInfo(%s, %s, %s)", infoStatus, requestToken, statusHandler);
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
        Log2.log("DiagnosticsJob_respondSteuernTouchCommandMemory(%s, %s, %s)", memoryStatus, requestToken, statusHandler);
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
        // Only the token is sent; the codings themselves are not requested or returned by this
        // method.
        Log2.log("TunerCoding_requestFmAmDabCodings(%s)", requestToken);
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
        Log2.log("TunerCoding_requestSdarsCodings(%s)", requestToken);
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
        Log2.log("TunerCoding_requestTvCodings(%s)", requestToken);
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
        Log2.log("MapControl_subscribeMapScaleList(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeMapScaleList(%s)", rseSide);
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
        Log2.log("MapControl_subscribeCurrentContext(%s)", rseSide);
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
        Log2.log("MapControl_unsubscribeCurrentContext(%s)", rseSide);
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
        // rseTarget, not RseSide, selects the display in this and the graphical context methods.
        Log2.log("Lifecycle_requestTurnOnDisplay(%s, %s)", requestId, rseTarget);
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
        // This method declares no ApiException, so callers are not forced to catch one, unlike the
        // other methods here.
        Log2.log("Lifecycle_requestSetGraphicalContext(%s, %s, %s)", requestId, rseTarget, graphicalContext);
        try {
            // As elsewhere, only runtime failures from the remote call go to the shared handler.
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
        Log2.log("Lifecycle_subscribeGraphicalContext(%s)", rseTarget);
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
        Log2.log("Lifecycle_unsubscribeGraphicalContext(%s)", rseTarget);
        try {
            mRemoteServer.unsubscribeGraphicalContext(rseTarget);
        } catch (RuntimeException runtimeException) {
            handleRuntimeException(runtimeException);
        }
    }
}
