/*
 * Wires ActivityScreenFragment's view fields and its floating button click to views found in a
 * given root. The constructor looks up each required view by id and assigns it to the fragment,
 * registering a debouncing click listener on the button through InstrumentationCallbacks that
 * calls addDestinationClicked. unbind reverses this once: it nulls every field, removes the click
 * listener and throws if called a second time.
 */
package de.torvatec.connected.lib.activity_screen.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

public class ActivityScreenFragment_ViewBinding implements Unbinder {
  private ActivityScreenFragment target;

  private View addDestinationView;

  public ActivityScreenFragment_ViewBinding(final ActivityScreenFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text only labels the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_destination_button, "field 'addDestinationButton' and method 'addDestinationClicked'");
    target.addDestinationButton = Utils.castView(view, R.id.add_destination_button, "field 'addDestinationButton'", FloatingActionButton.class);
    // Kept so unbind can detach the listener after the fragment's field has been nulled.
    addDestinationView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid repeated taps
    // lead to a single requestRefresh.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDestinationClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_screen_recycler_view, "field 'recyclerView'", EmptyStateRecyclerView.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.activity_screen_empty_view, "field 'emptyStateView'", EmptyStateView.class);
    target.activityScreenLayout = Utils.findRequiredViewAsType(source, R.id.activity_screen_main_layout, "field 'activityScreenLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_screen_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityScreenFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addDestinationButton = null;
    target.recyclerView = null;
    target.emptyStateView = null;
    target.activityScreenLayout = null;
    target.refreshLayout = null;

    addDestinationView.setOnClickListener(null);
    addDestinationView = null;
  }
}
