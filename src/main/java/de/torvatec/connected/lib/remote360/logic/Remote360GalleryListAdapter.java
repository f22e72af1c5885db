/*
 * Shows remote 360 executions as a RecyclerView list of cards, reading each row's data and the row
 * count from the ExecutionListViewModel. The constructor subscribes to the view model's
 * other-executions list and its downloaded flag, adding both subscriptions to the caller's
 * CompositeDisposable; every emission triggers a full rebind. Each ViewHolder keeps the MarkerItem
 * it last displayed, so a card tap marks that item active and the row's popup menu deletes it
 * through the view model.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Remote360GalleryListAdapter extends RecyclerView.Adapter<Remote360GalleryListAdapter.Remote360GalleryViewHolder> {

    private static final Logger log = LoggerFactory.getLogger("remote360");
    private final ExecutionListViewModel repository;
    private final CompositeDisposable disposables;
    private final DateTimeFormatter dateFormatter;
    private List<MarkerItem> executions = new ArrayList<>();

    /**
     * Instantiates a new Remote360GalleryListAdapter
     * @param repository viewModel to be used to retrieve data
     * @param disposables CompositeDisposable holding all subscriptions
     * @param dateFormatter DateTimeFormatter used for date formatting
     */
    public Remote360GalleryListAdapter(ExecutionListViewModel repository, CompositeDisposable disposables, DateTimeFormatter dateFormatter) {
        this.repository = repository;
        this.disposables = disposables;
        this.dateFormatter = dateFormatter;

        // Subscribing here means updates arrive as soon as the adapter exists; they stop only when
        // the caller disposes or clears the shared CompositeDisposable.
        subscribeToData();
    }

    private void subscribeToData() {

        // An error is logged and, as with any RxJava stream, ends this subscription, so the list
        // stops refreshing from this source afterwards.
        disposables.add(repository.getOtherExecutions().subscribe(new Consumer<List<MarkerItem>>() {
            @Override
            public void accept(List<MarkerItem> o) throws Exception {
                setExecutions(o);
            }

            public void setExecutions(List<MarkerItem> executions) {

                Remote360GalleryListAdapter.this.executions = executions;

                // With no per-item change information, RecyclerView is told to call getItemCount
                // again and rebind every visible row.
                notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                logLoadError(o);
            }

            public void logLoadError(Throwable error) {
                log.error("Unable to get execution items list", error);
            }
        }));

        // The Boolean value is ignored; any emission, true or false, only forces a rebind.
        disposables.add(repository.getDownloaded().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                onChanged(o);
            }

            public void onChanged(Boolean aBoolean) {
                notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                logChangeError(o);
            }

            public void logChangeError(Throwable error) {
                log.error("Unable to notify execution information changed", error);
            }
        }));

    }

    @Override
    public Remote360GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_remote360_gallery, parent, false);

        return new Remote360GalleryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Remote360GalleryListAdapter.Remote360GalleryViewHolder holder, int position) {

        // Uses the same false flag as getItemCount so positions range over the same set the count
        // reports; the item is kept on the holder for the click and delete handlers.
        holder.execution = this.repository.getExecution(position, false);

        // Without an icon the image is cleared and hidden, so a recycled holder shows nothing stale.
        if (holder.execution.getIcon() != null) {
            holder.thumbnailImageView.setImageBitmap(holder.execution.getIcon());
            holder.thumbnailImageView.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnailImageView.setImageBitmap(null);
            holder.thumbnailImageView.setVisibility(View.GONE);
        }

        // The timestamp is read as epoch milliseconds, which is what java.util.Date expects.
        holder.timeDateTextView.setText(dateFormatter.formatDate(new Date(holder.execution.getTimestamp())));

        // Same as the icon: a row with no location has its text cleared and hidden.
        if (!StringUtils.isNullOrEmpty(holder.execution.getLocationName())) {
            holder.locationTextView.setText(holder.execution.getLocationName());
            holder.locationTextView.setVisibility(View.VISIBLE);
        } else {
            holder.locationTextView.setText("");
            holder.locationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Must use the same flag as getExecution in onBindViewHolder, otherwise bound positions
        // could fall outside the set the view model indexes.
        return this.repository.getExecutionCount(false);
    }

    class Remote360GalleryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on every bind, so click and menu handlers act on the item currently shown,
         * not the one the holder first displayed.
         */
        private MarkerItem execution;

        @BindView(ResourceIds.IdResources.remote_360_gallery_view)
        CardView galleryCardView;

        @BindView(ResourceIds.IdResources.remote_360_gallery_thumbnail_image)
        ImageView thumbnailImageView;

        @BindView(ResourceIds.IdResources.remote_360_gallery_time_date_text)
        TextView timeDateTextView;

        @BindView(ResourceIds.IdResources.remote_360_gallery_location_text)
        TextView locationTextView;

        @BindView(ResourceIds.IdResources.remote_360_gallery_delete_menu_button)
        ImageButton deleteMenuImageButton;

        private Remote360GalleryViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields and the card click through the generated ViewBinding;
            // setupDeleteMenu must run after this because it reads deleteMenuImageButton.
            ButterKnife.bind(this, itemView);
            setupDeleteMenu();
        }

        @OnClick(ResourceIds.IdResources.remote_360_gallery_view)
        public void galleryViewClicked() {

            Remote360GalleryListAdapter.this.repository.setActiveExecution(execution);
        }

        private void setupDeleteMenu() {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(deleteMenuImageButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on each click and anchored to the button, and its
                    // handler reads the execution field at selection time.
                    final PopupMenu popup = new PopupMenu(deleteMenuImageButton.getContext(), deleteMenuImageButton);
                    popup.getMenuInflater().inflate(ResourceIds.menu.menu_remote_360_gallery_list, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Only the delete item has an effect, but every menu item is reported
                            // as handled by returning true.
                            if (ResourceIds.IdResources.delete_execution_menu_item == item.getItemId()) {
                                Remote360GalleryListAdapter.this.repository.deleteExecution(execution);
                                // The deleted row's position is not tracked here, so the whole
                                // list is rebound.
                                notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }
    }
}
