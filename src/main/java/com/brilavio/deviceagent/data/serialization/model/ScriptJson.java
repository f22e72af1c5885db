/*
 * JSON form of one script: a target, the capdu string list, and a flag for stopping on error.
 */
package com.brilavio.deviceagent.data.serialization.model;

import java.util.List;

public class ScriptJson {
	public String target;
	public List<String> capdu;
	public boolean stopOnError;

	public ScriptJson(String target, List<String> capdu, boolean stopOnError) {
		this.target = target;
		this.capdu = capdu;
		this.stopOnError = stopOnError;
	}
}
