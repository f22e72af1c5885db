/*
 * Lets a wrapper pass each Android fragment lifecycle step on to the map library's fragment. There
 * is one method per step, taking the same arguments as the matching Fragment callback.
 */
package com.velmeto.api.maps;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The map library's fragment behind an AbstractSupportFragment; each call runs the matching
 * lifecycle step of that fragment.
 */
public interface ISupportFragment {

	void onAttachBMW(Activity activity);

	void onCreateBMW(Bundle savedInstanceState);

	/**
	 * This is the only step that returns a value: the View it builds is what the host fragment can
	 * hand back to Android.
	 */
	View onCreateViewBMW(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void onInflateBMW(Activity activity, AttributeSet attrs, Bundle savedInstanceState);

	void onActivityCreatedBMW(Bundle savedInstanceState);

	void onResumeBMW();

	void onPauseBMW();

	void onDestroyViewBMW();

	void onDestroyBMW();

	void onLowMemoryBMW();

	void onSaveInstanceStateBMW(Bundle outState);

	void setArgumentsBMW(Bundle args);
}
