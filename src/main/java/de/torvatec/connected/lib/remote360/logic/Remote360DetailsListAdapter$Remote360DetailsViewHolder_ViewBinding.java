/*
 * Connects the details row holder to its layout. The thumbnail, direction and button-text views
 * are looked up in the row and assigned to the holder. The card view is looked up only as a click
 * source that calls detailesCardViewClicked. unbind clears those fields and the card's listener,
 * and it may run only once.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class Remote360DetailsListAdapter$Remote360DetailsViewHolder_ViewBinding implements Unbinder {
  private Remote360DetailsListAdapter.Remote360DetailsViewHolder target;

  /**
   * The card has no field on the holder, so this is the only reference unbind can use to remove
   * the listener.
   */
  private View cardView;

  public Remote360DetailsListAdapter$Remote360DetailsViewHolder_ViewBinding(final Remote360DetailsListAdapter.Remote360DetailsViewHolder target, View source) {
    this.target = target;

    View view;
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.remote_360_details_direction_thumbnail_image, "field 'thumbnailImageView'", ImageView.class);
    target.directionTextView = Utils.findRequiredViewAsType(source, R.id.remote_360_details_direction_text, "field 'directionTextView'", TextView.class);
    target.buttonTextView = Utils.findRequiredViewAsType(source, R.id.remote_360_details_button_text, "field 'buttonTextView'", TextView.class);
    // Lookup fails with an error naming the click method if the row layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.remote_360_details_card_view, "method 'detailesCardViewClicked'");
    cardView = view;
    // sets the click listener through the AppDynamics runtime
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(cardView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detailesCardViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Remote360DetailsListAdapter.Remote360DetailsViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.thumbnailImageView = null;
    target.directionTextView = null;
    target.buttonTextView = null;

    cardView.setOnClickListener(null);
    cardView = null;

  }
}
