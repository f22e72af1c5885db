/*
 * Debug screen that shows remote status alerts as a grouped list. The constructor creates a
 * MaintenanceDataSource and a Groupie GroupAdapter. onCreate attaches the adapter to the recycler
 * view and subscribes to the data source's item stream. Every emitted RemoteStatusState goes
 * through renderState, which switches between a loading spinner, an empty-state view and the info
 * container. For info states, renderItems sorts the filtered alert items by type into sections and
 * expandable groups. The subscription is held in disposable and ended in onDestroy.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.MaintenanceDataSource;
import de.torvatec.connected.lib.common.widgets.header.ExpandableHeaderItem;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.af.softwareupdate.ConditionBasedServiceItem;
import de.torvatec.connected.lib.af.softwareupdate.CheckControlMessageItem;
import de.torvatec.connected.lib.af.softwareupdate.InfoEmptyItem;
import de.torvatec.connected.lib.af.softwareupdate.InfoMileageItem;
import de.torvatec.connected.lib.af.softwareupdate.RecallInfoItem;
import de.torvatec.connected.lib.af.softwareupdate.RsuItemBinder;
import de.torvatec.connected.lib.af.softwareupdate.ScheduleServiceItemBinder;
import de.torvatec.connected.lib.af.softwareupdate.VinItemBinder;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.alerts.items.RemoteStatusState;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DebugRemoteStatusRefactorActivity extends BenderActivity {
    public static final Companion COMPANION = new Companion();
    /**
     * Lazily created map from view id to the view found for it, with boxed int keys; only
     * getCachedView reads or fills it.
     */
    private HashMap viewCache;
    /**
     * Starts as an already-disposed Disposable from the constructor, so onDestroy can dispose it
     * even if onCreate never replaced it; disposing twice has no effect.
     */
    private Disposable disposable;
    private MaintenanceDataSource viewModel;
    /**
     * Final and created in the constructor; renderItems clears and refills it on each info state,
     * so it holds only the latest state's rows.
     */
    private final com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_remote_status);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.info_list_recycler_view);
        RecyclerView listView = (RecyclerView) this.getCachedView(R.id.info_list_recycler_view);
        listView.setAdapter(this.adapter);
        recyclerView = (RecyclerView) this.getCachedView(R.id.info_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each emission is cast to RemoteStatusState and handed to renderState; an emission of
        // another type fails the cast with ClassCastException. Errors go to
        // RethrowingErrorHandler, which throws them out of the error callback instead of
        // swallowing them.
        Disposable stateDisposable = this.viewModel.getItems().subscribe(new Consumer() {
            @Override
            public void accept(Object state) {
                this.dispatchState((RemoteStatusState) state);
            }

            public final void dispatchState(RemoteStatusState state) {
                DebugRemoteStatusRefactorActivity.this.renderState(state);
            }
        }, RethrowingErrorHandler.INSTANCE);
        // Replaces the disposed placeholder, so onDestroy ends this subscription and no further
        // states are rendered.
        this.disposable = stateDisposable;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no later emission reaches renderState during
        // teardown.
        this.disposable.dispose();
        super.onDestroy();
    }

    /**
     * States other than these three are ignored and the screen keeps its current look.
     */
    private final void renderState(final RemoteStatusState state) {
        if (state instanceof RemoteStatusState.LoadingState) {
            ProgressBar loadingView = (ProgressBar) this.getCachedView(R.id.remote_status_loading);
            // Only the spinner is shown; the empty view and info container keep whatever
            // visibility the previous state left them with.
            loadingView.setVisibility(View.VISIBLE);
        } else if (state instanceof RemoteStatusState.EmptyState) {
            this.renderEmptyState((RemoteStatusState.EmptyState) state);
        } else if (state instanceof RemoteStatusState.InfoState) {
            ProgressBar loadingView = (ProgressBar) this.getCachedView(R.id.remote_status_loading);
            // INVISIBLE keeps these views' layout space, unlike the GONE used for the container in
            // renderEmptyState.
            loadingView.setVisibility(View.INVISIBLE);
            EmptyStateView emptyStateView = (EmptyStateView) this.getCachedView(R.id.remote_status_empty_state);
            emptyStateView.setVisibility(View.INVISIBLE);
            LinearLayout infoContainer = (LinearLayout) this.getCachedView(R.id.remote_status_info_container);
            infoContainer.setVisibility(View.VISIBLE);
            // filterItems in the data source decides which alerts are shown; renderItems only
            // groups what it returns.
            List<AlertItem> items = this.viewModel.filterItems((RemoteStatusState.InfoState) state);
            this.renderItems(items);
        }

    }

    /**
     * The adapter is left untouched here; its rows stay in the container, which is hidden with
     * GONE.
     */
    private final void renderEmptyState(RemoteStatusState.EmptyState state) {
        ProgressBar loadingView = (ProgressBar) this.getCachedView(R.id.remote_status_loading);
        loadingView.setVisibility(View.INVISIBLE);
        LinearLayout infoContainer = (LinearLayout) this.getCachedView(R.id.remote_status_info_container);
        infoContainer.setVisibility(View.GONE);
        EmptyStateView emptyStateView = (EmptyStateView) this.getCachedView(R.id.remote_status_empty_state);
        emptyStateView.setVisibility(View.VISIBLE);
        emptyStateView = (EmptyStateView) this.getCachedView(R.id.remote_status_empty_state);
        String subtitle;
        // With the flag set, the subtitle comes from the no-LSC string resource; otherwise an
        // empty subtitle replaces any shown before.
        if (state.getShowNoLscMessage()) {
            subtitle = this.getResources().getString(R.string.remote_service_status_empty_no_lsc_subtitle);
        } else {
            subtitle = "";
        }

        emptyStateView.setSubtitle(subtitle);
    }

    /**
     * Rebuilds the whole adapter from items. Resulting order: one section per empty or RSU item in
     * input order, then the recalls, check control and service groups, then the schedule section,
     * then the vehicle section. Example: [Vin, Ccm, Empty, Mileage] gives the empty section, a
     * recalls header with no rows, a CCM group with one row, a service header with no rows, the
     * schedule section, and a vehicle section with the VIN row above the mileage row.
     */
    private final void renderItems(List<AlertItem> items) {
        ArrayList<AlertItem.CcmItem> ccmItems = new ArrayList<>();
        ArrayList<AlertItem.CbsItem> cbsItems = new ArrayList<>();
        ArrayList<AlertItem.RecallItem> recallItems = new ArrayList<>();
        ArrayList<AlertItem> vehicleItems = new ArrayList<>();
        // Cleared before the loop because empty and RSU sections are appended while iterating,
        // ahead of all grouped sections.
        this.adapter.clear();
        // When several ScheduleServiceItems arrive, each overwrites the previous, so only the last
        // is shown; when none arrives it stays null and is still handed to
        // ScheduleServiceItemBinder.
        AlertItem.ScheduleServiceItem scheduleServiceItem = null;

        // Sort the items into their sections; empty and RSU items are added right away
        for (AlertItem item : items) {
            // Each item lands in exactly one branch; an item of a type not listed in this chain is
            // dropped.
            if (item instanceof AlertItem.EmptyItem) {
                com.xwray.groupie.Section emptySection = new com.xwray.groupie.Section();
                emptySection.add(new InfoEmptyItem((AlertItem.EmptyItem) item));
                com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, emptySection);
            } else if (item instanceof AlertItem.MileageItem) {
                // Mileage and VIN items share one list so the vehicle section keeps their relative
                // input order.
                vehicleItems.add(item);
            } else if (item instanceof AlertItem.VinItem) {
                vehicleItems.add(item);
            } else if (item instanceof AlertItem.ScheduleServiceItem) {
                scheduleServiceItem = (AlertItem.ScheduleServiceItem) item;
            } else if (item instanceof AlertItem.RecallItem) {
                recallItems.add((AlertItem.RecallItem) item);
            } else if (item instanceof AlertItem.CcmItem) {
                ccmItems.add((AlertItem.CcmItem) item);
            } else if (item instanceof AlertItem.CbsItem) {
                cbsItems.add((AlertItem.CbsItem) item);
            } else if (item instanceof AlertItem.RsuInfoUpdate) {
                com.xwray.groupie.Section rsuSection = new com.xwray.groupie.Section();
                rsuSection.add(new RsuItemBinder((AlertItem.RsuInfoUpdate) item));
                com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, rsuSection);
            }
        }

        String recallsTitle = this.getString(R.string.recalls_and_campaigns);
        ExpandableHeaderItem recallsHeader = new ExpandableHeaderItem(recallsTitle);
        // Each group is built and added even when its list is empty, so its header always appears.
        com.xwray.groupie.ExpandableGroup recallsGroup = new com.xwray.groupie.ExpandableGroup(recallsHeader);
        for (AlertItem.RecallItem recallItem : recallItems) {
            recallsGroup.add(new RecallInfoItem(recallItem));
        }
        // A new ExpandableGroup starts collapsed, so this single toggle shows its rows from the
        // start; a second call would collapse it again.
        recallsGroup.onToggleExpanded();
        com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, recallsGroup);
        String ccmTitle = this.getString(R.string.check_control_messages);
        ExpandableHeaderItem ccmHeader = new ExpandableHeaderItem(ccmTitle);
        com.xwray.groupie.ExpandableGroup ccmGroup = new com.xwray.groupie.ExpandableGroup(ccmHeader);
        for (AlertItem.CcmItem ccmItem : ccmItems) {
            ccmGroup.add(new CheckControlMessageItem(ccmItem));
        }
        ccmGroup.onToggleExpanded();
        com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, ccmGroup);
        String serviceTitle = this.getString(R.string.service_required);
        ExpandableHeaderItem serviceHeader = new ExpandableHeaderItem(serviceTitle);
        com.xwray.groupie.ExpandableGroup serviceGroup = new com.xwray.groupie.ExpandableGroup(serviceHeader);
        for (AlertItem.CbsItem cbsItem : cbsItems) {
            serviceGroup.add(new ConditionBasedServiceItem(cbsItem));
        }
        serviceGroup.onToggleExpanded();
        com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, serviceGroup);
        com.xwray.groupie.Section scheduleSection = new com.xwray.groupie.Section();
        // Added unconditionally, with whatever scheduleServiceItem holds after the loop.
        scheduleSection.add(new ScheduleServiceItemBinder(scheduleServiceItem));
        com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, scheduleSection);
        com.xwray.groupie.Section vehicleSection = new com.xwray.groupie.Section();

        // The list holds only these two types, so each element matches one of the two branches.
        for (AlertItem vehicleItem : vehicleItems) {
            if (vehicleItem instanceof AlertItem.MileageItem) {
                vehicleSection.add(new InfoMileageItem((AlertItem.MileageItem) vehicleItem));
            } else if (vehicleItem instanceof AlertItem.VinItem) {
                vehicleSection.add(new VinItemBinder((AlertItem.VinItem) vehicleItem));
            }
        }

        // Added last, so the vehicle rows always end the list.
        com.xwray.groupie.groupiex.PlusAssignKt.plusAssign(this.adapter, vehicleSection);
    }

    // Looks a view up once and keeps it by id
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id caches null, which the check below treats as not cached, so the lookup
        // repeats on each call until the view exists.
        View cached = (View) this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public DebugRemoteStatusRefactorActivity() {
        // disposed() returns a Disposable that is already disposed, so the field is never null and
        // onDestroy needs no null check.
        Disposable disposed = Disposables.disposed();
        this.disposable = disposed;
        // Created with the activity, before onCreate, which subscribes to it.
        this.viewModel = new MaintenanceDataSource(this);
        this.adapter = new com.xwray.groupie.GroupAdapter<>();
    }

    public static final class Companion {
        /**
         * Builds an explicit Intent targeting this activity; the caller starts it with its own
         * context.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, DebugRemoteStatusRefactorActivity.class);
        }

        private Companion() {
        }
    }
}
