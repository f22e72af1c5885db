/*
 * Gson model of an error body shaped {"error": {"code": n, "description": "..."}}, added on top of
 * ApiException's status code; ErrorHandler parses response bodies into this class or a subclass.
 */
package com.torvatec.remote.remoteCommunication.errors;

import com.google.gson.annotations.SerializedName;

public class ApiErrorResponse extends ApiException {

    @SerializedName("error")
    protected ErrorBody error;

    public void setError(ErrorBody error) {
        this.error = error;
    }

    /**
     * -1 when no error object was parsed, for example from a body of {}.
     */
    public int getErrorCode() {
        return (error == null) ? -1 : error.code;
    }

    public String getDescription() {
        // Never null: a missing object or a missing description both give an empty string.
        return (error == null || error.description == null) ? "" : error.description;
    }

    public static class ErrorBody {

        @SerializedName("code")
        protected int code;

        @SerializedName("description")
        protected String description;

        public ErrorBody() {
        }

        public ErrorBody(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Equal when the codes match and the descriptions are both null or equal; hashCode uses
         * the same two fields, so ErrorBody(404, null) hashes to 31 * 404 = 12524.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ErrorBody that = (ErrorBody) o;
            if (code != that.code) return false;
            return (description != null)? description.equals(that.description) : that.description == null;
        }

        @Override
        public int hashCode() {
            int result = code;
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }
    }

}
