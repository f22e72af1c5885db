/*
 * Connects the layout's logout button to AppLockActivity.onLogoutButtonClick when ButterKnife
 * binds the activity, and removes that link on unbind.
 */
package de.torvatec.connected.lib.pin.managers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class AppLockActivity_ViewBinding implements Unbinder {
  private AppLockActivity target;

  private View logoutButton;

  public AppLockActivity_ViewBinding(AppLockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.pin_code_logout_button, "method 'onLogoutButtonClick'");
    logoutButton = view;
    // The debounced listener is installed through an instrumentation wrapper instead of a direct
    // setOnClickListener call.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutButton.setOnClickListener(null);
    logoutButton = null;
  }
}
