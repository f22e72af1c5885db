/*
 * Binds the tag list fragment's toolbar, title, list, empty views and add button fields to the
 * views in its layout, and sends clicks on the add button to onAddNewTagClicked. The constructor
 * fills every field, or throws if a required view is missing or has the wrong type. unbind clears
 * the fields and the button's click listener, and throws if called a second time.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

public class FindMateTagListFragment_ViewBinding implements Unbinder
{

    /**
     * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private FindMateTagListFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View addNewTagButtonView;

    public FindMateTagListFragment_ViewBinding(final FindMateTagListFragment target, View source)
    {
        this.target = target;


        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type.
        target.toolbar = Utils
                .findRequiredViewAsType(source, R.id.find_mate_tag_list_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils
                .findRequiredViewAsType(source, R.id.find_mate_tag_list_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tagListRv = Utils
                .findRequiredViewAsType(source, R.id.find_mate_rv_tag_list, "field 'tagListRv'", EmptyStateRecyclerView.class);
        target.emptyStateView = Utils
                .findRequiredViewAsType(source, R.id.find_mate_tag_list_empty_view, "field 'emptyStateView'", EmptyStateView.class);
        target.pairedTags = Utils
                .findRequiredViewAsType(source, R.id.find_mate_paired_tags_tv, "field 'pairedTags'", TextView.class);
        target.emptyScreenParent = Utils
                .findRequiredViewAsType(source, R.id.find_mate_empty_tag_list_screen_parent, "field 'emptyScreenParent'", RelativeLayout.class);

        // The add button is both a field and a click target. It is found once, cast for the field,
        // and the same view then gets the listener.
        View view = Utils
                .findRequiredView(source, R.id.find_mate_add_new_tag_button,
                        "field 'addNewTagButton' and method 'onAddNewTagClicked'");
        target.addNewTagButton = Utils
                .castView(view, R.id.find_mate_add_new_tag_button, "field 'addNewTagButton'", FloatingActionButton.class);
        addNewTagButtonView = view;
        // The debouncing listener ignores rapid repeat taps before it calls onAddNewTagClicked.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(addNewTagButtonView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onAddNewTagClicked();
            }
        });


    }

    @Override
    public void unbind()
    {
        FindMateTagListFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbar = null;
        target.toolbarTitle = null;
        target.tagListRv = null;
        target.emptyStateView = null;
        target.pairedTags = null;
        target.emptyScreenParent = null;
        target.addNewTagButton = null;


        // Removing the listener stops taps from reaching the fragment after its bindings are gone.
        addNewTagButtonView.setOnClickListener((View.OnClickListener) null);
        addNewTagButtonView = null;


    }
}
