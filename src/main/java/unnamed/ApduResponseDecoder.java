package unnamed;

import java.io.IOException;

/**
 * Decodes response APDU.
 */
public interface ApduResponseDecoder {

  /**
   * Turns the raw response bytes into an ApduResponse, and may fail with an IOException.
   */
  ApduResponse decodeResponse(byte[] apduResponse) throws IOException;
}
