/*
 * Raw byte exchange: transmit sends one command and returns its response bytes.
 */
package unnamed;

import java.io.IOException;

/**
 * An open logical channel to an applet.
 */
public interface ApduResponse {

    void close();

    byte[] transmit(byte[] command) throws IOException;

    boolean isClosed();

    byte[] getSelectResponse();
}
