/*
 * Recycler adapter for the contact destination search list. From its constructor it subscribes to
 * the presenter's destination stream; each emission replaces the whole list and redraws every row.
 * Each bound row remembers its destination, and a tap on the row's card hands that destination
 * back to presenter.selectDestination. The subscription is added to the CompositeDisposable the
 * caller passes in, so the caller decides when it ends.
 */
package de.torvatec.connected.lib.destinations.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.model.Destination;
import de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Recycler view adapter which show the list of contact destinations and reacts on the user
 * interaction
 *
 */

public class ContactDestinationsSearchAdapter
        extends RecyclerView.Adapter<ContactDestinationsSearchAdapter.ContactDestinationsSearchViewHolder> {

    /**
     * Logs under the shared "app" logger name rather than a class-specific one.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Starts empty so getItemCount returns 0 until the first emission arrives.
     */
    private List<Destination> items = new ArrayList<>();
    private DestinationSearchView presenter;
    private final CompositeDisposable disposables;

    public ContactDestinationsSearchAdapter(DestinationSearchView presenter, CompositeDisposable
            disposables) {
        this.presenter = presenter;
        this.disposables = disposables;
        // Subscribing during construction means the presenter must already be usable when the
        // adapter is built.
        subscribeToSearchResults();
    }

    /**
     * Subscribe to search results and populate the list with them, notifying the adapter
     */
    private void subscribeToSearchResults() {
        disposables.add(
                presenter.observeDestinations()
                        .subscribe(
                                this::onItemsLoaded,
                                this::onLoadFailed
                        )
        );
    }

    private void onItemsLoaded(List<Destination> destinations) {
        // Keeps the emitted list itself, so later changes to that list show up without a notify
        // call.
        this.items = destinations;
        // Redraws every row because no change details are computed.
        notifyDataSetChanged();
    }

    private void onLoadFailed(Throwable throwable) {
        // Errors are only logged; the last list stays on screen, and the RxJava subscription ends,
        // so no later results arrive.
        logger.error("Unable to load contact search items", throwable);
    }

    @Override
    public ContactDestinationsSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to size the layout parameters.
        View itemView =
                LayoutInflater.from(parent
                        .getContext())
                        .inflate(R.layout.item_contact_destination_search, parent, false);
        return new ContactDestinationsSearchViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ContactDestinationsSearchViewHolder holder, int position) {

        // With an empty list getItemCount is 0, so this guard only matters if binding is asked for
        // anyway.
        if (items.isEmpty()) {
            return;
        }

        // Stored on the holder so its click handler knows which destination the row shows.
        holder.destination = items.get(position);

        // Null fields clear the view, so a recycled row does not keep text from an earlier
        // destination.
        if (holder.destination.getName() != null) {
            holder.contactNameTextView.setText(holder.destination.getName());
        } else {
            holder.contactNameTextView.setText("");
        }

        if (holder.destination.getAddress() != null) {
            holder.contactAddressTextView.setText(holder.destination.getAddress());
        } else {
            holder.contactAddressTextView.setText("");
        }

        if (holder.destination.getCustomLabel() != null) {
            holder.contactAddressCategoryTextView.setText(holder.destination.getCustomLabel());
        } else {
            holder.contactAddressCategoryTextView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * RecyclerView view holder to create the contact destinations item
     */
    class ContactDestinationsSearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_search_contact_name_text)
        TextView contactNameTextView;

        @BindView(R.id.contact_search_contact_address_text)
        TextView contactAddressTextView;

        @BindView(R.id.contact_search_contact_address_category_text)
        TextView contactAddressCategoryTextView;

        /**
         * Stays null until the holder's first bind, so a click before binding passes null to the
         * presenter.
         */
        private Destination destination;

        ContactDestinationsSearchViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and the click wiring through the generated binding; the
            // returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.contact_search_card_view)
        public void onContactSearchCardViewClicked() {
            presenter.selectDestination(destination);
        }

    }

}
