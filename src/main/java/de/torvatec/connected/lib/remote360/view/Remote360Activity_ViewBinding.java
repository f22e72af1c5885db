/*
 * Connects Remote360Activity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. For the five clickable views it also
 * keeps the view and attaches a debouncing click listener that calls the matching activity method.
 * unbind reverses this by nulling every field and removing the listeners, and it may run only
 * once. A missing required view or a wrong type makes the lookup throw, with the quoted field and
 * method names in the message.
 */
package de.torvatec.connected.lib.remote360.view;

import android.view.View;

import butterknife.Unbinder;

import de.torvatec.connected.lib.ResourceIds;

public class Remote360Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private Remote360Activity target;

  /**
   * This field and the four view fields below are kept only so that unbind can remove their click
   * listeners.
   */
  private View warningSignView;

  private View captureViewAndShareView;

  private View centerCarView;

  private View timestampGeoView;

  private View errorMessageView;

  public Remote360Activity_ViewBinding(Remote360Activity target, View view) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null, so after the constructor every bound
    // field holds a view.
    target.bowl_holder = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_bowl_holder, "field 'bowl_holder'", android.widget.RelativeLayout.class);
    target.bowlInitializingProgressBar = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_bowl_initializing_progressbar, "field 'bowlInitializingProgressBar'", android.widget.ProgressBar.class);
    target.driverDisabledLayout = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_driver_disabled_layout, "field 'driverDisabledLayout'", android.widget.LinearLayout.class);
    target.refresh3DViewButton = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_refresh_view_animated_button_layout, "field 'refresh3DViewButton'", de.torvatec.connected.lib.common.widgets.button.AnimatableLoadingButton.class);
    // Clickable views are found once, cast for the field and kept. The description names both the
    // field and the method, so a failed lookup reports both.
    View warningSign = butterknife.internal.Utils.findRequiredView(view, ResourceIds.IdResources.remote_360_warning_sign_image_view, "field 'warningSignImageView' and method 'warningSignImageViewClicked'");
    target.warningSignImageView = butterknife.internal.Utils.castView(warningSign, ResourceIds.IdResources.remote_360_warning_sign_image_view, "field 'warningSignImageView'", android.widget.ImageView.class);
    warningSignView = warningSign;
    // Attaches the listener through the instrumentation helper. DebouncingOnClickListener drops
    // extra clicks that arrive in quick succession before forwarding to the activity.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(warningSignView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warningSignImageViewClicked();
      }
    });
    // Same pattern as the warning sign: bind the field, keep the view and forward debounced
    // clicks.
    View captureViewAndShare = butterknife.internal.Utils.findRequiredView(view, ResourceIds.IdResources.remote_360_capture_view_and_share_button, "field 'captureViewAndShareButton' and method 'captureViewAndShareButtonClicked'");
    target.captureViewAndShareButton = butterknife.internal.Utils.castView(captureViewAndShare, ResourceIds.IdResources.remote_360_capture_view_and_share_button, "field 'captureViewAndShareButton'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    captureViewAndShareView = captureViewAndShare;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(captureViewAndShareView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureViewAndShareButtonClicked();
      }
    });
    View centerCar = butterknife.internal.Utils.findRequiredView(view, ResourceIds.IdResources.remote_360_center_car_button, "field 'centerCarButton' and method 'centerCarButtonClicked'");
    target.centerCarButton = butterknife.internal.Utils.castView(centerCar, ResourceIds.IdResources.remote_360_center_car_button, "field 'centerCarButton'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    centerCarView = centerCar;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(centerCarView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centerCarButtonClicked();
      }
    });
    // The text view itself takes no clicks; they land on its enclosing layout, which is bound
    // next.
    target.timestampGeoTextView = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_timestamp_geo_text_view, "field 'timestampGeoTextView'", android.widget.TextView.class);
    View timestampGeo = butterknife.internal.Utils.findRequiredView(view, ResourceIds.IdResources.remote_360_timestamp_geo_layout, "field 'timestampGeoTextLayout' and method 'timestampGeoTextLayoutClicked'");
    target.timestampGeoTextLayout = butterknife.internal.Utils.castView(timestampGeo, ResourceIds.IdResources.remote_360_timestamp_geo_layout, "field 'timestampGeoTextLayout'", android.widget.LinearLayout.class);
    timestampGeoView = timestampGeo;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(timestampGeoView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timestampGeoTextLayoutClicked();
      }
    });
    View errorMessage = butterknife.internal.Utils.findRequiredView(view, ResourceIds.IdResources.remote_360_errors_text_view, "field 'errorMessageTextView' and method 'errorMessageTextViewClicked'");
    target.errorMessageTextView = butterknife.internal.Utils.castView(errorMessage, ResourceIds.IdResources.remote_360_errors_text_view, "field 'errorMessageTextView'", android.widget.TextView.class);
    errorMessageView = errorMessage;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(errorMessageView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorMessageTextViewClicked();
      }
    });
    target.remote360SnackbarRootLayout = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_snackbar_root_layout, "field 'remote360SnackbarRootLayout'", android.widget.LinearLayout.class);
    target.remote360DriverDisabledTextView = butterknife.internal.Utils.findRequiredViewAsType(view, ResourceIds.IdResources.remote_360_driver_disabled_text_view, "field 'remote360DriverDisabledTextView'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    Remote360Activity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbinding.
    target.bowl_holder = null;
    target.bowlInitializingProgressBar = null;
    target.driverDisabledLayout = null;
    target.refresh3DViewButton = null;
    target.warningSignImageView = null;
    target.captureViewAndShareButton = null;
    target.centerCarButton = null;
    target.timestampGeoTextView = null;
    target.timestampGeoTextLayout = null;
    target.errorMessageTextView = null;
    target.remote360SnackbarRootLayout = null;
    target.remote360DriverDisabledTextView = null;

    // Each listener is removed with setOnClickListener(null), and then the kept view reference is
    // dropped.
    warningSignView.setOnClickListener(null);
    warningSignView = null;
    captureViewAndShareView.setOnClickListener(null);
    captureViewAndShareView = null;
    centerCarView.setOnClickListener(null);
    centerCarView = null;
    timestampGeoView.setOnClickListener(null);
    timestampGeoView = null;
    errorMessageView.setOnClickListener(null);
    errorMessageView = null;
  }
}
