/*
 * JSON record for SSD information: service id, SSD AID, a long timestamp and two signature
 * strings, all set through the constructor.
 */
package com.brilavio.deviceagent.data.serialization.model;

public class SSDInfoJson {
	public String serviceId;
	public String ssdAid;
	public long timestamp;
	public String signature;
	public String syncSignature;

	public SSDInfoJson(String serviceId, String ssdAid, long timestamp, String signature, String syncSignature) {
		this.serviceId = serviceId;
		this.ssdAid = ssdAid;
		this.timestamp = timestamp;
		this.signature = signature;
		this.syncSignature = syncSignature;
	}
}
