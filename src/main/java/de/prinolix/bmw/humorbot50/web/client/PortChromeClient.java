/*
 * Chrome client that sends window-creation requests to an external browser and copies the page's
 * JavaScript console output into the app log.
 */
package de.prinolix.bmw.humorbot50.web.client;

import android.content.Context;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import de.prinolix.bmw.humorbot50.util.ContextUtilsKt;

public final class PortChromeClient extends WebChromeClient {


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        LoggerKt.debug("WebChromeClient requested to create a separate window. Evaluating data...");
        // Without a view there is no hit test to read, so the default handling decides.
        if (view == null) return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        // The hit test's extra holds the target of the link that asked for the window.
        WebView.HitTestResult result = view.getHitTestResult();
        String data = result.getExtra();
        Context context = view.getContext();
        // Whether the window counts as handled is left to the helper's result.
        return ContextUtilsKt.openInExternalBrowser(context, data);
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage == null) return false;
        LoggerKt.debug("JS console: " + formatConsoleMessage(consoleMessage));
        // Returning true marks the message as handled; a null message returns false and keeps the
        // default handling.
        return true;
    }

    private String formatConsoleMessage(ConsoleMessage console) {
        return console.messageLevel() + " -> " + console.message() + " in line " + console.lineNumber() + " and source " + console.sourceId();
    }

}
