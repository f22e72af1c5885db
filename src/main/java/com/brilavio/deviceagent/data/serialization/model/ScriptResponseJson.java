/*
 * JSON form of a script result carrying a status, the rapdu string list and an error message;
 * ScriptResponseAdapter converts it.
 */
package com.brilavio.deviceagent.data.serialization.model;

import java.util.List;

public class ScriptResponseJson {
	public String status;
	public List<String> rapdu;
	public String errorMessage;

	public ScriptResponseJson(String status, List<String> rapdu, String errorMessage) {
		this.status = status;
		this.rapdu = rapdu;
		this.errorMessage = errorMessage;
	}
}
