/*
 * Tag exception with a null status and no message, so getFmError returns null.
 */
package de.torvatec.connected.lib.errors.tag;

public class TagNotFoundException extends TagException {

  public TagNotFoundException() {
    super(null, "");
  }

}
