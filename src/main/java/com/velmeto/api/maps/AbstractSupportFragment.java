/*
 * Fragment shell that hosts a provider-specific child fragment created by a subclass. The child is
 * created at attach, or at activity creation if still missing, and attach forwards to it and adds
 * it through the child fragment manager into the container id from getFragmentId. onCreateView
 * builds that container as a full-size FrameLayout holding a RelativeLayout that carries the id,
 * which gives the child transaction its target view.
 */
package com.velmeto.api.maps;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public abstract class AbstractSupportFragment extends Fragment {

	protected ISupportFragment mSupportFragment;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Creates the child if attach did not; the subclass implementations shown return early
		// when a child already exists or the activity is null.
		initMapFragmentIfNeeded(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		initMapFragmentIfNeeded(activity);
		if (mSupportFragment != null) {
			mSupportFragment.onAttachBMW(activity);
			// The container with this id is created later, in onCreateView below.
			getChildFragmentManager().beginTransaction().add(getFragmentId(), (Fragment) mSupportFragment).commit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mSupportFragment != null) {
			mSupportFragment.onCreateBMW(savedInstanceState);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a child fragment nothing is hosted and the default Fragment view is returned.
		if (mSupportFragment == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		} else {
			mSupportFragment.onCreateViewBMW(inflater, container, savedInstanceState);

			FrameLayout parent = new FrameLayout(getActivity());
			parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			RelativeLayout child = new RelativeLayout(getActivity());
			child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			child.setId(getFragmentId());
			parent.addView(child);

			return parent;
		}
	}

	protected abstract int getFragmentId();

	protected abstract void initMapFragmentIfNeeded(Activity activity);
}
