/*
 * Binds the two views of ConfigurationLoadingFragment from an inflated layout and later releases
 * them.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class ConfigurationLoadingFragment_ViewBinding implements Unbinder {
  private ConfigurationLoadingFragment target;

  public ConfigurationLoadingFragment_ViewBinding(ConfigurationLoadingFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another type, so a
    // layout mismatch fails at bind time.
    target.configLoadingArea = Utils.findRequiredViewAsType(source, R.id.configuration_loading_area,
        "field 'configLoadingArea'", ViewGroup.class);
    target.configLoadingPb = Utils.findRequiredViewAsType(source, R.id.configuration_loading_progress_bar,
        "field 'configLoadingPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConfigurationLoadingFragment target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.configLoadingArea = null;
    target.configLoadingPb = null;
  }
}
