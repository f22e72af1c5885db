/*
 * Binds a gallery row's views into a Remote360GalleryViewHolder and sends clicks on its card to
 * the holder's galleryViewClicked. The constructor looks up each required view in the inflated
 * source view and stores it in the holder's package-visible fields. ButterKnife's lookup helpers
 * throw if a view id is missing or has the wrong type. unbind reverses this exactly once, nulling
 * those fields and the card's click listener.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class Remote360GalleryListAdapter$Remote360GalleryViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private Remote360GalleryListAdapter.Remote360GalleryViewHolder target;

  /**
   * Kept so unbind can remove the click listener registered on the card.
   */
  private View galleryView;

  public Remote360GalleryListAdapter$Remote360GalleryViewHolder_ViewBinding(
      final Remote360GalleryListAdapter.Remote360GalleryViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception ButterKnife throws when the id is not
    // found under source.
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_360_gallery_view, "field 'galleryCardView' and method 'galleryViewClicked'");
    target.galleryCardView = Utils.castView(view, ResourceIds.IdResources.remote_360_gallery_view, "field 'galleryCardView'", CardView.class);
    galleryView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // galleryViewClicked once.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.galleryViewClicked();
      }
    });
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_360_gallery_thumbnail_image, "field 'thumbnailImageView'", ImageView.class);
    target.timeDateTextView = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_360_gallery_time_date_text, "field 'timeDateTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_360_gallery_location_text, "field 'locationTextView'", TextView.class);
    target.deleteMenuImageButton = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_360_gallery_delete_menu_button, "field 'deleteMenuImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    Remote360GalleryListAdapter.Remote360GalleryViewHolder target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.galleryCardView = null;
    target.thumbnailImageView = null;
    target.timeDateTextView = null;
    target.locationTextView = null;
    target.deleteMenuImageButton = null;

    // Removing the listener drops the anonymous class's captured reference to target, so the
    // holder is no longer reachable through the card view.
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
