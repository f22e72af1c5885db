/*
 * Deletes an SSD through an SsdManager for the given SSDInfo. It first synchronises secure element
 * information, then deletes the SSD and maps the deletion code to the SSDStatus that execute
 * returns.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDStatus;

/**
 * Synchronizes secure element information and deletes SSD.
 */
public final class SsdDeleteOperation implements NotificationTask {

  public final SsdManager huaweiAgent;
  public final SSDInfo ssdInfo;

  public SsdDeleteOperation(SSDInfo ssdInfo,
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
    return synchronizeAndDeleteSsd();
  }

  public SSDStatus synchronizeAndDeleteSsd() {
    AgentLogger.info(TAG, "Running secure element information synchronization");
    // The synchronisation code is only logged. deleteSSD runs whatever the result, so a failed
    // sync shows up only in the log.
    int synchroniseSEInfo = huaweiAgent.synchroniseSEInfo(ssdInfo);
    AgentLogger.info(TAG, "secure element information synchronization result: " + synchroniseSEInfo);
    AgentLogger.info(TAG, "Performing deleteSSD");
    // The variable is reused, so only the deleteSSD code reaches fromCode; for example, a sync
    // code of 1 and a delete code of 0 give fromCode(0).
    synchroniseSEInfo = huaweiAgent.deleteSSD(ssdInfo);
    AgentLogger.info(TAG, "DeleteSSD response: " + synchroniseSEInfo);
    return SSDStatus.Companion.fromCode(synchroniseSEInfo);
  }

  static {
    new Companion(null);
    TAG = SsdDeleteOperation.class.getSimpleName();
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
