/*
 * Fills the package-private badge, arrow and drawable fields of TransmissionScreenWidget.
 * ButterKnife.bind(this) in that widget's initView creates it, with the widget as both target and
 * source. View lookups use Utils.findRequiredViewAsType, so a missing id or a view that is not an
 * ImageView fails when the widget is built rather than at the first show call. The six drawables
 * are loaded afterwards from the source view's context.
 */
package de.torvatec.connected.lib.remote360.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class TransmissionScreenWidget_ViewBinding implements Unbinder {
    
    private TransmissionScreenWidget target;
    
    /**
     * Each lookup searches source's view tree by id. The quoted field description appears in the
     * exception raised when the view is absent or not an ImageView.
     */
    public TransmissionScreenWidget_ViewBinding(TransmissionScreenWidget target, View source) {
        this.target = target;
        
        // Badges
        target.phoneBadge = Utils.findRequiredViewAsType(source,
                                                R.id.remote_360_transmission_history_phone_badge, "field 'phoneBadge'",
                                                ImageView.class);
        target.serverBadge = Utils.findRequiredViewAsType(source,
                                                 R.id.remote_360_transmission_history_server_badge, "field 'serverBadge'",
                                                 ImageView.class);
        target.carBadge = Utils.findRequiredViewAsType(source,
                                              R.id.remote_360_transmission_history_car_badge, "field 'carBadge'",
                                              ImageView.class);
        // Arrows
        target.phoneToServerArrow = Utils.findRequiredViewAsType(source,
                                                        R.id.remote_360_phone_server_arrow_image_view, "field 'phoneToServerArrow'",
                                                        ImageView.class);
        // The endpoints in each arrow id appear in the same order as in the field name, for
        // example remote_360_server_phone_arrow_image_view goes to serverToPhoneArrow. Swapping
        // two ids here would swap which direction the widget paints.
        target.serverToPhoneArrow = Utils.findRequiredViewAsType(source,
                                                        R.id.remote_360_server_phone_arrow_image_view, "field 'serverToPhoneArrow'",
                                                        ImageView.class);
        target.serverToCarArrow = Utils.findRequiredViewAsType(source,
                                                      R.id.remote_360_server_car_arrow_image_view, "field 'serverToCarArrow'",
                                                      ImageView.class);
        target.carToServerArrow = Utils.findRequiredViewAsType(source,
                                                      R.id.remote_360_car_server_arrow_image_view, "field 'carToServerArrow'",
                                                      ImageView.class);
        
        // Drawables are resolved after all views are found, through ContextCompat against the
        // view's context and theme.
        Context context = source.getContext();
        // Badges
        target.successBadge = ContextCompat.getDrawable(context,
                                                   R.drawable.ic_transmission_history_badge_success);
        target.failedBadgeDrawable = ContextCompat.getDrawable(context,
                                                   R.drawable.ic_transmission_history_badge_failed);
        // Left arrows
        target.leftArrowSuccess = ContextCompat.getDrawable(context,
                                                   R.drawable.ic_transmission_history_arrow_left_green);
        // The widget uses this red left arrow for failures on the car-to-server and
        // server-to-phone arrows.
        target.leftArrowFailed = ContextCompat.getDrawable(context,
                                                   R.drawable.ic_transmission_history_arrow_left_red);
        
        // Right arrows
        target.rightArrowSuccess = ContextCompat.getDrawable(context,
                                                    R.drawable.ic_transmission_history_arrow_right_green);
        target.rightArrowFailed = ContextCompat.getDrawable(context,
                                                    R.drawable.ic_transmission_history_arrow_right_red);
    }
    
    /**
     * Clears only this binder's reference; the widget's fields stay assigned.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
