/*
 * Finds the WebView of Remote360SinglePictureActivity in the source view and assigns it to its
 * field, failing when the view is missing or of another type; unbind nulls it again and may run
 * only once.
 */
package de.torvatec.connected.lib.remote360.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

/**
 * Bind Views to the class
 */
public class Remote360SinglePictureActivity_ViewBinding implements Unbinder {

    private Remote360SinglePictureActivity target;

    public Remote360SinglePictureActivity_ViewBinding(Remote360SinglePictureActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.remote360_single_picture_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        Remote360SinglePictureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind throws.
        this.target = null;

        target.webView = null;
    }
}
