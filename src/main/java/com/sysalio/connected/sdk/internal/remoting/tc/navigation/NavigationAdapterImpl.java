/*
 * Keeps local listener registries for navigation data and turns each subscribe, unsubscribe or
 * request call into a call on mRemoteServer. Every public method first updates the matching
 * CallbackNotifier on the calling thread. It then hands the remote call to
 * EtchCallHelper.executeEtchCall, wrapped in an anonymous EtchCall. Stream topics use register and
 * unregister, while the two one-off requests pair a listener with a caller-supplied request id. An
 * ApiException from any remote call goes to mExceptionListener instead of reaching the caller.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.navigation;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.navigation.Navigation3dCoordinateWrapper;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationAdapter;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationAverageConsumptionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationAverageSpeedChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationCurrentLocationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationDrivingInfoChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationGuidanceStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationNavigationVariantResponseListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationNextDestinationInfoChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationReverseGeoCodeResponseListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.Navigation3dCoordinate;

/**
 * mRemoteServer and mExceptionListener are not declared here and come from BaseAdapter; the
 * TouchCommandInternal given to the constructor is passed straight to BaseAdapter.
 */
public class NavigationAdapterImpl extends BaseAdapter<TouchCommandInternal> implements NavigationAdapter {
	
	/**
	 * There is one notifier per navigation topic, and all of them are injected through the
	 * constructor. This class only registers listeners, unregisters them, checks for remaining
	 * ones or records requests in these notifiers, and never notifies any of them itself.
	 */
	private final CallbackNotifier<NavigationCurrentLocationChangedListener> mNavigationCurrentLocationChangedListener;
	private final CallbackNotifier<NavigationGuidanceStateChangedListener> mNavigationGuidanceStateChangedListener;
	private final CallbackNotifier<NavigationAverageSpeedChangedListener> mNavigationAverageSpeedChangedListener;
	private final CallbackNotifier<NavigationDrivingInfoChangedListener> mNavigationDrivingInfoChangedListener;
	private final CallbackNotifier<NavigationAverageConsumptionChangedListener> mNavigationAverageConsumptionChangedListener;
	private final CallbackNotifier<NavigationNavigationVariantResponseListener> mNavigationNavigationVariantResponseListener;
	private final CallbackNotifier<NavigationReverseGeoCodeResponseListener> mNavigationReverseGeoCodeResponseListener;
	private final CallbackNotifier<NavigationNextDestinationInfoChangedListener> mNavigationNextDestinationInfoChangedListener;
	
	/**
	 * The notifiers arrive in the same order as the fields and are stored as given, with no null
	 * check, so a null notifier fails only when its method pair is first used.
	 */
	public NavigationAdapterImpl(CallbackNotifier<NavigationCurrentLocationChangedListener> navigationCurrentLocationChangedListener, CallbackNotifier<NavigationGuidanceStateChangedListener> navigationGuidanceStateChangedListener, CallbackNotifier<NavigationAverageSpeedChangedListener> navigationAverageSpeedChangedListener, CallbackNotifier<NavigationDrivingInfoChangedListener> navigationDrivingInfoChangedListener, CallbackNotifier<NavigationAverageConsumptionChangedListener> navigationAverageConsumptionChangedListener, CallbackNotifier<NavigationNavigationVariantResponseListener> navigationNavigationVariantResponseListener, CallbackNotifier<NavigationReverseGeoCodeResponseListener> navigationReverseGeoCodeResponseListener, CallbackNotifier<NavigationNextDestinationInfoChangedListener> navigationNextDestinationInfoChangedListener, TouchCommandInternal updateClient) {
		super(updateClient);		
		this.mNavigationCurrentLocationChangedListener = navigationCurrentLocationChangedListener;
		this.mNavigationGuidanceStateChangedListener = navigationGuidanceStateChangedListener;
		this.mNavigationAverageSpeedChangedListener = navigationAverageSpeedChangedListener;
		this.mNavigationDrivingInfoChangedListener = navigationDrivingInfoChangedListener;
		this.mNavigationAverageConsumptionChangedListener = navigationAverageConsumptionChangedListener;
		this.mNavigationNavigationVariantResponseListener = navigationNavigationVariantResponseListener;
		this.mNavigationReverseGeoCodeResponseListener = navigationReverseGeoCodeResponseListener;
		this.mNavigationNextDestinationInfoChangedListener = navigationNextDestinationInfoChangedListener;
	}
	
	/**
	 * The listener is registered before the remote subscribe is issued, and the remote subscribe
	 * is sent on every call, not only for the first listener. For example, two listeners
	 * subscribing in turn produce two remote subscribeDrivingInfo calls.
	 */
	@Override
	public void subscribeDrivingInfo(NavigationDrivingInfoChangedListener listener) {
		mNavigationDrivingInfoChangedListener.register(listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeDrivingInfo();
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * Unregisters first and sends the remote unsubscribe only once no listener is left. Continuing
	 * the two-listener example, the first unsubscribe sends nothing and the second sends one
	 * remote unsubscribeDrivingInfo.
	 */
	@Override
	public void unsubscribeDrivingInfo(NavigationDrivingInfoChangedListener listener) {
		mNavigationDrivingInfoChangedListener.unregister(listener);
		// The check runs after unregister, so the listener being removed is no longer counted.
		if (!mNavigationDrivingInfoChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeDrivingInfo();
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * Same pattern as subscribeDrivingInfo: a local register, then a remote subscribe on every
	 * call, with errors routed to mExceptionListener.
	 */
	@Override
	public void subscribeCurrentLocation(NavigationCurrentLocationChangedListener listener) {
		mNavigationCurrentLocationChangedListener.register(listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentLocation();
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * As with driving info, the remote unsubscribe goes out only when the last current-location
	 * listener has been removed.
	 */
	@Override
	public void unsubscribeCurrentLocation(NavigationCurrentLocationChangedListener listener) {
		mNavigationCurrentLocationChangedListener.unregister(listener);
		if (!mNavigationCurrentLocationChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentLocation();
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * The listener is stored under requestId before the remote request is handed over, so the
	 * pairing exists before the request is sent. requestId and coordinate are final because the
	 * anonymous EtchCall reads them.
	 */
	@Override
	public void requestReverseGeoCode(NavigationReverseGeoCodeResponseListener listener, final Integer requestId, final Navigation3dCoordinateWrapper coordinate) {
		mNavigationReverseGeoCodeResponseListener.request(requestId, listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					// A null wrapper is sent as a null coordinate. Otherwise unwrap converts it to
					// the messaging Navigation3dCoordinate inside the EtchCall body rather than
					// before the call is handed over.
					Navigation3dCoordinate coord = null;
					if (coordinate != null) {
						coord = coordinate.unwrap();
					}
					// An ApiException here, including one from the request itself, is only
					// reported; the listener recorded under requestId is left in place.
					mRemoteServer.requestReverseGeoCode(requestId, coord);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * Register-then-subscribe like the other topics; the remote subscribe is repeated for each
	 * listener added.
	 */
	@Override
	public void subscribeNextDestinationInfo(NavigationNextDestinationInfoChangedListener listener) {
		mNavigationNextDestinationInfoChangedListener.register(listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeNextDestinationInfo();
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	@Override
	public void unsubscribeNextDestinationInfo(NavigationNextDestinationInfoChangedListener listener) {
		// Only removing the last next-destination listener triggers the remote unsubscribe.
		mNavigationNextDestinationInfoChangedListener.unregister(listener);
		if (!mNavigationNextDestinationInfoChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeNextDestinationInfo();
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * Guidance state follows the same subscribe pattern, sending a remote subscribe for every
	 * listener registered.
	 */
	@Override
	public void subscribeGuidanceState(NavigationGuidanceStateChangedListener listener) {
		mNavigationGuidanceStateChangedListener.register(listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeGuidanceState();
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * The remote unsubscribeGuidanceState is skipped while any guidance listener remains
	 * registered.
	 */
	@Override
	public void unsubscribeGuidanceState(NavigationGuidanceStateChangedListener listener) {
		mNavigationGuidanceStateChangedListener.unregister(listener);
		if (!mNavigationGuidanceStateChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeGuidanceState();
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * Average speed uses the same register-then-subscribe sequence.
	 */
	@Override
	public void subscribeAverageSpeed(NavigationAverageSpeedChangedListener listener) {
		mNavigationAverageSpeedChangedListener.register(listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeAverageSpeed();
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * The local unregister always happens, but the remote call is made only when the notifier is
	 * empty.
	 */
	@Override
	public void unsubscribeAverageSpeed(NavigationAverageSpeedChangedListener listener) {
		mNavigationAverageSpeedChangedListener.unregister(listener);
		if (!mNavigationAverageSpeedChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeAverageSpeed();
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * Average consumption follows the same subscribe pattern as the other stream topics.
	 */
	@Override
	public void subscribeAverageConsumption(NavigationAverageConsumptionChangedListener listener) {
		mNavigationAverageConsumptionChangedListener.register(listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeAverageConsumption();
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
	
	/**
	 * As with the other topics, the head unit is told to stop only after the last consumption
	 * listener is gone.
	 */
	@Override
	public void unsubscribeAverageConsumption(NavigationAverageConsumptionChangedListener listener) {
		mNavigationAverageConsumptionChangedListener.unregister(listener);
		if (!mNavigationAverageConsumptionChangedListener.hasAnyListenerRegistered()) {
			EtchCallHelper.executeEtchCall(new EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeAverageConsumption();
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}
	}
	
	/**
	 * Same request pattern as requestReverseGeoCode, without a payload. The caller chooses
	 * requestId, and this method neither generates nor checks it.
	 */
	@Override
	public void requestNavigationVariant(NavigationNavigationVariantResponseListener listener, final Integer requestId) {
		mNavigationNavigationVariantResponseListener.request(requestId, listener);
		EtchCallHelper.executeEtchCall(new EtchCall() {
			@Override
			public void run() {
				try {
					// requestId is passed to the remote call unchanged, as the same boxed Integer
					// the caller supplied.
					mRemoteServer.requestNavigationVariant(requestId);
				} catch (ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}
}
