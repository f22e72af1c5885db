/*
 * Debug screen that shows and changes the stored head unit type through a radio group. onCreate
 * injects the store, inflates the layout, and then binds the group. Binding first checks the
 * button for the current type and only then attaches the listener. From then on, every new
 * selection is written back to the store.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.HeadUnitType;
import de.torvatec.connected.lib.bender.debug.HeadUnitTypeStore;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.NoWhenBranchMatchedException;

import java.util.HashMap;

public final class DebugActiveVehicleActivity extends BenderActivity {
	public HeadUnitTypeStore viewModel;
	/**
	 * Created lazily by getCachedView and keyed by view id.
	 */
	private HashMap cachedViews;

	public final HeadUnitTypeStore getViewModel() {
		return this.viewModel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before binding, because bindHeadUnitRadioGroup reads viewModel, and it would
		// still be null otherwise.
		AppComponentHolder.getInstance().getDebugInjector().inject(this);
		// The layout must be set before any getCachedView call, since findViewById returns null
		// without it.
		this.setContentView(R.layout.activity_debug_active_vehicle);
		this.bindHeadUnitRadioGroup();
	}

	private void bindHeadUnitRadioGroup() {
		int checkedButtonId;
		RadioGroup group = (RadioGroup) this.getCachedView(R.id.head_unit_type_radio_group);
		HeadUnitTypeStore store = this.viewModel;

		HeadUnitType headUnitType = store.getHeadUnitType();
		// A null type would throw NullPointerException here; an enum constant not handled below
		// reaches the default branch.
		switch (headUnitType) {
			case MGU:
				checkedButtonId = R.id.mgu_button;
				break;
			case PRE_MGU:
				checkedButtonId = R.id.pre_mgu_button;
				break;
			case UNKNOWN:
				checkedButtonId = R.id.unknown_head_unit_button;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		// Checking before the listener is attached keeps this initial selection from being written
		// back to the store.
		group.check(checkedButtonId);
		((RadioGroup) this.getCachedView(R.id.head_unit_type_radio_group))
						.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioGroup.OnCheckedChangeListener() {
							@Override
							public final void onCheckedChanged(RadioGroup radioGroup, int viewId) {
								HeadUnitType selectedType;
								HeadUnitTypeStore headUnitTypeStore = DebugActiveVehicleActivity.this.getViewModel();
								if (viewId == R.id.mgu_button) {
									selectedType = HeadUnitType.MGU;
								} else if (viewId == R.id.pre_mgu_button) {
									selectedType = HeadUnitType.PRE_MGU;
								} else {
									if (viewId != R.id.unknown_head_unit_button) {
										throw new IllegalStateException("unknown checked id " + viewId);
									}

									selectedType = HeadUnitType.UNKNOWN;
								}

								headUnitTypeStore.setHeadUnitType(selectedType);
							}
						}));
	}

	// Caches looked-up views by id so repeated lookups skip findViewById.
	@Override
	public View getCachedView(int viewId) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		// A null result is stored but still counts as a miss, so ids that are not in the layout
		// are looked up again on every call.
		View view = (View) this.cachedViews.get(viewId);
		if (view == null) {
			view = this.findViewById(viewId);
			this.cachedViews.put(viewId, view);
		}

		return view;
	}
}
