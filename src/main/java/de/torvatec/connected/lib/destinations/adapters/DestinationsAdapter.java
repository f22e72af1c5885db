/*
 * Displays DestinationsState items in a RecyclerView, rendering LastSynced items as a one-text row
 * and every other item as a destination row. updateItems replaces the whole list and redraws it.
 * getItemViewType picks the layout from each item's class, onCreateViewHolder inflates the
 * matching holder and onBindViewHolder fills it. Both handlers are fixed at construction; a null
 * remove handler hides the remove button on every row.
 */
package de.torvatec.connected.lib.destinations.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.filter.DestinationsState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of a destinations list: one per destination, and a row telling when the list was last
 * synced. A tap hands the destination id to the select handler; the remove button, shown only with
 * a remove handler, to that one.
 */
public final class DestinationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on; any value
     * other than TYPE_LAST_SYNCED yields a destination row.
     */
    private static final int TYPE_DESTINATION = 0;
    private static final int TYPE_LAST_SYNCED = 1;

    private final Function1<String, Unit> selectHandler;
    private final Function1<String, Unit> removeHandler;
    /**
     * The adapter's own list: updateItems copies elements into it, so later changes to the
     * caller's list have no effect until the next call.
     */
    private final List<DestinationsState> items = new ArrayList<>();

    public DestinationsAdapter(Function1<String, Unit> selectHandler, Function1<String, Unit> removeHandler) {
        this.selectHandler = selectHandler;
        this.removeHandler = removeHandler;
    }

    /**
     * Replaces rather than merges. Clearing first means an empty list leaves no rows, and
     * notifyDataSetChanged rebinds every visible row because no per-item difference is computed.
     */
    public void updateItems(List<? extends DestinationsState> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only LastSynced counts as the sync row; any other subtype becomes TYPE_DESTINATION.
        return items.get(position) instanceof DestinationsState.LastSynced ? TYPE_LAST_SYNCED : TYPE_DESTINATION;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LAST_SYNCED) {
            return new LastSyncedViewHolder(inflater.inflate(R.layout.destination_last_synced_item, parent, false));
        }
        return new DestinationViewHolder(inflater.inflate(R.layout.destination_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DestinationsState item = items.get(position);
        // Branches on the holder class, which onCreateViewHolder chose from the same item test, so
        // the casts hold as long as every item that is not LastSynced is a Loaded; any other
        // subtype would throw ClassCastException here.
        if (holder instanceof LastSyncedViewHolder) {
            ((LastSyncedViewHolder) holder).lastSynced.setText(((DestinationsState.LastSynced) item).getFormattedDate());
        } else {
            ((DestinationViewHolder) holder).bind((DestinationsState.Loaded) item);
        }
    }

    /**
     * Not static, so bind can reach the adapter's select and remove handlers.
     */
    private final class DestinationViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView address;
        private final TextView reachability;
        private final View syncFailed;
        private final View remove;

        DestinationViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.destination_name);
            address = view.findViewById(R.id.destination_address);
            reachability = view.findViewById(R.id.destination_reachability);
            syncFailed = view.findViewById(R.id.destination_sync_failed);
            remove = view.findViewById(R.id.destination_remove);
        }

        void bind(final DestinationsState.Loaded destination) {
            name.setText(destination.getName());
            address.setText(destination.getAddress());
            reachability.setText(destination.getReachability());
            // Set on every bind because holders are reused: an empty reachability text hides the
            // view, and the VISIBLE branch restores a view that a previous item had hidden.
            reachability.setVisibility(destination.getReachability().isEmpty() ? View.GONE : View.VISIBLE);
            syncFailed.setVisibility(destination.isShowFailedToSyncAsFavorite() ? View.VISIBLE : View.GONE);
            // The lambda captures the destination bound now, so a recycled row reports its current
            // item's id; the listener is replaced on every bind.
            itemView.setOnClickListener(v -> selectHandler.invoke(destination.getId()));
            // removeHandler is final, so this branch goes the same way for every row the adapter
            // binds.
            if (removeHandler != null) {
                remove.setVisibility(View.VISIBLE);
                remove.setOnClickListener(v -> removeHandler.invoke(destination.getId()));
            } else {
                remove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static because it needs no handler; the adapter sets its text directly in onBindViewHolder.
     */
    private static final class LastSyncedViewHolder extends RecyclerView.ViewHolder {
        private final TextView lastSynced;

        LastSyncedViewHolder(View view) {
            super(view);
            lastSynced = view.findViewById(R.id.destination_last_synced);
        }
    }
}
