package de.prinolix.bmw.humorbot50.bridge;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Handles one request from the web app; onNavigationToConnectedScreenRequested is the only
 * handler taking two strings, every other handler gets a single value or a ConditionResult.
 */
public interface BridgeDispatcher {
	void handleRequest(
			final BridgeRequest request,
			final Function1<? super java.lang.String, Unit> onResponseReady,
			final Function1<? super java.lang.String, Unit> onShowErrorScreen,
			final Function1<? super ConditionResult, Unit> onHostApplicationInteractionNeeded,
			final Function2<? super java.lang.String, ? super java.lang.String, Unit> onNavigationToConnectedScreenRequested,
			final Function1<? super java.lang.String, Unit> onOpenWebAppRequested,
			final Function1<? super java.lang.String, Unit> onSetPageTitle
	);
}
