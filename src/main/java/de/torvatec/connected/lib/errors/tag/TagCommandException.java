/*
 * Tag exception taking a status and tag ID but no message text.
 */
package de.torvatec.connected.lib.errors.tag;

import com.cyletro.findmate.OperationResult;

public class TagCommandException extends TagException {

  public TagCommandException(OperationResult status, String tagId) {
    super(status, tagId);
  }

}
