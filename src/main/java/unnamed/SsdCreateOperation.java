/*
 * Creates an SSD through an SsdManager for the given SSDInfo. It first synchronises secure element
 * information, then creates the SSD and maps the creation code to the SSDStatus that execute
 * returns.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDStatus;

/**
 * Synchronizes secure element information and creates SSD.
 */
public final class SsdCreateOperation implements NotificationTask {

  public final SsdManager huaweiAgent;
  public final SSDInfo ssdInfo;

  public SsdCreateOperation(SSDInfo ssdInfo,
      SsdManager huaweiAgent) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ssdInfo, "ssdInfo");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(huaweiAgent, "huaweiAgent");
    this.ssdInfo = ssdInfo;
    this.huaweiAgent = huaweiAgent;
  }

  /**
   * Returns the SSDStatus typed as Object to satisfy NotificationTask.
   */
  @Override
  public Object execute() {
    return synchronizeAndCreateSsd();
  }

  public SSDStatus synchronizeAndCreateSsd() {
    AgentLogger.info(TAG, "Running secure element information synchronization");
    // The synchronisation code is only logged. createSSD runs whatever the result, so a failed
    // sync shows up only in the log.
    int synchroniseSEInfo = huaweiAgent.synchroniseSEInfo(ssdInfo);
    AgentLogger.info(TAG, "SE synchronisation result: " + synchroniseSEInfo);
    AgentLogger.info(TAG, "Performing createSSD");
    // The variable is reused, so only the createSSD code reaches fromCode; for example, a sync
    // code of 1 and a create code of 0 give fromCode(0).
    synchroniseSEInfo = huaweiAgent.createSSD(ssdInfo);
    AgentLogger.info(TAG, "CreateSSD response: " + synchroniseSEInfo);
    return SSDStatus.Companion.fromCode(synchroniseSEInfo);
  }

  static {
    new Companion(null);
    TAG = SsdCreateOperation.class.getSimpleName();
  }

  public static final String TAG;

  public static final class Companion {
    public Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
