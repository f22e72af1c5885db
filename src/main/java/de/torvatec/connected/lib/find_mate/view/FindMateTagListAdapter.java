/*
 * Feeds the find-mate tag list into a RecyclerView with swipeable rows. Each row's tag is read by
 * position from a TagListRepository, and the whole list is redrawn whenever the repository's tag
 * list stream emits. Each row holder binds its views and turns touches on its swipe layout into
 * single taps, which either close an open row or show the tag's details. It also forwards settings
 * and delete clicks to the repository, and closes its row when tags change or its tag is removed.
 * Every subscription, the adapter's and each holder's, goes into the CompositeDisposable passed to
 * the constructor, so they all last until that container is cleared rather than for the life of a
 * single holder.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.transform.CircleTransformation;
import de.torvatec.connected.lib.find_mate.customview.swipeview.BaseSwipeAdapter;
import de.torvatec.connected.lib.find_mate.customview.swipeview.FindMateTagSwipeLayout;
import de.torvatec.connected.lib.find_mate.customview.swipeview.SwipeItemManager;
import de.torvatec.connected.lib.find_mate.customview.swipeview.SwipeLayoutProvider;
import de.torvatec.connected.lib.find_mate.presentation.TagListRepository;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModel;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.find_mate.util.TagIconDrawables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter dealing with list of tags.
 */
public class FindMateTagListAdapter extends BaseSwipeAdapter implements SwipeLayoutProvider
{

    private static Logger logger = LoggerFactory.getLogger("app");
    private final Context context;
    /**
     * Receives this adapter during field initialisation, before the constructor body runs. Each
     * bind then passes it the row view and position.
     */
    private SwipeItemManager swipeItemManager = new SwipeItemManager(this);

    private TagListRepository findMateManager;
    private CompositeDisposable disposables;
    /**
     * Pixels added on each side of the settings icon's hit rectangle. It is static, so all rows
     * share it.
     */
    private static int touchAreaPadding = (int) 100f;

    /**
     * Constructor of the FindMateTagListAdapter.
     */
    public FindMateTagListAdapter(TagListRepository findMateManager, Context context,
                                  CompositeDisposable disposables)
    {
        // The repository and disposables must be assigned before subscribeToTagList, which uses
        // both.
        this.findMateManager = findMateManager;
        this.context = context;
        this.disposables = disposables;
        subscribeToTagList();
    }

    /**
     * The emitted list itself is not used. The count and the items are read back from
     * findMateManager, so an emission only signals that a full redraw is due. An error is logged
     * and, by RxJava rules, ends the stream, after which the list no longer refreshes.
     */
    private void subscribeToTagList()
    {
        disposables
                .add(findMateManager
                        .tagListStream()
                        .subscribe(new Consumer<List<TagViewModel>>() {
                                       @Override
                                       public void accept(List<TagViewModel> tagViewModels) throws Exception {
                                           onNext(tagViewModels);
                                       }

                                       public void onNext(List<TagViewModel> tagViewModels)
                                       {
                                           notifyDataSetChanged();
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        onError(throwable);
                                    }

                                    public void onError(Throwable e)
                                    {
                                        logger.error("Unable to get find mate tag list", e);
                                    }
                                }));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates FindMateTagViewHolder,
        // whatever the view type.
        bindTagViewHolder((FindMateTagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return createTagViewHolder(viewGroup, viewType);
    }

    public FindMateTagViewHolder createTagViewHolder(ViewGroup viewGroup, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        View findMateItemView = inflater.inflate(R.layout.item_findmate_tag, viewGroup, false);
        return new FindMateTagViewHolder(findMateItemView);
    }

    /**
     * Stores the tag on the holder so the click and tap handlers act on the tag currently shown in
     * that row. The status text first gets the raw enum name and is then overwritten by
     * updateConnectionStatus with the localized label and color.
     */
    public void bindTagViewHolder(FindMateTagViewHolder holder, int position)
    {
        holder.tag = findMateManager.getTagAt(position);
        holder.tagNameTextView.setText(holder.tag.getName());
        holder.tagStatusTextView.setText(holder.tag.getState().name());
        // Only CUSTOM shows the tag's own image; every other icon type uses a bundled drawable.
        if (holder.tag.getIconType().equals(TagIconType.CUSTOM)){
            showCustomTagType(holder);
        } else {
            showDefaultTagType(holder);
        }

        updateConnectionStatus(holder.tag.getState(), holder.tagStatusTextView);
        // The row view and position go to the swipe manager on every bind, including rebinds of
        // reused holders.
        swipeItemManager.bindSwipeItem(holder.itemView, position);
    }

    @Override
    public int getItemCount()
    {
        // Taken from the repository, so positions 0 to count minus 1 must all be valid for
        // getTagAt.
        return findMateManager.getTagCount();
    }

    /**
     * Picasso loads the image asynchronously and crops it to a circle with CircleTransformation.
     * The icon view is hidden so only one of the two views shows.
     */
    private void showCustomTagType(FindMateTagViewHolder holder)
    {
        Picasso
                .with(context)
                .load(holder.tag.getImageUri())
                .transform(new CircleTransformation())
                .into(holder.tagTypeImageView);

        holder.tagTypeImageView.setVisibility(View.VISIBLE);
        holder.tagTypeIconView.setVisibility(View.GONE);
    }

    private void showDefaultTagType(FindMateTagViewHolder holder)
    {
        // Both views are toggled on every bind because a reused holder may still show the other
        // view from its previous tag.
        holder.tagTypeIconView.setImageDrawable(TagIconDrawables.getDrawable(context, holder.tag.getIconType()));
        holder.tagTypeImageView.setVisibility(View.GONE);
        holder.tagTypeIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a state to a label and color: IN_RANGE is green, IN_CONNECTION is yellow, and UNKNOWN
     * and OUT_OF_CONNECTION are red. Any state not listed keeps the defaults, an empty label in
     * red.
     */
    private void updateConnectionStatus(TagState updatedTagState, TextView tagStatusTextView)
    {
        String connectionStatusTextValue = "";
        int statusColor = R.color.red;
        switch (updatedTagState)
        {
            case IN_RANGE:
                connectionStatusTextValue =
                        context.getString(R.string.findmate_label_connection_state_in_range);
                statusColor = R.color.green;
                break;
            case IN_CONNECTION:
                connectionStatusTextValue =
                        context.getString(R.string.findmate_label_connection_state_out_of_range);
                statusColor = R.color.yellow;
                break;

            case UNKNOWN:
            case OUT_OF_CONNECTION:
                connectionStatusTextValue =
                        context.getString(R.string.findmate_label_connection_state_out_of_connection);
                statusColor = R.color.red;
                break;
        }
        // statusColor is a resource id, so ContextCompat resolves it to a color value before it is
        // applied.
        tagStatusTextView.setTextColor(ContextCompat.getColor(context, statusColor));
        tagStatusTextView.setText(connectionStatusTextValue);
    }

    @Override
    public int getItemLayoutId(int i)
    {
        return R.id.find_mate_swipe;
    }

    /**
     * An inner class rather than a static one, so it reaches the adapter's repository, context and
     * disposables.
     */
    class FindMateTagViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.find_mate_tag_name_tv)
        TextView tagNameTextView;

        @BindView(R.id.find_mate_tag_status_tv)
        TextView tagStatusTextView;

        @BindView(R.id.find_mate_item_tag_icon)
        ImageView tagTypeIconView;

        @BindView(R.id.find_mate_item_tag_image)
        ImageView tagTypeImageView;

        @BindView(R.id.find_mate_swipe)
        FindMateTagSwipeLayout tagLayout;

        @BindView(R.id.find_mate_settings_ic)
        ImageView settingsImageView;

        @BindView(R.id.find_mate_tag_delete_iv)
        ImageView tagDeleteImageView;

        /**
         * Set by bindTagViewHolder and null until the first bind. It changes whenever the holder
         * is reused for another position.
         */
        TagViewModel tag;
        private GestureDetector tapDetector;

        FindMateTagViewHolder(View itemView)
        {
            super(itemView);
            // Binding must come first: subscribeToTouchEvents uses tagLayout and expandTouchArea
            // uses settingsImageView, and both are null before bind.
            ButterKnife.bind(this, itemView);
            subscribeToTouchEvents();

            expandTouchArea();
        }

        private void expandTouchArea()
        {
            final View parent = (View) settingsImageView.getParent();
            parent.post(new Runnable() {
                            @Override
                            public void run() {
                                // Post in the parent's message queue to make sure the parent
                                // lays out its children before we call getHitRect()
                                Rect rect = new Rect();
                                settingsImageView.getHitRect(rect);
                                // Example: a hit rect of (10, 10, 58, 58) in the parent's
                                // coordinates becomes (-90, -90, 158, 158), so touches up to 100
                                // px outside the icon still reach it.
                                rect.top -= touchAreaPadding;
                                rect.left -= touchAreaPadding;
                                rect.bottom += touchAreaPadding;
                                rect.right += touchAreaPadding;
                                // A view holds only one TouchDelegate, so this replaces any
                                // delegate the parent already had.
                                parent.setTouchDelegate(new TouchDelegate(rect, settingsImageView));
                            }
                        }
            );
        }

        @OnClick(R.id.find_mate_settings_ic)
        public void onFindMateSettingsButtonClicked()
        {
            // Passes the tag bound at click time, not the one bound when the holder was created.
            findMateManager.showTagSettings(tag);
        }

        @OnClick(R.id.find_mate_tag_delete_iv)
        public void onFindMateTagDeleteButtonClicked()
        {
            subscribeToTermsIntents();
        }

        private void subscribeToTouchEvents()
        {

            // The detector must exist before the subscription below, whose consumer passes it each
            // touch.
            tapDetector = new GestureDetector(context, new TapGestureListener());
            // Only down, move and up events on the swipe layout reach the detector. The RxJava 1
            // observable from ViewBindings is converted to RxJava 2 so it fits the shared
            // CompositeDisposable.
            disposables
                    .add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(ViewBindings.touchesWithActions(tagLayout,
                            new ArrayList<>(
                                    Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
                                            MotionEvent.ACTION_UP))
                    ))
                                 .subscribe(new Consumer<MotionEvent>() {
                                                @Override
                                                public void accept(MotionEvent motionEvent) throws Exception {
                                                    onMotionEvent(motionEvent);
                                                }

                                                public void onMotionEvent(MotionEvent motionEvent) throws Exception
                                                {
                                                    tapDetector.onTouchEvent(motionEvent);
                                                }
                                            }
                                         , new Consumer<Throwable>() {
                                             @Override
                                             public void accept(Throwable throwable) throws Exception {
                                                 onError(throwable);
                                             }

                                             public void onError(Throwable e)
                                             {
                                                 logger.error("Unable to handle tap detector motion event", e);
                                             }
                                         }));

            // Each change reported by the repository closes this row's swipe layout after the
            // delay in FIND_MATE_SWIPELAYOUT_DELAY_IN_MS, which is read from resources on every
            // emission.
            disposables
                    .add(findMateManager
                                 .tagsChanged()
                                 .subscribe(new Consumer<Singleton>() {
                                                @Override
                                                public void accept(Singleton singleton) throws Exception {
                                                    onTagsChanged(singleton);
                                                }

                                                public void onTagsChanged(Singleton singleton)
                                                {
                                                    tagLayout.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run()
                                                        {
                                                            tagLayout.close();
                                                        }
                                                    }, context.getResources().getInteger(R.integer.FIND_MATE_SWIPELAYOUT_DELAY_IN_MS));
                                                }
                                            }
                                         , new Consumer<Throwable>() {
                                             @Override
                                             public void accept(Throwable throwable) throws Exception {
                                                 onError(throwable);
                                             }

                                             public void onError(Throwable e)
                                             {
                                                 logger.error("Unable to close all delete icons", e);
                                             }
                                         }));
        }

        /**
         * Asks to delete the tag first, then listens to the removed tag stream to close this row when its tag
         * id comes back.
         */
        private void subscribeToTermsIntents()
        {
            // Asks for the delete confirmation of the bound tag.
            findMateManager.showDeleteTagAlert(tag);
            // The subscription sits in the adapter's shared disposables. Its consumer reads the
            // holder's current tag when each id arrives, so a row rebound to another tag compares
            // against the new one.
            disposables
                    .add(findMateManager
                                 .removedTagStream()
                                 .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String tagId) throws Exception {
                                                    onTermsIntent(tagId);
                                                }

                                                public void onTermsIntent(String tagId)
                                                {
                                                    // Ids are compared ignoring case, and only the row
                                                    // whose current tag matches closes.
                                                    if (tagId.equalsIgnoreCase(tag.getTagId()))
                                                    {
                                                        tagLayout.close();
                                                    }
                                                }
                                            }
                                         , new Consumer<Throwable>() {
                                             @Override
                                             public void accept(Throwable throwable) throws Exception {
                                                 onError(throwable);
                                             }

                                             public void onError(Throwable e)
                                             {
                                                 logger.error("Unable to handle connected drive terms intent", e);
                                             }
                                         }));
        }


        private class TapGestureListener extends GestureDetector.SimpleOnGestureListener
        {

            /**
             * A double tap is consumed with no action. onSingleTapConfirmed fires only once the
             * detector is sure no second tap follows, so a double tap neither closes the row nor
             * opens details.
             */
            @Override
            public boolean onDoubleTap(final MotionEvent e)
            {
                return true;
            }

            /**
             * Closes the swipe layout when it is open, otherwise hands the tapped tag to the manager.
             */
            @Override
            public boolean onSingleTapConfirmed(final MotionEvent e)
            {
                // A tap on an open row only closes it, so it never also shows the tag.
                if (tagLayout.getOpenStatus() == FindMateTagSwipeLayout.OpenStatus.OPEN)
                {
                    tagLayout.close();
                }
                else
                {
                    findMateManager.showTagDetails(tag);

                }
                return true;
            }

        }
    }
}
