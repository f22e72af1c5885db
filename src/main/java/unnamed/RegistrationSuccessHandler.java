/*
 * Logs a RegistrationSuccess payload when invoked and does nothing else.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.payloadvalue.RegistrationSuccess;

/**
 * Logs a confirmed device registration.
 */
public class RegistrationSuccessHandler implements Callback2 {

    public static final String TAG = RegistrationSuccessHandler.class.getSimpleName();

    public final RegistrationSuccess registrationSuccess;

    public RegistrationSuccessHandler(RegistrationSuccess registrationSuccess) {
        this.registrationSuccess = registrationSuccess;
    }

    @Override
    public void invoke() {
        // The payload is joined into the text, so what gets logged depends on its toString.
        AgentLogger.info(TAG, "Device registration succeeded: " + registrationSuccess);
    }
}
