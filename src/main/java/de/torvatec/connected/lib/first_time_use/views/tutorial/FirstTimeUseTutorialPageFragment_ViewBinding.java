/*
 * Finds the page fragment's title, description and image views in the inflated page view and
 * assigns them to its fields; unbind sets those fields and its own target back to null.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class FirstTimeUseTutorialPageFragment_ViewBinding implements Unbinder
{
    private FirstTimeUseTutorialPageFragment target;

    public FirstTimeUseTutorialPageFragment_ViewBinding(FirstTimeUseTutorialPageFragment target, View source)
    {
        this.target = target;

        // Throws if an id is missing from the page layout or its view has another type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tutorial_page_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tutorial_page_description, "field 'descriptionTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.tutorial_page_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        FirstTimeUseTutorialPageFragment target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.descriptionTextView = null;
        target.imageView = null;
    }
}
