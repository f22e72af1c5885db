/*
 * Connects FindMateTagDetailsActivity to its layout. The constructor looks up thirteen views by id
 * and writes them straight into the activity's fields. It then attaches a listener to each of five
 * views and routes their clicks by id to the activity's handlers. unbind reverses both steps and
 * may run only once, because the target field doubles as the marker for being bound.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.R;

/**
 * ButterKnife binding for the tag details screen: finds its required views and wires the debounced
 * clicks of the find, map and info buttons.
 */
public class FindMateTagDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind sets it to null and checks it to refuse a second call.
   */
  private FindMateTagDetailsActivity target;
  /**
   * Kept so that unbind can detach the listeners from the same five views it attached them to.
   */
  private View[] clickViews;

  public FindMateTagDetailsActivity_ViewBinding(final FindMateTagDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type; the quoted text names the field in that message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.tag_details_map, "field 'mapView'", MapView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_find_mate_details_parent_layout, "field 'parentLayout'", CoordinatorLayout.class);
    target.tagNameTextView = Utils.findRequiredViewAsType(source, R.id.tag_detail_name, "field 'tagNameTextView'", TextView.class);
    target.tagTypeImageView = Utils.findRequiredViewAsType(source, R.id.tag_detail_image, "field 'tagTypeImageView'", ImageView.class);
    target.tagTypeIconView = Utils.findRequiredViewAsType(source, R.id.tag_detail_icon_view, "field 'tagTypeIconView'", ImageView.class);
    target.findTagButton = Utils.findRequiredViewAsType(source, R.id.button_find_tag, "field 'findTagButton'", Button.class);
    target.batteryStateImageView = Utils.findRequiredViewAsType(source, R.id.tag_details_battery_image, "field 'batteryStateImageView'", ImageView.class);
    target.tagConnectionStateTextView = Utils.findRequiredViewAsType(source, R.id.tag_detail_state_text, "field 'tagConnectionStateTextView'", TextView.class);
    target.locateMeButton = Utils.findRequiredViewAsType(source, R.id.button_my_position, "field 'locateMeButton'", FloatingActionButton.class);
    target.locateMeButtonCentered = Utils.findRequiredViewAsType(source, R.id.button_map_zoom_position, "field 'locateMeButtonCentered'", FloatingActionButton.class);
    target.locateTagButton = Utils.findRequiredViewAsType(source, R.id.button_map_zoom_tag, "field 'locateTagButton'", FloatingActionButton.class);
    target.routeNavigationButton = Utils.findRequiredViewAsType(source, R.id.button_map_zoom_route, "field 'routeNavigationButton'", FloatingActionButton.class);
    target.mapButtonsLayout = Utils.findRequiredViewAsType(source, R.id.detail_buttons_layout, "field 'mapButtonsLayout'", RelativeLayout.class);

    // The order here only decides the slot in clickViews; which handler runs is chosen by id in
    // doClick, not by position.
    int[] ids = {R.id.button_my_position, R.id.button_map_zoom_tag, R.id.button_map_zoom_route, R.id.tag_detail_button_info, R.id.button_find_tag};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Copied to a final local in each iteration so that every listener keeps its own id.
      final int id = ids[i];
      // button_find_tag is looked up again here, although it is already bound to findTagButton
      // above.
      clickViews[i] = Utils.findRequiredView(source, id, "method for click");
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(clickViews[i], new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          if (id == R.id.button_my_position) {
            target.onZoomToUserPositionClicked();
          } else if (id == R.id.button_map_zoom_tag) {
            target.onZoomToTagPositionClicked();
          } else if (id == R.id.button_map_zoom_route) {
            target.onWalkingRouteButtonClicked();
          } else if (id == R.id.tag_detail_button_info) {
            target.onTagDetailsInformationClicked();
          } else {
            // Every id without a branch of its own ends up here. Today that is only
            // button_find_tag, but a new entry in ids with no branch would also call
            // findTagButtonPressed.
            target.findTagButtonPressed();
          }
        }
      });
    }
  }

  @Override
  public void unbind() {
    FindMateTagDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mapView = null;
    target.parentLayout = null;
    target.tagNameTextView = null;
    target.tagTypeImageView = null;
    target.tagTypeIconView = null;
    target.findTagButton = null;
    target.batteryStateImageView = null;
    target.tagConnectionStateTextView = null;
    target.locateMeButton = null;
    target.locateMeButtonCentered = null;
    target.locateTagButton = null;
    target.routeNavigationButton = null;
    target.mapButtonsLayout = null;
    // Removes each listener so the views no longer call into the released activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
