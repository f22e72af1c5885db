/*
 * Tag exception that records a status and tag ID, leaving the message null.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagResponseException extends TagException {

  public TagResponseException(OperationResult status, String tagId) {
    super(status, tagId);
  }
}
