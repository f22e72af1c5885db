/*
 * Shows the BigImage layout and publishes its big image, three labels and list to the Core manager
 * so other code can reach them by key. In onStart the base class pushes this activity and then
 * calls registerWidgets, so every key starts with the current ident. onCreate wires the list: a
 * row click sets a pending ident and reports the click through the sender, without starting an
 * activity.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.annotation.SuppressLint;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

/**
 * Activity showing a big image with labels and a list.
 */
@SuppressLint("DefaultLocale")
public class BigImageCarActivity extends BaseCarActivity {

	/**
	 * Logger to be used in this class.
	 */
	private static final Logger sLogger = Logger
			.getLogger("connected.car.core");

	@Override
	protected CarView getLayoutView() {

		return (CarView) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getLayout(
						"BigImage"));
	}

	@Override
	protected void registerWidgets() {

		// Widget keys are the current ident, a dollar sign and the widget id. For example, a
		// current ident Ba and a widget id 42 give Ba$42. The dollar sign keeps these keys apart
		// from toolbar keys, which use a colon.
		String key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("bigimage_imgBig"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"bigimage_imgBig")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("bigimage_lbl0"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"bigimage_lbl0")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("bigimage_lbl1"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"bigimage_lbl1")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("bigimage_lbl2"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"bigimage_lbl2")));

		// The list is stored under the same key pattern, and row clicks below extend this key with
		// a colon and the position.
		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("bigimage_list11"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"bigimage_list11")));
	}

	@Override
	public int getStateId() {

		// Same layout id that getLayoutView looks up, so the state id and the view both come from
		// the BigImage layout.
		return CarResourceProvider.getVersion(getCoreManager().getVersionId())
				.getLayout("BigImage");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The listener is set only when the list exists in the layout; without it, row clicks are
		// not reported.
		CarList carList = (CarList) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getId(
						"bigimage_list11"));
		if (carList != null) {
			sLogger.d("Setting Listener ");
			carList.setOnItemClickListener(new ListItemClickListener());
		}
	}

	/**
	 * Listener to handle click events in the list widget
	 */
	private class ListItemClickListener implements CarList.OnItemClickListener {

		@Override
		public void onItemClick(CarList list, int position) {

			sLogger.d("Ident "
					+ String.format("%s$%d:%d", getCoreManager()
							.getCurrentIdent(),
							CarResourceProvider
									.getVersion(getCoreManager().getVersionId())
									.getId("bigimage_list11"), position));
			// The click ident is the list's widget key plus the row. For example, Ba$42 and
			// position 3 give Ba$42:3.
			String ident = String.format("%s$%d:%d", getCoreManager()
					.getCurrentIdent(), CarResourceProvider
					.getVersion(getCoreManager().getVersionId()).getId(
							"bigimage_list11"), position);

			// Set the pending ident before reporting the click
			getCoreManager().setPendingIdent(ident);

			sLogger.d("onItemClick(%s)", ident);
			// The pending ident is set first, so it is already in place when the sender reports
			// the click.
			mSender.onClick(ident);
		}
	}

	@Override
	public String getIdent() {
		// Short ident that the base class uses to register this class and to push it on the Core
		// manager.
		return "Ba";
	}
}
