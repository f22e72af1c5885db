/*
 * Drives a retry menu item. refresh() acts as a try-again click: it reads the first express-mode
 * state from the service, then either resets the service and unregisters the broadcast handler
 * (true) or registers the handler again (false). Routes come from three merged sources: the
 * handler's lock-state stream, show/hide progress routes from a relay, and one show-progress route
 * per handled click. dismiss() pushes a hide-progress route, and the timeout is only stored and
 * handed back.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RetryItemPresenter implements RetryPresenter {

	private final SmartAccessBroadcastHandler smartAccessRouter;

	private final SmartAccessService smartAccessService;

	private final long timeoutMillis;

	private final Logger logger = LoggerFactory.getLogger("smart_access");

	/**
	 * Carries show (true) or hide (false) progress requests; retry() sends true and dismiss()
	 * sends false.
	 */
	private final PublishRelay<Boolean> showRefreshProgressRelay = PublishRelay.create();

	private final PublishRelay<Unit> tryAgainClickedRelay = PublishRelay.create();

	private final Observable<SmartAccessBaseRoute> refreshProgressStream;

	private final Observable<? extends SmartAccessBaseRoute> tryAgainStream;

	public RetryItemPresenter(SmartAccessBroadcastHandler smartAccessRouter, SmartAccessService smartAccessService, long timeoutMillis) {
		this.smartAccessRouter = smartAccessRouter;
		this.smartAccessService = smartAccessService;
		this.timeoutMillis = timeoutMillis;
		refreshProgressStream = showRefreshProgressRelay.map(RefreshProgressMapper.INSTANCE);
		// Each click yields at most one route. take(1) keeps only the current express-mode state,
		// and RetryResultMapper turns it into a show-progress route whether it was true or false.
		// A valid item therefore shows progress twice, once through retry() and once here.
		tryAgainStream = tryAgainClickedRelay.flatMap(new Function<Unit, ObservableSource<Boolean>>() {

			public final Observable<Boolean> handleTryAgain(Unit it) {
				return smartAccessService.observeExpressModeState()
					.take(1)
					.doOnNext(new Consumer<Boolean>() {

						// true means the item is still valid, so it retries; false re-registers
						// the handler through hideMenuItem.
						public final void handleVisibility(Boolean isVisible) {
							if (isVisible) {
								logger.debug("Retry button clicked - SmartAccess item is still valid - continuing");
								retry();
							} else {
								logger.info("Retry button clicked - SmartAccess item NOT VALID anymore, hiding menu item");
								hideMenuItem();
							}
						}

						@Override
						public void accept(Boolean aBoolean) throws Exception {
							handleVisibility(aBoolean);
						}
					});
			}

			@Override
			public ObservableSource<Boolean> apply(Unit unit) throws Exception {
				return handleTryAgain(unit);
			}
		}).map(RetryResultMapper.INSTANCE);
	}

	@Override
	public Observable<SmartAccessBaseRoute> observeRoutes() {
		// A new merge is built on each call while the relays are shared, so a click or dismiss
		// reaches every current subscriber and values sent with no subscriber are dropped.
		return RxUtilsKt.observeOnMain(Observable.merge((Iterable) kotlin.collections.CollectionsKt.listOf(smartAccessRouter.observeLockState(), refreshProgressStream, tryAgainStream)));
	}

	@Override
	public void refresh() {
		tryAgainClickedRelay.accept(Unit.INSTANCE);
	}

	/**
	 * Shows progress before it resets the service and unregisters the handler. Because it is
	 * public, it can also run without the express-mode check.
	 */
	public void retry() {
		showRefreshProgressRelay.accept(true);
		smartAccessService.resetService();
		smartAccessRouter.unregister();
	}

	/**
	 * The path taken when the express-mode state is false; it emits no route of its own.
	 */
	public void hideMenuItem() {
		smartAccessRouter.register();
	}

	@Override
	public void dismiss() {
		showRefreshProgressRelay.accept(false);
	}

	@Override
	public long getTimeoutMillis() {
		return timeoutMillis;
	}
}
