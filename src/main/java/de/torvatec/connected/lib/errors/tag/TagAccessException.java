/*
 * Tag exception built from a FindMate status and tag ID, with no message.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagAccessException extends TagException {

  public TagAccessException(OperationResult status, String tagId) {
    super(status, tagId);
  }

}
