/*
 * Shows the Error layout with no widgets, registered and pushed under ident E like the other
 * activities.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarView;

/**
 * Activity showing the error layout.
 */
public class ErrorCarActivity extends BaseCarActivity {

	@Override
	public int getStateId() {

		return CarResourceProvider.getVersion(getCoreManager().getVersionId())
				.getLayout("Error");
	}

	@Override
	protected CarView getLayoutView() {
		return (CarView) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getLayout("Error"));
	}

	/**
	 * Left empty, so onStart publishes nothing to the Core manager for this screen.
	 */
	@Override
	protected void registerWidgets() {
		// no widgets to register
	}

	@Override
	public String getIdent() {
		return "E";
	}
}
