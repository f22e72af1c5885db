package unnamed;

import java.io.IOException;

/**
 * Represents a secure element reader.
 */
public interface SecureElementSession {

  String getName();

  boolean isSecureElementPresent();

  /**
   * Opening a session may fail with an IOException.
   */
  ApduResponseDecoder openSession() throws IOException;

  Integer getSimSlot();
}
