package de.prinolix.bmw.humorbot50.bridge;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Registers callbacks for one request; onClimate is the only handler taking two strings, every
 * other handler gets a single value or a ConditionResult.
 */
public interface BridgeDispatcher {
	void registerHandlers(
			final BridgeRequest request,
			final Function1<? super java.lang.String, Unit> onSuccess,
			final Function1<? super java.lang.String, Unit> onFailure,
			final Function1<? super ConditionResult, Unit> onConditionResult,
			final Function2<? super java.lang.String, ? super java.lang.String, Unit> onClimate,
			final Function1<? super java.lang.String, Unit> onEvent,
			final Function1<? super java.lang.String, Unit> onValue
	);
}
