/*
 * Shows an error screen after smart access data failed to load and lets the user retry.
 * Dependencies are injected in onCreateView, the retry button is wired in onViewCreated, and route
 * events from the RetryPresenter are observed only between onResume and onPause. A
 * NavigateHomeRoute schedules the presenter's dismiss after its timeout, and a
 * ShowRefreshProgressRoute toggles the progress bar. Views are looked up through a small
 * id-to-View cache that is emptied when the view hierarchy is destroyed.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.HashMap;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.activation.RetryPresenter;
import de.torvatec.connected.lib.smartaccess.route.NavigateHomeRoute;
import de.torvatec.connected.lib.smartaccess.route.ShowRefreshProgressRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SmartAccessDataLoadingErrorFragment extends BaseSmartAccessFragment {

    /**
     * Entry point for building the fragment. create takes no arguments and only instantiates it;
     * all dependencies arrive later through injection in onCreateView.
     */
    public static final Companion Companion = new Companion();
    /**
     * Public so the injector can assign it. It stays null until onCreateView runs the injection,
     * so the click handler and the route subscription must not run before that.
     */
    public RetryPresenter viewModel;
    /**
     * Holds the route subscription while the fragment is resumed. It is emptied with clear rather
     * than dispose, because a disposed CompositeDisposable would immediately dispose anything
     * added on the next onResume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Maps view ids to found views. It is created lazily and can hold null entries for ids that
     * were not found in the layout.
     */
    private HashMap _$_findViewCache;

    public final RetryPresenter getViewModel() {
        return this.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection runs after super and before the layout is returned, so viewModel is set before
        // onViewCreated and onResume read it.
        AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
        // Passing false keeps the inflated view detached. The container only supplies layout
        // parameters, and the fragment machinery attaches the view itself.
        return inflater.inflate(ResourceIds.layout.fragment_smart_access_data_loading_error, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping retry only asks the presenter to refresh; any visible outcome comes back through
        // the route stream observed in onResume.
        View.OnClickListener tryAgainClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SmartAccessDataLoadingErrorFragment.this.getViewModel().refresh();
            }
        };
        // At this point the fragment's view has already been set, so the cache lookup finds the
        // button instead of returning null.
        Button smart_access_data_loading_error_try_again_button = (Button) _$_findCachedViewById(ResourceIds.IdResources.smart_access_data_loading_error_try_again_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(smart_access_data_loading_error_try_again_button, tryAgainClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription is made on every resume. Together with the clear in onPause, this
        // keeps at most one active route subscription and ignores routes while paused.
        this.disposables.add(subscribeToNextRoute());
    }

    @Override
    public void onPause() {
        this.disposables.clear();
        super.onPause();
    }

    /**
     * Subscribes to the presenter's route stream with one consumer for routes and one for errors,
     * and returns the Disposable for onResume to store.
     */
    private final Disposable subscribeToNextRoute() {
        RetryPresenter retryPresenter = this.viewModel;
        Consumer<SmartAccessBaseRoute> routeConsumer = new Consumer<SmartAccessBaseRoute>() {
            @Override
            public final void accept(SmartAccessBaseRoute smartAccessBaseRoute) {
                handleNextRoute(smartAccessBaseRoute);
            }

            public final void handleNextRoute(SmartAccessBaseRoute smartAccessBaseRoute) {
                SmartAccessBaseRoute route = smartAccessBaseRoute;
                SmartAccessDataLoadingErrorFragment.this.getLogger().debug("NextRoute in SmartAccessDataLoadingErrorFragment " + route);
                if (route instanceof NavigateHomeRoute) {
                    SmartAccessDataLoadingErrorFragment.this.getLogger().info("Posting delayed message to dismiss refresh progress…");
                    // The no-argument Handler binds to the calling thread's Looper, so this must
                    // run on a thread that has one. The posted runnable is not part of
                    // disposables, so clearing them in onPause does not cancel it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            SmartAccessDataLoadingErrorFragment.this.getViewModel().dismiss();
                        }
                    }, SmartAccessDataLoadingErrorFragment.this.getViewModel().getTimeoutMillis());
                } else if (route instanceof ShowRefreshProgressRoute) {
                    // Looked up through the cache on every ShowRefreshProgressRoute. The lookup
                    // returns null if the fragment's view is already gone.
                    ProgressBar smart_access_data_loading_error_progressbar = (ProgressBar) SmartAccessDataLoadingErrorFragment.this._$_findCachedViewById(ResourceIds.IdResources.smart_access_data_loading_error_progressbar);
                    // The progress bar's visibility follows the route's getShow flag, so true
                    // shows it and false hides it.
                    ViewExtensionsKt.showOnlyIf$default(smart_access_data_loading_error_progressbar, ((ShowRefreshProgressRoute) route).getShow(), false, 2, null);
                }
            }
        };
        // Errors are only logged. Under RxJava's contract an error ends the stream, so no more
        // routes arrive until the next onResume subscribes again.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                handleError(th);
            }

            public final void handleError(Throwable th) {
                SmartAccessDataLoadingErrorFragment.this.getLogger().debug("Error subscribing to SmartAccessNavigationDrawerRoute", th);
            }
        };
        return retryPresenter.observeRoutes().subscribe(routeConsumer, errorConsumer);
    }

    /**
     * Example: the first call for an id creates the map, misses, finds the view under getView and
     * stores it, and a second call returns the stored view. When getView is null the method
     * returns null without caching. When findViewById returns null, that null is stored and the
     * search is repeated on later calls.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Safe to call before any lookup, because the map may still be null.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops a recreated view hierarchy from being served
        // stale views from the old one.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        /**
         * The private constructor leaves the static Companion field as the only instance.
         */
        private Companion() {
        }

        public final SmartAccessDataLoadingErrorFragment create() {
            return new SmartAccessDataLoadingErrorFragment();
        }
    }
}
