/*
 * Flat JSON pair of a secure element's type code and id.
 */
package com.brilavio.deviceagent.data.serialization.model;

public class SecureElementJson {
	public String type;
	public String id;

	public SecureElementJson(String type, String id) {
		this.type = type;
		this.id = id;
	}
}
