/*
 * Moshi adapter pair that writes a ScriptsContainer as JSON holding only its script list, and
 * rebuilds a container from that list.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.brilavio.deviceagent.data.serialization.model.ScriptsContainerJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.ScriptsContainer;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.io.IOException;

public class ScriptsContainerAdapter {
	@ToJson
	public ScriptsContainerJson toJson(ScriptsContainer scriptsContainer) {
		return new ScriptsContainerJson(scriptsContainer.getScripts());
	}

	@FromJson
	public ScriptsContainer toScript(ScriptsContainerJson scriptsContainerJson) throws IOException {
		// The second constructor argument is not part of the JSON, so a decoded container always
		// gets an empty string for it and a round trip drops whatever value the original held.
		return new ScriptsContainer(scriptsContainerJson.scripts, "");
	}
}
