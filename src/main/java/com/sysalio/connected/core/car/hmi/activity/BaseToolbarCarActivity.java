package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;

/**
 * Abstract class for all activities having the toolbar.
 */
public abstract class BaseToolbarCarActivity extends BaseCarActivity {

	/**
	 * Logger to be used in this class.
	 */
	private final Logger sLogger = Logger.getLogger("connected.car.core", getClass()
			.getSimpleName());

	/**
	 * Holder for toolbar button ids
	 */
	protected int[] mToolbarButtons;
	/**
	 * The slot count is fixed at 8, so every toolbar subclass's mToolbarButtons must have at least
	 * 8 entries. A slot value of -1 marks a position with no button.
	 */
	private final int TOOLBAR_BUTTONS_COUNT = 8;

	/** {@inheritDoc} */
	@Override
	public void onInitialize() {
		super.onInitialize();

		defineToolbarButtons();
	}

	/** {@inheritDoc} */
	@Override
	public void onCreate() {
		super.onCreate();
	}

	/** {@inheritDoc} */
	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);
	}

	/** {@inheritDoc} */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/** {@inheritDoc} */
	@Override
	protected void registerWidgets() {

		for (int i = 0; i < getToolbarButtonsCount(); i++) {
			CarToolbarButton button = getToolbarButton(i);

			if (button == null) {
				continue;
			}

			// The key has the form "ident:index", for example "D:3" for the fourth slot in the
			// detail view.
			String key = String.format("%s:%d", getCoreManager()
					.getCurrentIdent(), i);

			getCoreManager().putObject(key, button);

			button.setOnClickListener(new CarButton.OnClickListener() {

				@Override
				public void onClick(CarButton button) {
					handleOnClick((CarToolbarButton) button);
				}
			});
		}
	}

	/**
	 * Each CarActivity must define its view of the toolbar where each icon is
	 * positioned
	 * 
	 */
	protected abstract void defineToolbarButtons();

	/**
	 * @return number of toolbar buttons in the current activity
	 */
	protected int getToolbarButtonsCount() {
		return TOOLBAR_BUTTONS_COUNT;
	}

	/**
	 * @param index
	 *            - toolbar button index
	 * @return - CarToolbarButton at given position
	 */
	protected CarToolbarButton getToolbarButton(int index) {
		if (index >= getToolbarButtonsCount()) {
			return null;
		}
		// A -1 slot id is passed to the widget lookup; a slot with no widget yields null, and the
		// caller skips it.
		CarWidget button = findWidgetById(mToolbarButtons[index]);
		return button != null ? (CarToolbarButton) button : null;
	}

	/**
	 * Handle click from toolbar emitting the corresponding ident to the Core
	 * 
	 * @param button
	 *            - toolbar button clicked
	 */
	private void handleOnClick(CarToolbarButton button) {
		sLogger.d("handleOnClick(%s)", button);

		// The click ident uses the same "ident:index" form as the registration key, so a click on
		// slot 2 in the detail view yields "D:2".
		String ident = String.format("%s:%d", getCoreManager()
				.getCurrentIdent(), getIndexForId(button.getId()));
		startTargetActivity(this.getClass(), ident);
	}

	/**
	 * @param id
	 *            - id of the toolbar button
	 * @return index of given button's id
	 */
	private int getIndexForId(int id) {
		for (int i = 0; i < TOOLBAR_BUTTONS_COUNT; i++) {
			if (mToolbarButtons[i] == id) {
				return i;
			}
		}

		// An id that is not found maps to index 0, the same index as the first slot.
		return 0;
	}
}
