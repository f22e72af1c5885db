/*
 * Looks up the web view by id in the given root view, assigns it to the activity's field, and
 * clears that field again on unbind.
 */
package de.torvatec.connected.lib.eula.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class EulaWebViewPostLoginActivity_ViewBinding implements Unbinder {
  private EulaWebViewPostLoginActivity target;

  public EulaWebViewPostLoginActivity_ViewBinding(EulaWebViewPostLoginActivity target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or the view is not an EulaWebView.
    target.eulaWebView = Utils.findRequiredViewAsType(source, R.id.eula_web_view, "field 'eulaWebView'", EulaWebView.class);
  }

  @Override
  public void unbind() {
    EulaWebViewPostLoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eulaWebView = null;
  }
}
