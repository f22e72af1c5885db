/*
 * Tag exception holding a status and tag ID, created without a message.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagLockException extends TagException {

  public TagLockException(OperationResult status, String tagId) {
    super(status, tagId);
  }

}
