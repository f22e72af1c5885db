/*
 * Turns the params of an exit request into a ConditionResult. The string array under "conditions"
 * gives Accepted; anything else, including params that are not an object, gives Declined. One
 * stateless instance is shared through INSTANCE, and invoke only casts to BridgeRequest and
 * delegates.
 */
package de.prinolix.bmw.humorbot50.bridge;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.prinolix.bmw.humorbot50.bridge.model.BridgeRequest;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConditionsParser extends Lambda implements Function1 {
	public static final ConditionsParser INSTANCE = new ConditionsParser();

	@Override
	public Object invoke(Object o) {
		return parseConditions((BridgeRequest) o);
	}

	/**
	 * Parses the [BridgeRequest] and creates a [ConditionResult] depending on the requests'
	 * result.
	 *
	 * @param request to be parsed to obtain the [conditions] key of the [params] [JsonObject]
	 * @return [ConditionResult.Accepted] containing the parsed list of conditions if the conditions
	 * are present, [ConditionResult.Declined] otherwise.
	 */
	public final ConditionResult parseConditions(BridgeRequest request) {
		// Stays null unless Gson reads an array, and a null here selects Declined at the end.
		String[] conditions = null;

		JsonElement params = request.getParams();
		if (params instanceof JsonObject) {
			JsonElement element = ((JsonObject) params).get("conditions");
			if (element != null) {
				// For {"conditions":["a","b"]} this yields ["a","b"]. A value Gson cannot read as
				// a string array throws, is swallowed, and leads to Declined.
				try {
					Gson gson = new Gson();
					conditions = gson.fromJson(element, String[].class);
				} catch (Exception e) {}

			}
		}

		return conditions == null
				? (ConditionResult) new ConditionResult.Declined()
				: (ConditionResult) new ConditionResult.Accepted(conditions);
	}

	ConditionsParser() {
		super(1);
	}
}
