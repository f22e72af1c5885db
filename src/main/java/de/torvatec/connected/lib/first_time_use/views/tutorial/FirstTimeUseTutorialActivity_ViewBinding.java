/*
 * Looks up the tutorial activity's five annotated views in a given root view and assigns them to
 * its fields, and unbind sets those fields back to null. It keeps the target only so unbind can
 * reach it, and a cleared target marks the binding as already released.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;

public class FirstTimeUseTutorialActivity_ViewBinding implements Unbinder
{
    private FirstTimeUseTutorialActivity target;

    public FirstTimeUseTutorialActivity_ViewBinding(FirstTimeUseTutorialActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type;
        // the quoted field name goes into that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
        target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", Button.class);
    }

    @Override
    public void unbind()
    {
        FirstTimeUseTutorialActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.viewPagerIndicator = null;
        target.skipButton = null;
        target.nextButton = null;
        target.doneButton = null;
    }
}
