/*
 * Shows the latest trip's e-drive statistics as a set of cards and routes taps on them to detail
 * or tutorial screens. onCreate injects the view model, and onViewCreated wires the click
 * listeners in an unavailable state. onStart subscribes to three view-model streams: progress
 * toggles the loading bar, statistics fills the cards and switches their clicks to the view model,
 * and navigation starts the matching activity. All three subscriptions sit in one
 * CompositeDisposable that onStop clears, so updates arrive only between onStart and onStop. View
 * lookups go through an id-keyed cache that onDestroyView empties.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.edrive.EdriveStatisticCardView;
import de.torvatec.connected.lib.common.widgets.edrive.EfficiencyCardView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.edrive.viewmodel.EDriveStatisticsProvider;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabEvent;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabInfo;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EdriveTabFragment extends Fragment {
    /**
     * newInstance builds a fragment with no arguments bundle, so everything it shows comes from
     * the injected view model.
     */
    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to views found in the current layout; it is created lazily on the first lookup
     * and emptied in onDestroyView so views of a destroyed layout are not reused.
     */
    private HashMap _$_findViewCache;
    /**
     * clear() in onStop disposes the current subscriptions but, unlike dispose(), leaves this
     * container usable, so onStart can add new ones each time the fragment starts again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set during onCreate and null before that; the subscribe methods and click listeners
     * dereference it without checks, so they must only run after onCreate.
     */
    public EDriveStatisticsProvider viewModel;
    private final Logger logger = LoggerFactory.getLogger("app");

    public static final class Companion {
        private Companion() {
        }

        public final EdriveTabFragment newInstance() {
            return new EdriveTabFragment();
        }
    }

    /**
     * Returns the field unchanged, which is null if called before injection.
     */
    public final EDriveStatisticsProvider getViewModel() {
        EDriveStatisticsProvider eDriveStatisticsProvider = this.viewModel;
        return eDriveStatisticsProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onStart subscribes to the view model's streams.
        AppComponentHolder.getInstance().getEdriveInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edrive_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs here rather than in onCreateView because the cached lookups go through
        // getView(), which returns the inflated layout only once onCreateView has returned.
        setupTutorialsClickListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing on every start reattaches the streams after onStop has cleared them.
        subscribeAll();
    }

    @Override
    public void onStop() {
        // Disposes all three subscriptions before the superclass stops the fragment, so no update
        // reaches the views while the fragment is stopped.
        this.disposables.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the edrive injector held by AppComponentHolder, the same holder onCreate used
        // to inject this fragment.
        AppComponentHolder.getInstance().clearEdriveInjector();
        super.onDestroy();
    }

    /**
     * Installs the card listeners in their unavailable state first, so a card tapped before any
     * statistics arrive shows the missing-value snackbar instead of calling the view model.
     */
    private final void setupTutorialsClickListener() {
        setupCardClickListeners(false);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) _$_findCachedViewById(R.id.tutorials_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EdriveTabFragment.this.getViewModel().onTutorialsClicked();
            }
        });
    }

    /**
     * Each call replaces all five card listeners, and each listener captures available as it was
     * at the time of the call. It runs with false when the view is created and with true on every
     * statistics emission. Once data has arrived, a tap calls the card's view-model handler;
     * before that, the tap shows the snackbar.
     */
    private final void setupCardClickListeners(boolean available) {
        InstrumentationCallbacks.setOnClickListenerCalled((EfficiencyCardView) _$_findCachedViewById(R.id.edrive_efficiency_card), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (available) {
                    EdriveTabFragment.this.getViewModel().onEfficiencyClicked();
                } else {
                    access$showMissingValueMessage(EdriveTabFragment.this);
                }
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_electic_consumption_card), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (available) {
                    EdriveTabFragment.this.getViewModel().onElectricConsumptionClicked();
                } else {
                    access$showMissingValueMessage(EdriveTabFragment.this);
                }
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_combined_consumption_card), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (available) {
                    EdriveTabFragment.this.getViewModel().onCombinedConsumptionClicked();
                } else {
                    access$showMissingValueMessage(EdriveTabFragment.this);
                }
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_recuperation_card), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (available) {
                    EdriveTabFragment.this.getViewModel().onRecuperationClicked();
                } else {
                    access$showMissingValueMessage(EdriveTabFragment.this);
                }
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_electric_distance_driven_card), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (available) {
                    EdriveTabFragment.this.getViewModel().onElectricDistanceClicked();
                } else {
                    access$showMissingValueMessage(EdriveTabFragment.this);
                }
            }
        });
    }

    private final void subscribeAll() {
        // Each subscribe method subscribes as soon as it is evaluated, so loading, statistics and
        // navigation are subscribed in that order on every onStart.
        this.disposables.addAll(subscribeLoading(), subscribeLastTripInfo(), subscribeNextRoute());
    }

    private final Disposable subscribeLoading() {
        EDriveStatisticsProvider eDriveStatisticsProvider = this.viewModel;
        Disposable subscribe = eDriveStatisticsProvider.observeInProgress().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean showLoading) {
                ProgressBar edrive_statistics_loading = (ProgressBar) EdriveTabFragment.this._$_findCachedViewById(R.id.edrive_statistics_loading);
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden bar keeps its space in
                // the layout and the content does not shift when loading ends.
                edrive_statistics_loading.setVisibility(showLoading.booleanValue() ? 0 : 4);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // After an error the stream ends, so the loading bar stays in its last state until
                // the next onStart subscribes again.
                access$getLogger$p(EdriveTabFragment.this).error("error on showLoading update", error);
            }
        });
        return subscribe;
    }

    private final Disposable subscribeLastTripInfo() {
        EDriveStatisticsProvider eDriveStatisticsProvider = this.viewModel;
        Disposable subscribe = eDriveStatisticsProvider.observeStatistics().subscribe(new Consumer<EdriveTabInfo>() {
            @Override
            public void accept(EdriveTabInfo info) {
                // beginDelayedTransition must come before the changes below so they are animated
                // together on the next layout pass.
                TransitionManager.beginDelayedTransition((LinearLayout) EdriveTabFragment.this._$_findCachedViewById(R.id.edrive_last_trip_info_container));
                // Data has arrived, so card taps now go to the view model instead of showing the
                // missing-value message.
                access$setupCardClickListeners(EdriveTabFragment.this, true);
                access$setLastTripTexts(EdriveTabFragment.this, info.getDate(), info.getTime(), info.getDistance(), info.getDuration());
                access$setEfficiency(EdriveTabFragment.this, info.getEfficiency());
                access$setElectricConsumption(EdriveTabFragment.this, info.getElectricConsumption());
                access$setCombinedConsumption(EdriveTabFragment.this, info.getCombinedConsumption());
                access$setRecuperation(EdriveTabFragment.this, info.getRecuperation());
                access$setElectricDistanceDriven(EdriveTabFragment.this, info.getElectricDistance());
                access$setTutorialsButtonVisible(EdriveTabFragment.this, info.isTutorialButtonShown());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // As with the loading stream, the cards keep their last values once this stream
                // has failed.
                access$getLogger$p(EdriveTabFragment.this).error("error on lastTripInfo update", error);
            }
        });
        return subscribe;
    }

    /**
     * The four strings are shown exactly as given; no formatting happens here.
     */
    private final void setLastTripTexts(String date, String time, String distance, String duration) {
        TextView edrive_last_trip_date = (TextView) _$_findCachedViewById(R.id.edrive_last_trip_date);
        edrive_last_trip_date.setText(date);
        TextView edrive_last_trip_time = (TextView) _$_findCachedViewById(R.id.edrive_last_trip_time);
        edrive_last_trip_time.setText(time);
        TextView edrive_last_trip_distance = (TextView) _$_findCachedViewById(R.id.edrive_last_trip_distance);
        edrive_last_trip_distance.setText(distance);
        TextView edrive_last_trip_duration = (TextView) _$_findCachedViewById(R.id.edrive_last_trip_duration);
        edrive_last_trip_duration.setText(duration);
    }

    /**
     * The boxed Float, which may be null by its type, is handed to the card unchanged.
     */
    private final void setEfficiency(Float efficiency) {
        ((EfficiencyCardView) _$_findCachedViewById(R.id.edrive_efficiency_card)).setEfficiency(efficiency);
    }

    /**
     * The value text and the unit are set separately from the same FormattedStatistic; unlike the
     * combined card, this card has no null case and is never hidden.
     */
    private final void setElectricConsumption(FormattedStatistic formatter) {
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_electic_consumption_card)).setValue(formatter.getValueAsString());
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_electic_consumption_card)).setUnit(formatter.getUnit());
    }

    /**
     * A null formatter hides the card with GONE, which also removes its space. A value sets the
     * text and unit and makes the card VISIBLE again. For example, an emission without combined
     * consumption hides the card, and a later emission with one shows it again with the new value.
     */
    private final void setCombinedConsumption(FormattedStatistic formatter) {
        if (formatter == null) {
            EdriveStatisticCardView edrive_combined_consumption_card = (EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_combined_consumption_card);
            edrive_combined_consumption_card.setVisibility(View.GONE);
            return;
        }
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_combined_consumption_card)).setValue(formatter.getValueAsString());
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_combined_consumption_card)).setUnit(formatter.getUnit());
        EdriveStatisticCardView edrive_combined_consumption_card2 = (EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_combined_consumption_card);
        edrive_combined_consumption_card2.setVisibility(View.VISIBLE);
    }

    private final void setRecuperation(FormattedStatistic formatter) {
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_recuperation_card)).setValue(formatter.getValueAsString());
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_recuperation_card)).setUnit(formatter.getUnit());
    }

    private final void setElectricDistanceDriven(FormattedStatistic formatter) {
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_electric_distance_driven_card)).setValue(formatter.getValueAsString());
        ((EdriveStatisticCardView) _$_findCachedViewById(R.id.edrive_electric_distance_driven_card)).setUnit(formatter.getUnit());
    }

    private final void setTutorialsButtonVisible(boolean isVisible) {
        TextView tutorials_button = (TextView) _$_findCachedViewById(R.id.tutorials_button);
        // mask 2: the second flag takes its default value
        ViewExtensionsKt.showOnlyIf$default(tutorials_button, isVisible, false, 2, null);
    }

    /**
     * Anchors the snackbar on the tab's scroll container and shows it again on each tap of an
     * unavailable card.
     */
    private final void showMissingValueSnackbar() {
        SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
        NestedScrollView edrive_tab_container = (NestedScrollView) _$_findCachedViewById(R.id.edrive_tab_container);
        View view = edrive_tab_container;
        String string = getString(R.string.edrive_statistics_missing_value_message);
        snackbarFactory.createSnackbar(view, string, -1).show();
    }

    private final Disposable subscribeNextRoute() {
        EDriveStatisticsProvider eDriveStatisticsProvider = this.viewModel;
        // Each navigation event is handed straight to navigateToRoute as it arrives.
        Disposable subscribe = eDriveStatisticsProvider.observeNavigation().subscribe(new Consumer<EdriveTabEvent>() {
            @Override
            public void accept(EdriveTabEvent route) {
                EdriveTabFragment fragment = EdriveTabFragment.this;
                access$handleRoute(fragment, route);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // The error is only logged; after it, no further navigation events reach this
                // fragment until the next onStart.
                access$getLogger$p(EdriveTabFragment.this).error("error from next route stream", error);
            }
        });
        return subscribe;
    }

    /**
     * A DetailsEvent fills the statistics details intent from its type, combined-consumption flag,
     * statistics and drivetrain; a TutorialsEvent opens the tutorials overview; any other event is
     * ignored.
     */
    private final void navigateToRoute(EdriveTabEvent route) {
        Intent newIntent;
        if (route instanceof EdriveTabEvent.DetailsEvent) {
            Context context = getContext();
            if (context != null) {
                newIntent = EdriveStatisticsIntentKt.newIntent(context, ((EdriveTabEvent.DetailsEvent) route).getType(), ((EdriveTabEvent.DetailsEvent) route).getShouldShowCombinedConsumption(), ((EdriveTabEvent.DetailsEvent) route).getStatistics(), ((EdriveTabEvent.DetailsEvent) route).getDrivetrain());
            } else {
                newIntent = null;
            }
            startActivity(newIntent);
        } else if (route instanceof EdriveTabEvent.TutorialsEvent) {
            // requireContext throws IllegalStateException if the fragment is not attached at this
            // point.
            Context requireContext = requireContext();
            startActivity(EdriveTutorialsOverviewIntentKt.newIntent(requireContext));
        }
    }

    /**
     * Looks the id up in the cache first; on a miss it searches the current view and stores the
     * result. When the fragment has no view yet, it returns null and caches nothing, so a later
     * call after inflation still finds the view. For example, the first call for an id runs
     * findViewById, and a second call is answered from the map.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is destroyed, so lookups for a recreated view search
        // the new layout instead of returning old views.
        _$_clearFindViewByIdCache();
    }

    /**
     * These static methods only forward to private members of this fragment; the anonymous
     * listeners and consumers above reach the logger and the private setters through them.
     */
    public static final Logger access$getLogger$p(EdriveTabFragment $this) {
        return $this.logger;
    }

    public static final void access$handleRoute(EdriveTabFragment $this, EdriveTabEvent route) {
        $this.navigateToRoute(route);
    }

    public static final void access$setCombinedConsumption(EdriveTabFragment $this, FormattedStatistic formatter) {
        $this.setCombinedConsumption(formatter);
    }

    public static final void access$setElectricConsumption(EdriveTabFragment $this, FormattedStatistic formatter) {
        $this.setElectricConsumption(formatter);
    }

    public static final void access$setElectricDistanceDriven(EdriveTabFragment $this, FormattedStatistic formatter) {
        $this.setElectricDistanceDriven(formatter);
    }

    public static final void access$setEfficiency(EdriveTabFragment $this, Float efficiency) {
        $this.setEfficiency(efficiency);
    }

    public static final void access$setLastTripTexts(EdriveTabFragment $this, String date, String time, String distance, String duration) {
        $this.setLastTripTexts(date, time, distance, duration);
    }

    public static final void access$setRecuperation(EdriveTabFragment $this, FormattedStatistic formatter) {
        $this.setRecuperation(formatter);
    }

    public static final void access$setTutorialsButtonVisible(EdriveTabFragment $this, boolean isVisible) {
        $this.setTutorialsButtonVisible(isVisible);
    }

    public static final void access$setupCardClickListeners(EdriveTabFragment $this, boolean available) {
        $this.setupCardClickListeners(available);
    }

    /**
     * The names differ: this one forwards to showMissingValueSnackbar.
     */
    public static final void access$showMissingValueMessage(EdriveTabFragment $this) {
        $this.showMissingValueSnackbar();
    }
}
