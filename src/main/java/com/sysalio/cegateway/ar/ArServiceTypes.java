/*
 * Shared AR service types: the error codes, an exception carrying one code with a message, and a
 * seconds/nanoseconds timestamp.
 */
package com.sysalio.cegateway.ar;

import java.io.Serializable;

public interface ArServiceTypes {
	public enum ErrorCode {
	    INTERNAL_ERROR,
	    NOT_IMPLEMENTED,
	    PERMISSION_DENIED,
	    INVALID_ARGUMENT,
	    INVALID_PARAM,
	    INVALID_SUBSCRIPTION_ID
	};
	
	/**
	 * Both fields are public and no constructor sets them, so getMessage may print null for
	 * either.
	 */
	public static class ArServiceException2 extends Exception {

        public ErrorCode error;
		public String errorMsg;

		/**
         * @return the error
         */
        public ErrorCode getError() {
            return error;
        }
        
        /**
         * @return the error message
         */
        public String getErrorMsg() {
            return errorMsg;
        }

        /* (non-Javadoc)
		 * @see java.lang.Throwable#getMessage()
		 */
		@Override
		public String getMessage() {
			return String.format( "error=%s; errorMsg=%s", error, errorMsg );
		}

		
	}
	
	
	/**
	 * Serializable pair of boxed Long fields, and toString prints them as they are, including
	 * null.
	 */
	public static class Timespec implements Serializable {
		public Long tvSec;
		public Long tvNsec;

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return String.format( "ARTimespec(tvSec=%s; tvNsec=%s)", tvSec, tvNsec );
		}
	}

    

}
