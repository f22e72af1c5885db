/*
 * The only tag subclass here that passes a message along with the status and tag ID.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagReadException extends TagException {

  public TagReadException(String message, OperationResult status, String tagId) {
    super(message, status, tagId);
  }

}
