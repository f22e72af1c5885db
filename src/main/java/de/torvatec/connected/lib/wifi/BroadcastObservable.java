/*
 * Wraps an Android broadcast registration in an RxJava Observable that emits each received Intent
 * matching the given filter.
 */
package de.torvatec.connected.lib.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;

public class BroadcastObservable {

  public static Observable<Intent> observeBroadcast(Context context, IntentFilter intentFilter) {
    return Observable.create(new BroadcastOnSubscribe(context, intentFilter));
  }

}
