package com.cyletro.findmate;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cyletro.findmate.gatt.ReadRssiOperation;
import com.cyletro.findmate.estimate.Estimator;
import com.cyletro.findmate.estimate.StepEstimator;
import com.cyletro.findmate.estimate.TrimmedMeanEstimator;
import com.cyletro.findmate.logging.CompositeLogger;
import com.cyletro.findmate.logging.Logger2;

/**
 * Base for per-device RSSI polling: each start or handler message enqueues one RSSI read on the
 * shared CommandQueue, and subclasses turn readings into distances through processRssi.
 */
public abstract class DistanceCalculator {

  private static final String TAG = "a";

  protected final int mode = 0;

  protected boolean mRunning;
  protected boolean fastMode;
  protected int rssi;
  private BluetoothGatt gatt;
  private CommandQueue commandQueue;
  static Logger2 logger = new CompositeLogger();
  protected final String address;

  protected Handler handler;
  protected Listener2 listener;

  protected Estimator secondaryFilter; //trimmedMean
  protected Estimator primaryFilter; //step estimator

  public boolean start() {
    if (mRunning || handler == null) {
      return false;
    }

    // Only reached when not running, so this always sets mRunning to true.
    mRunning = !mRunning;
    // -1 marks that no reading has arrived yet in this run.
    rssi = -1;
    logger.debug(TAG, "[%s] Start distance calculation", address);

    // Every start resets both filters to 70 and enters fast mode, so no state carries over from an
    // earlier run.
    setFilters(true, 70);

    dispatchCommand();

    return true;
  }

  public void stop() {
    if (mRunning) {
      mRunning = !mRunning;
      logger.debug(TAG, "[%s] Stop distance calculation", address);
      // Drops pending poll messages (what 0 is) so no further read gets enqueued after stop; a
      // read already in the command queue is not cancelled here.
      handler.removeMessages(0);
    }
  }

  DistanceCalculator(Listener2 listener, BluetoothGatt gatt, String address, CommandQueue cq, HandlerThread ht) {
    this.listener = listener;
    this.gatt = gatt;
    // Upper-cased so the address compares the same no matter how callers wrote it.
    this.address = address.toUpperCase();
    this.commandQueue = cq;
    // If the HandlerThread has no looper the handler stays null and start() will always return
    // false.
    try {
      handler = new Handler(ht.getLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          dispatchCommand();
          return true;
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resets both filters with the given initial RSSI and stores the fast mode flag.
   *
   * @param fastMode   is true enter in fast mode, false is flood mode
   * @param intialRssi initial Rssi value to populate initially the filter
   */
  public void setFilters(boolean fastMode, int intialRssi) {
    // Filters are created once and reused; later calls only reset them to the new initial value.
    if (secondaryFilter == null) {
      secondaryFilter = new TrimmedMeanEstimator();
    }
    secondaryFilter.reset(address, intialRssi);

    if (primaryFilter == null) {
      primaryFilter = new StepEstimator();
    }
    primaryFilter.reset(address, intialRssi);

    this.fastMode = fastMode;
  }

  public void setGatt(BluetoothGatt g) {
    gatt = g;
  }

  /**
   * This is the method called by subclasses anytime an RSSI is ready to be processed.
   *
   * @param rssi this is the rssi
   */
  protected abstract boolean processRssi(int rssi);

  /**
   * Enqueues a read RSSI command on the current GATT.
   */
  private void dispatchCommand() {
    // A null gatt only logs an error, so polling stops until something enqueues a read again.
    if (gatt != null) {
      ReadRssiOperation operation = new ReadRssiOperation(gatt);
      commandQueue.enqueue(operation);
    } else {
      logger.error(TAG, "[%s] Gatt is null", address);
    }
  }

  /**
   * Use this interface to get the last updated RSSI.
   */
  @Deprecated
  public interface Listener2 {
    void onDistance(int distance);
  }

}
