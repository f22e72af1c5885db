package unnamed;

import com.brilavio.deviceagent.SecureElement;

public class SecureElementUriParser {
    public static final String TAG = SecureElementUris.class.getSimpleName();

    public static String extractId(String destinationUrl) {
        if (destinationUrl.startsWith("cplc://")) {
            return extractCplc(destinationUrl);
        } else if (destinationUrl.startsWith("iccid://")) {
            return extractIccid(destinationUrl);
        }
        // Any other scheme yields an empty id.
        return "";
    }

    public static String extractIccid(String destinationUrl) {
        return String.valueOf(destinationUrl.subSequence(8, destinationUrl.indexOf('@')));
    }

    public static String extractCplc(String destinationUrl) {
        return String.valueOf(destinationUrl.subSequence(7, destinationUrl.indexOf('@')));
    }


    public static SecureElement toSecureElement(String destinationUri) {
        if (destinationUri.startsWith("cplc://")) {
            return new SecureElement(SecureElement.Type.ESE, extractCplc(destinationUri));
        } else if (destinationUri.startsWith("iccid://")) {
            return new SecureElement(SecureElement.Type.UICC, extractIccid(destinationUri));
        } else {
            AgentLogger.error(TAG, "Incorrect SecureElement in destinationUri: " + destinationUri);
            // Unknown schemes are logged and mapped to an ESE with an empty id rather than
            // failing.
            return new SecureElement(SecureElement.Type.ESE, "");
        }
    }
}
