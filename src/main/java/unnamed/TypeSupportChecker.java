/*
 * Answers whether discovery finds a secure element of one given type.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;

/**
 * Tells whether a secure element of the given type was discovered.
 */
public class TypeSupportChecker {

    public final SecureElement.Type type;
    public final SecureElementListener secureElementListener;

    public TypeSupportChecker(SecureElement.Type type, SecureElementListener secureElementListener) {
        this.type = type;
        this.secureElementListener = secureElementListener;
    }

    public boolean check() {
        // Discovery runs again on every check, so the answer reflects the elements present at that
        // moment.
        for (SecureElement secureElement : secureElementListener.discoverSecureElements()) {
            // Returns on the first element of the type, and an empty discovery gives false.
            if (secureElement.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
