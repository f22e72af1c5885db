/*
 * Shows the Detail layout with a toolbar of six buttons in slots one to six, and publishes its
 * header, date-time, headline, image, body text and separator widgets to the Core manager. The
 * toolbar array is built during onInitialize through the toolbar base class. In onStart that base
 * class registers the buttons, and this class then adds the other widgets, all keyed by the
 * current ident.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.annotation.SuppressLint;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarView;

/**
 * Detail view with a toolbar.
 */
@SuppressLint("DefaultLocale")
public class DetailCarActivity extends BaseToolbarCarActivity {

	/**
	 * The array must hold exactly eight ids, because the toolbar base class indexes it from 0 to
	 * 7. The -1 slots keep each button's index equal to its position, so a click on detail_bt1
	 * reports index 1 as ident:1.
	 */
	@Override
	protected void defineToolbarButtons() {

		// the first and last positions have no button (-1)
		mToolbarButtons = new int[] {
				-1,
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_bt1"),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_bt2"),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_bt3"),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_bt4"),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_bt5"),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_bt6"),
				-1 };
	}

	@Override
	protected CarView getLayoutView() {

		return (CarView) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getLayout("Detail"));
	}

	@Override
	public int getStateId() {

		// Matches the layout id used by getLayoutView.
		return CarResourceProvider.getVersion(getCoreManager().getVersionId())
				.getLayout("Detail");
	}

	@Override
	protected void registerWidgets() {
		// Registers the toolbar buttons first under ident:index keys; the widgets below use
		// ident$id keys, so the two sets do not collide.
		super.registerWidgets();

		// For example, a current ident D and a widget id 42 give the key D$42.
		String key = String
				.format("%s$%d",
						getCoreManager().getCurrentIdent(),
						CarResourceProvider.getVersion(
								getCoreManager().getVersionId()).getId(
								"detail_lstHeader"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"detail_lstHeader")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_lstDateTime"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"detail_lstDateTime")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_lblBodyHeadline"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"detail_lblBodyHeadline")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_imgBody"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"detail_imgBody")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_lstBodyText"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"detail_lstBodyText")));

		key = String.format("%s$%d", getCoreManager().getCurrentIdent(),
				CarResourceProvider.getVersion(getCoreManager().getVersionId())
						.getId("detail_sep"));
		getCoreManager().putObject(
				key,
				findWidgetById(CarResourceProvider
						.getVersion(getCoreManager().getVersionId()).getId(
								"detail_sep")));
	}

	@Override
	public String getIdent() {
		// Ident that the base class registers with the Core manager and pushes in onStart.
		return "D";
	}
}
