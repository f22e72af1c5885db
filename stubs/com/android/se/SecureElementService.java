/*
 * Stand-in for the platform's secure element service (the system app com.android.se that
 * android.se.omapi.SEService binds to) and its readers: each reader holds one SecureElementCard,
 * whose state answers the APDUs. Not rebuilt: a plain binder a test hands to the service binding.
 */
package com.android.se;

import android.content.ComponentName;
import android.os.ServiceSpecificException;
import android.se.omapi.ISecureElementChannel;
import android.se.omapi.ISecureElementListener;
import android.se.omapi.ISecureElementReader;
import android.se.omapi.ISecureElementService;
import android.se.omapi.ISecureElementSession;
import android.se.omapi.SEService;

import java.util.LinkedHashMap;
import java.util.Map;

public class SecureElementService extends ISecureElementService.Stub {

    public static final ComponentName COMPONENT = new ComponentName("com.android.se", "com.android.se.SecureElementService");

    final Map<String, SecureElementCard> readers = new LinkedHashMap<>();

    public SecureElementService addReader(String name, SecureElementCard card) {
        readers.put(name, card);
        return this;
    }

    @Override
    public String[] getReaders() {
        return readers.keySet().toArray(new String[0]);
    }

    @Override
    public ISecureElementReader getReader(String name) {
        // A reader name that is not registered yields a reader reporting no secure element,
        // whereas the platform service throws IllegalArgumentException for an unknown reader.
        SecureElementCard card = readers.get(name);
        return new ISecureElementReader.Stub() {
            @Override
            public boolean isSecureElementPresent() {
                return card != null;
            }

            @Override
            public ISecureElementSession openSession() {
                return new Session(card);
            }

            // Empty here, so sessions stay open, unlike the platform service, which closes them.
            @Override
            public void closeSessions() {
            }

            @Override
            public boolean reset() {
                return false;
            }

            @Override
            public int getInterfaceVersion() {
                return VERSION;
            }

            @Override
            public String getInterfaceHash() {
                return HASH;
            }
        };
    }

    @Override
    public boolean[] isNfcEventAllowed(String reader, byte[] aid, String[] packageNames, int userId) {
        // Every package is refused (all false) without checking access rules, as the platform
        // service does.
        return new boolean[packageNames.length];
    }

    @Override
    public int getInterfaceVersion() {
        return VERSION;
    }

    @Override
    public String getInterfaceHash() {
        return HASH;
    }

    static class Session extends ISecureElementSession.Stub {
        final SecureElementCard card;
        boolean closed;

        Session(SecureElementCard card) {
            this.card = card;
        }

        @Override
        public byte[] getAtr() {
            // A fixed ATR, not one read from a card.
            return new byte[] {0x3B, 0x00};
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public void closeChannels() {
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public ISecureElementChannel openBasicChannel(byte[] aid, byte p2, ISecureElementListener listener) {
            return null;
        }

        /**
         * Selects the applet; an AID that is not installed fails as the platform service does.
         */
        @Override
        public ISecureElementChannel openLogicalChannel(byte[] aid, byte p2, ISecureElementListener listener) {
            // p2 and the listener are ignored, and no access-control check runs.
            SecureElementCard.Applet applet = card.applet(aid);
            if (applet == null) {
                throw new ServiceSpecificException(SEService.NO_SUCH_ELEMENT_ERROR,
                        "Applet with the defined aid does not exist in the SE");
            }
            return new Channel(applet, card.selectResponse(aid));
        }

        @Override
        public int getInterfaceVersion() {
            return VERSION;
        }

        @Override
        public String getInterfaceHash() {
            return HASH;
        }
    }

    static class Channel extends ISecureElementChannel.Stub {
        final SecureElementCard.Applet applet;
        final byte[] selectResponse;
        boolean closed;

        Channel(SecureElementCard.Applet applet, byte[] selectResponse) {
            this.applet = applet;
            this.selectResponse = selectResponse;
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public boolean isBasicChannel() {
            return false;
        }

        @Override
        public byte[] getSelectResponse() {
            return selectResponse;
        }

        @Override
        public byte[] transmit(byte[] command) {
            if (closed) {
                throw new IllegalStateException("Channel is closed");
            }
            // The command reaches the applet unchanged: nothing is validated and no channel number
            // is set in CLA, as the platform service does.
            return applet.process(command);
        }

        @Override
        public boolean selectNext() {
            return false;
        }

        @Override
        public int getInterfaceVersion() {
            return VERSION;
        }

        @Override
        public String getInterfaceHash() {
            return HASH;
        }
    }
}
