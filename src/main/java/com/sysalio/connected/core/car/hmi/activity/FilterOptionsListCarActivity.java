/*
 * Shows the FilterOptions layout, publishes its filter button and filtered list to the Core
 * manager, and reads the option strings from the start bundle. List clicks reach
 * handleOnOptionSelected with the row position.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

import java.util.ArrayList;

/**
 * Activity showing the filter options list.
 */
public class FilterOptionsListCarActivity extends BaseCarActivity {

	/**
	 * Logger to be used in this class.
	 */
	private static final Logger sLogger = Logger
			.getLogger("connected.car.core");

	/**
	 * Bundle key for the string list read in onStart. It is package-visible so that callers in
	 * this package can use it.
	 */
	static final String OPTIONS_LIST = "OPTIONS_LIST";

	private CarList mOptionsCarList;

	/**
	 * Option strings from the last start bundle. A null bundle leaves the previous value, which is
	 * null before any start.
	 */
	private ArrayList<String> mOptions;

	@Override
	protected CarView getLayoutView() {
		return (CarView) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getLayout(
						"FilterOptions"));
	}

	@Override
	protected void registerWidgets() {

		// Keys follow the ident$id pattern. For example, ident Fo with widget id 7 gives Fo$7.
		String key = String.format("%s$%d", getCoreManager()
				.getCurrentIdent(), CarResourceProvider.getVersion(
				getCoreManager().getVersionId()).getId("bt_filter"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider.getVersion(
						getCoreManager().getVersionId()).getId("bt_filter")));
		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("list_filtered"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"list_filtered")));
	}

	@Override
	public int getStateId() {

		return CarResourceProvider.getVersion(getCoreManager().getVersionId())
				.getLayout("FilterOptions");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mOptionsCarList = (CarList) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getId(
						"list_filtered"));
		mOptionsCarList
				.setOnItemClickListener(new CarList.OnItemClickListener() {

					@Override
					public void onItemClick(CarList list, int position) {
						handleOnOptionSelected(position);
					}

				});
	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);

		if (bundle != null) {
			// This runs after super.onStart, so the widgets are registered and the sender has
			// reported the start before the options are set. A bundle without the key yields null.
			mOptions = bundle.getStringArrayList(OPTIONS_LIST);
		}
	}

	// ------------------------------------------------------------------
	// private methods

	private void handleOnOptionSelected(int index) {
		sLogger.d("handleOnOptionSelected(%d)", index);
	}

	@Override
	public String getIdent() {
		// Ident that the base class registers and pushes on the Core manager.
		return "Fo";
	}

	public void setOptionsList(String title, String[] options,
			boolean[] focusable, byte[] images, byte[] selectedImages) {
		// intentionally empty
	}
}
