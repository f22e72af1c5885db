/*
 * Turns framed byte arrays back into message objects. extractMessages slices a received buffer
 * into candidate frames by searching for the START and END markers. createMessage then checks each
 * frame's minimum size, both markers and the big-endian length field before it dispatches on the
 * id byte to a per-type parser. Each parser reads its payload starting at MESSAGE_DATA_OFFSET, 11
 * bytes into the frame, and the string-based parsers apply minimum-length checks to the decoded
 * fields. Parsing errors surface as InvalidBinaryMessageFormatException, while an unknown id
 * yields null.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;

import timber.log.Timber;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Factory to create {@link ConnectivityMessage} from binary data. It expects and works with well-framed binary
 * data in the network order byte [BIG_ENDIAN]. The frameing  parts are compared byte-wise with the specification
 * found in {@link ConnectivityMessage} and errors in processing lead to a {@link InvalidBinaryMessageFormatException}
 * being thrown.
 *
 */
public class ConnectivityMessageFactory {

    /**
     * Creates a connectivity message from a binary data array. The data is expected to be framed in the order
     * START, MESSAGE_DATA and END markers where all markers are byte-wise compared for their expected values and
     * shall be of maximum length of the original message data (exactly the size of the object returned when calling
     * {@link ConnectivityMessage#getRawMessage())}
     *
     * @param messageBytes The framed binary message to be processed and used to create a connectivity message
     * object.
     * @return The constructed message object
     * @throws InvalidBinaryMessageFormatException In case the binary data could not be processed.
     */
    public ConnectivityMessage createMessage(byte[] messageBytes) throws InvalidBinaryMessageFormatException {
        if (messageBytes == null) {
            throw new InvalidBinaryMessageFormatException("Binary message was null");
        }

        // The smallest accepted frame is 6 START bytes, 5 header bytes (id and length field), 1
        // data byte and 6 END bytes, so 18 bytes.
        int minMessageLength = ConnectivityMessage.START.length
                + ConnectivityMessage.HEADER_LENGTH
                + ConnectivityMessage.MESSAGE_DATA_MIN_SIZE + ConnectivityMessage.END.length;

        if (messageBytes.length < minMessageLength) {
            throw new InvalidBinaryMessageFormatException("Message length [ " + messageBytes.length
                    + " ] < minimum expected");
        }

        // Both ends of the array can be indexed here because the length check above guarantees at
        // least 18 bytes.
        if (!checkFrames(messageBytes)) {
            throw new InvalidBinaryMessageFormatException("Invalid Frame Bytes");
        }

        int messageReportedLength = getMessageLengthFromBinaryMessage(messageBytes);
        // The length field counts the id, the length field and the data, which is everything
        // between the markers; for an 18-byte frame with one data byte the field must read 6, and
        // 18 - 6 - 6 = 6 bytes lie between the markers.
        int actualMessageDataLength = messageBytes.length - ConnectivityMessage.START.length
                - ConnectivityMessage.END.length;

        if (actualMessageDataLength != messageReportedLength) {
            throw new InvalidBinaryMessageFormatException("Message data length [ " + actualMessageDataLength
                    + " ] differs from the reported length [ " + messageReportedLength + " ]");
        }

        // May return null when the id byte is not one of the listed message types.
        return createMessageFromBytes(messageBytes);
    }

    private ConnectivityMessage createMessageFromBytes(byte[] rawMessageBytes) throws InvalidBinaryMessageFormatException {
        ConnectivityMessage message = null;
        // Dispatches on the single byte at offset 6; an unknown id falls through every case and
        // leaves message null.
        switch (rawMessageBytes[ConnectivityMessage.MESSAGE_ID_OFFSET]) {
            case ConnectivityMessage.MESSAGEID_DEVICE_HELLO:
                message = createDeviceHelloMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_HEADUNIT_HELLO:
                message = createHeadUnitHelloMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_BT_PAIRING_REQUEST:
                message = createBtPairingRequestMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_BT_PAIRING_RESULT:
                message = createBtPairingResultMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_WLAN_PAIRING_REQUEST:
                message = createWifiPairingRequestMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_WLAN_PAIRING_RESULT:
                message = createWifiPairingResultMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_ERROR_CEHU:
                message = createErrorCEHUMessage(rawMessageBytes);
                break;
            case ConnectivityMessage.MESSAGEID_ERROR_HUCE:
                message = createErrorHUCEMessage(rawMessageBytes);
                break;
        }

        return message;
    }

    /**
     * Extracts all framed ConnectivityMessages found in the provided byte[].
     *
     * @param messagesBuffer The ConnectivityMessages as byte[]
     * @return the extracted ConnectivityMessages, possibly none
     */
    public static List<byte[]> extractMessages(byte[] messagesBuffer) {
        // Returns each frame from a START occurrence to the first END after it, markers included;
        // frames are not validated here, so each result still needs createMessage to check it.
        List<byte[]> messages = new ArrayList<>();
        for (int i = 0; i + ConnectivityMessage.START.length <= messagesBuffer.length; i++) {
            // findInArray reads START.length bytes from i without a bounds check, so the loop
            // stops where a whole START still fits in the buffer.
            if (findInArray(0, i, messagesBuffer, ConnectivityMessage.START)) {
                // The END search begins right after the START bytes and stops at the first match;
                // a START with no later END adds nothing.
                for (int j = i + ConnectivityMessage.START.length; j + ConnectivityMessage.END.length <= messagesBuffer.length; j++) {
                    if (findInArray(0, j, messagesBuffer, ConnectivityMessage.END)) {
                        // Frame size covers START offset i through the last END byte; for example,
                        // START at 0 and END at 12 gives 18 bytes.
                        byte[] message = new byte[j + ConnectivityMessage.END.length - i];
                        int l = 0;
                        for (int k = i; k < j + ConnectivityMessage.END.length; k++, l++) {
                            message[l] = messagesBuffer[k];
                        }

                        messages.add(message);
                        // Only the first END is used; the outer loop then continues at i + 1, not
                        // after this frame.
                        break;
                    }
                }
            }
        }

        return messages;
    }

    /**
     * Compares contains from index message_index on with the buffer starting at buffer_index +
     * message_index; callers must keep buffer_index + contains.length within buffer.length, as
     * both loops in extractMessages do.
     */
    private static boolean findInArray(int message_index, int buffer_index, byte[] buffer, byte[] contains) {
        for (int i = message_index; i < contains.length; i++) {
            if (buffer[buffer_index + i] != contains[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Extracts the reported message length from binary data.
     *
     * @param messageBytes The binary message data as byte array
     * @return The length as integer
     */
    public static int getMessageLengthFromBinaryMessage(byte[] messageBytes) {
        // Reads the 4 bytes at offsets 7 to 10 as a big-endian int, ByteBuffer's default order, so
        // bytes 00 00 00 06 give 6; the array needs at least 11 bytes.
        return ByteBuffer.wrap(Arrays.copyOfRange(
                messageBytes, ConnectivityMessage.LENGTH_OFFSET, ConnectivityMessage.LENGTH_OFFSET + ConnectivityMessage.LENGTH_SIZE)
            ).getInt();
    }

    /**
     * Matches the first 6 bytes against START and the last 6 against END; the second loop pairs
     * messageBytes[length - i] with END[6 - i], so i = 6 checks the first END byte.
     */
    private boolean checkFrames(byte[] messageBytes) {
        for (int i = 0; i < ConnectivityMessage.START.length; i++) {
            if (messageBytes[i] != ConnectivityMessage.START[i]) {
                return false;
            }
        }
        int messageLength = messageBytes.length;
        for (int i = ConnectivityMessage.END.length; i > 0; i--) {
            if (messageBytes[messageLength - i] != ConnectivityMessage.END[ConnectivityMessage.END.length - i]) {
                return false;
            }
        }
        return true;
    }

    private DeviceHelloMessage createDeviceHelloMessage(byte[] rawMessageBytes) throws InvalidBinaryMessageFormatException {
        DeviceHelloMessage message = null;

        // When reached through createMessage, the reported length is at least 6, so this branch
        // runs; null comes back only for a non-positive length field.
        if (getMessageLengthFromBinaryMessage(rawMessageBytes) > 0) {
            DeviceCapability capability = null;
            try {
                // The capability is the first data byte, at offset 11; an unknown value becomes a
                // format error.
                capability = DeviceCapability.valueOf(rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET]);
            } catch (IllegalArgumentException e) {
                Timber.w(e);
                throw new InvalidBinaryMessageFormatException(e.getMessage());
            }

            // Requires at least 20 bytes: the markers and header, capability, version, and the
            // final data byte that is left out of the id.
            if (rawMessageBytes.length - ConnectivityMessage.END.length - 1 < ConnectivityMessage.MESSAGE_DATA_OFFSET + 2) {
                throw new InvalidBinaryMessageFormatException("Invalid Device Hello message data length");
            }

            byte version = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET + 1];
            // The id spans offset 13 up to, but not including, the last byte before END; at the
            // minimum of 20 bytes that range is empty and the id is an empty string.
            byte[] deviceIdBytes = Arrays.copyOfRange(rawMessageBytes,
                    ConnectivityMessage.MESSAGE_DATA_OFFSET + 2,
                    rawMessageBytes.length - ConnectivityMessage.END.length - 1
                    );

            String deviceId = new String(deviceIdBytes, StandardCharsets.UTF_8);
            // Only one id string is on the wire, so it becomes deviceId and deviceName stays null.
            message = new DeviceHelloMessage(deviceId, null, capability, version);
        }

        return message;
    }

    private HeadUnitHelloMessage createHeadUnitHelloMessage(byte[] rawMessageBytes) throws InvalidBinaryMessageFormatException {

        int messageLength = getMessageLengthFromBinaryMessage(rawMessageBytes);
        // Unlike the other parsers, a non-positive length is an error here instead of a null
        // result.
        if (messageLength <= 0) {
            throw new InvalidBinaryMessageFormatException("Invalid HU Hello message. Message length [ " + messageLength
                    + " ] < 1");
        }

        // Same 20-byte minimum as Device Hello: markers and header, two version bytes, and one
        // trailing data byte excluded from the VIN.
        if (rawMessageBytes.length - ConnectivityMessage.END.length - 1 < ConnectivityMessage.MESSAGE_DATA_OFFSET + 2) {
            throw new InvalidBinaryMessageFormatException("Invalid HU Hello message data length");
        }

        byte majorVersion = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET];
        byte minorVersion = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET + 1];
        // The VIN holds length - 20 bytes; checkVinId then demands at least 3 characters, so a VIN
        // of single-byte characters needs a frame of at least 23 bytes.
        byte[] vinBytes = Arrays.copyOfRange(rawMessageBytes,
                ConnectivityMessage.MESSAGE_DATA_OFFSET + 2,
                rawMessageBytes.length - ConnectivityMessage.END.length - 1);

        String vinId = new String(vinBytes, StandardCharsets.UTF_8);
        checkVinId(vinId);

        return new HeadUnitHelloMessage(vinId, majorVersion, minorVersion);
    }

    private WifiPairingRequestMessage createWifiPairingRequestMessage(byte[] rawMessageBytes) throws InvalidBinaryMessageFormatException {
        WifiPairingRequestMessage message = null;

        if (getMessageLengthFromBinaryMessage(rawMessageBytes) > 0) {
            // Unlike the hello parsers, the copy runs up to END itself, so the final data byte
            // becomes part of the string.
            byte[] pairingRequestBytes = Arrays.copyOfRange(rawMessageBytes,
                    ConnectivityMessage.MESSAGE_DATA_OFFSET,
                    rawMessageBytes.length - ConnectivityMessage.END.length);

            String pairingRequest = new String(pairingRequestBytes, StandardCharsets.UTF_8);
            // String.split drops trailing empty strings, so "aa:bb:cc:dd:ee:ff\0Home\0secret12\0"
            // gives 3 fields, while an empty key at the end leaves only 2 and fails the count
            // check.
            String[] pairingRequestData = pairingRequest.split("\0");

            int numberOfPairingRequestFields = pairingRequestData.length;
            if (numberOfPairingRequestFields != 3) {
                throw new InvalidBinaryMessageFormatException("Wrong pairing request data [ " + pairingRequest + " ]");
            }

            String wifiMacAddress = pairingRequestData[0];
            checkMacAddress(wifiMacAddress);

            String ssid = pairingRequestData[1];
            checkSsid(ssid);

            String wpa2key = pairingRequestData[2];
            checkWpa2Key(wpa2key);

            message = new WifiPairingRequestMessage(wifiMacAddress, ssid, wpa2key);
        }

        return message;
    }

    private BtPairingRequestMessage createBtPairingRequestMessage(byte[] rawMessageBytes) throws InvalidBinaryMessageFormatException {
        BtPairingRequestMessage message = null;

        if (getMessageLengthFromBinaryMessage(rawMessageBytes) > 0) {

            byte[] pairingRequestBytes = Arrays.copyOfRange(rawMessageBytes,
                    ConnectivityMessage.MESSAGE_DATA_OFFSET,
                    rawMessageBytes.length - ConnectivityMessage.END.length);

            String pairingRequest = new String(pairingRequestBytes, StandardCharsets.UTF_8);
            // Same payload handling as the Wi-Fi request, but with two fields: MAC address and
            // friendly name.
            String[] pairingRequestData = pairingRequest.split("\0");

            int numberOfPairingRequestFields = pairingRequestData.length;
            if (numberOfPairingRequestFields != 2) {
                throw new InvalidBinaryMessageFormatException("Wrong pairing request data [ " + pairingRequest + " ]");
            }

            String btMacAddress = pairingRequestData[0];
            checkMacAddress(btMacAddress);

            String friendlyName = pairingRequestData[1];
            checkFriendlyName(friendlyName);

            message = new BtPairingRequestMessage(btMacAddress, friendlyName);
        }

        return message;
    }

    private void checkFriendlyName(String friendlyName) throws InvalidBinaryMessageFormatException {
        if (friendlyName.length() < 1) {
            throw new InvalidBinaryMessageFormatException("Wrong friendly name [ " + friendlyName
                    + "]. Should be minimum of 1"
                    + "letters");
        }
    }

    private void checkVinId(String vinId) throws InvalidBinaryMessageFormatException {
        if (vinId.length() < 3) {
            throw new InvalidBinaryMessageFormatException("Wrong VIN number [ " + vinId
                    + " ]. Should be minimum of 3"
                    + "letters");
        }
    }

    /**
     * Checks only the length, at least 17 characters as in aa:bb:cc:dd:ee:ff; the characters
     * themselves are not inspected.
     */
    private void checkMacAddress(String wifiMacAddress) throws InvalidBinaryMessageFormatException {
        if (wifiMacAddress.length() < 17) {
            throw new InvalidBinaryMessageFormatException("Wrong MAC address [ " + wifiMacAddress
                    + " ]. Should have the format aa:bb:cc:dd:ee:ff ");
        }
    }

    private void checkSsid(String name) throws InvalidBinaryMessageFormatException {
        if (name.length() < 1) {
            throw new InvalidBinaryMessageFormatException("Wrong ssid [ " + name
                    + " ] ");
        }
    }

    private void checkWpa2Key(String wpa2key) throws InvalidBinaryMessageFormatException {
        // Requires at least 8 characters; no upper limit is checked.
        if (wpa2key.length() < 8) {
            throw new InvalidBinaryMessageFormatException("Wrong WPA2 key [ " + wpa2key
                    + " ] ");
        }
    }


    private ConnectivityMessage createWifiPairingResultMessage(byte[] rawMessageBytes) {

        // Result and error messages carry one state or code byte at offset 11, taken without a
        // range check.
        byte wifiPairingState = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET];
        return new WifiPairingResultMessage(wifiPairingState);
    }

    private ConnectivityMessage createBtPairingResultMessage(byte[] rawMessageBytes) {

        // BtPairingResultMessage accepts any byte here; it rejects values above 5 only when it
        // serializes.
        byte btPairingState = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET];
        return new BtPairingResultMessage(btPairingState);
    }

    private ConnectivityMessage createErrorCEHUMessage(byte[] rawMessageBytes) {
        byte errorCodeCEHU = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET];
        return new ErrorMessageCEHU(errorCodeCEHU);
    }

    private ConnectivityMessage createErrorHUCEMessage(byte[] rawMessageBytes) {
        byte errorCodeHUCE = rawMessageBytes[ConnectivityMessage.MESSAGE_DATA_OFFSET];
        return new ErrorMessageHUCE(errorCodeHUCE);
    }

    /**
     * The copy starts at index 0, so it includes the START bytes, and its length is the value of
     * the length field.
     */
    private byte[] getMessageFromBuffer(byte[] messageBytes) {
        return Arrays.copyOfRange(messageBytes, 0, getMessageLengthFromBinaryMessage(messageBytes));
    }
}
