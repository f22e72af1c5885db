package com.sysalio.connected.core.services.accessory.bcl;

import android.content.Context;

import com.sysalio.connected.core.services.accessory.AccessorySocket;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads from the accessory socket on a background worker and queues each block, so that
 * internalread() can serve any requested length by joining or splitting the queued blocks.
 */
public class BufferedBclConnection extends BclConnection {
    private Thread mReadBufferThread;
    private volatile Queue<byte[]> mReadQueue = new LinkedBlockingQueue<byte[]>();
    private final Object mReadQueueSync = new Object();
    private volatile Throwable mReadThrowable = null;
    private byte[] mCurrentBuf = null;
    private int mCurrentBufLen = 0;
    private int mCurrentBufOffset = 0;
    private final Object mReadBufferThreadGuard = new Object();

    /**
     * Blocks until the queue holds a block, then makes it the current buffer with offset zero. An
     * error recorded by the worker is rethrown only while the queue is empty, so blocks queued
     * before the failure are still handed out first.
     */
    private void waitForNextBuffer() throws IOException {

        synchronized (mReadQueueSync) {
            while (mReadQueue.isEmpty()) {
                // while this thread waits for read() to wake up, it might be that the buffer reader
                // thread tries to push a new read block or notify that an I/O error occured
                if (mReadThrowable != null) {
                    sLogger.d("waitForNextBuffer(): error occured, throwing");
                    throw new IOException(mReadThrowable);
                }

                try {
                    // Interrupts are swallowed and the loop re-checks the queue, so an interrupt
                    // alone never ends the wait.
                    mReadQueueSync.wait();
                } catch (InterruptedException e) {
                }
            }
        }

        // note that NotifyAll() might be called before wait(), so the task could
        // skip this while loop but the method should never finish without
        // returning a buffer
        mCurrentBuf = mReadQueue.poll();
        // poll() can return null if reset() clears the queue between the empty check and the poll;
        // the length then falls to zero.
        mCurrentBufLen = (mCurrentBuf != null) ? mCurrentBuf.length : 0;
        mCurrentBufOffset = 0;
    }

    @Override
    protected int internalread(byte[] data, int len) throws IOException {
        if (data == null) {
            return -1;
        }

        // A while rather than an if, because waitForNextBuffer() may leave mCurrentBuf null after
        // a concurrent clear.
        while (mCurrentBuf == null)
            waitForNextBuffer();

        // try to satisfy the request from the current buffer
        if (len <= mCurrentBufLen) {
            // Served entirely from the current block: with 10 bytes left and len 4, offset
            // advances by 4 and 6 bytes remain.
            System.arraycopy(mCurrentBuf, mCurrentBufOffset, data, 0, len);
            mCurrentBufOffset += len;
            mCurrentBufLen -= len;
        } else {
            int remainingLen = len;
            int dataOffset = 0;
            // Spans blocks: with 3 bytes left and len 8, 3 are copied, the next block is fetched,
            // and the remaining 5 come from it.
            do {
                int count;
                if (remainingLen > mCurrentBufLen)
                    count = mCurrentBufLen;
                else
                    count = remainingLen;

                System.arraycopy(mCurrentBuf, mCurrentBufOffset, data, dataOffset, count);
                mCurrentBufOffset += count;
                mCurrentBufLen -= count;
                dataOffset += count;
                remainingLen -= count;

                if (remainingLen > 0) {
                    waitForNextBuffer();
                }
            } while (remainingLen > 0);
        }

        // indicate that the current block has been fully read
        if (mCurrentBufLen == 0)
            mCurrentBuf = null;

        return len;
    }

    /**
     * Re-encodes a packet and appends it after any already queued bytes, so internalread() returns
     * it again. Packets without a command are dropped.
     */
    public void pushBackPacket(Packet p) {
        sLogger.d("pushBackPacket() command %s", ((p.mCommand != null) ? p.mCommand.toString() : "<null>"));
        if (p.mCommand != null) {
            byte[] outBuf = Packet.encode(p.mCommand, p.mSrcPort, p.mDestPort, p.mDataLen, p.mData);
            mReadQueue.add(outBuf);

            // notify read() that there is a new buffer in the queue
            synchronized (mReadQueueSync) {
                mReadQueueSync.notifyAll();
            }
        }
    }

    public BufferedBclConnection(Context context, AccessorySocket sock, String bclInstanceId,
            String bclAppName, int accessoryBufsize) {
        super(context, sock, bclInstanceId, bclAppName, accessoryBufsize);
        mReadWorker = new Runnable() {
            @Override
            public void run() {
                sLogger.d("mReadWorker mAndroidBufsize=%d", mAndroidBufsize);
                byte buf[] = new byte[mAndroidBufsize];
                int readLen;

                sLogger.d("mReadWorker -- begin");
                while (mReadThrowable == null && !Thread.currentThread().isInterrupted()) {
                    try {
                        // Each non-empty read is copied into its own array because buf is reused
                        // on the next read.
                        readLen = sock.read(buf);
                        if (readLen > 0 && !Thread.currentThread().isInterrupted()) {
                            byte block[] = new byte[readLen];
                            System.arraycopy(buf, 0, block, 0, readLen);
                            mReadQueue.add(block);
                        }
                    } catch (IOException e) {
                        sLogger.e(e, "I/O error in accessory reader");
                        // Setting the error ends the loop; the worker does not read again until
                        // reset() clears it and init() starts a new thread.
                        if (!Thread.currentThread().isInterrupted())
                            mReadThrowable = e;
                    } finally {
                        // notify read() that there is a new buffer in the queue
                        synchronized (mReadQueueSync) {
                            // Notified after every read, including empty or failed ones, so a
                            // waiting reader re-checks both the queue and the error.
                            mReadQueueSync.notifyAll();
                        }
                    }
                }
                sLogger.d("mReadWorker -- end");
            }
        };
    }

    @Override
    public synchronized void reset(boolean fullReset, String mode) {
        sLogger.d("reset() -- resetting connection");
        // Only a full reset stops the worker and drops queued blocks and any recorded error.
        if (fullReset) {

            // first stop the read buffer thread
            synchronized (mReadBufferThreadGuard) {
                if (mReadBufferThread != null) {
                    // interrupt() only asks the thread to stop; the worker's loop checks the error
                    // flag and the interrupt status, and drops any block read after the interrupt.
                    mReadBufferThread.interrupt();
                    mReadBufferThread = null;
                }
            }

            // then reset internal state
            mReadQueue.clear();
            mReadThrowable = null;
            mCurrentBuf = null;
            mCurrentBufLen = 0;
            mCurrentBufOffset = 0;
        }

        super.reset(fullReset, mode);
    }

    @Override
    public boolean init() throws IOException {
        sLogger.d("init() -- begin");

        // Starts the worker only when none is running; after a full reset this is null again, so a
        // fresh worker is created.
        if (mReadBufferThread == null) {
            mReadBufferThread = new Thread(mReadWorker);
            mReadBufferThread.start();
        }
        return super.init();
    }

    private final Runnable mReadWorker;

}
