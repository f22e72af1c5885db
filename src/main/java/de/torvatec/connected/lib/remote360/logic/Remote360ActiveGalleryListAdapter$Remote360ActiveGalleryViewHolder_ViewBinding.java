/*
 * Wires the active-gallery row holder to its layout. The constructor looks up the card, thumbnail,
 * time/date and location views in the row and stores them on the holder, and it routes card clicks
 * to the holder's onCalleryCardClicked. unbind undoes this exactly once by clearing the holder's
 * fields and removing the card's listener.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class Remote360ActiveGalleryListAdapter$Remote360ActiveGalleryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after it has
   * cleared the holder's reference.
   */
  private View cardView;

  public Remote360ActiveGalleryListAdapter$Remote360ActiveGalleryViewHolder_ViewBinding(final Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder target, View source) {
    this.target = target;

    View view;
    // The card is looked up once and serves both as the holder's galleryCardView and as the click
    // source. The description string only feeds the error raised when the row has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.remote_360_gallery_active_view, "field 'galleryCardView' and method 'onCalleryCardClicked'");
    target.galleryCardView = Utils.castView(view, R.id.remote_360_gallery_active_view, "field 'galleryCardView'", CardView.class);
    cardView = view;
    // sets the click listener through the AppDynamics runtime
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(cardView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalleryCardClicked();
      }
    });
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.remote_360_gallery_thumbnail_active_image, "field 'thumbnailImageView'", ImageView.class);
    target.timeDateTextView = Utils.findRequiredViewAsType(source, R.id.remote_360_gallery_active_time_date_text, "field 'timeDateTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.remote_360_gallery_active_location_text, "field 'locationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder target = this.target;
    // A second call throws rather than doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.galleryCardView = null;
    target.thumbnailImageView = null;
    target.timeDateTextView = null;
    target.locationTextView = null;

    cardView.setOnClickListener(null);
    cardView = null;

  }
}
