/*
 * Converts a public ServiceCapabilities description into the Protocol.SdlService value sent over
 * the link. The names, bandwidth, buffer size and capacity are copied as they are, while both
 * priority and severity go through the same ServiceLevel-to-ServicePriority mapping.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink;

import com.sysalio.cegateway.Protocol;
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceCapabilities;
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceLevel;

import kotlin.NoWhenBranchMatchedException;

/**
 * Mapper for remoting and internal SmartDeviceService objects
 */
public final class SmartDeviceServiceMapper {

	public static final class Transform {

		private Transform() {
		}

		public static Protocol.SdlService toEtchService(final ServiceCapabilities capabilities) {

			return new Protocol.SdlService(
					capabilities.getDeviceName(),
					capabilities.getDeviceId(),
					capabilities.getAppName(),
					capabilities.getServiceName(),
					capabilities.getBandWidth(),
					toEtchLevel(capabilities.getPriority()),
					toEtchLevel(capabilities.getSeverity()),
					capabilities.getBufferSize(),
					capabilities.getCapacity());
		}

		/**
		 * Maps each ServiceLevel constant to the ServicePriority constant of the same name, so
		 * severity is expressed as a priority too. A null level fails with NullPointerException at
		 * the switch, and a constant without a case reaches the exception below.
		 */
		private static Protocol.ServicePriority toEtchLevel(final ServiceLevel level) {
			switch (level) {
			case MINIMUM:
				return Protocol.ServicePriority.MINIMUM;
			case LOWER:
				return Protocol.ServicePriority.LOWER;
			case LOW:
				return Protocol.ServicePriority.LOW;
			case MEDIUM:
				return Protocol.ServicePriority.MEDIUM;
			case HIGH:
				return Protocol.ServicePriority.HIGH;
			case HIGHER:
				return Protocol.ServicePriority.HIGHER;
			case MAXIMUM:
				return Protocol.ServicePriority.MAXIMUM;
			}
			throw new NoWhenBranchMatchedException();
		}

	}

	public static final Transform Transform = new Transform();

}
