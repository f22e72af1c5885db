package de.torvatec.connected.lib.destinations.views.contacts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

/**
 * Connects the activity's four view fields and its grant-access click handler to views in the
 * inflated layout.
 */
public class ContactDestinationsSearchActivity_ViewBinding implements Unbinder {
  private ContactDestinationsSearchActivity target;

  /**
   * Kept only so unbind can clear the button's listener; the activity has no field for this
   * button.
   */
  private View grantAccessButtonView;

  public ContactDestinationsSearchActivity_ViewBinding(final ContactDestinationsSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has a different type, so a layout change that drops one of these ids fails when the
    // binding is created.
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_destinations_search_recycler_view, "field 'contactsRecyclerView'", RecyclerView.class);
    target.noContactsLayout = Utils.findRequiredViewAsType(source, R.id.contact_destinations_search_no_access_error_layout, "field 'noContactsLayout'", RelativeLayout.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.contact_search_list_empty_view, "field 'emptyStateView'", EmptyStateView.class);
    target.emptyStateViewParent = Utils.findRequiredViewAsType(source, R.id.contact_destinations_search_empty_list_screen_parent, "field 'emptyStateViewParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_destinations_search_grant_access_button, "method 'showPermissionDialog'");
    grantAccessButtonView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap calls
    // showPermissionDialog only once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPermissionDialog();
      }
    });
  }

  public void unbind() {
    ContactDestinationsSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsRecyclerView = null;
    target.noContactsLayout = null;
    target.emptyStateView = null;
    target.emptyStateViewParent = null;

    // The button keeps a listener that calls the activity, so it is removed along with the field
    // references.
    grantAccessButtonView.setOnClickListener(null);
    grantAccessButtonView = null;
  }
}
