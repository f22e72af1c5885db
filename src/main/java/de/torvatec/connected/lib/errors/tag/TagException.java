/*
 * Checked base for tag failures that records the operation status and tag ID, exposes both through
 * getters, and includes them in toString.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

/**
 * Base exception for tag operations, carrying the tag ID and the FindMate status.
 */
public class TagException extends Exception {

  OperationResult status;

  String tagId;

  /**
   * No message is set, so getMessage returns null and toString gives the useful description.
   */
  public TagException(OperationResult status, String tagId) {
    this.status = status;
    this.tagId = tagId;
  }


  public TagException(String message, OperationResult status, String tagId) {
    super(message);
    this.status = status;
    this.tagId = tagId;
  }


  public OperationResult getFmError() {
    return status;
  }


  public String getTagId() {
    return tagId;
  }

  @Override
  public String toString() {
    return this.getClass() + " for tag ID " + tagId + " with FMError " + status;
  }
}
