/*
 * Shows a list of TypicalArrivalTimeToDisplay entries in a RecyclerView, one row per entry, with a
 * day label and an arrival-times text. The RecyclerView reads getItemCount for the row count. It
 * calls onCreateViewHolder to inflate a row and look up the row's two TextViews once. It then
 * calls onBindViewHolder to fill a new or recycled holder with the entry at a given position.
 */
package de.torvatec.connected.lib.legal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.legal.model.TypicalArrivalTimeToDisplay;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArrivalTimesAdapter extends RecyclerView.Adapter<ArrivalTimesAdapter.ArrivalTimeViewHolder> {

    /**
     * Kept as passed in. getItemCount reads its size on every call, so a change to this list
     * reaches the screen only after a RecyclerView notify call.
     */
    private final List<TypicalArrivalTimeToDisplay> arrivalTimes;

    public ArrivalTimesAdapter(List<TypicalArrivalTimeToDisplay> arrivalTimes) {
        Intrinsics.checkParameterIsNotNull(arrivalTimes, "arrivalTimes");
        this.arrivalTimes = arrivalTimes;
    }

    @Override
    public ArrivalTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row root's layout params are resolved against it.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_typical_arrival_times, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ArrivalTimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return arrivalTimes.size();
    }

    @Override
    public void onBindViewHolder(ArrivalTimeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position comes from the RecyclerView and lies between 0 and getItemCount() minus 1.
        holder.bind(arrivalTimes.get(position));
    }

    public static final class ArrivalTimeViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayTextView;

        private final TextView timesTextView;

        /**
         * Both view lookups happen once per holder rather than on every bind, so rebinding a
         * recycled row only sets text.
         */
        public ArrivalTimeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View findViewById = itemView.findViewById(IdResources.arrival_day_text_view);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.arrival_day_text_view)");
            this.dayTextView = (TextView) findViewById;
            findViewById = itemView.findViewById(IdResources.arrival_times_text_view);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.….arrival_times_text_view)");
            this.timesTextView = (TextView) findViewById;
        }

        /**
         * Overwrites both texts on every call, so a recycled row keeps nothing from the entry it
         * showed before.
         */
        public final void bind(TypicalArrivalTimeToDisplay arrivalTime) {
            Intrinsics.checkParameterIsNotNull(arrivalTime, "arrivalTime");
            this.dayTextView.setText((CharSequence) arrivalTime.getDayOfTheWeek());
            this.timesTextView.setText((CharSequence) arrivalTime.getArrivalTimes());
        }
    }
}
