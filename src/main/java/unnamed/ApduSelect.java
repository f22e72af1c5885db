/*
 * Recognises a SELECT command APDU by its instruction byte and extracts its data field, which is
 * the Lc bytes that follow the five-byte header.
 */
package unnamed;

import java.util.Arrays;

public class ApduSelect {

    // INS byte of a SELECT command
    public static byte selectInstruction = (byte)0xa4;

    public byte[] data;

    public ApduSelect(byte class02, byte instruction, byte p1, byte p2, byte lC, byte[] data) {
        this.data = data;
    }

    public static ApduSelect parse(byte[] command) throws ApduException {
        if (!isSelectApdu(command)) {
            throw new ApduException("It is not select APDU");
        }
        return new ApduSelect(command[0], command[1], command[2], command[3], command[4], extractData(command));
    }

    /**
     * A command counts as SELECT only if it has more than the five header bytes and byte 1 equals
     * the SELECT instruction; the class and parameter bytes are not checked.
     */
    public static boolean isSelectApdu(byte[] command) {
        return command.length > 5 && command[1] == selectInstruction;
    }

    public static byte[] extractData(byte[] command) throws ApduException {
        if (!isValidLength(command)) {
            throw new ApduException("Select APDU is too long");
        }
        // Data starts at offset 5 and runs for Lc bytes: with Lc 3 in an 8-byte command, bytes 5
        // to 7 are returned.
        return Arrays.copyOfRange(command, 5, command[4] + 5);
    }

    public static boolean isValidLength(byte[] command) {
        // Lc is a signed byte, so only 1 to 127 pass, and the whole command must be shorter than
        // 255 bytes.
        return command[4] > 0 && command.length < 255;
    }

    public byte[] getData() {
        return data;
    }
}
