/*
 * Tag exception storing a status and tag ID, with no message.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagWriteException extends TagException {

  public TagWriteException(OperationResult status, String tagId) {
    super(status, tagId);
  }

}
