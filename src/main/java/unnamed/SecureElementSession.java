package unnamed;

import java.io.IOException;

/**
 * Represents opened session with secure element applet.
 */
public interface SecureElementSession {

  String getAid();

  boolean isOpen();

  /**
   * Opening a decoder may fail with an IOException.
   */
  ApduResponseDecoder openDecoder() throws IOException;

  Integer getStatusWord();
}
