/*
 * Tag exception carrying only status and tag ID; getMessage returns null.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagStateException extends TagException {
  public TagStateException(OperationResult status, String tagId) {
    super(status, tagId);
  }
}
