/*
 * Binds the tag row views of FindMateTagListAdapter.FindMateTagViewHolder to their fields by
 * resource id, and sends clicks on the settings and delete icons to the holder's handlers. The
 * constructor looks up each required view in the row's root view and assigns it to the holder. It
 * keeps the two clickable views so unbind can detach their listeners. unbind must run at most
 * once: it clears the holder's view fields and both click listeners, and a second call throws.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.customview.swipeview.FindMateTagSwipeLayout;

public class FindMateTagListAdapter$FindMateTagViewHolder_ViewBinding implements Unbinder
{

    /**
     * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private FindMateTagListAdapter.FindMateTagViewHolder target;

    /**
     * Kept only so unbind can remove the click listener attached to it; the same holds for
     * settingsButtonView.
     */
    private View deleteButtonView;

    private View settingsButtonView;

    public FindMateTagListAdapter$FindMateTagViewHolder_ViewBinding(final FindMateTagListAdapter.FindMateTagViewHolder target, View source)
    {
        this.target = target;


        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type, so a layout mismatch surfaces as soon as the row is created.
        target.tagNameTextView = Utils
                .findRequiredViewAsType(source, R.id.find_mate_tag_name_tv, "field 'tagNameTextView'", TextView.class);
        target.tagStatusTextView = Utils
                .findRequiredViewAsType(source, R.id.find_mate_tag_status_tv, "field 'tagStatusTextView'", TextView.class);
        target.tagTypeIconView = Utils
                .findRequiredViewAsType(source, R.id.find_mate_item_tag_icon, "field 'tagTypeIconView'", ImageView.class);
        target.tagTypeImageView = Utils
                .findRequiredViewAsType(source, R.id.find_mate_item_tag_image, "field 'tagTypeImageView'", ImageView.class);

        // The settings icon is both a field and a click target. It is found once, cast for the
        // field, and the same view then gets the listener.
        View view = Utils
                .findRequiredView(source, R.id.find_mate_settings_ic,
                        "field 'settingsImageView' and method 'onFindMateSettingsButtonClicked'");
        target.settingsImageView = Utils
                .castView(view, R.id.find_mate_settings_ic, "field 'settingsImageView'", ImageView.class);
        settingsButtonView = view;
        // Clicks reach onFindMateSettingsButtonClicked through a DebouncingOnClickListener, which
        // ignores rapid repeat clicks.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(settingsButtonView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onFindMateSettingsButtonClicked();
            }
        });


        view = Utils
                .findRequiredView(source, R.id.find_mate_tag_delete_iv,
                        "field 'tagDeleteImageView' and method 'onFindMateTagDeleteButtonClicked'");
        target.tagDeleteImageView = Utils
                .castView(view, R.id.find_mate_tag_delete_iv, "field 'tagDeleteImageView'", ImageView.class);
        deleteButtonView = view;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(deleteButtonView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onFindMateTagDeleteButtonClicked();
            }
        });
        target.tagLayout = Utils
                .findRequiredViewAsType(source, R.id.find_mate_swipe, "field 'tagLayout'", FindMateTagSwipeLayout.class);


    }

    @Override
    public void unbind()
    {
        FindMateTagListAdapter.FindMateTagViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tagNameTextView = null;
        target.tagStatusTextView = null;
        target.tagTypeIconView = null;
        target.tagTypeImageView = null;
        target.tagLayout = null;
        target.settingsImageView = null;
        target.tagDeleteImageView = null;


        // Removing both listeners stops clicks on a reused view from calling into the holder that
        // was unbound.
        deleteButtonView.setOnClickListener((View.OnClickListener) null);
        deleteButtonView = null;

        settingsButtonView.setOnClickListener((View.OnClickListener) null);
        settingsButtonView = null;


    }
}
