package unnamed;

import java.io.IOException;

/**
 * Opens logical channels on a secure element session.
 */
public interface ApduResponseDecoder {

  /**
   * Opens a logical channel to the applet with this AID, and may fail with an IOException.
   */
  ApduResponse openChannel(byte[] aid) throws IOException;
}
