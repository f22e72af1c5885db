/*
 * Routes each bridge request from the web page to the matching action, chosen by the request's
 * resolved function. The actions are synchronous getters on UserSettings, asynchronous observers
 * and permission prompts, Android activities started with the context, or the UI callbacks passed
 * into handleRequest. Every call builds fresh ResponseCallback, PinCallback and PermissionCallback
 * objects, so replies carry the current request's uuid and leave through the caller's
 * onResponseReady. Asynchronous results come back through small forwarder objects that end in
 * ResponseCallback.sendResponse. Request kinds with no Android behaviour are only logged, and
 * unknown ones produce a warning instead of a reply.
 */
package de.prinolix.bmw.humorbot50.bridge;

import static de.prinolix.bmw.humorbot50.logging.LoggerKt.debug;
import static de.prinolix.bmw.humorbot50.logging.LoggerKt.warn;
import static de.prinolix.bmw.humorbot50.util.ContextUtilsKt.openAppDetailsSettings;
import static de.prinolix.bmw.humorbot50.util.ContextUtilsKt.openInExternalBrowser;
import static de.prinolix.bmw.humorbot50.util.ContextUtilsKt.openPhoneCallIntent;
import static de.prinolix.bmw.humorbot50.util.JsonUtilsKt.jsonStringOrNull;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;
import de.prinolix.bmw.humorbot50.bridge.model.PermissionResolver;
import de.prinolix.bmw.humorbot50.session.UserSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles incoming {@link BridgeRequest}s and calls the correct logic depending on the
 * function name.
 *
 * @property webAppConfigurationProvider The [UserSettings] instance that provides
 * the required android dependent logic for the different bridge requests.
 */
public final class CommunicationBridge implements BridgeDispatcher {

	public CommunicationBridge(UserSettings webAppConfigurationProvider, Context context) {
		this.webAppConfigurationProvider = webAppConfigurationProvider;
		this.context = context;
	}
	
	/**
	 * Source of every value and host interaction the bridge answers with; being final, it stays
	 * the same for the bridge's lifetime.
	 */
	private final UserSettings webAppConfigurationProvider;
	/**
	 * Used only to start Android activities: phone calls, the external browser and the app details
	 * settings.
	 */
	private final Context context;
	

	/**
	 * Handles the correct bridge call depending on the given [BridgeRequest] by calling the
	 * associated function of the [UserSettings] instance.
	 *
	 * @param request the request that was received from the website to execute the specific operation associated with it
	 * @param onResponseReady the function that will send back the response to the website
	 * @param onShowErrorScreen executes the necessary logic to show the network error screen
	 * @param onHostApplicationInteractionNeeded runs the logic that will trigger the interaction with the host application
	 * @param onNavigationToConnectedScreenRequested navigates to the requested screen, with optional additional info
	 * @param onOpenWebAppRequested opens the web app given in the request
	 * @param onSetPageTitle sets the page title given as argument
	 */
	@Override
	public void handleRequest(
		BridgeRequest request,
        Function1<? super String, Unit> onResponseReady,
        Function1<? super String, Unit> onShowErrorScreen,
        Function1<? super ConditionResult, Unit> onHostApplicationInteractionNeeded,
        Function2<? super String, ? super String, Unit> onNavigationToConnectedScreenRequested,
        Function1<? super String, Unit> onOpenWebAppRequested,
        Function1<? super String, Unit> onSetPageTitle) {
            debug("CommunicationBridge: Request received -> " + request);

            // Bound to this request, so every getter below answers with the request's uuid. A null
            // value becomes a rejectWithError response, and a request without a uuid gets no
            // response at all.
            ResponseCallback responseCallback =
                    new ResponseCallback(request, onResponseReady);
            // The shared singleton is enough because parseConditions keeps all its data in locals.
            ConditionsParser conditionsParser = ConditionsParser.INSTANCE;
            // Built before the switch, although only REQUEST_PERMISSION and AUTHENTICATE_USER use
            // these two. Both write straight to onResponseReady and receive the uuid as an
            // argument rather than holding the request.
            PermissionCallback permissionCallback = new PermissionCallback(onResponseReady);
            PinCallback pinCallback = new PinCallback(onResponseReady);
		// Opens "tel:" URLs, other schemes are only logged
		class UrlSchemeHandler extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				handleUrl((String) o);
				return Unit.INSTANCE;
			}
			/**
			 * A null param does nothing. The prefix test is case-sensitive, so "tel:123" opens the
			 * dialer while "TEL:123" or an https address only logs that the scheme is unsupported.
			 */
			public final void handleUrl(String param) {
                if (param != null) {
                    if (StringsKt.startsWith(param, "tel:", false)) {
                        openPhoneCallIntent(context, Uri.parse(param));
                    } else {
                        debug("Scheme not supported");
                    }
                }
			}

			UrlSchemeHandler() {
				super(1);
			}
		}

            // Created per request; only TRY_OPEN_SCHEME uses it, calling handleUrl directly rather
            // than invoke.
            UrlSchemeHandler urlSchemeHandler = new UrlSchemeHandler();

            // Mapping our bridge functions to the current instance of UserSettings
            switch (request.resolveFunction()) {
                // Each plain getter answers with one UserSettings value, which is handed to
                // onResponseReady before handleRequest returns.
                case GET_GATEWAY_DOMAIN_NAME:
                    responseCallback.sendResponse(webAppConfigurationProvider.getGatewayDomainName());
                    break;

                case GET_GATEWAY_API_HEADER_KEY:
                    responseCallback.sendResponse(webAppConfigurationProvider.getGatewayApiHeaderKey());
                    break;

                case GET_GATEWAY_API_HEADER_VALUE:
                    responseCallback.sendResponse(webAppConfigurationProvider.getGatewayApiHeaderValue());
                    break;

                case GET_BRAND:
                    responseCallback.sendResponse(webAppConfigurationProvider.getBrand());
                    break;

                case GET_APP_ID:
                    responseCallback.sendResponse(webAppConfigurationProvider.getAppId());
                    break;

                case GET_OEM_NAME:
                    responseCallback.sendResponse(webAppConfigurationProvider.getOemName());
                    break;

                case GET_COUNTRY:
                    responseCallback.sendResponse(webAppConfigurationProvider.getCountry());
                    break;

                case GET_REGION:
                    responseCallback.sendResponse(webAppConfigurationProvider.getRegion());
                    break;

                case GET_BUILD_NUMBER:
                    responseCallback.sendResponse(webAppConfigurationProvider.getBuildNumber());
                    break;

                case GET_APP_VERSION:
                    responseCallback.sendResponse(webAppConfigurationProvider.getAppVersion());
                    break;

                case GET_INSTRUMENTATION_KEY:
                    responseCallback.sendResponse(webAppConfigurationProvider.getInstrumentationKey());
                    break;

                case GET_LOCALE:
                    responseCallback.sendResponse(webAppConfigurationProvider.getLocale());
                    break;

                case GET_LANGUAGE:
                    responseCallback.sendResponse(webAppConfigurationProvider.getLanguage());
                    break;

                case GET_DEVICE_MODEL:
                    responseCallback.sendResponse(webAppConfigurationProvider.getDeviceModel());
                    break;

                case GET_CLIENT_OS:
                    responseCallback.sendResponse(webAppConfigurationProvider.getClientOs());
                    break;

                case GET_CLIENT_OS_VERSION:
                    responseCallback.sendResponse(webAppConfigurationProvider.getClientOsVersion());
                    break;

                // The host is asked for permission with the params read as a string. Its boolean
                // answer reaches AuthCallback, which reports it through PinCallback as success or
                // an "Invalid PIN" rejection.
                case AUTHENTICATE_USER:
                    webAppConfigurationProvider.requestPermissionFromHost(
                        jsonStringOrNull(request.getParams()),
                        (Function1<? super Boolean, Unit>) new AuthCallback(pinCallback, request));
                    break;

                // Sends no response to the page. The parsed ConditionResult, Accepted with the
                // conditions array or Declined, goes to the host interaction callback instead.
                case EXIT:
                    onHostApplicationInteractionNeeded.invoke(conditionsParser
                            .parseConditions(request));
                    break;

                // The observe methods take a callback instead of returning a value. Whenever it is
                // called, the forwarder passes the value to responseCallback, so a null arrives at
                // the page as a rejectWithError response.
                case GET_USER_ID:
                    webAppConfigurationProvider.observeUserId(
                        (Function1<String, Unit>) new UserIdCallback(responseCallback));
                    break;

                case GET_GEO_COUNTRY:
                    webAppConfigurationProvider.observeGeoCountry(
                        (Function1<? super String, Unit>) new GeoCountryCallback(responseCallback));
                    break;

                // Both kinds open the params string in the external browser and send no response.
                case OPEN_IN_BROWSER:
                case OPEN_IN_STORE:
                    openInExternalBrowser(context, jsonStringOrNull(request.getParams()));
                    break;

                case OPEN_WEB_APP:
                    onOpenWebAppRequested
                        .invoke(jsonStringOrNull(request.getParams()));
                    break;

                // This and the other log-only kinds never send a response for their uuid.
                case LOADING_CONTENT_FINISHED:
                    debug("Received loadingContentFinished. Doing nothing...");
                    break;

                case SET_WEB_PAGE_TITLE:
                    onSetPageTitle
                        .invoke(jsonStringOrNull(request.getParams()));
                    break;

                // Accepts an object such as {"identifier":"home","additionalInfo":"x"} or a bare
                // value. With the object form both fields are read; otherwise identifier stays
                // null and the params themselves go through jsonStringOrNull.
                case SEGUE:
                    String identifier = null;
                    String additionalInfo = null;

                    JsonElement params = request.getParams();
                    if (params instanceof JsonObject) {
                        String s = null;
                        // A missing field yields null. A value Gson cannot read as a string, such
                        // as a nested object, throws and is swallowed, which also leaves null.
                        JsonElement element = ((JsonObject) params).get("identifier");
                        if (element != null) {
                            try {
                                Gson gson = new Gson();
                                s = gson.fromJson(element, String.class);
                            } catch (Exception e) { }

                        }

                        identifier = s;
                    }

                    // Read independently of identifier, so additionalInfo is still taken from an
                    // object whose identifier was missing or unreadable.
                    params = request.getParams();
                    String s = null;
                    if (params instanceof JsonObject) {
                        JsonElement element = ((JsonObject) params).get("additionalInfo");
                        if (element != null) {
                            try {
                                Gson gson = new Gson();
                                s = gson.fromJson(element, String.class);
                            } catch (Exception e) { }
                        }
                    }
                    additionalInfo = s;

                    // With {"identifier":"home"} this navigates to "home" with null
                    // additionalInfo. With an object lacking a readable identifier, the target
                    // falls back to jsonStringOrNull of the params.
                    onNavigationToConnectedScreenRequested
                        .invoke(identifier != null ? identifier :
                                jsonStringOrNull(request.getParams()), additionalInfo);
                    break;

                // The message is fixed text and nothing is sent back to the page.
                // HIDE_NETWORK_ERROR_SCREEN below only logs, so no path here hides the screen
                // again.
                case SHOW_NETWORK_ERROR_SCREEN:
                    onShowErrorScreen
                        .invoke("Bridge is requesting to show network error screen");
                    break;

                case HIDE_NETWORK_ERROR_SCREEN:
                    debug("Received hideNetworkErrorScreen. Doing nothing...");
                    break;

                case GET_CONNECTED_DRIVE_COUNTRY:
                    webAppConfigurationProvider.observeConnectedDriveCountry(
                        (Function1<? super String, Unit>) new ConnectedDriveCountryCallback(responseCallback));
                    break;

                // Opens this app's system settings page without replying.
                case LAUNCH_SETTINGS:
                    openAppDetailsSettings(context);
                    break;

                // ResponseForwarder behaves like the other forwarders: the token goes unchanged to
                // sendResponse.
                case GET_GATEWAY_TOKEN:
                    webAppConfigurationProvider.observeGatewayToken(
                            (Function1<String, Unit>) new ResponseForwarder(responseCallback));
                    break;

                case PERFORM_NATIVE_ACTION:
                    debug("Received performNativeAction. Doing nothing...");
                    break;

                case NATIVE_ACTION:
                    debug("Received nativeAction. Doing nothing...");
                    break;

                case SET_BACK_BUTTON_TITLE:
                    debug("Received setBackButtonTitle. Doing nothing...");
                    break;

                case SET_NAV_BAR_HIDDEN:
                    debug("Received setNavigationBarHidden. Doing nothing...");
                    break;

                case SET_VALUE_FOR_KEY:
                    debug("Received setValueForKey. Doing nothing...");
                    break;
                    
                case TRY_OPEN_SCHEME:
                    urlSchemeHandler.handleUrl(jsonStringOrNull(request.getParams()));
                    break;

                // The coordinates are serialised with toJson before sending; a null location
                // becomes a rejectWithError response.
                case CURRENT_LOCATION:
                    webAppConfigurationProvider.observeCoordinates(
                            (Function1<? super Coordinates, Unit>) new CurrentLocationCallback(
                                    responseCallback));
                    break;

                // The braces keep the local variable inside this case. PermissionResolver gets the
                // request uuid and the params string. The boolean outcome goes to
                // RequestPermissionCallback, which passes it to PermissionCallback with the same
                // uuid. As a result, true, false and null give granted, "Denied" and "Not
                // determined" responses.
                case REQUEST_PERMISSION: {
                    PermissionResolver type =
                            new PermissionResolver(request.getUuid(),
                                    jsonStringOrNull(request.getParams()));
                    webAppConfigurationProvider
                        .requestPermission(
                                type,
                                (Function1<? super Boolean, Unit>) new RequestPermissionCallback(
                                        permissionCallback,
                                        request));
                    break;
                }

                // Only a warning with the function name and uuid is logged; the page receives no
                // response.
                case NOT_SUPPORTED_BRIDGE_FUNCTION:
                    warn("Operation not supported: "
                            + request.getFunctionName()
                            + " - "
                            + request.getUuid());
            }
}
        
}
