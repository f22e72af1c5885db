/*
 * Binds an Android context to RsuService when the event source reports STARTED and unbinds on
 * STOPPED. Once the connection delivers its local binder, the service is available through
 * getRsuService. A bound flag guards both directions so that repeated states do not bind or unbind
 * twice. boundRelay republishes that flag to subclasses on every connect and disconnect.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RsuServiceBinder {

    /**
     * Set from bindService's result and cleared only by a successful unbind; bind and unbind both
     * check it first.
     */
    private boolean bound;

    protected RsuController rsuService;

    private final BehaviorRelay<Boolean> boundRelay;

    private final Context context;

    protected final BehaviorRelay<Boolean> boundRelay() {
        return this.boundRelay;
    }

    private final ServiceConnection serviceConnection;

    protected final void setRsuService(RsuController service) {
        Intrinsics.checkParameterIsNotNull(service, "<set-?>");
        this.rsuService = service;
    }

    /**
     * Throws when read before onServiceConnected has stored the service; a true value from
     * boundRelay comes only from the connection callbacks, after that point.
     */
    protected final RsuController getRsuService() {
        RsuController service = this.rsuService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsuService");
        }
        return service;
    }

    private final Logger logger;

    private final RsuEventSource rsuServiceScheduler;


    private final void bind() {
        if (!this.bound) {
            // A false result from bindService leaves the flag false, so the next STARTED tries
            // again.
            this.bound = this.bindToService(this.context);
        }

    }

    protected final void unbind() {
        if (this.bound) {
            // The flag is cleared only when unbinding succeeded, so after a failed unbind the next
            // STOPPED retries.
            this.bound = !this.unbindFromService(this.context);
        }

    }

    @SuppressLint(value = "RxLeakedSubscription")
    private final void subscribeToEvents() {
        this.rsuServiceScheduler.observeItems().subscribe(new Consumer<RsuServiceState>() {

            @Override
            public final void accept(RsuServiceState scheduledState) {
                // A null state, or any state other than STARTED and STOPPED, leaves the binding as
                // it is.
                if (scheduledState != null) {
                    switch (scheduledState) {
                        case STARTED:
                            RsuServiceBinder.this.bind();
                            break;
                        case STOPPED:
                            RsuServiceBinder.this.unbind();
                            break;
                        default:
                            break;
                    }
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable throwable) {
                logger.error("Error while stopping and unbinding from the RSU service", throwable);
            }
        });
    }


    private final boolean bindToService(Context context) {
        boolean success;
        try {
            success = context.bindService(new Intent(context, RsuService.class), this.serviceConnection, 1);
            this.logger.debug("Successfully bound to RSU Service");
        } catch (Exception exception) {
            this.logger.error("Error while binding to RsuService", exception);
            this.unbindFromService(context);
            success = false;
        }

        return success;
    }

    private final boolean unbindFromService(Context context) {
        boolean success;
        // With nothing bound there is nothing to undo, and that counts as success.
        if (!this.bound) {
            this.logger.debug("RSU Service is not bound, so nothing to unbind.");
            success = true;
        } else {
            try {
                context.unbindService(this.serviceConnection);
                this.logger.debug("Successfully unbound from RSU Service");
                success = true;
            } catch (Exception exception) {
                this.logger.error("Error while unbinding from RsuService", exception);
                success = false;
            }
        }

        return success;
    }


    public RsuServiceBinder(Context context, RsuEventSource rsuServiceScheduler) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(rsuServiceScheduler, "rsuServiceScheduler");

        this.context = context;
        this.rsuServiceScheduler = rsuServiceScheduler;
        this.logger = LoggerFactory.getLogger("rsu");


        this.boundRelay = BehaviorRelay.createDefault(false);

        this.serviceConnection = (ServiceConnection) (new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                Intrinsics.checkParameterIsNotNull(componentName, "componentName");
                Intrinsics.checkParameterIsNotNull(binder, "service");

                logger.debug("onServiceConnected for " + componentName);
                RsuService.LocalBinder localBinder = (RsuService.LocalBinder) binder;
                setRsuService((RsuController) localBinder.getService());
                // Publishes the current flag rather than a fixed true; the relay starts at false,
                // so observers see the change.
                boundRelay().accept(bound);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkParameterIsNotNull(componentName, "componentName");

                logger.debug("onServiceDisconnected for " + componentName);
                // A disconnect from the system leaves the flag and rsuService unchanged, so this
                // re-emits the current flag.
                boundRelay().accept(bound);
            }
        });
        // Subscribing last means serviceConnection is already assigned when any state, even one
        // emitted during subscription, reaches bindService.
        this.subscribeToEvents();
    }
}
