/*
 * Tag exception built from a FindMate status and tag ID, without message text.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagSecurityException extends TagException {

  public TagSecurityException(OperationResult status, String tagId) {
    super(status, tagId);
  }

}
