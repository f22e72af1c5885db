/*
 * Declares the device and agent details an implementation supplies, including identifiers,
 * versions, secure elements and the CPLC.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SkmsAgentException;

import java.util.List;

public interface AgentSettings {

    List<SecureElement> getSecureElements();

    String getAgentId();

    String getDeviceModel();

    String getAgentVersion();

    String getOsVersion();

    String getSecureElementId();

    /**
     * Unlike fetchCplcOptional, this variant may throw SkmsAgentException.
     */
    com.annimon.stream.Optional<String> fetchCplc() throws SkmsAgentException;

    com.annimon.stream.Optional<String> fetchCplcOptional();

}
