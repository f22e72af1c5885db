package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.remoting.core.AppSession;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarView;

/**
 * Base class for core HMI activities. All Core activities must extend this
 * class to register with the framework. This class forwards state start-stop
 * events through the sender.
 */
public abstract class BaseCarActivity extends CarActivity {
	/**
	 * Logger to be used in this class.
	 */
	private Logger sLogger = Logger.getLogger("connected.car.core", getClass()
			.getSimpleName());

	/**
	 * Sender to send state changes
	 */
	protected CarSdkSender mSender;

	/**
	 * The Core manager holding pending idents
	 */
	protected CoreManager mCoreManager;

	/**
	 * Pending ident handed to the Core manager when this activity is pushed.
	 */
	private String mLumPendingIdent;

	/** {@inheritDoc} */
	@Override
	public void onInitialize() {
		// Registration runs here, before any activity starts, so the core manager already knows
		// which class serves this ident when another activity resolves a click to it.
		super.onInitialize();

		sLogger.d("onInitialize() - %s", getCarApplication()
				.getApplicationName());

		registerActivityClasses();

		// The sender is looked up once per application name and reused by every lifecycle callback
		// below, so onInitialize must run before onStart, onResume, onPause and onStop.
		mSender = (CarSdkSender) AppSession.getInstance(getCarApplication().getApplicationName()).getSender(
				CarSdk.class);
	}

	/** {@inheritDoc} */
	@Override
	public void onCreate() {
		super.onCreate();

		// Each callback re-activates the session for this application before it talks to the
		// sender, because several car applications can share the same remoting layer.
		AppSession.activate(getCarApplication().getApplicationName());

		sLogger.d("onCreate() - %s", getCarApplication().getApplicationName());

	}

	/** {@inheritDoc} */
	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);

		AppSession.activate(getCarApplication().getApplicationName());

		sLogger.d("onStart(%s) - %s", bundle, getCarApplication()
				.getApplicationName());

		// The ident left pending by the previous start is handed in with the push; afterwards the
		// current ident is remembered as the pending one for the next start of this activity.
		getCoreManager().pushActivity(getIdent(), this, mLumPendingIdent);
		mLumPendingIdent = getCoreManager().getCurrentIdent();

		// Widgets are registered after the push, because their keys are built from the ident that
		// the push has just made current.
		registerWidgets();

		sLogger.d("notifying on Start(%s)", getCoreManager().getCurrentIdent());
		mSender.onCreate(getCoreManager().getCurrentIdent());
	}

	/** {@inheritDoc} */
	@Override
	public void onResume() {
		super.onResume();

		AppSession.activate(getCarApplication().getApplicationName());

		sLogger.d("onResume() - %s", getCarApplication().getApplicationName());

		mSender.onEnter(getCoreManager().getCurrentIdent());
	}

	/** {@inheritDoc} */
	@Override
	public void onPause() {
		super.onPause();

		AppSession.activate(getCarApplication().getApplicationName());

		sLogger.d("onPause() - %s", getCarApplication().getApplicationName());

		mSender.onExit(getCoreManager().getCurrentIdent());
	}

	/** {@inheritDoc} */
	@Override
	public void onStop() {
		super.onStop();

		AppSession.activate(getCarApplication().getApplicationName());

		sLogger.d("onStop() - begin: ident=%s -%s", getCoreManager()
				.getCurrentIdent(), getCarApplication().getApplicationName());

		// onDestroy is sent before the pop, so it still carries this activity's ident and not the
		// ident of the activity underneath.
		mSender.onDestroy(getCoreManager().getCurrentIdent());
		getCoreManager().popActivity();

		sLogger.d("onStop() - end: ident=%s", getCoreManager()
				.getCurrentIdent());
	}

	/** {@inheritDoc} */
	@Override
	public void onDestroy() {
		super.onDestroy();

		AppSession.activate(getCarApplication().getApplicationName());

		sLogger.d("onDestroy() - %s", getCarApplication().getApplicationName());
	}

	/**
	 * Set the title text on the layout view.
	 *
	 * @param title
	 *            - title to apply
	 */
	public void setTitle(final String title) {
		sLogger.d("setTitle(%s)", title);

		final CarView view = getLayoutView();

		// With no layout view the title is dropped without being queued.
		if (view == null) {
			return;
		}

		runOnCarThread(new Runnable() {

			@Override
			public void run() {
				// The widget may reject updates once it is no longer usable; that failure is only
				// logged so the car thread is not disrupted.
				try {
					view.setText(title);
				} catch (IllegalStateException e) {
					sLogger.w("setTitle(%s) call failed", title);
				}
			}
		});
	}

	/**
	 * Queue a runnable to be run on the car thread. This can be used when
	 * updating CarThread widgets from outside of it.
	 * 
	 * @param runnable
	 *            - runnable to be queued for execution on CarThread
	 */
	public void runOnCarThread(final Runnable runnable) {
		getCarApplication().runOnCarThread(runnable);
	}

	/**
	 * @return the ident of this activity.
	 */
	public abstract String getIdent();

	// ---------------------------------------------------------------------
	// protected abstract interface

	/**
	 * @return the top layout's CarView.
	 */
	protected abstract CarView getLayoutView();

	/**
	 * Register all minimum-required widgets.
	 */
	protected abstract void registerWidgets();

	// ----------------------------------------------------------------------
	// protected methods

	/**
	 * @return CoreManager
	 */
	protected CoreManager getCoreManager() {
		// The manager is resolved on first use and cached, keyed by application name.
		if (mCoreManager == null) {
			mCoreManager = CoreManagerProvider.INSTANCE
					.getManager(getCarApplication().getApplicationName()); // Locate
																			// and
																			// cache
																			// core
																			// manager
		}

		return mCoreManager;
	}

	/**
	 * Register the activity classes for this activity's ident.
	 */
	protected void registerActivityClasses() {
		// Subclasses may override this to register a different activity class.
		sLogger.d("registerActivityClasses() ident = %s, classes = [ %s ]",
				getIdent(), getClass().getName());

		getCoreManager().putActivityClasses(getIdent(), getClass());
	}

	/**
	 * Helper method to start an activity for a clicked ident. If the ident
	 * maps to another target activity, that activity is started (or, for the
	 * popup activity, the given activity is started and the popup is shown)
	 * and the ident is set as pending. Otherwise the given activity is
	 * started. The click is always reported through the sender.
	 * 
	 * @param clazz
	 *            - activity to start
	 * @param ident
	 *            - state ident that was clicked
	 */
	protected void startTargetActivity(final Class<? extends CarActivity> clazz,
			String ident) {

		// This reads the mCoreManager field directly, so getCoreManager() must already have run,
		// which onInitialize does through registerActivityClasses.
		String targetIdent = mCoreManager.getTargetIdent(ident);

		Class targetClazz = mCoreManager
				.getTargetActivity(targetIdent);

		sLogger.d(
				"startTargetActivity(ident = %s) -> targetIdent=%s -> clazz=%s",
				ident, targetIdent, targetClazz);

		if ((targetClazz != null) && (targetClazz != clazz)) {
			// For the popup target the requested activity is started under the popup instead of
			// switching to PopupCarActivity itself.
			if (targetClazz == PopupCarActivity.class) {
				// special case
				startCarActivity(clazz, null);
				getCarApplication().getHmiManager().showPopup(
						CarResourceProvider.getVersion(
								getCoreManager().getVersionId()).getId("PopupEvent"), null);
			} else {
				// regular case
				startCarActivity(targetClazz, null);
			}

			// The pending ident is only set when the click is redirected to another activity or to
			// the popup.
			mCoreManager.setPendingIdent(ident);
		} else {
			startCarActivity(clazz, null);
		}

		// Always notify the sender of the click
		mSender.onClick(ident);
	}

	public void showWaitingAnimation(String title, String content) {
	}

	public void hideWaitingAnimation() {
	}

	public void showError(String content) {
	}
}
