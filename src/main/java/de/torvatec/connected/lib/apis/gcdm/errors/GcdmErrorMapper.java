/*
 * Converts a GCDM Retrofit response into a Completable. The X-c2b-Exception header, when present,
 * picks the exception; a ValidationAppException header also parses the JSON error body and chooses
 * a more specific exception from its constraint field. Only a response with no header and a
 * successful status completes; every other path produces Completable.error. Unknown header values,
 * unknown or missing constraints and unreadable bodies each fall back to a generic exception.
 */
package de.torvatec.connected.lib.apis.gcdm.errors;

import com.google.gson.Gson;

import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.ValidationReasons;
import de.torvatec.connected.lib.errors.gcdm.GcdmAccessException;
import de.torvatec.connected.lib.errors.gcdm.GcdmConnectionException;
import de.torvatec.connected.lib.errors.gcdm.GcdmException;
import de.torvatec.connected.lib.errors.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.errors.gcdm.GcdmProtocolException;
import de.torvatec.connected.lib.errors.gcdm.GcdmRequestException;
import de.torvatec.connected.lib.errors.gcdm.GcdmResponseException;
import de.torvatec.connected.lib.errors.gcdm.GcdmTimeoutException;
import de.torvatec.connected.lib.errors.gcdm.GcdmVersionException;

import io.reactivex.Completable;

import java.io.IOException;

import retrofit2.Response;

public class GcdmErrorMapper implements ErrorMapper {

    @Override
    public Completable mapError(Response response) {
        // When the header is present it alone decides the outcome; otherwise the HTTP status code does.
        String errorHeader = response.headers().get("X-c2b-Exception");
        if (errorHeader != null) {
            // The string switch matches exact, case-sensitive values, and it runs even when the
            // status is successful, so a header on a 2xx response still yields an error.
            switch (errorHeader) {
                case "ValidationAppException":
                    return parseErrorBody(response);
                case "ConfirmationFailedAppException":
                    return Completable.error(new GcdmResponseException("token expired or invalid"));
                default:
                    return Completable.error(new GcdmAccessException("Default error"));
            }

        } else {
            // With no header, a successful response completes and a failed one errors.
            if (response.isSuccessful()) {
                return Completable.complete();
            }
            return Completable.error(new GcdmException("GCDM error occurred"));
        }
    }

    private Completable parseErrorBody(Response response) {
        try {
            // Reads the whole error body as a string and lets Gson map it onto ValidationReasons;
            // this consumes the body stream, so it cannot be read again afterwards.
            ValidationReasons reasons = new Gson().getAdapter(ValidationReasons.class).fromJson(response.errorBody().string());
            String errorResponse = reasons.getConstraint();
            // A body without a constraint value gets its own "Server error" failure rather than
            // the switch default.
            if (errorResponse != null) {
                switch (errorResponse) {
                    case "PASSWORD_HISTORY":
                        return Completable.error(new GcdmProtocolException("Password used before"));
                    case "NOT_UNIQUE":
                        return Completable.error(new GcdmTimeoutException("phone number registered"));
                    case "INVALID_FORMAT":
                        return Completable.error(new GcdmVersionException("error phone number"));
                    case "PASSWORD_COMPLEXITY":
                        return Completable.error(new GcdmConnectionException("password doesn't match requirements"));
                    case "INVALID_REFERENCE":
                        return Completable.error(new GcdmRequestException("Invalid token"));
                    default:
                        // Each of the five named constraints maps to its own exception class; any
                        // other value shares GcdmFailureException with the missing-constraint
                        // case.
                        return Completable.error(new GcdmFailureException("A GCDM error occurred"));
                }
            } else {
                return Completable.error(new GcdmFailureException("Server error"));
            }
        } catch (IOException exception) {
            return Completable.error(new GcdmException("GCDM error occurred"));
        }
    }
}
