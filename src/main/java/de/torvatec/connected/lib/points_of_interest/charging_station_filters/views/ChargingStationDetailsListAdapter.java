/*
 * Shows a list of plain strings in a RecyclerView, one TextView row per value. Each row is
 * inflated from the charging value layout and on bind gets the string at its position. The list is
 * held by reference, so the item count and contents follow that list.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ResourceIds;

import java.util.List;

public class ChargingStationDetailsListAdapter extends RecyclerView.Adapter<ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder> {
    private List<String> values;

    public ChargingStationDetailsListAdapter(List<String> values) {
        this.values = values;
    }

    @Override
    public int getItemCount() {
        // The RecyclerView only binds positions below this count, so the get in onBindViewHolder
        // stays in range.
        return values.size();
    }

    @Override
    public ChargingDetailsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_location_details_charging_value, parent, false);
        return new ChargingDetailsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargingDetailsItemViewHolder holder, int position) {
        holder.textView.setText(values.get(position));
    }

    static class ChargingDetailsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.id.charging_details_list_item_text)
        TextView textView;

        /**
         * ButterKnife.bind sets textView from itemView before the holder is used for binding.
         */
        private ChargingDetailsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
