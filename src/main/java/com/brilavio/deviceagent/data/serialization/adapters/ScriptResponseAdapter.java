/*
 * Moshi adapter pair that converts a ScriptResponse to and from its flat JSON form, copying
 * status, rapdu and errorMessage field for field in each direction.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.brilavio.deviceagent.data.serialization.model.ScriptResponseJson;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import unnamed.ScriptResponse;

public class ScriptResponseAdapter {
	@ToJson
	public ScriptResponseJson toJson(ScriptResponse response) {
		return new ScriptResponseJson(response.getStatus(), response.getRapdu(), response.getErrorMessage());
	}

	@FromJson
	public ScriptResponse toScriptResponse(ScriptResponseJson scriptResponseJson) {
		// Values are passed through without checks.
		return new ScriptResponse(scriptResponseJson.status, scriptResponseJson.rapdu, scriptResponseJson.errorMessage);
	}
}
