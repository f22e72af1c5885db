/*
 * Registers a broadcast receiver for each subscription and forwards every matching Intent to that
 * subscriber's emitter until disposal unregisters the receiver.
 */
package de.torvatec.connected.lib.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public class BroadcastOnSubscribe implements ObservableOnSubscribe<Intent> {

  private Context context;
  private IntentFilter filter;

  public BroadcastOnSubscribe(final Context context, final IntentFilter filter) {
    this.context = context;
    this.filter = filter;
  }

  @Override
  public void subscribe(final ObservableEmitter<Intent> emitter) throws Exception {
    final BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(final Context context, final Intent intent) {
        // Intents pass through unchanged, and the stream never completes or errors by itself.
        emitter.onNext(intent);
      }
    };

    // The disposable is attached before registering, so disposing the subscription unregisters
    // exactly the receiver created for that subscription.
    emitter.setDisposable(Disposables.fromAction(new Action() {
      @Override
      public void run() throws Exception {
        context.unregisterReceiver(receiver);
      }
    }));

    context.registerReceiver(receiver, filter);
  }
}
