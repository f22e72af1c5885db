/*
 * Connects the native host and the page shown in a Humorbot50WebView over a two-port web message
 * channel, and routes each incoming message through a BridgeDispatcher. attach creates or reuses
 * the channel and keeps the first port on the host side with a callback that parses message data
 * as JSON into a BridgeRequest. It then posts the second port to the page. The dispatcher answers
 * through six callbacks: responses go back over the host port, and everything else is forwarded to
 * the web view. The initialized flag and the cached ports persist across attach calls until reset
 * clears both.
 */
package de.prinolix.bmw.humorbot50.messaging;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.google.gson.Gson;

import de.prinolix.bmw.humorbot50.bridge.BridgeDispatcher;
import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50WebView;
import de.prinolix.bmw.humorbot50.util.WebMessagePortKt;
import de.prinolix.bmw.humorbot50.util.WebViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Full implementation for the web message link.
 * Useful to setup the web messaging bridge.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class WebMessageLinkImpl implements WebMessageLink {

    /**
     * Interprets each parsed request and reports its outcome only through the callbacks built in
     * attach.
     */
    private final BridgeDispatcher bridge;
    /**
     * A single Gson instance, reused to parse every incoming message.
     */
    private final Gson gson;

    /**
     * The channel pair from the first obtainPorts call, with index 0 for the host and index 1 for
     * the page; it is reused until reset sets it to null.
     */
    private WebMessagePort[] ports;
    /**
     * Once true, attach does nothing until reset is called.
     */
    private boolean initialized;

    public WebMessageLinkImpl(BridgeDispatcher communicationBridge) {
        bridge = communicationBridge;
        gson = new Gson();
    }

    /**
     * Clearing both fields makes the next attach build a new channel through the web view and post
     * it to the page again.
     */
    @Override
    public void reset() {
        initialized = false;
        ports = null;
    }

    @Override
    public void attach(Humorbot50WebView webView) throws IllegalStateException {
        // Set up only once until reset() is called
        if (!initialized) {
            // The flag is set before any setup work, so if a later step throws, further attach
            // calls still skip setup until reset.
            initialized = true;
            LoggerKt.debug("Setting up web port");
            // This local variable shadows the field; obtainPorts returns the cached pair if there
            // is one.
            WebMessagePort[] ports = obtainPorts(webView);
            // The first port stays with the host, the second one is handed to the page
            WebMessagePort messagePort = ports[0];
            WebMessagePort webPort = ports[1];
            // Runs for each message the page posts on its end of the channel.
            messagePort.setWebMessageCallback(new WebMessagePort.WebMessageCallback() {
                @Override
                public void onMessage(WebMessagePort port, WebMessage message) {
                    if (message != null) {
                        // Gson returns null for null or empty data, which the check below skips;
                        // malformed JSON makes Gson throw, and that exception is not caught here.
                        BridgeRequest request = gson.fromJson(message.getData(), BridgeRequest.class);
                        // A message that yields no request is dropped without a reply.
                        if (request != null) {
                            // The six callbacks are passed in this order: response, error, host
                            // action, event, text, title. Their order must match the parameter
                            // order of handleRequest.
                            bridge.handleRequest(
                                    request,
                                    new Function1<String, Unit>() {
                                        @Override
                                        public Unit invoke(String response) {
                                            handleResponse(response);
                                            return Unit.INSTANCE;
                                        }

                                        // Replies go back over the host port, so the page receives
                                        // them on the port it was handed.
                                        public final void handleResponse(String response) {
                                            WebMessagePortKt.sendWebMessage(messagePort, response);
                                        }
                                    }, new Function1<String, Unit>() {
                                        @Override
                                        public Unit invoke(String errorMessage) {
                                            handleError(errorMessage);
                                            return Unit.INSTANCE;
                                        }

                                        public final void handleError(String errorMessage) {
                                            // Errors, host actions, navigation, web-app opening
                                            // and titles are passed unchanged to the web view, not
                                            // to the page port.
                                            webView.onErrorReceived(errorMessage);
                                        }
                                    }, new Function1<ConditionResult, Unit>() {
                                        @Override
                                        public Unit invoke(ConditionResult hostAction) {
                                            handleHostAction(hostAction);
                                            return Unit.INSTANCE;
                                        }

                                        public final void handleHostAction(ConditionResult hostAction) {
                                            webView.onHostAction(hostAction);
                                        }
                                    }, new Function2<String, String, Unit>() {
                                        @Override
                                        public Unit invoke(String trigger, String callback) {
                                            handleEvent(trigger, callback);
                                            return Unit.INSTANCE;
                                        }

                                        public final void handleEvent(String trigger, String callback) {
                                            // Both strings from the dispatcher are forwarded as
                                            // they are.
                                            webView.onNavigateToConnectedScreen(trigger, callback);
                                        }
                                    }, new Function1<String, Unit>() {
                                        @Override
                                        public Unit invoke(String text) {
                                            handleText(text);
                                            return Unit.INSTANCE;
                                        }

                                        public final void handleText(String text) {
                                            webView.onOpenWebApp(text);
                                        }
                                    }, new Function1<String, Unit>() {
                                        @Override
                                        public Unit invoke(String title) {
                                            handleTitle(title);
                                            return Unit.INSTANCE;
                                        }

                                        public final void handleTitle(String title) {
                                            webView.setPageTitle(title);
                                        }
                                    }
                            );
                        }
                    }
                }
            });
            // Hands the page its end of the channel, with "MessagePort" as the message data and
            // the web view's web app origin passed as the target; the page must take the port from
            // this message before it can send requests.
            WebViewKt.postWebPortMessage(webView, "MessagePort", webPort, webView.getWebAppOrigin());
        }
    }

    /**
     * Obtains the message ports used in a web session.
     *
     * @return the pair of host and web ports
     * @throws IllegalStateException if ports are null
     */
    private WebMessagePort[] obtainPorts(Humorbot50WebView webView) throws IllegalStateException {
        WebMessagePort[] tempChannel;
        // A channel is created only when none is cached; otherwise the stored pair is returned.
        if (this.ports == null) {
            tempChannel = webView.createWebMessageChannel();
            this.ports = tempChannel;
        } else {
            tempChannel = this.ports;
            if (tempChannel == null) {
                throw new IllegalStateException("The communication channel cannot be set to null");
            }
        }

        return tempChannel;
    }
}
