/*
 * Lists the pictures of one remote 360 result in a RecyclerView, one card per Photo, showing its
 * thumbnail and the camera direction it was taken from. The constructor subscribes to the view
 * model's picture stream on the UI scheduler. Each emission replaces the list and redraws
 * everything. The row count is read from the view model separately from that list. Tapping a card
 * passes its Photo back to the view model as the selected picture.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.model.Photo;
import de.torvatec.connected.lib.remote360.storage.CameraDirection;
import de.torvatec.connected.lib.remote360.viewmodel.PictureViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Remote360DetailsListAdapter
        extends RecyclerView.Adapter<Remote360DetailsListAdapter.Remote360DetailsViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger("remote360");

    /**
     * Read for the row count and called on clicks, besides being the source of the list.
     */
    private PictureViewModel viewModel;

    private List<Photo> items = new ArrayList<>();

    /**
     * Supplies the UI scheduler on which list swaps and redraws are delivered.
     */
    private final SchedulerProvider schedulers;

    private final io.reactivex.disposables.CompositeDisposable disposables;

    public Remote360DetailsListAdapter(PictureViewModel viewModel,
                                       io.reactivex.disposables.CompositeDisposable disposables,
                                       SchedulerProvider schedulers) {
        this.viewModel = viewModel;
        this.schedulers = schedulers;
        this.disposables = disposables;
        subscribeToViewModel();
    }

    private void subscribeToViewModel() {
        disposables.add(
                viewModel.getPictures().observeOn(schedulers.uiScheduler()).subscribe(new Consumer<List<Photo>>() {
                    @Override
                    public void accept(List<Photo> photos) throws Exception {
                        onItems(photos);
                    }

                    public void onItems(List<Photo> items) {
                        Remote360DetailsListAdapter.this.items = items;
                        // A whole-list refresh, with no diffing between the old and new lists.
                        notifyDataSetChanged();
                    }
                 }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onItemsError(throwable);
                    }

                    public void onItemsError(Throwable e) {
                        logger.error("Unable to get extracted remote 360 details items", e);
                    }
                })
        );
    }

    @Override
    public Remote360DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Remote360DetailsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public Remote360DetailsViewHolder inflateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_remote360_details, parent, false);
        return new Remote360DetailsViewHolder(view);
    }

    public void bindItem(Remote360DetailsViewHolder holder, int position) {

        // With no list entry for this position yet, the holder is left unbound even though
        // getItemCount() may already report pictures.
        if (position >= items.size()) {
            return;
        }

        // getItemCount() uses the view model's count, which can be bigger than this list.
        holder.item = items.get(position);

        // With no bitmap, the thumbnail view is left as it is, because nothing here hides or
        // clears it.
        if (holder.item.getBitmap() != null) {
            holder.thumbnailImageView.setImageBitmap(holder.item.getBitmap());
            holder.thumbnailImageView.setVisibility(View.VISIBLE);
        }

        if (holder.item.getLocation() != null) {
            // The direction becomes a string resource id, so for example LEFT gives
            // remote_360_details_direction_left.
            holder.directionTextView.setText(getDirectionLabelRes(holder.item.getLocation()));
            holder.directionTextView.setVisibility(View.VISIBLE);
            // The button text is only set for photos that have a location.
            holder.buttonTextView.setText(R.string.remote_360_details_view_single_image);
        }

    }

    /**
     * Maps each known camera direction to its label resource, and any other value falls to
     * status_unknown. Switching on a null enum throws, which is why bindItem checks the location
     * for null before calling this.
     */
    private int getDirectionLabelRes(CameraDirection direction) {

        int labelRes;

        switch (direction) {
            case FRONT:
                labelRes = R.string.remote_360_details_direction_front;
                break;

            case LEFT:
                labelRes = R.string.remote_360_details_direction_left;
                break;

            case RIGHT:
                labelRes = R.string.remote_360_details_direction_right;
                break;

            case REAR:
                // REAR is shown with the resource named for the back direction.
                labelRes = R.string.remote_360_details_direction_back;
                break;

            default:
                labelRes = R.string.status_unknown;
                break;

        }

        return labelRes;
    }

    @Override
    public int getItemCount() {
        return viewModel.getPictureCount();
    }

    /**
     * A non-static inner class so the click handler can reach viewModel.
     */
    class Remote360DetailsViewHolder extends RecyclerView.ViewHolder {

        private Photo item;

        @BindView(R.id.remote_360_details_direction_thumbnail_image)
        ImageView thumbnailImageView;

        @BindView(R.id.remote_360_details_direction_text)
        TextView directionTextView;

        @BindView(R.id.remote_360_details_button_text)
        TextView buttonTextView;

        private Remote360DetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.remote_360_details_card_view)
        public void detailesCardViewClicked() {
            // item is still null if this holder was never bound, for example when bindItem
            // returned early for a position past the list's end.
            viewModel.selectPicture(item);
        }
    }
}
