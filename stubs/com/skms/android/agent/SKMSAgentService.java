/*
 * Stand-in for the SKMS agent service of the SKMS agent app (another app on the device), as seen
 * through its binder: it reads the CPLC of the embedded secure element and creates and deletes
 * supplementary security domains (SSDs) on it with the card's own commands, and records function
 * call ids. Not rebuilt: a plain binder a test hands to the service binding.
 */
package com.skms.android.agent;

import android.os.Parcel;

import com.android.se.SecureElementCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RegistrationPayload;
import unnamed.SkmsAgent;

public class SKMSAgentService extends SkmsAgent.SkmsAgentStub {

    static final String DESCRIPTOR = "com.skms.android.agent.SKMSAgent";

    public final SecureElementCard eSE;
    public final List<String> functionCalls = new ArrayList<>();

    public SKMSAgentService(SecureElementCard eSE) {
        this.eSE = eSE;
    }

    /**
     * Transaction 1: a flag, the request payload; the reply is the result text.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        RegistrationPayload request = data.readInt() != 0 ? RegistrationPayload.CREATOR.createFromParcel(data) : null;
        reply.writeNoException();
        reply.writeString(sendRequest(request));
        return true;
    }

    @Override
    public String sendRequest(RegistrationPayload request) {
        switch (request.count) {
            case 1: {
                byte[] response = eSE.transmit(SecureElementCard.ISD_AID, new byte[] {(byte) 0x80, (byte) 0xCA, (byte) 0x9F, 0x7F, 0x00});
                return SecureElementCard.hex(Arrays.copyOfRange(response, 3, response.length - 2));
            }
            case 2:
                functionCalls.add(request.firstValue + "/" + request.secondValue + "/" + request.thirdValue);
                return "0";
            case 3:
                return status(eSE.transmit(SecureElementCard.ISD_AID, command(0xE6, 0x0C, new byte[0], request.secondValue)));
            case 4:
                return status(eSE.transmit(SecureElementCard.ISD_AID, command(0xE4, 0x00, new byte[] {0x4F}, request.secondValue)));
            case 5:
                return "0";
            default:
                return null;
        }
    }

    static byte[] command(int ins, int p1, byte[] tag, String aidHex) {
        byte[] aid = new byte[aidHex.length() / 2];
        for (int i = 0; i < aid.length; i++) {
            aid[i] = (byte) Integer.parseInt(aidHex.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] apdu = new byte[5 + tag.length + 1 + aid.length];
        apdu[0] = (byte) 0x80;
        apdu[1] = (byte) ins;
        apdu[2] = (byte) p1;
        apdu[4] = (byte) (tag.length + 1 + aid.length);
        System.arraycopy(tag, 0, apdu, 5, tag.length);
        apdu[5 + tag.length] = (byte) aid.length;
        System.arraycopy(aid, 0, apdu, 6 + tag.length, aid.length);
        return apdu;
    }

    /** 0 for 9000, else the status word. */
    static String status(byte[] response) {
        int sw = ((response[response.length - 2] & 0xFF) << 8) | (response[response.length - 1] & 0xFF);
        return String.valueOf(sw == 0x9000 ? 0 : sw);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
