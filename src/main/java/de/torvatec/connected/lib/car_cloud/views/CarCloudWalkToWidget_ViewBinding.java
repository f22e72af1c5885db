/*
 * Holds the view lookups that ButterKnife.bind performs for CarCloudWalkToWidget. The constructor
 * finds the three child views in source by id and stores them in the widget's fields, and unbind
 * clears them again.
 */
package de.torvatec.connected.lib.car_cloud.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class CarCloudWalkToWidget_ViewBinding implements Unbinder {
    private CarCloudWalkToWidget target;

    public CarCloudWalkToWidget_ViewBinding(CarCloudWalkToWidget target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong class,
        // naming the field in the message.
        target.durationTextView = Utils.findRequiredViewAsType(source, ResourceIds.Id.walk_to_destination_duration, "field 'durationTextView'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, ResourceIds.Id.walk_to_destination_layout_backdrop, "field 'relativeLayout'", RelativeLayout.class);
        target.mainTextTextView = Utils.findRequiredViewAsType(source, ResourceIds.Id.walk_to_destination_text, "field 'mainTextTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CarCloudWalkToWidget target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind returns here and
        // does nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.durationTextView = null;
        target.relativeLayout = null;
        target.mainTextTextView = null;
    }

}
