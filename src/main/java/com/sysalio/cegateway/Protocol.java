/*
 * Defines the data types, exceptions and reason codes that the gateway calls and callbacks
 * exchange, all nested in one interface so that any implementing type can use them unqualified.
 * Record classes are Serializable, with public mutable fields and a no-argument constructor, and
 * are filled by setting fields directly. Each exception carries its cause in a public reason
 * field, set after construction, which getMessage formats as "reason=<value>". The KPI response
 * records repeat the request number and time fields of the request header.
 */
package com.sysalio.cegateway;

import java.io.Serializable;

public interface Protocol
{
	/**
	 * Describes one SDL service. Every field is a boxed type, so any of them may be null, and
	 * priority and severity share the ServicePriority scale.
	 */
	public static class SdlService implements Serializable
	{
		/**
		 * Leaves every field null; callers fill the public fields afterwards.
		 */
		public SdlService ()
		{
		}
		
		public SdlService (
			String deviceName,
			String deviceId,
			String appName,
			String serviceName,
			Long allowedBandwidth,
			ServicePriority priority,
			ServicePriority severity,
			Long bufferSize,
			Long capacity
		) {
			this.deviceName = deviceName;
			this.deviceId = deviceId;
			this.appName = appName;
			this.serviceName = serviceName;
			this.allowedBandwidth = allowedBandwidth;
			this.priority = priority;
			this.severity = severity;
			this.bufferSize = bufferSize;
			this.capacity = capacity;
		}

		public String deviceName;

		public String deviceId;

		public String appName;

		public String serviceName;

		public Long allowedBandwidth;

		public ServicePriority priority;

		public ServicePriority severity;

		public Long bufferSize;

		public Long capacity;

		@Override
		public String toString ()
		{
			// Each field is printed through %s, so unset fields appear as "null".
			return String.format ( "SDL_Service(deviceName=%s; deviceId=%s; appName=%s; serviceName=%s; allowedBandwidth=%s; priority=%s; severity=%s; bufferSize=%s; capacity=%s)",
				deviceName, deviceId, appName, serviceName, allowedBandwidth, priority, severity, bufferSize, capacity );
		}
	}
	/**
	 * The reason field is not set by any constructor, so a newly created exception reports
	 * "reason=null" until a caller assigns it.
	 */
	public static class SdlException extends Exception
	{
		public SdlException ()
		{
		}
		
		@Override
		public String getMessage ()
		{
			return String.format ( "reason=%s",
				reason );
		}
		
		public SdlErrorReason reason;
	}
	public static enum SdlErrorReason
	{
		INVALID_ARGUMENT,
		ALREADY_IN_USE,
		PERMISSION_DENIED,
		INADEQUATE_ENTITLEMENT,
		INVALID_LINK,
		INVALID_SERVICE,
		BANNED_FOR_LIFECYCLE,
		EXCEEDS_BUFFER_SIZE
	}
	public static enum LinkResponse
	{
		ACCEPT_LINK,
		REJECT_BUSY,
		REJECT_INVALID_ARGUMENT
	}
	/**
	 * Ordered from MINIMUM (ordinal 0) to MAXIMUM (ordinal 6), so comparing ordinals ranks
	 * priorities.
	 */
	public static enum ServicePriority
	{
		MINIMUM,
		LOWER,
		LOW,
		MEDIUM,
		HIGH,
		HIGHER,
		MAXIMUM
	}
	/**
	 * Unlike the other exceptions here, it also exposes its reason through getReason, which
	 * returns the same public field.
	 */
	public static class DataException extends Exception
	{
		public DataException ()
		{
		}
		
		@Override
		public String getMessage ()
		{
			return String.format ( "reason=%s",
				reason );
		}
		
		public DataErrorReason getReason ()
		{
			return reason;
		}
		
		public DataErrorReason reason;
	}
	public static enum DataErrorReason
	{
		INVALID_ARGUMENT,
		DATA_SIZE_EXCEEDED,
		ALREADY_IN_USE,
		PERMISSION_DENIED,
		UNKNOWN_OAP_APP
	}
	public static class AccessException extends Exception
	{
		public AccessException ()
		{
		}
		
		@Override
		public String getMessage ()
		{
			return String.format ( "reason=%s",
				reason );
		}
		
		public AccessErrorReason reason;
	}
	public static class FileTransferException extends Exception
	{
		public FileTransferException ()
		{
		}
		
		@Override
		public String getMessage ()
		{
			return String.format ( "reason=%s",
				reason );
		}
		
		public FileTransferErrorReason reason;
	}
	public static class SourceException extends Exception
	{
		public SourceException ()
		{
		}
		
		@Override
		public String getMessage ()
		{
			return String.format ( "reason=%s",
				reason );
		}
		
		public SourceErrorReason reason;
	}
	public static enum AccessErrorReason
	{
		INVALID_ARGUMENT,
		PERMISSION_DENIED
	}
	public static enum FileTransferErrorReason
	{
		ABORTED,
		INVALID_ARGUMENT,
		INTERNAL_ERROR,
		PERMISSION_DENIED
	}
	public static enum SourceErrorReason
	{
		ANOTHER_SOURCE_ACTIVE
	}
	/**
	 * The serial number, the time and the raw payload of one KPI broadcast, delivered to the
	 * KPI_onData callbacks.
	 */
	public static class KpiBroadcastData implements Serializable
	{
		public KpiBroadcastData ()
		{
		}

		public Integer serialNumber;

		public Long currentTime;

		public byte[] data;

		@Override
		public String toString ()
		{
			return String.format ( "KPI_BroadcastData(serialNumber=%s; currentTime=%s; data=%s)",
				serialNumber, currentTime, data );
		}
		
		public byte[] getData ()
		{
			return data;
		}
	}
	/**
	 * Repeats the three KpiResponseHeader fields instead of extending it, and adds the generated
	 * payload.
	 */
	public static class KpiFetchResponse implements Serializable
	{
		public KpiFetchResponse ()
		{
		}

		public Integer requestNumber;

		public Long requestTime;

		public Long halfWayTime;

		public byte[] generatedData;

		@Override
		public String toString ()
		{
			return String.format ( "KPI_FetchResponse(requestNumber=%s; requestTime=%s; halfWayTime=%s; generatedData=%s)",
				requestNumber, requestTime, halfWayTime, generatedData );
		}
	}
	/**
	 * Same header fields as KpiFetchResponse, carrying the echoed bytes instead of generated ones.
	 */
	public static class KpiEchoResponse implements Serializable
	{
		public KpiEchoResponse ()
		{
		}

		public Integer requestNumber;

		public Long requestTime;

		public Long halfWayTime;

		public byte[] echoedData;

		@Override
		public String toString ()
		{
			return String.format ( "KPI_EchoResponse(requestNumber=%s; requestTime=%s; halfWayTime=%s; echoedData=%s)",
				requestNumber, requestTime, halfWayTime, echoedData );
		}
	}
	/**
	 * Reports only the size of the received data, not the bytes themselves.
	 */
	public static class KpiPingResponse implements Serializable
	{
		public KpiPingResponse ()
		{
		}

		public Integer requestNumber;

		public Long requestTime;

		public Long halfWayTime;

		public Integer receivedDataSize;

		@Override
		public String toString ()
		{
			return String.format ( "KPI_PingResponse(requestNumber=%s; requestTime=%s; halfWayTime=%s; receivedDataSize=%s)",
				requestNumber, requestTime, halfWayTime, receivedDataSize );
		}
	}
	public static class KpiResponseHeader implements Serializable
	{
		public KpiResponseHeader ()
		{
		}

		public Integer requestNumber;

		public Long requestTime;

		public Long halfWayTime;

		@Override
		public String toString ()
		{
			return String.format ( "KPI_ResponseHeader(requestNumber=%s; requestTime=%s; halfWayTime=%s)",
				requestNumber, requestTime, halfWayTime );
		}
	}
	public static class KpiRequestHeader implements Serializable
	{
		public KpiRequestHeader ()
		{
		}
		
		/**
		 * Sets both fields; the no-argument form leaves them null.
		 */
		public KpiRequestHeader (
			Integer requestNumber,
			Long requestTime
		) {
			this.requestNumber = requestNumber;
			this.requestTime = requestTime;
		}

		public Integer requestNumber;

		public Long requestTime;

		@Override
		public String toString ()
		{
			return String.format ( "KPI_RequestHeader(requestNumber=%s; requestTime=%s)",
				requestNumber, requestTime );
		}
	}
}
