/*
 * Recycler adapter that shows a list of destinations, each row holding an address and a time, from
 * a list that setItems replaces in full. onCreateViewHolder inflates the destination row layout,
 * and each holder finds its two text views once. onBindViewHolder then copies the address and time
 * of the item at that position into them.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ridehistory.model2.DestinationItemData;

import java.util.ArrayList;
import java.util.List;

public final class RideHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the last list given to setItems; its size is the item count.
     */
    private final List<DestinationItemData> items = new ArrayList<DestinationItemData>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns DestinationViewHolder instances.
        this.bindItemViewHolder((DestinationViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createItemViewHolder(viewGroup, viewType);
    }

    public DestinationViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not used, so all rows share one layout. attachToRoot is false because the
        // RecyclerView adds the row to itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trip_summary_destination, viewGroup, false);
        return new DestinationViewHolder(view);
    }

    public void bindItemViewHolder(DestinationViewHolder destinationViewHolder, int position) {
        destinationViewHolder.getAddressView().setText(this.items.get(position).getAddress());
        destinationViewHolder.getTimeView().setText(this.items.get(position).getTime());
    }

    public void setItems(List<DestinationItemData> items) {
        // The caller's list is copied rather than kept, so later changes to it do not reach the
        // adapter. notifyDataSetChanged then redraws every row, including when the new list is
        // empty.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class DestinationViewHolder
    extends RecyclerView.ViewHolder {
        private final TextView addressView;
        private final TextView timeView;

        public DestinationViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder and reused on each bind.
            TextView textView = (TextView) view.findViewById(R.id.address);
            this.addressView = textView;
            TextView timeTextView = (TextView) view.findViewById(R.id.time);
            this.timeView = timeTextView;
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }
    }

}
