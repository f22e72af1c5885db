/*
 * JSON record reporting a result for an AID, tied to a correlation id, with a status string and
 * error description text.
 */
package com.brilavio.deviceagent.data.serialization.model;

public class SSDResponseInfoJson {
	public String correlationId;
	public String aid;
	public String status;
	public String errorDescription;

	public SSDResponseInfoJson(String correlationId, String aid, String status, String errorDescription) {
		this.correlationId = correlationId;
		this.aid = aid;
		this.status = status;
		this.errorDescription = errorDescription;
	}
}
