/*
 * Shows a mixed list of activity entries (trips, section headers, simple, upgrade and common
 * cards) in a RecyclerView, and handles swipe-to-delete with a timed undo view. setItems diffs
 * each new list against the old one by title. getItemViewType and onCreateViewHolder pick a card
 * layout for each model class, and onBindViewHolder binds the model and then applies swipe or
 * delete state. A swipe stores the item in swipedItem and rebinds its row, which starts a 3-second
 * timer. The timer, the undo-delete click and any later swipe each clear that state under one
 * lock, and every match between items is by getTitle equality.
 */
package de.torvatec.connected.lib.activity_screen.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel;
import de.torvatec.connected.lib.activity_screen.presentation.ActivitySectionHeader;
import de.torvatec.connected.lib.activity_screen.presentation.RichTemplateViewModel;
import de.torvatec.connected.lib.activity_screen.presentation.RsuItemViewModel;
import de.torvatec.connected.lib.activity_screen.presentation.SimpleTemplateViewModel;
import de.torvatec.connected.lib.activity_screen.presentation.TripViewModel;
import de.torvatec.connected.lib.activity_screen.views.items.ActivityItemCallback;
import de.torvatec.connected.lib.activity_screen.views.items.ActivityItemLayout;
import de.torvatec.connected.lib.activity_screen.views.items.ActivityItemViewHolder;
import de.torvatec.connected.lib.activity_screen.views.items.CommonCardViewHolder;
import de.torvatec.connected.lib.activity_screen.views.items.RsuCardViewHolder;
import de.torvatec.connected.lib.activity_screen.views.items.SectionHeaderViewHolder;
import de.torvatec.connected.lib.activity_screen.views.items.SimpleCardViewHolder;
import de.torvatec.connected.lib.activity_screen.views.items.TripCardViewHolder;
import de.torvatec.connected.lib.journey_management.model.Trip;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final Logger LOG = LoggerFactory.getLogger("app");


    /**
     * Taken from the parent fragment at construction; used for binding, for loading the delete
     * icon and for dimension lookups.
     */
    private Context context;
    /**
     * Current rows. setItems replaces the whole list, and every other method indexes it by adapter
     * position.
     */
    private List<ActivityScreenModel> items = new ArrayList<>();

    /**
     * The single item currently showing its undo view, or null. Rows are matched to it by title,
     * and it is read and written under lock.
     */
    private ActivityScreenModel swipedItem;
    /**
     * Last item passed through the undo-delete click. It is cleared again the first time a row
     * with the same title is bound.
     */
    private ActivityScreenModel deletedItem;
    /**
     * Emits a model when its undo-delete click fires. Per-model filters on this relay and on
     * swipeSubject end that model's timer through takeUntil.
     */
    private PublishRelay<ActivityScreenModel> deleteSubject = PublishRelay.create();
    /**
     * Emits the previously swiped item when a different item is swiped.
     */
    private PublishRelay<ActivityScreenModel> swipeSubject = PublishRelay.create();
    /**
     * Passed to every trip card on bind. As a BehaviorRelay it hands its latest start or stop
     * event to each new subscriber, so cards bound after startListening still receive it.
     */
    private BehaviorRelay<TripCardViewHolder.CommuteListeningEvent> tripCardActionRelay = BehaviorRelay.create();


    private OnTripCardClickedListener tripCardListener;
    private OnSimpleCardClickedListener simpleCardListener;
    private OnCommonCardClickedListener commonCardListener;
    /**
     * Guards swipedItem and deletedItem across the swipe callback, the undo-delete click and the
     * timer.
     */
    private Object lock = new Object();

    /**
     * Creates new instance of {@link ActivityAdapter}.
     * @param parent Parent fragment.
     */
    public ActivityAdapter(Fragment parent) {
        // The parent must implement all three listener interfaces. A failed cast is rethrown as
        // IllegalStateException, so construction fails at once rather than on the first click.
        try {
            this.context = parent.getContext();
            this.tripCardListener = (OnTripCardClickedListener) parent;
            this.simpleCardListener = (OnSimpleCardClickedListener) parent;
            this.commonCardListener = (OnCommonCardClickedListener) parent;
        } catch (ClassCastException e) {
            throw new IllegalStateException("parent fragment must implement "
                    +"OnTripCardClickedListener, OnSimpleCardClickedListener");
        }
    }

    /**
     * Set the items that the list should display.
     * @param items List of ActivityScreenModel objects.
     */
    public void setItems(List<ActivityScreenModel> items) {
        // The diff is computed against the old list before it is replaced and dispatched after, so
        // the adapter reports the new size while notifications arrive. Example: old titles [A, B]
        // and new titles [A, C, B] give one insertion at position 1. The new list is kept by
        // reference, not copied.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ActivityDiffCallback(this.items, items));
        this.items = items;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Tells the trip cards to start listening.
     */
    public void startListening() {
        tripCardActionRelay.accept(TripCardViewHolder.CommuteListeningEvent.START_LISTENING);
    }

    /**
     * Tells the trip cards to stop listening.
     */
    public void stopListening() {
        tripCardActionRelay.accept(TripCardViewHolder.CommuteListeningEvent.STOP_LISTENING);
    }

    /**
     * On attaching to recycler view.
     * @param recyclerView Parent recycler view.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With zero change duration, the notifyItemChanged calls made on swipe and on undo rebind
        // rows without a cross-fade animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Turns on the left and right swipe handling defined in swipeCallback for this list.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof check decides the type. A model of none of the five
        // classes throws instead of being shown.
        ActivityScreenModel data = items.get(position);

        if (data instanceof TripViewModel) {
            return ViewTypes.TYPE_TRIP;
        }

        if (data instanceof ActivitySectionHeader) {
            return ViewTypes.TYPE_SECTION_HEADER;
        }

        if (data instanceof SimpleTemplateViewModel) {
            return ViewTypes.TYPE_SIMPLE;
        }

        if (data instanceof de.torvatec.connected.lib.activity_screen.presentation.RsuItemViewModel) {
            return ViewTypes.TYPE_RSU;
        }

        if (data instanceof de.torvatec.connected.lib.activity_screen.presentation.RichTemplateViewModel) {
            return ViewTypes.TYPE_COMMON;
        }
        throw new IllegalArgumentException("unexpected item type: "+data.getClass().getSimpleName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityItemLayout view;
        // Cases must agree with getItemViewType. Each card layout is cast to ActivityItemLayout as
        // its root; the header is inflated as a plain View.
        switch (viewType) {
            case ViewTypes.TYPE_TRIP:
                //create view
                view = (ActivityItemLayout) LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.card_trip, parent, false);
                //wrap by view holder
                return new TripCardViewHolder(view);
            case ViewTypes.TYPE_SIMPLE:
                //create view
                view = (ActivityItemLayout) LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.card_simple, parent, false);
                //wrap by view holder
                return new SimpleCardViewHolder(view);
            case ViewTypes.TYPE_SECTION_HEADER:
                //create view
                View headerView = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.view_activity_section_header, parent, false);
                //wrap by view holder
                return new SectionHeaderViewHolder(headerView);
            case ViewTypes.TYPE_RSU:
                //create view
                view = (ActivityItemLayout) LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.card_remote_software_upgrade, parent, false);
                //wrap by view holder
                return new RsuCardViewHolder(view);
            case ViewTypes.TYPE_COMMON:
                //create view
                view = (ActivityItemLayout) LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.card_common, parent, false);
                //wrap by view holder
                return new CommonCardViewHolder(view);

            default:
                throw new IllegalArgumentException("Unexpected view type: "+viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityScreenModel item = items.get(position);
        // The casts rely on onCreateViewHolder having built the holder class that matches this
        // model's view type.
        if (item instanceof TripViewModel) {
            ((TripCardViewHolder) holder).bind(context, (TripViewModel)item, tripCardActionRelay, tripCardListener);
        } else if (item instanceof ActivitySectionHeader) {
            ((SectionHeaderViewHolder) holder).bindSection((ActivitySectionHeader)item, context);
        } else if (item instanceof SimpleTemplateViewModel) {
            ((SimpleCardViewHolder) holder).bind(context, (SimpleTemplateViewModel)item, simpleCardListener);
        } else if (item instanceof RsuItemViewModel) {
            ((RsuCardViewHolder) holder).bind(context, (RsuItemViewModel) item);
        } else if (item instanceof RichTemplateViewModel) {
            ((CommonCardViewHolder) holder).bind((RichTemplateViewModel) item, commonCardListener);
        }

        // Swipe state takes precedence. A swiped row shows undo, and every rebind of it starts a
        // new timer. Any other row passes whether it was the last deleted item.
        if (holder instanceof ActivityItemViewHolder) {
            if (isSwiped(item)) {
                showUndo((ActivityItemViewHolder) holder, item);
            } else {
                setUndoVisible((ActivityItemViewHolder) holder, isDeleted(item));
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Calls onAction on holders implementing ActivityItemCallback before the holder is reused
        // for another row.
        if (holder instanceof ActivityItemCallback) {
            ((ActivityItemCallback) holder).onAction();
        }
        super.onViewRecycled(holder);
    }

    private void setUndoVisible(ActivityItemViewHolder holder, boolean undoVisible) {
        // A matching deletedItem is consumed here, so only the first bind of that title after the
        // undo-delete click passes true.
        if (undoVisible) {
            deletedItem = null;
        }
        holder.activityItemLayout.hideUndoView(undoVisible);
    }

    /**
     * allow undo deleting the item.
     * @param holder ViewHolder for binding.
     * @param model Model to undo deletion.
     */
    @SuppressLint("RxLeakedSubscription")
    private void showUndo(ActivityItemViewHolder holder, ActivityScreenModel model) {
        holder.activityItemLayout.showUndoView();
        // The click acts only while the model is still the swiped item. It then clears the swipe,
        // emits on deleteSubject to stop this model's timer, records deletedItem, and rebinds the
        // row if the row is still in the list.
        holder.activityItemLayout.setUndoDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (lock) {
                    if (isSwiped(model)) {
                        swipedItem = null;
                        deleteSubject.accept(model);
                        deletedItem = model;
                        int position = items.indexOf(model);
                        if (position != -1) {
                            notifyItemChanged(position);
                        }
                    }
                }
            }
        });

        // After 3000 ms, on the main thread, a model that is still swiped has its swipe cleared
        // and refresh called. The subscription ends early on a delete or swipe event for this
        // title; otherwise it completes after its single tick.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(undoTransformer(model)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                synchronized (lock) {
                    if (isSwiped(model)) {
                        swipedItem = null;
                        model.refresh();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
                LOG.error("Unable to do 'undo' delete timer", throwable);
            }
        });
    }
    /**
     * Cuts the timer off at the first delete or swipe event for the given model, so its accept
     * never runs after either.
     */
    private ObservableTransformer<Object, Object> undoTransformer(final ActivityScreenModel model) {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return takeUntilDeleteOrSwipe(upstream);
            }

            public Observable<Object> takeUntilDeleteOrSwipe(Observable<Object> upstream) {
                return upstream.takeUntil(deleteEventsFor(model).mergeWith(swipeEventsFor(model)));
            }

        };
    }

    /**
     * Only events whose title equals the model's title pass, so any two models with the same title
     * share these events.
     */
    private Observable<ActivityScreenModel> deleteEventsFor(final ActivityScreenModel model) {
        return deleteSubject.filter(new Predicate<ActivityScreenModel>() {
            @Override
            public boolean test(ActivityScreenModel modelAtItem) throws Exception {
                return matchesModel(modelAtItem);
            }

            public boolean matchesModel(ActivityScreenModel modelAtItem) {
                return model.getTitle().equals(modelAtItem.getTitle());
            }
        });
    }

    /**
     * Swipe events for the model, matched by title in the same way as deleteEventsFor.
     */
    private Observable<ActivityScreenModel> swipeEventsFor(final ActivityScreenModel model) {
        return swipeSubject.filter(new Predicate<ActivityScreenModel>() {
            @Override
            public boolean test(ActivityScreenModel modelAtItem) throws Exception {
                return matchesModel(modelAtItem);
            }

            public boolean matchesModel(ActivityScreenModel modelAtItem) {
                return model.getTitle().equals(modelAtItem.getTitle());
            }
        });
    }



    /**
     * Compares titles, not identity, so a rebuilt model with the same title still counts as swiped
     * after setItems.
     */
    private boolean isSwiped(ActivityScreenModel model) {
        return swipedItem != null && swipedItem.getTitle().equals(model.getTitle());
    }
    private boolean isDeleted(ActivityScreenModel model) {
        return deletedItem != null && deletedItem.getTitle().equals(model.getTitle());
    }

    /**
     * Swipes are allowed in both directions, and the drag directions argument of 0 allows no drag.
     */
    private ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        private Drawable deleteIcon; //cached, loaded lazily by getDeleteIcon()
        // Null until first read; then holds the cached pixel size of the default margin.
        private Integer iconMargin;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Returns 0, which disables both drag and swipe, for a row no longer in the adapter,
            // for a holder that is not an ActivityItemViewHolder, and for the item already showing
            // undo, so it can't be swiped twice.
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && viewHolder instanceof ActivityItemViewHolder
                    && !isSwiped(items.get(position))) {
                return super.getMovementFlags(recyclerView, viewHolder);
            } else {
                return 0;
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Drag is never enabled, so no move is ever accepted.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            synchronized (lock) {
                // The new item is stored before notifyItemChanged so the rebind sees it as swiped
                // and shows undo. Any previous item is then announced on swipeSubject, which ends
                // its timer, and refreshed, so only one undo is pending.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ActivityScreenModel prevSwipedItem = swipedItem;
                    swipedItem = items.get(position);
                    notifyItemChanged(position);
                    if (prevSwipedItem != null) {
                        swipeSubject.accept(prevSwipedItem);
                        prevSwipedItem.refresh();
                    }
                }
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                float dY, int actionState, boolean isCurrentlyActive) {

            // Skips all drawing for a row already removed from the adapter.
            if (viewHolder.getAdapterPosition() != -1) {
                drawDeleteIcon(c, dX, viewHolder.itemView);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            // Replaces the default escape velocity with a dimension resource value.
            return context.getResources().getDimension(ResourceIds.DimenIds.swipe_escape_velocity);
        }

        private void drawDeleteIcon(Canvas c, float dX, View itemView) {
            // Draws no icon while the card is at rest.
            if (dX == 0) {
                return;
            }

            Drawable deleteIcon = getDeleteIcon();
            // Example: top 100, bottom 300 and icon height 70 give top = 100 + (200 - 70) / 2 =
            // 165 and bottom 235, which centres the icon vertically.
            int itemHeight = itemView.getBottom() - itemView.getTop();
            int intrinsicHeight = deleteIcon.getIntrinsicHeight();
            int top = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int bottom = top + intrinsicHeight;
            int iconMargin = getIconMargin();
            int left, right;
            // A rightward swipe (dX > 0) places the icon at the left edge plus the margin. A
            // leftward swipe places it at the right edge minus the margin, on the side the card
            // moves away from.
            if (dX > 0) {
                left = itemView.getLeft() + iconMargin;
                right = left + deleteIcon.getIntrinsicWidth();
            } else {
                right = itemView.getRight() - iconMargin;
                left = right - deleteIcon.getIntrinsicWidth();
            }
            deleteIcon.setBounds(left, top, right, bottom);
            deleteIcon.draw(c);
        }

        private Drawable getDeleteIcon() {
            if (deleteIcon == null) {
                deleteIcon = ContextCompat.getDrawable(context, ResourceIds.DrawableIds.ic_trash_35dp);
            }
            return deleteIcon;
        }

        private int getIconMargin() {
            if (iconMargin == null) {
                iconMargin = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.default_margin);
            }
            return iconMargin;
        }
    };

    /**
     * The values only need to be distinct and to agree between getItemViewType and
     * onCreateViewHolder.
     */
    private static final class ViewTypes {
        static final int TYPE_TRIP = 1000;
        static final int TYPE_SECTION_HEADER = 1001;
        static final int TYPE_SIMPLE = 1002;
        static final int TYPE_COMMON = 1003;
        static final int TYPE_RSU = 1004;
    }

    /**
     * Items count as the same when their titles match and as unchanged when equals holds, so a
     * title change shows as a removal plus an insertion.
     */
    private static class ActivityDiffCallback extends DiffUtil.Callback {

        private List<ActivityScreenModel> oldItems;
        private List<ActivityScreenModel> newItems;

        ActivityDiffCallback(List<ActivityScreenModel> oldItems, List<ActivityScreenModel> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ActivityScreenModel oldItem = oldItems.get(oldItemPosition);
            ActivityScreenModel newItem = newItems.get(newItemPosition);
            return oldItem.getTitle().equals(newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
        }
    }

    /**
     * The parent fragment implements this, and each trip card receives it on bind.
     */
    public interface OnTripCardClickedListener {
        /**
         * On card clicked listener.
         * @param trip Related trip.
         */
        void onTripCardClicked(Trip trip);
    }

    /**
     * The parent fragment implements this, and each simple card receives it on bind.
     */
    public interface OnSimpleCardClickedListener {
        /**
         * On simple card clicked listener.
         * @param screenId ID of the clicked card.
         */
        void onSimpleCardClicked(String screenId);
    }

    /**
     * The parent fragment implements this, and each common card receives it on bind.
     */
    public interface OnCommonCardClickedListener {
        /**
         * On common card clicked listener.
         * @param screenId ID of the clicked card.
         */
        void onCardClicked(String screenId);
    }

}
