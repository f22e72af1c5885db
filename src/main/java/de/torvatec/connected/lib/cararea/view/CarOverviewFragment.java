/*
 * Hosts the car tab: a vehicle widget at the top and a tabbed pager below, both rebuilt from
 * presenter streams. onCreate injects dependencies, and onCreateView starts the presenter and
 * subscribes to its streams. A category emission replaces the widget and tabs. The combined motion
 * and category stream swaps in a service info pager and hides the tabs while the vehicle moves.
 * Navigation events open the vehicle list or the debug dialog, or select the info tab.
 * onDestroyView stops the presenter and drops the subscriptions, and onDestroy clears the car
 * overview injector.
 */
package de.torvatec.connected.lib.cararea.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.actions.VehicleListState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.cararea.adapter.ServiceInfoPagerAdapter;
import de.torvatec.connected.lib.cararea.adapter.SingleFragmentPagerAdapter;
import de.torvatec.connected.lib.cararea.model.types.VehicleCategory;
import de.torvatec.connected.lib.cararea.remote.CommandCallback;
import de.torvatec.connected.lib.cararea.presenter2.CarAreaPresenter;
import de.torvatec.connected.lib.common.util.ActivityTransitions;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.TabLayoutUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment;
import de.torvatec.connected.lib.remote_services.view.RemoteServiceTypes;
import de.torvatec.connected.lib.streamtest.ui.StreamTestFragment;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.BaseVehicleTabView;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.CbsWarningView;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.NoVehicleView;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.VehicleOverviewCbsView;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.VehicleOverviewView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Overview that displays remote services which can be called
 * on a vehicle, as well as showing some general vehicle data.
 */

public class CarOverviewFragment extends BaseNavigationDrawerFragment implements Toolbar.OnMenuItemClickListener, CommandCallback {

    private static final Logger log = LoggerFactory.getLogger("console");

    @BindView(R2.id.caw__tab_overview_container) FrameLayout carAreaContainer;
    @BindView(R2.id.caw__tab_overview__tabs) TabLayout tabLayout;
    @BindView(R2.id.caw__tab_overview__viewpager) ViewPager viewPager;
    @BindView(R2.id.caw__tab_overview__appbar) AppBarLayout appBarLayout;
    @BindView(R2.id.caw__tab_overview__toolbar_title) TextView toolbarTitle;
    @BindView(R2.id.caw__tab_overview__collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R2.id.toolbar) Toolbar toolbar;

    /**
     * Whether vehicles can be added here (the vehicle list is accessible): NoVehicleView shows its
     * add button, else its connection prompt.
     */
    Boolean vehicleStatus;
    /**
     * Mirrors the presenter's in-motion flag and is updated on each observeInMotion emission.
     */
    protected boolean remoteMenuVisible = false;

    /**
     * Current top widget, replaced on each category emission; applyMotionState needs it to be set.
     */
    private BaseVehicleTabView carAreaWidget;

    @Inject CompositeDisposable disposables;
    @Inject Analytics tracker;
    @Inject CarAreaPresenter presenter;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Only remote service pagers are tracked; info and single-fragment adapters report
            // nothing. E.g. selecting the EDRIVE page of a three-tab pager sends
            // EDRIVE_TAB_SELECTED with NUM_TABS "3".
            androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
            if (adapter instanceof RemoteServiceTypes) {
                RemoteServiceTypes.RemoteServiceType tab = ((RemoteServiceTypes) adapter).getTabType(position);
                tracker.track(mapTabToEvent(tab), new Pair<>(ParamKey.NUM_TABS, String.valueOf(adapter.getCount())));
            }
        }

        private AnalyticsEvent mapTabToEvent(final RemoteServiceTypes.RemoteServiceType tab) {
            switch (tab) {
                case EDRIVE:
                    return AnalyticsEvent.EDRIVE_TAB_SELECTED;
                case INFO:
                    return AnalyticsEvent.INFO_TAB_SELECTED;
                default:
                    // Any tab other than eDrive and info counts as a remote tab.
                    return AnalyticsEvent.REMOTE_TAB_SELECTED;
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    };

    @Override public Toolbar getToolbar() {
        return toolbar;
    }

    public static CarOverviewFragment newInstance() {
        return new CarOverviewFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of presenter, tracker or disposables here and in later
        // callbacks.
        AppComponentHolder.getInstance().getCarOverviewInjector().inject(this);
        // Read once; NoVehicleView receives it whenever the NO_VEHICLE category arrives.
        vehicleStatus = presenter.isFakeCarAvailable();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_overview, container, false);
        ButterKnife.bind(this, view);
        enableOptionsMenu();
        limitOffscreenPages();

        // init runs before subscribing, but the category and motion subjects and the title relay
        // keep their latest value, so the first state and title still reach the view.
        presenter.init();
        subscribeToPresenter();
        // Runs after ButterKnife binding, since it touches carAreaContainer.
        setupDebugLongClick();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so toolbar menu clicks reach onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this);
        // By now subscribeToPresenter has run, so the one-shot SHOW_INFO_TAB event has a
        // subscriber.
        presenter.showInfoTabIfRequested();
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the view's own subscriptions are dropped. Both use
        // clear, so each composite stays usable when the view is created again.
        presenter.deinit();
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Counterpart of the getCarOverviewInjector call in onCreate.
        AppComponentHolder.getInstance().clearCarOverviewInjector();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu, and with it the vehicle list entry, is inflated only when the fake car is
        // available.
        if (presenter.isFakeCarAvailable()) {
            inflater.inflate(R.menu.menu_vehicle_screen, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onMenuItemClick(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.show_vehicle_list) {
            presenter.requestVehicleList();
        }
        // Returns true for every item, so each click counts as consumed, even one that is not the
        // vehicle list entry.
        return true;
    }

    @Override public void onFinished() {
        tracker.track(AnalyticsEvent.CAR_AREA_WARNING_CLICKED);
        // Called back by the widgets that get this fragment as CommandCallback; it records the
        // click and jumps to the info tab.
        selectRemoteServiceTab();
    }

    private void selectRemoteServiceTab() {
            // Runs on the next animation frame and finds the tab by its displayed title; if no tab
            // has that title, nothing is selected.
            tabLayout.postOnAnimation(new Runnable() {
                @Override public void run() {
                    TabLayout.Tab tab = TabLayoutUtils.findTabByText(tabLayout, getString(R.string.remote_service_info));
                    if (tab != null) {
                        tab.select();
                    }
                }
            });
    }

    private void setupDebugLongClick() {
        // The long-click entry is attached only if the fake car flag is on when the view is
        // created.
        if (presenter.isDebugEnabled()) {
            carAreaContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(final View v) {
                    presenter.openDebugSettings();
                    return true;
                }
            });
        }
    }

    private void subscribeToPresenter() {
        disposables.add(presenter.observeTitle().subscribe(new Consumer<String>() {
            @Override public void accept(final String title) throws Exception {
                setTitle(title);
            }

            private void setTitle(final String title) {
                toolbarTitle.setText(title);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(final Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(final Throwable throwable) {
                log.warn("Unable to set toolbar title", throwable);
            }
        }));
        // Emissions arrive on the UI scheduler and rebuild the widget and tabs.
        disposables.add(presenter.observeAreaState().subscribe(new Consumer<VehicleCategory>() {
            @Override public void accept(final VehicleCategory state) throws Exception {
                onAreaState(state);
            }

            private void onAreaState(VehicleCategory state) {
                showCarAreaWidget(state);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(final Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(final Throwable throwable) {
                log.warn("Unable to set car area widget to view", throwable);
            }
        }));
        // This stream has no observeOn. Its shown emitters (menu click, long click, onResume) run
        // on the UI thread, where startActivity and the dialog need them.
        disposables.add(presenter.observeCarAreaEvents().subscribe(new Consumer<VehicleListState>() {
            @Override public void accept(final VehicleListState listState) throws Exception {
                onCarAreaEvent(listState);
            }

            private void onCarAreaEvent(final VehicleListState listState) {
                handleNavigationEvent(listState);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(final Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(final Throwable throwable) {
                log.warn("Unable to start new activity", throwable);
            }
        }));
        disposables.add(presenter.observeInMotion().subscribe(new Consumer<Boolean>() {
            @Override public void accept(final Boolean inMotion) throws Exception {
                onRemoteMenuVisibility(inMotion);
            }

            private void onRemoteMenuVisibility(final Boolean inMotion) {
                remoteMenuVisible = inMotion;
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(final Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(final Throwable throwable) {
                log.warn("Unable to set visibility status of remote menu item.", throwable);
            }

        }));
        // combineLatest waits until both sources have a value, so nothing is applied before the
        // relay's first value. After that, a new category or a changed flag re-applies the state.
        // distinctUntilChanged turns relay values true, true, false into true, false.
        disposables.add(io.reactivex.Observable.combineLatest(
                presenter.inMotionRelay().distinctUntilChanged(),
                presenter.observeAreaState(), new BiFunction<Boolean, VehicleCategory, Pair<Boolean, VehicleCategory>>() {
                    @Override
                    public Pair<Boolean, VehicleCategory> apply(final Boolean isInMotion, final VehicleCategory vehicleCategory) throws Exception {
                        return pairOf(isInMotion, vehicleCategory);
                    }

                    private Pair<Boolean, VehicleCategory> pairOf(final Boolean isInMotion, final VehicleCategory vehicleCategory) {
                        return new Pair<>(isInMotion, vehicleCategory);
                    }
                }).subscribe(new Consumer<Pair<Boolean, VehicleCategory>>() {
            @Override public void accept(final Pair<Boolean, VehicleCategory> stateMotionPair) throws Exception {
                onMotionState(stateMotionPair);
            }

            private void onMotionState(final Pair<Boolean, VehicleCategory> stateMotionPair) {
                applyMotionState(stateMotionPair.getLeft(), stateMotionPair.getRight());
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(final Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(final Throwable throwable) {
                log.warn("Unable to set vehicle in motion", throwable);
            }
        }));
    }

    private void applyMotionState(final Boolean isInMotion, final VehicleCategory vehicleCategory) {
        // carAreaWidget must already hold a widget; showCarAreaWidget sets it on each category
        // emission.
        carAreaWidget.setVehicleInMotion(isInMotion);
        // While the vehicle moves, only the service info pages for the category are shown and the
        // tabs hide, which also changes the toolbar scroll flags. When it stops, setupTabs
        // restores the normal pager.
        if (isInMotion) {
            ServiceInfoPagerAdapter adapter = new ServiceInfoPagerAdapter(getChildFragmentManager(), getContext(), vehicleCategory);
            viewPager.setAdapter(adapter);
            hideTabs();
        } else {
            setupTabs(vehicleCategory);
        }
    }

    private void showCarAreaWidget(VehicleCategory state) {
        switch (state) {
            case NO_VEHICLE:
                // vehicleStatus selects which NoVehicleView variant appears.
                carAreaWidget = new NoVehicleView(getContext(), vehicleStatus);
                break;
            case LSC_BASIS:
                // Passing this lets the widget call onFinished as its CommandCallback.
                carAreaWidget = new VehicleOverviewCbsView(getContext(), this);
                break;
            case A4A_ONLY:
                carAreaWidget = new VehicleOverviewView(getContext());
                break;
            case MAPPED_A4A:
                carAreaWidget = new VehicleOverviewView(getContext());
                break;
            case LSC_ELECTRIC_NO_EDRIVE:
            case LSC_ELECTRIC_EDRIVE:
                carAreaWidget = new VehicleOverviewCbsView(getContext(), this);
                break;
            default:
                // Categories without their own case, such as NOT_SUPPORTED, get the warning view.
                carAreaWidget = new CbsWarningView(this, getContext());
                break;
        }
        // Expanding the app bar and emptying the container leave exactly one widget, shown at full
        // height.
        appBarLayout.setExpanded(true);
        carAreaContainer.removeAllViews();
        carAreaContainer.addView(carAreaWidget);
        // Rebuilds the pager for the new category; if the vehicle is moving, the combined motion
        // stream then replaces it with the service info pager.
        setupTabs(state);
    }

    private void handleNavigationEvent(final VehicleListState listState) {
        // Only these three states act; any other VehicleListState is ignored.
        switch (listState) {
            case VEHICLE_LIST:
                startActivity(VehicleListActivity.newIntent(getActivity()));
                ActivityTransitions.slideForward(getActivity());
                break;
            case SHOW_FAKE_CAR_SETTINGS:
                new StreamTestFragment().show(getChildFragmentManager(), "CarDebugSettings");
                break;
            case SHOW_INFO_TAB:
                selectRemoteServiceTab();
                break;
        }
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    private void limitOffscreenPages() {
        // Keeps up to three pages on each side of the current one alive, so with four tabs or
        // fewer, switching never recreates page fragments.
        viewPager.setOffscreenPageLimit(3);
    }

    private void hideTabs() {
        tabLayout.setVisibility(View.GONE);
        disableToolbarScroll();
    }

    private void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        enableToolbarScroll();
    }

    private void setupTabs(final VehicleCategory state) {
        // Electric categories use the electric highlight color and others the non-electric one.
        // The color applies to the indicator and the selected tab text.
        final int vehicleTabHighlightColorResourceId =
                (state.getShowAsElectric())
                        ? R.color.electricVehicleTabHighlightColor
                        : R.color.nonElectricVehicleTabHighlightColor;

        // Tabs are shown first so the fallback branch below can hide them again.
        showTabs();
        FragmentStatePagerAdapter pagerAdapter = null;
        // Remote services take precedence over info pages. Only a category with neither gets the
        // single-fragment adapter, with tabs hidden.
        if (state.getShowRemoteServices()) {
            pagerAdapter = new RemoteServiceTypes(getChildFragmentManager(), getContext(), state);
        } else if (state.getInfoType() != VehicleCategory.InfoType.NONE) {
            pagerAdapter = new ServiceInfoPagerAdapter(getChildFragmentManager(), getContext(), state);
        } else {
            pagerAdapter = new SingleFragmentPagerAdapter(getChildFragmentManager());
            hideTabs();
        }
        // Removing before adding keeps a single registration across repeated setupTabs calls.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the new adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(androidx.core.content.ContextCompat.getColor(getContext(), vehicleTabHighlightColorResourceId));
        tabLayout
                .setTabTextColors(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white), androidx.core.content.ContextCompat.getColor(getContext(), vehicleTabHighlightColorResourceId));
    }

    private void disableToolbarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Replaces the whole flag set. Setting the params back applies the change to the
        // collapsing toolbar.
        params.setScrollFlags(16);
        collapsingToolbar.setLayoutParams(params);
    }

    private void enableToolbarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Restores the flag set used while tabs are visible, applied the same way as in
        // disableToolbarScroll.
        params.setScrollFlags(3);
        collapsingToolbar.setLayoutParams(params);
    }
}
