/*
 * Turns a script's hex command APDUs into bytes and sends them either one at a time or as one
 * batch, depending on the bulk flag copied from the execution context. The sequential path routes
 * each command that parses as a SELECT to ChannelManager, which opens a logical channel for its
 * AID, and exchanges every other command through the secure element listener. The bulk path does
 * this only for the first command and sends the rest in a single exchange. Responses are collected
 * as hex strings into a ScriptResponse tagged "ok", and I/O failures are rethrown as a
 * ScriptException tagged "ko".
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.SecureElementListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApduSender {
    public final static String logTag = "v1";

    public final SecureElementListener secureElementListener;
    public final DeviceAgentListener deviceAgentListener;
    public final int progressInterval;
    public final ChannelManager channelManager;

    /**
     * Read once from the execution context in the constructor; changing the context afterwards
     * does not affect this sender.
     */
    public boolean bulkMode;

    public ApduSender(DeviceAgentContext agentContext, ChannelManager channelManager) {
        bulkMode = agentContext.getExecutionContext().bulkMode;
        progressInterval = agentContext.getExecutionContext().notifyInterval;
        deviceAgentListener = agentContext.getDeviceAgentListener();
        secureElementListener = agentContext.getSecureElementListener();
        this.channelManager = channelManager;
    }

    public ScriptResponse sendApdus(List<String> capdus) throws ScriptException {

        List<byte[]> capduBytes = ApduUtils.hexStringsToBytes(capdus);
        if (bulkMode) {
            AgentLogger.info(logTag, "Sending apdus: " + capdus + " in bulk mode");
            return sendBulk(capduBytes);
        } else {
            AgentLogger.info(logTag, "Sending apdus: " + capdus + " in single mode");
            return sendApdusSequentially(capduBytes);
        }
    }

    /**
     * A SELECT yields the channel-opening response, which is dropped when empty, for example when
     * ChannelManager already has that AID selected; a command that fails to parse as a SELECT is
     * exchanged directly and its response is always added.
     */
    public final void appendResponse(List<String> responses, byte[] capdu) throws IOException {
        try {
            byte[] rapdu = transmitApdu(capdu);
            if (rapdu.length > 0)
                responses.add(HexCodec.toHex(rapdu));
        } catch (ApduException exception) {
            responses.add(HexCodec.toHex(exchangeApdu(capdu)));
        }
    }

    /**
     * Sends apdus in separate transceive
     *
     * @throws ScriptException in case of IOException
     */
    public final ScriptResponse sendApdusSequentially(List<byte[]> capdus)
            throws ScriptException {
        List<String> rapdus = new ArrayList<>();

        for (int i = 0; i < capdus.size(); i++) {
            try {
                notifyProgress(capdus, i);
                appendResponse(rapdus, capdus.get(i));
            } catch (IOException e) {
                ErrorDetail errorDetail = new ErrorDetail(e, "Execution failed because of " + e.getMessage());
                // The responses gathered before the failing command are passed along, so the
                // caller sees partial progress.
                throw new ScriptException(errorDetail, "ko", rapdus);
            }
        }
        return new ScriptResponse("ok", rapdus);
    }

    public final byte[] exchangeApdu(byte[] capdu) throws IOException {
        AgentLogger.info(logTag, "Sending apdu: " + HexCodec.toHex(capdu));
        byte[] rapdu = secureElementListener.exchangeAPDU(capdu);
        AgentLogger.info(logTag, "Received response apdu: " + HexCodec.toHex(rapdu));

        return rapdu;
    }

    /**
     * A SELECT is removed from the passed list whether or not its response is empty, so the later
     * batch exchange sends only the rest; a non-SELECT leaves the list untouched and gives an
     * empty array.
     */
    public final byte[] openChannelFromFirstApdu(List<byte[]> capdus) {
        try {
            AgentLogger.info(logTag, "First APDU in bulk mode is select APDU - opening channel");
            byte[] bytes = transmitApdu(capdus.get(0));
            capdus.remove(0);
            return bytes;
        } catch (ApduException e) {
            AgentLogger.info(logTag, "First APDU in bulk mode is not select APDU");
            return new byte[0];
        }
    }

    public final byte[] transmitApdu(byte[] capdu) throws ApduException {
        byte[] aid = ApduSelect.parse(capdu).getData();
        return channelManager.openChannel(HexCodec.toHex(aid));
    }

    public final void notifyProgress(List<byte[]> capdus, int i) {
        if (shouldNotify(i)) {
            deviceAgentListener.notifyScriptProcessing(capdus.size(), i + 1);
        }
    }

    /**
     * With an interval of 3, indexes 2, 5 and 8 notify, reporting 3, 6 and 9 commands done; an
     * interval of 0 turns notification off and avoids a division by zero.
     */
    public final boolean shouldNotify(int i) {
        return (progressInterval != 0) && ((i + 1) % progressInterval == 0);
    }

    public final ScriptResponse sendBulk(List<byte[]> capdus) throws ScriptException {
        try {
            List<String> rapdus = new ArrayList<>();
            byte[] selectResponse = openChannelFromFirstApdu(capdus);
            // Taken after the possible removal, so it counts only the commands still to be
            // exchanged in the batch.
            int expectedCount = capdus.size();
            if (selectResponse != null && selectResponse.length > 0) {
                rapdus.add(HexCodec.toHex(selectResponse));
                expectedCount++;
            }
            rapdus.addAll(ApduUtils.bytesToHexStrings(secureElementListener.exchangeAPDU(capdus)));
            AgentLogger.info(logTag, "Received response apdus: " + rapdus);
            // The list of commands has already lost a leading select here, while the responses may
            // include its answer, so the expected count includes that answer.
            if (rapdus.size() != expectedCount)
                throw new ScriptException("ko", "Rapdus number does not match the number of capdus", rapdus);
            return new ScriptResponse("ok", rapdus);
        } catch (IOException e) {
            // Partial responses are not passed on here, unlike the sequential path.
            throw new ScriptException("ko", "Execution failed because of " + e.getMessage());
        }
    }
}
