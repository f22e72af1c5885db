/*
 * Pairs an ErrorCode with a message; a null message is stored as an empty string, so new
 * OperationResult(ErrorCode.ERROR).toString() gives "status: ERROR, " rather than ending in
 * "null".
 */
package com.cyletro.findmate;

public class OperationResult {

  public enum ErrorCode {
    IDENTIFICATION_FAILED(-5),
    DEVICE_NOT_CONNECTED(-7),
    DEVICE_CANNOT_RECONNECTED(-21),
    INCORRECT_PARAMETER(-101),
    ERROR(-102),
    GATT_ERROR(133),
    INVALID_BT_ADDRESS(-103),
    LIBRARY_SERVICE_NOT_READY_YET(-104);

    private int mErrCode = 0;

    ErrorCode(int value) {
      this.mErrCode = value;
    }
  }

  private ErrorCode status = ErrorCode.ERROR;
  private String message = "";

  public OperationResult(ErrorCode status) {
    this(status, null);
  }

  public OperationResult(ErrorCode status, String message) {
    this.status = status;
    this.message = message != null ? message : "";
  }

  public ErrorCode getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "status: " + status.toString() + ", " + message;
  }
}
