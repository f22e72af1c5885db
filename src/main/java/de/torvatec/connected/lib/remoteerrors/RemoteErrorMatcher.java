/*
 * Detects the remote missing-user-id failure. Only a SessionError is examined, and it matches when
 * its status code is 500 and its description equals one of two fixed texts, ignoring case. Any
 * other throwable, including null, gives false.
 */
package de.torvatec.connected.lib.remoteerrors;

import com.torvatec.remote.remoteCommunication.errors.domain.SessionError;

/**
 * This class contains the matchers to map {@link SessionError} to specific errors.
 */
public class RemoteErrorMatcher {

    public static boolean isMissingUserIdError(Throwable throwable) {
        if (throwable instanceof SessionError) {
            SessionError sessionError = (SessionError) throwable;
            return matchesMissingUserId(sessionError) || matchesMissingUserIdAndLoginName(sessionError);
        }
        return false;
    }

    private static boolean matchesMissingUserId(SessionError sessionError) {
        // Only letter case is ignored, so any difference in whitespace or wording prevents a
        // match. A null description also fails to match.
        return sessionError.getStatusCode() == 500 && "(SmartPhoneUtil-A-101) Mandatory parameter(s) missed or blank: userId.".equalsIgnoreCase(sessionError.getDescription());
    }

    private static boolean matchesMissingUserIdAndLoginName(SessionError sessionError) {
        return sessionError.getStatusCode() == 500 && "(SmartPhoneUtil-A-101) Mandatory parameter(s) missed or blank: (B2V-SEC-A-101) Mandatory parameter(s) missed or blank: userId, loginName.".equalsIgnoreCase(sessionError.getDescription());
    }
}
