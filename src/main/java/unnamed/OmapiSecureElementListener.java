/*
 * Implements SecureElementListener on top of an OMAPI service. At construction it discovers
 * readers and maps each found secure element to its reader session; callers can then open one
 * logical channel, exchange APDUs over it and close it. The current session and channel live in
 * fields that every method shares, so only one channel is in use at a time: opening is refused
 * while a channel is open, and exchanging is refused while none is. Channel operations first check
 * that the service is ready and throw IOException otherwise.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OmapiSecureElementListener implements SecureElementListener {
    public static final String TAG = "h3";
    /**
     * Session from the most recent openSession call; null until a channel is first opened.
     */
    public ApduResponseDecoder session;
    /**
     * Channel from the last successful openLogicalChannel call; it stays set after close, and
     * isChannelOpen relies on its closed flag.
     */
    public ApduResponse openChannel;
    public SecureElementRegistry seService;
    /**
     * Filled once by discoverReaders in the constructor and never reassigned, so readers that
     * appear later are not found.
     */
    public Map<SecureElement, SecureElementSession> readersById;

    /**
     * Discovery runs here, so an unready service makes construction throw IOException; seService
     * must be assigned first because discoverReaders reads it.
     */
    public OmapiSecureElementListener(Context context, SecureElementRegistry omapiService, SkmsClient skmsClient, HuaweiCplcReader huaweiAgentProvider, SecureElement secureElement) throws IOException {
        seService = omapiService;
        readersById = discoverReaders(secureElement, new IccIdProvider(context), new CplcRetriever(huaweiAgentProvider, skmsClient));
    }

    public final void checkServiceConnected() throws IOException {
        if (seService == null || !seService.isReady()) {
            throw new IOException("OMAPI SEService not connected");
        }
    }

    /**
     * The steps run in a fixed order: checks, a new session, a channel opened with the AID
     * hex-decoded from the string (e.g. ten hex characters become five bytes), and finally the
     * select response read from that channel.
     */
    public final byte[] openChannelOnReader(String selectApdu, SecureElementSession secureElementSession) throws IOException {
        if (secureElementSession == null) {
            throw new IOException("Cannot use given reader, null reference");
        }
        AgentLogger.info(TAG, "Opening channel for AID: " + selectApdu + " using given reader: " + secureElementSession.getName());
        checkServiceConnected();
        // Refusing while a channel is open keeps the existing channel from being overwritten
        // before it has been closed.
        checkChannelClosed();
        openSession(secureElementSession);
        openLogicalChannelChecked(HexCodec.hexToBytes(selectApdu));

        return readSelectResponse();
    }

    public final void checkChannelOpen() throws IOException {
        if (!isChannelOpen()) {
            throw new IOException("Secure Element channel is not open");
        }
    }

    public final void checkChannelClosed() throws IOException {
        if (isChannelOpen()) {
            throw new IOException("Secure Element channel is already open");
        }
    }

    @Override
    public boolean close() throws IOException {
        AgentLogger.info(TAG, "Closing channel");
        checkServiceConnected();
        if (openChannel != null) {
            if (openChannel.isClosed()) {
                AgentLogger.info(TAG, "Channel already closed");
            } else {
                openChannel.close();
                AgentLogger.info(TAG, "Channel closed");
            }
            return true;
        } else {
            AgentLogger.info(TAG, "Failed to close the channel");
            return false;
        }
    }

    public final boolean isChannelOpen() {
        return openChannel != null && !openChannel.isClosed();
    }

    @Override
    public List<SecureElement> discoverSecureElements() {
        // Builds a new list on each call, so callers can change it without touching the reader
        // map.
        return new ArrayList<>(readersById.keySet());
    }

    @Override
    public List<byte[]> exchangeAPDU(List<byte[]> capduList) throws IOException {
        AgentLogger.info(TAG, "Exchanging list of cAPDU: " + ApduUtils.bytesToHexStrings(capduList));
        List<byte[]> rapduList = new ArrayList<>(capduList.size());

        // Commands are sent one at a time on the same channel; if one throws, the rest are not
        // sent and no partial list is returned.
        for (byte[] capdu : capduList) {
            rapduList.add(exchangeAPDU(capdu));
        }

        return rapduList;
    }

    @Override
    public byte[] open(String selectApdu, String secureElementId) throws IOException, SecurityException {
        AgentLogger.info(TAG, "Opening channel for secure element id: " + secureElementId);
        // An unknown id yields a null reader, which openChannelOnReader rejects with IOException.
        return openChannelOnReader(selectApdu, findReaderById(secureElementId));
    }

    @Override
    public void releaseResources() {
        AgentLogger.info(TAG, "Releasing all SecureElementListener resources");
        // Resets the service only; the session and channel fields are not cleared here.
        seService.reset();
    }

    public final void openLogicalChannel(byte[] aid) throws IOException {
        AgentLogger.info(TAG, "Open logical channel  with aid: " + HexCodec.toHex(aid));
        // Relies on session having been set by openSession, which openChannelOnReader calls just
        // before this.
        openChannel = session.openChannel(aid);
    }

    public final SecureElement findSecureElementById(String secureElementId) {
        for (SecureElement secureElement : discoverSecureElements()) {
            // Matches by prefix, so "AB12" selects the first element whose id starts with it, such
            // as "AB12CD".
            if (secureElement.getId().startsWith(secureElementId)) {
                return secureElement;
            }
        }
        return null;
    }

    @Override
    public byte[] exchangeAPDU(byte[] capdu) throws IOException {
        AgentLogger.info(TAG, "Exchanging cAPDU: " + HexCodec.toHex(capdu));
        checkServiceConnected();
        checkChannelOpen();
        byte[] rapdu = openChannel.transmit(capdu);
        AgentLogger.info(TAG, "rAPDU: " + HexCodec.toHex(rapdu));
        return rapdu;
    }

    public final SecureElementSession findReaderById(String secureElementId) {
        SecureElement secureElement = findSecureElementById(secureElementId);

        if (secureElement != null) {
            AgentLogger.debug(TAG, "Found reader for se id : " + secureElementId);
            return readersById.get(secureElement);
        } else {
            AgentLogger.error(TAG, "Could not find reader for se id : " + secureElementId);
            AgentLogger.error(TAG, "Available readers: " + TextUtils.join(", ", readersById.keySet()));
            return null;
        }
    }

    public final void openSession(SecureElementSession secureElementSession) throws IOException {
        AgentLogger.info(TAG, "Open new SE session");
        session = secureElementSession.openSession();
        AgentLogger.info(TAG, "New session opened");
    }

    public final void openLogicalChannelChecked(byte[] aid) throws IOException {
        try {
            openLogicalChannel(aid);
        } catch (Exception e) {
            AgentLogger.error(TAG, "Failed to open logical channel: " + e.getMessage());
            throw new IOException("Failed to open logical channel: " + e.getMessage());
        }
        // A channel that comes back already closed still fails here.
        checkChannelOpen();
        AgentLogger.info(TAG, "Channel successfully opened");
    }

    public final byte[] readSelectResponse() {
        byte[] selectResponse = openChannel.getSelectResponse();
        AgentLogger.debug(TAG, "Select response: " + HexCodec.toHex(selectResponse));
        return selectResponse;
    }

    public final Map<SecureElement, SecureElementSession> discoverReaders(SecureElement secureElement, IccIdProvider iccIdProvider, CplcRetriever cplcRetriever) throws IOException {
        SeReaderDiscovery seReaderDiscovery = new SeReaderDiscovery(seService, iccIdProvider, cplcRetriever);

        // Searching by name needs the given element to have both a reader name and an id;
        // otherwise every reader is scanned.
        return (secureElement != null && secureElement.getReaderName() != null && secureElement.getId() != null) ? seReaderDiscovery.discoverSEReaderByName(secureElement)
                : seReaderDiscovery.discoverSEReaders();
    }
}
