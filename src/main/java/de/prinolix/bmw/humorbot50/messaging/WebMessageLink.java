package de.prinolix.bmw.humorbot50.messaging;

import android.annotation.TargetApi;
import android.os.Build;

import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50WebView;

/**
 * Manages a link between native host and WebView.
 * Basically holds an established MessagePort that is used for communication.
 */
@TargetApi(Build.VERSION_CODES.M)
public interface WebMessageLink {

    /**
     * Clears the link so that the web messaging layer can be set up again.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void reset();

    /**
     * Attach web messaging to the given web view.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void attach(Humorbot50WebView webView) throws IllegalStateException;

}
