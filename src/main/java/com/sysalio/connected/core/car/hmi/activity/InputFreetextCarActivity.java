/*
 * A free-text speller screen. Its layout, state id and speller widget id all come from the
 * resource set for the core manager's current version id. When the user confirms the entry, it
 * sends the typed word and moves on to the activity mapped to this state's first exit.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarView;

public class InputFreetextCarActivity extends InputCarActivity {

	@Override
	protected CarView getLayoutView() {
		CarView layoutView = null;
		layoutView = (CarView) findWidgetById(CarResourceProvider
				.getVersion(getCoreManager().getVersionId()).getLayout(
						"InputSpellerFreetext"));
		return layoutView;
	}

	@Override
	public int getStateId() {
		return CarResourceProvider.getVersion(getCoreManager().getVersionId())
				.getLayout("InputSpellerFreetext");
	}

	@Override
	protected int getSpellerId() {
		return CarResourceProvider.getVersion(getCoreManager().getVersionId())
				.getId("inputSpeller_freetext");
	}

	@Override
	protected void handleOnInputSelected() {
		// There is no list item behind a free-text entry, so -1 is passed as the index.
		notifyInputResult(-1);
	}

	/**
	 * Fire the current user input and route the user to the following state / activity.
	 */
	@Override
	protected void notifyInputResult(int index) {
		// The word sent here is the one that InputCarActivity has built up from key, delete and
		// delete-all events. The index argument is not read.
		mSender.onInputResult(getCoreManager().getCurrentIdent(), mInputWord);

		// The routing key is the current ident with ":0" appended. When no target ident is mapped,
		// nothing further happens and nothing is logged.
		String ident = getCoreManager().getTargetIdent(
				getCoreManager().getCurrentIdent() + ":0");
		if (ident != null) {
			Class cls = getCoreManager().getTargetActivity(ident);
			if (cls != null) {
				startCarActivity(cls, null);
			} else {
				sLogger.d("notifyInputResult - No target CarActivity found!");
			}
		}

	}

	@Override
	public String getIdent() {
		return "If";
	}

}
