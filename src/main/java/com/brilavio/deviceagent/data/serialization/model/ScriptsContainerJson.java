/*
 * JSON wrapper holding the script list that ScriptsContainerAdapter reads and writes.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.domain.model.payloadvalue.Script;

import java.util.List;

public class ScriptsContainerJson {
	public List<Script> scripts;

	public ScriptsContainerJson(List<Script> scripts) {
		this.scripts = scripts;
	}
}
