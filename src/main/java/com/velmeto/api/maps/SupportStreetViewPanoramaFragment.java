/*
 * Street View panorama fragment on AbstractSupportFragment: its child comes from
 * SupportStreetViewPanoramaFragmentFactory once an activity is available, sits in the
 * STREETVIEW_FRAGMENT_ID container and serves panorama requests.
 */
package com.velmeto.api.maps;

import android.app.Activity;

import com.torvatec.app.R;
import com.velmeto.api.VelmeToAPIManager;

public class SupportStreetViewPanoramaFragment extends AbstractSupportFragment {

	public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
		// Before the child exists, the request is dropped and the callback never runs.
		if (mSupportFragment != null) {
			((ISupportStreetViewPanoramaFragment) mSupportFragment).getStreetViewPanoramaAsyncBMW(callback);
		}
	}

	@Override
	protected void initMapFragmentIfNeeded(Activity activity) {
		if (mSupportFragment == null && activity != null) {
			VelmeToAPIManager.INSTANCE.initVelmeToAPIManager(activity);
			mSupportFragment = SupportStreetViewPanoramaFragmentFactory.generateSupportStreetViewPanoramaFragment();
		}
	}

	@Override
	protected int getFragmentId() {
		return R.id.STREETVIEW_FRAGMENT_ID;
	}
}
