/*
 * Shows one remote history entry: its title becomes the screen title, and its description and icon
 * fill the headline views. The entry arrives as a Parcelable intent extra under the key from
 * RemoteServiceDetailIntents, and a missing entry throws in onCreate. Views are found through a
 * per-activity cache keyed by id.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryDetail;

import java.util.HashMap;

public final class RemoteServiceDetailsActivity extends LoginAwareActivity {
   private HashMap _$_findViewCache;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before showDetails, which looks up its views in it.
      this.setContentView(ResourceIds.layout.activity_remote_service_error_details);
      RemoteHistoryDetail remoteHistory = this.getIntent().getParcelableExtra(RemoteServiceDetailIntents.getExtraKey());
      // Throwing here guarantees that showDetails never receives a null detail.
      if(remoteHistory == null) {
         throw new IllegalArgumentException("Cannot show details of null Remote History".toString());
      } else {
         this.showDetails(remoteHistory);
      }
   }

   private final void showDetails(RemoteHistoryDetail detail) {
      this.setTitle((CharSequence)detail.getTitle());
      TextView remoteErrorHeaderTextView = (TextView)this.getCachedView(ResourceIds.IdResources.remote_error_details_failed_headline);
      remoteErrorHeaderTextView.setText((CharSequence)detail.getDescription());
      ((ImageView)this.getCachedView(ResourceIds.IdResources.remote_error_details_failed_headline_icon)).setImageResource(detail.getDrawableId());
   }

   @Override
   public View getCachedView(int i) {
      // A view that was found is reused on later calls; a null lookup is stored but looked up
      // again next time, because null reads as a miss.
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
      if(view == null) {
         view = this.findViewById(i);
         this._$_findViewCache.put(Integer.valueOf(i), view);
      }

      return view;
   }
}
