package com.sysalio.connected.core.services.accessory.bcl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import com.sysalio.connected.core.services.accessory.AccessorySocket;
import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.Info;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * maintains BCL connection, IO... This class is designed to work with a single
 * writing thread and multiple reading threads
 */
public class BclConnection {

    protected static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bcl", "bcl");

    /**
     * These bytes are written repeatedly by initSession until the handshake thread sees a
     * HANDSHAKE reply.
     */
    protected static byte[] sSessionInitBytes = new byte[] { 0x12, 0x34, 0x56, 0x78 };
    /**
     * With five attempts in initSession, this spacing lets a session start take up to about 15
     * seconds.
     */
    protected static final int SESSION_INIT_RETRY_TIME = 3 * 1000;

    /**
     * This is both the timeout for one wait on ack space and the total time write keeps retrying
     * before it throws.
     */
    protected static final long MAX_WRITE_RETRY_TIME = 10 * 1000;

    public static final short UNIT_HU = 0x0001;
    public static final short UNIT_RSE_L = 0x0002;
    public static final short UNIT_RSE_R = 0x0004;

    /**
     * head unit buffer sizes, indexed by BCL version; 0 disables the send
     * limit, 16kB disables waiting for acks
     */
    protected static final int MAX_HU_BUF_SIZE[] = { 0, 0,
    20 * 1024, /* ver 2 -->20kB */
    20 * 1024, /* ver 3 -->20kB */
    16 * 1024, /* ver 4 -->16kB */
    };

    /**
     * empty DATA packet, sent to keep acknowledgements flowing
     */
    protected final static byte[] sNOP = Packet.encode(Command.DATA, (short) 5001, (short) 5001, (short) 0, null);

    protected final Context mContext;

    protected volatile int mAndroidBufsize;
    protected volatile int mHuBufsize;

    /**
     * This stays -1 until a handshake succeeds. reset sets it to 0, not -1.
     */
    protected long mInitTimestamp = -1;
    protected volatile long mBytesWritten = 0;
    protected volatile long mBytesRead = 0;
    protected volatile long mWatchdogRtt = -1;

    protected volatile int mNumConnections = 0;
    /**
     * These are bytes written with countAck set and not yet released by reportDataAck. The value
     * is compared against MAX_HU_BUF_SIZE[mVersion].
     */
    protected volatile long mRemainingAckBytes = 0;
    protected final Object mRemainingAckBytesSync = new Object();

    protected volatile String mState = "UNKNOWN";

    /**
     * This is used as an index into MAX_HU_BUF_SIZE, so it must stay within 0..4. The handshake
     * clamps larger values to 4.
     */
    protected short mVersion = 0x2;
    protected short mInstanceId = -1;
    /**
     * This is only set to true for protocol version 4 when the handshake came from UNIT_HU.
     */
    public volatile boolean mIsSingleSA = false;

    protected Thread mHandshakeThread;
    protected String mMode = null;
    protected String mBrand = null;
    private boolean mFastFollowerDetected;
    private boolean mCheckAvailabilityRunning;
    private int mMaxAttempts;
    private long mStartTime;
    private int mAttempts;

    public enum AppType {
        APP_A4A, APP_TOUCHCOMMAND, APP_CARPLAY, APP_ANDROID_AUTO;
    };

    public enum RegisterSubCommand {
        SUB_CMD_UNSTICKY, SUB_CMD_STICKY, SUB_CMD_DROP;
    };

    /**
     * this guard protects mHandshakeThread so that an outstanding handshake
     * thread can be stopped when the session is established or reset
     */
    protected final Object mHandshakeThreadGuard = new Object();

    protected final Object mCheckAvailabilityThreadGuard = new Object();
    private volatile AccessorySocket mAccessorySocket;

    /**
     * ctor
     *
     * @param context
     * @param accessoryDescriptor
     * @param mode
     * @param brand
     * @param androidBufsize
     */
    public BclConnection(Context context, AccessorySocket accessoryDescriptor,
            String mode, String brand, int androidBufsize) {

        mContext = context;
        mAccessorySocket = accessoryDescriptor;
        mMode = mode;
        mBrand = brand;
        mAndroidBufsize = androidBufsize;
    }

    /**
     * Sends OPEN
     *
     * @param srcPort
     * @param destPort
     *
     * @throws IOException
     */
    public void open(short srcPort, short destPort) throws IOException {

        // This counter is reported in the broadcast and cleared by reset. close decrements it.
        mNumConnections++;

        sLogger.d("BCL OPEN src=%d dest=%d", srcPort, destPort);

        write(Packet.encode(Command.OPEN, srcPort, destPort, (short) 0, null), true);
    }

    /**
     * Sends DATA
     *
     * @param srcPort
     * @param destPort
     * @param data
     * @param dataLen
     *
     * @throws IOException
     */
    public void data(short srcPort, short destPort, byte[] data, int dataLen) throws IOException {

        write(Packet.encode(Command.DATA, srcPort, destPort, (short) dataLen, data), true);
    }

    /**
     * Sends CLOSE
     *
     * @param srcPort
     * @param destPort
     *
     * @throws IOException
     */
    public void close(short srcPort, short destPort) throws IOException {

        mNumConnections--;

        write(Packet.encode(Command.CLOSE, srcPort, destPort, (short) 0, null), true);
    }

    private void doKnock() throws IOException {
        // The connection identifiers are sent as their character bytes, not as parsed binary
        // values.
        byte[] iVCI = Build.SERIAL.getBytes();
        byte[] iVCIHostBT = null;

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            String str = adapter.getAddress();
            if (str != null) {
                iVCIHostBT = str.toUpperCase().getBytes();

            }
        }

        byte[] iVCIHostMAC = null;
        byte[] iVCIHostLAA = null;
        WifiManager wifiManager = null;
        try {
            wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        } catch (Exception ignored) {
            // without the wifi service no host identifiers are sent;
            // iVCIHostMAC and iVCIHostLAA are already null
            iVCIHostBT = null;
        }
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                String mac = info.getMacAddress();
                if (mac != null) {

                    // convert to LAA
                    iVCIHostMAC = mac.toUpperCase().getBytes();

                    int b;
                    // This sets bit 1 of the first MAC octet, the locally administered bit. For
                    // "00:11:22:33:44:55" it gives 0x00 | 0x02 = 0x02, so the result is
                    // "02:11:22:33:44:55".
                    b = ((byte) ((Character.digit(mac.charAt(0), 16) << 4) + Character.digit(mac
                            .charAt(1), 16))) | 0x2; // set
                    // LAA
                    // bit
                    String firdByteOfMacAsString = String.format("%02X", (byte) b);
                    String iVCIHostMACasString = new String(firdByteOfMacAsString
                            + mac.substring(2));

                    iVCIHostLAA = iVCIHostMACasString.toUpperCase().getBytes();
                }

            }
        }

        // The app type and version sent in KNOCK depend only on the package name prefix.
        if (mContext.getPackageName().startsWith("com.sysalio.connected")) {
            // A4A
            knock(iVCI, iVCIHostBT, iVCIHostMAC, iVCIHostLAA, AppType.APP_A4A, (short) 1);
        } else {
            // TouchCommand
            knock(iVCI, iVCIHostBT, iVCIHostMAC, iVCIHostLAA, AppType.APP_TOUCHCOMMAND,
                    (short) 7);
        }
    }

    /**
     * Sends KNOCK
     *
     * @param iVCI
     * @param iVCIHostBT
     * @param iVCIHostMAC
     * @param iVCIHostLAA
     * @param appType
     * @param appVersion
     * @return always true
     *
     * @throws IOException
     */
    public boolean knock(byte[] iVCI, byte[] iVCIHostBT, byte[] iVCIHostMAC, byte[] iVCIHostLAA,
            AppType appType, short appVersion) throws IOException {
        sLogger.d("knock()");

        boolean isAndroidM = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // From Android M on, the hardware identifiers are dropped and sent as zero-length fields.
        // The iVCI is still sent.
        if (isAndroidM) {
            sLogger.d("isAndroidM =" + isAndroidM);
            iVCIHostBT = null;
            iVCIHostMAC = null;
            iVCIHostLAA = null;
        }

        // knock payload:
        // A short specifying iVCI length, followed by iVCI
        // A short specifying iVCIHostBT length, followed by iVCIHostBT
        // A short specifying iVCIHostMAC length, followed by iVCIHostMAC
        // A short specifying iVCIHostLAA length, followed by iVCIHostLAA
        // A short specifying the AppType
        // A short specifying the app version

        int iVCILength = iVCI != null ? iVCI.length : 0;
        int iVCIHostBTLength = iVCIHostBT != null ? iVCIHostBT.length : 0;
        int iVCIHostMACLength = iVCIHostMAC != null ? iVCIHostMAC.length : 0;
        int iVCIHostLAALength = iVCIHostLAA != null ? iVCIHostLAA.length : 0;

        // Each field has a 2-byte length prefix, followed by the 2-byte app type and the 2-byte
        // version. For example, an 8-byte iVCI with all host fields null gives 2+8+2+2+2+2 = 18
        // bytes.
        int knockSize = 2 + iVCILength +
                2 + iVCIHostBTLength +
                2 + iVCIHostMACLength +
                2 + iVCIHostLAALength +
                2 +
                2;

        ByteBuffer knockData = ByteBuffer.allocate(knockSize);

        if (iVCI != null && iVCILength > 0) {
            knockData.putShort((short) iVCILength);
            knockData.put(iVCI);
        } else {
            knockData.putShort((short) 0);
        }

        if (iVCIHostBT != null && iVCIHostBTLength > 0) {
            knockData.putShort((short) iVCIHostBTLength);
            knockData.put(iVCIHostBT);
        } else {
            knockData.putShort((short) 0);
        }

        if (iVCIHostMAC != null && iVCIHostMACLength > 0) {
            knockData.putShort((short) iVCIHostMACLength);
            knockData.put(iVCIHostMAC);
        } else {
            knockData.putShort((short) 0);
        }

        if (iVCIHostLAA != null && iVCIHostLAALength > 0) {
            knockData.putShort((short) iVCIHostLAALength);
            knockData.put(iVCIHostLAA);
        } else {
            knockData.putShort((short) 0);
        }

        // The AppType ordinal is sent on the wire. Reordering the enum changes the value the head
        // unit receives.
        knockData.putShort((short) appType.ordinal());
        knockData.putShort(appVersion);

        byte[] knockDataAsBuffer = knockData.array();

        // KNOCK, LAUNCH, BROADCAST, REGISTER and SELECTPROTO pass countAck=false, so they never
        // add to mRemainingAckBytes.
        write(Packet.encode(Command.KNOCK, (short) 0, (short) 0, (short) knockDataAsBuffer.length,
                knockDataAsBuffer), false);

        return true;
    }

    /**
     * Sends LAUNCH
     *
     * @param uuId
     * @return always true
     * @throws IOException
     */
    public boolean launch(byte[] uuId) throws IOException {
        sLogger.d("launch()");

        // A null uuId throws NullPointerException here.
        write(Packet.encode(Command.LAUNCH, (short) 0, (short) 0, (short) uuId.length, uuId),
                false);

        return true;
    }

    /**
     * Sends BROADCAST
     *
     * @param uuId
     * @return always true
     * @throws IOException
     */
    public boolean broadcast(byte[] uuId) throws IOException {
        sLogger.d("broadcast()");

        write(Packet.encode(Command.BROADCAST, (short) 0, (short) 0, (short) uuId.length, uuId),
                false);

        return true;
    }

    /**
     * Sends REGISTER
     *
     * @param subCmd
     * @param applicationId
     * @return false if no application id is given, else true
     * @throws IOException
     */
    public boolean register(RegisterSubCommand subCmd, byte[] applicationId) throws IOException {
        sLogger.d("register()");

        /*
         * Payload: a byte specifying the sub-command (ordinal of
         * RegisterSubCommand), a short specifying the application id length,
         * followed by the application id.
         */
        if (applicationId == null) {
            sLogger.e("register() appId not set");
            return false;
        }

        // The layout is a 1-byte sub-command, a 2-byte length and then the id. For example, a
        // 16-byte id gives 1+2+16 = 19 bytes.
        int registerSize = 1 + 2 + applicationId.length;
        // The RegisterSubCommand ordinal is sent, so the enum order is part of the wire format.
        int cmdAsByte = subCmd.ordinal();

        ByteBuffer registerData = ByteBuffer.allocate(registerSize);
        registerData.put((byte) cmdAsByte);
        registerData.putShort((short) applicationId.length);
        registerData.put(applicationId);

        byte[] registerDataAsBuffer = registerData.array();

        write(Packet.encode(Command.REGISTER, (short) 0, (short) 0, (short) registerDataAsBuffer.length,
                registerDataAsBuffer), false);

        return true;
    }

    /**
     * Sends SELECTPROTO
     *
     * @return always true
     * @throws IOException
     */
    public boolean selectproto() throws IOException {

        sLogger.d("selectproto()");

        ByteBuffer selectProtoData = ByteBuffer.allocate(2);

        // Versions 2 and 3 both request protocol 2. Only version 4 requests its own number.
        short selectProtoVersion = 0x2;

        try {
            if (mVersion > 3) {
                selectProtoVersion = mVersion;
            }
        } finally {
            selectProtoData.putShort(selectProtoVersion);
        }

        byte[] selectProtoDataAsBuffer = selectProtoData.array();

        write(Packet.encode(Command.SELECTPROTO, (short) 0, (short) 0,
                (short) selectProtoDataAsBuffer.length,
                selectProtoDataAsBuffer), false);

        setState("SELECT_PROTOCOL");
        // Only protocol 4 expects a KNOCK after protocol selection.
        if (mVersion > 3) {
            doKnock();
        }

        return true;
    }

    /**
     * Checks for a fast follower situation, if requested by the intent: opens
     * a connection and waits whether the head unit closes it again
     *
     * @param srcPort
     * @param destPort
     * @param intent
     */
    public void checkServerAvailability(final short srcPort, final short destPort, final Intent intent) {

        boolean isFastFollowerCheck = intent.getBooleanExtra("EXTRA_FAST_FOLLOWER_CHECK", false);
        if (!isFastFollowerCheck) {
            sLogger.d("No server availability check requested!");
            return;
        }

        // The defaults are a 7 s wait after detection, a 1 s total check window and 2 read
        // attempts.
        int waitTime = intent.getIntExtra("EXTRA_FAST_FOLLOWER_WAIT_TIME", 7000);
        int maxDuration = intent.getIntExtra("EXTRA_FAST_FOLLOWER_MAX_DURATION", 1000);
        mMaxAttempts = intent.getIntExtra("EXTRA_FAST_FOLLOWER_MAX_ATTEMPTS", 2);

        mStartTime  = SystemClock.uptimeMillis();
        // This must be true before the reader thread starts, or its loop exits at once.
        mCheckAvailabilityRunning = true;

        // Start the check for the server availability readOnce with every 200 msec until a max time out
        Thread readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                readAndCheckPacket(srcPort, destPort);
            }
        });
        readThread.start();

        try {
            // OPEN is sent after the reader has started, so a fast CLOSE reply is not missed.
            open(srcPort, destPort);
        } catch (IOException e) {
            sLogger.i(e, "checkServerAvailability: Exception opening connection(%s, %s)", srcPort, destPort);
            // Exit loop and do not wait if connection could not be established
            mCheckAvailabilityRunning = false;
            // In case the open command has failed, we will assume a FF situation
            mFastFollowerDetected = true;
        }

        // The loop ends on detection or after maxDuration. The 200 ms slices only bound how late a
        // missed notify is noticed.
        while (!mFastFollowerDetected && shouldContinue(maxDuration)) {
            synchronized (mCheckAvailabilityThreadGuard) {
                try {
                    // As we did no set a time constraint here we do need a time slice which we would like to wait
                    // until we read again for new data (incoming packets). This timeSlice is piggybacked to the maxDuration
                    // and MUST be SMALLER than the maxDuration!
                    long timeSlice = 200;
                    sLogger.i("checkServerAvailability: wait %d milliseconds ...", timeSlice);
                    // Now wait until we have a notify for our read or for our timeout
                    mCheckAvailabilityThreadGuard.wait(timeSlice);
                } catch (InterruptedException e) {
                    sLogger.i(e, "Exception in wait");
                }
            }
        }

        sLogger.d("Cancel the thread %d", readThread.getId());
        // This stops the reader loop at its next check. A reader still blocked in readPacket keeps
        // waiting for the next packet.
        mCheckAvailabilityRunning = false;

        // We got the Notify
        if (mFastFollowerDetected) {
            sLogger.w("checkServerAvailability: Fast Follower situation was detected. wait %d until Remoting service is started on HU", waitTime);
            try {
                // Wait time until HU is started
                Thread.sleep(waitTime);
            } catch (InterruptedException e){
                sLogger.e("checkServerAvailability: Wait time was interrupted. return false");
            }
        } else {
            sLogger.w("checkServerAvailability: No Fast Follower situation was detected. Continue after %d seconds and %d attempts!", SystemClock.uptimeMillis() - mStartTime, mAttempts);
        }

        // Only check if we either have detected the FF or if our time out is reduced - then we can close out BCL connection again
        try {
            sLogger.i("checkServerAvailability: done here. close ");
            // This CLOSE balances the OPEN above, including the mNumConnections count, whether or
            // not detection happened.
            close(srcPort, destPort);
        } catch (IOException e) {
            sLogger.i(e, "checkServerAvailability: Exception closing connection(%s, %s)", srcPort, destPort);
        }
    }

    private boolean shouldContinue(int maxDuration) {
        return SystemClock.uptimeMillis() <  mStartTime + maxDuration;
    }

    private void readAndCheckPacket(final short srcPort, final short destPort) {
        mFastFollowerDetected = false;
        mAttempts = 0;
        try {
            // Each attempt reads one whole packet. Reads have no timeout, so an attempt can block
            // until data arrives.
            while (mCheckAvailabilityRunning && mAttempts < mMaxAttempts && !mFastFollowerDetected) {
                Packet packet = new Packet();
                mAttempts ++;
                sLogger.d("Read attempt nr %d", mAttempts);
                readPacket(packet);
                sLogger.i("readAndCheckPacket(mCommand=%s, src=%s, dest=%s)",
                        packet.mCommand, srcPort, destPort);

                if (packet.mCommand == Command.CLOSE) {
                    mFastFollowerDetected = true;
                    // It could be that we close here our BCL connection But in
                    // that case we do NOT have enough time for our exception handling
                    // So we go back and directly wait until our time out of the server

                    // Now NOTIFY that we have returned and have no issues reading - then we can cancel our timeout
                    synchronized (mCheckAvailabilityThreadGuard) {
                        mCheckAvailabilityThreadGuard.notifyAll();
                    }
                }
            }
        } catch (IOException e) {
            sLogger.w(e, "readAndCheckPacket: error occurred");
        }
    }

    /**
     * Sends handshake till server acknowledges
     *
     * @return true if the handshake was received
     * @throws IOException
     */
    private boolean initSession() throws IOException {
        sLogger.d("initSession(): begin");

        int attempts = 0;

        // The loop stops as soon as the handshake thread sets either final state, or after 5
        // attempts.
        while ((getState().equalsIgnoreCase("GOT_HANDSHAKE") == false) &&
                (getState().equalsIgnoreCase("HANDSHAKE_FAILED") == false) &&
                (attempts < 5)) {

            sLogger.d("attempt to initialise session: " + attempts);

            attempts++;

            if (mAccessorySocket != null) {
                mAccessorySocket.write(sSessionInitBytes, 0, sSessionInitBytes.length);
                reportBytesWritten(sSessionInitBytes.length);
            } else {
                sLogger.w("mAccessoryOut == null");
                setState("HANDSHAKE_FAILED");
                return false;
            }

            try {
                Thread.sleep(SESSION_INIT_RETRY_TIME);
            } catch (InterruptedException e) {
                sLogger.e(e, "cannot sleep during retry time");
                setState("HANDSHAKE_FAILED");
                return false;
            }
        }

        if (getState().equalsIgnoreCase("GOT_HANDSHAKE")) {
            sLogger.d("initSession(): session int succeeded");
            // stop handshake thread
            synchronized (mHandshakeThreadGuard) {
                if (mHandshakeThread != null) {
                    mHandshakeThread.interrupt();
                    mHandshakeThread = null;
                }
            }

            // The session start time is only recorded on success.
            mInitTimestamp = SystemClock.uptimeMillis();

            return true;
        }

        return false;
    }

    /**
     * waits for handshake reply -> handshake thread
     */
    private void handshake() {
        sLogger.d("handshake(): begin");
        // The thread reads packets until a HANDSHAKE arrives. Other commands are logged and
        // skipped.
        mHandshakeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Packet packet = new Packet();

                while (!Thread.interrupted()) {
                    try {
                        // This reuses one Packet object across reads, so fields from an earlier
                        // packet can stay set when a later header is short.
                        readPacket(packet);
                    } catch (Exception e) {
                        sLogger.e(e, "handshake(): failed");
                        setState("HANDSHAKE_FAILED");

                        synchronized (mHandshakeThreadGuard) {
                            mHandshakeThread = null;
                        }
                        return;
                    }

                    // A packet without payload ends the handshake as failed, even when it is not a
                    // HANDSHAKE.
                    if (packet.mData == null) {
                        sLogger.e("handshake(): failed -- no version info");
                        setState("HANDSHAKE_FAILED");

                        synchronized (mHandshakeThreadGuard) {
                            mHandshakeThread = null;
                        }

                        return;
                    }

                    sLogger.d("handshake(): read packet header");

                    if (packet.mCommand == Command.HANDSHAKE) {

                        mVersion = Info.decodeVersion(packet.mData);

                        mIsSingleSA = false;

                        // Versions above 4 are clamped because mVersion indexes MAX_HU_BUF_SIZE.
                        if (mVersion > 4) {
                            mVersion = 4;
                        }

                        if (mVersion == 4)
                            mIsSingleSA = (packet.mSrcPort == BclConnection.UNIT_HU);

                        mInstanceId = Info.decodeInstanceId(packet.mData);
                        mHuBufsize = Info.decodeBuffersize(packet.mData);

                        sLogger.d("handshake(): retrieved " + Info.getPacketInfo(packet.mData));

                        setState("GOT_HANDSHAKE");

                        synchronized (mHandshakeThreadGuard) {
                            mHandshakeThread = null;
                        }

                        return;
                    }

                    if (packet.mCommand != null) {
                        sLogger.e("handshake(): unexpected command %s, pushing back",
                                packet.mCommand.toString());
                    }
                } // while
            }
        });
        mHandshakeThread.start();
    }

    /**
     * synchronized write here
     *
     * @param data
     * @param countAck
     * @throws IOException
     */
    private synchronized void write(byte[] data, boolean countAck) throws IOException {

        try {
            // For versions 0 and 1 the table holds 0, so no flow control is applied.
            boolean limitSend = (MAX_HU_BUF_SIZE[mVersion] != 0);

            if (limitSend) {
                long start = SystemClock.uptimeMillis();
                while (true) {
                    // The 16 kB entry (version 4) skips waiting for acks while still enabling the
                    // NOP logic below.
                    if (MAX_HU_BUF_SIZE[mVersion] == 16 * 1024) {
                        break;
                    }

                    // The write may proceed once outstanding plus new bytes fit. For example, at
                    // version 2 with 19,000 outstanding, a 2,000-byte packet must wait, since
                    // 21,000 is more than 20,480.
                    if ((mRemainingAckBytes + data.length) <= MAX_HU_BUF_SIZE[mVersion]) {
                        break;
                    }

                    synchronized (mRemainingAckBytesSync) {
                        try {
                            // reportDataAck wakes this wait. An interrupt just leads to a recheck.
                            // The space is checked again under the lock, so an ack that came in
                            // since the check above is not missed.
                            if ((mRemainingAckBytes + data.length) > MAX_HU_BUF_SIZE[mVersion]) {
                                mRemainingAckBytesSync.wait(MAX_WRITE_RETRY_TIME);
                            }
                        } catch (InterruptedException e) {
                        }
                    }

                    // The retry deadline is measured from the first attempt, not from the last
                    // wait. Space freed by the time the deadline passes is still used.
                    if ((SystemClock.uptimeMillis() - start) > MAX_WRITE_RETRY_TIME
                            && (mRemainingAckBytes + data.length) > MAX_HU_BUF_SIZE[mVersion]) {
                        throw new IOException(String.format("cannot write %d bytes in time", data.length));
                    }
                }
            }

            mAccessorySocket.write(data, 0, data.length);

            if (countAck) {
                synchronized (mRemainingAckBytesSync) {
                    mRemainingAckBytes += data.length;
                }
            }

            reportBytesWritten(data.length);

            if (limitSend) {
                // send NOP
                if ((mRemainingAckBytes >= 512) && ((mRemainingAckBytes % 512) == 0) &&
                        ((mRemainingAckBytes + sNOP.length) < MAX_HU_BUF_SIZE[mVersion])) {

                    mAccessorySocket.write(sNOP, 0, sNOP.length);
                    synchronized (mRemainingAckBytesSync) {
                        mRemainingAckBytes += sNOP.length;
                    }
                }
            }
        } finally {
            // The statistics are broadcast even when the write failed or timed out.
            report();
        }
    }

    /**
     * This returns count once the buffer is full, or -1 if the stream ends first. A partial read
     * is never returned.
     */
    protected int internalread(byte[] buf, int count) throws IOException {
        if (buf == null)
            return -1;

        int cnt = 0;
        while (true) {
            int bytesRead = mAccessorySocket.read(buf, cnt, count - cnt);
            if (bytesRead == -1) {
                return -1;
            }

            // A zero-byte read counts as end of stream, so the loop cannot spin.
            if (bytesRead == 0 && count > 0) {
                return -1;
            }

            cnt += bytesRead;

            if (cnt >= count)
                break;
        }

        return cnt;
    }

    /**
     * reads packet, can throw exception if object is in unknown state
     *
     * @param packet
     * @throws IOException
     */
    public void readPacket(Packet packet) throws IOException {
        byte[] headerBuf = new byte[8];

        // A short or ended stream throws IllegalStateException, not IOException.
        final int headerSize = internalread(headerBuf, headerBuf.length);
        if (headerSize == -1) {
            throw new IllegalStateException(String.format("couldn't read %d bytes", headerBuf.length));
        }

        reportBytesRead(headerSize);

        // This branch only runs if internalread returns something other than -1 or the full
        // length.
        if (headerSize != headerBuf.length) {
            return;
        }

        packet.mCommand = Packet.decodeCommand(headerBuf);
        packet.mSrcPort = Packet.decodeSrcPort(headerBuf);
        packet.mDestPort = Packet.decodeDestPort(headerBuf);
        packet.mDataLen = Packet.decodeDataLen(headerBuf);

        // With no payload, mData is left untouched and may still hold data from an earlier packet.
        if (packet.mDataLen > 0) {
            packet.mData = new byte[packet.mDataLen];

            int dataSize = internalread(packet.mData, packet.mDataLen);
            if (dataSize != packet.mDataLen) {
                throw new IllegalStateException(String.format("couldn't read %d bytes", packet.mDataLen));
            }
            reportBytesRead(dataSize);
        }
    }

    /**
     * Initializes the BCL session: handshake, then protocol selection
     *
     * @return false if the session could not be initialized
     * @throws IOException
     */
    public boolean init() throws IOException {
        sLogger.d("init() -- begin");
        setState("SESSION_INIT_BYTES_SEND");

        // The reader thread starts before the init bytes are sent, so the reply is not lost.
        handshake();

        if (!initSession()) {
            return false;
        }

        sLogger.d("init() -- going to selectproto() mVersion = %s", mVersion);
        // SELECTPROTO uses mVersion as set by the handshake thread.
        return selectproto();
    }

    /*
     * Reporting stuff
     */

    /**
     * send out broadcast
     */
    public void report() {
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");

        intent.putExtra("EXTRA_START_TIMESTAMP", mInitTimestamp);
        intent.putExtra("EXTRA_NUM_BYTES_READ", mBytesRead);
        intent.putExtra("EXTRA_NUM_BYTES_WRITTEN", mBytesWritten);
        intent.putExtra("EXTRA_NUM_CONNECTIONS", mNumConnections);
        intent.putExtra("EXTRA_INSTANCE_ID", mInstanceId);
        intent.putExtra("EXTRA_WATCHDOG_RTT", mWatchdogRtt);
        intent.putExtra("EXTRA_HU_BUFFER_SIZE", mHuBufsize);
        // This sends the whole version table, not the size in use.
        intent.putExtra("EXTRA_BUFFER_SIZE", MAX_HU_BUF_SIZE);
        intent.putExtra("EXTRA_REMAINING_ACK_BYTES", mRemainingAckBytes);
        intent.putExtra("EXTRA_STATE", mState.toString());
        intent.putExtra("EXTRA_SERVICE_MODE", mMode);
        intent.putExtra("EXTRA_BRAND", mBrand);

        mContext.sendBroadcast(intent);
    }

    /**
     * Every counter update sends a broadcast, including each packet read and written.
     */
    public void reportWatchdogRTT(long rtt) {
        mWatchdogRtt = rtt;
        report();
    }

    private void reportBytesWritten(long n) {
        mBytesWritten += n;
        report();
    }

    private void reportBytesRead(long n) {
        mBytesRead += n;
        report();
    }

    /**
     * statistics accessors; the fields are volatile and may be read from any
     * thread
     */

    public long getBytesWritten() {
        return mBytesWritten;
    }

    public long getBytesRead() {
        return mBytesRead;
    }

    public long getInitTimestamp() {
        return mInitTimestamp;
    }

    public int getInstanceId() {
        return mInstanceId;
    }

    /**
     * notifies that drainedBytes bytes were acknowledged and wakes up writers
     * waiting for buffer space
     *
     * @param drainedBytes
     */
    public void reportDataAck(int drainedBytes) {
        // The subtraction happens before the wake-up, so waiting writers see the freed space when
        // they recheck. Both this and write change the count under the same lock, so that neither
        // loses the other's change.
        synchronized (mRemainingAckBytesSync) {
            mRemainingAckBytes -= drainedBytes;
            mRemainingAckBytesSync.notifyAll();
        }
        report();
    }

    public void setState(String state) {
        mState = state;
        report();
    }

    /**
     * This is synchronized with write, so a reset never runs in the middle of a packet write.
     */
    public synchronized void reset(boolean disconnected, String mode) {
        sLogger.d("reset() -- resetting connection");

        synchronized (mHandshakeThreadGuard) {
            if (mHandshakeThread != null) {
                sLogger.d("reset() -- interrupting handshake thread");

                mHandshakeThread.interrupt();
                mHandshakeThread = null;
            }
        }

        mInitTimestamp = 0;
        mBytesWritten = 0;
        mBytesRead = 0;
        mWatchdogRtt = -1;
        mNumConnections = 0;
        mRemainingAckBytes = 0;
        mHuBufsize = 0;
        // The state is set directly, so only the final report() broadcasts it.
        mState = "UNKNOWN";
        mInstanceId = -1;

        mMode = mode;
        mBrand = null;

        report();
    }

    public String getState() {
        return mState;
    }

    long getRemainingAckBytes() {
        return mRemainingAckBytes;
    }

}
