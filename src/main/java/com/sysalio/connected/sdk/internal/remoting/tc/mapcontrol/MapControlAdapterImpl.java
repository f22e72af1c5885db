/*
 * Connects the map-control adapter API to a remote server. Each request, subscribe and unsubscribe
 * call first records the caller's listener in one of twenty injected CallbackNotifier instances.
 * It then hands the matching mRemoteServer call to EtchCallHelper.executeEtchCall as an EtchCall.
 * Request methods file a response listener under the caller's requestId. Subscribe methods add a
 * change listener and always contact the server, while unsubscribe methods contact it only after
 * the last listener of that kind is gone. This class registers and removes listeners but never
 * invokes them, and every ApiException from a remote call goes to mExceptionListener instead of
 * the caller.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlAdapter;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlCurrentContextChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlDayNightModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlMapAppearancePerMapTypeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlMapOrientationPerMapTypeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlMapScaleChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlMapScaleListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlMapTypeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlRouteFocusOnChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlScaleListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetDayNightModeResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetMapAppearanceResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetMapOrientationResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetMapScaleResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetMapScrollResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetMapTypeResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetRecognizedTouchGestureResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetRouteFocusOnResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlSetStandardColorSetOnResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlShowMapScreenResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlStandardColorSetOnChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.GestureRecognizedFingerWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MapAppearanceWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.MapAppearance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mRemoteServer and mExceptionListener are used in every method but are not declared in this
 * class, so they are inherited through the BaseAdapter superclass. That superclass is built from
 * the TouchCommandInternal passed to the constructor.
 */
public class MapControlAdapterImpl extends BaseAdapter<TouchCommandInternal> implements
		MapControlAdapter {

		/**
		 * The ten change-listener notifiers that start here back the subscribe and unsubscribe
		 * pairs. Each notifier serves every mapInstance of its kind, so listeners for different
		 * map instances share one registry.
		 */
		private final CallbackNotifier<MapControlMapScaleListChangedListener> mMapControlMapScaleListChangedListener;
		private final CallbackNotifier<MapControlCurrentContextChangedListener> mMapControlCurrentContextChangedListener;
		private final CallbackNotifier<MapControlMapAppearancePerMapTypeChangedListener> mMapControlMapAppearancePerMapTypeChangedListener;
		private final CallbackNotifier<MapControlMapTypeChangedListener> mMapControlMapTypeChangedListener;
		private final CallbackNotifier<MapControlDayNightModeChangedListener> mMapControlDayNightModeChangedListener;
		private final CallbackNotifier<MapControlStandardColorSetOnChangedListener> mMapControlStandardColorSetOnChangedListener;
		private final CallbackNotifier<MapControlMapOrientationPerMapTypeChangedListener> mMapControlMapOrientationPerMapTypeChangedListener;
		private final CallbackNotifier<MapControlScaleListChangedListener> mMapControlScaleListChangedListener;
		private final CallbackNotifier<MapControlRouteFocusOnChangedListener> mMapControlRouteFocusOnChangedListener;
		private final CallbackNotifier<MapControlMapScaleChangedListener> mMapControlMapScaleChangedListener;
		/**
		 * The ten response-listener notifiers that start here back the request methods. Each one
		 * files a listener under the requestId given by the caller, and that same id is also sent
		 * to the server.
		 */
		private final CallbackNotifier<MapControlSetMapScaleResponseListener> mMapControlSetMapScaleResponseListener;
		private final CallbackNotifier<MapControlShowMapScreenResponseListener> mMapControlShowMapScreenResponseListener;
		private final CallbackNotifier<MapControlSetMapAppearanceResponseListener> mMapControlSetMapAppearanceResponseListener;
		private final CallbackNotifier<MapControlSetDayNightModeResponseListener> mMapControlSetDayNightModeResponseListener;
		private final CallbackNotifier<MapControlSetStandardColorSetOnResponseListener> mMapControlSetStandardColorSetOnResponseListener;
		private final CallbackNotifier<MapControlSetMapOrientationResponseListener> mMapControlSetMapOrientationResponseListener;
		private final CallbackNotifier<MapControlSetMapTypeResponseListener> mMapControlSetMapTypeResponseListener;
		private final CallbackNotifier<MapControlSetRouteFocusOnResponseListener> mMapControlSetRouteFocusOnResponseListener;
		private final CallbackNotifier<MapControlSetMapScrollResponseListener> mMapControlSetMapScrollResponseListener;
		private final CallbackNotifier<MapControlSetRecognizedTouchGestureResponseListener> mMapControlSetRecognizedTouchGestureResponseListener;

/**
 * The notifiers arrive in an order unlike the field order. Each parameter has its own listener
 * type argument, so passing two of them in swapped positions is rejected by the compiler. No
 * argument is null-checked: a null notifier shows up as a NullPointerException in the first method
 * that uses it.
 */
public MapControlAdapterImpl(
      CallbackNotifier<MapControlSetMapScaleResponseListener> mMapControlSetMapScaleResponseListener, CallbackNotifier<MapControlMapOrientationPerMapTypeChangedListener> mMapControlMapOrientationPerMapTypeChangedListener, CallbackNotifier<MapControlShowMapScreenResponseListener> mMapControlShowMapScreenResponseListener, CallbackNotifier<MapControlSetMapScrollResponseListener> mMapControlSetMapScrollResponseListener, CallbackNotifier<MapControlSetMapTypeResponseListener> mMapControlSetMapTypeResponseListener, CallbackNotifier<MapControlMapAppearancePerMapTypeChangedListener> mMapControlMapAppearancePerMapTypeChangedListener, CallbackNotifier<MapControlMapScaleChangedListener> mMapControlMapScaleChangedListener, CallbackNotifier<MapControlSetRouteFocusOnResponseListener> mMapControlSetRouteFocusOnResponseListener, CallbackNotifier<MapControlSetMapAppearanceResponseListener> mMapControlSetMapAppearanceResponseListener, CallbackNotifier<MapControlMapTypeChangedListener> mMapControlMapTypeChangedListener, CallbackNotifier<MapControlSetRecognizedTouchGestureResponseListener> mMapControlSetRecognizedTouchGestureResponseListener, CallbackNotifier<MapControlSetStandardColorSetOnResponseListener> mMapControlSetStandardColorSetOnResponseListener, CallbackNotifier<MapControlScaleListChangedListener> mMapControlScaleListChangedListener, CallbackNotifier<MapControlCurrentContextChangedListener> mMapControlCurrentContextChangedListener, CallbackNotifier<MapControlSetDayNightModeResponseListener> mMapControlSetDayNightModeResponseListener, CallbackNotifier<MapControlDayNightModeChangedListener> mMapControlDayNightModeChangedListener, CallbackNotifier<MapControlStandardColorSetOnChangedListener> mMapControlStandardColorSetOnChangedListener, CallbackNotifier<MapControlRouteFocusOnChangedListener> mMapControlRouteFocusOnChangedListener, CallbackNotifier<MapControlMapScaleListChangedListener> mMapControlMapScaleListChangedListener, CallbackNotifier<MapControlSetMapOrientationResponseListener> mMapControlSetMapOrientationResponseListener,
      TouchCommandInternal touchCommandInternal) {
     // The TouchCommandInternal is handed only to BaseAdapter; nothing else in this class refers
     // to it.
     super(touchCommandInternal); 
     this.mMapControlSetMapScaleResponseListener = mMapControlSetMapScaleResponseListener; 
     this.mMapControlMapOrientationPerMapTypeChangedListener = mMapControlMapOrientationPerMapTypeChangedListener; 
     this.mMapControlShowMapScreenResponseListener = mMapControlShowMapScreenResponseListener; 
     this.mMapControlSetMapScrollResponseListener = mMapControlSetMapScrollResponseListener; 
     this.mMapControlSetMapTypeResponseListener = mMapControlSetMapTypeResponseListener; 
     this.mMapControlMapAppearancePerMapTypeChangedListener = mMapControlMapAppearancePerMapTypeChangedListener; 
     this.mMapControlMapScaleChangedListener = mMapControlMapScaleChangedListener; 
     this.mMapControlSetRouteFocusOnResponseListener = mMapControlSetRouteFocusOnResponseListener; 
     this.mMapControlSetMapAppearanceResponseListener = mMapControlSetMapAppearanceResponseListener; 
     this.mMapControlMapTypeChangedListener = mMapControlMapTypeChangedListener; 
     this.mMapControlSetRecognizedTouchGestureResponseListener = mMapControlSetRecognizedTouchGestureResponseListener; 
     this.mMapControlSetStandardColorSetOnResponseListener = mMapControlSetStandardColorSetOnResponseListener; 
     this.mMapControlScaleListChangedListener = mMapControlScaleListChangedListener; 
     this.mMapControlCurrentContextChangedListener = mMapControlCurrentContextChangedListener; 
     this.mMapControlSetDayNightModeResponseListener = mMapControlSetDayNightModeResponseListener; 
     this.mMapControlDayNightModeChangedListener = mMapControlDayNightModeChangedListener; 
     this.mMapControlStandardColorSetOnChangedListener = mMapControlStandardColorSetOnChangedListener; 
     this.mMapControlRouteFocusOnChangedListener = mMapControlRouteFocusOnChangedListener; 
     this.mMapControlMapScaleListChangedListener = mMapControlMapScaleListChangedListener; 
     this.mMapControlSetMapOrientationResponseListener = mMapControlSetMapOrientationResponseListener;
   }

	/**
	 * Uses the request pattern that every request method here shares: file the response listener,
	 * then send the remote call. The requestId is both the notifier key and the first remote
	 * argument, so the two must stay in step if either is changed.
	 */
	@Override
	public void requestSetDayNightMode(
			final MapControlSetDayNightModeResponseListener responseListener, final java.lang.Integer requestId,
					final HeadUnitTypes.RseSide mapInstance, final HeadUnitTypes.DayNightMode mode) {
		// The listener is filed before the call is handed to EtchCallHelper, so it is already in
		// the notifier by the time the remote request goes out.
		mMapControlSetDayNightModeResponseListener.request(requestId, responseListener);
		
		// The parameters are declared final so the anonymous EtchCall can capture them. All work
		// that touches the server lives inside run.
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

			@Override
			public void run() {
				try {
					mRemoteServer.requestSetDayNightMode(requestId, mapInstance, mode);	
				} catch (ApiException e) {
					// An ApiException is reported, not rethrown. Nothing in this method removes
					// the response listener filed above when that happens.
					mExceptionListener.onException(e);
				}		
			}
		});
	}

	/**
	 * Every subscribe method adds the listener and then always sends the remote subscribe. With
	 * three listeners registered for one mapInstance, the server therefore receives three
	 * subscribe calls.
	 */
	@Override
	public void subscribeDayNightMode(
			final MapControlDayNightModeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		// The listener is registered before the remote subscribe is handed off, matching the order
		// used by the request methods.
		mMapControlDayNightModeChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeDayNightMode(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});			
	}

	/**
	 * The listener is removed first and only then is the notifier checked, so only the last
	 * removal reaches the server. The check covers the whole notifier, not the mapInstance
	 * argument. With one listener on each of two map instances, removing the first sends nothing,
	 * and removing the second sends an unsubscribe only for the mapInstance given in that second
	 * call.
	 */
	@Override
	public void unsubscribeDayNightMode(
			final MapControlDayNightModeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlDayNightModeChangedListener.unregister(listener);
		
		// If other listeners remain, the method ends without contacting the server.
		if(!mMapControlDayNightModeChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeDayNightMode(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * The MapAppearanceWrapper is unwrapped inside run, when the EtchCall executes, not when this
	 * method is called. requestSetRecognizedTouchGesture, by contrast, unwraps its wrappers before
	 * handing off.
	 */
	@Override
	public void requestSetMapAppearance(
			final MapControlSetMapAppearanceResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final HeadUnitTypes.MapType mapType,
			final MapAppearanceWrapper mapAppearance) {
		
		mMapControlSetMapAppearanceResponseListener.request(requestId, responseListener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() { 
			@Override	
			public void run() {
				 // This stays null when no appearance is given, so a null wrapper is forwarded to
				 // the server as null rather than rejected.
				 MapAppearance mapAppearanceUnwrapped = null;
				try {
					if (mapAppearance != null) {
						 // Only ApiException is caught in this block, so any other exception from
						 // unwrap or from the remote call is not passed to mExceptionListener.
						 mapAppearanceUnwrapped = mapAppearance.unwrap();
					}
					// mapType is forwarded next to mapInstance, so one call changes the appearance
					// of a single map type on a single map instance.
					mRemoteServer.requestSetMapAppearance(requestId, mapInstance, mapType, mapAppearanceUnwrapped);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * The remote subscribe carries only mapInstance and no map type, so a single registration
	 * covers changes for all map types on that instance.
	 */
	@Override
	public void subscribeMapAppearancePerMapType(
			final MapControlMapAppearancePerMapTypeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapAppearancePerMapTypeChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMapAppearancePerMapType(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});		
	}

	/**
	 * This method follows the last-listener-out rule described for the day/night unsubscribe,
	 * applied to the appearance notifier.
	 */
	@Override
	public void unsubscribeMapAppearancePerMapType(
			final MapControlMapAppearancePerMapTypeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapAppearancePerMapTypeChangedListener.unregister(listener);
		
		if(!mMapControlMapAppearancePerMapTypeChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMapAppearancePerMapType(mapInstance);
					} catch (ApiException e) {												
						mExceptionListener.onException(e);
					}
				}
			});		
		}
	}

	/**
	 * Orientation is set per map type: mapType and mapOrientation are forwarded unchanged together
	 * with requestId and mapInstance, with no validation here.
	 */
	@Override
	public void requestSetMapOrientation(
			final MapControlSetMapOrientationResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final HeadUnitTypes.MapType mapType,
			final HeadUnitTypes.MapOrientation mapOrientation) {
		mMapControlSetMapOrientationResponseListener.request(requestId, responseListener);
		
		// This is the same hand-off as in the other request methods; the response listener for
		// requestId is already filed at this point.
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

			@Override
			public void run() {
				try {
					mRemoteServer.requestSetMapOrientation(requestId, mapInstance, mapType, mapOrientation);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});		
	}
	
	/**
	 * Like the appearance subscription, the remote subscribe here carries only mapInstance, with
	 * no map type.
	 */
	@Override
	public void subscribeMapOrientationPerMapType(
			final MapControlMapOrientationPerMapTypeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapOrientationPerMapTypeChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMapOrientationPerMapType(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}	
			}
		});		
	}

	/**
	 * The remote unsubscribe goes out only when the orientation notifier is empty, whichever
	 * mapInstance the remaining listeners were registered for.
	 */
	@Override
	public void unsubscribeMapOrientationPerMapType(
			final MapControlMapOrientationPerMapTypeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapOrientationPerMapTypeChangedListener.unregister(listener);
		
		if(!mMapControlMapOrientationPerMapTypeChangedListener.hasAnyListenerRegistered()) {
			
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMapOrientationPerMapType(mapInstance);
					} catch (ApiException e) {						
						mExceptionListener.onException(e);
					}
				}
			});			
		}		
	}

	/**
	 * isStandardColorSetOn is a boxed Boolean and is passed through as is, so a null value reaches
	 * the server unchanged.
	 */
	@Override
	public void requestSetStandardColorSetOn(
			final MapControlSetStandardColorSetOnResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final java.lang.Boolean isStandardColorSetOn) {
		mMapControlSetStandardColorSetOnResponseListener.request(requestId, responseListener);
			
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.requestSetStandardColorSetOn(requestId, mapInstance, isStandardColorSetOn);
				} catch (ApiException e) {						
					mExceptionListener.onException(e);
					}
			}
		});
	}

	/**
	 * Each call sends its own remote subscribe, even when the notifier already held listeners.
	 */
	@Override
	public void subscribeStandardColorSetOn(
			final MapControlStandardColorSetOnChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlStandardColorSetOnChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeStandardColorSetOn(mapInstance);
				}catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});		
	}

	/**
	 * As in the other unsubscribe methods, earlier removals stay local and only an empty notifier
	 * triggers the server call.
	 */
	@Override
	public void unsubscribeStandardColorSetOn(
			final MapControlStandardColorSetOnChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlStandardColorSetOnChangedListener.unregister(listener);	
		
		if(!mMapControlStandardColorSetOnChangedListener.hasAnyListenerRegistered()){
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeStandardColorSetOn(mapInstance);
					}catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}


	/**
	 * mapType is forwarded as given. Changing it may later surface through the appearance and
	 * orientation per-map-type notifications, but this method does not touch those notifiers.
	 */
	@Override
	public void requestSetMapType(
			final MapControlSetMapTypeResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final HeadUnitTypes.MapType mapType) {
		mMapControlSetMapTypeResponseListener.request(requestId, responseListener);	
			
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

			@Override
			public void run() {
				try {
					mRemoteServer.requestSetMapType(requestId, mapInstance, mapType);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}				
			}
		});
	}
	
	/**
	 * The listener registration and the remote subscribe are independent steps. If the remote call
	 * fails, the listener stays registered and the failure goes to mExceptionListener.
	 */
	@Override
	public void subscribeMapType(
			final MapControlMapTypeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapTypeChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMapType(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});		
	}

	/**
	 * The remote unsubscribe for the map type is sent only once the last
	 * MapControlMapTypeChangedListener is gone.
	 */
	@Override
	public void unsubscribeMapType(
			final MapControlMapTypeChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapTypeChangedListener.unregister(listener);
		
		if(!mMapControlMapTypeChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMapType(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}				
				}
			});
		}		
	}

	/**
	 * Unlike the other request methods, this one does work in the method body before filing the
	 * listener: the finger wrappers are unwrapped into a map first. An exception while copying or
	 * unwrapping therefore leaves no listener filed and sends nothing to the server.
	 */
	@Override
	public void requestSetRecognizedTouchGesture(
			final MapControlSetRecognizedTouchGestureResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final HeadUnitTypes.TouchGestureKind gestureType,
			final HeadUnitTypes.GesturePhase gestureRecognizedState,
			final Collection<GestureRecognizedFingerWrapper> 
					gestureRecognizedFingersWrapped, final java.lang.Double gestureRecognizedRotation) {	
		
		// fingers keyed by their position in the given collection; null entries are skipped
		final Map 
				gestureRecognizedFingers = new HashMap<>();
		
		// A null collection leaves the map empty, so the server receives an empty map rather than
		// null.
		if(gestureRecognizedFingersWrapped!=null){
			// The collection is copied into an ArrayList to get index access. Positions follow the
			// collection's iteration order, which for a hash-based set has no defined sequence.
			final 	List<GestureRecognizedFingerWrapper> 
							gestureRecognizedFingersWrappedList = new ArrayList<GestureRecognizedFingerWrapper>(gestureRecognizedFingersWrapped);
			// Example: fingers [a, null, b] give keys 0 and 2, mapped to a.unwrap() and
			// b.unwrap(). Index 1 is absent, so keys can have gaps and the map can be smaller than
			// the collection.
			for(int i =0; i< gestureRecognizedFingersWrappedList.size(); i++){
				if(gestureRecognizedFingersWrappedList.get(i) !=null){
					// The map is declared raw, so the compiler does not check what types are put
					// into it.
					gestureRecognizedFingers.put(Integer.valueOf(i), gestureRecognizedFingersWrappedList.get(i).unwrap());
				}
			}
		}  

			// The response listener is filed only after the fingers map has been built
			// successfully.
			mMapControlSetRecognizedTouchGestureResponseListener.request(requestId, responseListener);		
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				
				@Override
				public void run() {
					try {
						// The map built above is captured by the EtchCall as the same object, and
						// this class keeps no other reference to it.
						mRemoteServer.requestSetRecognizedTouchGesture(requestId, mapInstance, gestureType, 
								gestureRecognizedState, gestureRecognizedFingers, gestureRecognizedRotation);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

	/**
	 * direction and speed are boxed values forwarded without range or null checks. Any limits on
	 * them are not enforced in this method.
	 */
	@Override
	public void requestSetMapScroll(
			final MapControlSetMapScrollResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final java.lang.Double direction, final java.lang.Integer speed) {
		mMapControlSetMapScrollResponseListener.request(requestId, responseListener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.requestSetMapScroll(requestId, mapInstance, direction, speed);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});		
	}
	
	/**
	 * This scale-list notifier is separate from the map-scale-list notifier, so registering here
	 * does not count toward subscribeMapScaleList.
	 */
	@Override
	public void subscribeScaleList(
			final MapControlScaleListChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlScaleListChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeScaleList(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	
	}

	/**
	 * Emptiness is checked only on the scale-list notifier. Listeners on the map-scale-list
	 * notifier do not keep this remote subscription alive, and do not end it.
	 */
	@Override
	public void unsubscribeScaleList(
			final MapControlScaleListChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlScaleListChangedListener.unregister(listener);
		
		if(!mMapControlScaleListChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeScaleList(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});			
		}		
	}

	/**
	 * scaleId and millimetersPerPixel are both forwarded as given. Nothing here requires that only
	 * one is set or that the two agree.
	 */
	@Override
	public void requestSetMapScale(
			final MapControlSetMapScaleResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final java.lang.Integer scaleId, final java.lang.Long millimetersPerPixel) {
		mMapControlSetMapScaleResponseListener.request(requestId, responseListener);		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.requestSetMapScale(requestId, mapInstance, scaleId, millimetersPerPixel);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
		
	/**
	 * Registration happens even if the same listener was added before. How duplicates are handled
	 * is left to CallbackNotifier.register.
	 */
	@Override
	public void subscribeMapScale(
			final MapControlMapScaleChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapScaleChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMapScale(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	/**
	 * The remote map-scale unsubscribe goes out only when no MapControlMapScaleChangedListener
	 * remains for any map instance.
	 */
	@Override
	public void unsubscribeMapScale(
			final MapControlMapScaleChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapScaleChangedListener.unregister(listener);
		
		if(!mMapControlMapScaleChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMapScale(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}

	/**
	 * This request carries only requestId and mapInstance. The response listener is filed under
	 * requestId before the call is handed off.
	 */
	@Override
	public void requestShowMapScreen(
			final MapControlShowMapScreenResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance) {
		mMapControlShowMapScreenResponseListener.request(requestId, responseListener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.requestShowMapScreen(requestId, mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	/**
	 * isRouteFocusOn is a boxed Boolean forwarded unchanged, so a null value is not replaced by a
	 * default here.
	 */
	@Override
	public void requestSetRouteFocusOn(
			final MapControlSetRouteFocusOnResponseListener responseListener,
			final java.lang.Integer requestId,
			final HeadUnitTypes.RseSide mapInstance,
			final java.lang.Boolean isRouteFocusOn) {
		mMapControlSetRouteFocusOnResponseListener.request(requestId, responseListener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.requestSetRouteFocusOn(requestId, mapInstance, isRouteFocusOn);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	/**
	 * This method follows the same register-then-subscribe order as the other subscriptions, with
	 * one remote subscribe per call.
	 */
	@Override
	public void subscribeRouteFocusOn(
			final MapControlRouteFocusOnChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlRouteFocusOnChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeRouteFocusOn(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});	
	}

	/**
	 * Removing a listener that is not registered still leads to the emptiness check. If the
	 * notifier is already empty, that check sends another remote unsubscribe.
	 */
	@Override
	public void unsubscribeRouteFocusOn(
			final MapControlRouteFocusOnChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlRouteFocusOnChangedListener.unregister(listener);
		
		if(!mMapControlRouteFocusOnChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeRouteFocusOn(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}

	/**
	 * The map-scale-list subscription uses its own notifier and remote call, apart from
	 * subscribeScaleList.
	 */
	@Override
	public void subscribeMapScaleList(
			final MapControlMapScaleListChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapScaleListChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMapScaleList(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});		
	}

	/**
	 * The remote unsubscribe depends only on the map-scale-list notifier becoming empty.
	 */
	@Override
	public void unsubscribeMapScaleList(
			final MapControlMapScaleListChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlMapScaleListChangedListener.unregister(listener);
		
		if(!mMapControlMapScaleListChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMapScaleList(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}		
	}
	
	/**
	 * The current-context subscription follows the shared pattern: register locally, then always
	 * send the remote subscribe for mapInstance.
	 */
	@Override
	public void subscribeCurrentContext(
			final MapControlCurrentContextChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlCurrentContextChangedListener.register(listener);
		
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentContext(mapInstance);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	/**
	 * The listener is removed before the emptiness check, so unregistering the sole listener sends
	 * the remote unsubscribe.
	 */
	@Override
	public void unsubscribeCurrentContext(
			final MapControlCurrentContextChangedListener listener, final
					HeadUnitTypes.RseSide mapInstance) {
		mMapControlCurrentContextChangedListener.unregister(listener);
		
		if(!mMapControlCurrentContextChangedListener.hasAnyListenerRegistered()) {
			// This remote call runs only when no current-context listener remains. Its
			// ApiException is routed to mExceptionListener like every other remote failure in this
			// class.
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentContext(mapInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}		
	}	
}
