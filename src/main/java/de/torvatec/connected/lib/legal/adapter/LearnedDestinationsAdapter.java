package de.torvatec.connected.lib.legal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.legal.model.LearnedDestination;

import e.g.a.b_2;
import e.g.b.j;
import e.w;

import java.util.List;

/**
 * Adapter over a fixed list of learned destinations; each row shows name and address, and a tap
 * hands that row's destination to the listener.
 */
public final class LearnedDestinationsAdapter extends RecyclerView.Adapter<LearnedDestinationsAdapter.LearnedDestinationViewHolder> {

    private final List<LearnedDestination> learnedDestinations;

    private final b_2<LearnedDestination, w> listener;

    /**
     * Both arguments must be non-null. The list is held, not copied, so later changes to it show
     * only after the adapter is notified.
     */
    public LearnedDestinationsAdapter(List<LearnedDestination> learnedDestinations, b_2<? super LearnedDestination, w> listener) {
        j.b(learnedDestinations, "learnedDestinations");
        j.b(listener, "listener");
        this.learnedDestinations = learnedDestinations;
        this.listener = (b_2<LearnedDestination, w>) listener;
    }

    @Override
    public LearnedDestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.b(parent, "parent");
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself; attaching
        // here would add it twice.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_learned_destination, parent, false);
        j.a(view, "view");
        return new LearnedDestinationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return learnedDestinations.size();
    }

    @Override
    public void onBindViewHolder(LearnedDestinationViewHolder holder, int position) {
        j.b(holder, "holder");
        // Position must lie within the list; an out-of-range value throws from List.get.
        holder.bind(learnedDestinations.get(position), listener);
    }

    public static final class LearnedDestinationViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;

        private final TextView addressTextView;

        public LearnedDestinationViewHolder(View itemView) {
            super(itemView);
            j.b(itemView, "itemView");
            View findViewById = itemView.findViewById(IdResources.learned_destination_name_text_view);
            j.a(findViewById, "itemView.findViewById(R.…stination_name_text_view)");
            this.nameTextView = (TextView) findViewById;
            findViewById = itemView.findViewById(IdResources.learned_destination_address_text_view);
            j.a(findViewById, "itemView.findViewById(R.…nation_address_text_view)");
            this.addressTextView = (TextView) findViewById;
        }

        /**
         * A recycled holder is bound again for each new row, so the click handler is replaced
         * every time and always reports the destination shown now.
         */
        public final void bind(
                LearnedDestination learnedDestination, b_2<? super LearnedDestination, w> listener) {
            j.b(learnedDestination, "learnedDestination");
            j.b(listener, "listener");
            this.nameTextView.setText((CharSequence) learnedDestination.getName());
            this.addressTextView.setText((CharSequence) learnedDestination.getAddress());
            // Click listener is registered through the AppDynamics runtime
            com.appdynamics.eumagent.runtime.c_2.a(this.itemView,
                    (View.OnClickListener) view -> listener.invoke(learnedDestination));
        }
    }
}
