package unnamed;

import com.brilavio.deviceagent.SecureElement;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SecureElementUris {
    public static final String TAG = "s2";

    public static String buildTsmUri(DeviceAgentContext daContext) {
        // The URL is inserted without encoding.
        return String.format("tsm://%s", daContext.getExecutionContext().connectionConfig.url);
    }

    public static String buildIccidUri(String iccid, String host) {
        return formatUri("iccid://%s@%s", iccid, host);
    }

    public static String buildCplcUri(String cplc, String host) {
        // Ids longer than 36 characters are cut to their first 36.
        String trimmedCplc = cplc.length() > 36 ? cplc.substring(0, 36) : cplc;
        return formatUri("cplc://%s@%s", trimmedCplc, host);
    }

    public static String buildElementUri(String host, SecureElement secureElement) {
        if (secureElement.getType() == SecureElement.Type.UICC) {
            return buildIccidUri(secureElement.getId(), host);
        } else if (secureElement.getType() == SecureElement.Type.ESE) {
            return buildCplcUri(secureElement.getId(), host);
        }

        // Element types other than UICC and ESE yield an empty string.
        return "";
    }

    public static String buildUriFromContext(DeviceAgentContext daContext, SecureElement secureElement) {
        return buildElementUri(daContext.getReaderIdResolver().resolveReaderId(daContext.getExecutionContext()), secureElement);
    }

    public static String formatUri(String scheme, String id, String host) {
        String uri = "";
        try {
            uri = String.format(scheme, id, URLEncoder.encode(host, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // On the declared encoding exception, the empty string is returned.
            AgentLogger.error(TAG, "Error on uri encoding: " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return uri;
    }
}
