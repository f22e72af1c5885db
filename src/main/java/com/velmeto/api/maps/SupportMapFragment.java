/*
 * Map fragment whose child is made on demand by SupportMapFragmentFactory from the API type,
 * hosted in the MPA_FRAGMENT_ID container and asked for the map by getVelmeToAsync.
 */
package com.velmeto.api.maps;

import android.app.Activity;

import com.torvatec.app.R;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.common.OnVelmeToReadyCallback;

public class SupportMapFragment extends AbstractSupportFragment {

	/**
	 * Needs the child to exist already; it is created at attach, and before that mSupportFragment
	 * is null.
	 */
	public void getVelmeToAsync(OnVelmeToReadyCallback callback) {
		((ISupportMapFragment) mSupportFragment).getVelmeToAsync(callback);
	}

	@Override
	protected void initMapFragmentIfNeeded(Activity activity) {
		if (mSupportFragment == null && activity != null) {
			VelmeToAPIManager.INSTANCE.initVelmeToAPIManager(activity);
			mSupportFragment = SupportMapFragmentFactory.generateSupportMapFragment();
		}
	}

	@Override
	protected int getFragmentId() {
		return R.id.MPA_FRAGMENT_ID;
	}
}
