/*
 * Runs queued GATT operations one at a time across all devices. enqueue and enqueueAll append to a
 * pending queue, drive() moves the head into current and executes it, and completeCommand clears
 * current and drives again. An operation that fails to start is finished and skipped at once. A
 * watchdog on the handler thread completes a command that stays current too long. Public entry
 * points and the watchdog lock the one instance, and every change of current goes through
 * setCurrent, which cancels the armed watchdog.
 */
package com.cyletro.findmate;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.cyletro.findmate.gatt.GattOperation;
import com.cyletro.findmate.logging.CompositeLogger;
import com.cyletro.findmate.logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CommandQueue {

  public static final String TAG = "b";
  private static final long WATCHDOG_TIMEOUT = 15000L;

  private static CommandQueue instance = null;
  static Logger2 logger = new CompositeLogger();

  private Handler handler;
  private Runnable watchdog;
  private boolean watchdogActive = false;

  private ConcurrentLinkedQueue<GattOperation> pending;
  private GattOperation current = null;

  private BluetoothManager bluetoothManager;

  /**
   * Creates the single instance lazily; the HandlerThread is used only on the first call and later
   * arguments are ignored.
   */
  public static synchronized CommandQueue getInstance(HandlerThread ht) {
    if (instance == null) {
      instance = new CommandQueue(ht);
    }
    return instance;
  }

  /**
   * BluetoothLeService.appContext must already be set here, because drive() reads the adapter
   * state from the manager obtained through it.
   */
  private CommandQueue(HandlerThread ht) {
    pending = new ConcurrentLinkedQueue<GattOperation>();
    bluetoothManager = (BluetoothManager) BluetoothLeService.appContext
        .getSystemService(Context.BLUETOOTH_SERVICE);
    handler = new Handler(ht.getLooper());
    watchdog = new Runnable() {
      @Override
      public void run() {
        final GattOperation timedOut;
        synchronized (CommandQueue.this) {
          timedOut = current;
        }
        // The wait happens outside the lock so completion and driving can go on meanwhile; only
        // the command captured before waiting is completed, and only if it is still current.
        try {
          Thread.sleep(WATCHDOG_TIMEOUT);
        } catch (InterruptedException ie){

        }
        synchronized (CommandQueue.this) {
          if (timedOut == null || current != timedOut) {
            return;
          }
          logger.warn(TAG, "Command watchdog timeout, cancel the entire command [%s]",
              timedOut.toString());
          // Only the command that was running when the watchdog fired is completed, so a watchdog
          // firing after the command moved on is ignored.
          completeCommand(timedOut);
        }
      }
    };
  }

  public synchronized void enqueue(GattOperation operation) {
    addToQueue(operation);
    // start executing next operation if this is the only one present in queue
    drive();
  }

  public synchronized void enqueueAll(ArrayList<GattOperation> operations) {
    for (GattOperation operation : operations) {
      addToQueue(operation);
    }
    // start executing next operation if this is the only one present in queue
    drive();
  }

  /**
   * Marks the given operation as complete and drives the next command in queue.
   *
   * @param operation is the operation completed
   */
  public synchronized void completeCommand(GattOperation operation) {
    // Only the running operation, matched by equals, may advance the queue. For example, if the
    // watchdog already completed A and B is running, a late completeCommand(A) is logged and
    // changes nothing.
    if (current == null || !current.equals(operation)) {
      logger.warn(
          TAG,
          "FORBIDDEN drive next command. Current command [%s] but received [%s]",
          (current != null ? current.toString() : "null"), operation.toString()
      );
      return;
    }

    setCurrent(null);
    // drive next command in queue if present
    drive();
  }

  /**
   * Removes every pending operation for the address and, if the running one targets it, drops it
   * without calling finish and drives the next.
   */
  public synchronized void cancelCommands(String address) {
    List<GattOperation> toDelete = new ArrayList<>();
    for (GattOperation gattOperation : pending) {
      if (address.equals(gattOperation.getAddress())) {
        toDelete.add(gattOperation);
      }
    }
    logger.debug(TAG, "[%s] Commands to remove are:", address);
    for (GattOperation gattOperation : toDelete) {
      logger.debug(TAG, "    " + gattOperation);
    }
    for (GattOperation gattOperation : toDelete) {
      pending.remove(gattOperation);
    }
    logger.debug(TAG, "[%s] Remove commands completed", address);
    if (current != null && current.getAddress().equalsIgnoreCase(address)) {
      logger.debug(TAG, "[%s] Clean current command", address);
      setCurrent(null);
      drive();
    }
  }

  private void cancelWatchdog() {
    handler.removeCallbacks(watchdog);
    watchdogActive = false;
  }

  /**
   * executes the first GattOperation
   */
  private synchronized void drive() {
    if (current != null) {
      logger.debug(TAG, "CurrentCommand [" + current + "] is not null. Postponed commands are:");
      for (GattOperation gattOperation : pending) {
        logger.debug(TAG, "    [%s] [%s]", gattOperation.getAddress(), gattOperation.toString());
      }
      return;
    }
    // With nothing pending there is nothing to run; when the adapter is off, operations stay
    // queued until a later enqueue, completion or cancel calls drive again.
    if (pending.size() == 0) {
      current = null;
      return;
    } else if (!bluetoothManager.getAdapter().isEnabled()) {
      logger.debug(TAG, "BT adapter is off");
      return;
    }
    GattOperation toExecute = pending.poll();
    logger.debug(TAG, "[%s] Driving [%s], queue size = %d", toExecute.getAddress(),
        toExecute.toString(), pending.size()
    );
    setCurrent(toExecute);
    if (toExecute != current) {
      logger.error(TAG, "[%s] operation different than mCurrentCommand. Leave drive().", toExecute.getAddress());
      return;
    }
    // start up watchdog timer
    if (watchdogActive) {
      cancelWatchdog();
    }
    // The watchdog is armed before execute, so a command that never reports completion is still
    // released after the delay plus the watchdog's own wait.
    handler.postDelayed(watchdog, WATCHDOG_TIMEOUT);
    watchdogActive = true;

    // do run
    boolean isExecuting = toExecute.execute();
    // An operation that did not start is finished and cleared right away, and drive recurses to
    // try the next, so a run of failures is drained in one call.
    if (!isExecuting) {
      toExecute.finish();
      setCurrent(null);
      drive();
    }
  }

  /**
   * Adds given operation to pending queue. If an equal pending operation is present it is
   * replaced with the operation passed as parameter.
   *
   * @param operation is the operation to put in pending queue
   */
  private void addToQueue(GattOperation operation) {
    // An equal pending operation is removed and the new one appended at the tail, so replacing
    // moves it back: with pending [A, B, C] and a new A', the queue becomes [B, C, A'].
    boolean isReplace = false;
    Iterator<GattOperation> iterator = pending.iterator();
    while (iterator.hasNext()) {
      GattOperation gopPending = iterator.next();
      if (operation.equals(gopPending)) {
        logger.debug(TAG, "[%s] Updating procedure : remove [%s]", gopPending.getAddress(), gopPending.toString());
        iterator.remove();
        isReplace = true;
        break;
      }
    }
    pending.add(operation);
    if (isReplace) {
      logger.debug(TAG, "[%s] Updating procedure : add [%s], queue size = %d", operation.getAddress(),
          operation.toString(), pending.size()
      );
    } else {
      logger.debug(TAG, "[%s] Queueing [%s], queue size = %d", operation.getAddress(), operation.toString(),
          pending.size()
      );
    }
  }

  /**
   * Cancelling here drops the watchdog armed for the previous operation; drive() arms a fresh one
   * for the next.
   */
  private void setCurrent(GattOperation current) {
    if (watchdogActive) {
      cancelWatchdog();
    }
    this.current = current;
  }

}
