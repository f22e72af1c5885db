package unnamed;

/**
 * Reads CPLC by delegating to [SsdManager].
 */
public class HuaweiCplcReader {

  public final SsdManager huaweiAgent;
  public final String serviceId;

  public HuaweiCplcReader(SsdManager huaweiAgent, String serviceId) {
    e.g.b.j.b(huaweiAgent, "huaweiAgent");
    e.g.b.j.b(serviceId, "serviceId");
    this.huaweiAgent = huaweiAgent;
    this.serviceId = serviceId;
  }

  /**
   * Returns null when the agent package is missing, so callers must handle a null CPLC.
   */
  public final String readCplc() {
    String str = null;
    AgentLogger.info(TAG, "Getting CPLC for Huawei device, serviceId: " + serviceId);
    // The installed check keeps the CPLC call from reaching an agent that is not present.
    if (huaweiAgent.isInstalled()) {
      str = huaweiAgent.getCPLC(serviceId);
    } else {
      AgentLogger.error(TAG, "Huawei Agent package is not installed");
    }
    return str;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(e.g.b.g_2 defaultConstructorMarker) {
      this();
    }
  }

  static {
    new Companion(null);
    TAG = HuaweiCplcReader.class.getSimpleName();
  }

  public static final String TAG;
}
