package unnamed;

import android.os.Build;

import com.brilavio.deviceagent.SkmsAgentException;

public class CplcRetriever {

    public static final String logTag = CplcRetriever.class.getSimpleName();

    public HuaweiCplcReader eseReader;
    public SkmsClient skmsClient;

    public CplcRetriever(HuaweiCplcReader eseReader, SkmsClient skmsClient) {
        this.eseReader = eseReader;
        this.skmsClient = skmsClient;
    }

    /**
     * Reads the CPLC in the way supported by the device manufacturer.
     *
     * @return the CPLC, or an empty value if the manufacturer is not supported
     */
    public com.annimon.stream.Optional<String> getCplc(SecureElementSession secureElementSession) throws SkmsAgentException {
        // Matching uses contains on the lowercased manufacturer, so any name holding "samsung" or
        // "huawei" takes that path; Samsung is checked first.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("samsung")) {
            return getSamsungCplc();
        } else if (manufacturer.contains("huawei")) {
            return this.getHuaweiCplc(secureElementSession);
        } else {
            AgentLogger.info(logTag, "eSE communication for " + manufacturer + " is not supported");
            // Unsupported manufacturers get an empty value rather than an exception, so callers
            // must handle absence.
            return com.annimon.stream.Optional.empty();
        }

    }

    public final com.annimon.stream.Optional<String> getHuaweiCplc(SecureElementSession secureElementSession) {
        AgentLogger.info(logTag, "Getting CPLC for Huawei device");
        // Only a reader whose name is exactly "eSE" is read; any other reader yields an empty
        // value without touching the CPLC reader.
        if (!"eSE".equals(secureElementSession.getName())) {
            return com.annimon.stream.Optional.empty();
        }
        String cplc = eseReader.readCplc();
        // The reader may return null; uppercasing is skipped then and null is passed on unchanged.
        if (cplc != null) {
            cplc = cplc.toUpperCase();
        }
        AgentLogger.info(logTag, "Retrieved CPLC: " + cplc);
        return com.annimon.stream.Optional.ofNullable(cplc);
    }

    public final com.annimon.stream.Optional<String> getSamsungCplc() throws SkmsAgentException {
        AgentLogger.info(logTag, "Getting CPLC for Samsung device");
        // Exceptions from the client propagate as SkmsAgentException to the caller of getCplc.
        return com.annimon.stream.Optional.of(skmsClient.getCplc());
    }
}
