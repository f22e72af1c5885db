/*
 * Stand-in for an embedded secure element: the applets installed on it and the APDUs they answer,
 * from the state the card keeps. Not rebuilt: a plain model of the card for SecureElementService.
 *
 * Issuer security domain (ISD_AID): GET DATA CPLC 80CA9F7F; INSTALL 80E60C00 with the instance AID
 * as length and value (AIDs of the digital key family become a key applet, others a security
 * domain); DELETE 80E40000 with 4F, length, AID.
 * Contactless registry (CRS_AID): SET STATUS 80F001 P2 with 4F, length, AID (P2 01 activates).
 * Digital key applet: STORE DATA 80E2 stores the transponder id; 8002 and 80401001 read it;
 * 80401000 the applet version; 80401005 answers 9000 once personalised; 80401004 once its
 * contactless service is active; 8050 stores the vehicle key; 8052 decrypts the data with it.
 * Anything else answers 6D00.
 */
package com.android.se;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SecureElementCard {

    public static final String ISD_AID = "A000000151000000";
    public static final String CRS_AID = "A00000015143525300";
    public static final String KEY_APPLET_FAMILY = "A000000604536D6172744B6579";

    public interface Applet {
        byte[] process(byte[] apdu);
    }

    static final byte[] OK = {(byte) 0x90, 0x00};
    static final byte[] NOT_SUPPORTED = {0x6D, 0x00};
    static final byte[] CONDITIONS_NOT_SATISFIED = {0x69, (byte) 0x85};
    static final byte[] NOT_FOUND = {0x6A, (byte) 0x88};

    final byte[] cplc;
    final Map<String, Applet> applets = new LinkedHashMap<>();
    final Set<String> contactless = new HashSet<>();

    public SecureElementCard(byte[] cplc) {
        this.cplc = cplc;
        applets.put(ISD_AID, this::issuerSecurityDomain);
        applets.put(CRS_AID, this::contactlessRegistry);
    }

    /**
     * Sends one APDU to an installed applet, as the card's own host would.
     */
    public byte[] transmit(String aid, byte[] apdu) {
        Applet applet = applets.get(aid);
        return applet == null ? NOT_FOUND : applet.process(apdu);
    }

    public boolean isInstalled(String aid) {
        return applets.containsKey(aid);
    }

    public boolean isContactlessActive(String aid) {
        return contactless.contains(aid);
    }

    public KeyApplet keyApplet(String aid) {
        Applet applet = applets.get(aid);
        return applet instanceof KeyApplet ? (KeyApplet) applet : null;
    }

    Applet applet(byte[] aid) {
        return applets.get(hex(aid));
    }

    byte[] selectResponse(byte[] aid) {
        return concat(new byte[] {0x6F, (byte) (aid.length + 2), (byte) 0x84, (byte) aid.length}, aid, OK);
    }

    byte[] issuerSecurityDomain(byte[] apdu) {
        int ins = apdu[1] & 0xFF;
        if (ins == 0xCA && apdu[2] == (byte) 0x9F && apdu[3] == 0x7F) {
            return concat(new byte[] {(byte) 0x9F, 0x7F, (byte) cplc.length}, cplc, OK);
        }
        // INSTALL and DELETE here need no secure channel, and INSTALL builds the instance from the
        // first length-value field alone. A GlobalPlatform issuer security domain refuses card
        // content management without an authenticated secure channel and installs instances only
        // from a load file already on the card.
        if (ins == 0xE6) {
            String aid = hex(lv(apdu, 5));
            applets.put(aid, aid.startsWith(KEY_APPLET_FAMILY) ? new KeyApplet(aid) : securityDomain());
            return OK;
        }
        if (ins == 0xE4) {
            String aid = hex(lv(apdu, 6));
            contactless.remove(aid);
            return applets.remove(aid) != null ? OK : NOT_FOUND;
        }
        return NOT_SUPPORTED;
    }

    byte[] contactlessRegistry(byte[] apdu) {
        if ((apdu[1] & 0xFF) != 0xF0) {
            return NOT_SUPPORTED;
        }
        String aid = hex(lv(apdu, 6));
        if (!applets.containsKey(aid)) {
            return NOT_FOUND;
        }
        if (apdu[3] == 0x01) {
            contactless.add(aid);
        } else {
            contactless.remove(aid);
        }
        return OK;
    }

    static Applet securityDomain() {
        return apdu -> NOT_SUPPORTED;
    }

    public class KeyApplet implements Applet {
        final String aid;
        public byte[] transponderId;
        public byte[] vehicleKey;

        KeyApplet(String aid) {
            this.aid = aid;
        }

        @Override
        public byte[] process(byte[] apdu) {
            int ins = apdu[1] & 0xFF;
            int p1p2 = ((apdu[2] & 0xFF) << 8) | (apdu[3] & 0xFF);
            if (ins == 0xE2) {
                transponderId = lv(apdu, 4);
                return OK;
            }
            if (ins == 0x02 || (ins == 0x40 && p1p2 == 0x1001)) {
                return transponderId == null ? CONDITIONS_NOT_SATISFIED : concat(transponderId, OK);
            }
            if (ins == 0x40 && p1p2 == 0x1000) {
                return concat(new byte[] {0x01, 0x00}, OK);
            }
            if (ins == 0x40 && p1p2 == 0x1005) {
                return transponderId != null ? OK : CONDITIONS_NOT_SATISFIED;
            }
            if (ins == 0x40 && p1p2 == 0x1004) {
                return contactless.contains(aid) ? OK : CONDITIONS_NOT_SATISFIED;
            }
            if (ins == 0x50) {
                vehicleKey = lv(apdu, 4);
                return OK;
            }
            if (ins == 0x52) {
                if (vehicleKey == null) {
                    return CONDITIONS_NOT_SATISFIED;
                }
                byte[] data = lv(apdu, 4);
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= vehicleKey[i % vehicleKey.length];
                }
                return concat(data, OK);
            }
            return NOT_SUPPORTED;
        }
    }

    /** The value of the length-value field whose length byte is at offset. */
    static byte[] lv(byte[] apdu, int offset) {
        int length = apdu[offset] & 0xFF;
        return Arrays.copyOfRange(apdu, offset + 1, offset + 1 + length);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    public static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
