/*
 * JSON body that combines the mobile application, the list of secure elements and the device into
 * one object sent or read as a whole.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.Device;
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.MobileApplication;

import java.util.List;

public class NotifyDeviceIdJson {

	public MobileApplication mobileApplication;

	/**
	 * The field name se is the JSON key, so renaming it changes the wire format.
	 */
	public List<SecureElement> se;

	public Device device;

	public NotifyDeviceIdJson(MobileApplication mobileApplication,
			List<SecureElement> se,
			Device device) {
		this.mobileApplication = mobileApplication;
		this.se = se;
		this.device = device;
	}
}
