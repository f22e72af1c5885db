/*
 * Shows a vehicle status list in collapsible sections and opens other screens when asked to.
 * onCreate runs the injector, which must leave viewModel and analyticsSender set, because later
 * code uses them without null checks. onStart subscribes to the item source's state stream and
 * event stream, and onStop drops both, so updates arrive only while the fragment is started. Each
 * state switches between the loading spinner, the empty view and the content container; content
 * states are filtered by the item source and rebuilt into the shared Groupie adapter. View lookups
 * go through a per-id cache that is emptied when the view is destroyed.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.alerts.items.AlertScreen;
import de.torvatec.connected.lib.alerts.items.ItemSource;
import de.torvatec.connected.lib.alerts.items.RemoteStatusState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.analytics.common.ToggleState;
import de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsActivity;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.common.extensions.RecyclerViewExtensionsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.header.ExpandableHeaderItem;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsIntents;
import de.torvatec.connected.lib.remote_software_update.views.RsuIntentKt;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertSelection;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsIntentsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of Remote Service Status feature. This is the fragment of remote
 * service status tab.
 */
public final class RemoteStatusFragment extends Fragment {

    /**
     * Static holder for class methods.
     */
    public static final Companion Companion = new Companion();
    /**
     * Reference to the view model.
     */
    public ItemSource viewModel;
    /**
     * Reference to the analytics.
     */
    public Analytics analyticsSender;
    /**
     * Instance of disposables.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Instance of Logger.
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Instance of remote status adapter.
     */
    private final com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> adapter = new com.xwray.groupie.GroupAdapter<>();
    /**
     * Map from a boxed Integer view id to the looked-up View. findViewById creates it on first
     * use, and onDestroyView empties it so that views from a destroyed layout are not handed out
     * after a new layout is inflated.
     */
    private HashMap _$_findViewCache;

    /**
     * Used by the AMH header's toggle callback in renderItems to pass expansion changes to the
     * item source.
     */
    public final ItemSource getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel and analyticsSender are never assigned in this class, so they must be set
        // before onStart runs. This injector call is the only setup step shown before then.
        AppComponentHolder.Companion.getInstance()
                .getAssistanceInjector()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_remote_status,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView and before onStart, so the adapter is bound before the first
        // state arrives from subscribeViewModel.
        setupRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are created here and cleared in onStop, so each start/stop cycle gets
        // fresh subscriptions to both streams.
        subscribeViewModel();
    }

    @Override
    public void onStop() {
        // clear disposes the current subscriptions but leaves the CompositeDisposable usable,
        // unlike dispose, so the next onStart can add new ones.
        disposables.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the injector component, matching the inject call made in onCreate.
        AppComponentHolder.Companion.getInstance()
                .clearAssistanceInjector();
        super.onDestroy();
    }

    /**
     * Method for handling observable for state and route.
     */
    private void subscribeViewModel() {
        // Both disposables go into the shared container, so a single clear in onStop stops state
        // handling and event handling together.
        disposables.addAll(subscribeState(),
                subscribeRoute());
    }

    /**
     * Method for setting up view bindings for recycleradapter instance.
     */
    private void setupRecyclerView() {
        // This is the class's own caching findViewById, not Fragment's. It returns null while the
        // fragment has no view, which would throw on the next line, so this method must only run
        // after onCreateView.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.info_list_recycler_view);
        // With a null animator, the full clear-and-rebuild that renderItems does on every state
        // updates rows without change animations.
        recyclerView.setItemAnimator(null);
        // The second lookup is served from the view cache and returns the same RecyclerView as the
        // first.
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.info_list_recycler_view);
        RecyclerViewExtensionsKt.setupRecyclerView$default(recyclerView2,
                adapter,
                null,
                null,
                6,
                null);
    }

    /**
     * Method for subscribing this to remote status state.
     */
    private Disposable subscribeState() {
        ItemSource itemSource = viewModel;
        // Each emission is cast to RemoteStatusState, so a value of any other type throws inside
        // this consumer. An error ends the subscription, because RxJava delivers at most one
        // onError. After that only logging happens, and no more states arrive until the next
        // onStart resubscribes.
        Disposable disposable = itemSource.getItems().subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                onState((RemoteStatusState) value);
            }

            public final void onState(RemoteStatusState state) {
                RemoteStatusFragment remoteStatusFragment = RemoteStatusFragment.this;
                remoteStatusFragment.renderState(state);
            }
        },
                new Consumer() {
                    @Override
                    public void accept(Object value) {
                        onError((Throwable) value);
                    }

                    public final void onError(Throwable error) {
                        // Only logs the error; the screen keeps whatever it rendered last.
                        logger.error("error on view model state update",
                                error);
                    }
                });
        return disposable;
    }

    /**
     * Method for subscribing this to remote status route.
     */
    private Disposable subscribeRoute() {
        ItemSource itemSource = viewModel;
        // Events are cast to AlertScreen and passed to navigate. As with states, an error ends
        // this subscription until the fragment is started again.
        Disposable disposable = itemSource.getEvents().subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                onRoute((AlertScreen) value);
            }

            public final void onRoute(AlertScreen route) {
                RemoteStatusFragment remoteStatusFragment = RemoteStatusFragment.this;
                remoteStatusFragment.navigate(route);
            }
        },
                new Consumer() {
                    @Override
                    public void accept(Object value) {
                        onError((Throwable) value);
                    }

                    public final void onError(Throwable error) {
                        logger.error("error on next route update",
                                error);
                    }
                });
        return disposable;
    }

    /**
     * Method for rendering state information based on the responses
     * received from view model.
     *
     * @param state current state from item source.
     */
    private void renderState(RemoteStatusState state) {
        // LoadingState only makes the spinner visible; the empty view and the info container keep
        // whatever visibility they had before. A state that matches none of the three branches is
        // ignored.
        if (state instanceof RemoteStatusState.LoadingState) {
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.remote_status_loading);
            progressBar.setVisibility(View.VISIBLE);
        } else if (state instanceof RemoteStatusState.EmptyState) {
            showEmptyState((RemoteStatusState.EmptyState) state);
        } else if (state instanceof RemoteStatusState.InfoState) {
            showContent((RemoteStatusState.InfoState) state);
        }
    }

    /**
     * Method for showing empty state as per the UI.
     *
     * @param state empty state for info items.
     */
    private void showEmptyState(RemoteStatusState.EmptyState state) {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.remote_status_loading);
        progressBar.setVisibility(View.INVISIBLE);
        // The container is hidden with GONE, so it takes no layout space. The spinner uses
        // INVISIBLE, so it keeps its space.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.remote_status_info_container);
        linearLayout.setVisibility(View.GONE);
        EmptyStateView emptyStateView = (EmptyStateView) findViewById(R.id.remote_status_empty_state);
        emptyStateView.setVisibility(View.VISIBLE);
        // A subtitle is set on every empty state, so an earlier message is replaced by an empty
        // string when getShowNoLscMessage is false.
        String subtitle = state.getShowNoLscMessage()
                ? getResources().getString(R.string.remote_service_status_empty_no_lsc_subtitle)
                : "";
        ((EmptyStateView) findViewById(R.id.remote_status_empty_state)).setSubtitle(subtitle);
    }

    /**
     * Method for hiding empty state layout and showing the content
     * filtered by the view model.
     *
     * @param state holds info related to remote service status feature.
     */
    private void showContent(RemoteStatusState.InfoState state) {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.remote_status_loading);
        progressBar.setVisibility(View.INVISIBLE);
        EmptyStateView emptyStateView = (EmptyStateView) findViewById(R.id.remote_status_empty_state);
        emptyStateView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.remote_status_info_container);
        linearLayout.setVisibility(View.VISIBLE);
        // Filtering is left to the item source. The list it returns decides which items
        // renderItems builds and in what order they appear within each group.
        ItemSource itemSource = viewModel;
        List<AlertItem> filteredItems = itemSource.filterItems(state);
        renderItems(filteredItems);
    }

    /**
     * Method for showing up the info items in adapter list.
     *
     * @param info list of information/ alerts to show.
     */
    private void renderItems(List<AlertItem> info) {
        // Rebuilds the adapter in two stages. The loop sorts each item into a bucket by type,
        // adding empty items to the adapter straight away. The groups are then appended in a fixed
        // order: AMH, recalls, CCM, CBS, RSU, schedule service, then mileage and VIN. Example: the
        // input [Vin, Recall, Mileage, Empty] gives an empty-item section, then the recalls group,
        // then one vehicle info section holding Vin and then Mileage.
        boolean anyPending;
        boolean anyOverdue;
        int iconColor;
        ArrayList recalls = new ArrayList();
        ArrayList checkControlMessages = new ArrayList();
        ArrayList cbsRequired = new ArrayList();
        ArrayList amh = new ArrayList();
        ArrayList mileageAndVin = new ArrayList();
        ArrayList rsu = new ArrayList();
        // Only one schedule service item is kept; if several arrive, the last one in the list
        // replaces the earlier ones.
        AlertItem.ScheduleServiceItem scheduleServiceItem = null;
        // Clearing first means each state replaces the whole list; groups built for earlier
        // states, and their expanded state, are not kept.
        adapter.clear();
        for (AlertItem item : info) {
            // Each empty item is added as its own section during the loop, so empty items come
            // before every bucketed group, in input order.
            if (item instanceof AlertItem.EmptyItem) {
                com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> emptyAdapter = adapter;
                com.xwray.groupie.Section emptySection = new com.xwray.groupie.Section();
                emptySection.add(new InfoEmptyItem((AlertItem.EmptyItem) item));
                com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(emptyAdapter,
                        (com.xwray.groupie.Group) emptySection);
            } else if (item instanceof AlertItem.MileageItem) {
                // Mileage and VIN items share one bucket, so they end up in a single section in
                // their input order.
                mileageAndVin.add(item);
            } else if (item instanceof AlertItem.VinItem) {
                mileageAndVin.add(item);
            } else if (item instanceof AlertItem.ScheduleServiceItem) {
                scheduleServiceItem = (AlertItem.ScheduleServiceItem) item;
            } else if (item instanceof AlertItem.RecallItem) {
                recalls.add(item);
            } else if (item instanceof AlertItem.CcmItem) {
                checkControlMessages.add(item);
            } else if (item instanceof AlertItem.CbsItem) {
                cbsRequired.add(item);
            } else if (item instanceof AlertItem.RsuInfoUpdate) {
                rsu.add(item);
            } else if (item instanceof AlertItem.AmhItem) {
                // An item of any other type matches no branch and is not shown.
                amh.add(item);
            }
        }
        // Decides which of the two RSU layouts below is used.
        boolean rsuUnderHeader = false;
        boolean hasAmh = !((Collection) amh).isEmpty();
        if (hasAmh) {
            String amhTitle = getString(R.string.automate_my_habits);
            // Only this header reports each expand or collapse to the item source through
            // setExpanded.
            ExpandableHeaderItem headerItem = new ExpandableHeaderItem(amhTitle,
                    0,
                    (Function1<Boolean, Unit>) expanded -> {
                        getViewModel().setExpanded(expanded);
                        return Unit.INSTANCE;
                    },
                    2,
                    null);
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> amhAdapter = adapter;
            com.xwray.groupie.ExpandableGroup amhGroup = new com.xwray.groupie.ExpandableGroup((com.xwray.groupie.Group) headerItem);
            Iterator<Object> iterator = amh.iterator();
            while (iterator.hasNext()) {
                amhGroup.add(new AutomateHabitsSettingsItem((AlertItem.AmhItem) iterator.next()));
            }
            // A new ExpandableGroup starts collapsed, so this toggle opens it. Each expandable
            // group built in this method is shown expanded in the same way.
            amhGroup.onToggleExpanded();
            com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(amhAdapter,
                    (com.xwray.groupie.Group) amhGroup);
        }
        boolean hasRecalls = !((Collection) recalls).isEmpty();
        if (hasRecalls) {
            String recallsTitle = getString(R.string.recalls_and_campaigns);
            // The recalls header uses its own title color resource and reports toggles to
            // analytics rather than to the item source.
            ExpandableHeaderItem headerItem2 = new ExpandableHeaderItem(recallsTitle,
                    R.color.recallInfoTitleColor,
                    (Function1<Boolean, Unit>) expanded -> {
                        trackRecallHeaderToggle(expanded);
                        return Unit.INSTANCE;
                    });
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> recallsAdapter = adapter;
            com.xwray.groupie.ExpandableGroup recallsGroup = new com.xwray.groupie.ExpandableGroup((com.xwray.groupie.Group) headerItem2);
            Iterator<Object> iterator2 = recalls.iterator();
            while (iterator2.hasNext()) {
                recallsGroup.add(new RecallInfoItem((AlertItem.RecallItem) iterator2.next()));
            }
            recallsGroup.onToggleExpanded();
            com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(recallsAdapter,
                    (com.xwray.groupie.Group) recallsGroup);
        }
        boolean hasCcm = !((Collection) checkControlMessages).isEmpty();
        if (hasCcm) {
            String ccmTitle = getString(R.string.check_control_messages);
            // The CCM header is given no toggle callback, so expanding or collapsing it is not
            // reported anywhere.
            ExpandableHeaderItem headerItem3 = new ExpandableHeaderItem(ccmTitle,
                    0,
                    null,
                    6,
                    null);
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> ccmAdapter = adapter;
            com.xwray.groupie.ExpandableGroup ccmGroup = new com.xwray.groupie.ExpandableGroup((com.xwray.groupie.Group) headerItem3);
            Iterator<Object> iterator3 = checkControlMessages.iterator();
            while (iterator3.hasNext()) {
                ccmGroup.add(new CheckControlMessageItem((AlertItem.CcmItem) iterator3.next()));
            }
            ccmGroup.onToggleExpanded();
            com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(ccmAdapter,
                    (com.xwray.groupie.Group) ccmGroup);
        }
        // This is the same list as cbsRequired, typed as CbsItem so the warning scans below can
        // call getWarning.
        List<AlertItem.CbsItem> list = cbsRequired;
        boolean hasCbs = !((Collection) list).isEmpty();
        if (hasCbs) {
            if ((list instanceof Collection) && ((Collection) list).isEmpty()) {
                anyOverdue = false;
            } else {
                // Stops at the first OVERDUE item; anyOverdue is true if at least one item has
                // that warning.
                Iterator<AlertItem.CbsItem> iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        anyOverdue = false;
                        break;
                    } else if (iterator.next()
                            .getWarning() == AlertItem.CbsItem.CbsWarning.OVERDUE) {
                        anyOverdue = true;
                        break;
                    }
                }
            }
            // Overdue takes precedence over pending, and pending over default. Example: warnings
            // [PENDING, OVERDUE] give cbsIconOverdue; [PENDING] alone gives cbsIconPending; a list
            // with neither gives cbsIconDefault.
            if (anyOverdue) {
                iconColor = R.color.cbsIconOverdue;
            } else {
                if ((list instanceof Collection) && ((Collection) list).isEmpty()) {
                    anyPending = false;
                } else {
                    // This second scan runs only when no item is overdue, and stops at the first
                    // PENDING item.
                    Iterator<AlertItem.CbsItem> iterator2 = list.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            anyPending = false;
                            break;
                        } else if (iterator2.next()
                                .getWarning() == AlertItem.CbsItem.CbsWarning.PENDING) {
                            anyPending = true;
                            break;
                        }
                    }
                }
                iconColor = anyPending ? R.color.cbsIconPending : R.color.cbsIconDefault;
            }
            String cbsTitle = getString(R.string.service_required);
            // The header carries the icon color computed above and has no toggle callback.
            ExpandableHeaderItem headerItem4 = new ExpandableHeaderItem(cbsTitle,
                    iconColor,
                    null,
                    4,
                    null);
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> cbsAdapter = adapter;
            com.xwray.groupie.ExpandableGroup cbsGroup = new com.xwray.groupie.ExpandableGroup((com.xwray.groupie.Group) headerItem4);
            Iterator<AlertItem.CbsItem> iterator4 = list.iterator();
            while (iterator4.hasNext()) {
                cbsGroup.add(new ConditionBasedServiceItem(iterator4.next()));
            }
            cbsGroup.onToggleExpanded();
            com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(cbsAdapter,
                    (com.xwray.groupie.Group) cbsGroup);
        }
        boolean hasRsu = !((Collection) rsu).isEmpty();
        if (hasRsu) {
            // With other sections shown, RSU items get their own expandable header;
            // otherwise only the first RSU item is shown under a plain section header.
            if ((hasCcm || hasCbs) || hasAmh) {
                // Recall and empty items do not count toward this. With only recall and RSU items,
                // RSU still gets the plain section.
                rsuUnderHeader = true;
            }
            if (rsuUnderHeader) {
                String rsuTitle = getString(R.string.rsu_title);
                ExpandableHeaderItem headerItem5 = new ExpandableHeaderItem(rsuTitle,
                        0,
                        null,
                        6,
                        null);
                com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> rsuAdapter = adapter;
                // Every RSU item gets its own binder inside a group that is expanded like the
                // others.
                com.xwray.groupie.ExpandableGroup rsuGroup = new com.xwray.groupie.ExpandableGroup((com.xwray.groupie.Group) headerItem5);
                Iterator<Object> iterator5 = rsu.iterator();
                while (iterator5.hasNext()) {
                    rsuGroup.add(new RsuItemBinder((AlertItem.RsuInfoUpdate) iterator5.next()));
                }
                rsuGroup.onToggleExpanded();
                com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(rsuAdapter,
                        (com.xwray.groupie.Group) rsuGroup);
            } else {
                String rsuTitle = getString(R.string.rsu_title);
                InfoSectionHeaderItem infoSectionHeaderItem = new InfoSectionHeaderItem(rsuTitle,
                        null,
                        null,
                        6,
                        null);
                if (rsu.size() > 0) {
                    com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> rsuAdapter = adapter;
                    com.xwray.groupie.Section rsuSection = new com.xwray.groupie.Section(infoSectionHeaderItem);
                    // Example: with RSU items [a, b] and no CCM, CBS or AMH group, the section
                    // shows a only.
                    Object data = rsu.get(0);
                    rsuSection.add(new RsuItemBinder((AlertItem.RsuInfoUpdate) data));
                    com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(rsuAdapter,
                            (com.xwray.groupie.Group) rsuSection);
                }
            }
        }
        // The schedule service item gets a section with no header, placed after all the titled
        // groups.
        if (scheduleServiceItem != null) {
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> scheduleAdapter = adapter;
            com.xwray.groupie.Section scheduleSection = new com.xwray.groupie.Section();
            scheduleSection.add(new ScheduleServiceItemBinder(scheduleServiceItem));
            com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(scheduleAdapter,
                    (com.xwray.groupie.Group) scheduleSection);
        }
        // The vehicle info section is appended on every render. When there are no mileage or VIN
        // items, the Section is empty and adds no rows.
        com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> vehicleInfoAdapter = adapter;
        com.xwray.groupie.Section vehicleInfoSection = new com.xwray.groupie.Section();
        Iterator<Object> iterator6 = mileageAndVin.iterator();
        while (iterator6.hasNext()) {
            Object item2 = iterator6.next();
            // The bucket only ever holds these two types, so every entry matches one of the two
            // branches.
            if (item2 instanceof AlertItem.MileageItem) {
                vehicleInfoSection.add(new InfoMileageItem((AlertItem.MileageItem) item2));
            } else if (item2 instanceof AlertItem.VinItem) {
                vehicleInfoSection.add(new VinItemBinder((AlertItem.VinItem) item2));
            }
        }
        com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(vehicleInfoAdapter,
                (com.xwray.groupie.Group) vehicleInfoSection);
    }

    /**
     * Method for navigate to the released features.
     *
     * @param screen screen name e.g
     *               - ListScreen( Open Dealer page)
     *               - DetailScreen( Open the Software Update)
     *               - ControlMessageAlert( Open the dialog message for CCM)
     *               - Automate my habits (AMH)
     *               - VehicleAlertsScreen( Open the vehicle alerts)
     */
    private void navigate(AlertScreen screen) {
        // Each event type maps to one action. Any other AlertScreen type throws
        // NoWhenBranchMatchedException inside the event consumer. RxJava then passes that
        // exception to the error consumer, which logs it, and the event subscription ends.
        if (screen instanceof AlertScreen.DetailScreen) {
            openSoftwareUpdate();
        } else if (screen instanceof AlertScreen.ListScreen) {
            openDealers();
        } else if (screen instanceof AlertScreen.ControlMessageAlert) {
            showDialog(((AlertScreen.ControlMessageAlert) screen).getDetails());
        } else if (screen instanceof AlertScreen.AmhSettingsScreen) {
            openAutomateHabits(((AlertScreen.AmhSettingsScreen) screen).getType());
        } else if (screen instanceof AlertScreen.VehicleAlertsScreen) {
            AlertScreen.VehicleAlertsScreen vhScreen = (AlertScreen.VehicleAlertsScreen) screen;
            openVehicleAlert(vhScreen.getVin(),
                    vhScreen.getSelection());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Method for showing up feature of "Software Update".
     */
    private void openSoftwareUpdate() {
        // getActivity is null while the fragment is detached; the launch is then skipped without
        // notice. The other open methods follow the same pattern.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.startActivity(RsuIntentKt.createRsuIntent(activity));
        }
    }

    /**
     * Method for showing up feature of "Open Dealer".
     */
    private void openDealers() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens the point-of-interest results screen with the DEALERS type.
            activity.startActivity(PointOfInterestResultsIntents.createIntent(activity,
                    PointOfInterestType.DEALERS));
        }
    }

    /**
     * Method for opening up dialog for showing message dialog related to CCM.
     */
    private void showDialog(String details) {
        Context context = getContext();
        if (context != null) {
            // The dialog cannot be cancelled, so it closes only through the OK button, which
            // dismisses it. It is skipped when getContext is null.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage((CharSequence) details);
            builder.setPositiveButton(R.string.ok,
                    (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Method for opening the automate my habits settings.
     *
     * @param climateFeature feature of AMH whose settings are opened.
     */
    private void openAutomateHabits(ClimateFeature climateFeature) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AutomateMyHabitsSettingsActivity.Companion companion = AutomateMyHabitsSettingsActivity.Companion;
            // Unlike the other launches, this one goes through the fragment's own startActivity;
            // the activity only supplies the Context for the intent.
            startActivity(companion.createIntent(activity,
                    climateFeature));
        }
    }

    /**
     * Method for showing up the vehicle alert feature.
     */
    private void openVehicleAlert(String vin,
                                  VehicleAlertSelection selection) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The vin and selection from the event are wrapped in AllAlerts, which belongs to the
            // vehicle alerts view package and is a different type from the AlertItem used in
            // renderItems.
            activity.startActivity(VehicleAlertsIntentsKt.createVehicleAlertsActivityIntent(activity,
                    new de.torvatec.connected.lib.vehicle_alerts.view.AlertItem.AllAlerts(vin,
                            selection)));
        }
    }

    /**
     * Method to track an action of expand or collapse toggle for recall section.
     *
     * @param expanded toggle state of recall section is true or false.
     */
    private void trackRecallHeaderToggle(boolean expanded) {
        // Maps true to ToggleState.OPEN and false to CLOSE. The event is sent with that value as
        // its only ACTION parameter.
        String action = expanded
                ? ToggleState.OPEN.getValue()
                : ToggleState.CLOSE.getValue();
        Analytics analytics = analyticsSender;
        // analyticsSender is read without a null check, so it must be set by the time a recall
        // header is toggled.
        analytics.track(AnalyticsEvent.RECALL_HEADER_ON_INFO_TAB_TOGGLED,
                new Pair<ParamKey, String>(ParamKey.ACTION,
                        action));
    }

    /**
     * Static entry point that forwards to Companion.create. The fragment it returns has no
     * arguments bundle.
     */
    public static RemoteStatusFragment create() {
        return Companion.create();
    }

    /**
     * Companion class of the fragment.
     */
    public static final class Companion {
        /**
         * A private constructor, so the Companion field holds the only instance.
         */
        private Companion() {
        }

        public final RemoteStatusFragment create() {
            return new RemoteStatusFragment();
        }
    }

    /**
     * Looks the id up in the cache first. On a miss with no root view it returns null and stores
     * nothing. On a miss with a root view it stores whatever the root view returns, including
     * null. A stored null reads back as a miss, so an id that is not found is searched again on
     * each call. Example: the first lookup of remote_status_loading queries the root view and
     * stores the ProgressBar; later calls return it from the map.
     */
    public View findViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(Integer.valueOf(viewId),
                    view);
        }
        return view;
    }

    /**
     * Empties the cache but keeps the map, so findViewById fills it again without creating a new
     * one.
     */
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here means that after the next onCreateView, lookups find
        // views of the new layout instead of the destroyed one.
        clearViewCache();
    }
}
