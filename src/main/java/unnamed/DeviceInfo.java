/*
 * Answers the device questions from Android Build values, the package name and a live discovery of
 * secure elements. The id lookups run through firstIdOf, which takes the first discovered element
 * of the asked type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;

import java.util.List;

/**
 * Information about this device and its secure elements; the ids of the elements are those read
 * when they were discovered (CPLC for an eSE, ICCID for a UICC).
 */
public class DeviceInfo implements AgentSettings {

    public final Context context;
    public final SecureElementListener secureElementListener;

    public DeviceInfo(Context context, SecureElementListener secureElementListener) {
        this.context = context;
        this.secureElementListener = secureElementListener;
    }

    @Override
    public List<SecureElement> getSecureElements() {
        // Nothing is cached: every call, including each one made through firstIdOf, runs a new
        // discovery on the listener.
        return secureElementListener.discoverSecureElements();
    }

    @Override
    public String getAgentId() {
        // The app's package name serves as the agent id.
        return context.getPackageName();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getAgentVersion() {
        return DefaultReaderResolver.AGENT_VERSION;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The ICCID of the first UICC, or null when there is none.
     */
    @Override
    public String getSecureElementId() {
        // Unlike the two CPLC methods, this unwraps the Optional and returns null when there is no
        // UICC id.
        return firstIdOf(SecureElement.Type.UICC).orElse(null);
    }

    @Override
    public com.annimon.stream.Optional<String> fetchCplc() {
        // Both CPLC methods give the same result: the id of the first eSE found.
        return firstIdOf(SecureElement.Type.ESE);
    }

    @Override
    public com.annimon.stream.Optional<String> fetchCplcOptional() {
        return firstIdOf(SecureElement.Type.ESE);
    }

    /**
     * Only the first element of the type counts, in discovery order. If its id is null the result
     * is empty, even when a later element of the same type has an id.
     */
    public final com.annimon.stream.Optional<String> firstIdOf(SecureElement.Type type) {
        for (SecureElement secureElement : getSecureElements()) {
            if (secureElement.getType() == type) {
                return com.annimon.stream.Optional.ofNullable(secureElement.getId());
            }
        }
        return com.annimon.stream.Optional.empty();
    }
}
