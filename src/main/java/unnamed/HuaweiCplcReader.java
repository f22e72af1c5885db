/*
 * Fetches a CPLC string for a fixed service id from an SsdManager. The id is logged on each read.
 */
package unnamed;

/**
 * Reads CPLC by delegating to [SsdManager].
 */
public class HuaweiCplcReader {

  public final SsdManager huaweiAgent;
  public final String serviceId;

  public HuaweiCplcReader(SsdManager huaweiAgent, String serviceId) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(huaweiAgent, "huaweiAgent");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceId, "serviceId");
    this.huaweiAgent = huaweiAgent;
    this.serviceId = serviceId;
  }

  /**
   * Returns null instead of throwing when isInstalled reports false and logs an error; otherwise
   * it returns whatever getCPLC yields for serviceId.
   */
  public final String readCplc() {
    String cplc = null;
    AgentLogger.info(TAG, "Getting CPLC for Huawei device, serviceId: " + serviceId);
    if (huaweiAgent.isInstalled()) {
      cplc = huaweiAgent.getCPLC(serviceId);
    } else {
      AgentLogger.error(TAG, "Huawei Agent package is not installed");
    }
    return cplc;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  static {
    new Companion(null);
    TAG = HuaweiCplcReader.class.getSimpleName();
  }

  public static final String TAG;
}
