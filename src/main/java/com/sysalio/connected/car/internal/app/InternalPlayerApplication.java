/*
 * Routes play, pause, next and previous from the core to the application's listener, which has to
 * be a PlayerApplicationListener. The other player events keep the empty handling of
 * InternalApplication.
 */
package com.sysalio.connected.car.internal.app;

import android.content.Context;

import com.sysalio.connected.car.app.ApplicationListener;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;

/**
 * A car application that plays media: the player events of the head unit go to its listener.
 */
public class InternalPlayerApplication extends InternalApplication {

    public InternalPlayerApplication(Context context, ApplicationListener listener) {
        super(context, listener);
    }

    private PlayerApplicationListener getPlayerListener() {
        // The cast runs on every event, so with a listener of another type each of these events
        // throws ClassCastException.
        return (PlayerApplicationListener) getListener();
    }

    @Override
    public void onPlay() {
        getPlayerListener().onPlay();
    }

    @Override
    public void onPause() {
        getPlayerListener().onPause();
    }

    @Override
    public void onPlayerNext() {
        getPlayerListener().onNext();
    }

    @Override
    public void onPlayerPrev() {
        getPlayerListener().onPrevious();
    }
}
