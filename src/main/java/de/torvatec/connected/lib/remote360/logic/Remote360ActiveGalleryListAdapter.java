/*
 * Shows the active gallery as a RecyclerView list of cards, one per MarkerItem, each with an
 * optional thumbnail, a formatted time and date, and an optional location name. The constructor
 * subscribes to the view model at once. Each emitted list replaces the adapter's list and redraws
 * it, and each download signal redraws without new data. Both subscriptions go into the
 * CompositeDisposable passed in, so whoever clears it ends them. Tapping a card hands that card's
 * item back to the view model as the active execution.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Remote360ActiveGalleryListAdapter
        extends RecyclerView.Adapter<Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger("remote360");

    private final ExecutionListViewModel viewModel;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final DateTimeFormatter dateFormatter;

    /**
     * Starts empty and is then replaced by this class, not edited in place, whenever the view
     * model emits a list.
     */
    private List<MarkerItem> items = new ArrayList<>();

    public Remote360ActiveGalleryListAdapter(ExecutionListViewModel viewModel,
                                             io.reactivex.disposables.CompositeDisposable disposables,
                                             DateTimeFormatter dateFormatter) {
        this.viewModel = viewModel;
        this.disposables = disposables;
        this.dateFormatter = dateFormatter;

        // Subscribing here means the list follows the view model as soon as the adapter exists,
        // even before any RecyclerView is attached.
        subscribeToViewModel();
    }

    private void subscribeToViewModel() {
        // No observeOn is applied, so these callbacks run on whatever thread the view model's
        // stream emits on.
        disposables.add(
                viewModel.getMatchingExecutions().subscribe(new Consumer<List<MarkerItem>>() {
                    @Override
                    public void accept(List<MarkerItem> markerItems) throws Exception {
                        onItems(markerItems);
                    }

                    public void onItems(List<MarkerItem> items) {
                        Remote360ActiveGalleryListAdapter.this.items = items;
                        // A full refresh, since the new list may differ at any position.
                        notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onItemsError(throwable);
                    }

                    public void onItemsError(Throwable e) {
                        logger.error("Unable to get active execution item list", e);
                    }
                })
        );
        // The Boolean's value is ignored, and any emission only triggers a redraw, so rows rebind
        // with whatever the existing items now return.
        disposables.add(
                viewModel.getDownloaded().subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onChange(aBoolean);
                    }

                    public void onChange(Boolean change) {
                        notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onChangeError(throwable);
                    }

                    public void onChangeError(Throwable e) {
                        logger.error("Unable to notify execution information change", e);
                    }
                })
        );
    }

    @Override
    public Remote360ActiveGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Remote360ActiveGalleryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public Remote360ActiveGalleryViewHolder inflateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of the row's root are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_remote360_gallery_active, parent, false);

        return new Remote360ActiveGalleryViewHolder(view);
    }

    public void bindItem(Remote360ActiveGalleryViewHolder holder, int position) {

        // Storing the item on the holder is how the click handler knows which item the card shows.
        holder.item = items.get(position);

        // Views are hidden again when the new item has no thumbnail or location, so a recycled
        // holder does not show the previous item's.
        if (holder.item.getIcon() != null) {
            holder.thumbnailImageView.setImageBitmap(holder.item.getIcon());
            holder.thumbnailImageView.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnailImageView.setImageBitmap(null);
            holder.thumbnailImageView.setVisibility(View.GONE);
        }

        // The timestamp is read as epoch milliseconds, so for example 0 is the start of 1970 UTC.
        // The injected formatter then formats it.
        holder.timeDateTextView.setText(dateFormatter.formatDate(new Date(holder.item.getTimestamp())));

        if (!StringUtils.isNullOrEmpty(holder.item.getLocationName())) {
            holder.locationTextView.setText(holder.item.getLocationName());
            holder.locationTextView.setVisibility(View.VISIBLE);
        } else {
            holder.locationTextView.setText(null);
            holder.locationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the view model, not from items, so bindItem relies on items having
        // at least this many entries when a row is bound.
        return viewModel.getExecutionCount(true);
    }

    /**
     * A non-static inner class so the click handler can reach the adapter's viewModel.
     */
    class Remote360ActiveGalleryViewHolder extends RecyclerView.ViewHolder {

        private MarkerItem item;

        @BindView(R.id.remote_360_gallery_active_view)
        CardView galleryCardView;

        @BindView(R.id.remote_360_gallery_thumbnail_active_image)
        ImageView thumbnailImageView;

        @BindView(R.id.remote_360_gallery_active_time_date_text)
        TextView timeDateTextView;

        @BindView(R.id.remote_360_gallery_active_location_text)
        TextView locationTextView;

        private Remote360ActiveGalleryViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and hooks up the click handler through the matching
            // _ViewBinding class. Before this call the view fields are null.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.remote_360_gallery_active_view)
        public void onCalleryCardClicked() {
            // item is whatever the latest bindItem stored, so a recycled holder reports the item
            // it currently shows.
            viewModel.setActiveExecution(item);
        }
    }
}
